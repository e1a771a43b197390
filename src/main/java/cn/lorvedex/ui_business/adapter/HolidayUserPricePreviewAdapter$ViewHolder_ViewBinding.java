/*
 * Sets the holder's date and price TextViews from the row view by resource id, and nulls them
 * again on unbind. ButterKnife.bind in the holder's constructor reaches this class by its name.
 */
package cn.lorvedex.ui_business.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorvedex.R;

/**
 * Fills each HolidayUserPricePreviewAdapter.ViewHolder view field from the view in source with
 * the matching id, and clears them on unbind.
 */
public class HolidayUserPricePreviewAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, so a second unbind throws instead of clearing twice.
   */
  private HolidayUserPricePreviewAdapter.ViewHolder target;

  @UiThread
  public HolidayUserPricePreviewAdapter$ViewHolder_ViewBinding(HolidayUserPricePreviewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the layout has no view with this id, or if that view is not
    // a TextView, and names the field in the message.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HolidayUserPricePreviewAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_price = null;
  }
}
