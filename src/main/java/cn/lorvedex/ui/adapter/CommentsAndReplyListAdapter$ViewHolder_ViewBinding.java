/*
 * Binds the views of one CommentsAndReplyListAdapter.ViewHolder and later releases them. The
 * constructor looks up each view by id inside the inflated row and stores it in the matching
 * holder field. unbind clears those fields again. Utils.findRequiredViewAsType throws as soon as
 * an id is missing from the row or the view has the wrong class. The quoted field text appears in
 * that error, so a layout change that drops or retypes a view fails when the holder is created
 * rather than during a later bind.
 */
package cn.lorvedex.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorvedex.R;

public class CommentsAndReplyListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binder filled. It is set to null by unbind, and that null is how a
   * repeated unbind is detected.
   */
  private CommentsAndReplyListAdapter.ViewHolder target;

  @UiThread
  public CommentsAndReplyListAdapter$ViewHolder_ViewBinding(
      CommentsAndReplyListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup searches only the view tree under source, so the ids must belong to the row
    // layout this holder was inflated from.
    target.vIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'vIvIcon'", ImageView.class);
    target.iv_praise = Utils.findRequiredViewAsType(source, R.id.iv_praise, "field 'iv_praise'", ImageView.class);
    target.iv_cover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'iv_cover'", ImageView.class);
    target.vTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'vTvName'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_comment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tv_comment'", TextView.class);
    target.tv_praise_num = Utils.findRequiredViewAsType(source, R.id.tv_praise_num, "field 'tv_praise_num'", TextView.class);
    target.ll_User = Utils.findRequiredViewAsType(source, R.id.ll_User, "field 'll_User'", LinearLayout.class);
    target.ll_all = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'll_all'", LinearLayout.class);
    target.ll_merchant = Utils.findRequiredViewAsType(source, R.id.ll_merchant, "field 'll_merchant'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentsAndReplyListAdapter.ViewHolder target = this.target;
    // A second unbind on the same binder throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binder no longer keeps the
    // holder reachable.
    this.target = null;

    target.vIvIcon = null;
    target.iv_praise = null;
    target.iv_cover = null;
    target.vTvName = null;
    target.tv_time = null;
    target.tv_title = null;
    target.tv_content = null;
    target.tv_comment = null;
    target.tv_praise_num = null;
    target.ll_User = null;
    target.ll_all = null;
    target.ll_merchant = null;
  }
}
