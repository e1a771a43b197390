/*
 * Connects the ten view fields of a recommended-merchant row holder to views found by id in its
 * item layout, and nulls them on unbind. The constructor fills every field before the holder's own
 * constructor goes on to use them, so the holder may attach listeners right after binding. Unbind
 * clears this object's reference first and then each field, so a repeated call is detected.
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

public class HomePageRecommendAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomePageRecommendAdapter.ViewHolder target;

  @UiThread
  public HomePageRecommendAdapter$ViewHolder_ViewBinding(HomePageRecommendAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The quoted text names the field in the error raised when the id is missing or holds a view
    // of another class, for example if the layout declared iv_image as something other than an
    // ImageView.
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
    HomePageRecommendAdapter.ViewHolder target = this.target;
    // Throws on a second call so a double unbind surfaces at once rather than passing unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the holder's references to the row's views once the binding is
    // released.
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
