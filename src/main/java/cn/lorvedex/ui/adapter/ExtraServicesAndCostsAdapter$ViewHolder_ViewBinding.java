/*
 * Binds the six views of one extra-service row (name, count, fee, unit, plus and minus buttons)
 * into the fields of an ExtraServicesAndCostsAdapter.ViewHolder, and nulls them on unbind. Each
 * view is found by id with findRequiredViewAsType, which throws if the id is missing from the row
 * or names a view of another type. A binding can be cleared once; after that, target is null.
 */
package cn.lorvedex.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorvedex.R;

public class ExtraServicesAndCostsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ExtraServicesAndCostsAdapter.ViewHolder target;

  @UiThread
  public ExtraServicesAndCostsAdapter$ViewHolder_ViewBinding(
      ExtraServicesAndCostsAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tv_service = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'tv_service'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.tv_fee = Utils.findRequiredViewAsType(source, R.id.tv_fee, "field 'tv_fee'", TextView.class);
    target.ib_add = Utils.findRequiredViewAsType(source, R.id.ib_add, "field 'ib_add'", ImageButton.class);
    target.ib_minus = Utils.findRequiredViewAsType(source, R.id.ib_minus, "field 'ib_minus'", ImageButton.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExtraServicesAndCostsAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_service = null;
    target.tv_num = null;
    target.tv_fee = null;
    target.ib_add = null;
    target.ib_minus = null;
    target.tv_time = null;
  }
}
