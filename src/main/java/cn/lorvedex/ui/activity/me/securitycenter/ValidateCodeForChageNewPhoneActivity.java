/*
 * Confirms the new phone number in the phone-change flow. On arrival it starts a 60-second resend
 * countdown, since the previous screen has just sent a code. The 6-digit pin is checked with
 * checkAuthCode, and only a code of 0 leads to changePhone, which carries the old phone, old
 * country code and old auth code together with the new pair and the pin. When changePhone
 * succeeds, this screen and the earlier screens of the flow are finished and the stored user's
 * telephone is updated. The static mCountDown is shared with NewPhoneActivity and gates sending
 * there.
 */
package cn.lorvedex.ui.activity.me.securitycenter;

import android.content.Context;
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
import cn.lorvedex.TouApplication;
import cn.lorvedex.bean.BaseResponse;
import cn.lorvedex.net2.ApiCallback;
import cn.lorvedex.net2.ApiClient;
import cn.lorvedex.db.User;
import cn.lorvedex.util.ActivityStack;
import cn.lorvedex.util.UserSession;
import cn.lorvedex.ui.BaseActivity;
import cn.lorvedex.ui.widget.LoadDialogView;

import com.alimuzaffar.lib.pin.PinEntryEditText;

import retrofit2.Response;

public class ValidateCodeForChageNewPhoneActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.ib_break)
    ImageButton vIbBreak;
    @BindView(R.id.tv_confirm)
    TextView vTvConfirm;
    @BindView(R.id.rela_confirm)
    RelativeLayout vRelaConfirm;
    @BindView(R.id.tv_phone)
    TextView vTvPhone;
    @BindView(R.id.txt_pin_entry)
    PinEntryEditText vTxtPinEntry;
    @BindView(R.id.tv_send_vaildate)
    TextView vTvSendVaildate;
    @BindView(R.id.tv_count_down)
    TextView vTvCountDown;

    User mUser;
    LoadDialogView mLoadDialogView;

    /**
     * The new number and country code come from the extras "phone" and "CountryCode". The old
     * values come from "OldPhone", "OldCountryCode" and "OldAuthCode".
     */
    private String mPhone;
    private String mCountryCode;
    private String mOldPhone;
    private String mOldCountryCode;
    private String mOldAuthCode;

    ValidateCountDownTimer myCountDownTimer;
    /**
     * This static field holds the seconds left in the countdown, and 60 means idle.
     * NewPhoneActivity reads it, so its value outlives this screen.
     */
    public static int mCountDown = 60;

    private ApiCallback<BaseResponse> baseChagePhoneCallback=new ApiCallback<BaseResponse>(this) {
        @Override
        public void onSuccess(BaseResponse baseResponse) {
            mLoadDialogView.DismissLoadDialogView();
            if (baseResponse.getCode() == 0) {
                // The screen finishes and the three earlier screens of the flow are closed through
                // ActivityStack.
                finish();
                ActivityStack.finishActivity(NewPhoneActivity.class);
                ActivityStack.finishActivity(ValidateCodeForChagePhoneActivity.class);
                ActivityStack.finishActivity(ValidateCurrentPhoneActivity.class);
                // The local record is changed only after the server returned 0, so the stored
                // number does not change when the request is rejected.
                mUser.setTelephone(mPhone);
                TouApplication.getDaoSession().update(mUser);
            } else {
                Toast.makeText(ValidateCodeForChageNewPhoneActivity.this,baseResponse.getMsg(),Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onFailure(Response<BaseResponse> call, Throwable t) {
            mLoadDialogView.DismissLoadDialogView();
        }
    };

    /**
     * checkAuthCode must succeed (code 0) before changePhone runs. The pin text is read again at
     * that point. The loading dialog opened on confirm stays up across both calls.
     */
    private ApiCallback<BaseResponse> baseAuthCodeCallback = new ApiCallback<BaseResponse>(this) {
        @Override
        public void onSuccess(BaseResponse baseResponse) {
            if (baseResponse.getCode() == 0) {
              addCall(ApiClient.getService().changePhone(mUser.getUserId(), mOldCountryCode,  mOldPhone,  mOldAuthCode,  mCountryCode,  mPhone, vTxtPinEntry.getText().toString())).enqueue(baseChagePhoneCallback);
            } else {
                Toast.makeText(ValidateCodeForChageNewPhoneActivity.this,baseResponse.getMsg(),Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onFailure(Response<BaseResponse> call, Throwable t) {
            mLoadDialogView.DismissLoadDialogView();
        }
    };
    /**
     * This callback handles a resent code: only a non-zero reply gives feedback, and a transport
     * failure is silent.
     */
    private ApiCallback<BaseResponse> baseResponseBaseCallback = new ApiCallback<BaseResponse>(this) {
        @Override
        public void onSuccess(BaseResponse baseResponse) {
            if(baseResponse.getCode()!=0){
                Toast.makeText(ValidateCodeForChageNewPhoneActivity.this,baseResponse.getMsg(),Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onFailure(Response<BaseResponse> call, Throwable t) {
        }
    };



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_validate_code_for_chage_new_phone);
        // The screen is registered once so ActivityStack can find it.
        if (!ActivityStack.activities.contains(this)){
            ActivityStack.push(this);
        }
        // Binding precedes init, which uses the bound views right away.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        mUser=UserSession.getCurrentUser();
        mLoadDialogView=new LoadDialogView(this);
        mPhone = getIntent().getStringExtra("phone");
        mCountryCode=getIntent().getStringExtra("CountryCode");

        mOldPhone=getIntent().getStringExtra("OldPhone");
        mOldCountryCode=getIntent().getStringExtra("OldCountryCode");
        mOldAuthCode=getIntent().getStringExtra("OldAuthCode");

        // Listeners are wired in code here. Confirm stays clickable throughout and filters by pin
        // length in onClick.
        vRelaConfirm.setOnClickListener(this);
        vIbBreak.setOnClickListener(this);
        vTvSendVaildate.setOnClickListener(this);
        vTxtPinEntry.addTextChangedListener(new EditChangedListener());
        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/DIN-Bold.otf");
        vTxtPinEntry.setTypeface(font);
        // The length is taken from mCountDown at creation: 60 × 1000 = 60000 ms, ticking every
        // second. The length is fixed here, so setting mCountDown later does not change it.
        myCountDownTimer = new ValidateCountDownTimer(mCountDown * 1000, 1000);
        myCountDownTimer.start();

        // The new number is inserted into the register_text3 format string.
        vTvPhone.setText(String.format(getResources().getString(R.string.register_text3), mPhone));

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_break: {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(v, InputMethodManager.SHOW_FORCED);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                onBackPressed();
            }
            break;
            case R.id.rela_confirm: {
                // Only a full 6-character pin triggers the check, and shorter input is ignored
                // without a message.
                if (vTxtPinEntry.length() == 6) {
                    mLoadDialogView.ShowLoadDialogView();
                    addCall(ApiClient.getService().checkAuthCode( mCountryCode, mPhone,vTxtPinEntry.getText().toString())).enqueue(baseAuthCodeCallback);
                }
            }
            break;
            case R.id.tv_send_vaildate:{
                // A resend can only come after onFinish has made the button clickable again, so
                // start() here begins a fresh 60-second run.
                addCall(ApiClient.getService().sendVerificationCode(mCountryCode,mPhone,1)).enqueue(baseResponseBaseCallback);
                mCountDown=60;
                myCountDownTimer.start();
            }
            break;
        }
    }

    //文本编辑的监动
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
            // Only the look changes here, because the click listener stays attached and onClick
            // checks the length itself.
            if (vTxtPinEntry.length() == 6) {
                vRelaConfirm.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_4dp_t4_btn));
                vTvConfirm.setTextColor(getResources().getColor(R.color.T1));
            } else {
                vRelaConfirm.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_4dp_b3));
                vTvConfirm.setTextColor(getResources().getColor(R.color.T3));
            }

        }
    }

    private class ValidateCountDownTimer extends CountDownTimer {
        public ValidateCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Whole seconds are shown, for example 42,500 ms remaining displays "(42s)".
            vTvCountDown.setText("(" + millisUntilFinished / 1000 + "s)");
            // The cast applies before the division, and both give whole seconds for values this
            // small.
            mCountDown = (int) millisUntilFinished / 1000;
            // The resend button is made unclickable on every tick, so it stays off for the whole
            // run.
            vTvSendVaildate.setClickable(false);//设置不能点击
        }

        @Override
        public void onFinish() {
            // Resetting to 60 tells NewPhoneActivity that sending is allowed again.
            mCountDown = 60;
            vTvCountDown.setText("");
            vTvSendVaildate.setClickable(true);//重新获得点击
        }
    }

}
