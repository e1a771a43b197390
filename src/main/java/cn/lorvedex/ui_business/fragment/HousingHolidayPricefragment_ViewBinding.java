/*
 * Binds HousingHolidayPricefragment's annotated fields to views found by id in the inflated
 * layout, and clears them in unbind. The constructor fills every field from source, and unbind
 * sets the same fields back to null.
 */
package cn.lorvedex.ui_business.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorvedex.R;

public class HousingHolidayPricefragment_ViewBinding implements Unbinder {
  private HousingHolidayPricefragment target;

  @UiThread
  public HousingHolidayPricefragment_ViewBinding(HousingHolidayPricefragment target, View source) {
    this.target = target;

    target.ll_all = Utils.findRequiredView(source, R.id.ll_all, "field 'll_all'");
    target.cb_fluctuation = Utils.findRequiredViewAsType(source, R.id.cb_fluctuation, "field 'cb_fluctuation'", CheckBox.class);
    target.ll_price = Utils.findRequiredView(source, R.id.ll_price, "field 'll_price'");
    target.et_price = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'et_price'", EditText.class);
    // The field is named rclv but is bound from the layout id v_rclv.
    target.rclv = Utils.findRequiredViewAsType(source, R.id.v_rclv, "field 'rclv'", RecyclerView.class);
    target.btn_save = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btn_save'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HousingHolidayPricefragment target = this.target;
    // The target is released on the first call, so a second unbind throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_all = null;
    target.cb_fluctuation = null;
    target.ll_price = null;
    target.et_price = null;
    target.rclv = null;
    target.btn_save = null;
  }
}
