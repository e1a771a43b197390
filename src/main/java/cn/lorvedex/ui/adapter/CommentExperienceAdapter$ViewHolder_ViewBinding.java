/*
 * Wires the views of one inflated item_comment_experience row into the fields of a
 * CommentExperienceAdapter.ViewHolder, and later drops those references. The constructor resolves
 * each id in the source view through ButterKnife's required lookups, which fail at once on a
 * missing or mistyped view. It must finish before the holder attaches listeners to these fields.
 * unbind nulls every field it set and may run only once per binding.
 */
package cn.lorvedex.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorvedex.R;

public class CommentExperienceAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; nulling it in unbind is what marks the binding as spent.
   */
  private CommentExperienceAdapter.ViewHolder target;

  @UiThread
  public CommentExperienceAdapter$ViewHolder_ViewBinding(CommentExperienceAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.vCommentIcon = Utils.findRequiredViewAsType(source, R.id.iv_comment_icon, "field 'vCommentIcon'", ImageView.class);
    target.vTvCommentName = Utils.findRequiredViewAsType(source, R.id.tv_comment_name, "field 'vTvCommentName'", TextView.class);
    target.vTvCommentTime = Utils.findRequiredViewAsType(source, R.id.tv_comment_time, "field 'vTvCommentTime'", TextView.class);
    target.vTvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'vTvComment'", TextView.class);
    target.vIvCommentLike = Utils.findRequiredViewAsType(source, R.id.iv_comment_like, "field 'vIvCommentLike'", ImageView.class);
    target.vTvCommentLikeCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_like_count, "field 'vTvCommentLikeCount'", TextView.class);
    target.vLlExComment = Utils.findRequiredViewAsType(source, R.id.ll_ex_comment, "field 'vLlExComment'", LinearLayout.class);
    target.vRelaCommentUser = Utils.findRequiredViewAsType(source, R.id.rela_comment_user, "field 'vRelaCommentUser'", RelativeLayout.class);
    // Looked up without a cast because the holder field is a plain View.
    target.rela_translate = Utils.findRequiredView(source, R.id.rela_translate, "field 'rela_translate'");
    target.tv_translate_language = Utils.findRequiredViewAsType(source, R.id.tv_translate_language, "field 'tv_translate_language'", TextView.class);
    target.tv_translate = Utils.findRequiredViewAsType(source, R.id.tv_translate, "field 'tv_translate'", TextView.class);
  }

  @CallSuper
  public void unbind() {
    CommentExperienceAdapter.ViewHolder target = this.target;
    // A repeated unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before the fields are cleared so the binding keeps no reference to the holder.
    this.target = null;

    target.vCommentIcon = null;
    target.vTvCommentName = null;
    target.vTvCommentTime = null;
    target.vTvComment = null;
    target.vIvCommentLike = null;
    target.vTvCommentLikeCount = null;
    target.vLlExComment = null;
    target.vRelaCommentUser = null;
    target.rela_translate = null;
    target.tv_translate_language = null;
    target.tv_translate = null;
  }
}
