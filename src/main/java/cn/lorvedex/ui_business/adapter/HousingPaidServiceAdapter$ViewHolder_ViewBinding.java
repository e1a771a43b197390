/*
 * Wires the five view fields of the paid-service row holder to views found by resource id in the
 * inflated item, and clears them again. The constructor looks up each view with
 * Utils.findRequiredViewAsType, which fails when an id is missing or the view has another type.
 * unbind nulls the same fields and may run only once.
 */
package cn.lorvedex.ui_business.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorvedex.R;

/**
 * Binds the views of {@link HousingPaidServiceAdapter.ViewHolder} and clears them on unbind.
 */
@SuppressWarnings("UnusedDeclaration")
public class HousingPaidServiceAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. unbind sets this to null, which is how a second call is detected.
   */
  private HousingPaidServiceAdapter.ViewHolder target;

  @UiThread
  public HousingPaidServiceAdapter$ViewHolder_ViewBinding(HousingPaidServiceAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.vLinearOrder = Utils.findRequiredViewAsType(source, R.id.linear_order, "field 'vLinearOrder'", LinearLayout.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    target.tv_unitPrice = Utils.findRequiredViewAsType(source, R.id.tv_unitPrice, "field 'tv_unitPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HousingPaidServiceAdapter.ViewHolder target = this.target;
    // A repeated unbind throws here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vLinearOrder = null;
    target.tv_name = null;
    target.tv_desc = null;
    target.et_content = null;
    target.tv_unitPrice = null;
  }
}
