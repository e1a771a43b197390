/*
 * Binds the five view fields of a HousingHotelRoomAdapter.ViewHolder to views found under the
 * given source, then clears them on unbind. target holds the holder between the two calls.
 */
package cn.lorvedex.ui_business.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorvedex.R;

public class HousingHotelRoomAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HousingHotelRoomAdapter.ViewHolder target;

  @UiThread
  public HousingHotelRoomAdapter$ViewHolder_ViewBinding(HousingHotelRoomAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup casts to the field's type; the quoted name appears only in ButterKnife's error
    // for a missing view.
    target.ll_item = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'll_item'", LinearLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HousingHotelRoomAdapter.ViewHolder target = this.target;
    // Because target was nulled on the first unbind, a second call stops here with
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_item = null;
    target.tv_title = null;
    target.tv_desc = null;
    target.tv_price = null;
    target.iv_icon = null;
  }
}
