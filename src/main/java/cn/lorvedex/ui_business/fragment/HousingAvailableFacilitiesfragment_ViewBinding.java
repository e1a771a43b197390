/*
 * Binds views for HousingAvailableFacilitiesfragment in ButterKnife's generated style. The
 * constructor finds each view by id in the inflated source and puts it in the matching fragment
 * field. unbind() clears those fields and the stored target, so a second call throws.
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

public class HousingAvailableFacilitiesfragment_ViewBinding implements Unbinder {
  private HousingAvailableFacilitiesfragment target;

  @UiThread
  public HousingAvailableFacilitiesfragment_ViewBinding(HousingAvailableFacilitiesfragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name goes into that error message.
    target.btn_next_step = Utils.findRequiredViewAsType(source, R.id.btn_next_step8, "field 'btn_next_step'", Button.class);
    target.ll_all = Utils.findRequiredView(source, R.id.ll_all, "field 'll_all'");
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.v_rclv = Utils.findRequiredViewAsType(source, R.id.v_rclv, "field 'v_rclv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HousingAvailableFacilitiesfragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target here makes any later unbind fail the null check above.
    this.target = null;

    target.btn_next_step = null;
    target.ll_all = null;
    target.tv_title = null;
    target.v_rclv = null;
  }
}
