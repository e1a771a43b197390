/*
 * Binds the row views of HomePageHomestayItemAdapter. The constructor looks up the row container,
 * the image, the text labels and the rating bar by id in the inflated row and assigns them to the
 * ViewHolder fields. unbind clears the fields again so the views can be released.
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

public class HomePageHomestayItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomePageHomestayItemAdapter.ViewHolder target;

  @UiThread
  public HomePageHomestayItemAdapter$ViewHolder_ViewBinding(HomePageHomestayItemAdapter.ViewHolder target, View source) {
    this.target = target;

    // The ViewHolder constructor attaches its click listener to vRela and resizes vIvIcon only
    // after all eleven lookups here have succeeded.
    target.vRela = Utils.findRequiredViewAsType(source, R.id.rela, "field 'vRela'", RelativeLayout.class);
    // Each lookup throws IllegalStateException when the id is missing or names a view of a
    // different type, and the quoted field name appears in the message.
    target.vIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'vIvIcon'", ImageView.class);
    target.vTvHtMerchantType = Utils.findRequiredViewAsType(source, R.id.tv_ht_merchant_type, "field 'vTvHtMerchantType'", TextView.class);
    target.vTvSelfSupport = Utils.findRequiredViewAsType(source, R.id.tv_self_support, "field 'vTvSelfSupport'", TextView.class);
    target.vTvHIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_ht_introduction, "field 'vTvHIntroduction'", TextView.class);
    target.vTvPriceSymbol = Utils.findRequiredViewAsType(source, R.id.tv_price_symbol, "field 'vTvPriceSymbol'", TextView.class);
    target.vTvHtFee = Utils.findRequiredViewAsType(source, R.id.tv_ht_fee, "field 'vTvHtFee'", TextView.class);
    target.vTvHtTime = Utils.findRequiredViewAsType(source, R.id.tv_ht_time, "field 'vTvHtTime'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
    target.tv_ht_evaluation = Utils.findRequiredViewAsType(source, R.id.tv_ht_evaluation, "field 'tv_ht_evaluation'", TextView.class);
    target.vTvActivity = Utils.findRequiredViewAsType(source, R.id.tv_activity, "field 'vTvActivity'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePageHomestayItemAdapter.ViewHolder target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are cleared, binding data into the holder again would throw
    // NullPointerException, because onBindViewHolder writes through them.
    target.vRela = null;
    target.vIvIcon = null;
    target.vTvHtMerchantType = null;
    target.vTvSelfSupport = null;
    target.vTvHIntroduction = null;
    target.vTvPriceSymbol = null;
    target.vTvHtFee = null;
    target.vTvHtTime = null;
    target.ratingBar = null;
    target.tv_ht_evaluation = null;
    target.vTvActivity = null;
  }
}
