/*
 * Connects the seven view fields of the check-in agreement fragment to views found by id in its
 * inflated layout, and clears them again on unbind.
 */
package cn.lorvedex.ui_business.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorvedex.R;

public class HousingOccupancyAgreementfragment_ViewBinding implements Unbinder {
  private HousingOccupancyAgreementfragment target;

  /**
   * Each lookup throws if its id is missing or the view has another type, so the layout must
   * contain all seven views.
   */
  @UiThread
  public HousingOccupancyAgreementfragment_ViewBinding(HousingOccupancyAgreementfragment target,
      View source) {
    this.target = target;

    target.btn_next_step = Utils.findRequiredViewAsType(source, R.id.btn_next_step, "field 'btn_next_step'", Button.class);
    target.ll_all = Utils.findRequiredView(source, R.id.ll_all, "field 'll_all'");
    target.tv_add_regulations = Utils.findRequiredViewAsType(source, R.id.tv_add_regulations, "field 'tv_add_regulations'", TextView.class);
    target.tv_regulations = Utils.findRequiredViewAsType(source, R.id.tv_regulations, "field 'tv_regulations'", TextView.class);
    target.tv_add_details = Utils.findRequiredViewAsType(source, R.id.tv_add_details, "field 'tv_add_details'", TextView.class);
    target.tv_details = Utils.findRequiredViewAsType(source, R.id.tv_details, "field 'tv_details'", TextView.class);
    target.v_rclv = Utils.findRequiredViewAsType(source, R.id.v_rclv, "field 'v_rclv'", RecyclerView.class);
  }

  /**
   * Can run only once: a second call finds target null and throws IllegalStateException. Nulling
   * the fields drops the fragment's references to the views.
   */
  @Override
  @CallSuper
  public void unbind() {
    HousingOccupancyAgreementfragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_next_step = null;
    target.ll_all = null;
    target.tv_add_regulations = null;
    target.tv_regulations = null;
    target.tv_add_details = null;
    target.tv_details = null;
    target.v_rclv = null;
  }
}
