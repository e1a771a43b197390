/*
 * Collects a new password to finish phone registration and turns the server's answer into a
 * stored, logged-in user. The phone, country code and auth code arrive as intent extras. The
 * commit button sends them with the encoded password in a regist request, but only when the field
 * holds at least six characters. A successful reply is saved as a User row and triggers a profile
 * request, whose reply overwrites that row and closes all activities. The loading dialog opens on
 * commit and is closed by whichever callback branch ends the chain, through error, failure or
 * completion.
 */
package cn.lorvedex.ui.activity.loginregister;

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
import cn.lorvedex.util.UserSession;
import cn.lorvedex.ui.BaseActivity;
import cn.lorvedex.ui.widget.LoadDialogView;
import cn.lorvedex.ui.widget.TextViewTypeface;

import retrofit2.Response;

public class SetPWDActivity extends BaseActivity implements View.OnClickListener {
  @BindView(R.id.ib_break) ImageButton vIbBreak;
  @BindView(R.id.btn_commit) Button vBtnCommit;
  @BindView(R.id.textView2) TextView textView2;
  @BindView(R.id.ed_pwd) EditText vEdPwd;
  @BindView(R.id.ib_eye) ImageButton vIbEye;
  /**
   * Filled from intent extras in init and sent unchanged to regist; a missing extra leaves the
   * field null.
   */
  private String mCountryCode, mPhone, mAuthCode;
  /**
   * Set by the registration callback before it requests the profile, so the profile callback can
   * read the id and token from it.
   */
  RegistBase mRegistBase;
  LoadDialogView mLoadDialogView;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_set_pwd);
    ButterKnife.bind(this);
    // init runs after ButterKnife.bind because it uses the bound views.
    init();
  }

  private void init() {
    mLoadDialogView =new LoadDialogView(this);
    mPhone = getIntent().getStringExtra("phone");
    mCountryCode = getIntent().getStringExtra("CountryCode");
    mAuthCode = getIntent().getStringExtra("AuthCode");
    textView2.setText(getResources().getString(R.string.register_text11));
    vIbBreak.setOnClickListener(this);
    vIbEye.setOnClickListener(this);
    vBtnCommit.setOnClickListener(this);
    vEdPwd.addTextChangedListener(new EditChangedListener());
    TextViewTypeface.setTextViewTypeface(vEdPwd, this, "fonts/DIN-Bold.otf");
  }

  @Override public void onClick(View view) {
    switch (view.getId()) {
      case R.id.ib_break:
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
        // The keyboard is hidden through the tapped view's window token before navigating back.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        onBackPressed();
        break;
      case R.id.ib_eye:
        // Only an input type of exactly TYPE_TEXT_VARIATION_VISIBLE_PASSWORD counts as visible. Any
        // other value, including the layout's initial one, switches to it on tap.
        if (vEdPwd.getInputType() != InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) {
          vIbEye.setBackgroundDrawable(getResources().getDrawable(R.mipmap.login_icon_hide_sle));
          vEdPwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else {
          vIbEye.setBackgroundDrawable(getResources().getDrawable(R.mipmap.login_icon_hide_nor));
          vEdPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        break;
      case R.id.btn_commit:
        // With shorter input the tap does nothing; the same six-character threshold drives the
        // button styling in EditChangedListener.
        if (vEdPwd.length() >= 6) {
          mLoadDialogView.ShowLoadDialogView();
          // Only the encoded form of the typed password is sent, never the raw text.
          String MD5 = PasswordEncoder.encode(vEdPwd.getText().toString());
          addCall(ApiClient.getService().regist(mCountryCode, mPhone, mAuthCode, MD5)).enqueue(baseResponseBaseCallback);
        }
        break;
    }
  }

  private ApiCallback<BaseResponse<RegistBase>> baseResponseBaseCallback = new ApiCallback<BaseResponse<RegistBase>>(this) {
    @Override public void onSuccess(BaseResponse<RegistBase> response) {
      if (response.getCode() == 0) {
        // When a user is already signed in, every stored User row is removed, so the row inserted
        // below becomes the only one.
        if (UserSession.getCurrentUser() != null) {
          TouApplication.getDaoSession().getUserDao().deleteAll();
        }
        mRegistBase = response.getResult();
        User user = new User();
        // The user id goes through a string to a long, so an id of 1024 becomes 1024L; a
        // non-numeric id throws NumberFormatException.
        user.setId(Long.parseLong("" + mRegistBase.getUserId()));
        user.setToken(mRegistBase.getToken());
        user.setUserId(mRegistBase.getUserId());
        TouApplication.getDaoSession().insert(user);
        // The dialog stays open here; baseUserCallback closes it once the profile request ends.
        addCall(ApiClient.getService().getMyProfile(response.getResult().getUserId())).enqueue(baseUserCallback);
      } else {
        mLoadDialogView.DismissLoadDialogView();
        Toast.makeText(SetPWDActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
      }
    }

    @Override public void onFailure(Response<BaseResponse<RegistBase>> call, Throwable t) {
      mLoadDialogView.DismissLoadDialogView();
    }
  };


  private ApiCallback<BaseResponse<User>> baseUserCallback = new ApiCallback<BaseResponse<User>>(this) {
    @Override public void onSuccess(BaseResponse<User> response) {
      if (response.getCode() == 0) {
        // The profile result takes id, token and userId from mRegistBase, so the update hits the
        // row inserted by the registration callback and keeps the registration token.
        User user = response.getResult();
        user.setId(Long.parseLong("" + mRegistBase.getUserId()));
        user.setToken(mRegistBase.getToken());
        user.setUserId(mRegistBase.getUserId());
        TouApplication.getDaoSession().update(user);
        // Runs only after the stored user is updated; all tracked activities are closed and this
        // one finishes too.
        ActivityStack.finishAll();
        finish();
      } else {
        Toast.makeText(SetPWDActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
      }
      mLoadDialogView.DismissLoadDialogView();
    }

    @Override public void onFailure(Response<BaseResponse<User>> call, Throwable t) {
      mLoadDialogView.DismissLoadDialogView();
    }
  };


  class EditChangedListener implements TextWatcher {
    private CharSequence temp;

    @Override public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
      temp = charSequence;
    }

    @Override public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    /**
     * Recomputed after each edit: at 5 characters the button gets the B3 background with T3 text,
     * and at 6 or more it gets the T4 background with T1 text.
     */
    @Override public void afterTextChanged(Editable editable) {
      if (vEdPwd.length() >= 6) {
        vBtnCommit.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_4dp_t4_btn));
        vBtnCommit.setTextColor(getResources().getColor(R.color.T1));
      } else {
        vBtnCommit.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_4dp_b3));
        vBtnCommit.setTextColor(getResources().getColor(R.color.T3));

      }
    }
  }
}
