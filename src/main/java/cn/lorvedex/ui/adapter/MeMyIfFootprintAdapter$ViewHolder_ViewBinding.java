/*
 * Finds the image, title, like count, comment count, author icon and close button of an inflated
 * search-result item and assigns them to a MeMyIfFootprintAdapter.ViewHolder; unbind nulls them
 * again.
 */
package cn.lorvedex.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorvedex.R;

public class MeMyIfFootprintAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MeMyIfFootprintAdapter.ViewHolder target;

  @UiThread
  public MeMyIfFootprintAdapter$ViewHolder_ViewBinding(MeMyIfFootprintAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails at once, naming the quoted field, if the layout lacks that id or holds a
    // view of another type.
    target.vIvImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'vIvImg'", ImageView.class);
    target.vTvExTitle = Utils.findRequiredViewAsType(source, R.id.tv_ex_title, "field 'vTvExTitle'", TextView.class);
    target.vTvExLike = Utils.findRequiredViewAsType(source, R.id.tv_ex_like, "field 'vTvExLike'", TextView.class);
    target.vTvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'vTvCommentNum'", TextView.class);
    target.vIvExIcon = Utils.findRequiredViewAsType(source, R.id.iv_ex_icon, "field 'vIvExIcon'", ImageView.class);
    target.vIImgClose = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'vIImgClose'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeMyIfFootprintAdapter.ViewHolder target = this.target;
    // Clearing target first makes a repeated unbind throw rather than run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vIvImg = null;
    target.vTvExTitle = null;
    target.vTvExLike = null;
    target.vTvCommentNum = null;
    target.vIvExIcon = null;
    target.vIImgClose = null;
  }
}
