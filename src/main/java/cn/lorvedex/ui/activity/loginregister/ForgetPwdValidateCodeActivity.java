/*
 * Lets the user type the six-digit code sent to their phone during password recovery and checks it
 * with the server. Phone and country code come in as intent extras. A 60-second
 * ValidateCountDownTimer keeps the resend link unclickable while it runs. EditChangedListener
 * restyles the validate button once six characters are entered. A validate click calls
 * checkAuthCode, and a zero result code opens ForgetPwdSetPwdActivity with the phone, country code
 * and entered code. The static mCountDown seeds the timer length and is set back to 60 when the
 * timer ends and in onDestroy.
 */
package cn.lorvedex.ui.activity.loginregister;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageButton;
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
import cn.lorvedex.ui.widget.LoadDialogView;

import com.alimuzaffar.lib.pin.PinEntryEditText;

import retrofit2.Response;

/**
 * @project cn.lorvedex.ui.activity.loginregister
 * @describe 忘记密码里面的验证码
 */

public class ForgetPwdValidateCodeActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.ib_break)
    ImageButton vIbBreak;
    @BindView(R.id.btn_validate)
    Button btnValidate;

    @BindView(R.id.tv_desc)
    TextView tv_desc;

    /**
     * 60秒倒计时
     */
    private static int mCountDown = 60;

    @BindView(R.id.tv_count_down)
    TextView vTvCountDown;

    /**
     * 发送验证码
     */
    @BindView(R.id.tv_send_vaildate)
    TextView vTvSendVaildate;

    @BindView(R.id.txt_pin_entry)
    PinEntryEditText vTxtPinEntry;

    /**
     * Both come from the launching intent's "phone" and "CountryCode" extras and are reused for
     * every request and for the next screen.
     */
    private String mPhone;
    private String mCountryCode;

    LoadDialogView mLoadDialogView;

    /**
     * Built once in init with the mCountDown value at that moment; resending restarts this same
     * object, so later countdowns keep that length.
     */
    ValidateCountDownTimer myCountDownTimer;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The contains check keeps the shared ActivityStack list from holding this instance twice.
        if (!ActivityStack.activityList.contains(this)) {
            ActivityStack.addActivity(this);
        }
        setContentView(R.layout.activity_forget_pwd_validate_code);
        ButterKnife.bind(this);

        init();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops onTick from touching views after the screen is gone. Because mCountDown
        // is static and lowered by every tick, it is reset so the next instance's init again
        // builds a full 60-second timer.
        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();
        }
        mCountDown = 60;
        super.onDestroy();
    }

    private void init() {
        mLoadDialogView = new LoadDialogView(this);
        mPhone = getIntent().getStringExtra("phone");
        mCountryCode = getIntent().getStringExtra("CountryCode");

        // The phone number is inserted into the register_text3 format string.
        tv_desc.setText(String.format(getResources().getString(R.string.register_text3), mPhone));
        btnValidate.setOnClickListener(this);
        vIbBreak.setOnClickListener(this);
        vTvSendVaildate.setOnClickListener(this);
        vTxtPinEntry.addTextChangedListener(new EditChangedListener());
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/DIN-Bold.otf");
        vTxtPinEntry.setTypeface(typeface);
        // 倒计时60s
        myCountDownTimer = new ValidateCountDownTimer(mCountDown * 1000, 1 * 1000);
        myCountDownTimer.start();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_break:
                // The keyboard is hidden through the clicked view's window token before going
                // back.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(v,InputMethodManager.SHOW_FORCED);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                onBackPressed();
                break;

            case R.id.tv_send_vaildate:
                // Asks for a new code with type 0; the countdown restarts at once, without waiting
                // for the server reply.
                addCall(ApiClient.getService().sendVerificationCode(mCountryCode,mPhone,0)).enqueue(baseResponseBaseCallback);
                mCountDown = 60;
                myCountDownTimer.start();
                break;
            case R.id.btn_validate:
                // Any length other than six is ignored silently, and only the button style shows
                // readiness. The loading dialog shown here is dismissed in both methods of
                // baseAuthCodeCallback.
                if(vTxtPinEntry.length() == 6){
                    mLoadDialogView.ShowLoadDialogView();
                    addCall(ApiClient.getService().checkAuthCode(mCountryCode,mPhone,vTxtPinEntry.getText().toString())).enqueue(baseAuthCodeCallback);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 倒计时60秒
     */
    private class ValidateCountDownTimer extends CountDownTimer {
        public ValidateCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // The remaining time is shown in whole seconds, so 42,700 ms left shows "(42s)"; every
            // tick also keeps the resend link unclickable.
            vTvCountDown.setText("(" + millisUntilFinished / 1000 + "s)");
            mCountDown = (int) millisUntilFinished / 1000;
            vTvSendVaildate.setClickable(false);
        }

        @Override
        public void onFinish() {
            // When the time runs out, the label is cleared and resending is allowed again.
            mCountDown = 60;
            vTvCountDown.setText("");
            vTvSendVaildate.setClickable(true);
        }
    }

    /**
     * After each edit, gives the validate button the active style (shape_4dp_t4_btn, colour T1) at
     * exactly six characters and the inactive one (shape_4dp_b3, T3) otherwise.
     */
    class EditChangedListener implements TextWatcher {
        private CharSequence temp;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            temp = s;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if(vTxtPinEntry.length() == 6){
                btnValidate.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_4dp_t4_btn));
                btnValidate.setTextColor(getResources().getColor(R.color.T1));
            }else{
                btnValidate.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_4dp_b3));
                btnValidate.setTextColor(getResources().getColor(R.color.T3));
            }
        }
    }

    /**
     * Handles the resend reply: a zero code shows nothing, any other code shows the server message
     * as a toast, and failures are left silent.
     */
    private ApiCallback<BaseResponse> baseResponseBaseCallback = new ApiCallback<BaseResponse>(this) {
        @Override
        public void onSuccess(BaseResponse mBaseResponse) {
            if (mBaseResponse.getCode() != 0) {
                Toast.makeText(ForgetPwdValidateCodeActivity.this,mBaseResponse.getMsg(),Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onFailure(Response<BaseResponse> response, Throwable t) {

        }
    };

    private ApiCallback<BaseResponse> baseAuthCodeCallback = new ApiCallback<BaseResponse>(this) {
        @Override
        public void onSuccess(BaseResponse mBaseResponse) {
            // Dismissed first, so the dialog closes whatever the result code.
            mLoadDialogView.DismissLoadDialogView();
            if(mBaseResponse.getCode() == 0){
                // Uses the same extra keys this screen reads, plus "AuthCode" holding the digits
                // that were just accepted.
                Intent intent = new Intent(ForgetPwdValidateCodeActivity.this,ForgetPwdSetPwdActivity.class);
                intent.putExtra("phone",mPhone);
                intent.putExtra("CountryCode",mCountryCode);
                intent.putExtra("AuthCode",vTxtPinEntry.getText().toString());
                startActivity(intent);
            }else {
                Toast.makeText(ForgetPwdValidateCodeActivity.this,mBaseResponse.getMsg(),Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onFailure(Response<BaseResponse> response, Throwable t) {
            mLoadDialogView.DismissLoadDialogView();
            // 状态码非 200 时提示状态信息，否则提示响应体里的信息
            if(response != null && response.code() != 200){
                Toast.makeText(ForgetPwdValidateCodeActivity.this,response.message(),Toast.LENGTH_SHORT).show();
            }else if(response != null){
                Toast.makeText(ForgetPwdValidateCodeActivity.this,response.body().getMsg(),Toast.LENGTH_SHORT).show();
            }

        }
    };

}
