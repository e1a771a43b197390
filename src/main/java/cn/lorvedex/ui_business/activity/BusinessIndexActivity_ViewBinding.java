/*
 * Fills the tab host field of BusinessIndexActivity from the view tree and clears it on unbind;
 * ButterKnife.bind(activity) builds it with the window's decor view as the search root.
 */
package cn.lorvedex.ui_business.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.app.FragmentTabHost;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class BusinessIndexActivity_ViewBinding implements Unbinder {
  private BusinessIndexActivity target;

  @UiThread
  public BusinessIndexActivity_ViewBinding(BusinessIndexActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessIndexActivity_ViewBinding(BusinessIndexActivity target, View source) {
    this.target = target;

    // Finds android.R.id.tabhost and casts it; findRequiredViewAsType throws IllegalStateException
    // naming the field if the view is missing.
    target.tabhost = Utils.findRequiredViewAsType(source, android.R.id.tabhost, "field 'tabhost'", FragmentTabHost.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    BusinessIndexActivity target = this.target;
    // A second unbind throws because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabhost = null;
  }
}
