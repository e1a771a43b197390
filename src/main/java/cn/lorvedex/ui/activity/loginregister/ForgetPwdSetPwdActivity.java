/*
 * Final step of the password reset: takes a new password, encodes it with PasswordEncoder and
 * sends it with the phone, country code and auth code handed over by the previous screen. On a
 * zero response code it finishes ForgetPwdActivity and ForgetPwdValidateCodeActivity through
 * ActivityStack, shows the server message and closes itself, so the reset screens leave the back
 * stack; any other code only shows the message. The eye button switches the field between visible
 * and masked input, and a watcher styles the confirm button once six characters are typed. Unlike
 * CreatAccountActivity and ForgetPwdActivity, this screen does not push itself onto ActivityStack.
 */
package cn.lorvedex.ui.activity.loginregister;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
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
import cn.lorvedex.util.PasswordEncoder;
import cn.lorvedex.ui.BaseActivity;
import cn.lorvedex.ui.widget.LoadDialogView;
import cn.lorvedex.ui.widget.TextViewTypeface;

import retrofit2.Response;

/**
 * 设置新密码
 */

public class ForgetPwdSetPwdActivity extends BaseActivity implements View.OnClickListener {
    //返回按钮
    @BindView(R.id.ib_break)
    ImageButton vIbBreak;
    //确认按钮
    @BindView(R.id.rela_confirm)
    RelativeLayout vRelaConfirm;
    //密码
    @BindView(R.id.ed_pwd)
    EditText vEdPwd;
    //显示密码
    @BindView(R.id.ib_eye)
    ImageButton vIbEye;
    //确认文字
    @BindView(R.id.tv_confirm)
    TextView vTvConfirm;
    //手机号
    private String mPhone;
    //国家码
    private String mCountryCode;
    /**
     * Code the user entered on the previous screen, sent with resetPwd as proof of the phone
     * number.
     */
    private String mAuthCode;
    LoadDialogView mLoadDialogView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_pwd_set_pwd);
        ButterKnife.bind(this);//运用ButterKnife注解用法绑定控件
        init();
    }

    /**
     * 初始化
     */
    private void init() {
        mLoadDialogView = new LoadDialogView(this);//初始化
        // phone, CountryCode and AuthCode come from the previous step and go unchanged into
        // resetPwd. A missing extra is passed on as null.
        mPhone = getIntent().getStringExtra("phone");
        mCountryCode = getIntent().getStringExtra("CountryCode");
        mAuthCode = getIntent().getStringExtra("AuthCode");  //验证码

        vIbBreak.setOnClickListener(this);  //返回
        vIbEye.setOnClickListener(this);    //显示密码
        vRelaConfirm.setOnClickListener(this);      //确定
        vEdPwd.addTextChangedListener(new EditChangedListener());
        TextViewTypeface.setTextViewTypeface(vEdPwd, this, "fonts/DIN-Bold.otf");   //设置字体
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_break: //返回
                // The keyboard is hidden for the back button's window before going back.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(v, InputMethodManager.SHOW_FORCED);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                onBackPressed();
                break;
            case R.id.ib_eye:   //显示密码
                // The visible state is found by exact equality with
                // TYPE_TEXT_VARIATION_VISIBLE_PASSWORD. The masked type set in the else branch
                // (PASSWORD combined with CLASS_TEXT) never equals it, so taps alternate, and any
                // other starting type counts as masked, so the first tap reveals.
                if (vEdPwd.getInputType() != InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) {
                    vIbEye.setBackgroundDrawable(getResources().getDrawable(R.mipmap.login_icon_hide_sle));
                    vEdPwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    vIbEye.setBackgroundDrawable(getResources().getDrawable(R.mipmap.login_icon_hide_nor));
                    vEdPwd.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                }
                break;
            case R.id.rela_confirm: //确定
                // Six characters is the minimum, the same threshold the watcher uses; a shorter
                // password does nothing and shows no message.
                if (vEdPwd.length() >= 6) {
                    mLoadDialogView.ShowLoadDialogView();//载入进度
                    String password = vEdPwd.getText().toString();
                    // Only the encoded form is passed to resetPwd.
                    password = PasswordEncoder.encode(password);
                    addCall(ApiClient.getService().resetPwd(mCountryCode, mPhone, mAuthCode, password)).enqueue(baseResponseBaseCallback);//重置密码
                }
                break;
        }
    }

    private ApiCallback<BaseResponse> baseResponseBaseCallback = new ApiCallback<BaseResponse>(this) {
        @Override
        public void onSuccess(BaseResponse baseResponse) {
            mLoadDialogView.DismissLoadDialogView();
            if (baseResponse.getCode() == 0) {
                // The earlier reset screens are closed by class before this one finishes, so back
                // navigation does not return into the finished flow.
                ActivityStack.finishActivity(ForgetPwdActivity.class);
                ActivityStack.finishActivity(ForgetPwdValidateCodeActivity.class);
                Toast.makeText(ForgetPwdSetPwdActivity.this, baseResponse.getMsg(), Toast.LENGTH_SHORT).show();
                ForgetPwdSetPwdActivity.this.finish();
            } else {
                Toast.makeText(ForgetPwdSetPwdActivity.this, baseResponse.getMsg(), Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onFailure(Response<BaseResponse> call, Throwable t) {
            // Only the dialog is hidden; the typed password stays in the field so confirm can be
            // pressed again.
            mLoadDialogView.DismissLoadDialogView();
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
            // The styling tracks the same six-character minimum as the confirm click.
            if (vEdPwd.length() >= 6) {
                vRelaConfirm.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_4dp_t4_btn));
                vTvConfirm.setTextColor(getResources().getColor(R.color.T1));
            } else {
                vRelaConfirm.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_4dp_b3));
                vTvConfirm.setTextColor(getResources().getColor(R.color.T3));
            }
        }
    }
}
