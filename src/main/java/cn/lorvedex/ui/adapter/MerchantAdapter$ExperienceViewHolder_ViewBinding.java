/*
 * Binds each view field of MerchantAdapter.ExperienceViewHolder to a child of an inflated row, and
 * later clears those fields. The constructor looks up sixteen views in source, each by resource id
 * and expected type, and writes them straight into the holder's fields. unbind then nulls every
 * field and its own reference to the holder. Because the reference is cleared first, unbind works
 * at most once per binding, and a second call throws.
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

public class MerchantAdapter$ExperienceViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder until unbind. Null here means the bindings have already been cleared.
   */
  private MerchantAdapter.ExperienceViewHolder target;

  @UiThread
  public MerchantAdapter$ExperienceViewHolder_ViewBinding(MerchantAdapter.ExperienceViewHolder target,
      View source) {
    this.target = target;

    // A lookup fails with an exception if the id is missing from source or the view has another
    // type. The quoted field name is only used to make that error readable.
    target.vRela = Utils.findRequiredViewAsType(source, R.id.rela, "field 'vRela'", RelativeLayout.class);
    target.vIvImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'vIvImg'", ImageView.class);
    target.vTvExTitle = Utils.findRequiredViewAsType(source, R.id.tv_ex_title, "field 'vTvExTitle'", TextView.class);
    target.vTvExLike = Utils.findRequiredViewAsType(source, R.id.tv_ex_like, "field 'vTvExLike'", TextView.class);
    target.vTvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'vTvCommentNum'", TextView.class);
    target.vIvExIcon = Utils.findRequiredViewAsType(source, R.id.iv_ex_icon, "field 'vIvExIcon'", ImageView.class);
    target.vRelaRoom = Utils.findRequiredViewAsType(source, R.id.rela_room, "field 'vRelaRoom'", RelativeLayout.class);
    target.vRelaExperiences = Utils.findRequiredViewAsType(source, R.id.rela_experiences, "field 'vRelaExperiences'", RelativeLayout.class);
    // The field name does not follow its id here: vTvTitle is bound to tv_ht_title.
    target.vTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_ht_title, "field 'vTvTitle'", TextView.class);
    target.vTvHtIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_ht_introduction, "field 'vTvHtIntroduction'", TextView.class);
    target.vTvSelfSupport = Utils.findRequiredViewAsType(source, R.id.tv_self_support, "field 'vTvSelfSupport'", TextView.class);
    target.vTvPriceSymbol = Utils.findRequiredViewAsType(source, R.id.tv_price_symbol, "field 'vTvPriceSymbol'", TextView.class);
    target.vTvHtFee = Utils.findRequiredViewAsType(source, R.id.tv_ht_fee, "field 'vTvHtFee'", TextView.class);
    target.vTvHtTime = Utils.findRequiredViewAsType(source, R.id.tv_ht_time, "field 'vTvHtTime'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
    target.vTvHtEvaluation = Utils.findRequiredViewAsType(source, R.id.tv_ht_evaluation, "field 'vTvHtEvaluation'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MerchantAdapter.ExperienceViewHolder target = this.target;
    // Guard against a second unbind: after the first call target is null, so repeating the call
    // fails loudly instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference before clearing the holder's fields, so the holder is no
    // longer reachable from this object.
    this.target = null;

    target.vRela = null;
    target.vIvImg = null;
    target.vTvExTitle = null;
    target.vTvExLike = null;
    target.vTvCommentNum = null;
    target.vIvExIcon = null;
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
  }
}
