/*
 * Binds an item row of HomePageHomestayAdapter. The constructor finds the row's container, image,
 * rating and text views by id in the inflated row and assigns them to the matching ViewHolder
 * fields, which onBindViewHolder later fills. unbind nulls each field again so the holder no
 * longer references the row's views.
 */
package cn.lorvedex.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorvedex.R;

public class HomePageHomestayAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomePageHomestayAdapter.ViewHolder target;

  @UiThread
  public HomePageHomestayAdapter$ViewHolder_ViewBinding(HomePageHomestayAdapter.ViewHolder target, View source) {
    this.target = target;

    // vLl must be found here because the ViewHolder constructor attaches its click listener to it
    // right after binding. A missing ll id makes this lookup throw IllegalStateException before
    // any listener is wired.
    target.vLl = Utils.findRequiredViewAsType(source, R.id.ll, "field 'vLl'", LinearLayout.class);
    target.vIvImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'vIvImage'", ImageView.class);
    target.vTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'vTvPrice'", TextView.class);
    target.vRatingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'vRatingBar'", RatingBar.class);
    target.vTvCommentCount = Utils.findRequiredViewAsType(source, R.id.comment_count, "field 'vTvCommentCount'", TextView.class);
    target.vTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'vTvTitle'", TextView.class);
    target.vTvMerchantType = Utils.findRequiredViewAsType(source, R.id.tv_merchant_type, "field 'vTvMerchantType'", TextView.class);
    target.IvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'IvIcon'", ImageView.class);
    target.vTvOperationType = Utils.findRequiredViewAsType(source, R.id.tv_operation_type, "field 'vTvOperationType'", TextView.class);
    target.vTvActivity = Utils.findRequiredViewAsType(source, R.id.tv_activity, "field 'vTvActivity'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePageHomestayAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so this binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the holder's view fields are null, so binding data into the holder again would
    // throw NullPointerException in onBindViewHolder.
    target.vLl = null;
    target.vIvImage = null;
    target.vTvPrice = null;
    target.vRatingBar = null;
    target.vTvCommentCount = null;
    target.vTvTitle = null;
    target.vTvMerchantType = null;
    target.IvIcon = null;
    target.vTvOperationType = null;
    target.vTvActivity = null;
  }
}
