/*
 * Binds the views of one saved-item row to the fields of FavoriesAdapter.ExperienceViewHolder, and
 * clears those fields again on unbind. The constructor looks up each of the eighteen ids in the
 * inflated row with Utils.findRequiredViewAsType. That call fails when an id is absent or its view
 * has a different widget class, so the row layout must contain all eighteen views with matching
 * types. unbind drops the stored target before nulling the holder's fields, so the binding can be
 * cleared only once.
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

public class FavoriesAdapter$ExperienceViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled in; set to null by unbind, and that null marks the binding as
   * already cleared.
   */
  private FavoriesAdapter.ExperienceViewHolder target;

  /**
   * Must run on the UI thread, and after the row is inflated, because every lookup searches the
   * source view's hierarchy.
   */
  @UiThread
  public FavoriesAdapter$ExperienceViewHolder_ViewBinding(FavoriesAdapter.ExperienceViewHolder target,
      View source) {
    this.target = target;

    // Each lookup casts to the class given; the quoted field name appears in the failure message
    // when the id is missing from source.
    target.vRela = Utils.findRequiredViewAsType(source, R.id.rela, "field 'vRela'", RelativeLayout.class);
    target.vIvImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'vIvImg'", ImageView.class);
    target.vTvExTitle = Utils.findRequiredViewAsType(source, R.id.tv_ex_title, "field 'vTvExTitle'", TextView.class);
    target.vTvExLike = Utils.findRequiredViewAsType(source, R.id.tv_ex_like, "field 'vTvExLike'", TextView.class);
    target.vTvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'vTvCommentNum'", TextView.class);
    target.vIvExIcon = Utils.findRequiredViewAsType(source, R.id.iv_ex_icon, "field 'vIvExIcon'", ImageView.class);
    target.vTvCategory = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'vTvCategory'", TextView.class);
    target.vRelaRoom = Utils.findRequiredViewAsType(source, R.id.rela_room, "field 'vRelaRoom'", RelativeLayout.class);
    target.vRelaExperiences = Utils.findRequiredViewAsType(source, R.id.rela_experiences, "field 'vRelaExperiences'", RelativeLayout.class);
    // vTvTitle is filled from R.id.tv_ht_title, so the field name and the id differ here.
    target.vTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_ht_title, "field 'vTvTitle'", TextView.class);
    target.vTvHtIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_ht_introduction, "field 'vTvHtIntroduction'", TextView.class);
    target.vTvSelfSupport = Utils.findRequiredViewAsType(source, R.id.tv_self_support, "field 'vTvSelfSupport'", TextView.class);
    target.vTvPriceSymbol = Utils.findRequiredViewAsType(source, R.id.tv_price_symbol, "field 'vTvPriceSymbol'", TextView.class);
    target.vTvHtFee = Utils.findRequiredViewAsType(source, R.id.tv_ht_fee, "field 'vTvHtFee'", TextView.class);
    target.vTvHtTime = Utils.findRequiredViewAsType(source, R.id.tv_ht_time, "field 'vTvHtTime'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
    target.vTvHtEvaluation = Utils.findRequiredViewAsType(source, R.id.tv_ht_evaluation, "field 'vTvHtEvaluation'", TextView.class);
    target.vTvActivity = Utils.findRequiredViewAsType(source, R.id.tv_activity, "field 'vTvActivity'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FavoriesAdapter.ExperienceViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so even if a later line failed, the binding
    // would still count as cleared.
    this.target = null;

    // Nulling each field stops the holder from keeping references to the row's views once unbound.
    target.vRela = null;
    target.vIvImg = null;
    target.vTvExTitle = null;
    target.vTvExLike = null;
    target.vTvCommentNum = null;
    target.vIvExIcon = null;
    target.vTvCategory = null;
    target.vRelaRoom = null;
    target.vRelaExperiences = null;
    target.vTvTitle = null;
    target.vTvHtIntroduction = null;
    target.vTvSelfSupport = null;
    target.vTvPriceSymbol = null;
    target.vTvHtFee = null;
    target.vTvHtTime = null;
    target.ratingBar = null;
    target.vTvHtEvaluation = null;
    target.vTvActivity = null;
  }
}
