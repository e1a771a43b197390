/*
 * Binds the row views of AppraiseRatingListAdapter.ViewHolder and later releases them. The
 * constructor looks up thirteen views in the inflated row by resource id and stores each, cast to
 * its widget class, in the matching holder field. unbind drops the holder reference before it
 * nulls those same thirteen fields, so each binding object can be unbound once; a second call
 * throws.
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

public class AppraiseRatingListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills; set to null by unbind, and that null is how a repeated
   * unbind is detected.
   */
  private AppraiseRatingListAdapter.ViewHolder target;

  @UiThread
  public AppraiseRatingListAdapter$ViewHolder_ViewBinding(AppraiseRatingListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception if the id is not found under source or the
    // view is not of the given class; the quoted string names the field in that error message.
    target.vIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'vIvIcon'", ImageView.class);
    target.iv_praise = Utils.findRequiredViewAsType(source, R.id.iv_praise, "field 'iv_praise'", ImageView.class);
    target.iv_cover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'iv_cover'", ImageView.class);
    target.vTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'vTvName'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_praise_num = Utils.findRequiredViewAsType(source, R.id.tv_praise_num, "field 'tv_praise_num'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_comment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tv_comment'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
    target.ll_user = Utils.findRequiredViewAsType(source, R.id.ll_user, "field 'll_user'", LinearLayout.class);
    target.ll_merchant = Utils.findRequiredViewAsType(source, R.id.ll_merchant, "field 'll_merchant'", LinearLayout.class);
    target.ll_all = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'll_all'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppraiseRatingListAdapter.ViewHolder target = this.target;
    // The holder is copied to a local and this.target is cleared before the fields are nulled, so
    // a later call always hits this null check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the row's views.
    target.vIvIcon = null;
    target.iv_praise = null;
    target.iv_cover = null;
    target.vTvName = null;
    target.tv_time = null;
    target.tv_title = null;
    target.tv_praise_num = null;
    target.tv_content = null;
    target.tv_comment = null;
    target.ratingBar = null;
    target.ll_user = null;
    target.ll_merchant = null;
    target.ll_all = null;
  }
}
