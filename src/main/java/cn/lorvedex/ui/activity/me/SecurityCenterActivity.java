/*
 * Shows the signed-in user's masked phone number and whether WeChat and QQ are linked, and opens
 * the phone and password screens. Linking takes two stages. A row click records the platform in
 * mTpye and starts that platform's authorization. The answer comes back either as a
 * WechatLoginEvent through EventBus or through onActivityResult to loginListener. Both paths end
 * in a bindOpenAccount request whose reply goes to the shared baseRegistBaseCallback, which reads
 * mTpye to choose which flag to set, save and show.
 */
package cn.lorvedex.ui.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lorvedex.R;
import cn.lorvedex.TouApplication;
import cn.lorvedex.bean.BaseResponse;
import cn.lorvedex.bean.registandlogin.RegistBase;
import cn.lorvedex.event.WechatLoginEvent;
import cn.lorvedex.net2.ApiCallback;
import cn.lorvedex.net2.ApiClient;
import cn.lorvedex.db.User;
import cn.lorvedex.util.ActivityStack;
import cn.lorvedex.util.UserSession;
import cn.lorvedex.util.WechatIdGenerator;
import cn.lorvedex.ui.BaseActivity;
import cn.lorvedex.ui.activity.me.securitycenter.CurrentPhoneActivity;
import cn.lorvedex.ui.activity.me.securitycenter.GetValidateCodeByResetPWDActivity;
import cn.lorvedex.ui.activity.me.securitycenter.ModifyPWDActivity;
import cn.lorvedex.ui.widget.LoadDialogView;

import com.tencent.connect.UserInfo;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import retrofit2.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Screen showing whether the phone, WeChat and QQ accounts are linked. For an unlinked WeChat or
 * QQ row it starts that platform's authorization, then links the account through bindOpenAccount
 * with type 1 for WeChat or 2 for QQ.
 */
public class SecurityCenterActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Holds the raw authorization result last received: the WeChat exchange string or the QQ login
     * JSON as text.
     */
    String mStr;
    /**
     * Platform of the link in progress, 1 for WeChat and 2 for QQ, set on the row click before
     * authorization starts. While it is still 0, a successful bind reply changes neither flag.
     */
    int mTpye;
    @BindView(R.id.tv_wechat)
    TextView vTvWechat;
    @BindView(R.id.tv_qq)
    TextView vTvQQ;
    @BindView(R.id.tv_phone)
    TextView vTvPhone;
    /**
     * Session user whose binding flags decide whether a row click starts linking. It is re-read in
     * onResume.
     */
    User mUser;
    LoadDialogView mLoadDialogView;
    /**
     * Static so the static initOpenidAndToken can reach it. Every QQ row click replaces it with a
     * new instance.
     */
    public static Tencent mTencent;
    private UserInfo mInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_security_center);
        // Adds the screen to the shared activity stack only once, so creating the same instance
        // again leaves no duplicate entry.
        if (!ActivityStack.activityList.contains(this)) ActivityStack.addActivity(this);
        init();
        // Needed for onWechatLoginEvent to receive the WeChat authorization code. The registration
        // is undone in onDestroy.
        EventBus.getDefault().register(this);
    }

    /**
     * Expects a signed-in user, because mUser is dereferenced at once and a null session user
     * would throw. Views must be bound first since the labels are set just below.
     */
    private void init() {
        ButterKnife.bind(this);
        mUser= UserSession.getCurrentUser();
        mLoadDialogView=new LoadDialogView(this);
        if(mUser.getIsBindingWeiXin()){
            vTvWechat.setText(this.getText(R.string.bound));
        }else {
            vTvWechat.setText(this.getText(R.string.unbound));
        }
        if(mUser.getIsBindingQQ()){
            vTvQQ.setText(this.getText(R.string.bound));
        }else {
            vTvQQ.setText(this.getText(R.string.unbound));
        }
    }
@Override
    protected void onResume() {
        super.onResume();
        // Re-read on each return so a number changed on the phone screen is shown. The link labels
        // are not refreshed here.
        mUser= UserSession.getCurrentUser();
        if(mUser!=null&&mUser.getTelephone()!=null) {
            // Masks the middle four of eleven consecutive digits, so "13812345678" becomes
            // "138****5678". A number with no run of eleven digits is shown unchanged.
            String phone = mUser.getTelephone().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
            vTvPhone.setText(phone+"");
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate so no WeChat event reaches a destroyed screen.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v) {
        // Rows whose account is already linked fall through with no action.
        switch (v.getId()) {
            case R.id.ib_break:
                onBackPressed();
                break;
            case R.id.rela_phone_no:
                startActivity(new Intent(this, CurrentPhoneActivity.class));
                break;
            case R.id.rela_reset_pwd:
                startActivity(new Intent(this, GetValidateCodeByResetPWDActivity.class));
                break;
            case R.id.rela_revise_pwd:
                startActivity(new Intent(this, ModifyPWDActivity.class));
                break;
            case R.id.rela_wechat:
                if(!mUser.getIsBindingWeiXin())      {
                    // Set before the request so the later bind reply is applied to WeChat.
                    mTpye=1;
                // Without the WeChat app only a toast is shown, and mTpye stays 1.
                if (!TouApplication.getWxApi().isWXAppInstalled()) {
                    Toast.makeText(this, this.getString(R.string.room_txt), Toast.LENGTH_SHORT).show();
                } else {
                    final SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo";
                    // The result does not come back here. onWechatLoginEvent picks up the code
                    // when it arrives as an event.
                    req.state = WechatIdGenerator.generateId();
                    TouApplication.getWxApi().sendReq(req);
                }
                }
                break;
            case R.id.rela_qq:
                if(!mUser.getIsBindingQQ()) {
                    // The login result from onClickLogin reaches loginListener through
                    // onActivityResult.
                    mTpye=2;
                onClickLogin();
                }
                break;
        }
    }

    /**
     * Runs on the main thread. The server exchanges the code for a JSON string holding openid
     * and access_token, which is then sent to bindOpenAccount with type 1. A parse error or missing
     * field only dismisses the loading dialog, so nothing is linked and no message is shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWechatLoginEvent(WechatLoginEvent event) {
        // Stays visible until baseRegistBaseCallback answers or a failure branch below dismisses
        // it.
        mLoadDialogView.ShowLoadDialogView();
        addCall(ApiClient.getService().getWxOpenId(event.getCode())).enqueue(new ApiCallback<BaseResponse<String>>() {
            @Override
            public void onSuccess(BaseResponse<String> response) {
                mStr=response.getResult();
                try {
                // Parsed with fastjson, whose getString returns null for a missing key, so the
                // bind request can still be sent with null values. A null or malformed result
                // throws and lands in the catch.
                com.alibaba.fastjson.JSONObject json=com.alibaba.fastjson.JSONObject.parseObject(response.getResult());
                // Type 1 marks WeChat. The user's phone number goes along, and the other three
                // text arguments are empty.
                addCall(ApiClient.getService().bindOpenAccount(1,json.getString("openid"),json.getString("access_token"),
                        "", mUser.getTelephone(),"","")).enqueue(baseRegistBaseCallback);
                }catch (Exception e){
                    mLoadDialogView.DismissLoadDialogView();
                }
            }

            @Override
            public void onFailure(Response<BaseResponse<String>> call, Throwable t) {
                mLoadDialogView.DismissLoadDialogView();
        }});}


    /**
     * Shared by the WeChat and QQ bind requests, so mTpye must still hold the platform that
     * started the request when the reply arrives. Code 0 sets that platform's flag, writes the
     * user row back through the DAO session and changes the label to bound. Any other code shows
     * the server message.
     */
    private ApiCallback<BaseResponse<RegistBase>> baseRegistBaseCallback=new ApiCallback<BaseResponse<RegistBase>>(this) {
        @Override
        public void onSuccess(BaseResponse<RegistBase> response) {
            mLoadDialogView.DismissLoadDialogView();
            if(response.getCode()==0){
                if (mTpye==1)          {
                    mUser.setIsBindingWeiXin(true);
                    // Writes the changed flag to the stored user row, not just this screen's copy.
                    TouApplication.getDaoSession().update(mUser);
                    vTvWechat.setText(SecurityCenterActivity.this.getText(R.string.bound));
                }else if(mTpye==2){
                    mUser.setIsBindingQQ(true);
                    TouApplication.getDaoSession().update(mUser);
                    vTvQQ.setText(SecurityCenterActivity.this.getText(R.string.bound));
                }
            }else {
                Toast.makeText(SecurityCenterActivity.this,response.getMsg(),Toast.LENGTH_SHORT).show();
                mLoadDialogView.DismissLoadDialogView();
            }
        }

        @Override
        public void onFailure(Response<BaseResponse<RegistBase>> call, Throwable t) {
            mLoadDialogView.DismissLoadDialogView();
        }
    };


    private void onClickLogin() {
        // A new instance is stored in the static field before login because loginListener and
        // initOpenidAndToken read it from there.
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", this);
        // The login reply comes back via onActivityResult, which hands it to loginListener.
        mTencent.login(this, "all", loginListener);
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // request codes answered by the QQ login
        if (requestCode == 11101 ||
                requestCode == 10102) {
            // Hands the QQ result to loginListener, which runs BaseUiListener's checks and then
            // doComplete. Other request codes only reach super.
            Tencent.onActivityResultData(requestCode, resultCode, data, loginListener);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Overrides only the success step. Errors and cancels use BaseUiListener's handlers, which
     * dismiss the loading dialog.
     */
    IUiListener loginListener = new BaseUiListener() {
        @Override
        protected void doComplete(JSONObject values) {
            // Token and openid are set on mTencent first so the session check below has them to
            // test.
            initOpenidAndToken(values);
            if (mTencent != null && mTencent.isSessionValid()) {
                mStr=values.toString();
                mInfo = new UserInfo(SecurityCenterActivity.this, mTencent.getQQToken());
                mLoadDialogView.DismissLoadDialogView();
                try {
                    // Type 2 marks QQ. org.json getString throws for a missing key, so the catch
                    // skips the bind request entirely.
                    addCall(ApiClient.getService().bindOpenAccount(2,values.getString("openid"),values.getString("access_token"),
                            "", mUser.getTelephone(),"","")).enqueue(baseRegistBaseCallback);
                        }catch (Exception e){}
            }
        }
    };


    /**
     * Copies token, expiry and openid into mTencent only when all three are non-empty. A missing
     * key throws JSONException, which is caught and leaves mTencent unchanged. Needs mTencent
     * created first, as onClickLogin does.
     */
    public static void initOpenidAndToken(JSONObject jsonObject) {
        try {
            String token = jsonObject.getString("access_token");
            String expires = jsonObject.getString("expires_in");
            String openId = jsonObject.getString("openid");
            if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(expires) && !TextUtils.isEmpty(openId)) {
                mTencent.setAccessToken(token, expires);
                mTencent.setOpenId(openId);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Filters the raw SDK callback: null or empty-object responses stop before doComplete, and
     * errors and cancels dismiss the loading dialog.
     */
    private class BaseUiListener implements IUiListener {

        @Override
        public void onComplete(Object response) {
            if (null == response) {
                return;
            }
            // Assumes the SDK hands back a JSONObject; any other type throws ClassCastException
            // here.
            JSONObject jsonResponse = (JSONObject) response;
            if (null != jsonResponse && jsonResponse.length() == 0) {
                return;
            }
            doComplete((JSONObject) response);
        }

        /**
         * Empty by default; loginListener overrides it.
         */
        protected void doComplete(JSONObject values) {

        }

        @Override
        public void onError(UiError e) {
            mLoadDialogView.DismissLoadDialogView();
        }

        @Override
        public void onCancel() {
            mLoadDialogView.DismissLoadDialogView();
        }

    }
}
