/*
 * Collects a country code and phone number, asks the server to send a verification code, and on
 * success opens the matching code-entry screen. The "Tpye" intent extra picks both the code type
 * requested and the next screen: "RegisterActivity" leads to ValidateCodeActivity and
 * "LoginsActivity" to LoginVaildateActivity. onClick strips the inputs into mPhone and
 * mCountryCode before queuing the request, and the shared callback reads those same fields to
 * build the next intent. A text watcher restyles the next button as the inputs fill, and the
 * country picker's result rewrites the shown code.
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
 * 验证手机号，发送验证码
 */

public class CreatAccountActivity extends BaseActivity implements View.OnClickListener {
    //返回按钮
    @BindView(R.id.ib_break)
    ImageButton vIbBreak;
    //下一步
    @BindView(R.id.btn_next)
    Button vBtnNext;
    //手机号
    @BindView(R.id.ed_phone)
    EditText vEdPhone;
    //国家码
    @BindView(R.id.tv_country_code)
    TextView vTvCountryCode;
    //来源页面类型
    String mTpye;
    //手机号
    private String mPhone;
    //国家码
    private String mCountryCode;
    /**
     * Created in init and shown just before a request is queued; both callback paths dismiss it
     * again.
     */
    LoadDialogView mLoadDialogView;//控件加载框

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_creat_account);
        // Guarded so this instance is added to the shared activity stack only once.
        if (!ActivityStack.activities.contains(this)) {
            ActivityStack.push(this);
        }
        // Binding has to come before init, which registers listeners on the bound views; in the
        // other order those fields would still be null.
        ButterKnife.bind(this);//运用ButterKnife注解用法绑定控件
        init();
    }

    private void init() {
        //来源页面类型
        mTpye = getIntent().getStringExtra("Tpye");
        mLoadDialogView = new LoadDialogView(this);//初始化

        vIbBreak.setOnClickListener(this);  //返回
        vBtnNext.setOnClickListener(this);  //下一步
        // The formatting watcher is added before the styling watcher; whatever spacing ends up in
        // the field, onClick removes the spaces before sending.
        vEdPhone.addTextChangedListener(new PhoneNumberTextWatcher(vEdPhone));
        vEdPhone.addTextChangedListener(new EditChangedListener());

        //设置字体样式
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/DIN-Bold.otf");
        vEdPhone.setTypeface(typeface);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_break://返回
                finish();
                break;
            case R.id.tv_country_code://国家码
                Intent intent2 = new Intent(CreatAccountActivity.this, GeoCountryListActivity.class);
                intent2.putExtra("Actitity", "LoginsActivity");
                startActivityForResult(intent2, 999);
                break;
            case R.id.btn_next://下一步
                // Both the country code label and the phone field must be non-empty, the same test
                // the watcher uses to style the button.
                if (InputChecker.isNotEmpty(vTvCountryCode, vEdPhone)) {
                    //是否在倒记时
                    if (ValidateCodeActivity.mCountDown == 60) {
                        // For example, "+1" and "555 0100" become "1" and "5550100"; these
                        // stripped values are what the callback forwards to the next screen.
                        mPhone = vEdPhone.getText().toString().replace(" ", "");
                        mCountryCode = vTvCountryCode.getText().toString().replace("+", "");
                        if (mTpye.equals("RegisterActivity")) {
                            addCall(ApiClient.getService().sendVerificationCode(mCountryCode, mPhone, 1)).enqueue(baseResponseBaseCallback);//发送验证码 type 0 登陆验证码 1 注册验证码
                        } else if (mTpye.equals("LoginsActivity")) {
                            addCall(ApiClient.getService().sendVerificationCode(mCountryCode, mPhone, 0)).enqueue(baseResponseBaseCallback);//发送验证码 type 0 登陆验证码 1 注册验证码
                        }
                        mLoadDialogView.ShowLoadDialogView();
                    } else {
                        String string = ValidateCodeActivity.mCountDown + "";
                        Toast.makeText(this, String.format(getResources().getString(R.string.validate_code_1, string)), Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }
    }

    /**
     * A response code of 0 opens the next screen with the "phone" and "CountryCode" extras; any
     * other code shows the server message and stays here, and a failed call only hides the dialog
     * so the user can retry.
     */
    private ApiCallback<BaseResponse> baseResponseBaseCallback = new ApiCallback<BaseResponse>(this) {
        @Override
        public void onSuccess(BaseResponse baseResponse) {
            mLoadDialogView.DismissLoadDialogView();
            if (baseResponse.getCode() == 0) {
                if (mTpye.equals("RegisterActivity")) {
                    Intent intent = new Intent(CreatAccountActivity.this, ValidateCodeActivity.class);
                    intent.putExtra("phone", mPhone);
                    intent.putExtra("CountryCode", mCountryCode);
                    startActivity(intent);
                } else if (mTpye.equals("LoginsActivity")) {
                    Intent intent = new Intent(CreatAccountActivity.this, LoginVaildateActivity.class);
                    intent.putExtra("phone", mPhone);
                    intent.putExtra("CountryCode", mCountryCode);
                    startActivity(intent);
                }
            } else {
                Toast.makeText(CreatAccountActivity.this, baseResponse.getMsg(), Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onFailure(Response<BaseResponse> call, Throwable t) {
            mLoadDialogView.DismissLoadDialogView();
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //根据返回的结果码来区别
        switch (resultCode) {
            // Branches on the result code, not the request code; of the four extras only
            // mobilPrefix is used, shown with a leading plus that onClick strips again.
            case 999:
                String nationName = data.getStringExtra("name");//name
                String countryISOCode = data.getStringExtra("code");//code
                String countryCode = data.getStringExtra("mobilPrefix");//mobilPrefix
                String continent = data.getStringExtra("continent");//continent
                vTvCountryCode.setText("+" + countryCode);
                break;
            default:
                break;
        }
    }

    class EditChangedListener implements TextWatcher {
        private CharSequence temp;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
            temp = s;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
        }

        /**
         * Runs after every edit of the phone field and only changes the look of the next button;
         * clicks are not disabled, which is why onClick repeats the emptiness check.
         */
        @Override
        public void afterTextChanged(Editable s) {
            if (InputChecker.isNotEmpty(vTvCountryCode, vEdPhone)) {
                vBtnNext.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_4dp_t4_btn));
                vBtnNext.setTextColor(getResources().getColor(R.color.T1));
            } else {
                vBtnNext.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_4dp_b3));
                vBtnNext.setTextColor(getResources().getColor(R.color.T3));
            }
        }
    }
}
