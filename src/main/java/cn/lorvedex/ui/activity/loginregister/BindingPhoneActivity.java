/*
 * First step of phone binding: takes a country code and a phone number, asks the server to send a
 * verification code, and on success opens BingdingPhoneValidateCodeActivity. The "Tpye" and "Str"
 * extras this screen receives are forwarded unchanged with the phone and country code. Sending is
 * blocked while the static countdown in BingdingPhoneValidateCodeActivity is running, so the two
 * screens share that value. The screen registers itself in ActivityStack, so a later
 * ActivityStack.finishAll from the validation screen closes it too.
 */
package cn.lorvedex.ui.activity.loginregister;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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
import cn.lorvedex.util.InputChecker;
import cn.lorvedex.ui.BaseActivity;
import cn.lorvedex.ui.activity.common.GeoCountryListActivity;
import cn.lorvedex.ui.widget.LoadDialogView;
import cn.lorvedex.ui.widget.PhoneNumberTextWatcher;

import retrofit2.Response;

/**
 * 绑定手机号
 */
public class BindingPhoneActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.ib_break)
    ImageButton vIbBreak;
    @BindView(R.id.tv_country_code)
    TextView vTvCountryCode;
    @BindView(R.id.ed_phone)
    EditText vEdPhone;
    @BindView(R.id.btn_next)
    Button vBtnNext;
    /**
     * Flow type from the "Tpye" extra, defaulting to 0; it is only passed on, and the next screen
     * acts on the values 1 and 2.
     */
    int mTpye;
    /**
     * Passed on as is; the next screen parses it as JSON to read openid and access_token.
     */
    String mStr;
    LoadDialogView mLoadDialogView;
    /**
     * Set just before the send request and read again in the success callback, so the next screen
     * gets exactly the values that were sent.
     */
    private String mPhone,mCountryCode;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_binding_phone);
        // The contains check keeps the same instance from being added to the list twice.
        if(!ActivityStack.activityList.contains(this)) {
            ActivityStack.addActivity(this);
        }
        // Binding must come before init, which uses the bound views.
        ButterKnife.bind(this);
        init();
    }

    private void init(){
        mTpye = getIntent().getIntExtra("Tpye",0);
        mStr = getIntent().getStringExtra("Str");
        mLoadDialogView = new LoadDialogView(this);
        vIbBreak.setOnClickListener(this);
        vBtnNext.setOnClickListener(this);
        // Two watchers are attached: one formats the typed number, and the other restyles the next
        // button after each edit.
        vEdPhone.addTextChangedListener(new PhoneNumberTextWatcher(vEdPhone));
        vEdPhone.addTextChangedListener(new EditChangedListener());
        Typeface face=Typeface.createFromAsset(getAssets(), "fonts/DIN-Bold.otf");
        vEdPhone.setTypeface(face);
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()){
            case R.id.ib_break:
                finish();
                break;
            case R.id.tv_country_code:
                // Request code 999; the reply is recognised in onActivityResult by result code
                // 999.
                intent = new Intent(BindingPhoneActivity.this, GeoCountryListActivity.class);
                intent.putExtra("Actitity","LoginsActivity");
                startActivityForResult(intent, 999);
                break;
            case R.id.btn_next:
                // Both the country code text and the phone field must be non-empty, or the click
                // does nothing.
                if(InputChecker.isNotEmpty(vTvCountryCode,vEdPhone)){
                    // The value is 60 when no countdown is running. If the validation timer has 42
                    // s left, it is 42, so no request is sent and a toast shows the remaining
                    // seconds.
                    if(BingdingPhoneValidateCodeActivity.mCountDown == 60) {
                        // Spaces are removed from the phone number and "+" from the code, e.g.
                        // "+44" becomes "44".
                        mPhone = vEdPhone.getText().toString().replace(" ","");
                        mCountryCode = vTvCountryCode.getText().toString().replace("+","");
                        addCall(ApiClient.getService().sendVerificationCode(mCountryCode, mPhone, 0)).enqueue(baseResponseBaseCallback);
                        // The loading dialog is shown after the call is queued. Both callbacks
                        // dismiss it.
                        mLoadDialogView.ShowLoadDialogView();
                    }else{
                        String tv_msg = String.format(getResources().getString(R.string.validate_code_1,""+BingdingPhoneValidateCodeActivity.mCountDown));
                        Toast.makeText(BindingPhoneActivity.this,tv_msg,Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, not the request code. Only the prefix is shown, e.g.
        // "44" becomes "+44".
        if(resultCode==999){
            String name=data.getStringExtra("name");
            String code=data.getStringExtra("code");
            String mobilPrefix=data.getStringExtra("mobilPrefix");
            String Continent=data.getStringExtra("continent");
            vTvCountryCode.setText("+"+mobilPrefix);
        }
    }


    //手机号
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
            // Only the look of the button changes here. The button stays clickable, and onClick
            // checks the fields again.
            if (InputChecker.isNotEmpty(vTvCountryCode,vEdPhone)) {
                vBtnNext.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_4dp_t4_btn));
                vBtnNext.setTextColor(getResources().getColor(R.color.T1));
            } else {
                vBtnNext.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_4dp_b3));
                vBtnNext.setTextColor(getResources().getColor(R.color.T3));
            }
        }
    }

    /**
     * On code 0 this opens the validation screen. The extra keys match those read in
     * BingdingPhoneValidateCodeActivity.init. Any other code shows the server's message.
     */
    private ApiCallback<BaseResponse> baseResponseBaseCallback = new ApiCallback<BaseResponse>(BindingPhoneActivity.this) {
        @Override
        public void onSuccess(BaseResponse result) {
            mLoadDialogView.DismissLoadDialogView();
            if(result.getCode() == 0){
                Intent intent = new Intent(BindingPhoneActivity.this, BingdingPhoneValidateCodeActivity.class);
                intent.putExtra("phone", mPhone);
                intent.putExtra("Str", mStr);
                intent.putExtra("Tpye", mTpye);
                intent.putExtra("CountryCode",mCountryCode);
                startActivity(intent);
            }else{
                Toast.makeText(BindingPhoneActivity.this,result.getMsg(),Toast.LENGTH_SHORT).show();
            }

        }

        @Override
        public void onFailure(Response<BaseResponse> call, Throwable t) {
            // A failed request only hides the dialog, so the user can press next again.
            mLoadDialogView.DismissLoadDialogView();
        }
    };
}
