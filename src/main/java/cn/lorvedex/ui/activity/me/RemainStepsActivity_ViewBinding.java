/*
 * Binds RemainStepsActivity's recycler, back button and state view by id, and sets those fields
 * back to null on unbind.
 */
package cn.lorvedex.ui.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorvedex.R;

import com.kennyc.view.MultiStateView;

public class RemainStepsActivity_ViewBinding implements Unbinder {
  private RemainStepsActivity target;

  @UiThread
  public RemainStepsActivity_ViewBinding(RemainStepsActivity target) {
    // Without an explicit root view, the lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RemainStepsActivity_ViewBinding(RemainStepsActivity target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field name if the id is missing from the layout or the
    // view is of another type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.v_rclv, "field 'mRecyclerView'", RecyclerView.class);
    target.ib_break = Utils.findRequiredViewAsType(source, R.id.ib_break, "field 'ib_break'", ImageButton.class);
    target.vMultiStateView = Utils.findRequiredViewAsType(source, R.id.ms_view, "field 'vMultiStateView'", MultiStateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RemainStepsActivity target = this.target;
    // The target is cleared on the first unbind, so a second call throws; after the first call the
    // activity's three view fields are null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.ib_break = null;
    target.vMultiStateView = null;
  }
}
