/*
 * Binds the five views that HotelListActivity marks with BindView by looking each one up by id
 * under a root view, and clears them again on unbind; a binding can be unbound only once.
 */
package cn.lorvedex.ui.activity.hotel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorvedex.R;

import com.kennyc.view.MultiStateView;

public class HotelListActivity_ViewBinding implements Unbinder {
  private HotelListActivity target;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set.
   */
  @UiThread
  public HotelListActivity_ViewBinding(HotelListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotelListActivity_ViewBinding(HotelListActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, and the message names
    // the field.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.v_rclv, "field 'mRecyclerView'", RecyclerView.class);
    target.vMultiStateView = Utils.findRequiredViewAsType(source, R.id.ms_view, "field 'vMultiStateView'", MultiStateView.class);
    target.vTvFilterConditions = Utils.findRequiredViewAsType(source, R.id.tv_filter_conditions, "field 'vTvFilterConditions'", TextView.class);
    target.vTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'vTvDate'", TextView.class);
    target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotelListActivity target = this.target;
    // Nulling target on the first call makes a second unbind fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.vMultiStateView = null;
    target.vTvFilterConditions = null;
    target.vTvDate = null;
    target.tv_search = null;
  }
}
