/*
 * Binds the views of HousingPreviewActivity's layout to its fields and clears them again,
 * following ButterKnife's Unbinder contract. The constructor finds each field's view by resource
 * id under a root view and casts it to the field's declared type, so the activity can use these
 * fields only after construction. unbind() reverses this once: it forgets the target and sets each
 * of the same fields to null, so the activity keeps no view references afterwards.
 */
package cn.lorvedex.ui_business.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorvedex.R;
import cn.lorvedex.ui.widget.ViewPagerScroller;

import com.kennyc.view.MultiStateView;
import com.timqi.collapsibletextview.CollapsibleTextView;
import com.youth.banner.Banner;

public class HousingPreviewActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; it becomes null in unbind(), which is how a second unbind()
   * is detected.
   */
  private HousingPreviewActivity target;

  @UiThread
  public HousingPreviewActivity_ViewBinding(HousingPreviewActivity target) {
    // With no root given, the window's decor view is used, so the search covers the whole activity
    // layout; the content view must already be set, or the lookups below find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HousingPreviewActivity_ViewBinding(HousingPreviewActivity target, View source) {
    this.target = target;

    // Each lookup searches source for the id and casts the found view to the given class; a
    // missing id or a mismatching type raises an exception whose message includes the quoted field
    // description, so the layout must contain every id below.
    target.vBtnBack = Utils.findRequiredViewAsType(source, R.id.ib_break, "field 'vBtnBack'", ImageButton.class);
    target.mCollapsibleTextView = Utils.findRequiredViewAsType(source, R.id.collapsible_homestay_introduce, "field 'mCollapsibleTextView'", CollapsibleTextView.class);
    target.btn_more = Utils.findRequiredViewAsType(source, R.id.btn_more, "field 'btn_more'", Button.class);
    target.vBtnShare = Utils.findRequiredViewAsType(source, R.id.btn_share, "field 'vBtnShare'", Button.class);
    target.btn_set = Utils.findRequiredViewAsType(source, R.id.btn_set, "field 'btn_set'", Button.class);
    target.vMsView = Utils.findRequiredViewAsType(source, R.id.ms_view, "field 'vMsView'", MultiStateView.class);
    target.vIvMap = Utils.findRequiredViewAsType(source, R.id.iv_map, "field 'vIvMap'", ImageView.class);
    // The view with this id must be a ViewPagerScroller, not a plain scroll view, or the type
    // check fails.
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ViewPagerScroller.class);
    target.RelaTop = Utils.findRequiredViewAsType(source, R.id.rela_top, "field 'RelaTop'", RelativeLayout.class);
    target.rl_button = Utils.findRequiredViewAsType(source, R.id.rl_button, "field 'rl_button'", RelativeLayout.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.banner, "field 'bannerView'", Banner.class);
    target.vTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'vTvTitle'", TextView.class);
    target.vTvMerchantType = Utils.findRequiredViewAsType(source, R.id.tv_merchant_type, "field 'vTvMerchantType'", TextView.class);
    target.vTvLandlord = Utils.findRequiredViewAsType(source, R.id.tv_landlord, "field 'vTvLandlord'", TextView.class);
    target.IvLandlordIcon = Utils.findRequiredViewAsType(source, R.id.iv_landlord_icon, "field 'IvLandlordIcon'", ImageView.class);
    target.vRelaPromotions = Utils.findRequiredViewAsType(source, R.id.rela_promotions, "field 'vRelaPromotions'", RelativeLayout.class);
    target.vTvPromotions = Utils.findRequiredViewAsType(source, R.id.tv_promotions, "field 'vTvPromotions'", TextView.class);
    target.vTvPromotionsTxT = Utils.findRequiredViewAsType(source, R.id.tv_promotion_txt, "field 'vTvPromotionsTxT'", TextView.class);
    target.vTvRoomer = Utils.findRequiredViewAsType(source, R.id.tv_roomer, "field 'vTvRoomer'", TextView.class);
    target.vTvBedroom = Utils.findRequiredViewAsType(source, R.id.tv_bedroom, "field 'vTvBedroom'", TextView.class);
    target.vTvBed = Utils.findRequiredViewAsType(source, R.id.tv_bed, "field 'vTvBed'", TextView.class);
    target.vTvBathroom = Utils.findRequiredViewAsType(source, R.id.tv_bathroom, "field 'vTvBathroom'", TextView.class);
    target.LlLinearFacilties = Utils.findRequiredViewAsType(source, R.id.linear_facilties, "field 'LlLinearFacilties'", LinearLayout.class);
    target.vTvStreet = Utils.findRequiredViewAsType(source, R.id.tv_street, "field 'vTvStreet'", TextView.class);
    // Only the reference is set here; no adapter or layout manager is attached by this binding.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.v_rclv, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HousingPreviewActivity target = this.target;
    // Guards against a second call: target is null once bindings are cleared, so the call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping this reference first means the binding itself no longer holds the activity.
    this.target = null;

    // Nulling every bound field lets the view hierarchy be released while the activity object
    // lives on; this list mirrors the constructor one-for-one, so a field added there must also be
    // cleared here.
    target.vBtnBack = null;
    target.mCollapsibleTextView = null;
    target.btn_more = null;
    target.vBtnShare = null;
    target.btn_set = null;
    target.vMsView = null;
    target.vIvMap = null;
    target.scrollview = null;
    target.RelaTop = null;
    target.rl_button = null;
    target.bannerView = null;
    target.vTvTitle = null;
    target.vTvMerchantType = null;
    target.vTvLandlord = null;
    target.IvLandlordIcon = null;
    target.vRelaPromotions = null;
    target.vTvPromotions = null;
    target.vTvPromotionsTxT = null;
    target.vTvRoomer = null;
    target.vTvBedroom = null;
    target.vTvBed = null;
    target.vTvBathroom = null;
    target.LlLinearFacilties = null;
    target.vTvStreet = null;
    target.mRecyclerView = null;
  }
}
