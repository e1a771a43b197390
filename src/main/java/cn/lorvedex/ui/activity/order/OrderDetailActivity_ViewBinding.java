/*
 * Connects the order detail screen's layout to the fields of an OrderDetailActivity by view id,
 * and detaches them again through ButterKnife's Unbinder contract. A constructor looks up each
 * required view in a root view, casts most of them to the declared widget type and writes each
 * into a field of the target. unbind then clears the same fields. The only state the two share is
 * the target reference, set when binding and cleared on the first unbind, so the object allows one
 * bind followed by at most one successful unbind. Lookups and clearing both touch views, so they
 * belong on the UI thread.
 */
package cn.lorvedex.ui.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorvedex.R;

import com.kennyc.view.MultiStateView;

/**
 * Writes straight into the activity's fields, so those fields cannot be private; the binder sits
 * in the activity's own package, so package-visible fields are enough.
 */
public class OrderDetailActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity from construction until unbind and is null afterwards; that null is how
     * unbind detects a repeated call.
     */
    private OrderDetailActivity target;

    @UiThread
    public OrderDetailActivity_ViewBinding(OrderDetailActivity activity) {
        // Uses the window's decor view as the search root, so lookups cover the whole window; the
        // content layout must already be set, otherwise the ids are absent and the first lookup
        // throws.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public OrderDetailActivity_ViewBinding(OrderDetailActivity target, View source) {
        // Stored before any lookup, so if a lookup throws partway through, the target and the
        // fields bound so far stay assigned.
        this.target = target;

        // Each findRequiredViewAsType call searches source for the id, casts the match to the
        // given class and assigns it. A missing view or a view of another type raises
        // IllegalStateException, and the quoted description, here "field 'vMsView'", goes into the
        // message so the failing binding can be identified. No line in this list depends on
        // another, so their order does not matter.
        target.vMsView = Utils.findRequiredViewAsType(source, R.id.ms_view, "field 'vMsView'", MultiStateView.class);
        target.vIvRoom = Utils.findRequiredViewAsType(source, R.id.iv_room, "field 'vIvRoom'", ImageView.class);
        target.vTvRoomName = Utils.findRequiredViewAsType(source, R.id.tv_room_name, "field 'vTvRoomName'", TextView.class);
        target.vTvRoomLayout = Utils.findRequiredViewAsType(source, R.id.tv_room_layout, "field 'vTvRoomLayout'", TextView.class);
        target.vTvorderDescription = Utils.findRequiredViewAsType(source, R.id.tv_order_description, "field 'vTvorderDescription'", TextView.class);
        target.vTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'vTvStatus'", TextView.class);
        target.vTvFeeUp = Utils.findRequiredViewAsType(source, R.id.tv_fee_up, "field 'vTvFeeUp'", TextView.class);
        target.vTvMerchantSubTypeName = Utils.findRequiredViewAsType(source, R.id.tv_merchant_sub_type_name, "field 'vTvMerchantSubTypeName'", TextView.class);
        target.vTvRoomTypeName = Utils.findRequiredViewAsType(source, R.id.tv_room_type_name, "field 'vTvRoomTypeName'", TextView.class);
        target.vRelaRoomTypeName = Utils.findRequiredViewAsType(source, R.id.rela_room_type_name, "field 'vRelaRoomTypeName'", RelativeLayout.class);
        target.vTvLandlord = Utils.findRequiredViewAsType(source, R.id.tv_landlord, "field 'vTvLandlord'", TextView.class);
        target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
        target.textView20 = Utils.findRequiredViewAsType(source, R.id.textView20, "field 'textView20'", TextView.class);
        target.vIvLandlordIcon = Utils.findRequiredViewAsType(source, R.id.tv_landlord_icon, "field 'vIvLandlordIcon'", ImageView.class);
        target.vTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'vTvAddress'", TextView.class);
        target.vRelaConfirmStatus = Utils.findRequiredViewAsType(source, R.id.rela_confirm_status, "field 'vRelaConfirmStatus'", RelativeLayout.class);
        target.vTvConfirmStatus = Utils.findRequiredViewAsType(source, R.id.tv_confirm_status, "field 'vTvConfirmStatus'", TextView.class);
        target.vTvcheckITime = Utils.findRequiredViewAsType(source, R.id.tv_check_in_time, "field 'vTvcheckITime'", TextView.class);
        target.vTvOccupant = Utils.findRequiredViewAsType(source, R.id.tv_occupant, "field 'vTvOccupant'", TextView.class);
        target.vTvOccupantCode = Utils.findRequiredViewAsType(source, R.id.tv_occupant_code, "field 'vTvOccupantCode'", TextView.class);
        target.vTvAccidentInsuranceStatus = Utils.findRequiredViewAsType(source, R.id.tv_accident_insurance_status, "field 'vTvAccidentInsuranceStatus'", TextView.class);
        target.rela_accident_insurance_status = Utils.findRequiredViewAsType(source, R.id.rela_accident_insurance_status, "field 'rela_accident_insurance_status'", RelativeLayout.class);
        target.vTvReservationsInfo = Utils.findRequiredViewAsType(source, R.id.tv_reservations_info, "field 'vTvReservationsInfo'", TextView.class);
        target.vTvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'vTvOrderNo'", TextView.class);
        target.vTvPayBy = Utils.findRequiredViewAsType(source, R.id.tv_pay_by, "field 'vTvPayBy'", TextView.class);
        target.rela_pay_by = Utils.findRequiredViewAsType(source, R.id.rela_pay_by, "field 'rela_pay_by'", RelativeLayout.class);
        target.vTvFeeTime = Utils.findRequiredViewAsType(source, R.id.tv_fee_time, "field 'vTvFeeTime'", TextView.class);
        target.vTvRoomTotalFee = Utils.findRequiredViewAsType(source, R.id.tv_room_total_fee, "field 'vTvRoomTotalFee'", TextView.class);
        target.vTvMoneyPledge = Utils.findRequiredViewAsType(source, R.id.tv_money_pledge, "field 'vTvMoneyPledge'", TextView.class);
        target.vTvCleaningFee = Utils.findRequiredViewAsType(source, R.id.tv_cleaning_fee, "field 'vTvCleaningFee'", TextView.class);
        target.vTvExtraServiceFee = Utils.findRequiredViewAsType(source, R.id.tv_extra_service_fee, "field 'vTvExtraServiceFee'", TextView.class);
        target.vTvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'vTvTotalPrice'", TextView.class);
        target.vTvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'vTvCoupon'", TextView.class);
        target.vTvTotalFee = Utils.findRequiredViewAsType(source, R.id.total_fee, "field 'vTvTotalFee'", TextView.class);
        target.rl_housing = Utils.findRequiredViewAsType(source, R.id.rl_housing, "field 'rl_housing'", RelativeLayout.class);
        target.rl_merchant = Utils.findRequiredViewAsType(source, R.id.rl_merchant, "field 'rl_merchant'", RelativeLayout.class);
        target.vRelaCleaningFee = Utils.findRequiredViewAsType(source, R.id.rela_cleaning_fee, "field 'vRelaCleaningFee'", RelativeLayout.class);
        target.vRelaExtraServiceFee = Utils.findRequiredViewAsType(source, R.id.rela_extra_service_fee, "field 'vRelaExtraServiceFee'", RelativeLayout.class);
        target.vRelaCoupon = Utils.findRequiredViewAsType(source, R.id.rela_coupon, "field 'vRelaCoupon'", RelativeLayout.class);
        target.tv_coupon_txt = Utils.findRequiredViewAsType(source, R.id.tv_coupon_txt, "field 'tv_coupon_txt'", TextView.class);
        target.vRelaAccidentInsurancefee = Utils.findRequiredViewAsType(source, R.id.rela_accidentInsurancefee, "field 'vRelaAccidentInsurancefee'", RelativeLayout.class);
        target.vTvAccidentInsurancefee = Utils.findRequiredViewAsType(source, R.id.tv_accidentInsurancefee, "field 'vTvAccidentInsurancefee'", TextView.class);
        target.rela_gst = Utils.findRequiredViewAsType(source, R.id.rela_gst, "field 'rela_gst'", RelativeLayout.class);
        target.tv_gst_fee = Utils.findRequiredViewAsType(source, R.id.tv_gst_fee, "field 'tv_gst_fee'", TextView.class);
        // The three buttons are only located here and no click listeners are attached in this
        // class, so any handling of them is set up elsewhere.
        target.btn_1 = Utils.findRequiredViewAsType(source, R.id.btn_1, "field 'btn_1'", Button.class);
        target.btn_2 = Utils.findRequiredViewAsType(source, R.id.btn_2, "field 'btn_2'", Button.class);
        target.btn_3 = Utils.findRequiredViewAsType(source, R.id.btn_3, "field 'btn_3'", Button.class);
        target.relativeLayout11 = Utils.findRequiredViewAsType(source, R.id.relativeLayout11, "field 'relativeLayout11'", RelativeLayout.class);
        // findRequiredView returns the match as a plain View with no cast, so these two fields
        // take whatever view carries the id, and only a missing id makes the lookup fail.
        target.rela_salepromotio_room_fee = Utils.findRequiredView(source, R.id.rela_salepromotio_room_fee, "field 'rela_salepromotio_room_fee'");
        target.rela_room_fee = Utils.findRequiredView(source, R.id.rela_room_fee, "field 'rela_room_fee'");
        target.tv_salepromotio_fee_time = Utils.findRequiredViewAsType(source, R.id.tv_salepromotio_fee_time, "field 'tv_salepromotio_fee_time'", TextView.class);
        target.tv_salepromotio_room_total_fee = Utils.findRequiredViewAsType(source, R.id.tv_salepromotio_room_total_fee, "field 'tv_salepromotio_room_total_fee'", TextView.class);
        target.rela_coupon_paper = Utils.findRequiredViewAsType(source, R.id.rela_coupon_paper, "field 'rela_coupon_paper'", RelativeLayout.class);
        target.tv_coupon_paper = Utils.findRequiredViewAsType(source, R.id.tv_coupon_paper, "field 'tv_coupon_paper'", TextView.class);
        target.vLinearOccupant = Utils.findRequiredViewAsType(source, R.id.linear_occupant, "field 'vLinearOccupant'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies the field to a local so the check and the resets below use one value while
        // this.target is cleared.
        OrderDetailActivity target = this.target;
        // A second call fails here with IllegalStateException instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing it first marks the binder as spent, so later calls reach the check above and
        // throw.
        this.target = null;

        // Nulls the same fields the constructor assigned, in the same order. A field added to the
        // constructor needs a matching line here, or the activity keeps that view after unbinding.
        target.vMsView = null;
        target.vIvRoom = null;
        target.vTvRoomName = null;
        target.vTvRoomLayout = null;
        target.vTvorderDescription = null;
        target.vTvStatus = null;
        target.vTvFeeUp = null;
        target.vTvMerchantSubTypeName = null;
        target.vTvRoomTypeName = null;
        target.vRelaRoomTypeName = null;
        target.vTvLandlord = null;
        target.tv_user_name = null;
        target.textView20 = null;
        target.vIvLandlordIcon = null;
        target.vTvAddress = null;
        target.vRelaConfirmStatus = null;
        target.vTvConfirmStatus = null;
        target.vTvcheckITime = null;
        target.vTvOccupant = null;
        target.vTvOccupantCode = null;
        target.vTvAccidentInsuranceStatus = null;
        target.rela_accident_insurance_status = null;
        target.vTvReservationsInfo = null;
        target.vTvOrderNo = null;
        target.vTvPayBy = null;
        target.rela_pay_by = null;
        target.vTvFeeTime = null;
        target.vTvRoomTotalFee = null;
        target.vTvMoneyPledge = null;
        target.vTvCleaningFee = null;
        target.vTvExtraServiceFee = null;
        target.vTvTotalPrice = null;
        target.vTvCoupon = null;
        target.vTvTotalFee = null;
        target.rl_housing = null;
        target.rl_merchant = null;
        target.vRelaCleaningFee = null;
        target.vRelaExtraServiceFee = null;
        target.vRelaCoupon = null;
        target.tv_coupon_txt = null;
        target.vRelaAccidentInsurancefee = null;
        target.vTvAccidentInsurancefee = null;
        target.rela_gst = null;
        target.tv_gst_fee = null;
        target.btn_1 = null;
        target.btn_2 = null;
        target.btn_3 = null;
        target.relativeLayout11 = null;
        target.rela_salepromotio_room_fee = null;
        target.rela_room_fee = null;
        target.tv_salepromotio_fee_time = null;
        target.tv_salepromotio_room_total_fee = null;
        target.rela_coupon_paper = null;
        target.tv_coupon_paper = null;
        // After this last reset the activity holds none of the views bound above; the views
        // themselves are left untouched.
        target.vLinearOccupant = null;
    }
}
