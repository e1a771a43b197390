/*
 * Binds twelve views of a SearchFilterActivity to its fields by resource id, then on unbind clears
 * those same fields. The one-argument constructor searches the activity's whole window. The
 * two-argument constructor searches under the given root view. An instance can be unbound only
 * once.
 */
package cn.lorvedex.ui.activity.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorvedex.R;

import com.jaygoo.widget.RangeSeekBar;
import com.kennyc.view.MultiStateView;

import tech.linjiang.suitlines.SuitLines;

public class SearchFilterActivity_ViewBinding implements Unbinder {
  private SearchFilterActivity target;

  @UiThread
  public SearchFilterActivity_ViewBinding(SearchFilterActivity target) {
    // Uses the window's decor view as the root so the lookups cover everything in the content
    // view; the layout must already be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchFilterActivity_ViewBinding(SearchFilterActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class, using the
    // quoted field text in the error, so a layout change fails here rather than at first use.
    target.vSwitcAcceptQuickBooking = Utils.findRequiredViewAsType(source, R.id.switch_acceptquick_booking, "field 'vSwitcAcceptQuickBooking'", Switch.class);
    target.vMsView = Utils.findRequiredViewAsType(source, R.id.ms_view, "field 'vMsView'", MultiStateView.class);
    target.vSeekbar1 = Utils.findRequiredViewAsType(source, R.id.seekbar1, "field 'vSeekbar1'", RangeSeekBar.class);
    target.tv_fee_min = Utils.findRequiredViewAsType(source, R.id.tv_fee_min, "field 'tv_fee_min'", TextView.class);
    target.tv_fee_max = Utils.findRequiredViewAsType(source, R.id.tv_fee_max, "field 'tv_fee_max'", TextView.class);
    target.tv_avgprice = Utils.findRequiredViewAsType(source, R.id.tv_avgprice, "field 'tv_avgprice'", TextView.class);
    target.suitlines = Utils.findRequiredViewAsType(source, R.id.suitlines, "field 'suitlines'", SuitLines.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.v_rclv, "field 'mRecyclerView'", RecyclerView.class);
    target.mScrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'mScrollview'", ScrollView.class);
    target.btn_comfirm = Utils.findRequiredViewAsType(source, R.id.btn_comfirm, "field 'btn_comfirm'", Button.class);
    // These two fields receive CheckBox views from the cb_ ids, so the activity must declare them
    // as CheckBox or a supertype.
    target.vSwitcHot = Utils.findRequiredViewAsType(source, R.id.cb_hot, "field 'vSwitcHot'", CheckBox.class);
    target.vSwitcPromotion = Utils.findRequiredViewAsType(source, R.id.cb_promotion, "field 'vSwitcPromotion'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchFilterActivity target = this.target;
    // A second unbind reaches this check and throws, because the target was cleared on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to the inflated views.
    target.vSwitcAcceptQuickBooking = null;
    target.vMsView = null;
    target.vSeekbar1 = null;
    target.tv_fee_min = null;
    target.tv_fee_max = null;
    target.tv_avgprice = null;
    target.suitlines = null;
    target.mRecyclerView = null;
    target.mScrollview = null;
    target.btn_comfirm = null;
    target.vSwitcHot = null;
    target.vSwitcPromotion = null;
  }
}
