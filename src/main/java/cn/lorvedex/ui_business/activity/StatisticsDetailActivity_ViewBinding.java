/*
 * Connects every view field of StatisticsDetailActivity to its view in the layout, looked up by
 * resource id under a given root view. Each lookup uses ButterKnife's required-view helpers, which
 * throw if the id is absent or the view has an unexpected type. The description string names the
 * field in that error. unbind drops the activity reference and sets every bound field back to
 * null.
 */
package cn.lorvedex.ui_business.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorvedex.R;

import com.kennyc.view.MultiStateView;

/**
 * 统计详情
 */

public class StatisticsDetailActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null afterwards marks the binding as cleared.
     */
    private StatisticsDetailActivity target;

    @UiThread
    public StatisticsDetailActivity_ViewBinding(StatisticsDetailActivity target) {
        // With no explicit root, lookups search the activity window's decor view, which holds the
        // whole content layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StatisticsDetailActivity_ViewBinding(StatisticsDetailActivity target, View source) {
        this.target = target;

        // Typed lookup: the view found under ms_view is cast to MultiStateView, and a mismatch is
        // reported with the quoted field name.
        target.vMsView = Utils.findRequiredViewAsType(source, R.id.ms_view, "field 'vMsView'", MultiStateView.class);
        target.ib_break = Utils.findRequiredViewAsType(source, R.id.ib_break, "field 'ib_break'", ImageButton.class);
        target.iv_face = Utils.findRequiredViewAsType(source, R.id.iv_face, "field 'iv_face'", ImageView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_income = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tv_income'", TextView.class);
        target.tv_time_state = Utils.findRequiredViewAsType(source, R.id.tv_time_state, "field 'tv_time_state'", TextView.class);
        target.vTvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'vTvOrderNo'", TextView.class);
        target.vTvPayBy = Utils.findRequiredViewAsType(source, R.id.tv_pay_by, "field 'vTvPayBy'", TextView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        // The two room-fee rows are bound as plain View because the activity only toggles their
        // visibility.
        target.rela_salepromotio_room_fee = Utils.findRequiredView(source, R.id.rela_salepromotio_room_fee, "field 'rela_salepromotio_room_fee'");
        target.tv_salepromotio_fee_time = Utils.findRequiredViewAsType(source, R.id.tv_salepromotio_fee_time, "field 'tv_salepromotio_fee_time'", TextView.class);
        target.tv_salepromotio_room_total_fee = Utils.findRequiredViewAsType(source, R.id.tv_salepromotio_room_total_fee, "field 'tv_salepromotio_room_total_fee'", TextView.class);
        target.rela_room_fee = Utils.findRequiredView(source, R.id.rela_room_fee, "field 'rela_room_fee'");
        target.vTvFeeTime = Utils.findRequiredViewAsType(source, R.id.tv_fee_time, "field 'vTvFeeTime'", TextView.class);
        target.vTvRoomTotalFee = Utils.findRequiredViewAsType(source, R.id.tv_room_total_fee, "field 'vTvRoomTotalFee'", TextView.class);
        target.vRelaDiscount = Utils.findRequiredViewAsType(source, R.id.rela_discount, "field 'vRelaDiscount'", RelativeLayout.class);
        target.vTvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'vTvDiscount'", TextView.class);
        target.vTvDiscountPrice = Utils.findRequiredViewAsType(source, R.id.tv_discount_price, "field 'vTvDiscountPrice'", TextView.class);
        target.vTvMoneyPledge = Utils.findRequiredViewAsType(source, R.id.tv_money_pledge, "field 'vTvMoneyPledge'", TextView.class);
        target.vTvAccidentInsuranceStatus = Utils.findRequiredViewAsType(source, R.id.tv_accident_insurance_status, "field 'vTvAccidentInsuranceStatus'", TextView.class);
        target.rela_accident_insurance_status = Utils.findRequiredViewAsType(source, R.id.rela_accident_insurance_status, "field 'rela_accident_insurance_status'", RelativeLayout.class);
        target.vTvCleaningFee = Utils.findRequiredViewAsType(source, R.id.tv_cleaning_fee, "field 'vTvCleaningFee'", TextView.class);
        target.vTvExtraServiceFee = Utils.findRequiredViewAsType(source, R.id.tv_extra_service_fee, "field 'vTvExtraServiceFee'", TextView.class);
        target.rela_gst = Utils.findRequiredViewAsType(source, R.id.rela_gst, "field 'rela_gst'", RelativeLayout.class);
        target.tv_gst_fee = Utils.findRequiredViewAsType(source, R.id.tv_gst_fee, "field 'tv_gst_fee'", TextView.class);
        target.vTvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'vTvTotalPrice'", TextView.class);
        target.tv_money_pledge_return = Utils.findRequiredViewAsType(source, R.id.tv_money_pledge_return, "field 'tv_money_pledge_return'", TextView.class);
        target.tv_service_charge_proportion = Utils.findRequiredViewAsType(source, R.id.tv_service_charge_proportion, "field 'tv_service_charge_proportion'", TextView.class);
        target.tv_service_charge = Utils.findRequiredViewAsType(source, R.id.tv_service_charge, "field 'tv_service_charge'", TextView.class);
        target.rl_coupon = Utils.findRequiredViewAsType(source, R.id.rl_coupon, "field 'rl_coupon'", RelativeLayout.class);
        target.tv_coupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tv_coupon'", TextView.class);
        target.tv_coupon_txt = Utils.findRequiredViewAsType(source, R.id.tv_coupon_txt, "field 'tv_coupon_txt'", TextView.class);
        target.vTvTotalFee = Utils.findRequiredViewAsType(source, R.id.total_fee, "field 'vTvTotalFee'", TextView.class);
        target.textView76 = Utils.findRequiredViewAsType(source, R.id.textView76, "field 'textView76'", TextView.class);
        target.rela_extra_service_fee = Utils.findRequiredViewAsType(source, R.id.rela_extra_service_fee, "field 'rela_extra_service_fee'", RelativeLayout.class);
    }

    /**
     * Callers must invoke this at most once; subclasses overriding it must call super.
     */
    @Override
    @CallSuper
    public void unbind() {
        StatisticsDetailActivity target = this.target;
        // A second call fails fast instead of silently clearing an already cleared activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are cleared, so any later unbind call reaches
        // the check above.
        this.target = null;

        // Every field set in the constructor is nulled here so that the views can be released with
        // the layout.
        target.vMsView = null;
        target.ib_break = null;
        target.iv_face = null;
        target.tv_name = null;
        target.tv_income = null;
        target.tv_time_state = null;
        target.vTvOrderNo = null;
        target.vTvPayBy = null;
        target.tv_time = null;
        target.rela_salepromotio_room_fee = null;
        target.tv_salepromotio_fee_time = null;
        target.tv_salepromotio_room_total_fee = null;
        target.rela_room_fee = null;
        target.vTvFeeTime = null;
        target.vTvRoomTotalFee = null;
        target.vRelaDiscount = null;
        target.vTvDiscount = null;
        target.vTvDiscountPrice = null;
        target.vTvMoneyPledge = null;
        target.vTvAccidentInsuranceStatus = null;
        target.rela_accident_insurance_status = null;
        target.vTvCleaningFee = null;
        target.vTvExtraServiceFee = null;
        target.rela_gst = null;
        target.tv_gst_fee = null;
        target.vTvTotalPrice = null;
        target.tv_money_pledge_return = null;
        target.tv_service_charge_proportion = null;
        target.tv_service_charge = null;
        target.rl_coupon = null;
        target.tv_coupon = null;
        target.tv_coupon_txt = null;
        target.vTvTotalFee = null;
        target.textView76 = null;
        target.rela_extra_service_fee = null;
    }

}
