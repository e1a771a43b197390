/*
 * Builds the homestay booking screen, where the user checks dates, guests, occupants, insurance,
 * extra services, coupon and deposit before placing an order. The listing arrives as a serialized
 * HomestayDetailBase extra and is held in one mutable object that every handler edits in place.
 * Every change of dates, guests, insurance, services or coupon sends the same getHomestayPrice
 * request, and its shared callback replaces mHomestayPriceBase and redraws the price area. Child
 * screens report back through onActivityResult or EventBus events. Placing the order needs a
 * price, complete info, a non-empty occupant string and a read agreement, checked in that order in
 * onClick.
 */
package cn.lorvedex.ui.activity.homestay;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lorvedex.R;
import cn.lorvedex.bean.BaseResponse;
import cn.lorvedex.bean.book.CheckinUserBase;
import cn.lorvedex.bean.coupon.CouponBase;
import cn.lorvedex.bean.homestay.HomestayDetailBase;
import cn.lorvedex.bean.homestay.HomestayPriceBase;
import cn.lorvedex.bean.hotel.MerchantService;
import cn.lorvedex.bean.order.OrderBase;
import cn.lorvedex.event.CalendarEvent;
import cn.lorvedex.event.ChargeableServicesEvent;
import cn.lorvedex.net2.ApiCallback;
import cn.lorvedex.net2.ApiClient;
import cn.lorvedex.db.User;
import cn.lorvedex.util.ActivityStack;
import cn.lorvedex.util.DateFormatUtils;
import cn.lorvedex.util.UserSession;
import cn.lorvedex.ui.BaseActivity;
import cn.lorvedex.ui.activity.ExtraServicesAndCostsActivity;
import cn.lorvedex.ui.activity.IndexActivity;
import cn.lorvedex.ui.activity.book.BookCheckInAgreementActivity;
import cn.lorvedex.ui.activity.book.BookInvoiceInfoActivity;
import cn.lorvedex.ui.activity.book.BookNumActivity;
import cn.lorvedex.ui.activity.book.BookPeopleInfoActivity;
import cn.lorvedex.ui.activity.book.OccupancyListActivity;
import cn.lorvedex.ui.activity.common.CouponCanListActivity;
import cn.lorvedex.ui.activity.me.MyLandlordInfoActivity;
import cn.lorvedex.ui.activity.me.OtherLandlordActivity;
import cn.lorvedex.ui.activity.me.ZMXYActivity;
import cn.lorvedex.ui.activity.order.CheckAndPayActivity;
import cn.lorvedex.ui.activity.order.OrderDetailActivity;
import cn.lorvedex.ui.activity.order.PayDetailActivity;
import cn.lorvedex.ui.adapter.ExtraServicesAndCostsAdapter;
import cn.lorvedex.ui.fragment.MyOrderListFragemt;
import cn.lorvedex.ui.widget.GlideRoundTransform;
import cn.lorvedex.ui.widget.LoadDialogView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.kennyc.view.MultiStateView;

import retrofit2.Response;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Implements View.OnClickListener so one switch on the view id routes every tap to a child screen
 * or to the order request. Request codes sent from here are matched by the result pairs checked in
 * onActivityResult: 1/2, 3/4, 5/6, 7/7 and 81/81.
 */
public class BookHomestayDetailActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.ImgLandlordIcon)
    ImageView IvLandlordIcon;

    @BindView(R.id.tv_totle)
    TextView vTvTotle;
    @BindView(R.id.tv_time)
    TextView vTvTime;
    @BindView(R.id.tv_stay_num)
    TextView vTvStaynNum;
    @BindView(R.id.tv_occupant)
    TextView vTvOccupant;
    @BindView(R.id.tv_occupant_code)
    TextView vTvOccupantCode;
    @BindView(R.id.tv_invoice_info)
    TextView vTvInvoiceInfo;
    @BindView(R.id.switch_img)
    Switch vSwitchInvoice;
    @BindView(R.id.tv_invoice_modify)
    TextView vTvInvoiceModify;
    @BindView(R.id.tv_reservations_info_txt)
    TextView vTvReservationsInfo;
    @BindView(R.id.tv_total_price_txt)
    TextView vTvTotalPrice;
    @BindView(R.id.tv_pledge_deposit)
    TextView vTvPledgePrice;
    @BindView(R.id.tv_name)
    TextView vTvName;
    @BindView(R.id.tv_title)
    TextView vTvTitle;
    @BindView(R.id.tv_merchant_type)
    TextView vTvMerchantType;
    @BindView(R.id.tv_landlord_name)
    TextView vTvLandlord;
    @BindView(R.id.tv_insurance_price)
    TextView vTvInsurancePrice;
    @BindView(R.id.iv_img)
    ImageView vIvImg;
    @BindView(R.id.ihtv_adresss)
    TextView vTvAddresss;

    @BindView(R.id.rela_merchant)
    RelativeLayout vRelaMerchant;

    @BindView(R.id.tv_reservations_add)
    TextView vTvReservationsAdd;

    @BindView(R.id.tv_authorized_now)
    TextView vTvAuthorizedNow;

    @BindView(R.id.tv_pledge_not_txt)
    TextView vTvPledgeTxt;

    @BindView(R.id.btn_apply_for_reservations)
    TextView btn_apply_for_reservations;

    @BindView(R.id.linear_servcie)
    LinearLayout linear_servcie;

    @BindView(R.id.tv_rea_read_txt)
    TextView vTvRead;
    @BindView(R.id.cb_insurance_img)
    CheckBox vCbInsurance;
    @BindView(R.id.linear_occupant_code)
    LinearLayout vLinearOccupantCode;
    @BindView(R.id.multiStateView)
    MultiStateView vMsView;
    @BindView(R.id.rela_service)
    RelativeLayout vRelaService;
    @BindView(R.id.tv_service)
    TextView vTvService;
    @BindView(R.id.tv_service_fee)
    TextView vTvServiceFee;
    @BindView(R.id.rela_coupon)
    RelativeLayout vRelaCoupon;
    @BindView(R.id.tv_coupon)
    TextView vTvCoupon;

    /**
     * Reloaded from UserSession in onResume, so a credit point changed on another screen is seen
     * when this screen returns to the front.
     */
    User mUser;

    /**
     * Stored from each ChargeableServicesEvent; nothing else in this class reads it.
     */
    String mServiceString = "";

    /**
     * The single booking state for this screen; dates, guest counts, insurance count, services and
     * occupants are all written back into it before each price or order request reads them.
     */
    public HomestayDetailBase mHomestayDetailBase;
    /**
     * Null until the first price response succeeds; while null, the occupant, coupon, price-detail
     * and reservation taps do nothing or show a toast.
     */
    public HomestayPriceBase mHomestayPriceBase;

    /**
     * Set only when the agreement screen returns result 81; until then a reservation tap opens the
     * agreement instead of creating the order.
     */
    boolean isReadAgreement = false;

    /**
     * Both flags are set together before the order request and cleared in either callback, so a
     * second tap while a request is in flight sends nothing.
     */
    boolean isCreatingOrder = false;
    boolean isOrder = false;

    /**
     * Coupon last chosen on the coupon screen; null means none, and it is passed back to that
     * screen so the current choice can be shown.
     */
    CouponBase mCouponBase;
    /**
     * Coupon id sent with every price and order request; 0 stands for no coupon and is restored
     * when the coupon screen returns no coupon.
     */
    int userCouponId = 0;

    /**
     * Loading dialog shown before each network request and dismissed in the success and failure
     * paths of both callbacks.
     */
    LoadDialogView mLoadDialogView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_homestay_detail);
        // The list check keeps the activity from being added twice; ActivityStack.finishAll after
        // a successful order closes this screen together with the rest of the stack.
        if (!ActivityStack.activityList.contains(this)) {
            ActivityStack.addActivity(this);
        }
        init();
        // Registered after init so that event handlers only run once the views are bound and
        // mHomestayDetailBase is loaded; unregistered in onDestroy.
        EventBus.getDefault().register(this);
    }

    private void init() {
        ButterKnife.bind(this);
        // Read here so the price callback, which writes mUser's telephone, has a user object by
        // the time the first price response arrives.
        mUser = UserSession.getCurrentUser();
        mLoadDialogView = new LoadDialogView(this);
        // The extra is required: every following line dereferences it, so starting this screen
        // without a "HomestayDetailBase" extra fails at once.
        mHomestayDetailBase = (HomestayDetailBase) getIntent().getSerializableExtra("HomestayDetailBase");

        vTvName.setText(mHomestayDetailBase.getName());
        // Joins the room counts with their string resources; a toilet count of -1 is shown as the
        // public-toilet string instead of a number, and " · " separates the bed count.
        String title = mHomestayDetailBase.getLivingRoomNum() + "" +
                getResources().getText(R.string.room) + "" +
                mHomestayDetailBase.getDrawingRoomNum() + getResources().getText(R.string.drawingroom)+
                (mHomestayDetailBase.getToiletNum() == -1 ?getString(R.string.public_toilet): mHomestayDetailBase.getToiletNum() + "" + getResources().getText(R.string.toilet)) + " · " +
                mHomestayDetailBase.getTotalBedNum() + getResources().getText(R.string.bed);
        vTvTitle.setText(title);

        // Stays empty, and the address view keeps its layout text, when the listing has no
        // location.
        String address = "";
        if (mHomestayDetailBase.getLocation() != null) {
            address = getString(R.string.address_txt2);
            String str = "";
            // Each non-empty part is followed by "·" and empty parts are skipped, so for an empty
            // country, province "A", city "B", empty area and empty street the result is "A·B·"
            // before trimming.
            str = (TextUtils.isEmpty(mHomestayDetailBase.getLocation().getCountry()) ? "" : mHomestayDetailBase.getLocation().getCountry() + "·") +
                    (TextUtils.isEmpty(mHomestayDetailBase.getLocation().getProvince()) ? "" : mHomestayDetailBase.getLocation().getProvince() + "·") +
                    (TextUtils.isEmpty(mHomestayDetailBase.getLocation().getCity()) ? "" : mHomestayDetailBase.getLocation().getCity() + "·") +
                    (TextUtils.isEmpty(mHomestayDetailBase.getLocation().getArea()) ? "" : mHomestayDetailBase.getLocation().getArea() + "·") +
                    (TextUtils.isEmpty(mHomestayDetailBase.getLocation().getStreet()) ? "" : mHomestayDetailBase.getLocation().getStreet());

            // Takes the last character only when str is non-empty, so substring cannot run on an
            // empty string; a trailing separator is then dropped, turning "A·B·" into "A·B".
            String zifu = str.isEmpty() ? "" : str.substring(str.length() - 1, str.length());
            if ("·".equals(zifu)) {
                str = str.substring(0, str.length() - 1);
            }
            // The address_txt2 suffix is appended after the place text, and only that suffix is
            // made bold.
            SpannableString spannableString = new SpannableString(str + address);
            // The span starts at total length minus suffix length, so it covers exactly the
            // appended suffix; with "A·B" and a 4-character suffix it spans positions 3 to 7.
            spannableString.setSpan(new StyleSpan(Typeface.BOLD),
                    spannableString.length() - address.length(),
                    spannableString.length(),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            vTvAddresss.setText(spannableString);
        }

        // Assumes the banner list has at least one entry; the query string asks the image server
        // for a copy resized to fit 800 by 800, center-cropped and rounded with radius 4.
        Glide.with(this)
                .load(mHomestayDetailBase.getBanners().get(0) + "?x-oss-process=image/resize,m_lfit,h_800,w_800")
                .placeholder(R.mipmap.global_img_picture_load)
                .transform(new BitmapTransformation[]{new com.bumptech.glide.load.resource.bitmap.CenterCrop(this), new GlideRoundTransform(this, 4)})
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.mipmap.global_img_picture_load)
                .crossFade()
                .into(vIvImg);
        vTvMerchantType.setText(mHomestayDetailBase.getMerchantSubTypeName());
        vTvLandlord.setText(mHomestayDetailBase.getOwner().getUserName());
        // Same loading path for the landlord avatar at 400 by 400, but with a rounding radius of
        // 90 and no placeholder or error image.
        Glide.with(this).load(mHomestayDetailBase.getOwner().getFaceUrl() + "?x-oss-process=image/resize,m_lfit,h_400,w_400").transform(new BitmapTransformation[]{new com.bumptech.glide.load.resource.bitmap.CenterCrop(this), new GlideRoundTransform(this, 90)}).crossFade().into(IvLandlordIcon);


        String startTime, endTime;

        // Calendar.MONTH is zero-based, hence the +1 before formatting; the same formatting is
        // repeated in serDateEvent when new dates arrive.
        startTime = DateFormatUtils.formatMonthDay(mHomestayDetailBase.getStartCalendar().get(Calendar.MONTH) + 1, mHomestayDetailBase.getStartCalendar().get(Calendar.DAY_OF_MONTH), this);
        endTime = DateFormatUtils.formatMonthDay(mHomestayDetailBase.getEndCalendar().get(Calendar.MONTH) + 1, mHomestayDetailBase.getEndCalendar().get(Calendar.DAY_OF_MONTH), this);

        vTvTime.setText(startTime + "-" + endTime);
        // The night count comes from getTimeDistance, which never returns less than 1 for dates on
        // the same day.
        vTvTotle.setText(getTimeDistance(mHomestayDetailBase.getStartCalendar(), mHomestayDetailBase.getEndCalendar()) + "" + getResources().getText(R.string.night1));

        // Forces the adult count to one on entry, whatever the incoming object carried; the guest
        // screen can change it later through request code 3.
        mHomestayDetailBase.setAdultsNum(1);
        vTvStaynNum.setText("" + (mHomestayDetailBase.getAdultsNum() + mHomestayDetailBase.getChildrenNum()) + getResources().getText(R.string.people_1));

        // The invoice details and modify link are only visible while the switch is on, and turning
        // it on clears any earlier invoice text.
        vSwitchInvoice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    vTvInvoiceInfo.setText("");
                    vTvInvoiceInfo.setVisibility(View.VISIBLE);
                    vTvInvoiceModify.setVisibility(View.VISIBLE);
                } else {
                    vTvInvoiceInfo.setVisibility(View.GONE);
                    vTvInvoiceModify.setVisibility(View.GONE);
                }
            }
        });

        // The checkbox is set before its listener is attached, so this initial state does not
        // trigger an extra price request.
        if (mHomestayDetailBase.getAccidentInsuranceCount() > 0) {
            vCbInsurance.setChecked(true);
        } else {
            vCbInsurance.setChecked(false);
        }
        // Every toggle recomputes the insured count and fetches a new price, because the insurance
        // fee is part of the server-side total.
        vCbInsurance.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // One policy per adult and child; babies are not counted, so 2 adults and 1
                    // child give an insured count of 3.
                    mHomestayDetailBase.setAccidentInsuranceCount(mHomestayDetailBase.getAdultsNum() + mHomestayDetailBase.getChildrenNum());
                } else {
                    mHomestayDetailBase.setAccidentInsuranceCount(0);
                }
                // Same price request as the other triggers, reading the current dates, services,
                // coupon id, insurance count and pet flag from the shared state.
                mLoadDialogView.ShowLoadDialogView();
                addCall(ApiClient.getService().getHomestayPrice(
                        mHomestayDetailBase.getId() + "",
                        DateFormatUtils.formatDate(mHomestayDetailBase.getStartCalendar()),
                        DateFormatUtils.formatDate(mHomestayDetailBase.getEndCalendar()),
                        ExtraServicesAndCostsAdapter.getChargeableServices(mHomestayDetailBase.getChargeableServices()),
                        userCouponId,
                        mHomestayDetailBase.getAccidentInsuranceCount(),
                        mHomestayDetailBase.isNeedTakePet()))
                        .enqueue(mHomestayPriceBaseCallback);
            }
        });

        // Builds a two-column summary of purchased services; services with a purchasing quantity
        // of 0 are left out.
        if(mHomestayDetailBase.getChargeableServices() != null && mHomestayDetailBase.getChargeableServices().size() != 0){
            vRelaService.setVisibility(View.VISIBLE);
            StringBuffer stringBufferFee = new StringBuffer();
            StringBuffer stringBufferName = new StringBuffer();
            for(int i = 0 ; i < mHomestayDetailBase.getChargeableServices().size() ;i++){
                MerchantService merchantService = mHomestayDetailBase.getChargeableServices().get(i);
                if(merchantService.getPurchasingQuantity() != 0) {
                    stringBufferName.append(merchantService.getServiceName() + "(" + merchantService.getUnitPrice() + "/" + merchantService.getUnitName() + " x " + merchantService.getPurchasingQuantity() + ")\n");
                    // The fee column multiplies the integer part of the unit price by the
                    // quantity, so a unit price of 25.5 with quantity 2 shows 50, and each line
                    // ends with a newline to align with the name column.
                    stringBufferFee.append(merchantService.getUnitPrice().intValue() * merchantService.getPurchasingQuantity() + "\n");
                }
            }
            vTvService.setText(stringBufferName.toString());
            vTvServiceFee.setText(stringBufferFee.toString());
            // If every service had quantity 0 the row is hidden again, even though the list itself
            // was non-empty.
            if(stringBufferName.toString().equals("")){
                vRelaService.setVisibility(View.GONE);
            }
        }

        //获取可定价格
        mLoadDialogView.ShowLoadDialogView();
        // First price request; until it succeeds mHomestayPriceBase stays null and the reservation
        // button only shows a toast.
        addCall(ApiClient.getService().getHomestayPrice(
                mHomestayDetailBase.getId() + "",
                DateFormatUtils.formatDate(mHomestayDetailBase.getStartCalendar()),
                DateFormatUtils.formatDate(mHomestayDetailBase.getEndCalendar()),
                ExtraServicesAndCostsAdapter.getChargeableServices(mHomestayDetailBase.getChargeableServices()),
                userCouponId,
                mHomestayDetailBase.getAccidentInsuranceCount(),
                mHomestayDetailBase.isNeedTakePet()))
                .enqueue(mHomestayPriceBaseCallback);

        // Only the merchant row is attached to this listener here; onClick also handles other ids
        // that must reach it through other wiring.
        vRelaMerchant.setOnClickListener(this);

        // Hides the service entry point when the listing offers no chargeable services at all.
        if (mHomestayDetailBase.getChargeableServices() == null || mHomestayDetailBase.getChargeableServices().size() == 0) {
            linear_servcie.setVisibility(View.GONE);
        }
    }

    /**
     * Recomputes the deposit every time the screen returns, so a credit authorization finished on
     * ZMXYActivity updates the display without reopening the booking.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Refetched because the credit point may have changed while another activity was in front.
        mUser = UserSession.getCurrentUser();
        if (mHomestayDetailBase.isDepositFree()) {//是否支持芝麻信用免押金
            int point = 0;
            // Maps the listing's free-deposit level 1 to 5 onto a minimum point of 350, 550, 600,
            // 650 or 700; any other level leaves the threshold at 0.
            if (mHomestayDetailBase.getZhimaCreditDepositFree() == 1) {//判定条件，350
                point = 350;
            } else if (mHomestayDetailBase.getZhimaCreditDepositFree() == 2) {//判定条件，550
                point = 550;
            } else if (mHomestayDetailBase.getZhimaCreditDepositFree() == 3) {//判定条件，600
                point = 600;
            } else if (mHomestayDetailBase.getZhimaCreditDepositFree() == 4) {//判定条件，650
                point = 650;
            } else if (mHomestayDetailBase.getZhimaCreditDepositFree() == 5) {//判定条件，700
                point = 700;
            }
            // With no logged-in user none of the deposit views are touched, so they keep their
            // layout or earlier values.
            if (mUser != null) {
                // A point of -1 is checked first, so an unauthorized user sees the authorization
                // prompt with the threshold and the full deposit even when the threshold is 0.
                if (mUser.getZhimaCreditPoint() != null && mUser.getZhimaCreditPoint().intValue() == -1) {
                    //user.zhimaCreditPoint为-1，表示该用户未认证芝麻信用
                    vTvPledgeTxt.setVisibility(View.VISIBLE);
                    vTvPledgeTxt.setText("" + getText(R.string.zmxy) + point + getText(R.string.pay_txt1));
                    vTvPledgePrice.setText(getResources().getString(R.string.price_symbol) + mHomestayDetailBase.getDepositFee());
                    vTvAuthorizedNow.setVisibility(View.VISIBLE);
                } else if (mUser.getZhimaCreditPoint() != null && mUser.getZhimaCreditPoint().intValue() >= point) {
                    // Meeting the threshold waives the deposit; for level 2 and a point of 600,
                    // 600 >= 550, so the deposit shows as 0.
                    vTvPledgePrice.setText(getResources().getString(R.string.price_symbol) + "0");
                    vTvPledgeTxt.setVisibility(View.GONE);
                    vTvAuthorizedNow.setVisibility(View.GONE);
                } else {
                    vTvPledgeTxt.setVisibility(View.GONE);
                    vTvPledgePrice.setText(getResources().getString(R.string.price_symbol) + mHomestayDetailBase.getDepositFee());
                    vTvAuthorizedNow.setVisibility(View.GONE);
                }
            }
        } else {
            // Listings without free-deposit support always show the full deposit and hide both
            // credit views.
            vTvPledgeTxt.setVisibility(View.GONE);
            vTvAuthorizedNow.setVisibility(View.GONE);
            vTvPledgePrice.setText(getResources().getString(R.string.price_symbol) + mHomestayDetailBase.getDepositFee());
        }

    }

    /**
     * Unregistering here pairs with the register call in onCreate so EventBus drops its reference
     * to this activity once it is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Each case either opens a child screen, with a request code when a result is expected, or
     * continues the reservation steps.
     */
    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.ib_break:
                this.onBackPressed();
                break;
            case R.id.rl_merchant:
                // Compares the owner id with the current user's id so the user's own listing opens
                // their own landlord page instead of the public one.
                if (UserSession.getCurrentUser() != null && mHomestayDetailBase.getOwner().getId() == UserSession.getCurrentUser().getId()) {
                    intent = new Intent(this, MyLandlordInfoActivity.class);
                } else {
                    intent = new Intent(this, OtherLandlordActivity.class);
                    intent.putExtra("user_id", mHomestayDetailBase.getOwner().getId());
                }
                startActivity(intent);
                break;
            // The "Homestay" tag sent here is the one serDateEvent checks, so only dates picked
            // for this flow are applied.
            case R.id.rela_date://选择日期
                intent = new Intent(this, HomestayBookTimeActivity.class);
                intent.putExtra("tag", "Homestay");
                intent.putExtra("id", mHomestayDetailBase.getId());
                intent.putExtra("firstday", mHomestayDetailBase.getStartCalendar());
                intent.putExtra("lastday", mHomestayDetailBase.getEndCalendar());
                startActivity(intent);
                break;
            // Passes the current counts and limits so the guest screen starts from them; its
            // result arrives as request 3 with result 4.
            case R.id.rela_stay_num://入住信息
                intent = new Intent(this, BookNumActivity.class);
                intent.putExtra("acceptPet", mHomestayDetailBase.isAcceptPet());
                intent.putExtra("adultsNum", mHomestayDetailBase.getAdultsNum());
                intent.putExtra("childrenNum", mHomestayDetailBase.getChildrenNum());
                intent.putExtra("babiesNum", mHomestayDetailBase.getBabiesNum());
                intent.putExtra("maxCustomers", mHomestayDetailBase.getMaxCustomers());
                intent.putExtra("pet", mHomestayDetailBase.isNeedTakePet());
                // Request code 3 is matched against result code 4 in onActivityResult.
                startActivityForResult(intent, 3);
                break;
            case R.id.rela_occupant:
                // Requires a price response, since it carries the needCompleteInfo flag that
                // decides which screen opens.
                if (mHomestayPriceBase != null) {
                    // When info is incomplete the user is sent to fill it in first (request 1);
                    // otherwise straight to the occupant list (request 5).
                    if (mHomestayPriceBase.isNeedCompleteInfo()) {
                        intent = new Intent(this, BookPeopleInfoActivity.class);
                        startActivityForResult(intent, 1);
                    } else {
                        intent = new Intent(this, OccupancyListActivity.class);
                        // The list is passed as a Serializable extra so the occupant screen starts
                        // with the occupants already chosen.
                        intent.putExtra("checkinUserBaseList", (Serializable) mHomestayDetailBase.getCheckinUserBaseList());
                        startActivityForResult(intent, 5);
                    }
                }
                break;
            // Result code 81 from this screen marks the agreement as read.
            case R.id.rela_occupancy_agreement://入住协议
                intent = new Intent(this, BookCheckInAgreementActivity.class);
                intent.putStringArrayListExtra("protocols", mHomestayDetailBase.getProtocols());
                intent.putExtra("buyNotice", mHomestayDetailBase.getBuyNotice());
                intent.putStringArrayListExtra("defects", mHomestayDetailBase.getDefects());
                startActivityForResult(intent, 81);
                break;
            case R.id.tv_invoice_modify:
                startActivity(new Intent(this, BookInvoiceInfoActivity.class));
                break;
            // Passes the fee parts from the last price response so the coupon screen can judge
            // which coupons apply to this order.
            case R.id.rela_coupon:
                if (mHomestayPriceBase != null) {
                    intent = new Intent(this, CouponCanListActivity.class);
                    // The merchant type id 2 is sent unchanged with every coupon request from this
                    // screen.
                    intent.putExtra("merchantTypeId", 2);
                    intent.putExtra("roomFee", "" + mHomestayPriceBase.getRoomAmount());
                    intent.putExtra("cleanessFee", "" + mHomestayPriceBase.getCleaningFee());
                    intent.putExtra("serviceAmountFee", "" + mHomestayPriceBase.getServiceAmountFee());
                    intent.putExtra("merchantId", mHomestayDetailBase.getId());
                    // Sends the current coupon, if any, so the coupon screen can show which one is
                    // in use.
                    if (mCouponBase != null) {
                        intent.putExtra("userCouponId", mCouponBase.getUserCouponId());
                    }
                    startActivityForResult(intent, 7);
                }
                break;
            case R.id.tv_authorized_now:
                startActivity(new Intent(this, ZMXYActivity.class));
                break;
            // Opens the service editor with the current list; edits come back through the
            // ChargeableServicesEvent handler, not through a result.
            case R.id.linear_servcie:
                if(mHomestayDetailBase != null) {
                    intent = new Intent(this, ExtraServicesAndCostsActivity.class);
                    intent.putExtra("ChargeableServices", (Serializable) mHomestayDetailBase.getChargeableServices());
                    startActivity(intent);
                }

                break;
            // Opens the price breakdown with the latest price, listing and coupon; nothing happens
            // before the first price arrives.
            case R.id.rela_bottom:
                if (mHomestayPriceBase != null) {
                    intent = new Intent(this, PayDetailActivity.class);
                    intent.putExtra("HomestayPriceBase", mHomestayPriceBase);
                    intent.putExtra("HomestayDetailBase", mHomestayDetailBase);
                    intent.putExtra("CouponBase", mCouponBase);
                    startActivity(intent);
                }
                break;
            // Runs the steps in a fixed order: price loaded, personal info complete, occupants
            // chosen, agreement read, then the order request; each missing step opens its screen
            // and stops there.
            case R.id.btn_apply_for_reservations:
                if (mHomestayPriceBase == null) {
                    Toast.makeText(this, getString(R.string.room_txt2), Toast.LENGTH_SHORT).show();
                    return;
                }
                // Incomplete personal info always comes first; request 1 returning "ok" then moves
                // on to the occupant list by itself.
                if (mHomestayPriceBase.isNeedCompleteInfo()) {
                    intent = new Intent(this, BookPeopleInfoActivity.class);
                    startActivityForResult(intent, 1);
                } else {
                    // An empty occupant string means no occupants are chosen yet, so the occupant
                    // screen opens instead of the order.
                    if (mHomestayDetailBase.getCheckinUserBaseListString().equals("")) {
                        intent = new Intent(this, OccupancyListActivity.class);
                        intent.putExtra("checkinUserBaseList", (Serializable) mHomestayDetailBase.getCheckinUserBaseList());
                        startActivityForResult(intent, 5);
                    } else {
                        // After the agreement screen returns, onActivityResult sets this flag and
                        // clicks the button again, so the order is placed without another tap.
                        if (isReadAgreement) {
                            // Both flags must be clear; they are set before the request and reset
                            // in both order callbacks, which blocks duplicate orders from repeated
                            // taps.
                            if (!isCreatingOrder && !isOrder) {
                                isCreatingOrder = true;
                                isOrder = true;
                                mLoadDialogView.ShowLoadDialogView();
                                // The insurance flag is derived from the insured count (true when
                                // above 0); the amount sent is the total from the last price
                                // response.
                                addCall(ApiClient.getService().createHomestayOrder(
                                        mHomestayDetailBase.getId() + "",
                                        DateFormatUtils.formatDate(mHomestayDetailBase.getStartCalendar()),
                                        DateFormatUtils.formatDate(mHomestayDetailBase.getEndCalendar()),
                                        (mHomestayDetailBase.getAccidentInsuranceCount() > 0) ? true : false,
                                        false,
                                        0,
                                        "",
                                        "",
                                        mHomestayDetailBase.getCheckinUserBaseListString(),
                                        mHomestayDetailBase.getAdultsNum(),
                                        mHomestayDetailBase.getChildrenNum(),
                                        mHomestayDetailBase.getBabiesNum(),
                                        mHomestayPriceBase.getAmount(),
                                        ExtraServicesAndCostsAdapter.getChargeableServices(mHomestayDetailBase.getChargeableServices()),
                                        userCouponId)).enqueue(baseResponseBaseCallback);
                            }
                        } else {
                            // Same agreement screen as the agreement row, with request code 81 so
                            // its result resumes this reservation flow.
                            intent = new Intent(this, BookCheckInAgreementActivity.class);
                            intent.putStringArrayListExtra("protocols", mHomestayDetailBase.getProtocols());
                            intent.putExtra("buyNotice", mHomestayDetailBase.getBuyNotice());
                            intent.putStringArrayListExtra("defects", mHomestayDetailBase.getDefects());
                            startActivityForResult(intent, 81);
                        }
                    }
                }
                break;
        }
    }

    /**
     * Shared by every price request on this screen, so each response, whatever triggered it,
     * replaces mHomestayPriceBase and redraws the price views.
     */
    private ApiCallback<BaseResponse<HomestayPriceBase>> mHomestayPriceBaseCallback = new ApiCallback<BaseResponse<HomestayPriceBase>>(this) {
        @Override
        public void onSuccess(BaseResponse<HomestayPriceBase> baseResponseBase) {
            mLoadDialogView.DismissLoadDialogView();
            // Stored before any view update because onClick and onActivityResult read this object
            // for the next steps.
            mHomestayPriceBase = baseResponseBase.getResult();
            vTvInsurancePrice.setText("" + mHomestayPriceBase.getAccidentInsuranceUnitFee() + getResources().getText(R.string.people));
            vTvTotalPrice.setText("" + mHomestayPriceBase.getAmount());
            // Shows the content state of the multi-state view once a price has been loaded.
            vMsView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
            // The coupon line is rewritten only when the response has a coupon amount, as the
            // coupon name or the choose-coupon text followed by the discount, for example "(-"
            // plus the symbol and 20.
            if (baseResponseBase.getResult().getCouponAmount() != null) {
                vTvCoupon.setText(mCouponBase != null ? mCouponBase.getCouponName() : getString(R.string.choose_coupon));
                vTvCoupon.append("(-" + getString(R.string.price_symbol) + baseResponseBase.getResult().getCouponAmount().toString() + ")");
            }
            // The occupant row label shows "see" when info is complete and "add" when it still has
            // to be filled in.
            if (!mHomestayPriceBase.isNeedCompleteInfo()) {
                vTvReservationsAdd.setText(getResources().getText(R.string.see));
            } else {
                vTvReservationsAdd.setText(getResources().getText(R.string.add));
            }
            // Needs mUser to be set; the contact line always shows the logged-in user's telephone
            // number.
            vTvReservationsInfo.setText(mUser.getTelephone());
        }

        // Failure only hides the dialog, so the previous price, or null on the first load, stays
        // in place.
        @Override
        public void onFailure(Response<BaseResponse<HomestayPriceBase>> call, Throwable t) {
            mLoadDialogView.DismissLoadDialogView();
        }
    };


    /**
     * Receives date changes posted by the date picker; the tag check ignores events meant for
     * other booking flows.
     */
    @Subscribe
    public void serDateEvent(CalendarEvent mEvent) {
        Log.e("CalenderEvent", "event==" + mEvent.getTag());
        // Applies the new range to the shared state first, then redraws the dates and nights and
        // asks for a new price for that range.
        if (mEvent.getTag().equals("Homestay")) {
            mHomestayDetailBase.setStartCalendar(mEvent.getStartCalendar());
            mHomestayDetailBase.setEndCalendar(mEvent.getEndCalendar());

            String startTime, endTime;
            startTime = DateFormatUtils.formatMonthDay(mHomestayDetailBase.getStartCalendar().get(Calendar.MONTH) + 1, mHomestayDetailBase.getStartCalendar().get(Calendar.DAY_OF_MONTH), this);
            endTime = DateFormatUtils.formatMonthDay(mHomestayDetailBase.getEndCalendar().get(Calendar.MONTH) + 1, mHomestayDetailBase.getEndCalendar().get(Calendar.DAY_OF_MONTH), this);

            vTvTime.setText(startTime + "-" + endTime);
            vTvTotle.setText(getTimeDistance(mHomestayDetailBase.getStartCalendar(), mHomestayDetailBase.getEndCalendar()) + "" + getResources().getText(R.string.night1));

            // Repricing is needed because the stay length and dates change the total.
            mLoadDialogView.ShowLoadDialogView();
            addCall(ApiClient.getService().getHomestayPrice(
                    mHomestayDetailBase.getId() + "",
                    DateFormatUtils.formatDate(mHomestayDetailBase.getStartCalendar()),
                    DateFormatUtils.formatDate(mHomestayDetailBase.getEndCalendar()),
                    ExtraServicesAndCostsAdapter.getChargeableServices(mHomestayDetailBase.getChargeableServices()),
                    userCouponId,
                    mHomestayDetailBase.getAccidentInsuranceCount(),
                    mHomestayDetailBase.isNeedTakePet()))
                    .enqueue(mHomestayPriceBaseCallback);
        }
    }

    /**
     * 计算时间相差天数
     */
    public static long getTimeDistance(Calendar before, Calendar after) {
        // Works on the millisecond difference of the two instants, not on calendar days, so the
        // time of day of each Calendar affects the count.
        Date date1 = before.getTime();
        Date date2 = after.getTime();
        long days = 0;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        try {

            // Negative when after is earlier than before.
            long diff = date2.getTime() - date1.getTime();
            // Whole days by integer division by 86,400,000 ms; 2 days and 5 hours gives 2, and
            // anything under 24 hours gives 0.
            days = diff / (1000 * 60 * 60 * 24);
            long hours = diff % (1000 * 60 * 60 * 24) / (1000 * 60 * 60);
            long minutes = diff % (1000 * 60 * 60 * 24) % (1000 * 60 * 60) / (1000 * 60);
            long second = diff % (1000 * 60 * 60 * 24) % (1000 * 60 * 60) % (1000 * 60) / 1000;
            System.out.println("时间相差：" + days + "天" + hours + "小时" + minutes + "分钟" + second + "秒。");

        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
        // A span under a day counts as one night, a negative span returns 0 and longer spans
        // return the whole days, so 10:00 on one day to 09:00 the next returns 1.
        if (days >= 1) {
            return days;
        } else if (days == 0) {
            return 1;
        } else {
            return 0;
        }
    }


    /**
     * Handles the one order request sent from the reservation button.
     */
    private ApiCallback<BaseResponse<OrderBase>> baseResponseBaseCallback = new ApiCallback<BaseResponse<OrderBase>>(this) {
        @Override
        public void onSuccess(BaseResponse<OrderBase> baseResponseBase) {
            // Clears the in-flight flag first so the screen would accept a new attempt if it
            // stayed open.
            isCreatingOrder = false;
            mLoadDialogView.DismissLoadDialogView();
            // Static refresh flags on other screens tell them to reload orders the next time they
            // show.
            OrderDetailActivity.Refresh = true;
            Intent intent = new Intent(BookHomestayDetailActivity.this, CheckAndPayActivity.class);
            intent.putExtra("orderId", baseResponseBase.getResult().getOrderId());
            startActivity(intent);
            IndexActivity.isOrder = true;
            MyOrderListFragemt.Refresh = true;
            isOrder = false;
            // Finishes every activity in the stack, this one included, leaving the payment screen
            // started just above.
            ActivityStack.finishAll();
        }

        // Clears both guard flags so the user can try again after a failed order.
        @Override
        public void onFailure(Response<BaseResponse<OrderBase>> call, Throwable t) {
            isCreatingOrder = false;
            isOrder = false;
            Intent intent;
            // A response with no body or with code 20040 sends the user to the personal-info
            // screen under request 1, which leads back to the occupant list on success.
            if (call != null && (call.body() == null || call.body().getCode() == 20040)) {
                intent = new Intent(BookHomestayDetailActivity.this, BookPeopleInfoActivity.class);
                startActivityForResult(intent, 1);
            }
            mLoadDialogView.DismissLoadDialogView();
        }
    };

    /**
     * Each request code is paired with one result code; mismatched pairs are ignored and each
     * block assumes the returned intent is not null.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        Intent mIntent;
        // Requires the "ok" code extra; mHomestayPriceBase must already be set, which holds
        // because request 1 is only started once a price exists.
        if (requestCode == 1 && resultCode == 2) {
            if (intent.getStringExtra("code").equals("ok")) {
                vTvReservationsAdd.setText(getResources().getText(R.string.see));
                vTvReservationsInfo.setText(mUser.getTelephone());
                // Marks info as complete locally so the next reservation tap skips the
                // personal-info step without a new price request.
                mHomestayPriceBase.setNeedCompleteInfo(false);
                mIntent = new Intent(this, OccupancyListActivity.class);
                mIntent.putExtra("checkinUserBaseList", (Serializable) mHomestayDetailBase.getCheckinUserBaseList());
                startActivityForResult(mIntent, 5);
            }
        }
        // The guest screen returns new counts and the pet choice; each missing extra falls back to
        // 0 or false.
        if (requestCode == 3 && resultCode == 4) {
            mHomestayDetailBase.setAdultsNum(intent.getIntExtra("adultsNum", 0));
            mHomestayDetailBase.setChildrenNum(intent.getIntExtra("childrenNum", 0));
            mHomestayDetailBase.setBabiesNum(intent.getIntExtra("babiesNum", 0));
            mHomestayDetailBase.setNeedTakePet(intent.getBooleanExtra("pet", false));

            vTvStaynNum.setText("" + (mHomestayDetailBase.getAdultsNum() + mHomestayDetailBase.getChildrenNum()) + getResources().getText(R.string.people_1));

            // Keeps insurance in step with the new guest count: with the box checked, 3 adults and
            // 1 child give an insured count of 4.
            if (vCbInsurance.isChecked()) {
                mHomestayDetailBase.setAccidentInsuranceCount(mHomestayDetailBase.getAdultsNum() + mHomestayDetailBase.getChildrenNum());
            } else {
                mHomestayDetailBase.setAccidentInsuranceCount(0);
            }

            // Reprices because guest count, insurance and pet choice all go into the price
            // request.
            mLoadDialogView.ShowLoadDialogView();
            addCall(ApiClient.getService().getHomestayPrice(
                    mHomestayDetailBase.getId() + "",
                    DateFormatUtils.formatDate(mHomestayDetailBase.getStartCalendar()),
                    DateFormatUtils.formatDate(mHomestayDetailBase.getEndCalendar()),
                    ExtraServicesAndCostsAdapter.getChargeableServices(mHomestayDetailBase.getChargeableServices()),
                    userCouponId,
                    mHomestayDetailBase.getAccidentInsuranceCount(),
                    mHomestayDetailBase.isNeedTakePet()))
                    .enqueue(mHomestayPriceBaseCallback);
        }


        //修改入住人信息
        if (requestCode == 5 && resultCode == 6) {
            // Rebuilds the occupant name and ID-number columns and the id list from the list the
            // occupant screen returned.
            List<CheckinUserBase> checkinUserBaseList = (List<CheckinUserBase>) intent.getSerializableExtra("checkinUserBaseList");
            StringBuffer stringBufferName = new StringBuffer();
            StringBuffer stringBuffaerNum = new StringBuffer();
            StringBuffer ids = new StringBuffer();
            ids.append("[");
            // A null list would fail here; an empty one produces empty columns and the id string
            // "[]".
            for (int i = 0; i < checkinUserBaseList.size(); i++) {
                // Only the last entry has no newline, so the two columns stay aligned without a
                // blank last line.
                if (checkinUserBaseList.size() == (i + 1)) {
                    stringBufferName.append(checkinUserBaseList.get(i).getName() + "    ");
                    stringBuffaerNum.append(checkinUserBaseList.get(i).getIdentificationNumber() + "    ");
                } else {
                    stringBufferName.append(checkinUserBaseList.get(i).getName() + "    \n");
                    stringBuffaerNum.append(checkinUserBaseList.get(i).getIdentificationNumber() + "    \n");
                }
                // Comma-separates the ids after the first, giving "[3,7]" for ids 3 and 7.
                if(i == 0){
                    ids.append(checkinUserBaseList.get(i).getId());
                }else{
                    ids.append("," + checkinUserBaseList.get(i).getId());
                }

            }
            // The closing bracket is added after the loop, so the bracket pair is written even
            // when no ids were appended.
            ids.append("]");

            // Stores both the id string and the list, since the order request and the reopened
            // occupant screen read them from the shared state.
            mHomestayDetailBase.setCheckinUserIds(ids.toString());
            mHomestayDetailBase.setCheckinUserBaseList(checkinUserBaseList);


            vTvOccupant.setVisibility(View.VISIBLE);
            // The ID-number row is hidden when no occupants remain, while the name view stays
            // visible.
            if(mHomestayDetailBase.getCheckinUserBaseList() == null || mHomestayDetailBase.getCheckinUserBaseList().size() == 0){
                vLinearOccupantCode.setVisibility(View.GONE);
            }else{
                vLinearOccupantCode.setVisibility(View.VISIBLE);
            }
            vTvOccupant.setText(stringBufferName.toString());
            vTvOccupantCode.setText(stringBuffaerNum.toString());
        }

        // Marks the agreement as read, shows the checked image, and clicks the reservation button
        // so the order step runs next.
        if (requestCode == 81 && resultCode == 81) {
            isReadAgreement = true;
            vTvRead.setText("");
            vTvRead.setBackgroundResource(R.mipmap.global_checkbox_radior_sle);
            // callOnClick runs the button's attached click listener, so nothing happens here if
            // the button has no listener.
            btn_apply_for_reservations.callOnClick();
        }

        // A null coupon means the user chose none, so the id goes back to 0 and the label resets
        // before repricing.
        if (requestCode == 7 && resultCode == 7) {
            // The local variable has the same name as the field, which is why the field is written
            // through this.
            CouponBase mCouponBase = (CouponBase) intent.getSerializableExtra("CouponBase");
            if (mCouponBase != null) {
                this.mCouponBase = mCouponBase;
                // This id goes into every later price and order request.
                userCouponId = mCouponBase.getUserCouponId();
                vTvCoupon.setText(mCouponBase.getCouponName());
            } else {
                this.mCouponBase = null;
                userCouponId = 0;
                vTvCoupon.setText(R.string.choose_coupon);
            }
            // Reprices so the coupon discount and the new total come from the server.
            mLoadDialogView.ShowLoadDialogView();
            addCall(ApiClient.getService().getHomestayPrice(
                    mHomestayDetailBase.getId() + "",
                    DateFormatUtils.formatDate(mHomestayDetailBase.getStartCalendar()),
                    DateFormatUtils.formatDate(mHomestayDetailBase.getEndCalendar()),
                    ExtraServicesAndCostsAdapter.getChargeableServices(mHomestayDetailBase.getChargeableServices()),
                    userCouponId,
                    mHomestayDetailBase.getAccidentInsuranceCount(),
                    mHomestayDetailBase.isNeedTakePet()))
                    .enqueue(mHomestayPriceBaseCallback);
        }
    }

    /**
     * Receives the edited service list from the service editor and rebuilds the same summary as
     * init before repricing.
     */
    @Subscribe
    public void serChargeableServices(ChargeableServicesEvent mEvent){
        // Stored as it arrives, including null.
        mServiceString = mEvent.getServiceString();
        // Replaces the whole list, so later price and order requests send the quantities just
        // chosen.
        mHomestayDetailBase.setChargeableServices(mEvent.getChargeableServices());
        // A null or empty list skips this block, so the service row keeps whatever visibility it
        // had before.
        if(mHomestayDetailBase.getChargeableServices() != null && mHomestayDetailBase.getChargeableServices().size() != 0){
            vRelaService.setVisibility(View.VISIBLE);
            StringBuffer stringBufferFee = new StringBuffer();
            StringBuffer stringBufferName = new StringBuffer();
            for(int i = 0 ; i < mHomestayDetailBase.getChargeableServices().size() ;i++){
                MerchantService merchantService = mHomestayDetailBase.getChargeableServices().get(i);
                // Same rule as in init: zero-quantity services are left out, and the fee uses the
                // integer part of the unit price times the quantity.
                if(merchantService.getPurchasingQuantity() != 0) {
                    stringBufferName.append(merchantService.getServiceName() + "(" + merchantService.getUnitPrice() + "/" + merchantService.getUnitName() + " x " + merchantService.getPurchasingQuantity() + ")\n");
                    stringBufferFee.append(merchantService.getUnitPrice().intValue() * merchantService.getPurchasingQuantity() + "\n");
                }
            }
            vTvService.setText(stringBufferName.toString());
            vTvServiceFee.setText(stringBufferFee.toString());

            // Hides the row when every service in the new list has quantity 0.
            if(stringBufferName.toString().equals("")){
                vRelaService.setVisibility(View.GONE);
            }
        }


        mLoadDialogView.ShowLoadDialogView();
        // Reprices with the new services even when the list is empty, since their cost is part of
        // the total.
        addCall(ApiClient.getService().getHomestayPrice(
                mHomestayDetailBase.getId() + "",
                DateFormatUtils.formatDate(mHomestayDetailBase.getStartCalendar()),
                DateFormatUtils.formatDate(mHomestayDetailBase.getEndCalendar()),
                ExtraServicesAndCostsAdapter.getChargeableServices(mHomestayDetailBase.getChargeableServices()),
                userCouponId,
                mHomestayDetailBase.getAccidentInsuranceCount(),
                mHomestayDetailBase.isNeedTakePet()))
                .enqueue(mHomestayPriceBaseCallback);

    }
}
