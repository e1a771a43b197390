/*
 * Shows one coupon passed in through the launching Intent and lets the user act on it. onCreate
 * binds the annotated views, reads the coupon from the "DATA" extra, then fills the title, intro,
 * validity range and detail text. That order matters because init reads the field that initdata
 * sets and writes into the views that ButterKnife binds. Pressing the use button clears a per-user
 * "ismerchant" flag in SharedPreferences, opens IndexActivity and closes this screen.
 */
package cn.lorvedex.ui.activity.me;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lorvedex.R;
import cn.lorvedex.bean.coupon.CouponBase;
import cn.lorvedex.ui.BaseActivity;
import cn.lorvedex.ui.activity.IndexActivity;
import cn.lorvedex.util.DateUtil;
import cn.lorvedex.util.UserSession;

public class CouponDetailActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = "SettingActivity";
    /**
     * Coupon read from the Intent; it stays null when the "DATA" extra is absent, and then init
     * leaves every view as laid out and the use button gets no listener.
     */
    private CouponBase data;

    @BindView(R.id.btn_use)
    Button btn_use;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_describe)
    TextView tv_describe;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_details)
    TextView tv_details;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_detail);
        // Must run after setContentView so the bound fields point at views of this layout, and
        // before init, which writes into them.
        ButterKnife.bind(this);
        initdata();
        init();

    }

    private void initdata() {
        data = (CouponBase) getIntent().getSerializableExtra("DATA");
    }

    private void init() {
        if (data != null) {
            tv_title.setText(data.getCouponName());
            tv_describe.setText(data.getIntro());
            // With an end time both dates are formatted as yyyy.MM.dd and joined by " - "; a null
            // end time puts the long-term text after the dash instead.
            if (data.getCouponEndTime() != null) {
                tv_time.setText(getString(R.string.coupon_txt1) + DateUtil.format(data.getCouponBeginTime(), "yyyy.MM.dd") + " - " + DateUtil.format(data.getCouponEndTime(), "yyyy.MM.dd"));

            } else {
                tv_time.setText(getString(R.string.coupon_txt1) + DateUtil.format(data.getCouponBeginTime(), "yyyy.MM.dd") + " - " + getText(R.string.long_term));
            }
            tv_details.setText(data.getDetail());
            // The listener is attached only when a coupon was loaded, so without data the button
            // does nothing.
            btn_use.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_break:
                // Hides the soft keyboard from this view's window before going back.
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                inputMethodManager.showSoftInput(v, InputMethodManager.SHOW_FORCED);
                inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                onBackPressed();
                break;
            case R.id.btn_use:
                // The preferences file name is "sp_name" plus the current user's id, so the flag
                // is kept per user; commit writes synchronously before the next screen is started.
                SharedPreferences.Editor spEditor = this.getSharedPreferences("sp_name" + UserSession.getCurrentUser().getId(), Context.MODE_PRIVATE).edit();
                spEditor.putBoolean("ismerchant", false);
                spEditor.commit();
                startActivity(new Intent(this, IndexActivity.class));
                finish();
                break;
        }
    }
}
