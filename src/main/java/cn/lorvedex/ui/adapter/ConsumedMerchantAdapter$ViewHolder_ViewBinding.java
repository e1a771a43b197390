/*
 * Binds the views of one ConsumedMerchantAdapter.ViewHolder and releases them again. The
 * constructor finds each view by id in the inflated row and stores it in the holder. unbind nulls
 * those fields. A missing id, or a view of the wrong class, makes the lookup throw when the holder
 * is created, and the quoted field name appears in the error.
 */
package cn.lorvedex.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorvedex.R;

public class ConsumedMerchantAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which makes a second unbind throw.
   */
  private ConsumedMerchantAdapter.ViewHolder target;

  @UiThread
  public ConsumedMerchantAdapter$ViewHolder_ViewBinding(
      ConsumedMerchantAdapter.ViewHolder target, View source) {
    this.target = target;

    // The holder field is a plain View, so only presence is checked, with no class cast.
    target.linear_servcie = Utils.findRequiredView(source, R.id.linear_servcie, "field 'linear_servcie'");
    target.vIvRoonIcon = Utils.findRequiredViewAsType(source, R.id.iv_roon_icon, "field 'vIvRoonIcon'", ImageView.class);
    target.vTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'vTvType'", TextView.class);
    target.vTvRoomName = Utils.findRequiredViewAsType(source, R.id.tv_room_name, "field 'vTvRoomName'", TextView.class);
    target.vTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'vTvTitle'", TextView.class);
    target.vRatingBarComment = Utils.findRequiredViewAsType(source, R.id.ratingBar_comment, "field 'vRatingBarComment'", RatingBar.class);
    target.comment_count = Utils.findRequiredViewAsType(source, R.id.comment_count, "field 'comment_count'", TextView.class);
    target.vIvChoose = Utils.findRequiredViewAsType(source, R.id.iv_choose, "field 'vIvChoose'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsumedMerchantAdapter.ViewHolder target = this.target;
    // Repeating unbind is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linear_servcie = null;
    target.vIvRoonIcon = null;
    target.vTvType = null;
    target.vTvRoomName = null;
    target.vTvTitle = null;
    target.vRatingBarComment = null;
    target.comment_count = null;
    target.vIvChoose = null;
  }
}
