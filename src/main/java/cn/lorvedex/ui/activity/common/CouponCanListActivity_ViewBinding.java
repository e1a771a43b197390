/*
 * Binds CouponCanListActivity's RecyclerView and MultiStateView fields by looking up views by id
 * under a source view, which is the window's decor view by default. findRequiredViewAsType fails
 * when a view is missing or has another type, and names the field in its message. unbind nulls
 * both fields and the target, so a second call throws IllegalStateException.
 */
package cn.lorvedex.ui.activity.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorvedex.R;

import com.kennyc.view.MultiStateView;

public class CouponCanListActivity_ViewBinding implements Unbinder {
  private CouponCanListActivity target;

  @UiThread
  public CouponCanListActivity_ViewBinding(CouponCanListActivity target) {
    // Uses the decor view as the lookup root, so the activity's layout must be set first, as init
    // does after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponCanListActivity_ViewBinding(CouponCanListActivity target, View source) {
    this.target = target;

    target.rclv = Utils.findRequiredViewAsType(source, R.id.rclv, "field 'rclv'", RecyclerView.class);
    target.vMsView = Utils.findRequiredViewAsType(source, R.id.ms_view, "field 'vMsView'", MultiStateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponCanListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rclv = null;
    target.vMsView = null;
  }
}
