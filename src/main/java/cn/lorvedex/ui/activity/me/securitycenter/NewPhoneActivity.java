/*
 * Collects a new phone number and country code during the phone-change flow, asks the server to
 * send a verification code to that number, and on success opens
 * ValidateCodeForChageNewPhoneActivity. It forwards the new number together with the old phone,
 * the old country code and the old auth code that this screen received from the previous step. A
 * text watcher attaches the confirm listener only while the country code and phone field are both
 * non-empty. Sending is also blocked while the static countdown shared with the next screen is
 * running.
 */
package cn.lorvedex.ui.activity.me.securitycenter;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lorvedex.R;
import cn.lorvedex.bean.BaseResponse;
import cn.lorvedex.net2.ApiCallback;
import cn.lorvedex.net2.ApiClient;
import cn.lorvedex.db.User;
import cn.lorvedex.util.ActivityStack;
import cn.lorvedex.util.InputChecker;
import cn.lorvedex.util.UserSession;
import cn.lorvedex.ui.BaseActivity;
import cn.lorvedex.ui.activity.common.GeoCountryListActivity;
import cn.lorvedex.ui.widget.LoadDialogView;
import cn.lorvedex.ui.widget.PhoneNumberTextWatcher;

import retrofit2.Response;

public class NewPhoneActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Taken from UserSession when the screen opens; not used in the steps shown.
     */
    User mUser;
    LoadDialogView mLoadDialogView;
    @BindView(R.id.rela_confirm)
    RelativeLayout vRelaConfirm;
    @BindView(R.id.tv_confirm)
    TextView vTvConfirm;
    @BindView(R.id.ed_phone)
    EditText vEdPhone;
    @BindView(R.id.tv_country_code)
    TextView vTvCountryCode;

    /**
     * The old phone and country code arrive under the extras "phone" and "CountryCode", and the
     * old auth code arrives under "AuthCode".
     */
    private String mOldPhone;
    private String mOldCountryCode;
    /**
     * Filled at confirm time with every space removed, so display spacing in the field never
     * reaches the server.
     */
    private String mNewPhone;
    /**
     * Country code without its "+", for example "+86" becomes "86".
     */
    private String mNewCountryCode;
    private String mOldAuthCode;


    /**
     * Handles the sendVerificationCode reply. Code 0 means the code was sent. The extra keys below
     * must match the ones ValidateCodeForChageNewPhoneActivity reads in init().
     */
    private ApiCallback<BaseResponse> baseResponseBaseCallback =new ApiCallback<BaseResponse>(this) {
        @Override
        public void onSuccess(BaseResponse baseResponse) {
            // The dialog is dismissed before branching, so it closes whether or not the server
            // accepted the request.
            mLoadDialogView.DismissLoadDialogView();
            if(baseResponse.getCode()==0){
                Intent intent = new Intent(NewPhoneActivity.this,ValidateCodeForChageNewPhoneActivity.class);
                intent.putExtra("phone",mNewPhone);
                intent.putExtra("CountryCode",mNewCountryCode);
                intent.putExtra("OldPhone",mOldPhone);
                intent.putExtra("OldCountryCode",mOldCountryCode);
                intent.putExtra("OldAuthCode",mOldAuthCode);
                startActivity(intent);
            }else {
                // A non-zero code keeps the user on this screen and shows the server's message.
                Toast.makeText(NewPhoneActivity.this,baseResponse.getMsg() , Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onFailure(Response<BaseResponse> call, Throwable t) {
            // A transport failure only closes the dialog, and this callback shows no message.
            mLoadDialogView.DismissLoadDialogView();

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_phone);
        // The activity is registered once so that the last screen of the flow can close it through
        // ActivityStack.finishActivity.
        if (!ActivityStack.activities.contains(this)){
            ActivityStack.push(this);
        }
        init();
    }

    private void init() {
        mOldPhone =getIntent().getStringExtra("phone");
        mOldCountryCode =getIntent().getStringExtra("CountryCode");
        mOldAuthCode=getIntent().getStringExtra("AuthCode");
        mUser = UserSession.getCurrentUser();
        // The view fields are null until this bind, so it must stay after setContentView and
        // before the listeners below are attached.
        ButterKnife.bind(this);
        mLoadDialogView =new LoadDialogView(this);
        vEdPhone.addTextChangedListener(new PhoneNumberTextWatcher(vEdPhone));
        // This second watcher drives the confirm button's state, and it runs on every edit of the
        // phone field only.
        vEdPhone.addTextChangedListener(new EditChangedListener());
        Typeface font= Typeface.createFromAsset(getAssets(), "fonts/DIN-Bold.otf");
        vEdPhone.setTypeface(font);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_break:
                finish();
                break;
            case R.id.tv_country_code: {
                Intent intent = new Intent(NewPhoneActivity.this, GeoCountryListActivity.class);
                // The "Actitity" key and its value are passed to the picker exactly as written.
                intent.putExtra("Actitity", "LoginsActivity");
                // The picker is started with request code 999, and its reply is handled in
                // onActivityResult.
                startActivityForResult(intent, 999);
            }
            break;
            case R.id.rela_confirm: {
                mNewPhone=vEdPhone.getText().toString().replace(" ","");
                if(InputChecker.isNotEmpty(vTvCountryCode,vEdPhone)){
                    // A value of 60 means no countdown is running, because it starts at 60 and the
                    // timer's onFinish resets it to 60. With 42 seconds left, for example, the
                    // toast shows "42" and nothing is sent.
                    if (ValidateCodeForChageNewPhoneActivity.mCountDown == 60) {
                        mNewCountryCode =vTvCountryCode.getText().toString().replace("+","");
                        //判断发送验证码按钮为可点击状态
                        addCall(ApiClient.getService().sendVerificationCode(mNewCountryCode,mNewPhone,1)).enqueue(baseResponseBaseCallback);
                        // The callback runs later on the main thread, so showing the dialog after
                        // enqueue still comes before its dismissal.
                        mLoadDialogView.ShowLoadDialogView();
                    } else {
                        String num = ValidateCodeForChageNewPhoneActivity.mCountDown + "";
                        Toast.makeText(NewPhoneActivity.this, String.format(getResources().getString(R.string.validate_code_1, num)), Toast.LENGTH_SHORT).show();
                    }
                }else{
                    // This branch shows a prompt when either field is empty.
                    Toast.makeText(NewPhoneActivity.this,getString( R.string.current_phone_txt2),Toast.LENGTH_SHORT).show();
                }

            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker's reply is recognised by a resultCode of 999, and only then is data read.
        if (resultCode == 999) {
            String name = data.getStringExtra("name");
            String code = data.getStringExtra("code");
            String mobilPrefix = data.getStringExtra("mobilPrefix");
            String mcontinent = data.getStringExtra("continent");
            // Only the dial prefix is used, and it is shown with a leading "+" that confirm strips
            // off again. Changing it does not re-run the watcher, which listens to the phone field
            // only.
            vTvCountryCode.setText("+" + mobilPrefix);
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
            // Confirm is enabled or disabled by swapping both its look and its click listener, so
            // a greyed-out button ignores taps entirely.
            if(InputChecker.isNotEmpty(vTvCountryCode,vEdPhone)){
                vRelaConfirm.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_4dp_t4_btn));
                vTvConfirm.setTextColor(getResources().getColor(R.color.T1));
                vRelaConfirm.setOnClickListener(NewPhoneActivity.this);
            }else {
                vRelaConfirm.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_4dp_b3));
                vTvConfirm.setTextColor(getResources().getColor(R.color.T3));
                vRelaConfirm.setOnClickListener(null);
            }
        }
    }

}
