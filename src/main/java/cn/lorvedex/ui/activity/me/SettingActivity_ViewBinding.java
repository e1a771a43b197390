/*
 * Binds SettingActivity's sign-out row to the view with id rela_sign_out as a plain View and
 * clears it on unbind. Unbinding twice throws IllegalStateException.
 */
package cn.lorvedex.ui.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorvedex.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    // No type check is done since the field is a View, but a missing id still throws.
    target.rela_sign_out = Utils.findRequiredView(source, R.id.rela_sign_out,  "field 'rela_sign_out'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rela_sign_out = null;
  }
}
