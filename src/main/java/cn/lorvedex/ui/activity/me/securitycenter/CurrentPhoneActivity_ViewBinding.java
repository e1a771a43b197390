/*
 * Connects CurrentPhoneActivity to its layout by finding the phone label by id and assigning it to
 * the activity's field, and clears that field again on unbind.
 */
package cn.lorvedex.ui.activity.me.securitycenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorvedex.R;

public class CurrentPhoneActivity_ViewBinding implements Unbinder {
  private CurrentPhoneActivity target;

  @UiThread
  public CurrentPhoneActivity_ViewBinding(CurrentPhoneActivity target) {
    // With no root given, views are looked up under the activity window's decor view, so
    // setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CurrentPhoneActivity_ViewBinding(CurrentPhoneActivity target, View source) {
    this.target = target;

    target.vTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'vTvPhone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CurrentPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vTvPhone = null;
  }
}
