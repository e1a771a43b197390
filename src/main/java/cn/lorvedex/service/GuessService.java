/*
 * Runs as a started service that listens on EventBus and drives login. A WechatLoginEvent sends
 * the code to the server on a background thread. The reply becomes SecurityInfoEvent and
 * LoginResultEvent posts. The service registers itself in onCreate and unregisters in onDestroy,
 * so its handlers receive events only between those calls. It posts a RefreshEvent at start and
 * after each security info event.
 */
package cn.lorvedex.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import cn.lorvedex.TouApplication;
import cn.lorvedex.bean.BaseResponse;
import cn.lorvedex.bean.SecurityInfo;
import cn.lorvedex.bean.UserInfo;
import cn.lorvedex.event.MessageEvent2;
import cn.lorvedex.event.RefreshEvent;
import cn.lorvedex.event.SecurityInfoEvent;
import cn.lorvedex.event.BusEvent;
import cn.lorvedex.event.LoginResultEvent;
import cn.lorvedex.event.WechatLoginEvent;
import cn.lorvedex.net2.ApiClient;
import cn.lorvedex.net2.ApiCallback;
import cn.lorvedex.db.DaoSession;
import cn.lorvedex.db.User;
import cn.lorvedex.util.UserSession;

import com.umeng.analytics.MobclickAgent;

import retrofit2.Response;

import org.greenrobot.greendao.query.WhereCondition;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GuessService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        // Binding always throws, so the service can be started but not bound.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Registering before the first post lets this service's own RefreshEvent subscriber
        // receive it.
        EventBus.getDefault().register(this);
        EventBus.getDefault().post(new RefreshEvent());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * On success it posts a BusEvent with the current session user, or nothing when no one is
     * signed in. Failures are ignored.
     */
    private ApiCallback<BaseResponse<UserInfo>> userInfoCallback = new ApiCallback<BaseResponse<UserInfo>>() {
        @Override
        public void onSuccess(BaseResponse<UserInfo> userInfoBaseResponse) {
            userInfoBaseResponse.getResult().getPhone();
            User u = UserSession.getCurrentUser();
            if (u == null) return;
            EventBus.getDefault().post(new BusEvent(u));
        }

        @Override
        public void onFailure(Response<BaseResponse<UserInfo>> call, Throwable t) {
        }
    };

    private ApiCallback<BaseResponse<SecurityInfo>> securityInfoCallback = new ApiCallback<BaseResponse<SecurityInfo>>() {
        @Override
        public void onSuccess(BaseResponse<SecurityInfo> securityInfoBaseResponse) {
            EventBus.getDefault().post(new SecurityInfoEvent(securityInfoBaseResponse.getResult()));
            // The Umeng sign-in uses the first 8 characters of the client id. A client id shorter
            // than 8 characters makes substring throw before LoginResultEvent(true) is posted.
            MobclickAgent.onProfileSignIn("wechat", securityInfoBaseResponse.getResult().getClientId().substring(0, 8));
            EventBus.getDefault().post(new LoginResultEvent(true));
        }

        @Override
        public void onFailure(Response<BaseResponse<SecurityInfo>> call, Throwable t) {
            // Any network or server failure is reported as LoginResultEvent(false).
            EventBus.getDefault().post(new LoginResultEvent(false));
        }
    };

    /**
     * On the main thread, looks up the User row matching the event's phone inside a greenDAO
     * transaction. An IllegalArgumentException from the query is swallowed, so the transaction
     * still completes. RefreshEvent is posted after runInTx returns.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSaveSecurityInfoEvent(final SecurityInfoEvent event) {
        final DaoSession daoSession = TouApplication.getDaoSession();
        daoSession.runInTx(new Runnable() {
            @Override
            public void run() {
                SecurityInfo info = event.getSecurityInfo();
                String phoneNum = info.getPhone();
                User u0;
                try {
                    u0 = daoSession.getUserDao().queryBuilder().where(new WhereCondition.StringCondition("phone=?", phoneNum)).unique();
                } catch (IllegalArgumentException ignored) {

                }
            }
        });
        EventBus.getDefault().post(new RefreshEvent());
    }

    /**
     * Runs on EventBus's background thread. The body is empty, so refresh posts do nothing here.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onRefreshUserInfoEvent(RefreshEvent event) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onServerMessageEvent(MessageEvent2 event) {

    }

    //微信登陆
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onWechatLoginEvent(WechatLoginEvent event) {
        // enqueue returns at once and hands the reply to securityInfoCallback. BACKGROUND mode
        // keeps even the call setup off the main thread.
        ApiClient.getService().loginByWechatCode(event.getCode()).enqueue(securityInfoCallback);
    }

}
