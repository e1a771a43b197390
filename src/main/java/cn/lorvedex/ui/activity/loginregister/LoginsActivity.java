/*
 * Phone-and-password login screen. Two text watchers keep the login button's look and the
 * mLenghtBl flag in step with the phone and password fields. A login tap is acted on only while
 * that flag is set: it strips the spaces and the plus sign, encodes the password and sends the
 * login request. A successful login saves a User row with the returned id and token, then a second
 * request fetches the profile and updates that row before MainActivity opens. The profile callback
 * reads mRegistBase, which the login callback sets, so the two requests must run in that order.
 */
package cn.lorvedex.ui.activity.loginregister;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lorvedex.R;
import cn.lorvedex.TouApplication;
import cn.lorvedex.bean.BaseResponse;
import cn.lorvedex.bean.registandlogin.RegistBase;
import cn.lorvedex.net2.ApiClient;
import cn.lorvedex.net2.ApiCallback;
import cn.lorvedex.db.User;
import cn.lorvedex.util.ActivityStack;
import cn.lorvedex.util.PasswordEncoder;
import cn.lorvedex.ui.BaseActivity;
import cn.lorvedex.ui.MainActivity;
import cn.lorvedex.ui.activity.common.GeoCountryListActivity;
import cn.lorvedex.ui.widget.LoadDialogView;
import cn.lorvedex.ui.widget.PhoneNumberTextWatcher;

import retrofit2.Response;

public class LoginsActivity extends BaseActivity implements View.OnClickListener {

    final static String TAG = LoginsActivity.class.getSimpleName();
    @BindView(R.id.ib_break)
    ImageButton vIbBreak;
    @BindView(R.id.btn_login)
    Button vBtnLogin;
    @BindView(R.id.tv_forgetpwd)
    TextView vTvForgetpwd;
    @BindView(R.id.tv_country_code)
    TextView vTvCountryCode;
    @BindView(R.id.ed_phone)
    EditText vEdPhone;
    @BindView(R.id.ed_psd)
    EditText vEdPsd;
    @BindView(R.id.ib_eye)
    ImageButton vIbEye;
    @BindView(R.id.tv_login_vaildate)
    TextView vTvLoginVaildate;
    /**
     * Phone number and country code of the latest login attempt, with formatting spaces and the
     * plus sign removed.
     */
    private String mPhone;
    private String mCountryCode;

    /**
     * True only while the phone field is non-empty and the password has at least six characters;
     * EditChangedListener sets it, and the login tap checks it before any request is sent.
     */
    private boolean mLenghtBl = false;
    LoadDialogView mLoadDialogView;
    /**
     * Login result kept so baseUserCallback can copy its id and token onto the fetched profile.
     */
    RegistBase mRegistBase;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logins);
        // Registers this activity in the shared stack at most once.
        if (!ActivityStack.activityList.contains(this)) {
            ActivityStack.addActivity(this);
        }
        // Views must be bound before init touches them, or every view field is still null there.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        mLoadDialogView = new LoadDialogView(this);
        vTvForgetpwd.setOnClickListener(this);
        vBtnLogin.setOnClickListener(this);
        vIbBreak.setOnClickListener(this);
        vIbEye.setOnClickListener(this);
        vTvLoginVaildate.setOnClickListener(this);

        Typeface fromAsset = Typeface.createFromAsset(getAssets(), "fonts/DIN-Bold.otf");
        vTvCountryCode.setTypeface(fromAsset);
        vEdPhone.setTypeface(fromAsset);

        // Both fields share the same check, so an edit in either one re-evaluates the button; the
        // phone field also gets a formatting watcher, and the login tap removes its spaces again
        // before sending.
        vEdPhone.addTextChangedListener(new EditChangedListener());
        vEdPsd.addTextChangedListener(new EditChangedListener());
        vEdPhone.addTextChangedListener(new PhoneNumberTextWatcher(vEdPhone));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_break://返回
                // Hides the soft keyboard for this view's window before leaving the screen.
                InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(view, InputMethodManager.SHOW_FORCED);
                inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                onBackPressed();
                break;
            case R.id.tv_forgetpwd://忘记密码
                startActivity(new Intent(LoginsActivity.this, ForgetPwdActivity.class));
                break;
            case R.id.tv_country_code://国家码
                Intent intent = new Intent(LoginsActivity.this, GeoCountryListActivity.class);
                intent.putExtra("Actitity", "LoginsActivity");
                // The picked country comes back through onActivityResult, where it is matched by
                // result code 999.
                startActivityForResult(intent, 999);
                break;
            case R.id.ib_eye://眼睛
                // Any input type other than the visible-password one counts as hidden, so one tap
                // shows the text and the next tap masks it again.
                if (vEdPsd.getInputType() != InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) {
                    vIbEye.setBackgroundDrawable(getResources().getDrawable(R.mipmap.login_icon_hide_sle));
                    vEdPsd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);//设置当前的TextView可见
                } else {
                    vIbEye.setBackgroundDrawable(getResources().getDrawable(R.mipmap.login_icon_hide_nor));
                    vEdPsd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);//设置当前的TextView不可见
                }
                break;
            case R.id.btn_login://登录
                // Taps are ignored until both fields pass the length check in EditChangedListener.
                if (mLenghtBl) {
                    mLoadDialogView.ShowLoadDialogView();
                    // For example "138 0013 8000" becomes "13800138000" and "+86" becomes "86".
                    mPhone = vEdPhone.getText().toString().replace(" ", "");
                    mCountryCode = vTvCountryCode.getText().toString().replace("+", "");
                    String encodedPassword = PasswordEncoder.encode(vEdPsd.getText().toString());
                    addCall(ApiClient.getService().loginByPassword(mCountryCode, mPhone, encodedPassword)).enqueue(baseResponseBaseCallback);
                }
                break;
            case R.id.tv_login_vaildate://验证码登录
                Intent intent2 = new Intent(LoginsActivity.this, CreatAccountActivity.class);
                intent2.putExtra("Tpye", "LoginsActivity");
                startActivity(intent2);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the dialing prefix is displayed, with a plus sign in front: mobilPrefix "86" shows
        // as "+86", and the login tap strips it back to "86".
        if (resultCode == 999) {
            String country = data.getStringExtra("name");//国家名称
            String code = data.getStringExtra("code");//国家简写
            String mobilPrefix = data.getStringExtra("mobilPrefix");//国家码
            String continent = data.getStringExtra("continent");//国家大部洲
            vTvCountryCode.setText("+" + mobilPrefix);
        }
    }

    /**
     * Re-checks both fields after every edit, switches the login button between its disabled and
     * enabled style, and updates mLenghtBl to match.
     */
    class EditChangedListener implements TextWatcher {
        private CharSequence temp;

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            temp = s;
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Uses the current lengths of both fields, not only the edited one. For example, phone
            // "1" with password "12345" stays disabled, and one more password character enables
            // login.
            if (vEdPhone.length() == 0 || vEdPsd.length() < 6) {
                vBtnLogin.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_4dp_b3));
                vBtnLogin.setTextColor(getResources().getColor(R.color.T3));
                mLenghtBl = false;
            } else {
                vBtnLogin.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_4dp_t4_btn));
                vBtnLogin.setTextColor(getResources().getColor(R.color.T1));
                mLenghtBl = true;
            }
        }
    }

    /**
     * 手机账号登录
     * 成功
     */
    private ApiCallback<BaseResponse<RegistBase>> baseResponseBaseCallback = new ApiCallback<BaseResponse<RegistBase>>(LoginsActivity.this) {
        // On code 0 the login result is saved locally and the profile request follows; any other
        // code shows the server message and closes the loading dialog.
        @Override
        public void onSuccess(BaseResponse<RegistBase> response) {
            if (response.getCode() == 0) {
                mRegistBase = response.getResult();
                User user = new User();
                // The user id is turned into text and parsed as the long row id, so a non-numeric
                // id would throw NumberFormatException here.
                user.setId(Long.parseLong(mRegistBase.getUserId() + ""));
                user.setToken(mRegistBase.getToken());
                user.setUserId(mRegistBase.getUserId());
                // The row is inserted now so that it exists when baseUserCallback later updates it
                // with the full profile.
                TouApplication.getDaoSession().insert(user);
                addCall(ApiClient.getService().getMyProfile(response.getResult().getUserId())).enqueue(baseUserCallback);
            } else {
                Toast.makeText(LoginsActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                mLoadDialogView.DismissLoadDialogView();
            }
        }

        @Override
        public void onFailure(Response<BaseResponse<RegistBase>> call, Throwable t) {
            // A failed login request only closes the dialog, because nothing has been stored yet
            // at this stage.
            mLoadDialogView.DismissLoadDialogView();
        }
    };

    private ApiCallback<BaseResponse<User>> baseUserCallback = new ApiCallback<BaseResponse<User>>(LoginsActivity.this) {
        @Override
        public void onSuccess(BaseResponse<User> response) {
            if (response.getCode() == 0) {
                User user = response.getResult();
                // The profile object gets the id and token from mRegistBase, so the update writes
                // over the same row that was inserted after login.
                user.setId(Long.parseLong(mRegistBase.getUserId() + ""));
                user.setToken(mRegistBase.getToken());
                user.setUserId(mRegistBase.getUserId());
                TouApplication.getDaoSession().update(user);
                // Closes any open RegisterActivity before MainActivity starts and this screen
                // finishes.
                ActivityStack.finishActivity(RegisterActivity.class);
                Intent intent = new Intent(LoginsActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
            } else {
                Toast.makeText(LoginsActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
            }
            // Runs on both branches, so the dialog closes whether or not the profile was accepted.
            mLoadDialogView.DismissLoadDialogView();
        }

        @Override
        public void onFailure(Response<BaseResponse<User>> call, Throwable t) {
            mLoadDialogView.DismissLoadDialogView();
            // A failed profile fetch deletes every stored User, including the row inserted after
            // login.
            TouApplication.getDaoSession().getUserDao().deleteAll();
        }
    };

}
