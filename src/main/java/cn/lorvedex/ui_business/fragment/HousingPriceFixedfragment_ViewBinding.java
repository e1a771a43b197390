/*
 * Binds the fragment's four view fields to views found by id under a given root, and sets them
 * back to null on unbind. Each lookup is required, so a missing view or one of the wrong class
 * makes the constructor throw and names the field.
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

public class HousingPriceFixedfragment_ViewBinding implements Unbinder {
  private HousingPriceFixedfragment target;

  @UiThread
  public HousingPriceFixedfragment_ViewBinding(HousingPriceFixedfragment target, View source) {
    this.target = target;

    target.ll_all = Utils.findRequiredView(source, R.id.ll_all, "field 'll_all'");
    target.et_price = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'et_price'", EditText.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.btn_next_step = Utils.findRequiredViewAsType(source, R.id.btn_next_step, "field 'btn_next_step'", Button.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    HousingPriceFixedfragment target = this.target;
    // The target is cleared before the fields, so a second unbind call is caught here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_all = null;
    target.et_price = null;
    target.tv_price = null;
    target.btn_next_step = null;
  }
}
