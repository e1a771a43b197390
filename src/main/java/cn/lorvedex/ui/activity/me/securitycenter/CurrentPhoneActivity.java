/*
 * Shows the signed-in user's phone number with its middle digits masked, and lets the user go back
 * or move on to ValidateCurrentPhoneActivity. The number is read from UserSession on every resume,
 * not once at creation, so it reflects the session each time the screen returns to the front.
 */
package cn.lorvedex.ui.activity.me.securitycenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lorvedex.R;
import cn.lorvedex.db.User;
import cn.lorvedex.ui.BaseActivity;
import cn.lorvedex.util.UserSession;

public class CurrentPhoneActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_phone)
    TextView vTvPhone;

    User mUser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_current_phone);

        init();
    }

    private void init() {
        ButterKnife.bind(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        mUser = UserSession.getCurrentUser();
        // With no user or no telephone, the label keeps whatever text the layout gives it.
        if (mUser != null && mUser.getTelephone() != null) {
            // Masks the first run of eleven digits, so "12345678901" becomes "123****8901"; a
            // number without eleven consecutive digits matches nothing and is shown unchanged.
            String phone = mUser.getTelephone().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
            vTvPhone.setText(phone);
        }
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
                startActivity(new Intent(this,ValidateCurrentPhoneActivity.class));
                break;
        }
    }

}
