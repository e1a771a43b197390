/*
 * Shows the itemized price breakdown of a stay. The breakdown is filled in one of three ways,
 * depending on which Serializable extras the launching Intent carries: a homestay booking preview,
 * a saved order, or a hotel booking preview. onCreate binds the views with ButterKnife, reads
 * every extra into fields, then calls at most one initializer. Each initializer writes fee texts
 * into the same shared views and hides rows whose amount is zero or absent. Rows are only hidden
 * or set visible, starting from the layout's initial state, so rows no branch touches keep their
 * layout visibility and text.
 */
package cn.lorvedex.ui.activity.order;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lorvedex.R;
import cn.lorvedex.bean.coupon.CouponBase;
import cn.lorvedex.bean.homestay.HomestayDetailBase;
import cn.lorvedex.bean.homestay.HomestayPriceBase;
import cn.lorvedex.bean.hotel.HotelBase;
import cn.lorvedex.bean.hotel.HotelPriceBase;
import cn.lorvedex.bean.hotel.HotelRoomType;
import cn.lorvedex.bean.hotel.MerchantService;
import cn.lorvedex.bean.order.OrderDetailBase;
import cn.lorvedex.ui.BaseActivity;
import cn.lorvedex.ui.activity.homestay.BookHomestayDetailActivity;
import cn.lorvedex.ui.adapter.ServiceAdapter;
import cn.lorvedex.util.DateFormatUtils;

import com.alibaba.fastjson.JSONArray;

import java.math.BigDecimal;
import java.util.Calendar;

/**
 * Acts as its own click listener, but all price rendering happens once during onCreate; later
 * clicks only handle back navigation.
 */
public class PayDetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * These views are injected by ButterKnife.bind in onCreate and are null before that call, so
     * none of the initializers may run earlier.
     */
    @BindView(R.id.vTvDate)
    TextView          vTvDate;
    @BindView(R.id.vTvRoomFee)
    TextView          vTvRoomFee;
    @BindView(R.id.vTvPledge)
    TextView          vTvPledge;
    @BindView(R.id.vTvCleaningFeePrice)
    TextView          vTvCleaningFeePrice;
    @BindView(R.id.vTvServiceFeePrice)
    TextView          vTvServiceFeePrice;
    @BindView(R.id.vTvTotalFee)
    TextView          vTvTotalFee;
    @BindView(R.id.vTvPaySummary)
    TextView          vTvPaySummary;
    @BindView(R.id.vTvDiscount)
    TextView          vTvDiscount;

    /**
     * The coupon and tax label and amount views are written only when the matching amount applies;
     * otherwise their whole row is hidden.
     */
    @BindView(R.id.tv_coupon_fee_txt)
    TextView          tv_coupon_fee_txt;
    @BindView(R.id.tv_coupon_fee_price)
    TextView          tv_coupon_fee_price;
    @BindView(R.id.tv_discount_txt)
    TextView          tv_discount_txt;
    @BindView(R.id.tv_tax_fee_price)
    TextView          tv_tax_fee_price;
    @BindView(R.id.tv_tax_fee_txt)
    TextView          tv_tax_fee_txt;

    /**
     * The discount row shows a label with its percent, the discount amount and a caption that
     * differs between month and week discounts.
     */
    @BindView(R.id.vLinearFee)
    LinearLayout      vLinearFee;
    @BindView(R.id.vTvDiscountPrice)
    TextView          vTvDiscountPrice;
    @BindView(R.id.vRelaDiscount)
    RelativeLayout    vRelaDiscount;
    @BindView(R.id.tv_salepromotio_room_fee)
    TextView          tv_salepromotio_room_fee;
    @BindView(R.id.tv_salepromotio_date)
    TextView          tv_salepromotio_date;
    /**
     * The promotion block and the regular extra-services block are toggled against each other in
     * most paths, so the promotion price can replace the regular price line.
     */
    @BindView(R.id.rela_salepromotio_extra_services_and_costs)
    View              rela_salepromotio_extra_services_and_costs;
    @BindView(R.id.rela_extra_services_and_costs)
    RelativeLayout    rela_extra_services_and_costs;
    @BindView(R.id.rela_coupon)
    RelativeLayout    rela_coupon;
    @BindView(R.id.rela_service_fee)
    RelativeLayout    rela_service_fee;
    @BindView(R.id.rela_service)
    RelativeLayout    rela_service;
    /**
     * The accident insurance row holds the total amount, while vTvAccidentInsuranceTxt below holds
     * the unit-by-count line.
     */
    @BindView(R.id.rela_accident_insurance_price)
    RelativeLayout    rela_accident_insurance_price;
    @BindView(R.id.rela_tax)
    RelativeLayout    rela_tax;
    @BindView(R.id.vTvAccidentInsurancePrice)
    TextView          vTvAccidentInsurancePrice;
    /**
     * This list is given a layout manager and a ServiceAdapter only when a service list is
     * non-empty; otherwise it has no adapter and shows nothing.
     */
    @BindView(R.id.rclv_service)
    RecyclerView      rclv_service;
    @BindView(R.id.vTvAccidentInsuranceTxt)
    TextView          vTvAccidentInsuranceTxt;

    //民宿基础信息
    HomestayDetailBase mHomestayDetailBase;
    // 民宿价格详情
    HomestayPriceBase  mHomestayPriceBase;
    //订单详情
    OrderDetailBase    mOrderDetailBase;

    // 酒店价格详情
    HotelPriceBase     mHotelPriceBase;
    //酒店基础信息
    HotelBase          mHotelBase;

    //优惠券信息
    CouponBase         mCouponBase;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind, and binding must finish before any
        // initializer touches a view.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_detail);
        ButterKnife.bind(this);
        //民宿价格详情
        mHomestayPriceBase = (HomestayPriceBase) getIntent().getSerializableExtra("HomestayPriceBase");
        //民宿基础信息
        mHomestayDetailBase = (HomestayDetailBase) getIntent().getSerializableExtra("HomestayDetailBase");
        //订单详情
        mOrderDetailBase = (OrderDetailBase) getIntent().getSerializableExtra("OrderDetailBase");

        //酒店价格详情
        mHotelPriceBase = (HotelPriceBase) getIntent().getSerializableExtra("HotelPriceBase");
        //酒店基础信息
        mHotelBase = (HotelBase) getIntent().getSerializableExtra("HotelBase");

        // The coupon extra is optional and only feeds the coupon label in the two preview paths;
        // the order path reads coupon coverage from the order itself.
        mCouponBase = (CouponBase) getIntent().getSerializableExtra("CouponBase");
        // The checks run in this order, so a homestay preview wins whenever both of its extras are
        // present, even if an order is also passed. A hotel preview needs both hotel extras. If
        // nothing matches, no initializer runs and every view keeps its layout text.
        if (mHomestayPriceBase != null && mHomestayDetailBase != null) {
            initForHomeStayPreview();
        } else if (mOrderDetailBase != null) {
            initForOrderDetail();
        } else if (mHotelPriceBase != null && mHotelBase != null) {
            initForHotel();
        }
    }

    /**
     * 民宿预览数据初始化
     */
    @SuppressLint("StringFormatInvalid")
    private void initForHomeStayPreview() {
        //间夜情况
        vTvPaySummary.setText(String.format(getResources().getString(R.string.book_txt5), "" + BookHomestayDetailActivity.getTimeDistance(mHomestayDetailBase.getStartCalendar(),
                mHomestayDetailBase.getEndCalendar())));
        //实际价格*间夜
        vTvDate.setText(getResources().getString(R.string.price_symbol) + mHomestayPriceBase.getAvgPrice() + " x " + mHomestayPriceBase.getDayCount() + getText(R.string.night1));
        //房费
        double roomFee = mHomestayPriceBase.getAvgPrice().doubleValue() * BookHomestayDetailActivity.getTimeDistance(mHomestayDetailBase.getStartCalendar(),
                mHomestayDetailBase.getEndCalendar());
        // The room fee is the average nightly price times the nights between the start and end
        // calendars, printed to two decimals: 123.5 over 3 nights gives 370.5, shown as 370.50.
        // The price-by-nights line above takes its night count from getDayCount instead.
        vTvRoomFee.setText(getResources().getString(R.string.price_symbol) + String.format("%.2f", roomFee));
        //押金
        vTvPledge.setText(getResources().getString(R.string.price_symbol) + mHomestayPriceBase.getDepositFee());
        //清洁费
        vTvCleaningFeePrice.setText(getResources().getString(R.string.price_symbol) + mHomestayPriceBase.getCleaningFee());

        //收费项目
        if (mHomestayDetailBase.getChargeableServices() != null && mHomestayDetailBase.getChargeableServices().size() != 0) {
            // These buffers collect only services with a nonzero purchased quantity. The adapter
            // below receives the full service list, zero-quantity entries included.
            StringBuffer stringBuffer = new StringBuffer();
            StringBuffer stringBuffer1 = new StringBuffer();
            for (int i = 0; i < mHomestayDetailBase.getChargeableServices().size(); i++) {
                MerchantService merchantService = mHomestayDetailBase.getChargeableServices().get(i);
                if (merchantService.getPurchasingQuantity() != 0) {
                    // Each purchased service becomes a line such as name(unitPrice/unit x qty).
                    // Its price line holds unit price times quantity as a double, so a unit price
                    // of 25 with quantity 2 gives 50.0.
                    stringBuffer.append(merchantService.getServiceName() + "(" + merchantService.getUnitPrice() + "/" + merchantService.getUnitName() + " x " + merchantService.getPurchasingQuantity() + ")" + "\n");
                    stringBuffer1.append(getResources().getString(R.string.price_symbol) + merchantService.getUnitPrice().doubleValue() * merchantService.getPurchasingQuantity() + "\n");
                }
            }
            if (stringBuffer1.toString() != null) {
                stringBuffer1.toString().equals("");
            }
            // The list is wired here, inside the non-empty check, so a homestay without chargeable
            // services leaves it empty.
            ServiceAdapter adapter = new ServiceAdapter(mHomestayDetailBase.getChargeableServices(), PayDetailActivity.this);
            rclv_service.setLayoutManager(new LinearLayoutManager(this));
            rclv_service.setItemAnimator(new DefaultItemAnimator());
            rclv_service.setAdapter(adapter);
        }
        // 服务费
        vTvServiceFeePrice.setText(getResources().getString(R.string.price_symbol) + mHomestayPriceBase.getServiceAmountFee());
        // A zero service fee hides both the fee row and the services row. compareTo is used rather
        // than equals, so 0 and 0.00 both count as zero despite different scales.
        if (mHomestayPriceBase.getServiceAmountFee().compareTo(new BigDecimal(0)) == 0) {
            rela_service_fee.setVisibility(View.GONE);
            rela_service.setVisibility(View.GONE);
        } else {
            vTvServiceFeePrice.setText(getResources().getString(R.string.price_symbol) + mHomestayPriceBase.getServiceAmountFee());
        }
        //总价
        vTvTotalFee.setText(getResources().getString(R.string.price_symbol) + mHomestayPriceBase.getAmount());



        //AccidentInsuranceNumber是购买份数
        if (mHomestayPriceBase.getAccidentInsuranceUnitFee().multiply(new BigDecimal(mHomestayPriceBase.getAccidentInsuranceNumber())).compareTo(BigDecimal.ZERO) == 0) {

            // The amount shown is the unit fee times the number of copies, so 30.00 x 2
            // shows 60.00. The row is hidden when that product is zero.
            rela_accident_insurance_price.setVisibility(View.GONE);

        } else {
            //意外险
            vTvAccidentInsurancePrice.setText(getResources().getString(R.string.price_symbol) + mHomestayPriceBase.getAccidentInsuranceUnitFee().multiply(new BigDecimal(mHomestayPriceBase.getAccidentInsuranceNumber())));
        }
        // This line depends on the copy count alone, separately from the amount check above. A
        // unit fee of 0 with 2 copies hides the amount row but still shows "0 x 2" here.
        if (mHomestayPriceBase.getAccidentInsuranceNumber() > 0) {
            vTvAccidentInsuranceTxt.setText(getResources().getString(R.string.price_symbol) + mHomestayPriceBase.getAccidentInsuranceUnitFee() + " x " + mHomestayPriceBase.getAccidentInsuranceNumber());
            vTvAccidentInsuranceTxt.setVisibility(View.VISIBLE);
        } else {
            vTvAccidentInsuranceTxt.setVisibility(View.GONE);
        }

        //有月租折扣
        if (mHomestayPriceBase.getMonthRentDiscountFee() != 0) {
            // The month discount takes priority over the week one. The stored rate is a fraction
            // turned into a whole percent by truncation: 0.85 shows (85%), while 0.125 becomes
            // 12.5 and shows (12%).
            vTvDiscount.setText(getString(R.string.mon_discount) + "(" + mHomestayPriceBase.getMonthRentDiscount().multiply(new BigDecimal("100")).intValue() + "%)");
            //折扣费
            vTvDiscountPrice.setText(getResources().getString(R.string.price_symbol) + mHomestayPriceBase.getMonthRentDiscountFee());
            // The month and week cases set different caption strings, so the caption always
            // matches whichever discount was chosen.
            tv_discount_txt.setText(getText(R.string.checkin_txt1));
            //有周租折扣
        } else if (mHomestayPriceBase.getWeekRentDiscountFee() != 0) {
            vTvDiscount.setText(getString(R.string.week_discount) + "(" + mHomestayPriceBase.getWeekRentDiscount().multiply(new BigDecimal("100")).intValue() + "%)");
            vTvDiscountPrice.setText(getResources().getString(R.string.price_symbol) + mHomestayPriceBase.getWeekRentDiscountFee());
            tv_discount_txt.setText(getText(R.string.checkin_txt));
        } else {
            // With neither a month nor a week discount fee, the whole discount row is hidden.
            vRelaDiscount.setVisibility(View.GONE);
        }

        // Tax appears only for a non-null, nonzero rate; both must hold, since a null rate would
        // fail on compareTo.
        if (mHomestayPriceBase.getTaxRate() != null && mHomestayPriceBase.getTaxRate().compareTo(new BigDecimal("0")) != 0) {
            //消费税（GST） TaxRate
            tv_tax_fee_price.setText(getResources().getString(R.string.price_symbol) + mHomestayPriceBase.getTaxFee());
            // The label joins the homestay location's country, the GST text and the rate as a
            // truncated percent, so a rate of 0.07 ends in 7%.
            tv_tax_fee_txt.setText((mHomestayDetailBase.getLocation().getCountry()) + getString(R.string.gst_) + mHomestayPriceBase.getTaxRate().multiply(new BigDecimal("100")).intValue() + "%");
        } else {
            rela_tax.setVisibility(View.GONE);
        }


        // A promotion applies only when a promotion average price exists and at least one room is
        // on promotion. It then swaps the regular extra-services block for the promotion block,
        // showing promo price x nights and the promotion room total. Otherwise the regular block
        // is shown and the promotion block is hidden.
        if (mHomestayPriceBase.getAvgPriceSalePromotion() != null && !(mHomestayPriceBase.getRoomNumSalePromotion() == 0)) {
            rela_salepromotio_extra_services_and_costs.setVisibility(View.VISIBLE);
            rela_extra_services_and_costs.setVisibility(View.GONE);
            tv_salepromotio_date.setText(getResources().getString(R.string.price_symbol) + mHomestayPriceBase.getAvgPriceSalePromotion() + " x " + mHomestayPriceBase.getDayCount() + getString(R.string.night1));
            tv_salepromotio_room_fee.setText(getResources().getString(R.string.price_symbol) + mHomestayPriceBase.getRoomAmountSalePromotion());
        } else {
            rela_salepromotio_extra_services_and_costs.setVisibility(View.GONE);
            rela_extra_services_and_costs.setVisibility(View.VISIBLE);
        }


        // The coupon row shows only when a coupon amount exists. Otherwise it is hidden.
        if (mHomestayPriceBase.getCouponAmount() != null) {
            // The coupon amount is shown as a deduction, with a minus sign before the currency
            // symbol.
            rela_coupon.setVisibility(View.VISIBLE);
            tv_coupon_fee_price.setText("-" + getResources().getString(R.string.price_symbol) + mHomestayPriceBase.getCouponAmount());
            // The label lists the fees the coupon covers. Booking fee support replaces the text,
            // while cleaning and service fees are appended with a leading comma only when text is
            // already present. The discount suffix is added only if something was written, so
            // covering all three reads booking,cleaning,service followed by the discount text.
            // Without a CouponBase extra the label keeps its layout text.
            if (mCouponBase != null) {
                if (mCouponBase.getSupportBookingFee()) {
                    tv_coupon_fee_txt.setText(getString(R.string.coupon_txt8));
                }
                if (mCouponBase.getSupportCleaningFee()) {
                    if (!tv_coupon_fee_txt.getText().equals("")) {
                        tv_coupon_fee_txt.append("," + getString(R.string.cleaning_fee));
                    } else {
                        tv_coupon_fee_txt.append(getString(R.string.cleaning_fee));
                    }
                }
                if (mCouponBase.getSupportServiceFee()) {
                    if (!tv_coupon_fee_txt.getText().equals("")) {
                        tv_coupon_fee_txt.append("," + getString(R.string.coupon_txt9));
                    } else {
                        tv_coupon_fee_txt.append(getString(R.string.coupon_txt9));
                    }
                }
                if (!tv_coupon_fee_txt.getText().equals("")) {
                    tv_coupon_fee_txt.append(getString(R.string.discount));
                }
            }

        } else {
            rela_coupon.setVisibility(View.GONE);
        }
    }

    /**
     * 订单详情数据初始化
     */
    @SuppressLint("StringFormatInvalid")
    public void initForOrderDetail() {
        //入住时间
        Calendar startCalendar = Calendar.getInstance();
        // The order's arrival and departure dates fill two calendars in the device's default zone.
        // Only year, day of year, month and day of month are read below, so the time of day plays
        // no part.
        startCalendar.setTime(mOrderDetailBase.getOrderBase().getArrivalDate());
        //退房时间
        Calendar endCalendar = Calendar.getInstance();
        endCalendar.setTime(mOrderDetailBase.getOrderBase().getDepartureDate());

        // Nights are counted by calendar day. Within one year it is the difference of day-of-year
        // values: day 40 minus day 37 gives 3 nights.
        int days = 0;
        if (startCalendar.get(Calendar.YEAR) == endCalendar.get(Calendar.YEAR)) {
            days = endCalendar.get(Calendar.DAY_OF_YEAR) - startCalendar.get(Calendar.DAY_OF_YEAR);
        } else {
            // Across a year end, the count is the rest of the start year plus the end's day of
            // year. A start on day 364 of a 365-day year and an end on day 2 give 365 - 364 + 2 =
            // 3. The summary then shows month-day - month-day followed by this count, with months
            // shifted by one because Calendar months start at 0.
            days = startCalendar.getActualMaximum(Calendar.DAY_OF_YEAR) - startCalendar.get(Calendar.DAY_OF_YEAR) + endCalendar.get(Calendar.DAY_OF_YEAR);
        }

        //间夜情况
        vTvPaySummary.setText(String.format(getResources().getString(R.string.book_txt5), DateFormatUtils.formatMonthDay(startCalendar.get(Calendar.MONTH) + 1, startCalendar.get(Calendar.DAY_OF_MONTH), this) + " - " + DateFormatUtils
                .formatMonthDay(endCalendar.get(Calendar.MONTH) + 1, endCalendar.get(Calendar.DAY_OF_MONTH), this) + " " + days));
        //实际价格*间夜*房间
        vTvDate.setText(getResources().getString(R.string.price_symbol) + mOrderDetailBase.getOrderPrice().getAvgPrice() + " x " + mOrderDetailBase.getOrderPrice().getDayCount() + getText(R.string.night1) + " x " + mOrderDetailBase
                .getOrderPrice().getRoomNum() + getString(R.string.room_2));
        //房费
        vTvRoomFee.setText(mOrderDetailBase.getOrderPrice().getRoomAmount().toString());
        //押金
        vTvPledge.setText(getResources().getString(R.string.price_symbol) + mOrderDetailBase.getOrderBase().getDepositFee());
        //清洁费
        vTvCleaningFeePrice.setText(getResources().getString(R.string.price_symbol) + mOrderDetailBase.getOrderBase().getCleaningFee());
        // The order's saved service list is rendered the same way as the preview paths, and the
        // list is wired only when that list is non-empty.
        if (mOrderDetailBase.getServiceList() != null && mOrderDetailBase.getServiceList().size() != 0) {
            StringBuffer stringBuffer = new StringBuffer();
            StringBuffer stringBuffer1 = new StringBuffer();
            for (int i = 0; i < mOrderDetailBase.getServiceList().size(); i++) {
                MerchantService merchantService = mOrderDetailBase.getServiceList().get(i);
                if (merchantService.getPurchasingQuantity() != 0) {
                    stringBuffer.append(merchantService.getServiceName() + "(" + merchantService.getUnitPrice() + "/" + merchantService.getUnitName() + " x " + merchantService.getPurchasingQuantity() + ")" + "\n");
                    stringBuffer1.append(getResources().getString(R.string.price_symbol) + merchantService.getUnitPrice().doubleValue() * merchantService.getPurchasingQuantity() + "\n");
                }
            }
            if (stringBuffer1.toString() != null) {
                stringBuffer1.toString().equals("");
            }
            ServiceAdapter adapter = new ServiceAdapter(mOrderDetailBase.getServiceList(), PayDetailActivity.this);
            rclv_service.setLayoutManager(new LinearLayoutManager(this));
            rclv_service.setItemAnimator(new DefaultItemAnimator());
            rclv_service.setAdapter(adapter);
        }
        // The service fee here is the order's total chargeable service fee. Zero hides both
        // service rows; otherwise only the amount text is set.
        if (mOrderDetailBase.getOrderBase().getTotalChargeableServiceFee().compareTo(new BigDecimal(0)) == 0) {
            rela_service_fee.setVisibility(View.GONE);
            rela_service.setVisibility(View.GONE);
        } else {
            vTvServiceFeePrice.setText(getResources().getString(R.string.price_symbol) + mOrderDetailBase.getOrderBase().getTotalChargeableServiceFee());
        }
        // The total is the amount actually paid on the order, taken as stored rather than summed
        // from the rows above.
        vTvTotalFee.setText(getResources().getString(R.string.price_symbol) + mOrderDetailBase.getOrderBase().getActuallyPaidPrice());

        // The insurance amount is the stored order total, so no unit-times-count product is formed
        // in this path.
        if (mOrderDetailBase.getOrderBase().getAccidentInsuranceFee().compareTo(new BigDecimal(0)) == 0) {
            rela_accident_insurance_price.setVisibility(View.GONE);
        } else {
            //意外险
            vTvAccidentInsurancePrice.setText(getResources().getString(R.string.price_symbol) + mOrderDetailBase.getOrderBase().getAccidentInsuranceFee());
        }

        // Whether the per-person line appears depends on the order's insurance flag, not on the
        // amount, so a flagged order shows the line even when the amount row is hidden.
        if (mOrderDetailBase.getOrderBase().isWantBuyAccidentInsurance()) {
            try {
                // The per-person price is the stored fee divided by the number of check-in
                // customers in the JSON array: 60.00 over 2 customers shows 30.0 x 2. An exception
                // while parsing or reading leaves the text as it was, yet the line is still made
                // visible after the try.
                JSONArray jsonArray = JSONArray.parseArray(mOrderDetailBase.getOrderBase().getCheckinCustomersJson());
                vTvAccidentInsuranceTxt.setText(getResources().getString(R.string.price_symbol) + Double.parseDouble((mOrderDetailBase.getOrderBase().getAccidentInsuranceFee()).toString()) / jsonArray.size() + " x " + jsonArray.size());
            } catch (Exception e) {

            }
            vTvAccidentInsuranceTxt.setVisibility(View.VISIBLE);
        } else {
            vTvAccidentInsuranceTxt.setVisibility(View.GONE);
        }

        //租期折扣类型：2月租，1周租
        if (mOrderDetailBase.getOrderPaymentResponse().getWeekMonthRentDiscountType() != 0) {
            // Discount type 2 means month rent and 1 means week rent, as the comment above states.
            // A type of 0 hides the row, and any other nonzero type leaves the row with its layout
            // text.
            if (mOrderDetailBase.getOrderPaymentResponse().getWeekMonthRentDiscountType() == 2) {
                vTvDiscount.setText(getString(R.string.mon_discount) + "(" + mOrderDetailBase.getOrderPaymentResponse().getWeekMonthRentDiscount().multiply(new BigDecimal("100")).intValue() + "%)");
                // The discount amount comes from the order's payment response and is printed
                // through toString, keeping the scale the server sent.
                vTvDiscountPrice.setText(getResources().getString(R.string.price_symbol) + mOrderDetailBase.getOrderPaymentResponse().getWeekMonthRentDiscountAmount().toString());
                tv_discount_txt.setText(getText(R.string.checkin_txt1));
            } else if (mOrderDetailBase.getOrderPaymentResponse().getWeekMonthRentDiscountType() == 1) {
                vTvDiscount.setText(getString(R.string.week_discount) + "(" + mOrderDetailBase.getOrderPaymentResponse().getWeekMonthRentDiscount().multiply(new BigDecimal("100")).intValue() + "%)");
                vTvDiscountPrice.setText(getResources().getString(R.string.price_symbol) + mOrderDetailBase.getOrderPaymentResponse().getWeekMonthRentDiscountAmount().toString());
                tv_discount_txt.setText(getText(R.string.checkin_txt));
            }
        } else {
            vRelaDiscount.setVisibility(View.GONE);
        }

        // A zero consumption tax hides the tax row. Otherwise the label takes the country from the
        // merchant's location and the order's tax rate as a truncated percent.
        if (mOrderDetailBase.getOrderBase().getConsummationTax().compareTo(new BigDecimal(0)) == 0) {
            rela_tax.setVisibility(View.GONE);
        } else {
            tv_tax_fee_price.setText(getResources().getString(R.string.price_symbol) + mOrderDetailBase.getOrderBase().getConsummationTax());
            tv_tax_fee_txt.setText((mOrderDetailBase.getMerchant().getLocation().getCountry()) + getString(R.string.gst_) + mOrderDetailBase.getOrderBase().getConsummationTaxRate().multiply(new BigDecimal("100")).intValue() + "%");
        }


        //不同商户类型的促销价格展示格式不同，所以这里分开写.
        if (mOrderDetailBase.getMerchant().getMerchantTypeId() == 1) {
            // For merchant type 1 the promotion line also multiplies by the promotion room count,
            // for example 80 x 2 nights x 1 room. The regular block is left as the layout has it
            // unless the regular room count is zero, so both blocks can show together when an
            // order mixes regular and promotion rooms.
            if (mOrderDetailBase.getOrderPrice().getAvgPriceSalePromotion() != null && !(mOrderDetailBase.getOrderPrice().getRoomNumSalePromotion() == 0)) {
                rela_salepromotio_extra_services_and_costs.setVisibility(View.VISIBLE);
                tv_salepromotio_date.setText(getResources().getString(R.string.price_symbol) + mOrderDetailBase.getOrderPrice().getAvgPriceSalePromotion() + " x " + mOrderDetailBase.getOrderPrice().getDayCount() + getString(R.string.night1)
                        + " x " + mOrderDetailBase.getOrderPrice().getRoomNumSalePromotion() + getString(R.string.room_2));
                tv_salepromotio_room_fee.setText(getResources().getString(R.string.price_symbol) + mOrderDetailBase.getOrderPrice().getRoomAmountSalePromotion());
            } else {
                rela_salepromotio_extra_services_and_costs.setVisibility(View.GONE);
            }

            // The regular block is hidden only when no rooms are booked at the regular price,
            // leaving only the promotion block.
            if (mOrderDetailBase.getOrderPrice().getRoomNum() == 0) {
                rela_extra_services_and_costs.setVisibility(View.GONE);
            }

        } else {
            // Every other merchant type shows only promo price x nights and swaps the two blocks,
            // as the homestay preview does.
            if (mOrderDetailBase.getOrderPrice().getAvgPriceSalePromotion() != null && !(mOrderDetailBase.getOrderPrice().getRoomNumSalePromotion() == 0)) {
                rela_salepromotio_extra_services_and_costs.setVisibility(View.VISIBLE);
                rela_extra_services_and_costs.setVisibility(View.GONE);
                tv_salepromotio_date.setText(getResources().getString(R.string.price_symbol) + mOrderDetailBase.getOrderPrice().getAvgPriceSalePromotion() + " x " + mOrderDetailBase.getOrderPrice().getDayCount() + getString(R.string.night1));
                tv_salepromotio_room_fee.setText(getResources().getString(R.string.price_symbol) + mOrderDetailBase.getOrderPrice().getRoomAmountSalePromotion());
            } else {
                rela_salepromotio_extra_services_and_costs.setVisibility(View.GONE);
                rela_extra_services_and_costs.setVisibility(View.VISIBLE);
            }

        }


        // Unlike the previews, the coupon row here needs a non-null and nonzero payment coupon
        // amount, so a stored zero coupon hides the row.
        if (mOrderDetailBase.getOrderPaymentResponse().getPaymentCouponAmount() != null && mOrderDetailBase.getOrderPaymentResponse().getPaymentCouponAmount().compareTo(new BigDecimal(0)) != 0) {
            rela_coupon.setVisibility(View.VISIBLE);
            tv_coupon_fee_price.setText("-" + getResources().getString(R.string.price_symbol) + mOrderDetailBase.getOrderPaymentResponse().getPaymentCouponAmount());
            // Coverage comes from the order's saved coupon info, using the same label rules as the
            // previews: booking fee replaces the text, other fees are appended comma-separated,
            // and the discount suffix is added only when text exists.
            if (mOrderDetailBase.getOrderPaymentResponse().getUserCouponInfo() != null) {
                if (mOrderDetailBase.getOrderPaymentResponse().getUserCouponInfo().getSupportBookingFee()) {
                    tv_coupon_fee_txt.setText(getString(R.string.coupon_txt8));
                }
                if (mOrderDetailBase.getOrderPaymentResponse().getUserCouponInfo().getSupportCleaningFee()) {
                    if (!tv_coupon_fee_txt.getText().equals("")) {
                        tv_coupon_fee_txt.append("," + getString(R.string.cleaning_fee));
                    } else {
                        tv_coupon_fee_txt.append(getString(R.string.cleaning_fee));
                    }
                }
                if (mOrderDetailBase.getOrderPaymentResponse().getUserCouponInfo().getSupportServiceFee()) {
                    if (!tv_coupon_fee_txt.getText().equals("")) {
                        tv_coupon_fee_txt.append("," + getString(R.string.coupon_txt9));
                    } else {
                        tv_coupon_fee_txt.append(getString(R.string.coupon_txt9));
                    }
                }
                if (!tv_coupon_fee_txt.getText().equals("")) {
                    tv_coupon_fee_txt.append(getString(R.string.discount));
                }
            }
        } else {
            rela_coupon.setVisibility(View.GONE);
        }
    }

    /**
     * 酒店数据初始化
     */
    @SuppressLint("StringFormatInvalid")
    private void initForHotel() {
        // The room type comes from an extra read only in this path, and its book count supplies
        // the room count. The price line subtracts promotion rooms from the booked count, so 3
        // booked with 1 on promotion reads avg x nights x 2 rooms.
        HotelRoomType hotelRoomType = (HotelRoomType) getIntent().getSerializableExtra("HotelRoomType");
        //间夜数
        vTvPaySummary.setText(String.format(getResources().getString(R.string.book_txt5), mHotelPriceBase.getDayCount() + getResources().getString(R.string.night1)));
        //实际价格*间夜*房间
        vTvDate.setText(getResources().getString(R.string.price_symbol) + mHotelPriceBase.getAvgPrice() + " x " + mHotelPriceBase.getDayCount() + getString(R.string.night1) + " x " + (hotelRoomType.getBookCount() - mHotelPriceBase.getRoomNumSalePromotion()) + getString(R.string.room_2));
        //房费
        double roomFee = BookHomestayDetailActivity.getTimeDistance(mHotelBase.getStartCalendar(), mHotelBase.getEndCalendar()) * mHotelPriceBase.getAvgPrice().doubleValue() * hotelRoomType.getBookCount();
        // The displayed room fee is the room amount from the hotel price base, printed with its
        // own scale.
        vTvRoomFee.setText(getResources().getString(R.string.price_symbol) + mHotelPriceBase.getRoomAmount().toString());
        //押金
        vTvPledge.setText(getResources().getString(R.string.price_symbol) + mHotelPriceBase.getDepositFee());
        //清洁费
        vTvCleaningFeePrice.setText(getResources().getString(R.string.price_symbol) + mHotelPriceBase.getCleaningFee());
        //有收费项目才显示
        if (mHotelBase.getChargeableServices() != null && mHotelBase.getChargeableServices().size() != 0) {
            // The hotel's chargeable services are rendered just as in the homestay preview, and
            // the list is wired only when non-empty.
            StringBuffer stringBuffer = new StringBuffer();
            StringBuffer stringBuffer1 = new StringBuffer();
            for (int i = 0; i < mHotelBase.getChargeableServices().size(); i++) {
                MerchantService merchantService = mHotelBase.getChargeableServices().get(i);
                if (merchantService.getPurchasingQuantity() != 0) {
                    stringBuffer.append(merchantService.getServiceName() + "(" + merchantService.getUnitPrice() + "/" + merchantService.getUnitName() + " x " + merchantService.getPurchasingQuantity() + ")" + "\n");
                    stringBuffer1.append(getResources().getString(R.string.price_symbol) + merchantService.getUnitPrice().doubleValue() * merchantService.getPurchasingQuantity() + "\n");
                }
            }
            if (stringBuffer1.toString() != null) {
                stringBuffer1.toString().equals("");
            }
            ServiceAdapter adapter = new ServiceAdapter(mHotelBase.getChargeableServices(), PayDetailActivity.this);
            rclv_service.setLayoutManager(new LinearLayoutManager(this));
            rclv_service.setItemAnimator(new DefaultItemAnimator());
            rclv_service.setAdapter(adapter);
        }
        //服务费
        if (mHotelPriceBase.getServiceAmountFee().compareTo(new BigDecimal(0)) == 0) {
            // A zero service fee hides both service rows; compareTo treats every zero scale alike.
            rela_service_fee.setVisibility(View.GONE);
            rela_service.setVisibility(View.GONE);
        } else {
            vTvServiceFeePrice.setText(getResources().getString(R.string.price_symbol) + mHotelPriceBase.getServiceAmountFee());
        }
        //总价
        vTvTotalFee.setText(getResources().getString(R.string.price_symbol) + mHotelPriceBase.getAmount());


        //AccidentInsuranceNumber是购买份数
        if (mHotelPriceBase.getAccidentInsuranceUnitFee().multiply(new BigDecimal(mHotelPriceBase.getAccidentInsuranceNumber())).compareTo(BigDecimal.ZERO) == 0) {

            // This row is hidden when unit fee times copies is zero, the same rule the homestay
            // preview uses.
            rela_accident_insurance_price.setVisibility(View.GONE);

        } else {
            //意外险
            vTvAccidentInsurancePrice.setText(getResources().getString(R.string.price_symbol) + mHotelPriceBase.getAccidentInsuranceUnitFee().multiply(new BigDecimal(mHotelPriceBase.getAccidentInsuranceNumber())));
        }
        // The unit-by-count line appears whenever at least one copy was bought, whatever the unit
        // fee.
        if (mHotelPriceBase.getAccidentInsuranceNumber() > 0) {
            vTvAccidentInsuranceTxt.setText(getResources().getString(R.string.price_symbol) + mHotelPriceBase.getAccidentInsuranceUnitFee() + " x " + mHotelPriceBase.getAccidentInsuranceNumber());
            vTvAccidentInsuranceTxt.setVisibility(View.VISIBLE);
        } else {
            vTvAccidentInsuranceTxt.setVisibility(View.GONE);
        }

        //有月租折扣
        if (mHotelPriceBase.getMonthRentDiscountFee() != null) {
            // Here the month and week discounts are chosen by whether the fee is non-null, not by
            // whether it is nonzero; month is checked first.
            vTvDiscount.setText(getString(R.string.mon_discount) + "(" + mHotelPriceBase.getMonthRentDiscount().multiply(new BigDecimal("100")).intValue() + "%)");
            //折扣费
            vTvDiscountPrice.setText(getResources().getString(R.string.price_symbol) + mHotelPriceBase.getMonthRentDiscountFee());
            tv_discount_txt.setText(getText(R.string.checkin_txt1));
            //有周租折扣
        } else if (mHotelPriceBase.getWeekRentDiscountFee() != null) {
            vTvDiscount.setText(getString(R.string.week_discount) + "(" + mHotelPriceBase.getWeekRentDiscount().multiply(new BigDecimal("100")).intValue() + "%)");
            vTvDiscountPrice.setText(getResources().getString(R.string.price_symbol) + mHotelPriceBase.getWeekRentDiscountFee());
            // The week discount pairs with its own caption string, mirroring the homestay preview.
            tv_discount_txt.setText(getText(R.string.checkin_txt));
        } else {
            vRelaDiscount.setVisibility(View.GONE);
        }

        // Tax appears only for a non-null, nonzero rate, and the country comes from the hotel's
        // location.
        if (mHotelPriceBase.getTaxRate() != null && mHotelPriceBase.getTaxRate().compareTo(new BigDecimal("0")) != 0) {
            //消费税（GST） TaxRate
            tv_tax_fee_price.setText(getResources().getString(R.string.price_symbol) + mHotelPriceBase.getTaxFee());
            tv_tax_fee_txt.setText((mHotelBase.getLocation().getCountry()) + getString(R.string.gst_) + mHotelPriceBase.getTaxRate().multiply(new BigDecimal("100")).intValue() + "%");
        } else {
            rela_tax.setVisibility(View.GONE);
        }


        // When a promotion applies, the block shows promo price x nights x promotion rooms and the
        // promotion room total. Unlike the homestay preview, it does not hide the regular block.
        if (mHotelPriceBase.getAvgPriceSalePromotion() != null && !(mHotelPriceBase.getRoomNumSalePromotion() == 0)) {
            rela_salepromotio_extra_services_and_costs.setVisibility(View.VISIBLE);
            tv_salepromotio_date.setText(getResources().getString(R.string.price_symbol) + mHotelPriceBase.getAvgPriceSalePromotion() + " x " + mHotelPriceBase.getDayCount() + getString(R.string.night1)
                    + " x " + mHotelPriceBase.getRoomNumSalePromotion() + getString(R.string.room_2));
            tv_salepromotio_room_fee.setText(getResources().getString(R.string.price_symbol) + mHotelPriceBase.getRoomAmountSalePromotion());
        } else {
            rela_salepromotio_extra_services_and_costs.setVisibility(View.GONE);
        }

        // The regular block is hidden only when no rooms are booked at the regular price, so a mix
        // of regular and promotion rooms shows both blocks.
        if (mHotelPriceBase.getRoomNum() == 0) {
            rela_extra_services_and_costs.setVisibility(View.GONE);
        }


        // As in the homestay preview, the coupon row requires only a coupon amount.
        if (mHotelPriceBase.getCouponAmount() != null) {
            // As in the homestay preview, the coupon amount is shown as a deduction, with a minus
            // sign ahead of the currency symbol.
            rela_coupon.setVisibility(View.VISIBLE);
            tv_coupon_fee_price.setText("-" + getResources().getString(R.string.price_symbol) + mHotelPriceBase.getCouponAmount());

            // The covered-fee label follows the same rules as the homestay preview. Without a
            // CouponBase extra the label keeps its layout text.
            if (mCouponBase != null) {
                if (mCouponBase.getSupportBookingFee()) {
                    tv_coupon_fee_txt.setText(getString(R.string.coupon_txt8));
                }
                if (mCouponBase.getSupportCleaningFee()) {
                    if (!tv_coupon_fee_txt.getText().equals("")) {
                        tv_coupon_fee_txt.append("," + getString(R.string.cleaning_fee));
                    } else {
                        tv_coupon_fee_txt.append(getString(R.string.cleaning_fee));
                    }
                }
                if (mCouponBase.getSupportServiceFee()) {
                    if (!tv_coupon_fee_txt.getText().equals("")) {
                        tv_coupon_fee_txt.append("," + getString(R.string.coupon_txt9));
                    } else {
                        tv_coupon_fee_txt.append(getString(R.string.coupon_txt9));
                    }
                }
                if (!tv_coupon_fee_txt.getText().equals("")) {
                    tv_coupon_fee_txt.append(getString(R.string.discount));
                }
            }
        } else {
            rela_coupon.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the back view id is handled, by running the normal back behavior; any other clicked
        // id falls through and is ignored.
        switch (v.getId()) {
            case R.id.ib_break:
                onBackPressed();
                break;
            default:
                break;
        }
    }

}
