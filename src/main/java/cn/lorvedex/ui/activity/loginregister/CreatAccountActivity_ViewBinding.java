/*
 * Binds the four annotated views of CreatAccountActivity by id, from the window's decor view or
 * from a given root, and clears them again on unbind. Utils.findRequiredViewAsType fails, naming
 * the quoted field, when a view is missing or has the wrong type.
 */
package cn.lorvedex.ui.activity.loginregister;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorvedex.R;

public class CreatAccountActivity_ViewBinding implements Unbinder {
    private CreatAccountActivity target;

    @UiThread
    public CreatAccountActivity_ViewBinding(CreatAccountActivity target) {
        // Delegates with the whole window content as the root to search.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CreatAccountActivity_ViewBinding(CreatAccountActivity target, View source) {
        this.target = target;

        target.vIbBreak = Utils.findRequiredViewAsType(source, R.id.ib_break, "field 'vIbBreak'", ImageButton.class);
        target.vBtnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'vBtnNext'", Button.class);
        target.vEdPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'vEdPhone'", EditText.class);
        target.vTvCountryCode = Utils.findRequiredViewAsType(source, R.id.tv_country_code, "field 'vTvCountryCode'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CreatAccountActivity target = this.target;
        // unbind may run once; target is nulled below, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vIbBreak = null;
        target.vBtnNext = null;
        target.vEdPhone = null;
        target.vTvCountryCode = null;
    }
}
