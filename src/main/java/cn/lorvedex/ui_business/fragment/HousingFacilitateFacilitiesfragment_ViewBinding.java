/*
 * Fills the fragment's six view fields by looking up their ids in the inflated layout when it is
 * constructed. ButterKnife.bind in the fragment runs this constructor, and unbind clears the same
 * fields.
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

public class HousingFacilitateFacilitiesfragment_ViewBinding implements Unbinder {
  private HousingFacilitateFacilitiesfragment target;

  @UiThread
  public HousingFacilitateFacilitiesfragment_ViewBinding(HousingFacilitateFacilitiesfragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception that names the field when the id is missing from
    // the layout or the view has another type.
    target.btn_next_step = Utils.findRequiredViewAsType(source, R.id.btn_next_step7, "field 'btn_next_step'", Button.class);
    target.ll_all = Utils.findRequiredView(source, R.id.ll_all, "field 'll_all'");
    target.ll_maintenance_prevention = Utils.findRequiredView(source, R.id.ll_maintenance_prevention, "field 'll_maintenance_prevention'");
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.v_rclv = Utils.findRequiredViewAsType(source, R.id.v_rclv, "field 'v_rclv'", RecyclerView.class);
    target.v_rclv_security = Utils.findRequiredViewAsType(source, R.id.v_rclv_security, "field 'v_rclv_security'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // unbind works only once: the target is cleared first, so a second call throws, and then each
    // bound field is set back to null.
    HousingFacilitateFacilitiesfragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_next_step = null;
    target.ll_all = null;
    target.ll_maintenance_prevention = null;
    target.tv_title = null;
    target.v_rclv = null;
    target.v_rclv_security = null;
  }
}
