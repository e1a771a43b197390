package cn.lorvedex.ui_business.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.b_2;

import cn.lorvedex.R;

import com.kennyc.view.MultiStateView;

/**
 * 统计详情
 */

public class StatisticsDetailActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind(). Null afterwards marks the bindings as cleared.
     */
    private StatisticsDetailActivity target;

    /**
     * Looks views up in the activity's whole decor view, so this must run after setContentView.
     */
    @UiThread
    public StatisticsDetailActivity_ViewBinding(StatisticsDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * source must contain every id below, each with a view of the listed type. The quoted names
     * must match the target's field names.
     */
    @UiThread
    public StatisticsDetailActivity_ViewBinding(StatisticsDetailActivity target, View source) {
        this.target = target;

        target.vMsView = b_2.a(source, R.id.ms_view, "field 'vMsView'", MultiStateView.class);
        target.ib_break = b_2.a(source, R.id.ib_break, "field 'ib_break'", ImageButton.class);
        target.iv_face = b_2.a(source, R.id.iv_face, "field 'iv_face'", ImageView.class);
        target.tv_name = b_2.a(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_income = b_2.a(source, R.id.tv_income, "field 'tv_income'", TextView.class);
        target.tv_time_state = b_2.a(source, R.id.tv_time_state, "field 'tv_time_state'", TextView.class);
        target.vTvOrderNo = b_2.a(source, R.id.tv_order_no, "field 'vTvOrderNo'", TextView.class);
        target.vTvPayBy = b_2.a(source, R.id.tv_pay_by, "field 'vTvPayBy'", TextView.class);
        target.tv_time = b_2.a(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        // No type is passed here because the field is declared as plain View; the same holds for
        // rela_room_fee.
        target.rela_salepromotio_room_fee = b_2.a(source, R.id.rela_salepromotio_room_fee, "field 'rela_salepromotio_room_fee'");
        target.tv_salepromotio_fee_time = b_2.a(source, R.id.tv_salepromotio_fee_time, "field 'tv_salepromotio_fee_time'", TextView.class);
        target.tv_salepromotio_room_total_fee = b_2.a(source, R.id.tv_salepromotio_room_total_fee, "field 'tv_salepromotio_room_total_fee'", TextView.class);
        target.rela_room_fee = b_2.a(source, R.id.rela_room_fee, "field 'rela_room_fee'");
        target.vTvFeeTime = b_2.a(source, R.id.tv_fee_time, "field 'vTvFeeTime'", TextView.class);
        target.vTvRoomTotalFee = b_2.a(source, R.id.tv_room_total_fee, "field 'vTvRoomTotalFee'", TextView.class);
        target.vRelaDiscount = b_2.a(source, R.id.rela_discount, "field 'vRelaDiscount'", RelativeLayout.class);
        target.vTvDiscount = b_2.a(source, R.id.tv_discount, "field 'vTvDiscount'", TextView.class);
        target.vTvDiscountPrice = b_2.a(source, R.id.tv_discount_price, "field 'vTvDiscountPrice'", TextView.class);
        target.vTvMoneyPledge = b_2.a(source, R.id.tv_money_pledge, "field 'vTvMoneyPledge'", TextView.class);
        target.vTvAccidentInsuranceStatus = b_2.a(source, R.id.tv_accident_insurance_status, "field 'vTvAccidentInsuranceStatus'", TextView.class);
        target.rela_accident_insurance_status = b_2.a(source, R.id.rela_accident_insurance_status, "field 'rela_accident_insurance_status'", RelativeLayout.class);
        target.vTvCleaningFee = b_2.a(source, R.id.tv_cleaning_fee, "field 'vTvCleaningFee'", TextView.class);
        target.vTvExtraServiceFee = b_2.a(source, R.id.tv_extra_service_fee, "field 'vTvExtraServiceFee'", TextView.class);
        target.rela_gst = b_2.a(source, R.id.rela_gst, "field 'rela_gst'", RelativeLayout.class);
        target.tv_gst_fee = b_2.a(source, R.id.tv_gst_fee, "field 'tv_gst_fee'", TextView.class);
        target.vTvTotalPrice = b_2.a(source, R.id.tv_total_price, "field 'vTvTotalPrice'", TextView.class);
        target.tv_money_pledge_return = b_2.a(source, R.id.tv_money_pledge_return, "field 'tv_money_pledge_return'", TextView.class);
        target.tv_service_charge_proportion = b_2.a(source, R.id.tv_service_charge_proportion, "field 'tv_service_charge_proportion'", TextView.class);
        target.tv_service_charge = b_2.a(source, R.id.tv_service_charge, "field 'tv_service_charge'", TextView.class);
        target.rl_coupon = b_2.a(source, R.id.rl_coupon, "field 'rl_coupon'", RelativeLayout.class);
        target.tv_coupon = b_2.a(source, R.id.tv_coupon, "field 'tv_coupon'", TextView.class);
        target.tv_coupon_txt = b_2.a(source, R.id.tv_coupon_txt, "field 'tv_coupon_txt'", TextView.class);
        target.vTvTotalFee = b_2.a(source, R.id.total_fee, "field 'vTvTotalFee'", TextView.class);
        target.textView76 = b_2.a(source, R.id.textView76, "field 'textView76'", TextView.class);
        target.rela_extra_service_fee = b_2.a(source, R.id.rela_extra_service_fee, "field 'rela_extra_service_fee'", RelativeLayout.class);
    }

    /**
     * A second call throws instead of passing silently, since target is cleared before the fields
     * are. Each field is then nulled so the activity no longer references the views. Overrides
     * must call this.
     */
    @Override
    @CallSuper
    public void unbind() {
        StatisticsDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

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
