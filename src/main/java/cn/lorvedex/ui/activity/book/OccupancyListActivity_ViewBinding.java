/*
 * Binds OccupancyListActivity's two @BindView fields by looking up views by id under a source
 * view, which is the window's decor view by default. findRequiredViewAsType fails when a view is
 * missing or has another type, and the quoted field name appears in its message. unbind nulls both
 * fields and the target, so a second call throws IllegalStateException.
 */
package cn.lorvedex.ui.activity.book;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorvedex.R;

import com.kennyc.view.MultiStateView;

public class OccupancyListActivity_ViewBinding implements Unbinder {
  private OccupancyListActivity target;

  @UiThread
  public OccupancyListActivity_ViewBinding(OccupancyListActivity target) {
    // Uses the decor view as the lookup root, so the layout must already be set; the activity
    // calls setContentView before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OccupancyListActivity_ViewBinding(OccupancyListActivity target, View source) {
    this.target = target;

    target.vMsView = Utils.findRequiredViewAsType(source, R.id.ms_view, "field 'vMsView'", MultiStateView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.v_rclv, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OccupancyListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vMsView = null;
    target.mRecyclerView = null;
  }
}
