/*
 * Binds the three views of a holiday-place row (the clickable container, the image and the name)
 * to the holder's fields by id, and clears them on unbind. Each lookup fails if its id is missing
 * from the row or has a different widget class. A second unbind throws because the target is
 * already cleared.
 */
package cn.lorvedex.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorvedex.R;

public class HomePageHolidayPlaceItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomePageHolidayPlaceItemAdapter.ViewHolder target;

  @UiThread
  public HomePageHolidayPlaceItemAdapter$ViewHolder_ViewBinding(HomePageHolidayPlaceItemAdapter.ViewHolder target, View source) {
    this.target = target;

    // The container bound here is the view the holder attaches its click listener to.
    target.linear = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linear'", LinearLayout.class);
    target.vIvImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'vIvImg'", ImageView.class);
    target.vTvName = Utils.findRequiredViewAsType(source, R.id.v_name, "field 'vTvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePageHolidayPlaceItemAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, which makes any later unbind throw.
    this.target = null;

    target.linear = null;
    target.vIvImg = null;
    target.vTvName = null;
  }
}
