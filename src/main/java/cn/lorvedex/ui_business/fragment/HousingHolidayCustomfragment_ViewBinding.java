/*
 * Binds HousingHolidayCustomfragment's annotated fields to views found by id in the inflated
 * layout, and clears those fields again in unbind. The constructor sets every field from source,
 * and unbind sets the same fields back to null.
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

public class HousingHolidayCustomfragment_ViewBinding implements Unbinder {
  private HousingHolidayCustomfragment target;

  @UiThread
  public HousingHolidayCustomfragment_ViewBinding(HousingHolidayCustomfragment target,
      View source) {
    this.target = target;

    // findRequiredView throws when the id is absent, and the message names the field. The AsType
    // variants also check the view's class.
    target.ll_all = Utils.findRequiredView(source, R.id.ll_all, "field 'll_all'");
    target.tv_holiday = Utils.findRequiredViewAsType(source, R.id.tv_holiday, "field 'tv_holiday'", TextView.class);
    target.tv_user_defined = Utils.findRequiredViewAsType(source, R.id.tv_user_defined, "field 'tv_user_defined'", TextView.class);
    target.ll_holiday = Utils.findRequiredView(source, R.id.ll_holiday, "field 'll_holiday'");
    target.tv_YKJ = Utils.findRequiredViewAsType(source, R.id.tv_YKJ, "field 'tv_YKJ'", TextView.class);
    target.v_rclv = Utils.findRequiredViewAsType(source, R.id.v_rclv, "field 'v_rclv'", RecyclerView.class);
    target.v_rclv_user = Utils.findRequiredViewAsType(source, R.id.v_rclv_user, "field 'v_rclv_user'", RecyclerView.class);
    target.btn_next_step = Utils.findRequiredViewAsType(source, R.id.btn_next_step, "field 'btn_next_step'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HousingHolidayCustomfragment target = this.target;
    // The target is released on the first call, so a second unbind throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_all = null;
    target.tv_holiday = null;
    target.tv_user_defined = null;
    target.ll_holiday = null;
    target.tv_YKJ = null;
    target.v_rclv = null;
    target.v_rclv_user = null;
    target.btn_next_step = null;
  }
}
