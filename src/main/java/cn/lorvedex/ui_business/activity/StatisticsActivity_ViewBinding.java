/*
 * Copies each view the activity uses out of a view tree into the activity's fields, looked up by
 * ID, and clears those fields again on unbind. The one-argument constructor searches the
 * activity's decor view; the two-argument one searches any source it is given. Every lookup is
 * required, so a missing ID or a wrong view type fails during construction instead of later.
 * unbind may run once per binding.
 */
package cn.lorvedex.ui_business.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorvedex.R;

import com.kennyc.view.MultiStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class StatisticsActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind. A null value afterwards marks the binding as cleared.
   */
  private StatisticsActivity target;

  @UiThread
  public StatisticsActivity_ViewBinding(StatisticsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StatisticsActivity_ViewBinding(StatisticsActivity target, View source) {
    this.target = target;

    // The string names the field in the error raised when the view is missing or has another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", CollapsingToolbarLayout.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    // ll_other and the other layout blocks are bound as plain View, so no type check applies to
    // them.
    target.ll_other = Utils.findRequiredView(source, R.id.ll_other, "field 'll_other'");
    target.ll_top_module = Utils.findRequiredView(source, R.id.ll_top_module, "field 'll_top_module'");
    target.ll_pop = Utils.findRequiredView(source, R.id.ll_pop, "field 'll_pop'");
    target.ll_bar_bottom = Utils.findRequiredView(source, R.id.ll_bar_bottom, "field 'll_bar_bottom'");
    target.tv_pop_switch_month = Utils.findRequiredViewAsType(source, R.id.tv_pop_switch_month, "field 'tv_pop_switch_month'", TextView.class);
    target.nested = Utils.findRequiredViewAsType(source, R.id.nested, "field 'nested'", NestedScrollView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.v_rclv, "field 'mRecyclerView'", RecyclerView.class);
    target.vMsView = Utils.findRequiredViewAsType(source, R.id.ms_view, "field 'vMsView'", MultiStateView.class);
    target.vRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'vRefreshLayout'", SmartRefreshLayout.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_income = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tv_income'", TextView.class);
    target.tv_switch_month = Utils.findRequiredViewAsType(source, R.id.tv_switch_month, "field 'tv_switch_month'", TextView.class);
    target.tv_pop_time = Utils.findRequiredViewAsType(source, R.id.tv_pop_time, "field 'tv_pop_time'", TextView.class);
    target.tv_pop_income = Utils.findRequiredViewAsType(source, R.id.tv_pop_income, "field 'tv_pop_income'", TextView.class);
    target.bt_withdraw_deposit = Utils.findRequiredViewAsType(source, R.id.bt_withdraw_deposit, "field 'bt_withdraw_deposit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StatisticsActivity target = this.target;
    // The target is dropped before the fields are cleared, so a second call throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, every bound field in the activity is null, so any code that touches these views
    // will fail.
    target.toolbar = null;
    target.toolbarLayout = null;
    target.appBar = null;
    target.ll_other = null;
    target.ll_top_module = null;
    target.ll_pop = null;
    target.ll_bar_bottom = null;
    target.tv_pop_switch_month = null;
    target.nested = null;
    target.mRecyclerView = null;
    target.vMsView = null;
    target.vRefreshLayout = null;
    target.tv_time = null;
    target.tv_income = null;
    target.tv_switch_month = null;
    target.tv_pop_time = null;
    target.tv_pop_income = null;
    target.bt_withdraw_deposit = null;
  }
}
