/*
 * Connects the view fields of HotelPreviewActivity to the views in its layout, and clears them
 * again later. Construction looks up each id under a root view, which is either the one passed in
 * or the window's decor view. It writes each match straight into the activity's field, so the
 * layout must already be set on the activity before binding. unbind drops the activity reference
 * and then nulls every field the constructor set, so the two lists must stay in step when a field
 * is added or removed.
 */
package cn.lorvedex.ui_business.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

public class HotelPreviewActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity from construction until unbind. A null value marks the bindings as
     * already cleared, and unbind checks for that.
     */
    private HotelPreviewActivity target;

    @UiThread
    public HotelPreviewActivity_ViewBinding(HotelPreviewActivity target) {
        // The search starts at the window's decor view, which holds the content views only once
        // setContentView has run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HotelPreviewActivity_ViewBinding(HotelPreviewActivity target, View source) {
        this.target = target;

        // Each lookup is required and type-checked, so a missing id or a view of another class
        // fails here at bind time instead of leaving a null field. The quoted text names the field
        // in that failure message.
        target.vBtnBack = Utils.findRequiredViewAsType(source, R.id.ib_break, "field 'vBtnBack'", ImageButton.class);
        target.mCollapsibleTextView = Utils.findRequiredViewAsType(source, R.id.collapsible_homestay_introduce, "field 'mCollapsibleTextView'", CollapsibleTextView.class);
        target.btn_more = Utils.findRequiredViewAsType(source, R.id.btn_more, "field 'btn_more'", Button.class);
        target.vBtnShare = Utils.findRequiredViewAsType(source, R.id.btn_share, "field 'vBtnShare'", Button.class);
        // rl_but is looked up without a type argument, so a view of any class with this id is
        // accepted.
        target.rl_but = Utils.findRequiredView(source, R.id.rl_but, "field 'rl_but'");
        target.btn_set = Utils.findRequiredViewAsType(source, R.id.btn_set, "field 'btn_set'", Button.class);
        target.vMsView = Utils.findRequiredViewAsType(source, R.id.ms_view, "field 'vMsView'", MultiStateView.class);
        target.vIvMap = Utils.findRequiredViewAsType(source, R.id.iv_map, "field 'vIvMap'", ImageView.class);
        // scrollview is checked against the app's ViewPagerScroller widget, so the layout element
        // with this id must be that class or a subclass.
        target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ViewPagerScroller.class);
        target.RelaTop = Utils.findRequiredViewAsType(source, R.id.rela_top, "field 'RelaTop'", RelativeLayout.class);
        target.bannerView = Utils.findRequiredViewAsType(source, R.id.banner, "field 'bannerView'", Banner.class);
        target.vTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'vTvTitle'", TextView.class);
        target.vTvMerchantType = Utils.findRequiredViewAsType(source, R.id.tv_merchant_type, "field 'vTvMerchantType'", TextView.class);
        target.vTvLandlord = Utils.findRequiredViewAsType(source, R.id.tv_landlord, "field 'vTvLandlord'", TextView.class);
        target.IvLandlordIcon = Utils.findRequiredViewAsType(source, R.id.iv_landlord_icon, "field 'IvLandlordIcon'", ImageView.class);
        target.vRelaPromotions = Utils.findRequiredViewAsType(source, R.id.rela_promotions, "field 'vRelaPromotions'", RelativeLayout.class);
        target.vTvPromotions = Utils.findRequiredViewAsType(source, R.id.tv_promotions, "field 'vTvPromotions'", TextView.class);
        target.vTvPromotionsTxT = Utils.findRequiredViewAsType(source, R.id.tv_promotion_txt, "field 'vTvPromotionsTxT'", TextView.class);
        target.LlLinearFacilties = Utils.findRequiredViewAsType(source, R.id.linear_facilties, "field 'LlLinearFacilties'", LinearLayout.class);
        target.vTvStreet = Utils.findRequiredViewAsType(source, R.id.tv_street, "field 'vTvStreet'", TextView.class);
        target.vTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'vTvAddress'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HotelPreviewActivity target = this.target;
        // A second call throws instead of silently nulling the fields again, which makes a double
        // unbind visible.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The stored reference is cleared before the fields, so any later call trips the guard
        // above.
        this.target = null;

        // Nulling each field drops the activity's references to its views, so the views are not
        // kept alive through these fields after unbinding. The order mirrors the assignments in
        // the constructor.
        target.vBtnBack = null;
        target.mCollapsibleTextView = null;
        target.btn_more = null;
        target.vBtnShare = null;
        target.rl_but = null;
        target.btn_set = null;
        target.vMsView = null;
        target.vIvMap = null;
        target.scrollview = null;
        target.RelaTop = null;
        target.bannerView = null;
        target.vTvTitle = null;
        target.vTvMerchantType = null;
        target.vTvLandlord = null;
        target.IvLandlordIcon = null;
        target.vRelaPromotions = null;
        target.vTvPromotions = null;
        target.vTvPromotionsTxT = null;
        target.LlLinearFacilties = null;
        target.vTvStreet = null;
        target.vTvAddress = null;
    }
}
