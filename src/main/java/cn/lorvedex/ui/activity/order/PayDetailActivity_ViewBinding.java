/*
 * Binds the pay detail screen's fee rows, labels and service list into a PayDetailActivity and
 * clears them again, using the same Unbinder pattern. The constructor looks up each id in a root
 * view and assigns the result to a target field, failing with IllegalStateException on the first
 * missing or wrongly typed view. unbind nulls the same fields once and rejects a second call. The
 * target reference is the only state the two share.
 */
package cn.lorvedex.ui.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorvedex.R;

public class PayDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and the first unbind call.
     */
    private PayDetailActivity target;

    @UiThread
    public PayDetailActivity_ViewBinding(PayDetailActivity activity) {
        // Searches from the decor view, so the activity's content must already be set; otherwise
        // the first lookup throws.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public PayDetailActivity_ViewBinding(PayDetailActivity target, View source) {
        // Set before the lookups, so a failed lookup leaves the target and the earlier fields
        // assigned.
        this.target = target;

        // Each lookup casts the found view to the stated class. A view of a different type throws
        // IllegalStateException, and the message names the quoted field, here 'vLinearFee'.
        target.vLinearFee = Utils.findRequiredViewAsType(source, R.id.ll, "field 'vLinearFee'", LinearLayout.class);
        target.vTvPaySummary = Utils.findRequiredViewAsType(source, R.id.tv_pay_summary, "field 'vTvPaySummary'", TextView.class);
        target.vTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'vTvDate'", TextView.class);
        target.vTvRoomFee = Utils.findRequiredViewAsType(source, R.id.tv_room_fee, "field 'vTvRoomFee'", TextView.class);
        target.vTvPledge = Utils.findRequiredViewAsType(source, R.id.tv_pledge_price, "field 'vTvPledge'", TextView.class);
        target.vTvCleaningFeePrice = Utils.findRequiredViewAsType(source, R.id.tv_cleaning_fee_price, "field 'vTvCleaningFeePrice'", TextView.class);
        // The RecyclerView is only located here; no adapter or layout manager is set in this
        // class, so it must be configured before it can show items.
        target.rclv_service = Utils.findRequiredViewAsType(source, R.id.rclv_service, "field 'rclv_service'", RecyclerView.class);
        target.vTvServiceFeePrice = Utils.findRequiredViewAsType(source, R.id.tv_service_fee_price, "field 'vTvServiceFeePrice'", TextView.class);
        target.rela_service_fee = Utils.findRequiredViewAsType(source, R.id.rela_service_fee, "field 'rela_service_fee'", RelativeLayout.class);
        target.rela_service = Utils.findRequiredViewAsType(source, R.id.rela_service, "field 'rela_service'", RelativeLayout.class);
        target.rela_extra_services_and_costs = Utils.findRequiredViewAsType(source, R.id.rela_extra_services_and_costs, "field 'rela_extra_services_and_costs'", RelativeLayout.class);
        // Bound with findRequiredView and no cast, so the field receives a plain View and only a
        // missing id can make the lookup fail.
        target.rela_salepromotio_extra_services_and_costs = Utils.findRequiredView(source, R.id.rela_salepromotio_extra_services_and_costs, "field 'rela_salepromotio_extra_services_and_costs'");
        target.tv_salepromotio_date = Utils.findRequiredViewAsType(source, R.id.tv_salepromotio_date, "field 'tv_salepromotio_date'", TextView.class);
        target.tv_salepromotio_room_fee = Utils.findRequiredViewAsType(source, R.id.tv_salepromotio_room_fee, "field 'tv_salepromotio_room_fee'", TextView.class);
        target.vTvTotalFee = Utils.findRequiredViewAsType(source, R.id.total_fee, "field 'vTvTotalFee'", TextView.class);
        target.vTvAccidentInsuranceTxt = Utils.findRequiredViewAsType(source, R.id.tv_accident_insurance_txt, "field 'vTvAccidentInsuranceTxt'", TextView.class);
        target.rela_accident_insurance_price = Utils.findRequiredViewAsType(source, R.id.rela_accident_insurance_price, "field 'rela_accident_insurance_price'", RelativeLayout.class);
        target.vRelaDiscount = Utils.findRequiredViewAsType(source, R.id.rela_discount, "field 'vRelaDiscount'", RelativeLayout.class);
        target.vTvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'vTvDiscount'", TextView.class);
        target.tv_discount_txt = Utils.findRequiredViewAsType(source, R.id.tv_discount_txt, "field 'tv_discount_txt'", TextView.class);
        target.vTvDiscountPrice = Utils.findRequiredViewAsType(source, R.id.tv_discount_price, "field 'vTvDiscountPrice'", TextView.class);

        // The tax row and the coupon row below each pair a container with a label and a price text
        // view. The blank lines only group them; lookup order carries no dependency.
        target.rela_tax = Utils.findRequiredViewAsType(source, R.id.rela_tax, "field 'rela_tax'", RelativeLayout.class);
        target.tv_tax_fee_txt = Utils.findRequiredViewAsType(source, R.id.tv_tax_fee_txt, "field 'tv_tax_fee_txt'", TextView.class);
        target.tv_tax_fee_price = Utils.findRequiredViewAsType(source, R.id.tv_tax_fee_price, "field 'tv_tax_fee_price'", TextView.class);

        target.rela_coupon = Utils.findRequiredViewAsType(source, R.id.rela_coupon, "field 'rela_coupon'", RelativeLayout.class);
        target.tv_coupon_fee_txt = Utils.findRequiredViewAsType(source, R.id.tv_coupon_fee_txt, "field 'tv_coupon_fee_txt'", TextView.class);
        target.tv_coupon_fee_price = Utils.findRequiredViewAsType(source, R.id.tv_coupon_fee_price, "field 'tv_coupon_fee_price'", TextView.class);

        target.vTvAccidentInsurancePrice = Utils.findRequiredViewAsType(source, R.id.tv_accident_insurance_price, "field 'vTvAccidentInsurancePrice'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // One-shot guard: the local copy is checked, a null target means unbind already ran and
        // throws IllegalStateException, and resetting this.target makes any later call fail the
        // same way.
        PayDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each field assigned in the constructor is reset here. Adding a binding above without a
        // reset here leaves that view reachable from the activity after unbinding.
        target.vLinearFee = null;
        target.vTvPaySummary = null;
        target.vTvDate = null;
        target.vTvRoomFee = null;
        target.vTvPledge = null;
        target.vTvCleaningFeePrice = null;
        target.rclv_service = null;
        target.vTvServiceFeePrice = null;
        target.rela_service_fee = null;
        target.rela_service = null;
        target.rela_extra_services_and_costs = null;
        target.rela_salepromotio_extra_services_and_costs = null;
        target.tv_salepromotio_date = null;
        target.tv_salepromotio_room_fee = null;
        target.vTvTotalFee = null;
        target.vTvAccidentInsuranceTxt = null;
        target.rela_accident_insurance_price = null;
        target.vRelaDiscount = null;
        target.vTvDiscount = null;
        target.tv_discount_txt = null;
        target.vTvDiscountPrice = null;

        target.rela_tax = null;
        target.tv_tax_fee_txt = null;
        target.tv_tax_fee_price = null;

        target.rela_coupon = null;
        target.tv_coupon_fee_txt = null;
        target.tv_coupon_fee_price = null;

        // Last reset, matching the last lookup in the constructor.
        target.vTvAccidentInsurancePrice = null;
    }
}
