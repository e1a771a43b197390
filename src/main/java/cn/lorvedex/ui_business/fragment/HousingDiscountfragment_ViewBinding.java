/*
 * Connects each view field of HousingDiscountfragment to its view in the inflated layout and
 * clears those fields again on unbind; ButterKnife.bind(this, view) in onCreateView creates it.
 */
package cn.lorvedex.ui_business.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorvedex.R;

public class HousingDiscountfragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, which is how a cleared binding is recognised.
   */
  private HousingDiscountfragment target;

  @UiThread
  public HousingDiscountfragment_ViewBinding(HousingDiscountfragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout, naming the field in the message.
    // The typed variant also fails if the view is not of the given class.
    target.ll_all = Utils.findRequiredView(source, R.id.ll_all, "field 'll_all'");
    target.et_price_week = Utils.findRequiredViewAsType(source, R.id.et_price_week, "field 'et_price_week'", EditText.class);
    target.tv_price_a_week = Utils.findRequiredViewAsType(source, R.id.tv_price_a_week, "field 'tv_price_a_week'", TextView.class);
    target.tv_price_week = Utils.findRequiredViewAsType(source, R.id.tv_price_week, "field 'tv_price_week'", TextView.class);
    target.et_price_month = Utils.findRequiredViewAsType(source, R.id.et_price_month, "field 'et_price_month'", EditText.class);
    target.tv_price_a_month = Utils.findRequiredViewAsType(source, R.id.tv_price_a_month, "field 'tv_price_a_month'", TextView.class);
    target.tv_price_month = Utils.findRequiredViewAsType(source, R.id.tv_price_month, "field 'tv_price_month'", TextView.class);
    target.btn_next_step = Utils.findRequiredViewAsType(source, R.id.btn_next_step, "field 'btn_next_step'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HousingDiscountfragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any use of these fields in the fragment throws NullPointerException until it is
    // bound again.
    target.ll_all = null;
    target.et_price_week = null;
    target.tv_price_a_week = null;
    target.tv_price_week = null;
    target.et_price_month = null;
    target.tv_price_a_month = null;
    target.tv_price_month = null;
    target.btn_next_step = null;
  }
}
