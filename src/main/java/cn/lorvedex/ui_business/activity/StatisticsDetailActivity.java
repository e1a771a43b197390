/*
 * Shows the earnings breakdown of one order: guest, payment method, room fees, discounts, deposit,
 * extra fees, coupon, platform service fee and the income passed in by the caller. init reads the
 * order id, income and status text from the launching Intent. It reads the merchant flag from
 * per-user preferences, then asks either the merchant or the consumer order-detail endpoint. Both
 * endpoints report to one shared callback. On success it stores the response and calls initdata,
 * which fills every row and switches the state view to content. On failure the state view shows
 * its error state and becomes a tap-to-retry target. onResume sends the same request again when
 * the static Refresh flag is set.
 */
package cn.lorvedex.ui_business.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lorvedex.R;
import cn.lorvedex.bean.BaseResponse;
import cn.lorvedex.bean.order.OrderDetailBase;
import cn.lorvedex.net2.ApiCallback;
import cn.lorvedex.net2.ApiClient;
import cn.lorvedex.ui.BaseActivity;
import cn.lorvedex.ui.widget.GlideRoundTransform;
import cn.lorvedex.ui.widget.LoadDialogView;
import cn.lorvedex.util.DateUtil;
import cn.lorvedex.util.UserSession;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.kennyc.view.MultiStateView;

import retrofit2.Response;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

//统计详情
public class StatisticsDetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Switches between error and content layouts; while in error state it is also the retry button
     * handled in onClick.
     */
    @BindView(R.id.ms_view)
    MultiStateView vMsView;
    @BindView(R.id.ib_break)
    ImageButton ib_break;
    @BindView(R.id.iv_face)
    ImageView iv_face;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_income)
    TextView tv_income;
    @BindView(R.id.tv_time_state)
    TextView tv_time_state;
    @BindView(R.id.tv_order_no)
    TextView vTvOrderNo;
    @BindView(R.id.tv_pay_by)
    TextView vTvPayBy;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.rela_salepromotio_room_fee)
    View rela_salepromotio_room_fee;//房费
    @BindView(R.id.tv_salepromotio_fee_time)
    TextView tv_salepromotio_fee_time;//房费 (含 X 晚)
    @BindView(R.id.tv_salepromotio_room_total_fee)
    TextView tv_salepromotio_room_total_fee;//房费
    @BindView(R.id.rela_room_fee)
    View rela_room_fee;//房费
    @BindView(R.id.tv_fee_time)
    TextView vTvFeeTime;//房费 (含 X 晚)
    @BindView(R.id.tv_room_total_fee)
    TextView vTvRoomTotalFee;//房费所有的
    @BindView(R.id.rela_discount) //折扣
            RelativeLayout vRelaDiscount;
    @BindView(R.id.tv_discount)
    TextView vTvDiscount;
    @BindView(R.id.tv_discount_price)
    TextView vTvDiscountPrice;
    @BindView(R.id.tv_money_pledge)
    TextView vTvMoneyPledge;
    @BindView(R.id.tv_accident_insurance_status)
    TextView vTvAccidentInsuranceStatus;
    @BindView(R.id.rela_accident_insurance_status)
    RelativeLayout rela_accident_insurance_status;
    @BindView(R.id.tv_cleaning_fee)
    TextView vTvCleaningFee;
    @BindView(R.id.tv_extra_service_fee)
    TextView vTvExtraServiceFee;
    @BindView(R.id.rela_gst)
    RelativeLayout rela_gst;
    @BindView(R.id.tv_gst_fee)
    TextView tv_gst_fee;
    @BindView(R.id.tv_total_price)
    TextView vTvTotalPrice;
    @BindView(R.id.tv_money_pledge_return)
    TextView tv_money_pledge_return;//退款
    @BindView(R.id.tv_service_charge_proportion)
            TextView tv_service_charge_proportion;//平台服务费比例
    @BindView(R.id.tv_service_charge) //平台服务费
            TextView tv_service_charge;
    @BindView(R.id.rl_coupon) //优惠券
            RelativeLayout rl_coupon;
    @BindView(R.id.tv_coupon) //优惠券金额
            TextView tv_coupon;
    @BindView(R.id.tv_coupon_txt) //优惠券文字
            TextView tv_coupon_txt;
    @BindView(R.id.total_fee)
    TextView vTvTotalFee;//实际金额
    /**
     * Label of the income row; for unsettled orders with pay status 4 it is relabelled as the
     * refund amount.
     */
    @BindView(R.id.textView76)
    TextView textView76;
    /**
     * Chooses which order-detail endpoint is called, both in init and on every retry or refresh.
     */
    private boolean isMerchant;
    private int orderId;
    /**
     * Last order detail received; it is null until the first successful response, and initdata
     * dereferences it without checks.
     */
    private OrderDetailBase mOrderDetailBase;
    View view;
    /**
     * Income taken from the Intent (0.00 if absent), shown both at the top and as the final total
     * instead of a server value.
     */
    private double income;
    LoadDialogView mLoadDialogView;
    private String status_txt;
    /**
     * Static and public, so any code can set it to ask this screen to reload the order the next
     * time it resumes.
     */
    public static boolean Refresh = false;
    @BindView(R.id.rela_extra_service_fee)
    RelativeLayout rela_extra_service_fee;

    /**
     * Shared by the initial load, the retry tap and the resume refresh, so every successful
     * response rebuilds the whole screen through initdata.
     */
    private ApiCallback<BaseResponse<OrderDetailBase>> mOrderDetailBaseCallback = new ApiCallback<BaseResponse<OrderDetailBase>>(this) {
        @Override
        public void onSuccess(BaseResponse<OrderDetailBase> response) {

            mOrderDetailBase = response.getResult();
            initdata();
        }

        @Override
        public void onFailure(Response<BaseResponse<OrderDetailBase>> call, Throwable throwable) {
            vMsView.setViewState(MultiStateView.VIEW_STATE_ERROR);
            // Makes the whole error view tappable; onClick matches it against vMsView and resends
            // the request.
            vMsView.setOnClickListener(StatisticsDetailActivity.this);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_statistics_detail_ly);
        init();
    }

    private void init() {
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // A missing extra gives order id 0, which is still sent to the server as is.
        orderId = intent.getIntExtra("orderId", 0);
        income = intent.getDoubleExtra("InCome", 0.00);
        status_txt = intent.getStringExtra("status_txt");
        // The merchant flag lives in a preferences file whose name embeds the current user's id,
        // so each account keeps its own flag; it defaults to consumer.
        isMerchant = getSharedPreferences("sp_name" + UserSession.getCurrentUser().getId(), 0).getBoolean("ismerchant", false);
        ib_break.setOnClickListener(this);

        mLoadDialogView = new LoadDialogView(this);

        // The request is passed through addCall before being enqueued; its result arrives in
        // mOrderDetailBaseCallback.
        if (isMerchant) {
            //商家
            addCall(ApiClient.getService().getMerchantOrderDetail(orderId)).enqueue(mOrderDetailBaseCallback);
        } else {
            //消费者
            addCall(ApiClient.getService().getOrderDetail(orderId)).enqueue(mOrderDetailBaseCallback);
        }
    }


    @Override
    public void onClick(View v) {
        // Back button: asks the input method to hide the keyboard for this window, then leaves the
        // screen.
        if (v.getId() == R.id.ib_break) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.showSoftInput(v, InputMethodManager.SHOW_FORCED);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0); //隐藏键盘
            onBackPressed();
        } else if (v == vMsView) {
            addCall(isMerchant ? ApiClient.getService().getMerchantOrderDetail(orderId) : ApiClient.getService().getOrderDetail(orderId)).enqueue(mOrderDetailBaseCallback);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (Refresh) {
            // Cleared before the request is sent, so one set of the flag triggers exactly one
            // reload.
            Refresh = false;
            addCall(isMerchant ? ApiClient.getService().getMerchantOrderDetail(orderId) : ApiClient.getService().getOrderDetail(orderId)).enqueue(mOrderDetailBaseCallback);
        }
    }

    private void initdata() {
        if (mOrderDetailBase.getUser() != null && !TextUtils.isEmpty(mOrderDetailBase.getUser().getFaceUrl())) {
            // Only loads when a face URL exists. Image-processing query parameters are appended,
            // the picture is centre-cropped and rounded, and a placeholder is shown if loading
            // fails.
            Glide.with(this).load(mOrderDetailBase.getUser().getFaceUrl() + "?x-oss-process=image/resize,m_lfit,h_400,w_400").transform(new CenterCrop(this), new GlideRoundTransform(this, 90)).crossFade().error(R.mipmap.global_img_picture_load).into(iv_face);
        }
        if (mOrderDetailBase.getUser() != null) {
            tv_name.setText(mOrderDetailBase.getUser().getUserName());
        }
        // Double concatenation: an income of 12.5 shows as "12.5", and the 0.00 default shows as
        // "0.0".
        tv_income.setText(income + "");
        Calendar inCalendar = Calendar.getInstance();
        inCalendar.setTime(mOrderDetailBase.getOrderBase().getArrivalDate());
        DateUtil.formatOneWeekLater(inCalendar, StatisticsDetailActivity.this);
        // Unsettled orders are coloured by pay status: 1 and 2 use T5; 3 and 4 use T3; any other
        // value keeps the current colour. Settled orders always use T3.
        if (!mOrderDetailBase.getOrderBase().isSettlementStatus()) {//未结算
            switch (mOrderDetailBase.getOrderBase().getPayStatus()) {
                case 1:
                case 2:
                    tv_time_state.setTextColor(getResources().getColor(R.color.T5));
                    break;
                case 3:
                    tv_time_state.setTextColor(getResources().getColor(R.color.T3));
                    break;
                case 4: //退款
                    textView76.setText(R.string.refund_amount);//退款显示时---退款金额
                    tv_time_state.setTextColor(getResources().getColor(R.color.T3));
                    break;
            }
        } else {
            tv_time_state.setTextColor(getResources().getColor(R.color.T3));
        }
        // The status wording comes from the caller's Intent, not from the response.
        tv_time_state.setText(status_txt);
        try {
            // The update time is read as Shanghai time and reformatted in the device's zone
            // without seconds. A device eight hours behind Shanghai therefore shows a time eight
            // hours earlier.
            SimpleDateFormat date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            date.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
            Date startDate = date.parse(mOrderDetailBase.getOrderBase().getUpdatedAt());
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            TimeZone localtime = TimeZone.getDefault();
            format.setTimeZone(TimeZone.getTimeZone(localtime.getID()));
            tv_time.setText(format.format(startDate));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        vTvOrderNo.setText(mOrderDetailBase.getOrderBase().getOrderNo());
        vTvPayBy.setText(mOrderDetailBase.getOrderPaymentResponse().getPaymentUtilName());

        // Merchant type 1 can show both the promotion row and the regular row. The promotion row
        // also includes the promotion room count, and the regular row is hidden only when no
        // regular rooms were booked.
        if (mOrderDetailBase.getMerchant().getMerchantTypeId() == 1) {
            // A promotion counts as joined only when its average price is present and its room
            // count is non-zero.
            if (mOrderDetailBase.getOrderPrice().getAvgPriceSalePromotion() != null &&
                    mOrderDetailBase.getOrderPrice().getRoomNumSalePromotion()!=0) {//判断是否参与了活动
                rela_salepromotio_room_fee.setVisibility(View.VISIBLE);
                tv_salepromotio_fee_time.setText(getResources().getString(R.string.price_symbol) +
                        mOrderDetailBase.getOrderPrice().getAvgPriceSalePromotion() + " x " +
                        mOrderDetailBase.getOrderPrice().getDayCount() + getString(R.string.night1) + " x " +
                        mOrderDetailBase.getOrderPrice().getRoomNumSalePromotion() + getString(R.string.room_2) +
                        getString(R.string.participation_room));
                tv_salepromotio_room_total_fee.setText(getResources().getString(R.string.price_symbol) + mOrderDetailBase.getOrderPrice().getRoomAmountSalePromotion());
            } else {
                rela_salepromotio_room_fee.setVisibility(View.GONE);
            }
            // 没参与活动的价格
            if (mOrderDetailBase.getOrderPrice().getRoomNum()==0) {
                rela_room_fee.setVisibility(View.GONE);
            }
        } else {
            // For other merchant types exactly one room-fee row is visible: promotion or regular.
            if (mOrderDetailBase.getOrderPrice().getAvgPriceSalePromotion() != null &&
                    mOrderDetailBase.getOrderPrice().getRoomNumSalePromotion()!=0) {//判断是否参与了活动
                rela_salepromotio_room_fee.setVisibility(View.VISIBLE);
                rela_room_fee.setVisibility(View.GONE);
                tv_salepromotio_fee_time.setText(getResources().getString(R.string.price_symbol) +
                        mOrderDetailBase.getOrderPrice().getAvgPriceSalePromotion() + " x " +
                        mOrderDetailBase.getOrderPrice().getDayCount() + getString(R.string.night1) +
                        getString(R.string.participation_room));
                tv_salepromotio_room_total_fee.setText(getResources().getString(R.string.price_symbol) + mOrderDetailBase.getOrderPrice().getRoomAmountSalePromotion());
            } else {
                // 没参与活动
                rela_salepromotio_room_fee.setVisibility(View.GONE);
                rela_room_fee.setVisibility(View.VISIBLE);
            }
        }

        // Discount type 1 is weekly and 2 is monthly; any other value hides the discount row.
        if (mOrderDetailBase.getOrderPaymentResponse().getWeekMonthRentDiscountType() == 1) {//周打折
            // The rate is a fraction turned into a whole percentage, e.g. 0.15 x 100 = 15.00,
            // intValue 15, shown as "(15%)".
            vTvDiscount.setText(getString(R.string.week_discount) + "(" + mOrderDetailBase.getOrderPaymentResponse().getWeekMonthRentDiscount().multiply(new BigDecimal("100")).intValue() + "%" + ")");
            // Any minus sign in the amount is stripped and one is added in front, so "-12.50" and
            // "12.50" both display as "-" + symbol + "12.50".
            vTvDiscountPrice.setText("-" + getResources().getString(R.string.price_symbol) + mOrderDetailBase.getOrderPaymentResponse().getWeekMonthRentDiscountAmount().toString().replace("-", ""));
        } else if (mOrderDetailBase.getOrderPaymentResponse().getWeekMonthRentDiscountType() == 2) {//月打折
            vTvDiscount.setText(getString(R.string.mon_discount) + "(" + mOrderDetailBase.getOrderPaymentResponse().getWeekMonthRentDiscount().multiply(new BigDecimal("100")).intValue() + "%" + ")");
            vTvDiscountPrice.setText("-" + getResources().getString(R.string.price_symbol) + mOrderDetailBase.getOrderPaymentResponse().getWeekMonthRentDiscountAmount().toString().replace("-", ""));
        } else {
            vRelaDiscount.setVisibility(View.GONE);
        }
        //房费
        vTvFeeTime.setText(getResources().getString(R.string.price_symbol) + mOrderDetailBase.getOrderPrice().getAvgPrice() + " x " + mOrderDetailBase.getOrderPrice().getDayCount() + getText(R.string.night1) + " x " + mOrderDetailBase.getOrderPrice().getRoomNum() + getString(R.string.room_2));
        vTvRoomTotalFee.setText(getResources().getString(R.string.price_symbol) + mOrderDetailBase.getOrderPrice().getRoomAmount());
        //money pledge
        vTvMoneyPledge.setText(getResources().getString(R.string.price_symbol) + mOrderDetailBase.getOrderBase().getDepositFee());
        //accident insurance
        rela_accident_insurance_status.setVisibility(View.GONE);
        // The insurance row was hidden just above; this branch only sets its text.
        if (mOrderDetailBase.getOrderBase().isWantBuyAccidentInsurance()) {//购买了
            vTvAccidentInsuranceStatus.setText(getText(R.string.buyed));
        } else {
            rela_accident_insurance_status.setVisibility(View.GONE);
        }
        //清洁费
        vTvCleaningFee.setText(getResources().getString(R.string.price_symbol) + mOrderDetailBase.getOrderBase().getCleaningFee());
        //有额外服务
        if (mOrderDetailBase.getOrderBase().getTotalChargeableServiceFee().compareTo(new BigDecimal(0)) == 0) {
            // compareTo ignores scale, so a fee of 0.00 counts as zero and hides the extra-service
            // row.
            rela_extra_service_fee.setVisibility(View.GONE);
        } else {
            rela_extra_service_fee.setVisibility(View.VISIBLE);
            vTvExtraServiceFee.setText(getResources().getString(R.string.price_symbol) + mOrderDetailBase.getOrderBase().getTotalChargeableServiceFee());
        }
        //GST
        if (mOrderDetailBase.getOrderBase().getConsummationTax().compareTo(new BigDecimal(0)) == 0) {
            // A zero tax hides the GST row; a non-zero tax only sets the amount text.
            rela_gst.setVisibility(View.GONE);
        } else {
            tv_gst_fee.setText(getResources().getString(R.string.price_symbol) + mOrderDetailBase.getOrderBase().getConsummationTax());
        }
        //合计 Amount Payable
        vTvTotalPrice.setText(getResources().getString(R.string.price_symbol) + mOrderDetailBase.getOrderBase().getPayablePrice());
        //总和
        vTvTotalFee.setText(getResources().getString(R.string.price_symbol) + income);
        //退还金额  Money Pledge Return
        tv_money_pledge_return.setText("-" + getResources().getString(R.string.price_symbol) + mOrderDetailBase.getOrderBase().getDepositFee());
        // 平台服务费比例 platform_service_fee
        tv_service_charge_proportion.setText(getResources().getString(R.string.platform_service_fee) + "（" + (100d - mOrderDetailBase.getOrderBase().getSattlementFeeRate().doubleValue() * 100) + "%" + "）");
        // 平台服务费 -金额
        tv_service_charge.setText("-" + getResources().getString(R.string.price_symbol) + mOrderDetailBase.getOrderBase().getSattlementTouAmount());
        // 优惠券
        if (mOrderDetailBase.getOrderPaymentResponse().getPaymentCouponAmount() == null || mOrderDetailBase.getOrderPaymentResponse().getPaymentCouponAmount().compareTo(new BigDecimal(0)) == 0) {
            // Null or zero coupon amounts hide the row, so a missing coupon field does not throw
            // here.
            rl_coupon.setVisibility(View.GONE);
        } else {
            rl_coupon.setVisibility(View.VISIBLE);
            tv_coupon.setText("-" + getResources().getString(R.string.price_symbol) + mOrderDetailBase.getOrderPaymentResponse().getPaymentCouponAmount().toString());
        }

        // Content is shown only after every row is filled. Clearing the listener stops taps on the
        // content from triggering another request.
        vMsView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        vMsView.setOnClickListener(null);
    }

}
