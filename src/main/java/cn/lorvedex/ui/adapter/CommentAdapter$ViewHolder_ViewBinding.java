/*
 * Wires the views of one inflated item_comment row into the fields of a CommentAdapter.ViewHolder,
 * and later drops those references. The constructor looks up each id in the source view and stores
 * the result in the matching holder field. ButterKnife's required lookup fails at once if an id is
 * absent or has another type. unbind nulls the same fields and may run only once per binding.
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

public class CommentAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; it is null after unbind, which is how a second unbind is detected.
   */
  private CommentAdapter.ViewHolder target;

  @UiThread
  public CommentAdapter$ViewHolder_ViewBinding(CommentAdapter.ViewHolder target, View source) {
    this.target = target;

    target.vCommentIcon = Utils.findRequiredViewAsType(source, R.id.iv_comment_icon, "field 'vCommentIcon'", ImageView.class);
    target.vTvCommentName = Utils.findRequiredViewAsType(source, R.id.tv_comment_name, "field 'vTvCommentName'", TextView.class);
    target.vTvCommentTime = Utils.findRequiredViewAsType(source, R.id.tv_comment_time, "field 'vTvCommentTime'", TextView.class);
    target.vTvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'vTvComment'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
    target.vRelaRe = Utils.findRequiredViewAsType(source, R.id.rela_re, "field 'vRelaRe'", RelativeLayout.class);
    target.vIvReIcon = Utils.findRequiredViewAsType(source, R.id.iv_re_icon, "field 'vIvReIcon'", ImageView.class);
    target.vTvRevert = Utils.findRequiredViewAsType(source, R.id.tv_revert, "field 'vTvRevert'", TextView.class);
    target.tv_report = Utils.findRequiredViewAsType(source, R.id.tv_report, "field 'tv_report'", TextView.class);
    // Plain findRequiredView, with no cast, because the holder declares this field as a View.
    target.rela_translate = Utils.findRequiredView(source, R.id.rela_translate, "field 'rela_translate'");
    target.tv_translate_language = Utils.findRequiredViewAsType(source, R.id.tv_translate_language, "field 'tv_translate_language'", TextView.class);
    target.tv_translate = Utils.findRequiredViewAsType(source, R.id.tv_translate, "field 'tv_translate'", TextView.class);
  }

  @CallSuper
  public void unbind() {
    CommentAdapter.ViewHolder target = this.target;
    // A second call finds target already nulled and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding no longer holds the holder.
    this.target = null;

    target.vCommentIcon = null;
    target.vTvCommentName = null;
    target.vTvCommentTime = null;
    target.vTvComment = null;
    target.ratingBar = null;
    target.vRelaRe = null;
    target.vIvReIcon = null;
    target.vTvRevert = null;
    target.tv_report = null;
    target.rela_translate = null;
    target.tv_translate_language = null;
    target.tv_translate = null;
  }
}
