/*
 * Fills the seven view fields of a HotelInHandAdapter row holder from the row view, one lookup by
 * id each, and nulls them all on unbind. The holder's constructor attaches its click listener to
 * ll_item right after ButterKnife.bind, so these lookups must finish first.
 */
package cn.lorvedex.ui_business.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorvedex.R;

/**
 * Connects each ViewHolder field to its view in item_housing_in_hand by resource id, and clears
 * them on unbind.
 */
public class HotelInHandAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HotelInHandAdapter.ViewHolder target;

  @UiThread
  public HotelInHandAdapter$ViewHolder_ViewBinding(HotelInHandAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each typed lookup throws if the id is missing from item_housing_in_hand or the view there
    // has another type.
    target.ll_item = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'll_item'", LinearLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
    target.pb_progress = Utils.findRequiredViewAsType(source, R.id.pb_progress, "field 'pb_progress'", ProgressBar.class);
    target.tv_progress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tv_progress'", TextView.class);
    // divider is kept as a plain View, so only its presence is checked, not its type.
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    HotelInHandAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first one has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_item = null;
    target.tv_title = null;
    target.tv_desc = null;
    target.iv_icon = null;
    target.pb_progress = null;
    target.tv_progress = null;
    target.divider = null;
  }
}
