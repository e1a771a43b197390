/*
 * Connects a HolidayPricePreviewAdapter.ViewHolder to its holiday name text and its price text by
 * finding each view by id in the item root. unbind later sets both fields back to null.
 */
package cn.lorvedex.ui_business.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorvedex.R;

public class HolidayPricePreviewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HolidayPricePreviewAdapter.ViewHolder target;

  @UiThread
  public HolidayPricePreviewAdapter$ViewHolder_ViewBinding(HolidayPricePreviewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of the wrong class makes the lookup fail.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HolidayPricePreviewAdapter.ViewHolder target = this.target;
    // Calling unbind twice fails here, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_price = null;
  }
}
