/*
 * Confirms that the phone number the signed-in user types matches the number on their account
 * before a change-of-phone step starts. Each edit of the phone field runs EditChangedListener,
 * which enables the confirm button only while both the country-code and phone fields are filled. A
 * confirm click checks the typed number against the stored user and asks the server to send a
 * verification code. On a zero response code it opens ValidateCodeForChagePhoneActivity with the
 * phone and country code. The country code is picked in GeoCountryListActivity and written back in
 * onActivityResult.
 */
package cn.lorvedex.ui.activity.me.securitycenter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lorvedex.R;
import cn.lorvedex.bean.BaseResponse;
import cn.lorvedex.net2.ApiClient;
import cn.lorvedex.net2.ApiCallback;
import cn.lorvedex.db.User;
import cn.lorvedex.util.ActivityStack;
import cn.lorvedex.util.InputChecker;
import cn.lorvedex.util.UserSession;
import cn.lorvedex.ui.BaseActivity;
import cn.lorvedex.ui.activity.common.GeoCountryListActivity;
import cn.lorvedex.ui.widget.LoadDialogView;
import cn.lorvedex.ui.widget.PhoneNumberTextWatcher;

import retrofit2.Response;

public class ValidateCurrentPhoneActivity extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.rela_confirm)
    RelativeLayout vRelaConfirm;
    @BindView(R.id.tv_confirm)
    TextView vTvConfirm;
    @BindView(R.id.ed_phone)
    EditText vEdPhone;
    @BindView(R.id.tv_country_code)
    TextView vTvCountryCode;
    /**
     * Signed-in user loaded in init; its telephone is the number the typed phone must equal.
     */
    User mUser;
    /**
     * Phone with spaces removed, set at each confirm click and passed on as the "phone" extra.
     */
    private String mPhone;
    /**
     * Country code without its leading "+", so "+44" becomes "44"; it is sent with the code
     * request and passed on as the "CountryCode" extra.
     */
    private String mCountryCode;
    LoadDialogView mLoadDialogView;

    /**
     * Handles the verification-code request, and each outcome first dismisses the loading dialog
     * shown by the confirm click. A response code of 0 opens the code-entry screen; any other code
     * shows the server message as a toast.
     */
    private ApiCallback<BaseResponse> baseResponseBaseCallback = new ApiCallback<BaseResponse>(this) {
        @Override
        public void onSuccess(BaseResponse response) {
            mLoadDialogView.DismissLoadDialogView();
            if (response.getCode() == 0){
                Intent intent = new Intent(ValidateCurrentPhoneActivity.this,ValidateCodeForChagePhoneActivity.class);
                intent.putExtra("phone",mPhone);
                intent.putExtra("CountryCode",mCountryCode);
                startActivity(intent);
            }else{
                Toast.makeText(ValidateCurrentPhoneActivity.this,response.getMsg(),Toast.LENGTH_SHORT).show();
            }
        }
        @Override
        public void onFailure(Response<BaseResponse> call, Throwable e) {
            mLoadDialogView.DismissLoadDialogView();
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_validate_current_phone);
        /** 添加到 ActivityStack*/
        if (!ActivityStack.activities.contains(this)) {
            ActivityStack.push(this);
        }
        init();

    }

    private void init(){
        mUser = UserSession.getCurrentUser();
        // Must run before the watchers and typeface below, because those use the bound view
        // fields.
        ButterKnife.bind(this);
        mLoadDialogView = new LoadDialogView(this);
        vEdPhone.addTextChangedListener(new PhoneNumberTextWatcher(vEdPhone));
        // Both watchers run on every edit; this second one switches the confirm button on or off.
        vEdPhone.addTextChangedListener(new EditChangedListener());
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/DIN-Bold.otf");
        vEdPhone.setTypeface(typeface);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.ib_break:
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
                // 隐藏软键盘
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                onBackPressed();
                break;
            case R.id.tv_country_code:
                Intent intent = new Intent(this, GeoCountryListActivity.class);
                intent.putExtra("Actitity", "LoginsActivity");
                // Request code 999; the chosen country comes back through onActivityResult.
                startActivityForResult(intent, 999);
                break;
            case R.id.rela_confirm:
                // Spaces are removed because the field's text may contain them, and both the
                // comparison and the request use the bare digits.
                mPhone = vEdPhone.getText().toString().replace(" ","");
                // Both fields must be non-empty and the bare phone must equal the account number
                // exactly; a single toast covers every other case.
                if (InputChecker.isNotEmpty(vTvCountryCode,vEdPhone) && mUser.getTelephone().equals(mPhone)){
                    // A new code is requested only when the code screen's shared countdown reads
                    // 60. Any other value, such as 42, is shown through validate_code_1 instead.
                    if (ValidateCodeForChagePhoneActivity.mCountDown == 60) {
                        mCountryCode = vTvCountryCode.getText().toString().replace("+","");
                        addCall(ApiClient.getService().sendVerificationCode(mCountryCode, mPhone,0)).enqueue(baseResponseBaseCallback);
                        // The callback dismisses this dialog on both success and failure.
                        mLoadDialogView.ShowLoadDialogView();
                    }else {
                        String mCount = ValidateCodeForChagePhoneActivity.mCountDown + "";
                        Toast.makeText(this, String.format(getResources().getString(R.string.validate_code_1,mCount)), Toast.LENGTH_SHORT).show();
                    }
                }else {
                    Toast.makeText(this,getString(R.string.current_phone_txt2),Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on result code 999. Only the mobilPrefix extra is then shown, with a "+" in
        // front that the confirm click strips again.
        if (resultCode == 999) {
            String name = data.getStringExtra("name");
            String code = data.getStringExtra("code");
            String mobilePrefix = data.getStringExtra("mobilPrefix");
            String continent = data.getStringExtra("continent");
            vTvCountryCode.setText("+" + mobilePrefix);
        }
    }

    /**
     * 输入监听
     */
    class EditChangedListener implements TextWatcher {
        private CharSequence temp;

        public EditChangedListener() {

        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            temp = charSequence;
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Runs after every edit of the phone field. With both fields filled, the button gets
            // the active drawable, the active colour and this activity as its click listener.
            // Otherwise the listener is removed, so clicks do nothing.
            if ((InputChecker.isNotEmpty(vTvCountryCode, vEdPhone))) {
                vRelaConfirm.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_4dp_t4_btn));
                vTvConfirm.setTextColor(getResources().getColor(R.color.T1));
                vRelaConfirm.setOnClickListener(ValidateCurrentPhoneActivity.this);
            } else {
                vRelaConfirm.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_4dp_b3));
                vTvConfirm.setTextColor(getResources().getColor(R.color.T3));
                vRelaConfirm.setOnClickListener(null);
            }
        }
    }
}
