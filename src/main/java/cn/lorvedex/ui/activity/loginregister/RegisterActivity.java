/*
 * Sign-up entry screen that offers account creation, a link to the password login, and QQ or
 * WeChat login. QQ login goes through the Tencent SDK and loginListener. WeChat login sends an
 * authorization request and continues when a WechatLoginEvent arrives on the event bus. Both paths
 * end in loginByOpenAccount with the open id, type 2 for QQ and 1 for WeChat, and share
 * baseResponseBaseCallback and baseUserCallback, which store the user locally and close this
 * screen. When the server replies with code 20013 or 20014, the raw third-party JSON kept in mStr
 * goes to BindingPhoneActivity.
 */
package cn.lorvedex.ui.activity.loginregister;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lorvedex.R;
import cn.lorvedex.TouApplication;
import cn.lorvedex.bean.BaseResponse;
import cn.lorvedex.bean.registandlogin.RegistBase;
import cn.lorvedex.event.WechatLoginEvent;
import cn.lorvedex.net.ApiConfig;
import cn.lorvedex.net2.ApiClient;
import cn.lorvedex.net2.ApiCallback;
import cn.lorvedex.db.User;
import cn.lorvedex.util.ActivityStack;
import cn.lorvedex.util.AppHelper;
import cn.lorvedex.ui.BaseActivity;
import cn.lorvedex.ui.activity.common.MyWebActivity;
import cn.lorvedex.ui.widget.LoadDialogView;

import com.tencent.connect.UserInfo;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import retrofit2.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 注册页面
 */

public class RegisterActivity extends BaseActivity implements View.OnClickListener {

    final static String TAG = RegisterActivity.class.getSimpleName();
    @BindView(R.id.ib_break)
    ImageButton vIbBreak;
    @BindView(R.id.rela_creat_account)
    RelativeLayout vRelaCreatAccount;
    @BindView(R.id.tv_login)
    TextView vTvLogin;

    /**
     * Static so the static initOpenidAndToken can reach it; each init creates a new instance.
     */
    public static Tencent mTencent;
    /**
     * Raw JSON from the last QQ login or WeChat open-id lookup, forwarded to BindingPhoneActivity
     * when the login reply carries code 20013 or 20014.
     */
    private String mStr;

    @BindView(R.id.textView9)
    TextView textView9;
    private UserInfo mInfo;
    private LoadDialogView mLoadDialogView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        if (!ActivityStack.activityList.contains(this)) {
            ActivityStack.addActivity(this);
        }
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        // Paired with the unregister in onDestroy, so this activity receives WechatLoginEvent only
        // between init and destruction.
        EventBus.getDefault().register(this);
        mLoadDialogView = new LoadDialogView(this);
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", this);
        vIbBreak.setOnClickListener(this);
        vRelaCreatAccount.setOnClickListener(this);
        vTvLogin.setOnClickListener(this);

        // The four parts are joined in order, and each link span is placed by summing the lengths
        // of the parts before it.
        String intro = getString(R.string.register_text1);
        // Each agreement label starts with a space, and that space falls inside its link span.
        String serviceAgreement = " " + getString(R.string.service_agreement);
        String refundAgreement = " " + getString(R.string.refund_agreement);
        String privacyAgreement = " " + getString(R.string.privacy_agreement);
        String fullText = intro + serviceAgreement + refundAgreement + privacyAgreement;
        SpannableStringBuilder builder = new SpannableStringBuilder(fullText);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(RegisterActivity.this, MyWebActivity.class);
                // The language segment comes from the saved language, with "in" replaced by "id";
                // for example, saved "in" gives baseUrl + "id/toServiceAgreement.html".
                intent.putExtra("URL", ApiConfig.baseUrl +
                        (AppHelper.getSavedLanguage().equals("in") ? "id" : AppHelper.getSavedLanguage()) + "/toServiceAgreement.html");
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint textPaint) {
                // Link text is drawn in color T6 without an underline.
                super.updateDrawState(textPaint);
                textPaint.setColor(getResources().getColor(R.color.T6));
                textPaint.setUnderlineText(false);
            }
        };
        // Example: an intro of 10 characters and labels of 5, 6 and 7 characters give the spans
        // [10,15), [15,21) and [21,28).
        builder.setSpan(clickableSpan, intro.length(), intro.length() + serviceAgreement.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(RegisterActivity.this, MyWebActivity.class);
                intent.putExtra("URL", ApiConfig.baseUrl +
                        (AppHelper.getSavedLanguage().equals("in") ? "id" : AppHelper.getSavedLanguage()) + "/toRefundAgreement.html");
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint textPaint) {
                super.updateDrawState(textPaint);
                textPaint.setColor(getResources().getColor(R.color.T6));
                textPaint.setUnderlineText(false);
            }
        };
        builder.setSpan(clickableSpan2, intro.length() + serviceAgreement.length(), intro.length() + serviceAgreement.length() + refundAgreement.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ClickableSpan clickableSpan3 = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(RegisterActivity.this, MyWebActivity.class);
                intent.putExtra("URL", ApiConfig.baseUrl +
                        (AppHelper.getSavedLanguage().equals("in") ? "id" : AppHelper.getSavedLanguage()) + "/toPrivacyAgreement.html");
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint textPaint) {
                super.updateDrawState(textPaint);
                textPaint.setColor(getResources().getColor(R.color.T6));
                textPaint.setUnderlineText(false);
            }
        };
        // The privacy span runs to the end of the full text, so it covers the last label.
        builder.setSpan(clickableSpan3, intro.length() + serviceAgreement.length() + refundAgreement.length(), fullText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod, taps on the spans would not reach their onClick.
        textView9.setMovementMethod(LinkMovementMethod.getInstance());
        textView9.setText(builder);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_break://返回
                // Hides the soft keyboard for this view's window before leaving the screen.
                InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(view, InputMethodManager.SHOW_FORCED);
                inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                onBackPressed();
                break;
            case R.id.rela_creat_account://创建账号
                Intent intent = new Intent(RegisterActivity.this, CreatAccountActivity.class);
                // The Tpye extra carries this screen's name, as LoginsActivity does with its own
                // name.
                intent.putExtra("Tpye", "RegisterActivity");
                startActivity(intent);
                break;
            case R.id.tv_login://已有账号，登录
                startActivity(new Intent(RegisterActivity.this, LoginsActivity.class));
                break;
            case R.id.rela_wechat_login://微信登录
                // This activity continues the flow in onWechatLoginEvent, which takes the code
                // from a WechatLoginEvent.
                IWXAPI iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
                iwxapi.registerApp("YOUR_WECHAT_APP_ID");
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo"; // 应用授权作用域：用户信息
                req.state = "diandi_wx_login";
                iwxapi.sendReq(req);
                break;
            case R.id.rela_qq_login://qq登录
                // The dialog is shown before the SDK login starts, and loginListener's completion,
                // error or cancel handlers close it.
                mLoadDialogView.ShowLoadDialogView();
                onClickLogin();
                break;
        }
    }

    /**
     * Handles a completed QQ login: it stores the token and open id on mTencent and, if the
     * session is then valid, sends the open id to loginByOpenAccount with type 2.
     */
    IUiListener loginListener = new BaseUiListener() {
        @Override
        protected void doComplete(JSONObject values) {
            initOpenidAndToken(values);
            if (mTencent != null && mTencent.isSessionValid()) {
                // Kept so that a later phone-binding step can receive the QQ login JSON.
                mStr = values.toString();
                mInfo = new UserInfo(RegisterActivity.this, mTencent.getQQToken());
                mLoadDialogView.DismissLoadDialogView();
                // 自己的绑定逻辑
                try {
                    // A missing openid key throws, the exception is swallowed, and no request is
                    // sent.
                    addCall(ApiClient.getService().loginByOpenAccount(2, values.getString("openid"))).enqueue(baseResponseBaseCallback);
                } catch (Exception e) {
                }
            } else {
                mLoadDialogView.DismissLoadDialogView();
            }
        }
    };

    private void onClickLogin() {
        // Starts QQ login with scope "all"; the outcome reaches loginListener, also by way of
        // onActivityResult.
        mTencent.login(this, "all", loginListener);
    }

    /**
     * Base for QQ listeners: error and cancel close the loading dialog, and completion forwards
     * only a non-null, non-empty JSON object to doComplete.
     */
    private class BaseUiListener implements IUiListener {

        @Override
        public void onComplete(Object response) {
            if (null == response) {
                return;
            }
            // The response is cast to JSONObject, so any other type throws ClassCastException
            // here.
            JSONObject jsonResponse = (JSONObject) response;
            if (null != jsonResponse && jsonResponse.length() == 0) {
                return;
            }
            doComplete((JSONObject) response);
        }

        /**
         * Does nothing here; loginListener overrides it.
         */
        protected void doComplete(JSONObject values) {}

        @Override
        public void onError(UiError e) {
            mLoadDialogView.DismissLoadDialogView();
        }

        @Override
        public void onCancel() {
            mLoadDialogView.DismissLoadDialogView();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results for request codes 11101 and 10102 are handed to the Tencent SDK, which reports
        // them to loginListener; the super call still runs for every result.
        if (requestCode == 11101 || requestCode == 10102) {
            Tencent.onActivityResultData(requestCode, resultCode, data, loginListener);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Copies access_token, expires_in and openid into mTencent only when all three are non-empty;
     * a missing key throws inside the try and leaves mTencent unchanged.
     */
    public static void initOpenidAndToken(JSONObject jsonObject) {
        try {
            String token = jsonObject.getString("access_token");
            String expires = jsonObject.getString("expires_in");
            String openId = jsonObject.getString("openid");
            if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(expires)
                    && !TextUtils.isEmpty(openId)) {
                mTencent.setAccessToken(token, expires);
                mTencent.setOpenId(openId);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Runs on the main thread, so the dialog and requests start from the UI thread. It exchanges
     * the WeChat code for open-id JSON, then logs in with type 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWechatLoginEvent(WechatLoginEvent event) {
        mLoadDialogView.ShowLoadDialogView();
        addCall(ApiClient.getService().getWxOpenId(event.getCode())).enqueue(new ApiCallback<BaseResponse<String>>() {
            @Override
            public void onSuccess(BaseResponse<String> response) {
                // The raw result is kept in mStr before parsing so that a phone-binding step can
                // receive it.
                mStr = response.getResult();
                try {
                    com.alibaba.fastjson.JSONObject jsonObject = com.alibaba.fastjson.JSONObject.parseObject(response.getResult());
                    // A parsing failure closes the dialog, because no login request follows it.
                    addCall(ApiClient.getService().loginByOpenAccount(1, jsonObject.getString("openid"))).enqueue(baseResponseBaseCallback);
                } catch (Exception e) {
                    mLoadDialogView.DismissLoadDialogView();
                }
            }

            @Override
            public void onFailure(Response<BaseResponse<String>> call, Throwable t) {
                mLoadDialogView.DismissLoadDialogView();
            }
        });
    }

    /**
     * Login result shared between the two callbacks; baseUserCallback reads the id and token
     * stored here.
     */
    private RegistBase mRegistBase;

    private ApiCallback<BaseResponse<RegistBase>> baseResponseBaseCallback = new ApiCallback<BaseResponse<RegistBase>>(RegisterActivity.this) {
        // Shared by QQ and WeChat login: on code 0 the user is inserted and the profile fetched,
        // and any other code shows the server message.
        @Override
        public void onSuccess(BaseResponse<RegistBase> response) {
            if (response.getCode() == 0) {
                mRegistBase = response.getResult();
                User user = new User();
                user.setId(Long.parseLong(mRegistBase.getUserId() + ""));
                user.setToken(mRegistBase.getToken());
                user.setUserId(mRegistBase.getUserId());
                TouApplication.getDaoSession().insert(user);
                addCall(ApiClient.getService().getMyProfile(response.getResult().getUserId())).enqueue(baseUserCallback);
            } else {
                Toast.makeText(RegisterActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                mLoadDialogView.DismissLoadDialogView();
            }
        }

        @Override
        public void onFailure(Response<BaseResponse<RegistBase>> call, Throwable t) {
            // Server codes 20013 and 20014 arrive through onFailure with an HTTP 200 reply; each
            // opens BindingPhoneActivity with mStr, and Tpye is 1 for 20013 and 2 for 20014.
            if (call != null && call.code() == 200) {
                if (call != null && call.body().getCode() == 20013) {
                    Intent intent = new Intent(RegisterActivity.this, BindingPhoneActivity.class);
                    intent.putExtra("Str", mStr);
                    intent.putExtra("Tpye", 1);
                    startActivity(intent);
                } else if (call != null && call.body().getCode() == 20014) {
                    Intent intent = new Intent(RegisterActivity.this, BindingPhoneActivity.class);
                    intent.putExtra("Str", mStr);
                    intent.putExtra("Tpye", 2);
                    startActivity(intent);
                }
            }
            // Closes the dialog on every failure, whether or not a binding screen was opened.
            mLoadDialogView.DismissLoadDialogView();
        }
    };
    private ApiCallback<BaseResponse<User>> baseUserCallback = new ApiCallback<BaseResponse<User>>(RegisterActivity.this) {
        @Override
        public void onSuccess(BaseResponse<User> response) {
            if (response.getCode() == 0) {
                User user = response.getResult();
                // The profile gets the id and token saved by baseResponseBaseCallback, so the
                // update targets the row inserted there.
                user.setId(Long.parseLong(mRegistBase.getUserId() + ""));
                user.setToken(mRegistBase.getToken());
                user.setUserId(mRegistBase.getUserId());
                TouApplication.getDaoSession().update(user);
                // Finishes every RegisterActivity in the shared stack, then this instance; no
                // MainActivity is started here, unlike after the password login.
                ActivityStack.finishActivity(RegisterActivity.class);
                finish();
            } else {
                Toast.makeText(RegisterActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
            }
            mLoadDialogView.DismissLoadDialogView();
        }

        @Override
        public void onFailure(Response<BaseResponse<User>> call, Throwable t) {
            // Only closes the dialog; the row inserted after login stays in the database.
            mLoadDialogView.DismissLoadDialogView();
        }
    };
}
