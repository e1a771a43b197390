/*
 * Requests a password-reset verification code (type 2) for a phone number and, when the server
 * accepts, opens ForgetPwdValidateCodeActivity with the phone and country code. A request is only
 * sent when the formatted phone field holds exactly 13 characters, and the text watcher applies
 * the same test to style the next button. onClick stores the stripped inputs in mPhone and
 * mCountryCode, which the callback then forwards, and the country picker result rewrites the shown
 * code.
 */
package cn.lorvedex.ui.activity.loginregister;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lorvedex.R;
import cn.lorvedex.bean.BaseResponse;
import cn.lorvedex.net2.ApiCallback;
import cn.lorvedex.net2.ApiClient;
import cn.lorvedex.util.ActivityStack;
import cn.lorvedex.ui.BaseActivity;
import cn.lorvedex.ui.activity.common.GeoCountryListActivity;
import cn.lorvedex.ui.widget.LoadDialogView;
import cn.lorvedex.ui.widget.PhoneNumberTextWatcher;

import retrofit2.Response;

/**
 * 忘记密码 本地校验手机格式，
 * 请求验证码 发送验证码
 */

public class ForgetPwdActivity extends BaseActivity implements View.OnClickListener {
    //返回按钮
    @BindView(R.id.ib_break)
    ImageButton vIbBreak;
    //下一步按钮
    @BindView(R.id.rela_next)
    RelativeLayout vRelaNext;
    //手机号
    @BindView(R.id.ed_phone)
    EditText vEdPhone;
    //国家码
    @BindView(R.id.tv_country_code)
    TextView vTvCountryCode;
    //下一步文字
    @BindView(R.id.tv_next)
    TextView vTvNext;
    /**
     * Set in onClick just before the request and read by the callback; null until a request has
     * been sent.
     */
    private String mPhone;
    private String mCountryCode;
    LoadDialogView mLoadDialogView;//控件加载框

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pushed once, here before setContentView; ForgetPwdSetPwdActivity calls
        // ActivityStack.finishActivity(ForgetPwdActivity.class) after a successful reset.
        if (!ActivityStack.activities.contains(this)) {
            ActivityStack.push(this);
        }
        setContentView(R.layout.activity_forget_pwd);
        // Must run before init, which attaches watchers to the bound phone field.
        ButterKnife.bind(this);//运用ButterKnife注解用法绑定控件
        init();
    }

    /**
     * 初始化
     */
    private void init() {
        mLoadDialogView = new LoadDialogView(this);//初始化

        vEdPhone.addTextChangedListener(new PhoneNumberTextWatcher(vEdPhone));
        vEdPhone.addTextChangedListener(new EditChangedListener());

        //设置字体样式
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/DIN-Bold.otf");
        vEdPhone.setTypeface(typeface);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_break:
                finish();
                break;
            case R.id.tv_country_code://选择国籍
                Intent intent2 = new Intent(ForgetPwdActivity.this, GeoCountryListActivity.class);
                intent2.putExtra("Actitity", "LoginsActivity");
                startActivityForResult(intent2, 999);
                break;
            case R.id.rela_next://请求验证码
                // The length includes the formatting spaces: 13 characters is 11 digits plus two
                // spaces, so mPhone ends up 11 characters long. Any other length does nothing and
                // shows no message.
                if (vEdPhone.length() == 13) {
                    // The dialog goes up before the call is queued; both callback paths take it
                    // down.
                    mLoadDialogView.ShowLoadDialogView();
                    mPhone = vEdPhone.getText().toString().replace(" ", "");
                    mCountryCode = vTvCountryCode.getText().toString().replace("+", "");
                    addCall(ApiClient.getService().sendVerificationCode(mCountryCode, mPhone, 2)).enqueue(baseResponseBaseCallback);//发送验证码 type 0 登陆验证码 1 注册验证码 2 忘记密码
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //根据返回的结果码来区别
        switch (resultCode) {
            // Only mobilPrefix is used; it is shown with a leading plus, which onClick removes
            // before sending.
            case 999:
                String nationName = data.getStringExtra("name");//name
                String countryISOCode = data.getStringExtra("code");//code
                String countryCode = data.getStringExtra("mobilPrefix");//mobilPrefix
                String continent = data.getStringExtra("continent");//continent
                vTvCountryCode.setText("+" + countryCode);
                break;
            default:
                break;
        }
    }

    /**
     * A response code of 0 moves on to code entry with the "phone" and "CountryCode" extras; other
     * codes show the server message, and a failure just hides the dialog so the request can be
     * repeated.
     */
    private ApiCallback<BaseResponse> baseResponseBaseCallback = new ApiCallback<BaseResponse>(this) {
        @Override
        public void onSuccess(BaseResponse baseResponse) {
            mLoadDialogView.DismissLoadDialogView();//取消进度条
            if (baseResponse.getCode() == 0) {
                Intent intent = new Intent(ForgetPwdActivity.this, ForgetPwdValidateCodeActivity.class);
                intent.putExtra("phone", mPhone);
                intent.putExtra("CountryCode", mCountryCode);
                startActivity(intent);
            } else {
                Toast.makeText(ForgetPwdActivity.this, baseResponse.getMsg(), Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onFailure(Response<BaseResponse> call, Throwable t) {
            mLoadDialogView.DismissLoadDialogView();//取消进度条
        }
    };

    class EditChangedListener implements TextWatcher {
        private CharSequence temp;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
            temp = s;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Uses the same 13-character rule as onClick, so the button looks active exactly when
            // a click would send a request.
            if (vEdPhone.length() == 13) {//拆分的时候多了两个空格
                vRelaNext.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_4dp_t4_btn));
                vTvNext.setTextColor(getResources().getColor(R.color.T1));
            } else {
                vRelaNext.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_4dp_b3));
                vTvNext.setTextColor(getResources().getColor(R.color.T3));
            }
        }
    }
}
