/*
 * Binds the five view fields of a HousingAddPaidServiceAdapter.ViewHolder to views found under the
 * given source, and clears them on unbind. The holder is kept as target between the two calls.
 */
package cn.lorvedex.ui_business.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorvedex.R;

public class HousingAddPaidServiceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HousingAddPaidServiceAdapter.ViewHolder target;

  @UiThread
  public HousingAddPaidServiceAdapter$ViewHolder_ViewBinding(
      HousingAddPaidServiceAdapter.ViewHolder target, View source) {
    this.target = target;

    // The field vLinearOrder is bound to the id linear_order; the field name and the id differ
    // here, unlike the other fields.
    target.vLinearOrder = Utils.findRequiredViewAsType(source, R.id.linear_order, "field 'vLinearOrder'", LinearLayout.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_unitPrice = Utils.findRequiredViewAsType(source, R.id.tv_unitPrice, "field 'tv_unitPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HousingAddPaidServiceAdapter.ViewHolder target = this.target;
    // target is nulled before the fields are cleared, so a repeated unbind fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vLinearOrder = null;
    target.tv_name = null;
    target.tv_desc = null;
    target.tv_price = null;
    target.tv_unitPrice = null;
  }
}
