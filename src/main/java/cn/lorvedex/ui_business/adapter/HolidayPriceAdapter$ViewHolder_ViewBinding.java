/*
 * Connects a HolidayPriceAdapter.ViewHolder to its holiday name text, its unit text and its price
 * input by finding each required view by id in the item root. unbind later sets those fields back
 * to null. Its constructor must run before the holder's fields are read.
 */
package cn.lorvedex.ui_business.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorvedex.R;

public class HolidayPriceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HolidayPriceAdapter.ViewHolder target;

  @UiThread
  public HolidayPriceAdapter$ViewHolder_ViewBinding(HolidayPriceAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class makes the lookup fail.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_unit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tv_unit'", TextView.class);
    target.et_price = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'et_price'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HolidayPriceAdapter.ViewHolder target = this.target;
    // Calling unbind twice fails here, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_unit = null;
    target.et_price = null;
  }
}
