/*
 * Runs the phone-code check step. The phone and country code arrive as intent extras. A countdown
 * started in init blocks the resend link until it finishes. A six-digit entry is sent to
 * checkAuthCode, and a zero response code opens SetPWDActivity with the phone, country code and
 * checked code. A text watcher restyles the validate button, and the countdown keeps its remaining
 * seconds in the static mCountDown, which init reads when it builds the timer.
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

public class ValidateCodeActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.ib_break)
    ImageButton vIbBreak;
    @BindView(R.id.btn_validate)
    Button btnValidate;
    @BindView(R.id.tv_count_down)
    TextView vTvCountDown;
    @BindView(R.id.tv_send_vaildate)
    TextView vTvSendVaildate;
    @BindView(R.id.txt_pin_entry)
    PinEntryEditText vTxtPinEntry;
    private String mPhone;
    private String mCountryCode;
    /**
     * Holds the code captured at the moment validate was tapped, so the success callback forwards
     * that exact value.
     */
    private String mSentAuthCode;
    /**
     * Built once in init with a fixed length; a resend calls start() on this same instance.
     */
    ValidateCountDownTimer myCountDownTimer;
    /**
     * Static, so every instance of this screen shares it. onTick lowers it and onFinish or a
     * resend sets it back to 60. init multiplies it by 1000 for the timer length, so a screen
     * created while it reads 42 gets a 42-second countdown.
     */
    public static int mCountDown = 60;
    @BindView(R.id.tv_phone)
    TextView vTvPhone;
    LoadDialogView mLoadDialogView;

    /**
     * Callback for the resend request: a non-zero code shows the server message, and a failure
     * does nothing, because the countdown was already restarted by the click.
     */
    private ApiCallback<BaseResponse> baseResponseBaseCallback = new ApiCallback<BaseResponse>(this) {

        @Override
        public void onSuccess(BaseResponse response) {
            if (response.getCode() != 0) {
                Toast.makeText(ValidateCodeActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onFailure(Response<BaseResponse> call, Throwable t) {


        }
    };
    private ApiCallback<BaseResponse> baseAuthCodeCallback = new ApiCallback<BaseResponse>(this) {

        @Override
        public void onSuccess(BaseResponse response) {
            // The loading dialog shown by the validate click is closed on success and failure
            // alike, before the result is checked.
            mLoadDialogView.DismissLoadDialogView();
            if (response.getCode() == 0) {
                Intent intent = new Intent(ValidateCodeActivity.this, SetPWDActivity.class);
                intent.putExtra("phone", mPhone);
                intent.putExtra("CountryCode", mCountryCode);
                // Forwards the code that was sent for checking, not the field's current text.
                intent.putExtra("AuthCode", mSentAuthCode);
                startActivity(intent);

            } else {
                Toast.makeText(ValidateCodeActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onFailure(Response<BaseResponse> call, Throwable t) {
            mLoadDialogView.DismissLoadDialogView();

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_validate_code);
        // The contains check keeps this activity from being added to the shared stack twice.
        if (!ActivityStack.activities.contains(this)) ActivityStack.addActivity(this);
        // Views must be bound before init, since init sets listeners and text on them.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        mLoadDialogView = new LoadDialogView(this);
        mPhone = getIntent().getStringExtra("phone");
        mCountryCode = getIntent().getStringExtra("CountryCode");
        btnValidate.setOnClickListener(this);
        vIbBreak.setOnClickListener(this);
        vTvSendVaildate.setOnClickListener(this);
        vTxtPinEntry.addTextChangedListener(new EditChangedListener());
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/DIN-Bold.otf");
        vTxtPinEntry.setTypeface(typeface);
        // 60 × 1000 gives 60000 ms with a tick every 1000 ms, so the label counts down once per
        // second.
        myCountDownTimer = new ValidateCountDownTimer(mCountDown * 1000, 1000);
        myCountDownTimer.start();
        // register_text3 is used as a format string with the phone number filled in.
        vTvPhone.setText(String.format(getResources().getString(R.string.register_text3), mPhone));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_break:

                // Shows and then hides the soft keyboard for this view before leaving the screen
                // through onBackPressed.
                InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                mInputMethodManager.showSoftInput(view, InputMethodManager.SHOW_FORCED);
                mInputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                onBackPressed();
                break;
            case R.id.tv_send_vaildate:
                // The request is queued through addCall and its reply goes to
                // baseResponseBaseCallback; the countdown restarts at once, without waiting for
                // that reply.
                addCall(ApiClient.getService().sendVerificationCode(mCountryCode, mPhone, 1)).enqueue(baseResponseBaseCallback);
                // Resetting the static value does not change the running timer's length, which was
                // fixed at construction; it only affects timers built later in init.
                mCountDown = 60;
                myCountDownTimer.start();
                break;
            case R.id.btn_validate:
                // Taps with fewer or more than six characters are ignored, even though the button
                // itself stays clickable.
                if (vTxtPinEntry.length() == 6) {
                    mLoadDialogView.ShowLoadDialogView();
                    // Stored before the call so the same value is both checked and later forwarded
                    // to SetPWDActivity.
                    mSentAuthCode = vTxtPinEntry.getText().toString();
                    addCall(ApiClient.getService().checkAuthCode(mCountryCode, mPhone, mSentAuthCode)).enqueue(baseAuthCodeCallback);
                }
                break;
        }
    }

    class EditChangedListener implements TextWatcher {
        private CharSequence temp;//监听前的文本

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            temp = s;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {


        }

        @Override
        public void afterTextChanged(Editable s) {
            // Exactly six characters give the active background and T1 text colour; any other
            // length gives the dimmed B3 background and T3 colour. Only the look changes, and
            // onClick repeats the length check.
            if (vTxtPinEntry.length() == 6) {
                btnValidate.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_4dp_t4_btn));
                btnValidate.setTextColor(getResources().getColor(R.color.T1));
            } else {
                btnValidate.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_4dp_b3));
                btnValidate.setTextColor(getResources().getColor(R.color.T3));
            }
        }
    }

    /**
     * Drives the resend lock: every tick disables the resend link, and finishing re-enables it.
     */
    private class ValidateCountDownTimer extends CountDownTimer {

        /**
         * @param millisInFuture    倒计时的时间
         * @param countDownInterval 时间间隔,这里为1秒
         */
        public ValidateCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, so 59500 ms shows "(59s)" and 999 ms shows "(0s)".
            vTvCountDown.setText("(" + millisUntilFinished / 1000 + "s)");
            // The cast binds before the division, so the long is narrowed to int and then divided.
            // 42300 becomes 42300 and then 42.
            mCountDown = (int) millisUntilFinished / 1000;
            // Set on every tick, which keeps the link locked for the whole countdown even after a
            // resend restarts it.
            vTvSendVaildate.setClickable(false);
        }

        @Override
        public void onFinish() {
            // Puts the shared value back to a full 60 seconds for the next timer built in init,
            // then clears the label and unlocks resend.
            mCountDown = 60;
            vTvCountDown.setText("");
            vTvSendVaildate.setClickable(true);
        }
    }
}
