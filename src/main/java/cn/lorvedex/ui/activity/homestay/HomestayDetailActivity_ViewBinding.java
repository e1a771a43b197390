/*
 * Attaches the views of the homestay detail screen to fields of HomestayDetailActivity and
 * detaches them again. Binding walks a fixed list of resource ids under a root view and casts each
 * view to its field's type. The list runs from the top bar and banner through the host, room,
 * date, comment, map, fee, promotion and similar-listing sections. The window-only constructor
 * uses the activity's decor view as that root. unbind clears the same fields, so the two lists
 * must be kept in step: a field that is bound but not cleared stays referenced from the activity
 * after unbinding.
 */
package cn.lorvedex.ui.activity.homestay;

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

public class HomestayDetailActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. It is non-null from construction until the first unbind, which nulls
     * it to mark the bindings as cleared.
     */
    private HomestayDetailActivity target;

    @UiThread
    public HomestayDetailActivity_ViewBinding(HomestayDetailActivity target) {
        // Delegates with the whole window's decor view, so every id below must exist somewhere in
        // the activity's inflated content. If no content view holding these ids has been set yet,
        // the first required lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HomestayDetailActivity_ViewBinding(HomestayDetailActivity target, View source) {
        // The fields are written directly on target, so each one must be accessible from this
        // class in the same package, meaning none of them can be private.
        this.target = target;

        // Every lookup here is required. If the id is missing from source or the view cannot be
        // cast to the given class, Butter Knife throws an IllegalStateException naming the quoted
        // field, so one absent or mismatched view aborts the whole binding.
        target.vBtnBack = Utils.findRequiredViewAsType(source, R.id.ib_break, "field 'vBtnBack'", ImageButton.class);
        target.mCollapsibleTextView = Utils.findRequiredViewAsType(source, R.id.collapsible_homestay_introduce, "field 'mCollapsibleTextView'", TextView.class);
        target.vBtnCollection = Utils.findRequiredViewAsType(source, R.id.btn_collection, "field 'vBtnCollection'", Button.class);
        target.vBtnShare = Utils.findRequiredViewAsType(source, R.id.btn_share, "field 'vBtnShare'", Button.class);
        target.vMsView = Utils.findRequiredViewAsType(source, R.id.ms_view, "field 'vMsView'", MultiStateView.class);
        // The cast only succeeds if the view with id scrollview is a ViewPagerScroller or a
        // subclass of it; Banner at the next id works the same way.
        target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ViewPagerScroller.class);
        target.RelaTop = Utils.findRequiredViewAsType(source, R.id.rela_top, "field 'RelaTop'", RelativeLayout.class);
        target.bannerView = Utils.findRequiredViewAsType(source, R.id.banner, "field 'bannerView'", Banner.class);

        target.vTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'vTvTitle'", TextView.class);
        target.vTvMerchantType = Utils.findRequiredViewAsType(source, R.id.tv_merchant_type, "field 'vTvMerchantType'", TextView.class);
        target.vTvLandlord = Utils.findRequiredViewAsType(source, R.id.tv_landlord, "field 'vTvLandlord'", TextView.class);
        target.IvLandlordIcon = Utils.findRequiredViewAsType(source, R.id.iv_landlord_icon, "field 'IvLandlordIcon'", ImageView.class);
        target.ll_translate = Utils.findRequiredViewAsType(source, R.id.ll_translate, "field 'll_translate'", LinearLayout.class);
        target.tv_translate_language = Utils.findRequiredViewAsType(source, R.id.tv_translate_language, "field 'tv_translate_language'", TextView.class);
        target.tv_translate = Utils.findRequiredViewAsType(source, R.id.tv_translate, "field 'tv_translate'", TextView.class);
        target.vTvRoomer = Utils.findRequiredViewAsType(source, R.id.tv_roomer, "field 'vTvRoomer'", TextView.class);
        target.vTvBedroom = Utils.findRequiredViewAsType(source, R.id.tv_bedroom, "field 'vTvBedroom'", TextView.class);
        target.vTvBed = Utils.findRequiredViewAsType(source, R.id.tv_bed, "field 'vTvBed'", TextView.class);
        target.vTvBathroom = Utils.findRequiredViewAsType(source, R.id.tv_bathroom, "field 'vTvBathroom'", TextView.class);
        target.LlLinearFacilties = Utils.findRequiredViewAsType(source, R.id.linear_facilties, "field 'LlLinearFacilties'", LinearLayout.class);
        target.vTvStreet = Utils.findRequiredViewAsType(source, R.id.tv_street, "field 'vTvStreet'", TextView.class);
        target.vRelaMerchant = Utils.findRequiredViewAsType(source, R.id.rl_merchant, "field 'vRelaMerchant'", RelativeLayout.class);
        target.vRelaDate = Utils.findRequiredViewAsType(source, R.id.rela_date, "field 'vRelaDate'", RelativeLayout.class);
        target.vTvStartDate = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'vTvStartDate'", TextView.class);
        target.vTvStartDayForWeek = Utils.findRequiredViewAsType(source, R.id.tv_start_day_for_week, "field 'vTvStartDayForWeek'", TextView.class);
        target.vTvtv_night = Utils.findRequiredViewAsType(source, R.id.tv_night, "field 'vTvtv_night'", TextView.class);
        target.vTvLevaveDay = Utils.findRequiredViewAsType(source, R.id.tv_levave_day, "field 'vTvLevaveDay'", TextView.class);
        target.vTvLevaveDayForWeek = Utils.findRequiredViewAsType(source, R.id.tv_levave_day_for_week, "field 'vTvLevaveDayForWeek'", TextView.class);
        target.vRelaComment = Utils.findRequiredViewAsType(source, R.id.rela_comment, "field 'vRelaComment'", RelativeLayout.class);
        // Unlike its neighbours, this lookup uses findRequiredView without a type, so the field
        // receives a plain View and any widget class at this id is accepted; ll_similar_homestey
        // below is bound the same way.
        target.v_line_comment = Utils.findRequiredView(source, R.id.v_line_comment, "field 'v_line_comment'");
        target.vCommentIcon = Utils.findRequiredViewAsType(source, R.id.iv_comment_icon, "field 'vCommentIcon'", ImageView.class);
        target.vTvCommentName = Utils.findRequiredViewAsType(source, R.id.tv_comment_name, "field 'vTvCommentName'", TextView.class);
        target.vTvCommentTime = Utils.findRequiredViewAsType(source, R.id.tv_comment_time, "field 'vTvCommentTime'", TextView.class);
        target.vTvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'vTvComment'", TextView.class);
        target.vTvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'vTvCommentCount'", TextView.class);
        target.vRatingBarComment = Utils.findRequiredViewAsType(source, R.id.ratingBar_comment, "field 'vRatingBarComment'", RatingBar.class);
        target.vIvMap = Utils.findRequiredViewAsType(source, R.id.iv_map, "field 'vIvMap'", ImageView.class);
        // A second MultiStateView, separate from vMsView. The two are found by different ids, so
        // each has its own state.
        target.vMsFee = Utils.findRequiredViewAsType(source, R.id.ms_fee, "field 'vMsFee'", MultiStateView.class);
        target.vTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'vTvAmount'", TextView.class);
        target.vRatingBarBottom = Utils.findRequiredViewAsType(source, R.id.ratingBar_bottom, "field 'vRatingBarBottom'", RatingBar.class);
        target.vTvCommentCountBottom = Utils.findRequiredViewAsType(source, R.id.tv_comment_count_bottom, "field 'vTvCommentCountBottom'", TextView.class);
        target.vRelaPromotions = Utils.findRequiredViewAsType(source, R.id.rela_promotions, "field 'vRelaPromotions'", RelativeLayout.class);
        target.vTvPromotions = Utils.findRequiredViewAsType(source, R.id.tv_promotions, "field 'vTvPromotions'", TextView.class);
        target.vTvPromotionsTxT = Utils.findRequiredViewAsType(source, R.id.tv_promotion_txt, "field 'vTvPromotionsTxT'", TextView.class);
        target.rela_extra_services_and_costs = Utils.findRequiredViewAsType(source, R.id.rela_extra_services_and_costs, "field 'rela_extra_services_and_costs'", RelativeLayout.class);

        target.ll_similar_homestey = Utils.findRequiredView(source, R.id.ll_similar_homestey, "field 'll_similar_homestey'");
        // Two distinct RecyclerViews are bound, rv_homestey here and v_rclv below. Each needs its
        // own adapter and layout manager set elsewhere before it shows items.
        target.mRvHomestey = Utils.findRequiredViewAsType(source, R.id.rv_homestey, "field 'mRvHomestey'", RecyclerView.class);

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.v_rclv, "field 'mRecyclerView'", RecyclerView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        HomestayDetailActivity target = this.target;
        // Guards against a repeated unbind: the first call nulls this.target, so a second call
        // throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Released before the fields are cleared, so the guard above rejects any later call; the
        // local copy serves the nulling that follows.
        this.target = null;

        // Nulls every field set in the constructor, in the same order, so the activity keeps no
        // reference to its views after unbinding. A field added to binding needs a matching line
        // here.
        target.vBtnBack = null;
        target.mCollapsibleTextView = null;
        target.vBtnCollection = null;
        target.vBtnShare = null;
        target.vMsView = null;
        target.scrollview = null;
        target.RelaTop = null;
        target.bannerView = null;

        target.vTvTitle = null;
        target.vTvMerchantType = null;
        target.vTvLandlord = null;
        target.IvLandlordIcon = null;
        target.ll_translate = null;
        target.tv_translate_language = null;
        target.tv_translate = null;
        target.vTvRoomer = null;
        target.vTvBedroom = null;
        target.vTvBed = null;
        target.vTvBathroom = null;
        target.LlLinearFacilties = null;
        target.vTvStreet = null;
        target.vRelaMerchant = null;
        target.vRelaDate = null;
        target.vTvStartDate = null;
        target.vTvStartDayForWeek = null;
        target.vTvtv_night = null;
        target.vTvLevaveDay = null;
        target.vTvLevaveDayForWeek = null;
        target.vRelaComment = null;
        target.v_line_comment = null;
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
        target.ll_similar_homestey = null;
        target.mRvHomestey = null;

        // Last of the cleared fields. After this line the activity holds none of the views found
        // at construction.
        target.mRecyclerView = null;
    }
}
