/*
 * Fills five view fields of a SetPWDActivity from a root view and nulls them again on unbind.
 * Without a root argument, the activity window's decor view is searched. Each required lookup
 * fails when the id is missing or the view is not the expected type.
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

public class SetPWDActivity_ViewBinding implements Unbinder {
  private SetPWDActivity target;

  @UiThread
  public SetPWDActivity_ViewBinding(SetPWDActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetPWDActivity_ViewBinding(SetPWDActivity target, View source) {
    // target is kept so unbind can reach the same instance; it stays set until unbind runs.
    this.target = target;

    target.vIbBreak = Utils.findRequiredViewAsType(source, R.id.ib_break, "field 'vIbBreak'", ImageButton.class);
    target.vBtnCommit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'vBtnCommit'", Button.class);
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
    target.vEdPwd = Utils.findRequiredViewAsType(source, R.id.ed_pwd, "field 'vEdPwd'", EditText.class);
    target.vIbEye = Utils.findRequiredViewAsType(source, R.id.ib_eye, "field 'vIbEye'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetPWDActivity target = this.target;
    // Only the first unbind passes this check, because target is set to null right after it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vIbBreak = null;
    target.vBtnCommit = null;
    target.textView2 = null;
    target.vEdPwd = null;
    target.vIbEye = null;
  }
}
