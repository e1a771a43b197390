/*
 * Binds the nine item-row views of MyHomePageHomestayAdapter.ViewHolder by resource id and
 * expected type, and nulls them in unbind. The holder must not touch these fields after unbind,
 * and unbind itself may run only once, since it clears its target reference first and throws on a
 * repeat.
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

public class MyHomePageHomestayAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyHomePageHomestayAdapter.ViewHolder target;

  @UiThread
  public MyHomePageHomestayAdapter$ViewHolder_ViewBinding(MyHomePageHomestayAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // vLl is the view the holder later attaches its click listener to, so this lookup has to
    // succeed before that happens.
    target.vLl = Utils.findRequiredViewAsType(source, R.id.ll, "field 'vLl'", LinearLayout.class);
    target.vIvImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'vIvImage'", ImageView.class);
    target.vTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'vTvPrice'", TextView.class);
    target.vRatingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'vRatingBar'", RatingBar.class);
    target.vTvCommentCount = Utils.findRequiredViewAsType(source, R.id.comment_count, "field 'vTvCommentCount'", TextView.class);
    target.vTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'vTvTitle'", TextView.class);
    target.vTvMerchantType = Utils.findRequiredViewAsType(source, R.id.tv_merchant_type, "field 'vTvMerchantType'", TextView.class);
    // A lookup throws, naming the quoted field, if the id is absent from source or the view is not
    // of the requested type.
    target.IvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'IvIcon'", ImageView.class);
    target.vTvOperationType = Utils.findRequiredViewAsType(source, R.id.tv_operation_type, "field 'vTvOperationType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyHomePageHomestayAdapter.ViewHolder target = this.target;
    // The null target marks a binding that has already been cleared, so a repeated call throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vLl = null;
    target.vIvImage = null;
    target.vTvPrice = null;
    target.vRatingBar = null;
    target.vTvCommentCount = null;
    target.vTvTitle = null;
    target.vTvMerchantType = null;
    target.IvIcon = null;
    target.vTvOperationType = null;
  }
}
