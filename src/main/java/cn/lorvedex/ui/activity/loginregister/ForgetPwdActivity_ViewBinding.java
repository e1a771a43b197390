package cn.lorvedex.ui.activity.loginregister;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorvedex.R;

public class ForgetPwdActivity_ViewBinding implements Unbinder {
    private ForgetPwdActivity target;

    @UiThread
    public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target) {
        // Looks views up from the window's decor view, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when an id is missing or the view type differs, so layout
        // mismatches fail at bind time.
        target.vIbBreak = Utils.findRequiredViewAsType(source, R.id.ib_break, "field 'vIbBreak'", ImageButton.class);
        target.vRelaNext = Utils.findRequiredViewAsType(source, R.id.rela_next, "field 'vRelaNext'", RelativeLayout.class);
        target.vEdPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'vEdPhone'", EditText.class);
        target.vTvCountryCode = Utils.findRequiredViewAsType(source, R.id.tv_country_code, "field 'vTvCountryCode'", TextView.class);
        target.vTvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'vTvNext'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ForgetPwdActivity target = this.target;
        // A second unbind throws. Clearing target first is what makes repeat calls fail fast.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vIbBreak = null;
        target.vRelaNext = null;
        target.vEdPhone = null;
        target.vTvCountryCode = null;
        target.vTvNext = null;
    }
}
