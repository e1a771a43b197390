/*
 * First step of resetting the password: the user confirms the phone number on their account, and
 * the screen asks the server to send a verification code to it. On success it opens
 * ValidateCodeForResetPWDActivity with the phone and country code. Two text watchers run on the
 * phone field: one from PhoneNumberTextWatcher, and one that makes the confirm row clickable only
 * while both the country code and phone fields are filled. The country code can be changed by
 * picking from GeoCountryListActivity, and sending is gated on a static countdown held by
 * ValidateCodeForResetPWDActivity.
 */
package cn.lorvedex.ui.activity.me.securitycenter;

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
import cn.lorvedex.db.User;
import cn.lorvedex.net2.ApiCallback;
import cn.lorvedex.net2.ApiClient;
import cn.lorvedex.ui.BaseActivity;
import cn.lorvedex.ui.activity.common.GeoCountryListActivity;
import cn.lorvedex.ui.widget.LoadDialogView;
import cn.lorvedex.ui.widget.PhoneNumberTextWatcher;
import cn.lorvedex.util.ActivityStack;
import cn.lorvedex.util.InputChecker;
import cn.lorvedex.util.UserSession;

import retrofit2.Response;

/**
 * 重置密码-获取验证码页面
 */
public class GetValidateCodeByResetPWDActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.rela_confirm)
    RelativeLayout vRelaConfirm;
    @BindView(R.id.tv_confirm)
    TextView vTvConfirm;
    @BindView(R.id.ed_phone)
    EditText vEdPhone;
    @BindView(R.id.tv_country_code)
    TextView vTvCountryCode;

    LoadDialogView mLoadDialogView;
    /**
     * Read once in init; the confirm handler compares the entered number with this user's
     * telephone.
     */
    User mUser;
    /**
     * Entered phone with spaces removed, set on each confirm click and read again by the send
     * callback to pass to the next screen.
     */
    private String mPhone;
    /**
     * Country prefix without the leading "+", so "+44" becomes "44"; it is set before the request
     * and forwarded along with the phone.
     */
    private String mCountryCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_validate_code_by_reset_pwd);

        // The contains check keeps the same instance from appearing twice in ActivityStack.
        if (!ActivityStack.activities.contains(this)) {
            ActivityStack.push(this);
        }
        init();
    }

    private void init() {
        mUser = UserSession.getCurrentUser();
        ButterKnife.bind(this);
        mLoadDialogView = new LoadDialogView(this);

        //输入框变化监听
        vEdPhone.addTextChangedListener(new PhoneNumberTextWatcher(vEdPhone));
        // Added after the formatting watcher, so for each edit it is notified after that one.
        vEdPhone.addTextChangedListener(new EditChangedListener());

        //设置字体
        Typeface fontFace = Typeface.createFromAsset(getAssets(), "fonts/DIN-Bold.otf");
        vEdPhone.setTypeface(fontFace);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_break:
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                // 得到InputMethodManager的实例
                inputMethodManager.showSoftInput(v, InputMethodManager.SHOW_FORCED);
                inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                // 隐藏软件盘

                onBackPressed();
                break;
            case R.id.rela_confirm:
                // Spaces are stripped before comparing and sending, so "123 4567 8901" is checked
                // as "12345678901".
                mPhone = vEdPhone.getText().toString().replace(" ", "");
                // Both fields must be non-empty and the digits must equal the account's telephone
                // exactly; any mismatch shows current_phone_txt2 and sends nothing.
                if (InputChecker.isNotEmpty(vTvCountryCode, vEdPhone) && mUser.getTelephone().equals(mPhone)){
                    //获取验证码，判断剩余倒计时是否为60，为60才可发送验证码
                    if (ValidateCodeForResetPWDActivity.mCountDown == 60) {
                        //发送验证码
                        mCountryCode = vTvCountryCode.getText().toString().replace("+","");
                        // mPhone and mCountryCode are set before queuing because the success
                        // callback reads them back to build the next screen's intent. With
                        // mCountDown at any value other than 60, such as 42, the branch below
                        // shows validate_code_1 formatted with "42" instead of sending.
                        addCall(ApiClient.getService().sendVerificationCode(mCountryCode, mPhone, 0))
                                .enqueue(baseResponseBaseCallback);
                        // The loading dialog is dismissed in both callback paths, success or
                        // failure.
                        mLoadDialogView.ShowLoadDialogView();
                    } else {
                        //时间没到
                        Toast.makeText(this, String.format(getResources().getString(R.string.validate_code_1, ValidateCodeForResetPWDActivity.mCountDown+""))
                                , Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(this, getString(R.string.current_phone_txt2), Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_country_code://跳转国家区号页面
                Intent intent = new Intent(this, GeoCountryListActivity.class);
                intent.putExtra("Actitity", "LoginsActivity");
                // Opened for a result with request code 999; onActivityResult below acts only when
                // the returned result code is also 999.
                startActivityForResult(intent, 999);
                break;
        }
    }

    /**
     * 发送验证码回调
     */
    private ApiCallback<BaseResponse> baseResponseBaseCallback = new ApiCallback<BaseResponse>(this) {

        @Override
        public void onSuccess(BaseResponse response) {
            // Dismissed first, so the dialog closes whether the server accepted the request or
            // returned an error code.
            mLoadDialogView.DismissLoadDialogView();
            //端对端通信失败处理
            if (response.getCode() == 0) {
                // Only response code 0 moves on; the next screen receives the phone as "phone" and
                // the prefix without "+" as "CountryCode".
                Intent intent = new Intent(GetValidateCodeByResetPWDActivity.this, ValidateCodeForResetPWDActivity.class);
                intent.putExtra("phone", mPhone);
                intent.putExtra("CountryCode", mCountryCode);
                startActivity(intent);
            } else {
                // Any nonzero code leaves the user on this screen with the server's message.
                Toast.makeText(GetValidateCodeByResetPWDActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onFailure(Response<BaseResponse> call, Throwable t) {
            // On failure this callback only closes the dialog, and the user stays on this screen.
            mLoadDialogView.DismissLoadDialogView();
        }
    };

    /**
     * 处理选择的国家区号
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only result code 999 is handled; any other result, such as a cancelled pick, leaves the
        // shown prefix unchanged.
        if (resultCode == 999) {

            String name = data.getStringExtra("name");
            String code = data.getStringExtra("code");
            // The prefix is read under the key "mobilPrefix" and shown with a leading "+", so "44"
            // becomes "+44"; the confirm handler strips the "+" again.
            String mobilePrefix = data.getStringExtra("mobilPrefix");
            String continent = data.getStringExtra("continent");

            //展示在vTvCountryCode
            vTvCountryCode.setText("+" + mobilePrefix);
        }
    }

    /**
     * 输入框监听
     */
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
            // When both views are non-empty, the confirm row gets the active drawable, T1 text
            // color and this activity as its click listener. Otherwise it gets the inactive look
            // and a null listener, so taps do nothing.
            if (InputChecker.isNotEmpty(vTvCountryCode, vEdPhone)) {
                vRelaConfirm.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_4dp_t4_btn));
                vTvConfirm.setTextColor(getResources().getColor(R.color.T1));
                vRelaConfirm.setOnClickListener(GetValidateCodeByResetPWDActivity.this);
            } else{
                vRelaConfirm.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_4dp_b3));
                vTvConfirm.setTextColor(getResources().getColor(R.color.T3));
                vRelaConfirm.setOnClickListener(null);
            }
        }
    }

}
