/*
 * Binds the widget fields of the adapter's item ViewHolder to views found by resource id in an
 * inflated row, and later clears them. The constructor looks up each view in `source` and stores
 * it on the holder, failing if a view is missing or has the wrong type. `unbind` nulls every field
 * it set, and may be called once per binding.
 */
package cn.lorvedex.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorvedex.R;

public class HomePageHotelItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until `unbind`; a null value marks the bindings as cleared.
   */
  private HomePageHotelItemAdapter.ViewHolder target;

  @UiThread
  public HomePageHotelItemAdapter$ViewHolder_ViewBinding(HomePageHotelItemAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // `findRequiredView` fails with a message that names the field when the id is absent from
    // `source`, so a layout missing `ll_all` fails here rather than at first use.
    target.ll_all = Utils.findRequiredView(source, R.id.ll_all, "field 'll_all'");
    // The `AsType` variant also casts the found view to the given class, so a view of another type
    // fails at bind time.
    target.rela = Utils.findRequiredViewAsType(source, R.id.rela, "field 'rela'", RelativeLayout.class);
    target.vIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'vIvIcon'", ImageView.class);
    target.vTvHtMerchantType = Utils.findRequiredViewAsType(source, R.id.tv_ht_merchant_type, "field 'vTvHtMerchantType'", TextView.class);
    target.vTvSelfSupport = Utils.findRequiredViewAsType(source, R.id.tv_self_support, "field 'vTvSelfSupport'", TextView.class);
    target.vTvHIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_ht_introduction, "field 'vTvHIntroduction'", TextView.class);
    target.vTvPriceSymbol = Utils.findRequiredViewAsType(source, R.id.tv_price_symbol, "field 'vTvPriceSymbol'", TextView.class);
    target.vTvHtFee = Utils.findRequiredViewAsType(source, R.id.tv_ht_fee, "field 'vTvHtFee'", TextView.class);
    target.vTvHtTime = Utils.findRequiredViewAsType(source, R.id.tv_ht_time, "field 'vTvHtTime'", TextView.class);
    target.tv_ht_evaluation = Utils.findRequiredViewAsType(source, R.id.tv_ht_evaluation, "field 'tv_ht_evaluation'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePageHotelItemAdapter.ViewHolder target = this.target;
    // A second `unbind` call reaches this line with a null target and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binding no longer points at
    // the holder.
    this.target = null;

    target.ll_all = null;
    target.rela = null;
    target.vIvIcon = null;
    target.vTvHtMerchantType = null;
    target.vTvSelfSupport = null;
    target.vTvHIntroduction = null;
    target.vTvPriceSymbol = null;
    target.vTvHtFee = null;
    target.vTvHtTime = null;
    target.tv_ht_evaluation = null;
    target.ratingBar = null;
  }
}
