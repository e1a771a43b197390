/*
 * Final step of the password reset. It receives the phone, country code and auth code verified on
 * earlier screens and lets the user type a new password of at least 6 characters. The password is
 * encoded with PasswordEncoder and sent with resetPwd. On a response code of 0, this screen and
 * both earlier reset screens are finished. An eye button toggles the field between masked and
 * visible text.
 */
package cn.lorvedex.ui.activity.me.securitycenter;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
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
import cn.lorvedex.util.PasswordEncoder;
import cn.lorvedex.ui.BaseActivity;
import cn.lorvedex.ui.widget.LoadDialogView;

import retrofit2.Response;

public class ResetPWDActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.ib_eye)
    ImageButton vIbEye;
    @BindView(R.id.ed_psd)
    EditText vEdPsd;
    @BindView(R.id.rela_confirm)
    RelativeLayout vRelaConfirm;
    @BindView(R.id.tv_confirm)
    TextView vTvConfirm;

    /**
     * These are read from the extras "phone", "CountryCode" and "AuthCode" and sent unchanged with
     * resetPwd.
     */
    private String mPhone;
    private String mCountryCode;
    private String mAuthCode;
    private LoadDialogView mLoadDialogView;

    private ApiCallback<BaseResponse> baseResponseBaseCallback = new ApiCallback<BaseResponse>(this) {
        @Override
        public void onSuccess(BaseResponse baseResponse) {
            mLoadDialogView.DismissLoadDialogView();
            if (baseResponse.getCode() == 0) {
                // The two earlier screens of the reset flow are closed through ActivityStack, so
                // that finish() below does not return to them.
                ActivityStack.finishActivity(GetValidateCodeByResetPWDActivity.class);
                ActivityStack.finishActivity(ValidateCodeForResetPWDActivity.class);
                // The server's message is shown on success as well as on failure.
                Toast.makeText(ResetPWDActivity.this,baseResponse.getMsg(),Toast.LENGTH_SHORT).show();
                finish();
            } else {
                Toast.makeText(ResetPWDActivity.this,baseResponse.getMsg(),Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onFailure(Response<BaseResponse> call, Throwable t) {
            // A transport failure only closes the dialog, and the user stays on this screen.
            mLoadDialogView.DismissLoadDialogView();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_pwd);
        init();
    }

    private void init() {
        // Binding comes first, because the watcher below is attached to the bound password field.
        ButterKnife.bind(this);
        mLoadDialogView=new LoadDialogView(this);
        mPhone =getIntent().getStringExtra("phone");
        mCountryCode=getIntent().getStringExtra("CountryCode");
        mAuthCode =getIntent().getStringExtra("AuthCode");
        vEdPsd.addTextChangedListener(new EditChangedListener());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_break: {
                // The soft keyboard is hidden using this view's window token before leaving, so it
                // does not stay open over the previous screen.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(v, InputMethodManager.SHOW_FORCED);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                onBackPressed();
            }
            break;
            case R.id.ib_eye: {
                // Hidden is text class plus the masked password variation; shown is the
                // visible-password variation. Any other input type, including the layout's initial
                // one, counts as hidden, so the first tap reveals the text.
                if (vEdPsd.getInputType() != InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) {
                    vIbEye.setBackgroundDrawable(getResources().getDrawable(R.mipmap.login_icon_hide_sle));
                    vEdPsd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    vIbEye.setBackgroundDrawable(getResources().getDrawable(R.mipmap.login_icon_hide_nor));
                    vEdPsd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
            }
            break;
            case R.id.rela_confirm: {
                // This is the same 6-character minimum the watcher uses, checked again because the
                // listener could be attached when the click arrives.
                if (vEdPsd.length()>=6) {
                    mLoadDialogView.ShowLoadDialogView();
                    String password=vEdPsd.getText().toString();
                    // Only the encoded form is sent, and the typed text goes no further than this
                    // method.
                    String encodedPassword= PasswordEncoder.encode(password);
                    addCall(ApiClient.getService().resetPwd(mCountryCode,mPhone,mAuthCode , encodedPassword)).enqueue(baseResponseBaseCallback);
                }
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
            // The length is counted in characters, so "abc123" (6) enables confirm and "abc12" (5)
            // disables it and detaches the click listener.
            if (vEdPsd.length() >= 6) {
                vRelaConfirm.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_4dp_t4_btn));
                vTvConfirm.setTextColor(getResources().getColor(R.color.T1));
                vRelaConfirm.setOnClickListener(ResetPWDActivity.this);
            } else {
                vRelaConfirm.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_4dp_b3));
                vTvConfirm.setTextColor(getResources().getColor(R.color.T3));
                vRelaConfirm.setOnClickListener(null);
            }

        }
    }



}
