/*
 * Binds the five annotated views of ForgetPwdSetPwdActivity by id, from the window's decor view or
 * from a given root, and clears them on unbind. Utils.findRequiredViewAsType fails, naming the
 * quoted field, if a view is absent or not of the declared type, so the layout must contain all
 * five ids.
 */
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

public class ForgetPwdSetPwdActivity_ViewBinding implements Unbinder {
    private ForgetPwdSetPwdActivity target;

    @UiThread
    public ForgetPwdSetPwdActivity_ViewBinding(ForgetPwdSetPwdActivity target) {
        // Uses the whole window content as the root to search.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ForgetPwdSetPwdActivity_ViewBinding(ForgetPwdSetPwdActivity target, View source) {
        this.target = target;

        target.vIbBreak = Utils.findRequiredViewAsType(source, R.id.ib_break, "field 'vIbBreak'", ImageButton.class);
        target.vRelaConfirm = Utils.findRequiredViewAsType(source, R.id.rela_confirm, "field 'vRelaConfirm'", RelativeLayout.class);
        target.vEdPwd = Utils.findRequiredViewAsType(source, R.id.ed_pwd, "field 'vEdPwd'", EditText.class);
        target.vIbEye = Utils.findRequiredViewAsType(source, R.id.ib_eye, "field 'vIbEye'", ImageButton.class);
        target.vTvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'vTvConfirm'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ForgetPwdSetPwdActivity target = this.target;
        // Guards against a second unbind: target is cleared below, so a repeat call throws instead
        // of nulling fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vIbBreak = null;
        target.vRelaConfirm = null;
        target.vEdPwd = null;
        target.vIbEye = null;
        target.vTvConfirm = null;
    }
}
