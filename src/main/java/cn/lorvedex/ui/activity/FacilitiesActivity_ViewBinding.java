/*
 * Assigns the facilities screen's RecyclerView, found by id v_rclv, to the activity's field and
 * nulls it on unbind. The lookup runs against the decor view by default, so the layout must be set
 * before binding. unbind may run only once and throws on a second call.
 */
package cn.lorvedex.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorvedex.R;

public class FacilitiesActivity_ViewBinding implements Unbinder {
  private FacilitiesActivity target;

  @UiThread
  public FacilitiesActivity_ViewBinding(FacilitiesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FacilitiesActivity_ViewBinding(FacilitiesActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.v_rclv, "field 'mRecyclerView'", RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    FacilitiesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
