/*
 * Looks up four views of a RegisterActivity in a root view and stores them in its fields, then
 * clears those fields on unbind. The one-argument constructor uses the activity window's decor
 * view as the root and hands off to the two-argument one. Each lookup there fails if the id is
 * absent or the view has another type.
 */
package cn.lorvedex.ui.activity.loginregister;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorvedex.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
    this.target = target;

    target.vIbBreak = Utils.findRequiredViewAsType(source, R.id.ib_break, "field 'vIbBreak'", ImageButton.class);
    target.vRelaCreatAccount = Utils.findRequiredViewAsType(source, R.id.rela_creat_account, "field 'vRelaCreatAccount'", RelativeLayout.class);
    target.vTvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'vTvLogin'", TextView.class);
    target.textView9 = Utils.findRequiredViewAsType(source, R.id.textView9, "field 'textView9'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // target is nulled before the fields are, so a second unbind call throws here instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vIbBreak = null;
    target.vRelaCreatAccount = null;
    target.vTvLogin = null;
    target.textView9 = null;
  }
}
