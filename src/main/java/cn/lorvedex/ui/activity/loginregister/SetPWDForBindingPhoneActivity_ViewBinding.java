/*
 * Binds the back button, commit button, password field and eye toggle of a
 * SetPWDForBindingPhoneActivity from a root view, and nulls them on unbind. The one-argument form
 * searches the window's decor view. Every lookup requires the id to exist with the expected widget
 * type.
 */
package cn.lorvedex.ui.activity.loginregister;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorvedex.R;

public class SetPWDForBindingPhoneActivity_ViewBinding implements Unbinder {
  private SetPWDForBindingPhoneActivity target;

  @UiThread
  public SetPWDForBindingPhoneActivity_ViewBinding(SetPWDForBindingPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetPWDForBindingPhoneActivity_ViewBinding(SetPWDForBindingPhoneActivity target,
      View source) {
    this.target = target;

    target.vIbBreak = Utils.findRequiredViewAsType(source, R.id.ib_break, "field 'vIbBreak'", ImageButton.class);
    target.vBtnCommit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'vBtnCommit'", Button.class);
    target.vEdPwd = Utils.findRequiredViewAsType(source, R.id.ed_pwd, "field 'vEdPwd'", EditText.class);
    target.vIbEye = Utils.findRequiredViewAsType(source, R.id.ib_eye, "field 'vIbEye'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetPWDForBindingPhoneActivity target = this.target;
    // A cleared target means unbind already ran once, so repeat calls throw rather than touch the
    // activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vIbBreak = null;
    target.vBtnCommit = null;
    target.vEdPwd = null;
    target.vIbEye = null;
  }
}
