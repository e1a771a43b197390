/*
 * Connects the booking screen's views to its activity. The two-argument constructor resolves
 * thirty-five resource ids inside a source view and assigns each result to a field on the
 * activity. Unbind nulls those same thirty-five fields, so a field added to one list must be added
 * to the other. The required order is to construct once, after the layout is inflated, then unbind
 * once when the views are no longer used. A second unbind throws.
 */
package cn.lorvedex.ui.activity.hotel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorvedex.R;

import com.kennyc.view.MultiStateView;

public class BookHotelActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity from construction until unbind; null marks the binding as released, which
   * is how unbind detects a repeat call.
   */
  private BookHotelActivity target;

  @UiThread
  public BookHotelActivity_ViewBinding(BookHotelActivity target) {
    // Delegates with the window's decor view as the search root, so the ids are looked up across
    // the entire activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BookHotelActivity_ViewBinding(BookHotelActivity target, View source) {
    // If any lookup below throws, the constructor fails partway, and fields assigned before the
    // failing line keep their views.
    this.target = target;

    // Each lookup throws IllegalStateException naming the quoted field when the id is absent from
    // source or the view found is not of the given class. A layout missing any of these ids
    // therefore fails at binding instead of later with a null field.
    target.vMsView = Utils.findRequiredViewAsType(source, R.id.ms_view, "field 'vMsView'", MultiStateView.class);
    target.vTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'vTvName'", TextView.class);
    target.vTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'vTvTitle'", TextView.class);
    target.vTvAddresss = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'vTvAddresss'", TextView.class);
    target.vIvImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'vIvImg'", ImageView.class);
    target.vTvMerchantType = Utils.findRequiredViewAsType(source, R.id.tv_merchant_type, "field 'vTvMerchantType'", TextView.class);
    target.vTvLandlord = Utils.findRequiredViewAsType(source, R.id.tv_landlord, "field 'vTvLandlord'", TextView.class);
    target.IvLandlordIcon = Utils.findRequiredViewAsType(source, R.id.iv_landlord_icon, "field 'IvLandlordIcon'", ImageView.class);
    target.vTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'vTvTime'", TextView.class);
    target.vTvTotle = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'vTvTotle'", TextView.class);
    target.vTvStaynNum = Utils.findRequiredViewAsType(source, R.id.tv_stay_num, "field 'vTvStaynNum'", TextView.class);
    target.vTvInsurancePrice = Utils.findRequiredViewAsType(source, R.id.tv_insurance_price, "field 'vTvInsurancePrice'", TextView.class);
    target.vTvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'vTvTotalPrice'", TextView.class);
    target.vTvReservationsAdd = Utils.findRequiredViewAsType(source, R.id.tv_reservations_add, "field 'vTvReservationsAdd'", TextView.class);
    target.vTvReservationsInfo = Utils.findRequiredViewAsType(source, R.id.tv_reservations_info, "field 'vTvReservationsInfo'", TextView.class);
    target.vCbInsurance = Utils.findRequiredViewAsType(source, R.id.cb_insurance, "field 'vCbInsurance'", CheckBox.class);
    target.vTvOccupant = Utils.findRequiredViewAsType(source, R.id.tv_occupant, "field 'vTvOccupant'", TextView.class);
    target.vTvOccupantCode = Utils.findRequiredViewAsType(source, R.id.tv_occupant_code, "field 'vTvOccupantCode'", TextView.class);
    // The field name and the id differ here, as in several other lines; only the id has to match
    // the layout.
    target.vLinearOccupantCode = Utils.findRequiredViewAsType(source, R.id.linear_occupant_and_code, "field 'vLinearOccupantCode'", LinearLayout.class);
    target.vRelaMerchant = Utils.findRequiredViewAsType(source, R.id.rl_merchant, "field 'vRelaMerchant'", RelativeLayout.class);
    target.vRelaService = Utils.findRequiredViewAsType(source, R.id.rela_service, "field 'vRelaService'", RelativeLayout.class);
    target.vTvService = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'vTvService'", TextView.class);
    target.vTvServiceFee = Utils.findRequiredViewAsType(source, R.id.tv_service_fee, "field 'vTvServiceFee'", TextView.class);
    target.vTvPledgePrice = Utils.findRequiredViewAsType(source, R.id.tv_pledge_price, "field 'vTvPledgePrice'", TextView.class);
    target.vTvPledgeTxt = Utils.findRequiredViewAsType(source, R.id.tv_pledge_txt, "field 'vTvPledgeTxt'", TextView.class);
    target.vTvAuthorizedNow = Utils.findRequiredViewAsType(source, R.id.tv_authorized_now, "field 'vTvAuthorizedNow'", TextView.class);
    target.vTvInvoiceModify = Utils.findRequiredViewAsType(source, R.id.tv_invoice_modify, "field 'vTvInvoiceModify'", TextView.class);
    target.vTvInvoiceInfo = Utils.findRequiredViewAsType(source, R.id.tv_invoice_info, "field 'vTvInvoiceInfo'", TextView.class);
    target.vSwitchInvoice = Utils.findRequiredViewAsType(source, R.id.switch_invoice, "field 'vSwitchInvoice'", Switch.class);
    target.vTvRoomName = Utils.findRequiredViewAsType(source, R.id.tv_room_name, "field 'vTvRoomName'", TextView.class);
    target.vTvRead = Utils.findRequiredViewAsType(source, R.id.tv_read, "field 'vTvRead'", TextView.class);
    // The cast only requires a TextView or a subclass, so a Button in the layout at this id would
    // also pass.
    target.btn_apply_for_reservations = Utils.findRequiredViewAsType(source, R.id.btn_apply_for_reservations, "field 'btn_apply_for_reservations'", TextView.class);
    target.vRelaCoupon = Utils.findRequiredViewAsType(source, R.id.rela_coupon, "field 'vRelaCoupon'", RelativeLayout.class);
    target.vTvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'vTvCoupon'", TextView.class);
    // The last required lookup. When this line returns, all thirty-five fields hold views from
    // source.
    target.linear_servcie = Utils.findRequiredViewAsType(source, R.id.linear_servcie, "field 'linear_servcie'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookHotelActivity target = this.target;
    // The local copy is taken and this.target cleared before any field is reset, so a second call
    // fails on this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling drops the activity's references to the bound views. Code in the activity that reads
    // these fields after unbind gets null.
    target.vMsView = null;
    target.vTvName = null;
    target.vTvTitle = null;
    target.vTvAddresss = null;
    target.vIvImg = null;
    target.vTvMerchantType = null;
    target.vTvLandlord = null;
    target.IvLandlordIcon = null;
    target.vTvTime = null;
    target.vTvTotle = null;
    target.vTvStaynNum = null;
    target.vTvInsurancePrice = null;
    target.vTvTotalPrice = null;
    target.vTvReservationsAdd = null;
    target.vTvReservationsInfo = null;
    target.vCbInsurance = null;
    target.vTvOccupant = null;
    target.vTvOccupantCode = null;
    target.vLinearOccupantCode = null;
    target.vRelaMerchant = null;
    target.vRelaService = null;
    target.vTvService = null;
    target.vTvServiceFee = null;
    target.vTvPledgePrice = null;
    target.vTvPledgeTxt = null;
    target.vTvAuthorizedNow = null;
    target.vTvInvoiceModify = null;
    target.vTvInvoiceInfo = null;
    target.vSwitchInvoice = null;
    target.vTvRoomName = null;
    target.vTvRead = null;
    target.btn_apply_for_reservations = null;
    target.vRelaCoupon = null;
    target.vTvCoupon = null;
    target.linear_servcie = null;
  }
}
