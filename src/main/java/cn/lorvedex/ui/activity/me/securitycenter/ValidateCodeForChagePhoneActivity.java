/*
 * Shows a screen where the user types a six-character code and checks it with the server before
 * NewPhoneActivity opens. init reads the phone and country code from the launching intent, wires
 * the clicks and starts a resend countdown. The text watcher restyles the confirm button, and the
 * timer locks or unlocks resend. baseAuthCodeCallback receives the result of confirming and
 * forwards the accepted code to the next screen.
 */
package cn.lorvedex.ui.activity.me.securitycenter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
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
import cn.lorvedex.ui.widget.LoadDialogView;

import com.alimuzaffar.lib.pin.PinEntryEditText;

import retrofit2.Response;

/**
 * 修改电话 验证码
 */
public class ValidateCodeForChagePhoneActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.ib_break)
    ImageButton vIbBreak;
    @BindView(R.id.rela_confirm)
    RelativeLayout vRelaConfirm;
    @BindView(R.id.tv_confirm)
    TextView vTvConfirm;
    @BindView(R.id.tv_count_down)
    TextView vTvCountDown;
    @BindView(R.id.tv_send_vaildate)
    TextView vTvSendVaildate;
    @BindView(R.id.txt_pin_entry)
    PinEntryEditText vTxtPinEntry;
    @BindView(R.id.tv_phone)
    TextView vTvPhone;

    LoadDialogView mLoadDialogView;
    ValidateCountDownTimer myCountDownTimer;
    /**
     * Seconds left on the countdown, shared by every instance because the field is static. init
     * starts its timer from this value, so a value of 42 left by an earlier timer gives a 42000 ms
     * countdown.
     */
    public static int mCountDown = 60;

    private String mPhone;//手机号
    private String mCountryCode;//国家编码

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_validate_code_for_chage_phone);
        // The contains check keeps this activity from being pushed twice onto the shared
        // ActivityStack list.
        if (!ActivityStack.activities.contains(this)) {
            ActivityStack.push(this);
        }
        // Views must be bound before init, which uses them right away.
        ButterKnife.bind(this);
        init();
    }


    private void init() {
        mLoadDialogView = new LoadDialogView(this);
        // getStringExtra returns null for a missing extra. Both values go unchanged into the
        // server calls and the phone label.
        mPhone = getIntent().getStringExtra("phone");
        mCountryCode = getIntent().getStringExtra("CountryCode");

        vRelaConfirm.setOnClickListener(this);
        vIbBreak.setOnClickListener(this);
        vTvSendVaildate.setOnClickListener(this);
        vTxtPinEntry.addTextChangedListener(new EditChangedListener());

        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/DIN-Bold.otf");
        vTxtPinEntry.setTypeface(typeface);

        // With mCountDown at 60 this is 60000 ms, ticking every 1000 ms.
        myCountDownTimer = new ValidateCountDownTimer(mCountDown * 1000, 1000);
        myCountDownTimer.start();

        // register_text3 is a format string that takes the phone number as its argument.
        vTvPhone.setText(String.format(getResources().getString(R.string.register_text3), mPhone));
    }



    class EditChangedListener implements TextWatcher {

        private CharSequence temp;

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            temp = charSequence;
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {

            // The confirm button is styled as active only at exactly six characters. Any other
            // length, including an empty field, restores the inactive style.
            if (vTxtPinEntry.length() == 6) {

                vRelaConfirm.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_4dp_t4_btn));
                vTvConfirm.setTextColor(getResources().getColor(R.color.T1));

            } else {

                vRelaConfirm.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_4dp_b3));
                vTvConfirm.setTextColor(getResources().getColor(R.color.T3));

            }


        }
    }


    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.ib_break: {
                //拉起键盘
                InputMethodManager imm = (InputMethodManager) ValidateCodeForChagePhoneActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                // The keyboard is hidden before onBackPressed, so it is closed by the time this
                // screen goes away.
                imm.showSoftInput(v, InputMethodManager.SHOW_FORCED);
                // 隐藏软键盘
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

                this.onBackPressed();
                break;
            }
            case R.id.rela_confirm: {

                // Taps with any other length are ignored, which matches the style set by the text
                // watcher.
                if (vTxtPinEntry.length() == 6) {
                    mLoadDialogView.ShowLoadDialogView();
                    // The loading dialog shown here is dismissed by baseAuthCodeCallback on both
                    // success and failure.
                    addCall(ApiClient.getService().checkAuthCode(mCountryCode, mPhone,vTxtPinEntry.getText().toString())).enqueue(baseAuthCodeCallback);
                }

                break;
            }
            case R.id.tv_send_vaildate: {
                // The request is sent without waiting for its reply, and the countdown restarts at
                // once.
                addCall(ApiClient.getService().sendVerificationCode(mCountryCode,mPhone, 1)).enqueue(baseResponseBaseCallback);
                mCountDown = 60;
                // The old timer is cancelled before a new 60000 ms one starts, so only one timer
                // drives the label.
                myCountDownTimer.cancel();
                myCountDownTimer = new ValidateCountDownTimer(mCountDown * 1000, 1000);
                myCountDownTimer.start();
                break;
            }
        }
    }

    /**
     * 倒计时
     */
    private class ValidateCountDownTimer extends CountDownTimer {

        public ValidateCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long l) {
            // For l = 59870 the label shows (59s), because integer division drops the fraction.
            vTvCountDown.setText("(" + l / 1000 + "s)");
            mCountDown = (int) l / 1000;
            // Resend stays unclickable while ticks arrive and becomes clickable again only in
            // onFinish.
            vTvSendVaildate.setClickable(false);
        }

        @Override
        public void onFinish() {
            // Resetting to 60 lets the next timer built from mCountDown run a full 60000 ms.
            mCountDown = 60;
            vTvCountDown.setText("");
            vTvSendVaildate.setClickable(true);
        }
    }

    /**
     * 获取验证码 回调处理
     */
    private ApiCallback<BaseResponse> baseResponseBaseCallback = new ApiCallback<BaseResponse>(this) {
        @Override
        public void onSuccess(BaseResponse model) {
            // Only a non-zero code produces a message. A failed request shows nothing.
            if (model.getCode() != 0) {
                Toast.makeText(ValidateCodeForChagePhoneActivity.this, model.getMsg(), Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onFailure(Response<BaseResponse> response, Throwable error) {
        }
    };


    /**
     * 验证授权码 回调处理
     */
    private ApiCallback<BaseResponse> baseAuthCodeCallback = new ApiCallback<BaseResponse>(this) {
        @Override
        public void onSuccess(BaseResponse model) {
            mLoadDialogView.DismissLoadDialogView();
            // On code 0, the phone, country code and entered code (as AuthCode) are passed on.
            // This screen is not finished, so it stays on the back stack.
            if (model.getCode() == 0) {
                Intent intent = new Intent(ValidateCodeForChagePhoneActivity.this, NewPhoneActivity.class);
                intent.putExtra("phone", mPhone);
                intent.putExtra("CountryCode", mCountryCode);
                intent.putExtra("AuthCode", vTxtPinEntry.getText().toString());
                startActivity(intent);
            } else {

                Toast.makeText(ValidateCodeForChagePhoneActivity.this, model.getMsg(), Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onFailure(Response<BaseResponse> response, Throwable error) {
            // Dismissing here keeps the loading dialog from staying up after a failed request.
            mLoadDialogView.DismissLoadDialogView();
        }
    };


}
