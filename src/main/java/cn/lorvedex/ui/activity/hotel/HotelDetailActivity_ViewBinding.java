/*
 * Binds thirty-seven views of the detail screen to its activity by resource id, then releases them
 * on unbind. The views include library widgets such as Banner and MultiStateView, and the
 * project's ViewPagerScroller. The constructor and unbind work on the same set of fields in the
 * same order, so the two lists must be kept in step. The binding must be created after the layout
 * exists and unbound exactly once; a second unbind throws.
 */
package cn.lorvedex.ui.activity.hotel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorvedex.R;
import cn.lorvedex.ui.widget.ViewPagerScroller;

import com.kennyc.view.MultiStateView;
import com.youth.banner.Banner;

public class HotelDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind relies on this to reject a repeated call.
   */
  private HotelDetailActivity target;

  @UiThread
  public HotelDetailActivity_ViewBinding(HotelDetailActivity target) {
    // Uses the decor view so that lookups cover the whole window, not one sub-tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotelDetailActivity_ViewBinding(HotelDetailActivity target, View source) {
    // If a later lookup throws, construction aborts, and earlier fields stay assigned.
    this.target = target;

    // The id and the field name differ here; the id alone decides which layout element is found. A
    // missing id or a view that fails the cast throws IllegalStateException naming the quoted
    // field.
    target.vBtnBack = Utils.findRequiredViewAsType(source, R.id.ib_break, "field 'vBtnBack'", ImageButton.class);
    target.vBtnCollection = Utils.findRequiredViewAsType(source, R.id.btn_collection, "field 'vBtnCollection'", Button.class);
    target.vBtnShare = Utils.findRequiredViewAsType(source, R.id.btn_share, "field 'vBtnShare'", Button.class);
    // This lookup and the one for ms_fee return two separate MultiStateView instances, so each can
    // change state independently.
    target.vMsView = Utils.findRequiredViewAsType(source, R.id.ms_view, "field 'vMsView'", MultiStateView.class);
    // The cast succeeds only if the element at this id is ViewPagerScroller or a subclass of it.
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ViewPagerScroller.class);
    target.RelaTop = Utils.findRequiredViewAsType(source, R.id.rela_top, "field 'RelaTop'", RelativeLayout.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.banner, "field 'bannerView'", Banner.class);
    target.vRelaMerchant = Utils.findRequiredViewAsType(source, R.id.rl_merchant, "field 'vRelaMerchant'", RelativeLayout.class);
    target.vTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'vTvTitle'", TextView.class);
    target.vTvMerchantType = Utils.findRequiredViewAsType(source, R.id.tv_merchant_type, "field 'vTvMerchantType'", TextView.class);
    target.vTvLandlord = Utils.findRequiredViewAsType(source, R.id.tv_landlord, "field 'vTvLandlord'", TextView.class);
    target.IvLandlordIcon = Utils.findRequiredViewAsType(source, R.id.iv_landlord_icon, "field 'IvLandlordIcon'", ImageView.class);
    // The field is filled through a TextView cast, so whatever widget the layout uses at this id
    // must extend TextView.
    target.mCollapsibleTextView = Utils.findRequiredViewAsType(source, R.id.collapsible_homestay_introduce, "field 'mCollapsibleTextView'", TextView.class);
    target.ll_translate = Utils.findRequiredViewAsType(source, R.id.ll_translate, "field 'll_translate'", LinearLayout.class);
    target.tv_translate_language = Utils.findRequiredViewAsType(source, R.id.tv_translate_language, "field 'tv_translate_language'", TextView.class);
    target.tv_translate = Utils.findRequiredViewAsType(source, R.id.tv_translate, "field 'tv_translate'", TextView.class);
    target.LlLinearFacilties = Utils.findRequiredViewAsType(source, R.id.linear_facilties, "field 'LlLinearFacilties'", LinearLayout.class);
    target.vTvStreet = Utils.findRequiredViewAsType(source, R.id.tv_street, "field 'vTvStreet'", TextView.class);
    target.vTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'vTvAddress'", TextView.class);
    target.vRelaComment = Utils.findRequiredViewAsType(source, R.id.rela_comment, "field 'vRelaComment'", RelativeLayout.class);
    target.vCommentIcon = Utils.findRequiredViewAsType(source, R.id.iv_comment_icon, "field 'vCommentIcon'", ImageView.class);
    target.vTvCommentName = Utils.findRequiredViewAsType(source, R.id.tv_comment_name, "field 'vTvCommentName'", TextView.class);
    target.vTvCommentTime = Utils.findRequiredViewAsType(source, R.id.tv_comment_time, "field 'vTvCommentTime'", TextView.class);
    target.vTvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'vTvComment'", TextView.class);
    target.vTvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'vTvCommentCount'", TextView.class);
    // Two RatingBar lookups, this one and ratingBar_bottom, fill two separate fields.
    target.vRatingBarComment = Utils.findRequiredViewAsType(source, R.id.ratingBar_comment, "field 'vRatingBarComment'", RatingBar.class);
    target.vIvMap = Utils.findRequiredViewAsType(source, R.id.iv_map, "field 'vIvMap'", ImageView.class);
    target.vMsFee = Utils.findRequiredViewAsType(source, R.id.ms_fee, "field 'vMsFee'", MultiStateView.class);
    target.vTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'vTvAmount'", TextView.class);
    target.vRatingBarBottom = Utils.findRequiredViewAsType(source, R.id.ratingBar_bottom, "field 'vRatingBarBottom'", RatingBar.class);
    target.vTvCommentCountBottom = Utils.findRequiredViewAsType(source, R.id.tv_comment_count_bottom, "field 'vTvCommentCountBottom'", TextView.class);
    target.vRelaPromotions = Utils.findRequiredViewAsType(source, R.id.rela_promotions, "field 'vRelaPromotions'", RelativeLayout.class);
    target.vTvPromotions = Utils.findRequiredViewAsType(source, R.id.tv_promotions, "field 'vTvPromotions'", TextView.class);
    target.vTvPromotionsTxT = Utils.findRequiredViewAsType(source, R.id.tv_promotion_txt, "field 'vTvPromotionsTxT'", TextView.class);
    target.rela_extra_services_and_costs = Utils.findRequiredViewAsType(source, R.id.rela_extra_services_and_costs, "field 'rela_extra_services_and_costs'", RelativeLayout.class);
    // This is the only lookup without a class argument. It checks that the view is present but
    // does no cast, so the field's declared type must accept a plain View.
    target.ll_similar_hotel = Utils.findRequiredView(source, R.id.ll_similar_hotel, "field 'll_similar_hotel'");
    target.mRvHomestey = Utils.findRequiredViewAsType(source, R.id.rv_homestey, "field 'mRvHomestey'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotelDetailActivity target = this.target;
    // Throws when the binding was already released, because the next line clears target before any
    // field is reset.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Resets every bound field to null, releasing the activity's references to the views. Any
    // later use of these fields in the activity sees null.
    target.vBtnBack = null;
    target.vBtnCollection = null;
    target.vBtnShare = null;
    target.vMsView = null;
    target.scrollview = null;
    target.RelaTop = null;
    target.bannerView = null;
    target.vRelaMerchant = null;
    target.vTvTitle = null;
    target.vTvMerchantType = null;
    target.vTvLandlord = null;
    target.IvLandlordIcon = null;
    target.mCollapsibleTextView = null;
    target.ll_translate = null;
    target.tv_translate_language = null;
    target.tv_translate = null;
    target.LlLinearFacilties = null;
    target.vTvStreet = null;
    target.vTvAddress = null;
    target.vRelaComment = null;
    target.vCommentIcon = null;
    target.vTvCommentName = null;
    target.vTvCommentTime = null;
    target.vTvComment = null;
    target.vTvCommentCount = null;
    target.vRatingBarComment = null;
    target.vIvMap = null;
    target.vMsFee = null;
    target.vTvAmount = null;
    target.vRatingBarBottom = null;
    target.vTvCommentCountBottom = null;
    target.vRelaPromotions = null;
    target.vTvPromotions = null;
    target.vTvPromotionsTxT = null;
    target.rela_extra_services_and_costs = null;
    target.ll_similar_hotel = null;
    target.mRvHomestey = null;
  }
}
