/*
 * Wires the activity's RecyclerView field to the view with id v_rclv and clears it on unbind. The
 * one-argument constructor searches the window's decor view, so setContentView must run first. A
 * missing view, or one that is not a RecyclerView, makes the lookup fail, and a second unbind
 * throws.
 */
package cn.lorvedex.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorvedex.R;

public class ExtraServicesAndCostsActivity_ViewBinding implements Unbinder {
  private ExtraServicesAndCostsActivity target;

  @UiThread
  public ExtraServicesAndCostsActivity_ViewBinding(ExtraServicesAndCostsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExtraServicesAndCostsActivity_ViewBinding(ExtraServicesAndCostsActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.v_rclv, "field 'mRecyclerView'", RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    ExtraServicesAndCostsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
