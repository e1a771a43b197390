/*
 * Checks a six-digit code sent to a phone and logs the user in with it. Like the password-reset
 * screen, it reads the phone and country code from intent extras, runs a 60-second resend
 * countdown and styles the validate button by input length. A validate click sends
 * loginByAuthCode. On success it inserts a User row with the returned id and token, fetches the
 * profile, updates the same row, and finishes the register and login screens and itself. A 20001
 * reply code leads to SetPWDActivity instead.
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
import cn.lorvedex.TouApplication;
import cn.lorvedex.bean.BaseResponse;
import cn.lorvedex.bean.registandlogin.RegistBase;
import cn.lorvedex.net2.ApiCallback;
import cn.lorvedex.net2.ApiClient;
import cn.lorvedex.db.User;
import cn.lorvedex.util.ActivityStack;
import cn.lorvedex.ui.BaseActivity;
import cn.lorvedex.ui.widget.LoadDialogView;

import com.alimuzaffar.lib.pin.PinEntryEditText;

import retrofit2.Response;

/**
 * @project cn.lorvedex.ui.activity.loginregister
 * @describe 手机注册 - 验证码界面
 */

public class LoginVaildateActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.ib_break)
    ImageButton vIbBreak;
    @BindView(R.id.btn_validate)
    Button btnValidate;

    @BindView(R.id.tv_phone)
    TextView vTvPhone;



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
     * Read from the "phone" extra; it is shown in vTvPhone and sent with every request.
     */
    private String mPhone;

    private String mCountryCode;


    ValidateCountDownTimer myCountDownTimer;

    LoadDialogView mLoadDialogView;

    /**
     * Set by the login callback and read by baseUserCallback; the profile request is only sent
     * after it is set, so it is filled when that reply arrives.
     */
    RegistBase mRegistBase;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_vaildate);
        if (!ActivityStack.activityList.contains(this)) {
            ActivityStack.addActivity(this);
        }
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

        // 倒计时60s
        myCountDownTimer = new ValidateCountDownTimer(mCountDown * 1000, 1 * 1000);
        myCountDownTimer.start();
        // The phone number is inserted into the register_text3 format string.
        vTvPhone.setText(String.format(getResources().getString(R.string.register_text3), mPhone));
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
                // A new login code (type 0, as CreatAccountActivity sends it) and the countdown
                // restarts; its length stays as constructed in init.
                addCall(ApiClient.getService().sendVerificationCode(mCountryCode,mPhone,0)).enqueue(sendCodeCallback);
                mCountDown = 60;
                myCountDownTimer.start();
                break;
            case R.id.btn_validate:
                // Any length other than six is ignored. The loading dialog stays up through both
                // the login and the profile requests and is closed by whichever callback ends the
                // chain.
                if(vTxtPinEntry.length() == 6){
                    mLoadDialogView.ShowLoadDialogView();
                    addCall(ApiClient.getService().loginByAuthCode(mCountryCode,mPhone,vTxtPinEntry.getText().toString())).enqueue(baseResponseBaseCallback);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The timer is cancelled so ticks stop updating views. The static mCountDown is reset so a
        // later instance starts at a full 60 seconds.
        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();
        }
        mCountDown = 60;
        super.onDestroy();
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
            // The remaining time is shown in whole seconds, so 42,700 ms left shows "(42s)"; the
            // resend link stays unclickable on every tick.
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
     * After each edit, gives the validate button the active style (shape_4dp_t4_btn, T1) at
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


    /** The resent code needs no handling; ApiCallback shows the message of a refusal. */
    private ApiCallback<BaseResponse> sendCodeCallback = new ApiCallback<BaseResponse>(this) {
        @Override
        public void onSuccess(BaseResponse mBaseResponse) {
        }

        @Override
        public void onFailure(Response<BaseResponse> response, Throwable t) {
        }
    };

    /**
     * Handles the login reply. A zero code saves the session and chains the profile request; any
     * other code shows the server message and closes the dialog.
     */
    private ApiCallback<BaseResponse<RegistBase>> baseResponseBaseCallback = new ApiCallback<BaseResponse<RegistBase>>(this) {
        @Override
        public void onSuccess(BaseResponse<RegistBase> mBaseResponse) {
            if (mBaseResponse.getCode() == 0) {
                mRegistBase = mBaseResponse.getResult();
                User mUser = new User();
                // The user id is turned into text and parsed back as the row id, so userId 1024
                // becomes "1024" and then 1024L; a non-numeric id would make parseLong throw
                // NumberFormatException.
                mUser.setId(Long.parseLong(mRegistBase.getUserId()+""));
                mUser.setToken(mRegistBase.getToken());
                mUser.setUserId(mRegistBase.getUserId());
                // The row is inserted before the profile is fetched, so baseUserCallback can
                // update it under the same id.
                TouApplication.getDaoSession().insert(mUser);
                addCall(ApiClient.getService().getMyProfile(mBaseResponse.getResult().getUserId())).enqueue(baseUserCallback);
            }else{
                Toast.makeText(LoginVaildateActivity.this,mBaseResponse.getMsg(),Toast.LENGTH_SHORT).show();
                mLoadDialogView.DismissLoadDialogView();
            }
        }

        @Override
        public void onFailure(Response<BaseResponse<RegistBase>> response, Throwable t) {
            // 状态码非 200 时提示状态信息；返回 20001 时进入设置密码
            if(response != null && response.code() != 200 ){
                Toast.makeText(LoginVaildateActivity.this,response.message(),Toast.LENGTH_SHORT).show();
            }else if(response != null && response.body().getCode() == 20001){
                Intent intent = new Intent(LoginVaildateActivity.this,SetPWDActivity.class);
                intent.putExtra("phone",mPhone);
                intent.putExtra("CountryCode",mCountryCode);
                intent.putExtra("AuthCode",vTxtPinEntry.getText().toString());
                startActivity(intent);
            }
            // The dialog is closed on every failure path, including a null response.
            mLoadDialogView.DismissLoadDialogView();
        }
    };


    /**
     * Handles the profile reply that follows a successful login; it depends on mRegistBase being
     * set by baseResponseBaseCallback.
     */
    private ApiCallback<BaseResponse<User>> baseUserCallback = new ApiCallback<BaseResponse<User>>(this) {
        @Override
        public void onSuccess(BaseResponse<User> mBaseResponse) {
            if(mBaseResponse.getCode() == 0){
                User mUser = mBaseResponse.getResult();
                // Copying the id, token and userId from mRegistBase onto the profile makes the
                // update match the inserted row and keeps the login token.
                mUser.setId(Long.parseLong(mRegistBase.getUserId()+""));
                mUser.setToken(mRegistBase.getToken());
                mUser.setUserId(mRegistBase.getUserId());
                TouApplication.getDaoSession().update(mUser);
                // Closes the register, account-creation and login screens through ActivityStack,
                // then this one, so the flow does not return to them.
                ActivityStack.finishActivity(RegisterActivity.class);
                ActivityStack.finishActivity(CreatAccountActivity.class);
                ActivityStack.finishActivity(LoginsActivity.class);
                finish();
            }else {
                Toast.makeText(LoginVaildateActivity.this,mBaseResponse.getMsg(),Toast.LENGTH_SHORT).show();
            }
            mLoadDialogView.DismissLoadDialogView();
        }

        @Override
        public void onFailure(Response<BaseResponse<User>> response, Throwable t) {
            // On failure only the dialog is closed; the row inserted at login keeps its id and
            // token without profile data.
            mLoadDialogView.DismissLoadDialogView();
        }
    };



}
