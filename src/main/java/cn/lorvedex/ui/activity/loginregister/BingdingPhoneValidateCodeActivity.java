/*
 * Second step of phone binding: shows the number the code went to, runs a 60-second resend
 * countdown, and submits the six-digit code to bind an account. A validate click calls
 * bindOpenAccount. On success, baseRegistBaseCallback stores a User and requests the profile, and
 * baseUserCallback updates that User and closes every activity in ActivityStack. A bind or profile
 * failure with HTTP status 200 and body code 20015 opens SetPWDForBindingPhoneActivity with the
 * same extras plus the typed code. The static mCountDown is also read by BindingPhoneActivity to
 * block sending while the timer runs.
 */
package cn.lorvedex.ui.activity.loginregister;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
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

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alimuzaffar.lib.pin.PinEntryEditText;

import retrofit2.Response;

/**
 * 登录--绑定手机号验证码页面
 */
public class BingdingPhoneValidateCodeActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.ib_break)
    ImageButton vIbBreak;
    @BindView(R.id.tv_count_down)
    TextView vTvCountDown;
    @BindView(R.id.tv_send_vaildate)
    TextView vTvSendVaildate;
    @BindView(R.id.txt_pin_entry)
    PinEntryEditText vTxtPinEntry;
    @BindView(R.id.btn_validate)
    Button btnValidate;
    @BindView(R.id.tv_phone)
    TextView vTvPhone;
    private String mPhone, mCountryCode;
    int mTpye;
    String mStr;
    LoadDialogView mLoadDialogView;
    /**
     * Static so that BindingPhoneActivity can read it. It holds 60 when idle and the remaining
     * seconds while the timer ticks.
     */
    public static int mCountDown = 60;
    /**
     * Created once in init and restarted by the resend click.
     */
    ValidateCountDownTimer myCountDownTimer;
    /**
     * Saved from the bind response and reused by baseUserCallback for the id, token and userId.
     * The profile request is only made after this has been set.
     */
    private RegistBase mRegistBase;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bingding_phone_validate_code);
        if(!ActivityStack.activityList.contains(this)) {
            ActivityStack.addActivity(this);
        }
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        mLoadDialogView = new LoadDialogView(this);
        mPhone = getIntent().getStringExtra("phone");
        mCountryCode = getIntent().getStringExtra("CountryCode");
        mTpye = getIntent().getIntExtra("Tpye",0);
        mStr = getIntent().getStringExtra("Str");
        btnValidate.setOnClickListener(this);
        vIbBreak.setOnClickListener(this);
        vTvSendVaildate.setOnClickListener(this);
        vTxtPinEntry.addTextChangedListener(new EditChangedListener());
        Typeface face=Typeface.createFromAsset(getAssets(), "fonts/DIN-Bold.otf");
        vTxtPinEntry.setTypeface(face);
        // Starts right away because arriving here means a code was just sent. BindingPhoneActivity
        // only sends when mCountDown is 60, so the timer normally spans 60000 ms with 1000 ms
        // ticks.
        myCountDownTimer = new ValidateCountDownTimer(mCountDown * 1000, 1000);
        myCountDownTimer.start();
        // The register_text3 string is a format with the phone number filled in.
        String inputPhone = String.format(getResources().getString(R.string.register_text3), mPhone);
        vTvPhone.setText(inputPhone);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_break:
                onBackPressed();
                break;
            case R.id.tv_send_vaildate:
                // Resetting the shared value to 60 and restarting the timer starts a new 60-second
                // wait. The label is unclickable during ticks, so a resend normally happens only
                // after the timer has finished.
                addCall(ApiClient.getService().sendVerificationCode(mCountryCode, mPhone, 0)).enqueue(baseResponseBaseCallback);
                mCountDown = 60;
                myCountDownTimer.start();
                break;
            case R.id.btn_validate:
                // Only a full six-character code is submitted. Shorter input is ignored.
                if(vTxtPinEntry.length() == 6) {
                    mLoadDialogView.ShowLoadDialogView();
                    try {
                        // Types 1 and 2 send the same request. mStr must be JSON holding openid
                        // and access_token. Parsing errors are caught here.
                        if(mTpye == 1){
                            JSONObject jsonObject = JSON.parseObject(mStr);
                            addCall(ApiClient.getService().bindOpenAccount(mTpye,jsonObject.getString("openid"),jsonObject.getString("access_token"),mCountryCode,mPhone,vTxtPinEntry.getText().toString(),"")).enqueue(baseRegistBaseCallback);
                        }else if (mTpye == 2){
                            JSONObject jsonObject = JSON.parseObject(mStr);
                            addCall(ApiClient.getService().bindOpenAccount(mTpye,jsonObject.getString("openid"),jsonObject.getString("access_token"),mCountryCode,mPhone,vTxtPinEntry.getText().toString(),"")).enqueue(baseRegistBaseCallback);
                        }
                    } catch (Exception e) {

                    }
                }
                break;
        }
    }

    class EditChangedListener implements TextWatcher {
        private CharSequence temp;

        @Override
        public void beforeTextChanged(CharSequence s, int start,
                                      int count, int after) {
            temp = s;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Same styling rule as the phone screen, keyed to six entered characters.
            if (vTxtPinEntry.length() == 6) {
                btnValidate.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_4dp_t4_btn));
                btnValidate.setTextColor(getResources().getColor(R.color.T1));
            } else {
                btnValidate.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_4dp_b3));
                btnValidate.setTextColor(getResources().getColor(R.color.T3));
            }
        }
    }

    private ApiCallback<BaseResponse> baseResponseBaseCallback = new ApiCallback<BaseResponse>(BingdingPhoneValidateCodeActivity.this) {
        @Override
        public void onSuccess(BaseResponse result) {
            // This is the resend result. A success is silent and only a non-zero code shows the
            // server message.
            if (result.getCode() != 0) {
                Toast.makeText(BingdingPhoneValidateCodeActivity.this, result.getMsg(), Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onFailure(Response<BaseResponse> call, Throwable t) {
            // Cancelling and then calling onFinish directly resets mCountDown to 60 and makes
            // resend clickable again, as if the time had run out.
            myCountDownTimer.cancel();
            myCountDownTimer.onFinish();
        }
    };

    private ApiCallback<BaseResponse<RegistBase>> baseRegistBaseCallback = new ApiCallback<BaseResponse<RegistBase>>(BingdingPhoneValidateCodeActivity.this) {
        @Override
        public void onSuccess(BaseResponse<RegistBase> result) {
            if (result.getCode() == 0) {
                mRegistBase = result.getResult();
                User user = new User();
                // The id is taken from userId by string concatenation, e.g. userId 123 becomes
                // "123" and then 123L. The same id lets the later update find this row.
                user.setId(Long.parseLong("" + mRegistBase.getUserId()));
                user.setToken(mRegistBase.getToken());
                user.setUserId(mRegistBase.getUserId());
                TouApplication.getDaoSession().insert(user);
                //绑定手机号获取用户信息
                addCall(ApiClient.getService().getMyProfile(result.getResult().getUserId())).enqueue(baseUserCallback);
            } else {
                Toast.makeText(BingdingPhoneValidateCodeActivity.this, result.getMsg(), Toast.LENGTH_SHORT).show();
                mLoadDialogView.DismissLoadDialogView();
            }
        }

        @Override
        public void onFailure(Response<BaseResponse<RegistBase>> call, Throwable t) {
            // Only a failure that still has HTTP status 200 and body code 20015 leads to the
            // set-password screen. The dialog is dismissed for every failure.
            if (call != null && call.code() == 200) {
                if (call != null && call.body().getCode() == 20015) {
                    Intent intent = new Intent(BingdingPhoneValidateCodeActivity.this, SetPWDForBindingPhoneActivity.class);
                    intent.putExtra("phone", mPhone);
                    intent.putExtra("Str", mStr);
                    intent.putExtra("Tpye", mTpye);
                    intent.putExtra("CountryCode",mCountryCode);
                    intent.putExtra("AuthCode",vTxtPinEntry.getText().toString());
                    startActivity(intent);
                }
            }
            mLoadDialogView.DismissLoadDialogView();
        }
    };


    private ApiCallback<BaseResponse<User>> baseUserCallback = new ApiCallback<BaseResponse<User>>(BingdingPhoneValidateCodeActivity.this) {
        @Override
        public void onSuccess(BaseResponse<User> result) {
            if (result.getCode() == 0) {
                User user = result.getResult();
                // The profile from the server is given the bind response's id, token and userId
                // before the update, so the stored row keeps the new token.
                user.setId(Long.parseLong("" + mRegistBase.getUserId()));
                user.setToken(mRegistBase.getToken());
                user.setUserId(mRegistBase.getUserId());
                TouApplication.getDaoSession().update(user);
                // finishAll closes every registered screen, including BindingPhoneActivity. This
                // screen is finished explicitly as well.
                ActivityStack.finishAll();
                finish();
            } else {
                Toast.makeText(BingdingPhoneValidateCodeActivity.this, result.getMsg(), Toast.LENGTH_SHORT).show();
            }
            mLoadDialogView.DismissLoadDialogView();
        }

        @Override
        public void onFailure(Response<BaseResponse<User>> call, Throwable t) {
            // Handled the same way as a bind failure: code 20015 with HTTP 200 goes to the
            // set-password screen with the typed code.
            if (call != null && call.code() == 200) {
                if (call != null && call.body().getCode() == 20015) {
                    Intent intent = new Intent(BingdingPhoneValidateCodeActivity.this, SetPWDForBindingPhoneActivity.class);
                    intent.putExtra("phone", mPhone);
                    intent.putExtra("Str", mStr);
                    intent.putExtra("Tpye", mTpye);
                    intent.putExtra("CountryCode",mCountryCode);
                    intent.putExtra("AuthCode",vTxtPinEntry.getText().toString());
                    startActivity(intent);
                }
            }
            mLoadDialogView.DismissLoadDialogView();
        }

    };

    private class ValidateCountDownTimer extends CountDownTimer {

        public ValidateCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // For example, millisUntilFinished 42500 shows "(42s)" and sets mCountDown to 42. The
            // cast applies before the division, which gives the same result over the 60000 ms
            // range used here.
            vTvCountDown.setText("(" + millisUntilFinished / 1000 + "s)");
            mCountDown = (int) millisUntilFinished / 1000;
            // Resend stays blocked on every tick, so it is only re-enabled in onFinish.
            vTvSendVaildate.setClickable(false);
        }

        @Override
        public void onFinish() {
            // Back to 60 so that BindingPhoneActivity lets a new code be sent.
            mCountDown = 60;
            vTvCountDown.setText("");
            vTvSendVaildate.setClickable(true);
        }
    }
}
