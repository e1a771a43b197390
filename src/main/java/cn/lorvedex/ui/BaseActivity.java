/*
 * Base for the app's activities. It sets a dark status bar before creation, reports resume and
 * pause to Umeng, and tracks Retrofit calls so any still running are cancelled when the activity
 * is destroyed. A CallBackInfo event starts a version check. If the server's version name differs
 * from the installed one, the Version is posted on EventBus, and a Version subscriber such as the
 * one here opens UpdateActivity. It also offers a static reflective check of an app op.
 */
package cn.lorvedex.ui;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import cn.lorvedex.R;
import cn.lorvedex.bean.BaseResponse;
import cn.lorvedex.bean.CallBackInfo;
import cn.lorvedex.bean.Version;
import cn.lorvedex.net2.ApiClient;
import cn.lorvedex.net2.ApiCallback;
import cn.lorvedex.net2.CallTracker;
import cn.lorvedex.db.User;
import cn.lorvedex.util.AppInfoUtil;
import cn.lorvedex.util.StatusBarHelper;
import cn.lorvedex.util.UserSession;
import cn.lorvedex.ui.activity.update.UpdateActivity;

import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;
import com.umeng.analytics.MobclickAgent;

import retrofit2.Call;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity extends AppCompatActivity implements CallTracker {

    /**
     * The pull-to-refresh header the list screens set on SmartRefreshLayout: a material spinner in
     * B3 over white. It builds each header from the context it is given and holds no screen.
     */
    public static final DefaultRefreshHeaderCreator REFRESH_HEADER_CREATOR = new DefaultRefreshHeaderCreator() {
        @NonNull
        @Override
        public RefreshHeader createRefreshHeader(@NonNull Context context, @NonNull RefreshLayout layout) {
            layout.setPrimaryColorsId(android.R.color.white, R.color.B3);
            return new MaterialHeader(context).setColorSchemeColors(context.getResources().getColor(R.color.B3));
        }
    };

    /**
     * Holds calls started through addCall and not yet finished. The list is created lazily, so an
     * activity that never makes a call keeps it null.
     */
    private List<Call> callList;
    private Version version;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        StatusBarHelper.setStatusBarDarkMode(this);
        super.onCreate(savedInstanceState);

    }


    /**
     * Records the call so onDestroy can cancel it, and returns the same call so it can be chained,
     * as in addCall(call).enqueue(...).
     */
    @Override
    public <T> Call<T> addCall(Call<T> call) {
        if (UserSession.isLoggedIn()) {
            User user = UserSession.getCurrentUser();
            if (user.getTelephone() != null)
                if (!user.getTelephone().equals("")) {
                }
        }
        if (callList == null) {
            callList = new ArrayList<>();
        }
        callList.add(call);
        return call;
    }

    /**
     * Callers drop a call here once it completes, so onDestroy does not cancel it. Removing a call
     * that was never added, or before any was added, just returns it.
     */
    @Override
    public <T> Call<T> finishCall(Call<T> call) {
        if (callList == null) {
            return call;
        }
        callList.remove(call);
        return call;
    }

    private ApiCallback<BaseResponse<Version>> Callback_Version = new ApiCallback<BaseResponse<Version>>(this, true) {
        @Override
        public void onSuccess(BaseResponse<Version> response) {
            if (response != null && response.getCode() == 0) {
                AppInfoUtil.getVersionCode(BaseActivity.this);
                // Any difference in version name triggers the post: installed 1.2.0 against server
                // 1.3.0 posts the Version, and so would a lower server version. Equal names do
                // nothing.
                if (!AppInfoUtil.getVersionName(BaseActivity.this).equals(response.getResult().getVersionNo())) {
                    EventBus.getDefault().post(response.getResult());
                }
            } else {
                // A response whose code is not 0 shows the server's message as a toast.
                Toast.makeText(BaseActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onFailure(retrofit2.Response<BaseResponse<Version>> call, Throwable t) {
        }
    };

    /**
     * Cancels each tracked call that is not already cancelled, so no request started by this
     * screen keeps running after it is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (callList != null) {
            for (Call call : callList) {
                if (call.isCanceled()) {
                    continue;
                }
                call.cancel();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Umeng session tracking expects onResume and onPause to be reported in pairs for each
        // activity, and these two overrides do that for every subclass.
        MobclickAgent.onResume(this);
        // While version is set, UpdateActivity opens again on every resume.
        if (version != null) {
            Intent intent = new Intent(this, UpdateActivity.class);
            intent.putExtra("verNode", version);
            startActivity(intent);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }


    /**
     * 登录
     */
    public boolean isLogin() {
        return isLogin(true);
    }

    /**
     * The result depends only on UserSession.isLoggedIn(); isLogin() passes true.
     */
    public boolean isLogin(boolean showLoginPrompt) {
        if (!UserSession.isLoggedIn()) {
            return false;
        }

        return true;
    }


    /**
     * Asks the server for version data with 1 and the installed version code, and tracks the call
     * so it is cancelled with the activity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CallBackInfo event) {
        //检查版本号
        Call<BaseResponse<Version>> call = ApiClient.getService().getSystemVersion(1, AppInfoUtil.getVersionCode(this));
        addCall(call).enqueue(Callback_Version);
    }

    /**
     * Each Version posted on EventBus starts UpdateActivity and passes the Version under the extra
     * verNode.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Version version) {
        Intent intent = new Intent(this, UpdateActivity.class);
        intent.putExtra("verNode", version);
        startActivity(intent);
    }

    /**
     * Calls AppOpsManager.checkOp through reflection with the op, the calling uid and this package
     * name. It returns true only when the mode is MODE_ALLOWED. Any exception, such as a missing
     * method or a failed invoke, gives false.
     */
    public static boolean getAppOps(Context context) {
        try {
            Object appOpsManager = context.getSystemService(Context.APP_OPS_SERVICE);
            if (appOpsManager == null) {
                return false;
            }
            Class appOpsClass = appOpsManager.getClass();
            Class[] checkOpParameterTypes = new Class[3];
            checkOpParameterTypes[0] = Integer.TYPE;
            checkOpParameterTypes[1] = Integer.TYPE;
            checkOpParameterTypes[2] = String.class;
            Method method = appOpsClass.getMethod("checkOp", checkOpParameterTypes);
            if (method == null) {
                return false;
            }
            Object[] checkOpArguments = new Object[3];
            // OP_SYSTEM_ALERT_WINDOW
            checkOpArguments[0] = 24;
            // Outside a binder transaction, Binder.getCallingUid returns this process's own uid.
            checkOpArguments[1] = Binder.getCallingUid();
            checkOpArguments[2] = context.getPackageName();
            int m = ((Integer) method.invoke(appOpsManager, checkOpArguments)).intValue();
            return m == AppOpsManager.MODE_ALLOWED;
        } catch (Exception ex) {
        }
        return false;
    }
}
