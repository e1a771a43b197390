/*
 * Changes the login password. The user enters the current and a new password, and each field has
 * its own eye button that switches it between masked and plain text. The confirm row is enabled
 * only while both fields hold at least six characters, and confirming encodes both with
 * PasswordEncoder and sends them to modifyLoginPassword. A loading dialog covers the request;
 * response code 0 shows the server's message and closes the screen, while any other code only
 * shows the message.
 */
package cn.lorvedex.ui.activity.me.securitycenter;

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
import cn.lorvedex.ui.BaseActivity;
import cn.lorvedex.ui.widget.LoadDialogView;
import cn.lorvedex.util.PasswordEncoder;

import retrofit2.Response;

/**
 * Description 修改登录密码
 */

public class ModifyPWDActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.ib_eye)
    ImageButton vIbEye;
    @BindView(R.id.ed_psd)
    EditText vEdPsd;
    @BindView(R.id.new_ib_eye)
    ImageButton vIbNewEye;
    @BindView(R.id.new_ed_psd)
    EditText vEdNewPsd;
    @BindView(R.id.rela_confirm)
    RelativeLayout vRelaConfirm;
    @BindView(R.id.tv_confirm)
    TextView vTvConfirm;

    /**
     * Created in init and shared by the click handler, which shows it, and the callback, which
     * hides it.
     */
    private LoadDialogView mLoadDialogView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_pwd);

        init();
    }

    private void init() {
        ButterKnife.bind(this);
        mLoadDialogView = new LoadDialogView(this);
        //输入框变化监听
        vEdPsd.addTextChangedListener(new EditChangedListener());
        // Each field gets its own watcher instance, but each one checks both fields, so editing
        // either re-evaluates the confirm row.
        vEdNewPsd.addTextChangedListener(new EditChangedListener());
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
            case R.id.ib_eye:
                // Compares the whole input type with the value the first branch sets, so one click
                // shows the text and the next masks it again with the class and password variation
                // flags combined.
                if (vEdPsd.getInputType() != InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) {
                    vIbEye.setBackgroundDrawable(getResources().getDrawable(R.mipmap.login_icon_hide_sle));
                    vEdPsd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    vIbEye.setBackgroundDrawable(getResources().getDrawable(R.mipmap.login_icon_hide_nor));
                    vEdPsd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                break;
            case R.id.new_ib_eye:
                // Same toggle for the new-password field, with its own icon.
                if (vEdNewPsd.getInputType() != InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) {
                    vIbNewEye.setBackgroundDrawable(getResources().getDrawable(R.mipmap.login_icon_hide_sle));
                    vEdNewPsd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    vIbNewEye.setBackgroundDrawable(getResources().getDrawable(R.mipmap.login_icon_hide_nor));
                    vEdNewPsd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                break;
            case R.id.rela_confirm:
                // Repeats the six-character rule from the watcher, so a confirm with a
                // five-character new password does nothing, not even a message; keep this
                // threshold in step with afterTextChanged.
                if (vEdPsd.length() >= 6 && vEdNewPsd.length() >= 6) {
                    mLoadDialogView.ShowLoadDialogView();
                    // Both passwords are encoded on the device, and only the encoded strings are
                    // passed to the request.
                    String oldPwd = PasswordEncoder.encode(vEdPsd.getText().toString());
                    String newPwd = PasswordEncoder.encode(vEdNewPsd.getText().toString());
                    addCall(ApiClient.getService().modifyLoginPassword(oldPwd, newPwd))
                            .enqueue(baseResponseBaseCallback);
                }
                break;
        }
    }

    /**
     * 修改密码回调
     */
    private ApiCallback<BaseResponse> baseResponseBaseCallback = new ApiCallback<BaseResponse>(this) {

        @Override
        public void onSuccess(BaseResponse response) {
            // Dismissed before the code is checked, so the dialog closes on both outcomes.
            mLoadDialogView.DismissLoadDialogView();
            //端对端通信失败处理
            if (response.getCode() == 0) {
                // On code 0 the server's message is shown and finish closes this screen.
                Toast.makeText(ModifyPWDActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                finish();
            } else {
                // Other codes keep the screen open with the entered text, so the user can correct
                // it and retry.
                Toast.makeText(ModifyPWDActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onFailure(Response<BaseResponse> call, Throwable t) {
            // On failure the dialog closes and the screen stays as it was.
            mLoadDialogView.DismissLoadDialogView();
        }
    };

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
            // Uses the same six-character minimum as the confirm handler. Both fields at 6 or more
            // enables the row with active styling and this activity as listener; a field with 5
            // restores the inactive look and clears the listener.
            if (vEdPsd.length() >= 6 && vEdNewPsd.length() >= 6) {
                vRelaConfirm.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_4dp_t4_btn));
                vTvConfirm.setTextColor(getResources().getColor(R.color.T1));
                vRelaConfirm.setOnClickListener(ModifyPWDActivity.this);
            } else{
                vRelaConfirm.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_4dp_b3));
                vTvConfirm.setTextColor(getResources().getColor(R.color.T3));
                vRelaConfirm.setOnClickListener(null);
            }
        }
    }

}
