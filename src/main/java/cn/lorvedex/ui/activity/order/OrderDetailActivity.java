/*
 * Shows one booking order in full and offers the actions its current state allows, from either the
 * guest's side or the merchant's side, as chosen by isMerchant. init reads the order id and
 * viewpoint from the launching Intent. loadDetail then fetches the detail from the guest or
 * merchant endpoint, and the shared callback stores it in mOrderDetailBase and calls initdata to
 * fill each section of the layout. initdata ends by calling initBotton, which maps the order's
 * orderStatus and payStatus to a status label and to the text, style and listener of up to three
 * buttons. Each action asks for confirmation and calls the API, then either writes the new status
 * into the order and calls initBotton again, or closes the screen; along the way it sets static
 * Refresh flags on the order list fragments. The static Refresh field of this class makes onResume
 * refetch the detail once.
 */
package cn.lorvedex.ui.activity.order;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lorvedex.R;
import cn.lorvedex.bean.BaseResponse;
import cn.lorvedex.bean.hotel.AverageServiceRating;
import cn.lorvedex.bean.order.OrderBase;
import cn.lorvedex.bean.order.OrderDetailBase;
import cn.lorvedex.bean.order.OrderForListBase;
import cn.lorvedex.bean.order.VirtualMobileBase;
import cn.lorvedex.bean.order.fundInfoBase;
import cn.lorvedex.net2.ApiClient;
import cn.lorvedex.net2.ApiCallback;
import cn.lorvedex.db.User;
import cn.lorvedex.util.DateFormatUtils;
import cn.lorvedex.util.UserSession;
import cn.lorvedex.util.AppHelper;
import cn.lorvedex.ui.BaseActivity;
import cn.lorvedex.ui.activity.CommentByMerchantIdActivity;
import cn.lorvedex.ui.activity.common.BigMapActivity;
import cn.lorvedex.ui.activity.common.ReportActivity;
import cn.lorvedex.ui.activity.homestay.HomestayDetailActivity;
import cn.lorvedex.ui.activity.hotel.HotelDetailActivity;
import cn.lorvedex.ui.activity.me.MyLandlordInfoActivity;
import cn.lorvedex.ui.activity.me.OtherLandlordActivity;
import cn.lorvedex.ui.activity.me.OtherUserInfoctivity;
import cn.lorvedex.ui.fragment.MyOrderListFragemt;
import cn.lorvedex.ui.widget.GlideRoundTransform;
import cn.lorvedex.ui.widget.LoadDialogView;
import cn.lorvedex.ui_business.fragment.BusinessOrderListFragemt;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.kennyc.view.MultiStateView;

import retrofit2.Response;

import java.math.BigDecimal;
import java.util.Calendar;

/**
 * Handles clicks for the back button, the price-detail link, the address row and the retry state
 * of vMsView through its own onClick, while order actions get per-button anonymous listeners from
 * initBotton.
 */
public class OrderDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Static, so it is shared by every instance of this activity. onResume checks it, clears it
     * and reloads the detail, so setting it to true while this screen is in the background makes
     * the next resume refetch exactly once.
     */
    public static boolean Refresh;
    /**
     * Switches between the error state set by the detail callback's onFailure and the content
     * state set at the end of initdata. In the error state this activity is its click listener, so
     * a tap reaches the ms_view case in onClick and retries loadDetail.
     */
    @BindView(R.id.ms_view)
    MultiStateView vMsView;

    @BindView(R.id.iv_room)
    ImageView vIvRoom;
    @BindView(R.id.tv_room_name)
    TextView vTvRoomName;
    @BindView(R.id.tv_room_layout)
    TextView vTvRoomLayout;
    @BindView(R.id.tv_checkIn_time)
    TextView vTvcheckITime;
    @BindView(R.id.tv_orderDescription)
    TextView vTvorderDescription;

    /**
     * The housing card gets a click listener only in the guest view (isMerchant false), where it
     * opens the hotel or homestay detail page for the order's merchant.
     */
    @BindView(R.id.rl_housing)
    RelativeLayout rl_housing;
    /**
     * The person card. In the guest view it leads to the merchant user's profile; in the merchant
     * view it leads to the guest's profile, and initdata installs the listener for whichever view
     * is active.
     */
    @BindView(R.id.rl_merchant)
    RelativeLayout rl_merchant;
    @BindView(R.id.tv_fee_up)
    TextView vTvFeeUp;
    @BindView(R.id.tv_merchantSubTypeName)
    TextView vTvMerchantSubTypeName;
    @BindView(R.id.tv_landlord_name)
    TextView vTvLandlord;

    /**
     * Visible only in the merchant view, where initdata fills it with the guest's user name and
     * hides the merchant subtype and landlord name instead.
     */
    @BindView(R.id.tv_user_name)
    TextView tv_user_name;
    /**
     * Hidden by initdata in the merchant view together with the landlord name and merchant
     * subtype.
     */
    @BindView(R.id.tv20)
    TextView textView20;

    @BindView(R.id.iv_landlord)
    ImageView vIvLandlordIcon;

    @BindView(R.id.tv_address)
    TextView vTvAddress;//地址

    @BindView(R.id.tv_room_type_name)
    TextView vTvRoomTypeName;
    @BindView(R.id.rela_room_type_name)
    RelativeLayout vRelaRoomTypeName;

    /**
     * Row for the merchant-confirmation state. initdata fills it for orderStatus 2 to 5 and hides
     * it for any other status.
     */
    @BindView(R.id.rela_confirm_status)
    RelativeLayout vRelaConfirmStatus;
    @BindView(R.id.tv_confirm_status)
    TextView vTvConfirmStatus;//订单确认状态

    @BindView(R.id.tv_reservations_info)
    TextView vTvReservationsInfo;//预定信息

    /**
     * Receives the occupant names, one per line, built from the order's check-in customer JSON in
     * initdata.
     */
    @BindView(R.id.tv_occupant)
    TextView vTvOccupant;//入住人
    /**
     * Receives the occupants' identification numbers, line-aligned with vTvOccupant. Outside the
     * merchant view the numbers are partly masked with asterisks before they are shown.
     */
    @BindView(R.id.tv_occupant_code)
    TextView vTvOccupantCode;//入住人
    @BindView(R.id.linear_occupant)
    LinearLayout vLinearOccupant;//入住人

    @BindView(R.id.rela_accident_insurance_status)
    RelativeLayout rela_accident_insurance_status;//是否购买意外保险
    @BindView(R.id.tv_accident_insurance_status)
    TextView vTvAccidentInsuranceStatus;//是否购买意外保险

    @BindView(R.id.tv_order_no)
    TextView vTvOrderNo;
    @BindView(R.id.tv_pay_by)
    TextView vTvPayBy;
    @BindView(R.id.rela_pay_by)
    RelativeLayout rela_pay_by;

    @BindView(R.id.tv_fee_time)
    TextView vTvFeeTime;
    @BindView(R.id.tv_room_total_fee)
    TextView vTvRoomTotalFee;
    @BindView(R.id.tv_money_pledge)
    TextView vTvMoneyPledge;

    @BindView(R.id.tv_cleaning_fee)
    TextView vTvCleaningFee;//扫除费
    @BindView(R.id.rela_cleaning_fee)
    RelativeLayout vRelaCleaningFee;
    @BindView(R.id.tv_extraservice_fee)
    TextView vTvExtraServiceFee;//额外服务总费用
    @BindView(R.id.rela_extraservice_fee)
    RelativeLayout vRelaExtraServiceFee;//额外服务总费用

    @BindView(R.id.tv_total_price)
    TextView vTvTotalPrice;//总价
    @BindView(R.id.tv_coupon)
    TextView vTvCoupon;//优惠券
    @BindView(R.id.rela_coupon)
    RelativeLayout vRelaCoupon;//优惠券

    @BindView(R.id.tv_total_fee)
    TextView vTvTotalFee;//实付金额

    @BindView(R.id.tv_Accident_Insurance_fee)
    TextView vTvAccidentInsurancefee;//意外保险费
    @BindView(R.id.rela_Accident_Insurance_fee)
    RelativeLayout vRelaAccidentInsurancefee;

    @BindView(R.id.tv_status)
    TextView vTvStatus;
    /**
     * Holds the last successfully fetched detail. It stays null until the first fetch succeeds and
     * is replaced on each reload; initdata, initBotton and most action methods read it without a
     * null check, so they must run only after a successful fetch.
     */
    private OrderDetailBase mOrderDetailBase;

    /**
     * btn_1 to btn_3 form the bottom action bar. initBotton rewrites text, background, text color
     * and listener for the buttons it makes visible in a given state, and only changes the
     * visibility of the others.
     */
    @BindView(R.id.btn_1)
    Button btn_1;
    @BindView(R.id.btn_2)
    Button btn_2;
    @BindView(R.id.btn_3)
    Button btn_3;
    /**
     * Container of the three action buttons. initBotton hides it for some merchant-side cancelled
     * states and shows it again in the merchant status 7 branch.
     */
    @BindView(R.id.relativeLayout11)
    RelativeLayout relativeLayout11;
    /**
     * Order id from the Intent extra "orderId", defaulting to 0 when the extra is missing. It is
     * the key for both detail endpoints and is forwarded by CommentByMerchantId.
     */
    private int orderId;
    /**
     * Progress dialog shown before an action request and dismissed in both its success and failure
     * callbacks.
     */
    LoadDialogView mLoadDialogView;
    /**
     * True when the order is viewed from the merchant side. It selects the detail endpoint, the
     * person shown in the merchant card, whether ID numbers are masked, and which branch of
     * initBotton runs.
     */
    private boolean isMerchant;//用于判断是b端还是c端订单
    /**
     * Read from the Intent extra "rateAmount" during init; null when the extra is absent.
     */
    private AverageServiceRating rateAmount;
    @BindView(R.id.tv_gst_fee)
    TextView tv_gst_fee;//gst
    @BindView(R.id.rela_gst)
    RelativeLayout rela_gst;//gst

    @BindView(R.id.tv_coupon_paper)
    TextView tv_coupon_paper;
    @BindView(R.id.rela_coupon_paper)
    RelativeLayout rela_coupon_paper;

    /**
     * Row for the part of the room fee that falls under a sale promotion; the last block of
     * initdata decides its visibility per merchant type.
     */
    @BindView(R.id.rela_salepromotio_room_fee)
    View rela_salepromotio_room_fee;
    @BindView(R.id.tv_salepromotio_fee_time)
    TextView tv_salepromotio_fee_time;
    @BindView(R.id.tv_salepromotio_room_total_fee)
    TextView tv_salepromotio_room_total_fee;

    /**
     * Row for the regular room fee. For homestays it is shown only when the promotion row is
     * hidden, and for hotels it is hidden when the regular room count is 0.
     */
    @BindView(R.id.rela_room_fee)
    View rela_room_fee;

    /**
     * Label of the week or month rent discount row; initdata rewrites it with the discount
     * percentage when the discount type is 1 or 2.
     */
    @BindView(R.id.tv_coupon_txt)
    TextView tv_coupon_txt;

    View view;

    /**
     * The content view must be set before init runs, because ButterKnife.bind in init looks the
     * bound views up in that layout.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        init();
    }

    /**
     * Binds views, resolves the viewpoint and order id from the Intent, creates the progress
     * dialog and starts the first fetch. It must run once per activity instance, before any other
     * method here touches a bound view.
     */
    private void init() {
        ButterKnife.bind(this);
        // Missing extra gives orderId 0, which is still sent to the detail endpoint as is.
        orderId = getIntent().getIntExtra("orderId", 0);
        // Tri-state extra: -1 means the caller did not say, 1 means merchant side, and any other
        // value means guest side.
        int ismerchant = getIntent().getIntExtra("isMerchant", -1);
        rateAmount = (AverageServiceRating) getIntent().getSerializableExtra("rateAmount");
        User u = UserSession.getCurrentUser();
        // With no explicit viewpoint, the stored "ismerchant" flag decides it. The preferences
        // file name is "sp_name" followed by the current user's id, or plain "sp_name" when no
        // user is logged in, and a missing flag reads as false.
        if (ismerchant == -1) {
            if (u != null) {
                isMerchant = getSharedPreferences("sp_name" + u.getId(), Context.MODE_PRIVATE).getBoolean("ismerchant", false);
            } else {
                isMerchant = getSharedPreferences("sp_name", Context.MODE_PRIVATE).getBoolean("ismerchant", false);
            }
        } else {
            // Only the exact value 1 selects the merchant side; 0, 2 or any other non -1 value
            // falls to the guest side.
            if (ismerchant == 1) {
                isMerchant = true;
            } else {
                isMerchant = false;
            }
        }
        // Created before loadDetail so that it exists by the time any action callback shows or
        // dismisses it.
        mLoadDialogView = new LoadDialogView(this);
        loadDetail();
    }

    /**
     * Chooses the merchant or guest detail endpoint from isMerchant. Both paths pass through
     * addCall, inherited from BaseActivity, and enqueue the same callback, so the rendering path
     * does not depend on the viewpoint. It is called from init, from the retry tap and from
     * onResume when Refresh is set.
     */
    private void loadDetail() {
        if (isMerchant) {
            addCall(ApiClient.getService().getMerchantOrderDetail(orderId)).enqueue(mOrderDetailBaseCallback);
        } else {
            addCall(ApiClient.getService().getOrderDetail(orderId)).enqueue(mOrderDetailBaseCallback);
        }
    }

    /**
     * Shared result handler for both detail endpoints. Success stores the result and renders the
     * whole screen; failure switches vMsView to its error view and makes it a retry target.
     */
    private ApiCallback<BaseResponse<OrderDetailBase>> mOrderDetailBaseCallback = new ApiCallback<BaseResponse<OrderDetailBase>>(this) {
        @Override
        public void onSuccess(BaseResponse<OrderDetailBase> response) {
            // Replaces any earlier detail before initdata reads it, so a reload renders from the
            // new data only.
            mOrderDetailBase = response.getResult();
            initdata();
        }

        @Override
        public void onFailure(Response<BaseResponse<OrderDetailBase>> call, Throwable throwable) {
            // Leaves the previous content, if any, behind the error view until a retry succeeds.
            vMsView.setViewState(MultiStateView.VIEW_STATE_ERROR);
            // Registers this activity as the listener so a tap on the error view hits the ms_view
            // case in onClick and refetches; initdata removes it again after a successful render.
            vMsView.setOnClickListener(OrderDetailActivity.this);
        }
    };


    /**
     * Dispatches by view id. Only ms_view is wired to this listener in the code here; the other
     * ids must reach it through the layout or elsewhere.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_break:
                onBackPressed();
                break;
            // Hands the whole fetched detail to PayDetailActivity under the key "OrderDetailBase".
            case R.id.tv_price_detail:
                Intent intent = new Intent(OrderDetailActivity.this, PayDetailActivity.class);
                intent.putExtra("OrderDetailBase", mOrderDetailBase);
                startActivity(intent);
                break;
            // Opens BigMapActivity with the merchant's location and name. Nothing happens before
            // the first successful fetch because mOrderDetailBase is still null then.
            case R.id.rela_address:
                if (mOrderDetailBase != null) {
                    String s1 = "geo:" + mOrderDetailBase.getMerchant().getLocation().getPoint()[1] + "," + mOrderDetailBase.getMerchant().getLocation().getPoint()[0];
                    Intent mapIntent = new Intent(OrderDetailActivity.this, BigMapActivity.class);
                    mapIntent.putExtra("Location", mOrderDetailBase.getMerchant().getLocation());
                    mapIntent.putExtra("name", mOrderDetailBase.getMerchant().getName());
                    // mType follows the same rule as the address text in initdata: a hotel (type
                    // 1) always gets 1. A homestay (type 2) gets 1 only once payStatus is 2 and 2
                    // before that, and any other merchant type sends no mType extra.
                    if (mOrderDetailBase.getMerchant().getMerchantTypeId() == 1) {
                        mapIntent.putExtra("mType", 1);
                    } else if (mOrderDetailBase.getMerchant().getMerchantTypeId() == 2) {
                        if (mOrderDetailBase.getOrderBase().getPayStatus() == 2) {
                            mapIntent.putExtra("mType", 1);
                        } else {
                            mapIntent.putExtra("mType", 2);
                        }
                    }
                    startActivity(mapIntent);
                }
                break;
            // Retry path: vMsView is a click target only while the error view is shown.
            case R.id.ms_view:
                loadDetail();
                break;
            default:
                break;
        }
    }

    /**
     * Refetches after returning to this screen only when Refresh was set, and clears the flag
     * first so one request to refresh yields one reload.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (Refresh) {
            Refresh = false;
            loadDetail();
        }
    }

    /**
     * Renders every section from mOrderDetailBase: header card, dates, person card, address,
     * confirmation state, occupants, booker, order number, payment method, fee rows, discounts and
     * taxes. It needs non-null merchant, location, order base, order price, payment response and
     * merchant user; the merchant view also needs the guest user. Fee getters that are compared
     * with zero must not return null. It ends by showing the content view and calling initBotton.
     */
    @SuppressLint("StringFormatInvalid")
    private void initdata() {
        // Loads only the first banner, center-cropped with rounded corners, and shows
        // global_img_picture_load if loading fails; with no banners the image view keeps whatever
        // it had.
        if (mOrderDetailBase.getMerchant().getBanners() != null && mOrderDetailBase.getMerchant().getBanners().size() > 0) {
            Glide.with(this)
                    .load(mOrderDetailBase.getMerchant().getBanners().get(0))
                    .transform(new CenterCrop(this), new GlideRoundTransform(this, 4))
                    .crossFade()
                    .error(R.mipmap.global_img_picture_load)
                    .into(vIvRoom);
        }
        vTvRoomName.setText(mOrderDetailBase.getMerchant().getName());
        // Hotels (type 1) put the room type name after the subtype; other types skip it. For
        // example, subtype "Villa", 2 rooms, 1 drawing room, 3 beds and toilet count -1 give
        // "Villa·2" + room + "1" + drawingroom + " 3" + bed + public_toilet, where the words come
        // from string resources. A toilet count of -1 selects the public_toilet text instead of a
        // number.
        if (mOrderDetailBase.getMerchant().getMerchantTypeId() == 1) {
            vTvRoomLayout.setText(new StringBuilder().append(mOrderDetailBase.getMerchant().getMerchantSubTypeName())
                    .append("·").append(mOrderDetailBase.getHotelRoomType().getName())
                    .append("·").append(mOrderDetailBase.getMerchant().getLivingRoomNum())
                    .append(getResources().getText(R.string.room))
                    .append(mOrderDetailBase.getMerchant().getDrawingRoomNum())
                    .append(getResources().getText(R.string.drawingroom))
                    .append(" ").append(mOrderDetailBase.getMerchant().getTotalBedNum())
                    .append(getResources().getText(R.string.bed)).append(mOrderDetailBase.getMerchant().getToiletNum() == -1 ? getString(R.string.public_toilet)
                            : "" + mOrderDetailBase.getMerchant().getToiletNum() + getResources().getText(R.string.toilet)).toString()
            );
        } else {
            // Same layout text as the hotel branch without the room type name, so it does not read
            // getHotelRoomType and works when that is absent.
            vTvRoomLayout.setText(new StringBuilder().append(mOrderDetailBase.getMerchant().getMerchantSubTypeName())
                    .append("·").append(mOrderDetailBase.getMerchant().getLivingRoomNum())
                    .append(getResources().getText(R.string.room)).
                            append(mOrderDetailBase.getMerchant().getDrawingRoomNum()).append(getResources().getText(R.string.drawingroom))
                    .append(" ").append(mOrderDetailBase.getMerchant().getTotalBedNum()).append(getResources().getText(R.string.bed))
                    .append(mOrderDetailBase.getMerchant().getToiletNum() == -1 ? getString(R.string.public_toilet) : "" + mOrderDetailBase.getMerchant().getToiletNum() + getResources().getText(R.string.toilet)).toString()
            );
        }
        // With the saved language "zh" the server's own order description is shown unchanged;
        // other languages get a date range and night count built on the device.
        if ("zh".equals(AppHelper.getSavedLanguage())) {
            vTvorderDescription.setText(mOrderDetailBase.getOrderBase().getOrderDescription());
        } else {
            // Arrival and departure go into Calendar objects so their day-of-year and year fields
            // can be compared directly.
            Calendar arrivalDate = Calendar.getInstance();
            arrivalDate.setTime(mOrderDetailBase.getOrderBase().getArrivalDate());
            Calendar departureDate = Calendar.getInstance();
            departureDate.setTime(mOrderDetailBase.getOrderBase().getDepartureDate());
            int dayCount = 0;
            // Within one year the night count is the difference of day-of-year values. Across a
            // year boundary it is the nights left in the arrival year plus the departure day:
            // arrival on day 364 of a 365-day year and departure on day 2 of the next year give
            // 365 - 364 + 2 = 3 nights.
            if (arrivalDate.get(Calendar.YEAR) == departureDate.get(Calendar.YEAR)) {
                dayCount = departureDate.get(Calendar.DAY_OF_YEAR) - arrivalDate.get(Calendar.DAY_OF_YEAR);
            } else {
                dayCount = arrivalDate.getActualMaximum(Calendar.DAY_OF_YEAR) - arrivalDate.get(Calendar.DAY_OF_YEAR) + departureDate.get(Calendar.DAY_OF_YEAR);
            }
            // Calendar.MONTH is zero-based, hence the +1 before formatting. The result is
            // "<arrival> - <departure> " followed by the total string formatted with the night
            // count.
            vTvorderDescription.setText(DateFormatUtils.formatMonthDay((arrivalDate.get(Calendar.MONTH) + 1), arrivalDate.get(Calendar.DAY_OF_MONTH), this)
                    + " - " + DateFormatUtils.formatMonthDay((departureDate.get(Calendar.MONTH) + 1), departureDate.get(Calendar.DAY_OF_MONTH), this) + " " + String.format(getResources().getString(R.string.total), dayCount));
        }
        // Prefixes the currency resource to the merchant's lowest price as a plain string
        // concatenation.
        vTvFeeUp.setText(getResources().getString(R.string.currency) + mOrderDetailBase.getMerchant().getLowestPrice());
        vTvMerchantSubTypeName.setText(mOrderDetailBase.getMerchant().getMerchantSubTypeName());
        vTvLandlord.setText(mOrderDetailBase.getMerchantUser().getUserName() + "");
        Glide.with(this)
                .load(mOrderDetailBase.getMerchantUser().getFaceUrl())
                .transform(new CenterCrop(this), new GlideRoundTransform(this, 90))
                .crossFade()
                .error(R.mipmap.global_img_avatar_null)
                .into(vIvLandlordIcon);
        // The guest view sets the subtype, landlord name and avatar again and adds navigation from
        // both cards. The merchant view instead shows the guest's name and avatar and hides the
        // landlord fields.
        if (!isMerchant) {
            vTvMerchantSubTypeName.setText(mOrderDetailBase.getMerchant().getMerchantSubTypeName());
            vTvLandlord.setText(mOrderDetailBase.getMerchantUser().getUserName() + "");
            Glide.with(this)
                    .load(mOrderDetailBase.getMerchantUser().getFaceUrl())
                    .transform(new CenterCrop(this), new GlideRoundTransform(this, 90))
                    .crossFade()
                    .error(R.mipmap.global_img_avatar_null)
                    .into(vIvLandlordIcon);
            // The listener reads mOrderDetailBase when tapped, not when installed, so after a
            // reload it uses the newest detail.
            rl_housing.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Type 1 opens the hotel page and type 2 the homestay page, both with the
                    // merchant id as a String under "merchant_id"; any other type does nothing on
                    // tap.
                    switch (mOrderDetailBase.getMerchant().getMerchantTypeId()) {
                        case 1://酒店
                            Intent intent = new Intent(OrderDetailActivity.this, HotelDetailActivity.class);
                            intent.putExtra("merchant_id", mOrderDetailBase.getMerchant().getId() + "");
                            startActivity(intent);
                            break;
                        case 2://民宿
                            Intent intent1 = new Intent(OrderDetailActivity.this, HomestayDetailActivity.class);
                            intent1.putExtra("merchant_id", mOrderDetailBase.getMerchant().getId() + "");
                            startActivity(intent1);
                            break;
                    }
                }
            });
            // Decides the target profile when tapped, so login changes after rendering are taken
            // into account.
            rl_merchant.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The login check comes first so getCurrentUser is not read when nobody is
                    // logged in. When the merchant user is the current user, their own landlord
                    // page opens without extras.
                    if (UserSession.isLoggedIn() && mOrderDetailBase.getMerchantUser().getId() == UserSession.getCurrentUser().getId()) {
                        Intent intent = new Intent(OrderDetailActivity.this, MyLandlordInfoActivity.class);
                        startActivity(intent);
                    } else {
                        Intent intentOwner = new Intent(OrderDetailActivity.this, OtherLandlordActivity.class);
                        // Account type 1 switches the target from OtherLandlordActivity to
                        // OtherUserInfoctivity; both receive the merchant user's id under
                        // "user_id".
                        if (mOrderDetailBase.getMerchantUser().getAccountType() == 1) {
                            intentOwner = new Intent(OrderDetailActivity.this, OtherUserInfoctivity.class);
                        }
                        intentOwner.putExtra("user_id", mOrderDetailBase.getMerchantUser().getId());
                        startActivity(intentOwner);
                    }
                }
            });
        } else {//C端申请的订单，在B端显示
            // Merchant view: the person card describes the guest who placed the order, so the name
            // and avatar come from getUser rather than getMerchantUser.
            tv_user_name.setText(mOrderDetailBase.getUser().getUserName());
            tv_user_name.setVisibility(View.VISIBLE);
            vTvMerchantSubTypeName.setVisibility(View.GONE);
            vTvLandlord.setVisibility(View.GONE);
            textView20.setVisibility(View.GONE);
            Glide.with(this)
                    .load(mOrderDetailBase.getUser().getFaceUrl())
                    .transform(new CenterCrop(this), new GlideRoundTransform(this, 90))
                    .crossFade()
                    .error(R.mipmap.global_img_avatar_null)
                    .into(vIvLandlordIcon);
            // Same profile routing as the guest view, but keyed on the guest user: the current
            // user's own page when the ids match, otherwise the other-user page by account type.
            rl_merchant.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (UserSession.isLoggedIn() && mOrderDetailBase.getUser().getId() == UserSession.getCurrentUser().getId()) {
                        Intent intent = new Intent(OrderDetailActivity.this, MyLandlordInfoActivity.class);
                        startActivity(intent);
                    } else {
                        Intent intentOwner = new Intent(OrderDetailActivity.this, OtherLandlordActivity.class);
                        if (mOrderDetailBase.getUser().getAccountType() == 1) {
                            intentOwner = new Intent(OrderDetailActivity.this, OtherUserInfoctivity.class);
                        }
                        intentOwner.putExtra("user_id", mOrderDetailBase.getUser().getId());
                        startActivity(intentOwner);
                    }
                }
            });
        }
        String locationText = null;
        if (mOrderDetailBase.getMerchant().getLocation().getCountry() != null) {
            if (mOrderDetailBase.getMerchant().getLocation().getProvince().equals(mOrderDetailBase.getMerchant().getLocation().getCity())) {
                locationText = mOrderDetailBase.getMerchant().getLocation().getProvince() + mOrderDetailBase.getMerchant().getLocation().getArea() + mOrderDetailBase.getMerchant().getLocation().getStreet();
            } else {
                locationText = mOrderDetailBase.getMerchant().getLocation().getProvince() + mOrderDetailBase.getMerchant().getLocation().getCity() + mOrderDetailBase.getMerchant().getLocation().getArea() + mOrderDetailBase.getMerchant().getLocation().getStreet();
            }
        }
        // Hotel address: each non-empty part from country to village is joined with "·", and a
        // trailing "·" is dropped. For example, country "A", city "C" and all other parts empty
        // give "A·C·", then "A·C".
        if (mOrderDetailBase.getMerchant().getMerchantTypeId() == 1) {//酒店
            String locationString = new StringBuilder().append((TextUtils.isEmpty(mOrderDetailBase.getMerchant().getLocation().getCountry()) ? "" : mOrderDetailBase.getMerchant().getLocation().getCountry() + "·"))
                    .append((TextUtils.isEmpty(mOrderDetailBase.getMerchant().getLocation().getProvince()) ? "" : mOrderDetailBase.getMerchant().getLocation().getProvince() + "·"))
                    .append((TextUtils.isEmpty(mOrderDetailBase.getMerchant().getLocation().getCity()) ? "" : mOrderDetailBase.getMerchant().getLocation().getCity() + "·"))
                    .append((TextUtils.isEmpty(mOrderDetailBase.getMerchant().getLocation().getArea()) ? "" : mOrderDetailBase.getMerchant().getLocation().getArea() + "·"))
                    .append((TextUtils.isEmpty(mOrderDetailBase.getMerchant().getLocation().getStreet()) ? "" : mOrderDetailBase.getMerchant().getLocation().getStreet() + "·"))
                    .append((TextUtils.isEmpty(mOrderDetailBase.getMerchant().getLocation().getVallage()) ? "" : mOrderDetailBase.getMerchant().getLocation().getVallage())).toString();
            // At least one address part must be non-empty, because for an empty string the
            // substring start is -1 and substring throws StringIndexOutOfBoundsException.
            if ("·".equals(locationString.substring(locationString.length() - 1, locationString.length()))) {
                locationString = locationString.substring(0, locationString.length() - 1);
            }
            vTvAddress.setText(locationString);

            // Hotels also show the room type row, which the homestay branch hides.
            vTvRoomTypeName.setText(mOrderDetailBase.getHotelRoomType().getName());
            vRelaRoomTypeName.setVisibility(View.VISIBLE);
        } else if (mOrderDetailBase.getMerchant().getMerchantTypeId() == 2) {//民宿显示地址
            vRelaRoomTypeName.setVisibility(View.GONE);
            // Paid form: same joining rule as the hotel branch with the house number as the last
            // part, and the same need for at least one non-empty part before the trailing "·"
            // check.
            if (mOrderDetailBase.getOrderBase().getPayStatus() == 2) {
                String locationString = new StringBuilder().append((TextUtils.isEmpty(mOrderDetailBase.getMerchant().getLocation().getCountry()) ? "" : mOrderDetailBase.getMerchant().getLocation().getCountry() + "·"))
                        .append((TextUtils.isEmpty(mOrderDetailBase.getMerchant().getLocation().getProvince()) ? "" : mOrderDetailBase.getMerchant().getLocation().getProvince() + "·"))
                        .append((TextUtils.isEmpty(mOrderDetailBase.getMerchant().getLocation().getCity()) ? "" : mOrderDetailBase.getMerchant().getLocation().getCity() + "·"))
                        .append((TextUtils.isEmpty(mOrderDetailBase.getMerchant().getLocation().getArea()) ? "" : mOrderDetailBase.getMerchant().getLocation().getArea() + "·"))
                        .append((TextUtils.isEmpty(mOrderDetailBase.getMerchant().getLocation().getStreet()) ? "" : mOrderDetailBase.getMerchant().getLocation().getStreet() + "·"))
                        .append((TextUtils.isEmpty(mOrderDetailBase.getMerchant().getLocation().getVallage()) ? "" : mOrderDetailBase.getMerchant().getLocation().getVallage() + "·"))
                        .append((TextUtils.isEmpty(mOrderDetailBase.getMerchant().getLocation().getHouseNumber()) ? "" : mOrderDetailBase.getMerchant().getLocation().getHouseNumber())).toString();
                if ("·".equals(locationString.substring(locationString.length() - 1, locationString.length()))) {
                    locationString = locationString.substring(0, locationString.length() - 1);
                }
                vTvAddress.setText(locationString);
            } else {
                // Unpaid form is built as HTML so the appended note can be bold and monospaced.
                // The street is appended without a trailing separator, so no trailing "·"
                // stripping is needed.
                String locationHtml = new StringBuilder().append((TextUtils.isEmpty(mOrderDetailBase.getMerchant().getLocation().getCountry()) ? "" : mOrderDetailBase.getMerchant().getLocation().getCountry() + "·"))
                        .append((TextUtils.isEmpty(mOrderDetailBase.getMerchant().getLocation().getProvince()) ? "" : mOrderDetailBase.getMerchant().getLocation().getProvince() + "·"))
                        .append((TextUtils.isEmpty(mOrderDetailBase.getMerchant().getLocation().getCity()) ? "" : mOrderDetailBase.getMerchant().getLocation().getCity() + "·"))
                        .append((TextUtils.isEmpty(mOrderDetailBase.getMerchant().getLocation().getArea()) ? "" : mOrderDetailBase.getMerchant().getLocation().getArea() + "·"))
                        .append((TextUtils.isEmpty(mOrderDetailBase.getMerchant().getLocation().getStreet()) ? "" : mOrderDetailBase.getMerchant().getLocation().getStreet()))
                        .append("<b><tt>").append(getText(R.string.address_txt)).append("</tt></b>").toString();
                // Html.fromHtml turns the markup into styled text; the address parts are inserted
                // as they are, without escaping.
                vTvAddress.setText(Html.fromHtml(locationHtml));
            }
        }
        // Confirmation label: 2 waiting, 3 confirmed, 4 refused, 5 timed out. Any other status
        // hides the whole row, and nothing in this class makes it visible again.
        if (mOrderDetailBase.getOrderBase().getOrderStatus() == 2) {
            vTvConfirmStatus.setText(getText(R.string.wait_confirm));
        } else if (mOrderDetailBase.getOrderBase().getOrderStatus() == 3) {
            vTvConfirmStatus.setText(getText(R.string.confirmed));
        } else if (mOrderDetailBase.getOrderBase().getOrderStatus() == 4) {
            vTvConfirmStatus.setText(getText(R.string.Refused));
        } else if (mOrderDetailBase.getOrderBase().getOrderStatus() == 5) {
            vTvConfirmStatus.setText(getText(R.string.confirm_time_out));
        } else {
            vRelaConfirmStatus.setVisibility(View.GONE);
        }

        // Same language rule and night count as the header description, written to the check-in
        // time view.
        if ("zh".equals(AppHelper.getSavedLanguage())) {
            vTvcheckITime.setText(mOrderDetailBase.getOrderBase().getOrderDescription());
        } else {
            Calendar arrivalDate = Calendar.getInstance();
            arrivalDate.setTime(mOrderDetailBase.getOrderBase().getArrivalDate());
            Calendar departureDate = Calendar.getInstance();
            departureDate.setTime(mOrderDetailBase.getOrderBase().getDepartureDate());
            int dayCount = 0;
            if (arrivalDate.get(Calendar.YEAR) == departureDate.get(Calendar.YEAR)) {
                dayCount = departureDate.get(Calendar.DAY_OF_YEAR) - arrivalDate.get(Calendar.DAY_OF_YEAR);
            } else {
                dayCount = arrivalDate.getActualMaximum(Calendar.DAY_OF_YEAR) - arrivalDate.get(Calendar.DAY_OF_YEAR) + departureDate.get(Calendar.DAY_OF_YEAR);
            }
            vTvcheckITime.setText(DateFormatUtils.formatMonthDay((arrivalDate.get(Calendar.MONTH) + 1), arrivalDate.get(Calendar.DAY_OF_MONTH), this)
                    + " - " + DateFormatUtils.formatMonthDay((departureDate.get(Calendar.MONTH) + 1), departureDate.get(Calendar.DAY_OF_MONTH), this) + " " + String.format(getResources().getString(R.string.total), dayCount));
        }


        // Builds the two occupant columns in parallel so that line n of each belongs to the same
        // person.
        StringBuffer occupant = new StringBuffer();
        StringBuffer occupantCode = new StringBuffer();
        // Each array element is an object read for "name" and "identificationNumber"; the stored
        // JSON string must parse to an array for the loop to run.
        JSONArray array = JSON.parseArray(mOrderDetailBase.getOrderBase().getCheckinCustomersJson());
        for (int i = 0; i < array.size(); i++) {
            JSONObject item = array.getJSONObject(i);
            String idCardCode = item.getString("identificationNumber");
            //非商户端时遮盖证件号
            if (!isMerchant) {
                // Masking applies only outside the merchant view and only to non-empty numbers;
                // numbers of four characters or fewer are shown unchanged.
                if (!TextUtils.isEmpty(item.getString("identificationNumber"))) {
                    String orderIdCardCode = item.getString("identificationNumber");
                    // Numbers of 5 to 8 characters keep their first four characters and get
                    // asterisks after them in place of the rest.
                    if (orderIdCardCode.length() > 4 && orderIdCardCode.length() <= 8) {
                        idCardCode = orderIdCardCode.substring(0, 4);
                        for (int j = 0; j < orderIdCardCode.length() - idCardCode.length(); j++) {
                            if (j == 0) {
                                idCardCode = idCardCode;
                            } else {
                                idCardCode = idCardCode + "*";
                            }
                        }
                    } else if (orderIdCardCode.length() > 8) {
                        idCardCode = orderIdCardCode.substring(0, 4);
                        String lastLd = orderIdCardCode.substring(orderIdCardCode.length() - 4, orderIdCardCode.length());
                        for (int j = 0; j < orderIdCardCode.length() - 8; j++) {
                            if (j == 0) {
                                idCardCode = idCardCode;
                            } else {
                                if (j == orderIdCardCode.length() - 9) {
                                    idCardCode = idCardCode + lastLd;
                                } else {
                                    idCardCode = idCardCode + "*";
                                }
                            }
                        }
                    }
                }
            }
            // Every entry ends with four spaces; entries other than the last also get a newline,
            // so neither column ends with an empty line.
            if ((i + 1) == array.size()) {
                occupant.append(item.getString("name") + "    ");
                occupantCode.append(idCardCode + "    ");
            } else {
                occupant.append(item.getString("name") + "    ");
                occupant.append("\n");
                occupantCode.append(idCardCode + "    ");
                occupantCode.append("\n");
            }
        }

        // An empty customer array leaves both columns as empty text.
        vTvOccupant.setText(occupant.toString());
        vTvOccupantCode.setText(occupantCode.toString());


        rela_accident_insurance_status.setVisibility(View.GONE);
        if (mOrderDetailBase.getOrderBase().isWantBuyAccidentInsurance() == true) {
            vTvAccidentInsuranceStatus.setText(getText(R.string.buyed));
        } else {
            rela_accident_insurance_status.setVisibility(View.GONE);
        }

        // Booker line format is "name  +prefix phone", with two spaces before the plus sign and
        // one after the country prefix.
        vTvReservationsInfo.setText(mOrderDetailBase.getOrderBase().getBookedName() + "  +" + mOrderDetailBase.getOrderBase().getBookedTelephoneCountryPrefix() + " " + mOrderDetailBase.getOrderBase().getBookedTelephone());
        //订单编号
        vTvOrderNo.setText(mOrderDetailBase.getOrderBase().getOrderNo());
        //支付方式
        if (mOrderDetailBase.getOrderPaymentResponse().getPaymentUtilName() != null && !mOrderDetailBase.getOrderPaymentResponse().getPaymentUtilName().equals("")) {
            // The payment method row is hidden when the payment tool name is null or empty.
            vTvPayBy.setText(mOrderDetailBase.getOrderPaymentResponse().getPaymentUtilName());
        } else {
            rela_pay_by.setVisibility(View.GONE);
        }
        // Room fee breakdown: price symbol, average nightly price, nights and rooms. Average 100,
        // 3 nights and 2 rooms give "<symbol>100 x 3<night1> x 2<room_2>".
        vTvFeeTime.setText(getResources().getString(R.string.price_symbol) + mOrderDetailBase.getOrderPrice().getAvgPrice() + " x " + mOrderDetailBase.getOrderPrice().getDayCount() + getText(R.string.night1) + " x " + mOrderDetailBase.getOrderPrice().getRoomNum() + getString(R.string.room_2));
        // getRoomAmount must be non-null here because toString is called on it directly.
        vTvRoomTotalFee.setText(getResources().getString(R.string.price_symbol) + mOrderDetailBase.getOrderPrice().getRoomAmount().toString());
        vTvMoneyPledge.setText(getResources().getString(R.string.price_symbol) + mOrderDetailBase.getOrderBase().getDepositFee());
        // compareTo is used instead of equals so that zero with any scale, such as 0.00, counts as
        // zero and hides the row; BigDecimal equals would treat 0 and 0.00 as different. The fee
        // must not be null.
        if (mOrderDetailBase.getOrderBase().getCleaningFee().compareTo(new BigDecimal(0)) == 0) {
            vRelaCleaningFee.setVisibility(View.GONE);
        } else {
            vTvCleaningFee.setText(getResources().getString(R.string.price_symbol) + mOrderDetailBase.getOrderBase().getCleaningFee());
        }
        // Extra service total follows the same zero rule as the cleaning fee: its row is hidden
        // when the amount compares equal to zero.
        if (mOrderDetailBase.getOrderBase().getTotalChargeableServiceFee().compareTo(new BigDecimal(0)) == 0) {
            vRelaExtraServiceFee.setVisibility(View.GONE);
        } else {
            vTvExtraServiceFee.setText(getResources().getString(R.string.price_symbol) + mOrderDetailBase.getOrderBase().getTotalChargeableServiceFee());
        }
        // Shows the payable price before deductions; the actually paid amount is set separately
        // below.
        vTvTotalPrice.setText(getResources().getString(R.string.price_symbol) + mOrderDetailBase.getOrderBase().getPayablePrice());

        // The week or month rent discount row is hidden when the discount amount compares equal to
        // zero.
        if (mOrderDetailBase.getOrderPaymentResponse().getWeekMonthRentDiscountAmount().compareTo(new BigDecimal(0)) == 0) {
            vRelaCoupon.setVisibility(View.GONE);
        } else {
            vTvCoupon.setText(getResources().getString(R.string.price_symbol) + mOrderDetailBase.getOrderPaymentResponse().getWeekMonthRentDiscountAmount());
        }
        // Type 1 labels the discount as weekly and type 2 as monthly, with the rate written as a
        // whole percentage. intValue truncates: a rate of 0.85 gives 85% and 0.125 gives 12%. Any
        // other type leaves the label as the layout defines it.
        if (mOrderDetailBase.getOrderPaymentResponse().getWeekMonthRentDiscountType() == 1) {
            tv_coupon_txt.setText(getString(R.string.week_discount) + "(" + mOrderDetailBase.getOrderPaymentResponse().getWeekMonthRentDiscount().multiply(new BigDecimal("100")).intValue() + "%)");
        } else if (mOrderDetailBase.getOrderPaymentResponse().getWeekMonthRentDiscountType() == 2) {
            tv_coupon_txt.setText(getString(R.string.mon_discount) + "(" + mOrderDetailBase.getOrderPaymentResponse().getWeekMonthRentDiscount().multiply(new BigDecimal("100")).intValue() + "%)");
        }

        // Actually paid amount, shown after every deduction row in the layout.
        vTvTotalFee.setText(getResources().getString(R.string.price_symbol) + mOrderDetailBase.getOrderBase().getActuallyPaidPrice());

        vRelaAccidentInsurancefee.setVisibility(View.GONE);
        if (mOrderDetailBase.getOrderBase().getAccidentInsuranceFee().compareTo(new BigDecimal(0)) == 0) {
            vRelaAccidentInsurancefee.setVisibility(View.GONE);
        } else {
            vTvAccidentInsurancefee.setText(getResources().getString(R.string.price_symbol) + mOrderDetailBase.getOrderBase().getAccidentInsuranceFee());
        }

        // The GST row is hidden when the consumption tax compares equal to zero.
        if (mOrderDetailBase.getOrderBase().getConsummationTax().compareTo(new BigDecimal(0)) == 0) {
            rela_gst.setVisibility(View.GONE);
        } else {
            tv_gst_fee.setText(getResources().getString(R.string.price_symbol) + mOrderDetailBase.getOrderBase().getConsummationTax());
        }
        // Content is shown, and the retry listener set by onFailure is removed so taps on the
        // content do not refetch.
        vMsView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        vMsView.setOnClickListener(null);
        // Runs before the promotion rows are set; initBotton touches only the status label and the
        // button bar, so the order does not change what it renders.
        initBotton(mOrderDetailBase.getOrderBase());

        // Hotels can have promoted and regular rooms in one order, so both rows may be visible.
        // The promotion row appears when a promoted average price exists and the promoted room
        // count is non-zero, and the regular row is hidden only when the regular room count is 0.
        if (mOrderDetailBase.getMerchant().getMerchantTypeId() == 1) {//酒店
            //显示A:B*C
            if (mOrderDetailBase.getOrderPrice().getAvgPriceSalePromotion() != null && mOrderDetailBase.getOrderPrice().getRoomNumSalePromotion() != 0) {
                // Promoted breakdown for hotels: price, nights, promoted room count, then the
                // participation_room note.
                rela_salepromotio_room_fee.setVisibility(View.VISIBLE);
                tv_salepromotio_fee_time.setText(getResources().getString(R.string.price_symbol) + mOrderDetailBase.getOrderPrice().getAvgPriceSalePromotion()
                        + " x " + mOrderDetailBase.getOrderPrice().getDayCount() + getString(R.string.night1) + " x "
                        + mOrderDetailBase.getOrderPrice().getRoomNumSalePromotion() + getString(R.string.room_2) + getString(R.string.participation_room));
                tv_salepromotio_room_total_fee.setText(getResources().getString(R.string.price_symbol) + mOrderDetailBase.getOrderPrice().getRoomAmountSalePromotion());
            } else {
                rela_salepromotio_room_fee.setVisibility(View.GONE);
            }
            // The regular row is only hidden here, never shown, so it keeps its layout visibility
            // when the regular room count is above 0.
            if (mOrderDetailBase.getOrderPrice().getRoomNum() == 0) {
                rela_room_fee.setVisibility(View.GONE);
            }
        } else {//民宿
            //显示A:B*C
            if (mOrderDetailBase.getOrderPrice().getAvgPriceSalePromotion() != null && mOrderDetailBase.getOrderPrice().getRoomNumSalePromotion() != 0) {
                // Homestays show either the promotion row or the regular row, never both, and
                // their promotion text omits a room count.
                rela_salepromotio_room_fee.setVisibility(View.VISIBLE);
                rela_room_fee.setVisibility(View.GONE);

                tv_salepromotio_fee_time.setText(getResources().getString(R.string.price_symbol) + mOrderDetailBase.getOrderPrice().getAvgPriceSalePromotion()
                        + " x " + mOrderDetailBase.getOrderPrice().getDayCount() + getString(R.string.night1) + getString(R.string.participation_room));
                tv_salepromotio_room_total_fee.setText(getResources().getString(R.string.price_symbol) + mOrderDetailBase.getOrderPrice().getRoomAmountSalePromotion());
            } else {
                // No promotion: the regular row is shown explicitly, undoing any earlier hide.
                rela_salepromotio_room_fee.setVisibility(View.GONE);
                rela_room_fee.setVisibility(View.VISIBLE);
            }
        }

        // Coupon row: a null amount or one comparing equal to zero hides it; otherwise the amount
        // is shown with a leading minus sign as a deduction.
        if ((mOrderDetailBase.getOrderPaymentResponse().getPaymentCouponAmount() == null) || (mOrderDetailBase.getOrderPaymentResponse().getPaymentCouponAmount().compareTo(new BigDecimal(0)) == 0)) {
            rela_coupon_paper.setVisibility(View.GONE);
        } else {
            rela_coupon_paper.setVisibility(View.VISIBLE);
            tv_coupon_paper.setText("-" + getResources().getString(R.string.price_symbol) + mOrderDetailBase.getOrderPaymentResponse().getPaymentCouponAmount().toString());
        }
    }// end of initdata()

    /**
     * Sets the status label and the action bar from the order's states. The guest side checks
     * (orderStatus, payStatus) pairs in an if chain, so a pair not listed leaves the label and
     * buttons as they were. The merchant side switches on orderStatus alone, sometimes also on
     * payStatus. Every caller in this class passes mOrderDetailBase's order base, and the action
     * methods call it again after changing that order's status.
     */
    public void initBotton(OrderBase orderForListBase) {
        // Guest side. A shared pattern: btn_3 with the t4 background and T1 text is the main
        // action, and the others use the b3 background with T3 text.
        if (!isMerchant) {
            // Status 1, not yet confirmed or paid: cancel, contact the landlord, pay now.
            if (orderForListBase.getOrderStatus() == 1) {
                btn_1.setVisibility(View.VISIBLE);
                btn_2.setVisibility(View.VISIBLE);
                btn_3.setVisibility(View.VISIBLE);
                btn_1.setBackgroundResource(R.drawable.shape_4dp_b3_bg0);
                btn_2.setBackgroundResource(R.drawable.shape_4dp_b3_bg0);
                btn_3.setBackgroundResource(R.drawable.shape_4dp_t4_btn);
                btn_1.setTextColor(getResources().getColor(R.color.T3));
                btn_2.setTextColor(getResources().getColor(R.color.T3));
                btn_3.setTextColor(getResources().getColor(R.color.T1));
                btn_1.setText(getText(R.string.order_cancel));
                btn_2.setText(getText(R.string.contact_landlord));
                btn_3.setText(getText(R.string.pay_now));
                vTvStatus.setText(getText(R.string.wait_pay));
                vTvStatus.setTextColor(getResources().getColor(R.color.T3));
                btn_1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cancelOrder(orderForListBase);
                    }
                });
                btn_2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        contactOwner(orderForListBase);
                    }
                });
                btn_3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pay(orderForListBase);
                    }
                });
            } else if (orderForListBase.getOrderStatus() == 2 && orderForListBase.getPayStatus() == 1) {
                btn_1.setVisibility(View.VISIBLE);
                btn_2.setVisibility(View.VISIBLE);
                btn_3.setVisibility(View.VISIBLE);
                btn_1.setBackgroundResource(R.drawable.shape_4dp_b3_bg0);
                btn_2.setBackgroundResource(R.drawable.shape_4dp_b3_bg0);
                btn_3.setBackgroundResource(R.drawable.shape_4dp_t4_btn);
                btn_1.setTextColor(getResources().getColor(R.color.T3));
                btn_2.setTextColor(getResources().getColor(R.color.T3));
                btn_3.setTextColor(getResources().getColor(R.color.T1));
                btn_1.setText(getText(R.string.order_cancel));
                btn_2.setText(getText(R.string.contact_landlord));
                btn_3.setText(getText(R.string.pay_now));
                vTvStatus.setText(getText(R.string.wait_pay_1));
                vTvStatus.setTextColor(getResources().getColor(R.color.T3));
                btn_1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cancelOrder(orderForListBase);
                    }
                });
                btn_2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        contactOwner(orderForListBase);
                    }
                });
                btn_3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pay(orderForListBase);
                    }
                });
            } else if (orderForListBase.getOrderStatus() == 2 && orderForListBase.getPayStatus() == 2) {
                btn_1.setVisibility(View.GONE);
                btn_2.setVisibility(View.VISIBLE);
                btn_3.setVisibility(View.VISIBLE);
                btn_2.setBackgroundResource(R.drawable.shape_4dp_b3_bg0);
                btn_3.setBackgroundResource(R.drawable.shape_4dp_t4_btn);
                btn_2.setTextColor(getResources().getColor(R.color.T3));
                btn_3.setTextColor(getResources().getColor(R.color.T1));
                btn_2.setText(getText(R.string.request_refund));
                btn_3.setText(getText(R.string.contact_landlord));
                btn_2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        refundOrder(orderForListBase);
                    }
                });
                btn_3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        contactOwner(orderForListBase);
                    }
                });
                vTvStatus.setText(getText(R.string.payed_1));
                vTvStatus.setTextColor(getResources().getColor(R.color.T3));
            } else if (orderForListBase.getOrderStatus() == 3 && orderForListBase.getPayStatus() == 1) {
                btn_1.setVisibility(View.VISIBLE);
                btn_2.setVisibility(View.VISIBLE);
                btn_3.setVisibility(View.VISIBLE);
                btn_1.setBackgroundResource(R.drawable.shape_4dp_b3_bg0);
                btn_2.setBackgroundResource(R.drawable.shape_4dp_b3_bg0);
                btn_3.setBackgroundResource(R.drawable.shape_4dp_t4_btn);
                btn_1.setTextColor(getResources().getColor(R.color.T3));
                btn_2.setTextColor(getResources().getColor(R.color.T3));
                btn_3.setTextColor(getResources().getColor(R.color.T1));
                btn_1.setText(getText(R.string.order_cancel));
                btn_2.setText(getText(R.string.contact_landlord));
                btn_3.setText(getText(R.string.pay_now));
                vTvStatus.setText(getText(R.string.wait_pay_2));
                vTvStatus.setTextColor(getResources().getColor(R.color.T3));
                btn_1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cancelOrder(orderForListBase);
                    }
                });
                btn_2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        contactOwner(orderForListBase);
                    }
                });
                btn_3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pay(orderForListBase);
                    }
                });
            } else if (orderForListBase.getOrderStatus() == 3 && orderForListBase.getPayStatus() == 2) {
                btn_1.setVisibility(View.VISIBLE);
                btn_2.setVisibility(View.VISIBLE);
                btn_3.setVisibility(View.VISIBLE);
                btn_1.setBackgroundResource(R.drawable.shape_4dp_b3_bg0);
                btn_2.setBackgroundResource(R.drawable.shape_4dp_b3_bg0);
                btn_3.setBackgroundResource(R.drawable.shape_4dp_t4_btn);
                btn_1.setTextColor(getResources().getColor(R.color.T3));
                btn_2.setTextColor(getResources().getColor(R.color.T3));
                btn_3.setTextColor(getResources().getColor(R.color.T1));
                btn_1.setText(getText(R.string.request_refund));
                btn_2.setText(getText(R.string.contact_landlord));
                btn_3.setText(getText(R.string.check_in_certificate));
                btn_1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        refundOrder(orderForListBase);
                    }
                });
                btn_2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        contactOwner(orderForListBase);
                    }
                });
                btn_3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CheckInCertificateActivity(orderForListBase);
                    }
                });
                vTvStatus.setText(getText(R.string.wait_check_in));
                vTvStatus.setTextColor(getResources().getColor(R.color.T3));
            } else if (orderForListBase.getOrderStatus() == 4 && orderForListBase.getPayStatus() == 1) {
                btn_1.setVisibility(View.GONE);
                btn_2.setVisibility(View.GONE);
                btn_3.setVisibility(View.VISIBLE);
                btn_3.setBackgroundResource(R.drawable.shape_4dp_b3_bg0);
                btn_3.setTextColor(getResources().getColor(R.color.T3));
                btn_3.setText(getText(R.string.delete_order));

                btn_3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteOrder();
                    }
                });
                vTvStatus.setText(getText(R.string.canceled));
                vTvStatus.setTextColor(getResources().getColor(R.color.T3));
            } else if (orderForListBase.getOrderStatus() == 4 && orderForListBase.getPayStatus() == 2) {
                btn_1.setVisibility(View.GONE);
                btn_2.setVisibility(View.VISIBLE);
                btn_3.setVisibility(View.VISIBLE);
                btn_2.setBackgroundResource(R.drawable.shape_4dp_b3_bg0);
                btn_2.setTextColor(getResources().getColor(R.color.T3));
                btn_2.setText(getText(R.string.delete_order));

                btn_3.setBackgroundResource(R.drawable.shape_4dp_b3_bg0);
                btn_3.setTextColor(getResources().getColor(R.color.T3));
                btn_3.setText(getText(R.string.complaint_suggestion));

                btn_2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteOrder();
                    }
                });
                btn_3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Report(orderForListBase);
                    }
                });
                vTvStatus.setText(getText(R.string.refunded));
                vTvStatus.setTextColor(getResources().getColor(R.color.T3));
            } else if (orderForListBase.getOrderStatus() == 4 && orderForListBase.getPayStatus() == 3) {
                btn_1.setVisibility(View.GONE);
                btn_2.setVisibility(View.VISIBLE);
                btn_3.setVisibility(View.VISIBLE);
                btn_2.setBackgroundResource(R.drawable.shape_4dp_b3_bg0);
                btn_2.setTextColor(getResources().getColor(R.color.T3));
                btn_2.setText(getText(R.string.delete_order));

                btn_3.setBackgroundResource(R.drawable.shape_4dp_b3_bg0);
                btn_3.setTextColor(getResources().getColor(R.color.T3));
                btn_3.setText(getText(R.string.complaint_suggestion));

                btn_2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteOrder();
                    }
                });
                btn_3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Report(orderForListBase);
                    }
                });
                vTvStatus.setText(getText(R.string.refunded));
                vTvStatus.setTextColor(getResources().getColor(R.color.T3));
            } else if (orderForListBase.getOrderStatus() == 5 && orderForListBase.getPayStatus() == 1) {
                btn_1.setVisibility(View.GONE);
                btn_2.setVisibility(View.GONE);
                btn_3.setVisibility(View.VISIBLE);
                btn_3.setBackgroundResource(R.drawable.shape_4dp_b3_bg0);
                btn_3.setTextColor(getResources().getColor(R.color.T3));
                btn_3.setText(getText(R.string.delete_order));

                btn_3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteOrder();
                    }
                });
                vTvStatus.setText(getText(R.string.canceled));
                vTvStatus.setTextColor(getResources().getColor(R.color.T3));
            } else if (orderForListBase.getOrderStatus() == 5 && orderForListBase.getPayStatus() == 4) {
                btn_1.setVisibility(View.GONE);
                btn_2.setVisibility(View.GONE);
                btn_3.setVisibility(View.VISIBLE);
                btn_3.setBackgroundResource(R.drawable.shape_4dp_b3_bg0);
                btn_3.setTextColor(getResources().getColor(R.color.T3));
                btn_3.setText(getText(R.string.delete_order));

                btn_3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteOrder();
                    }
                });
                vTvStatus.setText(getText(R.string.canceled));
                vTvStatus.setTextColor(getResources().getColor(R.color.T3));
            } else if (orderForListBase.getOrderStatus() == 5 && orderForListBase.getPayStatus() == 2) {
                btn_1.setVisibility(View.GONE);
                btn_2.setVisibility(View.VISIBLE);
                btn_3.setVisibility(View.VISIBLE);
                btn_2.setBackgroundResource(R.drawable.shape_4dp_b3_bg0);
                btn_2.setTextColor(getResources().getColor(R.color.T3));
                btn_2.setText(getText(R.string.delete_order));

                btn_3.setBackgroundResource(R.drawable.shape_4dp_b3_bg0);
                btn_3.setTextColor(getResources().getColor(R.color.T3));
                btn_3.setText(getText(R.string.complaint_suggestion));

                btn_2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteOrder();
                    }
                });
                btn_3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Report(orderForListBase);
                    }
                });
                vTvStatus.setText(getText(R.string.refunded));
                vTvStatus.setTextColor(getResources().getColor(R.color.T3));
            } else if (orderForListBase.getOrderStatus() == 6) {
                btn_1.setVisibility(View.GONE);
                btn_2.setVisibility(View.GONE);
                btn_3.setVisibility(View.VISIBLE);
                btn_3.setBackgroundResource(R.drawable.shape_4dp_b3_bg0);
                btn_3.setTextColor(getResources().getColor(R.color.T3));
                btn_3.setText(getText(R.string.delete_order));
                btn_3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteOrder();
                    }
                });
                vTvStatus.setText(getText(R.string.canceled));
                vTvStatus.setTextColor(getResources().getColor(R.color.T3));
            } else if (orderForListBase.getOrderStatus() == 7) {
                btn_1.setVisibility(View.GONE);
                btn_2.setVisibility(View.VISIBLE);
                btn_3.setVisibility(View.VISIBLE);
                btn_2.setBackgroundResource(R.drawable.shape_4dp_b3_bg0);
                btn_2.setTextColor(getResources().getColor(R.color.T3));
                btn_2.setText(getText(R.string.delete_order));

                btn_3.setBackgroundResource(R.drawable.shape_4dp_b3_bg0);
                btn_3.setTextColor(getResources().getColor(R.color.T3));
                btn_3.setText(getText(R.string.complaint_suggestion));

                btn_2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteOrder();
                    }
                });
                btn_3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Report(orderForListBase);
                    }
                });
                vTvStatus.setText(getText(R.string.refunded));
                vTvStatus.setTextColor(getResources().getColor(R.color.T3));
            } else if (orderForListBase.getOrderStatus() == 8) {
                btn_1.setVisibility(View.GONE);
                btn_2.setVisibility(View.GONE);
                btn_3.setVisibility(View.VISIBLE);
                btn_3.setBackgroundResource(R.drawable.shape_4dp_b3_bg0);
                btn_3.setTextColor(getResources().getColor(R.color.T3));
                btn_3.setText(getText(R.string.delete_order));
                btn_3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteOrder();
                    }
                });
                vTvStatus.setText(getText(R.string.canceled));
                vTvStatus.setTextColor(getResources().getColor(R.color.T3));
            } else if (orderForListBase.getOrderStatus() == 9) {
                btn_1.setVisibility(View.VISIBLE);
                btn_2.setVisibility(View.VISIBLE);
                btn_3.setVisibility(View.VISIBLE);
                btn_1.setBackgroundResource(R.drawable.shape_4dp_b3_bg0);
                btn_2.setBackgroundResource(R.drawable.shape_4dp_b3_bg0);
                btn_3.setBackgroundResource(R.drawable.shape_4dp_t4_btn);
                btn_1.setTextColor(getResources().getColor(R.color.T3));
                btn_2.setTextColor(getResources().getColor(R.color.T3));
                btn_3.setTextColor(getResources().getColor(R.color.T1));
                btn_1.setText(getText(R.string.request_refund));
                btn_2.setText(getText(R.string.contact_landlord));
                btn_3.setText(getText(R.string.check_in_certificate));
                btn_1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        refundOrder(orderForListBase);
                    }
                });
                btn_2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        contactOwner(orderForListBase);
                    }
                });
                btn_3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CheckInCertificateActivity(orderForListBase);
                    }
                });
                vTvStatus.setText(getText(R.string.wait_check_in));
                vTvStatus.setTextColor(getResources().getColor(R.color.T3));
            } else if (orderForListBase.getOrderStatus() == 10) {
                btn_1.setVisibility(View.GONE);
                btn_2.setVisibility(View.GONE);
                btn_3.setVisibility(View.VISIBLE);
                btn_3.setBackgroundResource(R.drawable.shape_4dp_t4_btn);
                btn_3.setTextColor(getResources().getColor(R.color.T1));
                btn_3.setText(getText(R.string.contact_landlord));
                btn_3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        contactOwner(orderForListBase);
                    }
                });
                vTvStatus.setText(getText(R.string.checkined));
                vTvStatus.setTextColor(getResources().getColor(R.color.T3));
            } else if (orderForListBase.getOrderStatus() == 11) {
                btn_1.setVisibility(View.GONE);
                btn_2.setVisibility(View.VISIBLE);
                btn_3.setVisibility(View.VISIBLE);
                btn_2.setBackgroundResource(R.drawable.shape_4dp_b3_bg0);
                btn_2.setTextColor(getResources().getColor(R.color.T3));
                btn_2.setText(getText(R.string.contact_landlord));

                btn_3.setBackgroundResource(R.drawable.shape_4dp_t4_btn);
                btn_3.setTextColor(getResources().getColor(R.color.T1));
                btn_3.setText(getText(R.string.contact_service));

                btn_2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        contactOwner(orderForListBase);
                    }
                });
                btn_3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        contact(orderForListBase);
                    }
                });
                vTvStatus.setText(getText(R.string.dispute_processing));
                vTvStatus.setTextColor(getResources().getColor(R.color.T5));
            } else if (orderForListBase.getOrderStatus() == 12) {
                btn_1.setVisibility(View.GONE);
                btn_2.setVisibility(View.VISIBLE);
                btn_3.setVisibility(View.VISIBLE);
                btn_2.setBackgroundResource(R.drawable.shape_4dp_b3_bg0);
                btn_3.setBackgroundResource(R.drawable.shape_4dp_t4_btn);
                btn_2.setTextColor(getResources().getColor(R.color.T3));
                btn_3.setTextColor(getResources().getColor(R.color.T1));
                btn_2.setText(getText(R.string.complaint_suggestion));
                btn_3.setText(getText(R.string.immediate_evaluation));
                btn_2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Report(orderForListBase);
                    }
                });
                btn_3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CheckInEvaluation(orderForListBase);
                    }
                });
                vTvStatus.setText(getText(R.string.wait_comment));
                vTvStatus.setTextColor(getResources().getColor(R.color.T5));
            } else if (orderForListBase.getOrderStatus() == 13) {//正在处理
                btn_1.setVisibility(View.GONE);
                btn_2.setVisibility(View.VISIBLE);
                btn_3.setVisibility(View.VISIBLE);
                btn_2.setBackgroundResource(R.drawable.shape_4dp_b3_bg0);
                btn_2.setTextColor(getResources().getColor(R.color.T3));
                btn_2.setText(getText(R.string.contact_landlord));
                btn_3.setBackgroundResource(R.drawable.shape_4dp_t4_btn);
                btn_3.setTextColor(getResources().getColor(R.color.T1));
                btn_3.setText(getText(R.string.contact_service));
                vTvStatus.setText(getText(R.string.dispute_processing));
                vTvStatus.setTextColor(getResources().getColor(R.color.T5));
                btn_2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        contactOwner(orderForListBase);
                    }
                });
                btn_3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        contact(orderForListBase);
                    }
                });
            } else if (orderForListBase.getOrderStatus() == 14) {
                btn_1.setVisibility(View.GONE);
                btn_2.setVisibility(View.VISIBLE);
                btn_3.setVisibility(View.VISIBLE);
                btn_2.setBackgroundResource(R.drawable.shape_4dp_b3_bg0);
                btn_3.setBackgroundResource(R.drawable.shape_4dp_t4_btn);
                btn_2.setTextColor(getResources().getColor(R.color.T3));
                btn_3.setTextColor(getResources().getColor(R.color.T1));
                btn_2.setText(getText(R.string.complaint_suggestion));
                btn_3.setText(getText(R.string.immediate_evaluation));
                btn_2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Report(orderForListBase);
                    }
                });
                btn_3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CheckInEvaluation(orderForListBase);
                    }
                });
                vTvStatus.setText(getText(R.string.wait_comment));
                vTvStatus.setTextColor(getResources().getColor(R.color.T5));
            } else if (orderForListBase.getOrderStatus() == 15) {//已评论
                btn_1.setVisibility(View.GONE);
                btn_2.setVisibility(View.VISIBLE);
                btn_3.setVisibility(View.VISIBLE);
                btn_2.setBackgroundResource(R.drawable.shape_4dp_b3_bg0);
                btn_3.setBackgroundResource(R.drawable.shape_4dp_t4_btn);
                btn_2.setTextColor(getResources().getColor(R.color.T3));
                btn_3.setTextColor(getResources().getColor(R.color.T1));
                btn_2.setText(getText(R.string.complaint_suggestion));
                btn_3.setText(getText(R.string.add_evaluation));
                btn_2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Report(orderForListBase);
                    }
                });
                btn_3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CheckInEvaluation(orderForListBase);
                    }
                });
                vTvStatus.setText(getText(R.string.commented));
                vTvStatus.setTextColor(getResources().getColor(R.color.T3));
            } else if (orderForListBase.getOrderStatus() == 16) {//已完成
                btn_1.setVisibility(View.GONE);
                btn_2.setVisibility(View.VISIBLE);
                btn_3.setVisibility(View.VISIBLE);
                btn_2.setBackgroundResource(R.drawable.shape_4dp_b3_bg0);
                btn_3.setBackgroundResource(R.drawable.shape_4dp_b3_bg0);
                btn_2.setTextColor(getResources().getColor(R.color.T3));
                btn_3.setTextColor(getResources().getColor(R.color.T3));
                btn_2.setText(getText(R.string.delete_order));
                btn_3.setText(getText(R.string.complaint_suggestion));
                btn_2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteOrder();
                    }
                });
                btn_3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Report(orderForListBase);
                    }
                });
                vTvStatus.setText(getText(R.string.done));
                vTvStatus.setTextColor(getResources().getColor(R.color.T3));
            }
        } else {
            // Merchant side, switched on orderStatus; statuses with no case leave the bar
            // unchanged.
            switch (orderForListBase.getOrderStatus()) {
                // Status 1: the merchant can only contact the guest, and the label uses color T6.
                case 1:
                    btn_3.setVisibility(View.VISIBLE);
                    btn_2.setVisibility(View.GONE);
                    btn_1.setVisibility(View.GONE);
                    btn_3.setBackgroundResource(R.drawable.shape_4dp_t4_btn);
                    btn_3.setTextColor(getResources().getColor(R.color.T1));
                    btn_3.setText(getText(R.string.contact_passenger));
                    vTvStatus.setText(getText(R.string.wait_check_in));
                    vTvStatus.setTextColor(getResources().getColor(R.color.T6));
                    btn_3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getContactWithTenant(orderForListBase);
                        }
                    });
                    break;
                // Status 2 waits for the merchant: reject, contact the guest, or confirm now.
                case 2://待商户确认
                    switch (orderForListBase.getPayStatus()) {
                        case 1:
                            vTvStatus.setText(getResources().getString(R.string.order_txt3));
                            break;
                        case 2:
                            vTvStatus.setText(getResources().getString(R.string.order_txt4));
                            break;
                        default:
                            break;
                    }
                    btn_1.setVisibility(View.VISIBLE);
                    btn_2.setVisibility(View.VISIBLE);
                    btn_3.setVisibility(View.VISIBLE);
                    btn_1.setBackgroundResource(R.drawable.shape_4dp_b3_bg0);
                    btn_2.setBackgroundResource(R.drawable.shape_4dp_b3_bg0);
                    btn_3.setBackgroundResource(R.drawable.shape_4dp_t4_btn);
                    btn_1.setTextColor(getResources().getColor(R.color.T3));
                    btn_2.setTextColor(getResources().getColor(R.color.T3));
                    btn_3.setTextColor(getResources().getColor(R.color.T1));
                    btn_1.setText(getText(R.string.reject_Order));
                    btn_2.setText(getText(R.string.contact_passenger));
                    btn_3.setText(getText(R.string.confirm_now));
                    vTvStatus.setText(getText(R.string.wait_pay));
                    vTvStatus.setTextColor(getResources().getColor(R.color.T5));
                    btn_1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            rejectOrder(orderForListBase);
                        }
                    });
                    btn_2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getContactWithTenant(orderForListBase);
                        }
                    });
                    btn_3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The accept dialog depends on the logged-in user's merchant type, not
                            // on the order's merchant: type 1 opens the hotel dialog with a note
                            // field, and any other type the homestay dialog. A logged-in user is
                            // required when this is tapped.
                            switch (UserSession.getCurrentUser().getMerchantTypeId()) {
                                case 1:
                                    AcceptOrderHotel(orderForListBase);
                                    break;
                                default:
                                    AcceptOrderHomestay(orderForListBase);
                                    break;
                            }
                        }
                    });
                    break;
                // Status 3 label by payStatus: 1 waits for payment, 2 waits for check-in, and any
                // other value reads refunded. The only action is contacting the guest.
                case 3:
                    switch (orderForListBase.getPayStatus()) {
                        case 1:
                            vTvStatus.setText(getResources().getString(R.string.business_wait_pay));
                            break;
                        case 2:
                            vTvStatus.setText(getResources().getString(R.string.wait_check_in));
                            break;
                        default:
                            vTvStatus.setText(getText(R.string.refunded));
                            break;
                    }
                    btn_3.setVisibility(View.VISIBLE);
                    btn_2.setVisibility(View.GONE);
                    btn_1.setVisibility(View.GONE);
                    btn_3.setBackgroundResource(R.drawable.shape_4dp_t4_btn);
                    btn_3.setTextColor(getResources().getColor(R.color.T1));
                    btn_3.setText(getText(R.string.contact_passenger));
                    vTvStatus.setTextColor(getResources().getColor(R.color.T5));
                    btn_3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getContactWithTenant(orderForListBase);
                        }
                    });
                    break;
                // Statuses 4 and 5 share this case. Unpaid orders drop the whole action bar;
                // payStatus 2 and any other value offer a complaint about the guest.
                case 4:
                case 5:
                    switch (orderForListBase.getPayStatus()) {
                        case 1:
                            vTvStatus.setText(getText(R.string.canceled));
                            btn_3.setVisibility(View.GONE);
                            // Hiding relativeLayout11 removes the whole bottom button area. Only
                            // the merchant status 7 branch of initBotton sets it back to VISIBLE.
                            relativeLayout11.setVisibility(View.GONE);
                            break;
                        case 2:
                            vTvStatus.setText(getText(R.string.refunded));
                            btn_3.setVisibility(View.VISIBLE);
                            btn_3.setBackgroundResource(R.drawable.shape_4dp_b3_bg0);
                            btn_3.setTextColor(getResources().getColor(R.color.T3));
                            btn_3.setText(getText(R.string.complaint_suggestion));
                            btn_3.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ReportTenant(orderForListBase);
                                }
                            });
                            break;
                        default:
                            vTvStatus.setText(getText(R.string.refunded));
                            btn_3.setVisibility(View.VISIBLE);
                            btn_3.setBackgroundResource(R.drawable.shape_4dp_b3_bg0);
                            btn_3.setTextColor(getResources().getColor(R.color.T3));
                            btn_3.setText(getText(R.string.complaint_suggestion));
                            btn_3.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ReportTenant(orderForListBase);
                                }
                            });
                            break;
                    }
                    btn_2.setVisibility(View.GONE);
                    btn_1.setVisibility(View.GONE);
                    vTvStatus.setTextColor(getResources().getColor(R.color.T3));
                    break;
                // Statuses 6 and 8 offer no action, so all buttons and their container are hidden.
                case 6:
                case 8:
                    btn_1.setVisibility(View.GONE);
                    btn_2.setVisibility(View.GONE);
                    btn_3.setVisibility(View.GONE);
                    relativeLayout11.setVisibility(View.GONE);
                    vTvStatus.setText(getText(R.string.canceled));
                    vTvStatus.setTextColor(getResources().getColor(R.color.T5));
                    break;
                // Status 7 offers a complaint about the guest, and it is the only branch that
                // makes the container visible again after an earlier hide.
                case 7:
                    btn_3.setVisibility(View.VISIBLE);
                    btn_2.setVisibility(View.GONE);
                    btn_1.setVisibility(View.GONE);
                    relativeLayout11.setVisibility(View.VISIBLE);
                    vTvStatus.setText(getText(R.string.refunded));
                    vTvStatus.setTextColor(getResources().getColor(R.color.T5));

                    btn_3.setBackgroundResource(R.drawable.shape_4dp_b3_bg0);
                    btn_3.setTextColor(getResources().getColor(R.color.T3));
                    btn_3.setText(getText(R.string.complaint_suggestion));
                    btn_3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ReportTenant(orderForListBase);
                        }
                    });
                    break;
                // Status 9: contacting the guest only, labelled waiting for check-in in color T6.
                case 9:
                    btn_3.setVisibility(View.VISIBLE);
                    btn_2.setVisibility(View.GONE);
                    btn_1.setVisibility(View.GONE);
                    btn_3.setBackgroundResource(R.drawable.shape_4dp_t4_btn);
                    btn_3.setTextColor(getResources().getColor(R.color.T1));
                    btn_3.setText(getText(R.string.contact_passenger));
                    vTvStatus.setText(getText(R.string.wait_check_in));
                    vTvStatus.setTextColor(getResources().getColor(R.color.T6));
                    btn_3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getContactWithTenant(orderForListBase);
                        }
                    });
                    break;
                // Status 10, guest checked in. The server flag isDuringDepartureTime selects the
                // check-out form with a dispute button; otherwise only contacting the guest is
                // offered.
                case 10://在住
                    // Reads the flag from mOrderDetailBase rather than from the passed order, so
                    // it reflects the last fetched detail.
                    if (mOrderDetailBase.isDuringDepartureTime()) {
                        vTvStatus.setText(getText(R.string.check_out_1));
                        vTvStatus.setTextColor(getResources().getColor(R.color.T5));
                        btn_3.setVisibility(View.VISIBLE);
                        btn_2.setVisibility(View.VISIBLE);
                        btn_1.setVisibility(View.GONE);
                        btn_2.setBackgroundResource(R.drawable.shape_4dp_b3_bg0);
                        btn_2.setTextColor(getResources().getColor(R.color.T3));
                        btn_2.setText(getText(R.string.contact_passenger));

                        btn_3.setBackgroundResource(R.drawable.shape_4dp_t4_btn);
                        btn_3.setTextColor(getResources().getColor(R.color.T1));
                        btn_3.setText(getText(R.string.check_out_dispute));
                        btn_2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getContactWithTenant(orderForListBase);
                            }
                        });
                        btn_3.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                checkoutNeedArbitration(orderForListBase);
                            }
                        });
                    } else {
                        vTvStatus.setText(getText(R.string.checkined));
                        vTvStatus.setTextColor(getResources().getColor(R.color.T3));
                        btn_3.setVisibility(View.VISIBLE);
                        btn_2.setVisibility(View.GONE);
                        btn_1.setVisibility(View.GONE);
                        btn_3.setBackgroundResource(R.drawable.shape_4dp_b3_bg0);
                        btn_3.setTextColor(getResources().getColor(R.color.T3));
                        btn_3.setText(getText(R.string.contact_passenger));
                        btn_3.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getContactWithTenant(orderForListBase);
                            }
                        });
                    }
                    break;
                // Statuses 11 and 13 are disputes in progress: contact the guest or customer
                // service.
                case 11://正在处理
                case 13://正在处理
                    btn_1.setVisibility(View.GONE);
                    btn_2.setVisibility(View.VISIBLE);
                    btn_3.setVisibility(View.VISIBLE);
                    btn_2.setBackgroundResource(R.drawable.shape_4dp_b3_bg0);
                    btn_3.setBackgroundResource(R.drawable.shape_4dp_t4_btn);
                    btn_2.setTextColor(getResources().getColor(R.color.T3));
                    btn_3.setTextColor(getResources().getColor(R.color.T1));
                    btn_2.setText(getText(R.string.contact_passenger));
                    btn_3.setText(getText(R.string.contact_service));
                    vTvStatus.setText(getText(R.string.dispute_processing));
                    vTvStatus.setTextColor(getResources().getColor(R.color.T5));
                    btn_2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getContactWithTenant(orderForListBase);
                        }
                    });
                    btn_3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            contact(orderForListBase);
                        }
                    });
                    break;
                // Statuses 12 and 14 await a review; the merchant can only file a complaint about
                // the guest.
                case 12:
                case 14:
                    btn_3.setVisibility(View.VISIBLE);
                    btn_2.setVisibility(View.GONE);
                    btn_1.setVisibility(View.GONE);
                    btn_3.setBackgroundResource(R.drawable.shape_4dp_b3_bg0);
                    btn_3.setTextColor(getResources().getColor(R.color.T3));
                    btn_3.setText(getText(R.string.complaint_suggestion));
                    vTvStatus.setText(getText(R.string.wait_comment));
                    vTvStatus.setTextColor(getResources().getColor(R.color.T5));
                    btn_3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ReportTenant(orderForListBase);
                        }
                    });
                    break;
                // Status 15, reviewed: delete through the merchant endpoint, complain about the
                // guest, or see the merchant's reviews.
                case 15://已评论
                    btn_1.setVisibility(View.VISIBLE);
                    btn_2.setVisibility(View.VISIBLE);
                    btn_3.setVisibility(View.VISIBLE);
                    btn_1.setBackgroundResource(R.drawable.shape_4dp_b3_bg0);
                    btn_2.setBackgroundResource(R.drawable.shape_4dp_b3_bg0);
                    btn_3.setBackgroundResource(R.drawable.shape_4dp_t4_btn);
                    btn_1.setTextColor(getResources().getColor(R.color.T3));
                    btn_2.setTextColor(getResources().getColor(R.color.T3));
                    btn_3.setTextColor(getResources().getColor(R.color.T1));
                    btn_1.setText(getText(R.string.delete_order));
                    btn_2.setText(getText(R.string.complaint_suggestion));
                    btn_3.setText(getText(R.string.see_evaluation));
                    vTvStatus.setText(getText(R.string.commented));
                    vTvStatus.setTextColor(getResources().getColor(R.color.T3));
                    btn_1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            MerchantDeleteOrder(orderForListBase);
                        }
                    });
                    btn_2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ReportTenant(orderForListBase);
                        }
                    });
                    btn_3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            CommentByMerchantId(orderForListBase);
                        }
                    });
                    break;
                // Status 16, finished: same three actions as status 15 with the done label.
                case 16://已完成
                    btn_1.setVisibility(View.VISIBLE);
                    btn_2.setVisibility(View.VISIBLE);
                    btn_3.setVisibility(View.VISIBLE);
                    btn_1.setBackgroundResource(R.drawable.shape_4dp_b3_bg0);
                    btn_2.setBackgroundResource(R.drawable.shape_4dp_b3_bg0);
                    btn_3.setBackgroundResource(R.drawable.shape_4dp_t4_btn);
                    btn_1.setTextColor(getResources().getColor(R.color.T3));
                    btn_2.setTextColor(getResources().getColor(R.color.T3));
                    btn_3.setTextColor(getResources().getColor(R.color.T1));
                    btn_1.setText(getText(R.string.delete_order));
                    btn_2.setText(getText(R.string.complaint_suggestion));
                    btn_3.setText(getText(R.string.see_evaluation));
                    vTvStatus.setText(getText(R.string.done));
                    vTvStatus.setTextColor(getResources().getColor(R.color.T3));
                    btn_1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            MerchantDeleteOrder(orderForListBase);
                        }
                    });
                    btn_2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ReportTenant(orderForListBase);
                        }
                    });
                    btn_3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            CommentByMerchantId(orderForListBase);
                        }
                    });
                default:
                    break;
            }
        }
    }

    /**
     * Opens the payment screen with the order id; nothing here waits for its result.
     */
    private void pay(OrderBase orderForListBase) {
        Intent intent = new Intent(OrderDetailActivity.this, CheckAndPayActivity.class);
        intent.putExtra("orderId", orderForListBase.getId());
        startActivity(intent);
    }

    /**
     * Confirm, then cancel through the API. The request uses the id from mOrderDetailBase rather
     * than the parameter. On success the order is set to status 6 locally and the bar redrawn,
     * which leaves only deletion; a failure only closes the progress dialog.
     */
    private void cancelOrder(OrderBase orderForListBase) {
        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setMessage(getText(R.string.comfirm_order_cancel))
                .setPositiveButton(getText(R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mLoadDialogView.ShowLoadDialogView();
                        addCall(ApiClient.getService().cancelOrder(mOrderDetailBase.getOrderBase().getId())).enqueue(new ApiCallback<BaseResponse>() {
                            @Override
                            public void onSuccess(BaseResponse response) {
                                mLoadDialogView.DismissLoadDialogView();
                                // Writes status 6 locally instead of refetching, so initBotton can
                                // show the cancelled layout at once.
                                mOrderDetailBase.getOrderBase().setOrderStatus(6);
                                initBotton(mOrderDetailBase.getOrderBase());
                                // Sets the static Refresh flag of MyOrderListFragemt, leaving that
                                // list to pick up the change.
                                MyOrderListFragemt.Refresh = true;
                            }

                            @Override
                            public void onFailure(Response<BaseResponse> call, Throwable throwable) {
                                mLoadDialogView.DismissLoadDialogView();
                            }
                        });
                    }
                })
                .setNegativeButton(getText(R.string.cancel), null)
                .create();
        alertDialog.show();
        // Both dialog buttons are recolored to T1 after the dialog is shown.
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.T1));
        alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.T1));
    }

    /**
     * Confirm, then delete through the guest endpoint. On success the list's Refresh flag is set
     * and this screen closes; a failure leaves the screen open with the progress dialog dismissed.
     */
    public void deleteOrder() {
        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setMessage(getText(R.string.confirm_delete))
                .setPositiveButton(getText(R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mLoadDialogView.ShowLoadDialogView();
                        addCall(ApiClient.getService().deleteOrder(mOrderDetailBase.getOrderBase().getId())).enqueue(new ApiCallback<BaseResponse>() {
                            @Override
                            public void onSuccess(BaseResponse response) {
                                mLoadDialogView.DismissLoadDialogView();
                                MyOrderListFragemt.Refresh = true;
                                // Closing here is needed because the deleted order has nothing
                                // left to show.
                                finish();
                            }

                            @Override
                            public void onFailure(Response<BaseResponse> call, Throwable throwable) {
                                mLoadDialogView.DismissLoadDialogView();
                            }
                        });
                    }
                })
                .setNegativeButton(getText(R.string.cancel), null)
                .create();
        alertDialog.show();
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.T1));
        alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.T1));
    }

    /**
     * Two steps: fetch the refund quote, then show it in a confirmation dialog, and only on OK
     * submit the refund. A successful request sets status 7 locally and redraws the bar.
     */
    public void refundOrder(OrderBase orderForListBase) {
        addCall(ApiClient.getService().getRefundInfo(orderForListBase.getId())).enqueue(new ApiCallback<BaseResponse<fundInfoBase>>() {
            @Override
            public void onSuccess(BaseResponse<fundInfoBase> response) {
                mLoadDialogView.DismissLoadDialogView();
                String s = getString(R.string.comfirm_request_refund);
                String refundMessage;
                // Chooses between the full-refund message and a message formatted with the quoted
                // refund amount, by comparing the refund amount with the actually paid price.
                if (response.getResult().getRefundAmount() == response.getResult().getActuallyPaidPrice()) {
                    refundMessage = getString(R.string.refunded_fee);
                } else {
                    refundMessage = String.format(getString(R.string.refunded_txt), response.getResult().getRefundAmount() + "");
                }
                AlertDialog alertDialog = new AlertDialog.Builder(OrderDetailActivity.this)
                        .setMessage(refundMessage)
                        .setPositiveButton(getText(R.string.ok), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                mLoadDialogView.ShowLoadDialogView();
                                // Uses the passed order's id, which is the id of the order on this
                                // screen.
                                addCall(ApiClient.getService().refundOrder(orderForListBase.getId())).enqueue(new ApiCallback<BaseResponse>() {
                                    @Override
                                    public void onSuccess(BaseResponse response) {
                                        mLoadDialogView.DismissLoadDialogView();
                                        // Status 7 selects the delete and complaint layout in
                                        // initBotton on both sides.
                                        mOrderDetailBase.getOrderBase().setOrderStatus(7);//申请退款
                                        initBotton(mOrderDetailBase.getOrderBase());
                                        MyOrderListFragemt.Refresh = true;
                                    }

                                    @Override
                                    public void onFailure(Response<BaseResponse> call, Throwable throwable) {
                                        mLoadDialogView.DismissLoadDialogView();
                                    }
                                });
                            }
                        })
                        .setNegativeButton(getText(R.string.cancel), null)
                        .create();
                alertDialog.show();
                alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.T1));
                alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.T1));
            }

            @Override
            public void onFailure(Response<BaseResponse<fundInfoBase>> call, Throwable throwable) {
                mLoadDialogView.DismissLoadDialogView();
            }
        });
    }

    /**
     * Named like the activity it opens; sends the order id under "orderId".
     */
    public void CheckInCertificateActivity(OrderBase orderForListBase) {
        Intent intent = new Intent(OrderDetailActivity.this, CheckInCertificateActivity.class);
        intent.putExtra("orderId", orderForListBase.getId());
        startActivity(intent);
    }

    /**
     * Opens the review screen with the order id, the merchant object from the detail and the order
     * description.
     */
    public void CheckInEvaluation(OrderBase orderForListBase) {
        Intent intent = new Intent(OrderDetailActivity.this, CheckInEvaluationActivity.class);
        intent.putExtra("orderId", orderForListBase.getId());
        intent.putExtra("MerchantBase", mOrderDetailBase.getMerchant());
        intent.putExtra("orderDescription", orderForListBase.getOrderDescription());
        startActivity(intent);
    }

    /**
     * Complaint about the merchant: type 1 with the merchant id; the passed order is not read.
     */
    public void Report(OrderBase orderForListBase) {
        Intent intent = new Intent(OrderDetailActivity.this, ReportActivity.class);
        intent.putExtra("Type", 1);
        intent.putExtra("MerchantID", mOrderDetailBase.getMerchant().getId());
        startActivity(intent);
    }

    /**
     * Complaint about the guest: type 3 with the merchant id and the guest's user id taken from
     * the order.
     */
    public void ReportTenant(OrderBase orderForListBase) {
        Intent intent = new Intent(OrderDetailActivity.this, ReportActivity.class);
        intent.putExtra("Type", 3);
        intent.putExtra("MerchantID", mOrderDetailBase.getMerchant().getId());
        intent.putExtra("user_id", orderForListBase.getUserId());
        startActivity(intent);
    }

    /**
     * Confirm, then reject through the merchant endpoint. A response with code 0 copies the new
     * pay and order statuses into the passed order and redraws; any other code shows the server
     * message in a toast.
     */
    private void rejectOrder(OrderBase orderForListBase) {
        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setMessage(R.string.order_txt5)
                .setPositiveButton(getText(R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mLoadDialogView.ShowLoadDialogView();
                        addCall(ApiClient.getService().rejectMerchantOrder(orderForListBase.getId())).enqueue(new ApiCallback<BaseResponse<OrderForListBase>>() {
                            @Override
                            public void onSuccess(BaseResponse<OrderForListBase> response) {
                                mLoadDialogView.DismissLoadDialogView();
                                if (response.getCode() == 0) {
                                    // The setters change the object the listener was built with,
                                    // and initBotton then reads mOrderDetailBase.getOrderBase();
                                    // the redraw shows the new state as long as both refer to the
                                    // same order object.
                                    orderForListBase.setPayStatus(response.getResult().getPayStatus());
                                    orderForListBase.setOrderStatus(response.getResult().getOrderStatus());
                                    // Both list fragments' Refresh flags are set because a
                                    // rejection concerns both the merchant list and the guest
                                    // list.
                                    initBotton(mOrderDetailBase.getOrderBase());
                                    BusinessOrderListFragemt.Refresh = true;
                                    MyOrderListFragemt.Refresh = true;//通知首页刷新。
                                } else {
                                    Toast.makeText(OrderDetailActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onFailure(Response<BaseResponse<OrderForListBase>> call, Throwable throwable) {
                                mLoadDialogView.DismissLoadDialogView();
                            }
                        });
                    }
                })
                .setNegativeButton(getText(R.string.cancel), null)
                .create();
        alertDialog.show();
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.T1));
        alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.T1));
    }

    /**
     * Confirm, then delete through the merchant endpoint; its response code decides between the
     * toast and closing.
     */
    public void MerchantDeleteOrder(OrderBase orderForListBase) {
        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setMessage(getText(R.string.confirm_delete))
                .setPositiveButton(getText(R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mLoadDialogView.ShowLoadDialogView();
                        addCall(ApiClient.getService().deleteMerchantOrder(orderForListBase.getId())).enqueue(new ApiCallback<BaseResponse>() {
                            @Override
                            public void onSuccess(BaseResponse response) {
                                mLoadDialogView.DismissLoadDialogView();
                                // A successful merchant delete flags the order lists to reload and
                                // closes the screen. A non-zero code shows the server
                                // message.
                                if (response.getCode() != 0) {
                                    Toast.makeText(OrderDetailActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                                } else {
                                    BusinessOrderListFragemt.Refresh = true;
                                    MyOrderListFragemt.Refresh = true;
                                    finish();
                                }
                            }

                            @Override
                            public void onFailure(Response<BaseResponse> call, Throwable throwable) {
                                mLoadDialogView.DismissLoadDialogView();
                            }
                        });
                    }
                })
                .setNegativeButton(getText(R.string.cancel), null)
                .create();
        alertDialog.show();
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.T1));
        alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.T1));
    }

    /**
     * Hotel accept dialog with a text field whose content goes along with the acceptance. The
     * positive button's View listener is replaced after show, so the builder's DialogInterface
     * listener does not run on tap and the dialog no longer closes by itself. It stays open until
     * a response with code 0 dismisses it, and a non-zero code leaves the typed text in place.
     */
    public void AcceptOrderHotel(OrderBase orderForListBase) {
        // The layout must contain an EditText with id et; the local view shadows the unused field
        // of the same name.
        View view = View.inflate(this, R.layout.view_order_editview_ly, null);
        final EditText et = (EditText) view.findViewById(R.id.et);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final AlertDialog dialog = builder.setView(view).setMessage(getText(R.string.comfirm_order_accept))
                .setPositiveButton(getText(R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface alertDialog, int which) {
                        mLoadDialogView.ShowLoadDialogView();
                        String text = et.getText().toString();
                        addCall(ApiClient.getService().acceptOrder(orderForListBase.getId(), text)).enqueue(new ApiCallback<BaseResponse<OrderForListBase>>() {
                            @Override
                            public void onSuccess(BaseResponse<OrderForListBase> response) {
                                mLoadDialogView.DismissLoadDialogView();
                                if (response.getCode() == 0) {
                                    orderForListBase.setPayStatus(response.getResult().getPayStatus());
                                    orderForListBase.setOrderStatus(response.getResult().getOrderStatus());
                                    initBotton(mOrderDetailBase.getOrderBase());
                                    // The Refresh flag to set is chosen from the current user's
                                    // stored "ismerchant" preference, defaulting to the guest
                                    // list.
                                    if (getSharedPreferences("sp_name" + UserSession.getCurrentUser().getId(), Context.MODE_PRIVATE).getBoolean("ismerchant", false)) {
                                        BusinessOrderListFragemt.Refresh = true;//通知首页刷新。
                                    } else {
                                        MyOrderListFragemt.Refresh = true;//通知首页刷新。
                                    }
                                } else {
                                    Toast.makeText(OrderDetailActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onFailure(Response<BaseResponse<OrderForListBase>> call, Throwable throwable) {
                                mLoadDialogView.DismissLoadDialogView();
                            }
                        });

                    }
                }).setNegativeButton(getText(R.string.cancel), null).create();
        // The dialog buttons exist only after show()
        dialog.show();
        // This listener is the one that runs on OK: it sends the field's text with the order id
        // and handles the result.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is read at tap time, so it holds whatever was typed last, possibly
                // empty.
                String text = et.getText().toString();
                addCall(ApiClient.getService().acceptOrder(orderForListBase.getId(), text)).enqueue(new ApiCallback<BaseResponse<OrderForListBase>>() {
                    @Override
                    public void onSuccess(BaseResponse<OrderForListBase> response) {
                        mLoadDialogView.DismissLoadDialogView();
                        if (response.getCode() == 0) {
                            orderForListBase.setPayStatus(response.getResult().getPayStatus());
                            orderForListBase.setOrderStatus(response.getResult().getOrderStatus());
                            initBotton(mOrderDetailBase.getOrderBase());
                            if (getSharedPreferences("sp_name" + UserSession.getCurrentUser().getId(), Context.MODE_PRIVATE).getBoolean("ismerchant", false)) {
                                BusinessOrderListFragemt.Refresh = true;//通知首页刷新。
                            } else {
                                MyOrderListFragemt.Refresh = true;//通知首页刷新。
                            }
                            // Hides the soft keyboard using the button's window token before
                            // dismissing, so the keyboard opened for the note field does not stay
                            // on screen.
                            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.showSoftInput(dialog.getButton(DialogInterface.BUTTON_POSITIVE), InputMethodManager.SHOW_FORCED);
                            imm.hideSoftInputFromWindow(dialog.getButton(DialogInterface.BUTTON_POSITIVE).getWindowToken(), 0);
                            dialog.dismiss();
                        } else {
                            Toast.makeText(OrderDetailActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Response<BaseResponse<OrderForListBase>> call, Throwable throwable) {
                        mLoadDialogView.DismissLoadDialogView();
                    }
                });
            }
        });
        // Cancel also gets a View listener so the keyboard is hidden before the dialog is
        // dismissed.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(dialog.getButton(DialogInterface.BUTTON_NEGATIVE), InputMethodManager.SHOW_FORCED);
                imm.hideSoftInputFromWindow(dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getWindowToken(), 0);
                dialog.dismiss();
            }
        });
        // Recolored last, after both listeners are in place; getButton is valid because the dialog
        // is already shown.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.T1));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.T1));
    }

    /**
     * Homestay acceptance takes no note, so an empty string is sent as the note; the response is
     * handled as in the hotel dialog.
     */
    public void AcceptOrderHomestay(OrderBase orderForListBase) {
        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setMessage(getText(R.string.comfirm_order_accept))
                .setPositiveButton(getText(R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mLoadDialogView.ShowLoadDialogView();
                        // The order id comes from the parameter, which initBotton passes as the
                        // detail's order base.
                        addCall(ApiClient.getService().acceptOrder(orderForListBase.getId(), "")).enqueue(new ApiCallback<BaseResponse<OrderForListBase>>() {
                            @Override
                            public void onSuccess(BaseResponse<OrderForListBase> response) {
                                mLoadDialogView.DismissLoadDialogView();
                                if (response.getCode() == 0) {
                                    orderForListBase.setPayStatus(response.getResult().getPayStatus());
                                    orderForListBase.setOrderStatus(response.getResult().getOrderStatus());
                                    initBotton(mOrderDetailBase.getOrderBase());
                                    if (getSharedPreferences("sp_name" + UserSession.getCurrentUser().getId(), Context.MODE_PRIVATE).getBoolean("ismerchant", false)) {
                                        BusinessOrderListFragemt.Refresh = true;//通知首页刷新。
                                    } else {
                                        MyOrderListFragemt.Refresh = true;//通知首页刷新。
                                    }
                                } else {
                                    Toast.makeText(OrderDetailActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onFailure(Response<BaseResponse<OrderForListBase>> call, Throwable throwable) {
                                mLoadDialogView.DismissLoadDialogView();
                            }
                        });
                    }
                })
                .setNegativeButton(getText(R.string.cancel), null)
                .create();
        alertDialog.show();
        alertDialog.show();
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.T1));
        alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.T1));
    }

    /**
     * For a checked-in order past its departure time: confirm, then request check-out arbitration.
     * A response with code 0 updates both statuses, redraws and sets both list fragments' Refresh
     * flags; any other code shows the server message in a toast.
     */
    public void checkoutNeedArbitration(OrderBase orderForListBase) {
        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setMessage(getText(R.string.comfirm_order_check_out_dispute))
                .setPositiveButton(getText(R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mLoadDialogView.ShowLoadDialogView();
                        addCall(ApiClient.getService().requestCheckoutArbitration(orderForListBase.getId())).enqueue(new ApiCallback<BaseResponse<OrderForListBase>>() {
                            @Override
                            public void onSuccess(BaseResponse<OrderForListBase> response) {
                                mLoadDialogView.DismissLoadDialogView();
                                if (response.getCode() == 0) {
                                    orderForListBase.setPayStatus(response.getResult().getPayStatus());
                                    orderForListBase.setOrderStatus(response.getResult().getOrderStatus());
                                    initBotton(mOrderDetailBase.getOrderBase());
                                    BusinessOrderListFragemt.Refresh = true;
                                    MyOrderListFragemt.Refresh = true;//通知首页刷新。
                                } else {
                                    Toast.makeText(OrderDetailActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onFailure(Response<BaseResponse<OrderForListBase>> call, Throwable throwable) {
                                mLoadDialogView.DismissLoadDialogView();
                            }
                        });
                    }
                })
                .setNegativeButton(getText(R.string.cancel), null)
                .create();
        alertDialog.show();
        alertDialog.show();
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.T1));
        alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.T1));
    }

    /**
     * Confirm, then ask the server for a number for the order's landlord and open the dialer with
     * it.
     */
    public void contactOwner(OrderBase orderForListBase) {
        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setMessage(getText(R.string.contact_landlord))
                .setPositiveButton(getText(R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mLoadDialogView.ShowLoadDialogView();
                        addCall(ApiClient.getService().contactOwner(orderForListBase.getId())).enqueue(new ApiCallback<BaseResponse<VirtualMobileBase>>() {
                            @Override
                            public void onSuccess(BaseResponse<VirtualMobileBase> response) {
                                mLoadDialogView.DismissLoadDialogView();
                                // ACTION_DIAL only fills the number into the dialer; the user
                                // still places the call.
                                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + response.getResult().getVirtualMobile()));
                                startActivity(intent);
                            }

                            @Override
                            public void onFailure(Response<BaseResponse<VirtualMobileBase>> call, Throwable throwable) {
                                mLoadDialogView.DismissLoadDialogView();
                            }
                        });
                    }
                })
                .setNegativeButton(getText(R.string.cancel), null)
                .create();
        alertDialog.show();
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.T1));
        alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.T1));
    }

    /**
     * Confirm, then fetch the guest's number for this order, which arrives as a plain string, and
     * open the dialer with it.
     */
    public void getContactWithTenant(OrderBase orderForListBase) {
        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setMessage(getText(R.string.contact_tenant))
                .setPositiveButton(getText(R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mLoadDialogView.ShowLoadDialogView();
                        addCall(ApiClient.getService().contactUser(orderForListBase.getId())).enqueue(new ApiCallback<BaseResponse<String>>() {
                            @Override
                            public void onSuccess(BaseResponse<String> response) {
                                mLoadDialogView.DismissLoadDialogView();
                                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + response.getResult()));
                                startActivity(intent);
                            }

                            @Override
                            public void onFailure(Response<BaseResponse<String>> call, Throwable throwable) {
                                mLoadDialogView.DismissLoadDialogView();
                            }
                        });
                    }
                })
                .setNegativeButton(getText(R.string.cancel), null)
                .create();
        alertDialog.show();
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.T1));
        alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.T1));
    }

    /**
     * Confirm, then fetch the customer service number and open the dialer; the request does not
     * depend on the order.
     */
    public void contact(OrderBase orderForListBase) {
        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setMessage(getText(R.string.contact_service))
                .setPositiveButton(getText(R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mLoadDialogView.ShowLoadDialogView();
                        addCall(ApiClient.getService().getCustomerServiceTelephone()).enqueue(new ApiCallback<BaseResponse<String>>() {
                            @Override
                            public void onSuccess(BaseResponse<String> response) {
                                mLoadDialogView.DismissLoadDialogView();
                                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + response.getResult()));
                                startActivity(intent);
                            }

                            @Override
                            public void onFailure(Response<BaseResponse<String>> call, Throwable throwable) {
                                mLoadDialogView.DismissLoadDialogView();
                            }
                        });
                    }
                })
                .setNegativeButton(getText(R.string.cancel), null)
                .create();
        alertDialog.show();
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.T1));
        alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.T1));
    }

    /**
     * Opens the merchant's review list with the merchant id from the order, this screen's orderId
     * under "ORDERID", the merchant object and the order description.
     */
    public void CommentByMerchantId(OrderBase orderForListBase) {
        Intent intent = new Intent(OrderDetailActivity.this, CommentByMerchantIdActivity.class);
        intent.putExtra("merchant_id", orderForListBase.getMerchantId());
        intent.putExtra("ORDERID", orderId);
        intent.putExtra("MerchantBase", mOrderDetailBase.getMerchant());
        intent.putExtra("Description", orderForListBase.getOrderDescription());
        startActivity(intent);
    }
}
