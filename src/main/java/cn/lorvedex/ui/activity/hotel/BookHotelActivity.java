/*
 * Presents the booking form for one hotel room and submits the order. The hotel, room type and a
 * first price quote arrive as serializable intent extras; init fills the views from them and asks
 * the server for a fresh quote. Each change to the stay updates mHotelBase or userCouponId and
 * then re-sends getHotelPrice, whose callback replaces mHotelPriceBase and redraws the totals.
 * Such changes include the dates (CalendarEvent), guest counts, insurance, paid services, room
 * type or coupon. Sub-screens are opened with startActivityForResult, and onActivityResult matches
 * their results by request and result code pairs. The reservation button runs a chain of checks
 * and creates the order only when all of them pass; on success it opens the payment screen and
 * finishes the activity stack.
 */
package cn.lorvedex.ui.activity.hotel;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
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
import cn.lorvedex.bean.hotel.HotelBase;
import cn.lorvedex.bean.hotel.HotelPriceBase;
import cn.lorvedex.bean.hotel.HotelRoomType;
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
import cn.lorvedex.ui.adapter.HotleRoomTypeAdapter;
import cn.lorvedex.ui.fragment.MyOrderListFragemt;
import cn.lorvedex.ui.widget.GlideRoundTransform;
import cn.lorvedex.ui.widget.LoadDialogView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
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
 * One onClick switch serves every clickable row by view id; in init only vRelaMerchant is given
 * this listener.
 */
public class BookHotelActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.vTvTitle)
    TextView vTvTitle;
    @BindView(R.id.vTvName)
    TextView vTvName;
    @BindView(R.id.vIvImg)
    ImageView vIvImg;
    @BindView(R.id.vTvMerchantType)
    TextView vTvMerchantType;
    @BindView(R.id.vTvAddresss)
    TextView vTvAddresss;
    @BindView(R.id.IvLandlordIcon)
    ImageView IvLandlordIcon;
    @BindView(R.id.vTvLandlord)
    TextView vTvLandlord;
    @BindView(R.id.vTvTime)
    TextView vTvTime;
    @BindView(R.id.vTvTotle)
    TextView vTvTotle;
    @BindView(R.id.vTvReservationsInfo)
    TextView vTvReservationsInfo;
    @BindView(R.id.vSwitchInvoice)
    Switch vSwitchInvoice;
    @BindView(R.id.vTvInvoiceInfo)
    TextView vTvInvoiceInfo;
    @BindView(R.id.vTvInvoiceModify)
    TextView vTvInvoiceModify;
    @BindView(R.id.vCbInsurance)
    CheckBox vCbInsurance;
    @BindView(R.id.vTvInsurancePrice)
    TextView vTvInsurancePrice;
    @BindView(R.id.vTvTotalPrice)
    TextView vTvTotalPrice;
    @BindView(R.id.vMsView)
    MultiStateView vMsView;
    @BindView(R.id.vTvReservationsAdd)
    TextView vTvReservationsAdd;
    @BindView(R.id.vTvPledgeTxt)
    TextView vTvPledgeTxt;
    @BindView(R.id.vTvPledgePrice)
    TextView vTvPledgePrice;
    @BindView(R.id.vTvAuthorizedNow)
    TextView vTvAuthorizedNow;
    @BindView(R.id.vTvService)
    TextView vTvService;
    @BindView(R.id.vTvServiceFee)
    TextView vTvServiceFee;
    @BindView(R.id.vTvRoomName)
    TextView vTvRoomName;
    @BindView(R.id.vRelaService)
    RelativeLayout vRelaService;
    @BindView(R.id.vRelaMerchant)
    RelativeLayout vRelaMerchant;

    /**
     * Room type being booked, taken from the intent in init and replaced when request 8 returns a
     * room list; its id and getBookCount feed every quote and order request.
     */
    public HotelRoomType mHotelRoomType;
    @BindView(R.id.tv_occupant_code)
    TextView vTvOccupantCode;
    String mServiceString = "";
    @BindView(R.id.linear_occupant_code)
    LinearLayout vLinearOccupantCode;
    /**
     * Refreshed from UserSession in init and in every onResume; the quote callback and the
     * personal-info result show its telephone, and onResume compares its credit point.
     */
    User mUser;
    LoadDialogView mLoadDialogView;
    /**
     * Latest quote. It starts as the intent extra and is overwritten by each successful
     * getHotelPrice; click branches treat null as no price yet, while onResume reads its deposit
     * fee directly.
     */
    public HotelPriceBase mHotelPriceBase;
    /**
     * Main shared booking state: dates, guest counts, pet flag, insurance count, paid services and
     * occupants. Handlers change it and then rebuild the getHotelPrice request from it.
     */
    public HotelBase mHotelBase;
    /**
     * Coupon chosen on the request-7 screen, null when none; used for the coupon label and passed
     * to the coupon list and price-detail screens.
     */
    CouponBase mCouponBase;
    @BindView(R.id.tv_read)
    TextView vTvRead;
    @BindView(R.id.btn_apply_for_reservations)
    TextView btn_apply_for_reservations;
    /**
     * Set only when request 81 comes back with result 81; until then the reservation button opens
     * the agreement screen instead of creating the order.
     */
    boolean isReadAgreement = false;
    @BindView(R.id.linear_servcie)
    LinearLayout linear_servcie;
    /**
     * True while a createHotelOrder request is outstanding.
     */
    boolean isCreatingOrder = false;
    /**
     * Sent with every quote and order request; the code uses 0 for no coupon and sets it back to 0
     * when the coupon screen returns none.
     */
    int userCouponId = 0;
    @BindView(R.id.vTvOccupant)
    TextView vTvOccupant;
    @BindView(R.id.vTvStaynNum)
    TextView vTvStaynNum;
    @BindView(R.id.vTvTotle1)
    TextView vTvCoupon;
    @BindView(R.id.vRelaCoupon)
    RelativeLayout vRelaCoupon;

    /**
     * Pushes itself onto ActivityStack once, and the contains check prevents a duplicate entry, so
     * the finishAll after a successful order reaches this screen too. EventBus registration comes
     * after init so the subscriber methods find bound views and a loaded mHotelBase.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_hotel);
        if (!ActivityStack.activities.contains(this))
            ActivityStack.push(this);
        init();
        EventBus.getDefault().register(this);
    }


    /**
     * Binds views, reads the three intent extras and fills the form. mHotelBase and mHotelRoomType
     * are dereferenced at once, and onResume reads mHotelPriceBase before any quote arrives, so
     * all three extras must be present.
     */
    private void init() {
        ButterKnife.bind(this);
        mUser = UserSession.getCurrentUser();
        mLoadDialogView = new LoadDialogView(this);
        mHotelBase = (HotelBase) getIntent().getSerializableExtra("HotelBase");
        mHotelRoomType = (HotelRoomType) getIntent().getSerializableExtra("HotelRoomType");
        mHotelPriceBase = (HotelPriceBase) getIntent().getSerializableExtra("HotelPriceBase");
        vTvName.setText(mHotelBase.getName());
        // Builds the room summary from counts plus string resources. A toilet count of -1 selects
        // the public_toilet text instead of a number followed by the toilet text; the bed count
        // follows after a middle dot.
        vTvTitle.setText(mHotelRoomType.getLivingRoomNum() + "" + getResources().getText(R.string.room)
                + "" + mHotelRoomType.getDrawingRoomNum() + getResources().getText(R.string.drawingroom)
                + "" + (mHotelRoomType.getToiletNum() == -1 ? getString(R.string.public_toilet): "" + mHotelRoomType.getToiletNum() + getResources().getText(R.string.toilet)) + " · "
                + mHotelRoomType.getTotalBedNum() + getResources().getText(R.string.bed));

        // Joins the location parts from country to village with no separator; TextUtils.isEmpty is
        // true for null and empty alike, so a missing part adds nothing rather than the text null.
        vTvAddresss.setText((TextUtils.isEmpty(mHotelBase.getLocation().getCountry()) ? "" : mHotelBase.getLocation().getCountry())
                + (TextUtils.isEmpty(mHotelBase.getLocation().getProvince()) ? "" : mHotelBase.getLocation().getProvince())
                + (TextUtils.isEmpty(mHotelBase.getLocation().getCity()) ? "" : mHotelBase.getLocation().getCity())
                + (TextUtils.isEmpty(mHotelBase.getLocation().getArea()) ? "" : mHotelBase.getLocation().getArea())
                + (TextUtils.isEmpty(mHotelBase.getLocation().getStreet()) ? "" : mHotelBase.getLocation().getStreet())
                + (TextUtils.isEmpty(mHotelBase.getLocation().getVallage()) ? "" : mHotelBase.getLocation().getVallage()));

        // Only the first banner is loaded, with a resize query appended to its URL; Glide
        // center-crops it, then rounds it with GlideRoundTransform, and shows the load placeholder
        // while loading and on error.
        if (mHotelBase.getBanners() != null && mHotelBase.getBanners().size() > 0)
            Glide.with(this).load(mHotelBase.getBanners().get(0) + "?x-oss-process=image/resize,m_lfit,h_800,w_800")
                    .placeholder(R.mipmap.global_img_picture_load)
                    .transform(new CenterCrop(this), new GlideRoundTransform(this, 4))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(R.mipmap.global_img_picture_load)
                    .into(vIvImg);

        vTvMerchantType.setText(mHotelBase.getMerchantSubTypeName());
        vTvLandlord.setText(mHotelBase.getOwner().getUserName());
        // The owner's face is loaded the same way with a larger rounding value and no placeholder;
        // getOwner is used without a check here and above, so the extra must carry an owner.
        Glide.with(this).load(mHotelBase.getOwner().getFaceUrl() + "?x-oss-process=image/resize,m_lfit,h_400,w_400")
                .transform(new CenterCrop(this), new GlideRoundTransform(this, 90))
                .into(IvLandlordIcon);
        // Calendar.MONTH is zero-based, hence the +1 before DateFormatUtils.formatDate; a start of
        // 5 March arrives as month 2 and is passed as 3.
        vTvTime.setText(DateFormatUtils.formatDate(mHotelBase.getStartCalendar().get(Calendar.MONTH) + 1, mHotelBase.getStartCalendar().get(Calendar.DAY_OF_MONTH), this)
                + "-" + DateFormatUtils.formatDate(mHotelBase.getEndCalendar().get(Calendar.MONTH) + 1, mHotelBase.getEndCalendar().get(Calendar.DAY_OF_MONTH), this));
        // The night count comes from getTimeDistance, which yields 1 for a stay shorter than a
        // full day.
        vTvTotle.setText(getTimeDistance(mHotelBase.getStartCalendar(), mHotelBase.getEndCalendar()) + "" + getResources().getText(R.string.night1));
        // The adult count is forced to 1 on entry, overriding the extra, so the first quote and
        // any insurance count start from one adult plus the children.
        mHotelBase.setAdultsNum(1);
        vTvStaynNum.setText(mHotelBase.getAdultsNum() + mHotelBase.getChildrenNum() + "" + getResources().getText(R.string.people_1));
        // Turning invoicing on clears the invoice text and then shows it with the modify link;
        // turning it off only hides them.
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

        // The box mirrors the incoming insurance count; this runs before its listener is attached,
        // so setting it here does not send a quote request.
        if (mHotelBase.getAccidentInsuranceCount() > 0)
            vCbInsurance.setChecked(true);
        else
            vCbInsurance.setChecked(false);

        vCbInsurance.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Insurance covers adults and children but not babies: 2 adults, 1 child and 1
                // baby give a count of 3. The new count is then quoted together with the other
                // current parameters.
                if (isChecked)
                    mHotelBase.setAccidentInsuranceCount(mHotelBase.getAdultsNum() + mHotelBase.getChildrenNum());
                else
                    mHotelBase.setAccidentInsuranceCount(0);
                addCall(ApiClient.getService().getHotelPrice(mHotelBase.getId() + "", mHotelRoomType.getId(), DateFormatUtils.formatDate(mHotelBase.getStartCalendar()),
                        DateFormatUtils.formatDate(mHotelBase.getEndCalendar()), mHotelRoomType.getBookCount(), ExtraServicesAndCostsAdapter.getChargeableServices(mHotelBase.getChargeableServices()),
                        userCouponId, mHotelBase.getAccidentInsuranceCount(), mHotelBase.isNeedTakePet())).enqueue(mHotelPriceBaseCallback);
            }
        });
        // Lists only services whose purchasing quantity is above zero; the row is shown first and
        // hidden again if no service was appended.
        if (mHotelBase.getChargeableServices() != null && mHotelBase.getChargeableServices().size() != 0) {
            vRelaService.setVisibility(View.VISIBLE);
            StringBuffer name = new StringBuffer();
            StringBuffer fee = new StringBuffer();
            for (int i = 0; i < mHotelBase.getChargeableServices().size(); i++) {
                MerchantService chargeableServices = mHotelBase.getChargeableServices().get(i);
                if (chargeableServices.getPurchasingQuantity() == 0)
                    continue;
                name.append(chargeableServices.getServiceName() + "(" + chargeableServices.getUnitPrice() + "/" + chargeableServices.getUnitName() + " x " + chargeableServices.getPurchasingQuantity() + ")" + "\n");
                // Each fee is the unit price truncated by intValue times the quantity, so a unit
                // price of 25.5 bought twice shows 50.
                fee.append(chargeableServices.getUnitPrice().intValue() * (chargeableServices.getPurchasingQuantity()) + "\n");

            }
            vTvService.setText(name.toString());
            vTvServiceFee.setText(fee.toString());
            if (name.toString().equals(""))
                vRelaService.setVisibility(View.GONE);
        }
        vTvRoomName.setText(getText(R.string.room_type) + ": " + mHotelRoomType.getName() + " x " + mHotelRoomType.getBookCount() + getString(R.string.room_2));
        vRelaMerchant.setOnClickListener(this);
        // Initial quote for the intent's dates, room count, services, coupon 0, insurance count
        // and pet flag; mHotelPriceBaseCallback then fills in the prices.
        addCall(ApiClient.getService().getHotelPrice(mHotelBase.getId() + "", mHotelRoomType.getId(), DateFormatUtils.formatDate(mHotelBase.getStartCalendar()),
                DateFormatUtils.formatDate(mHotelBase.getEndCalendar()), mHotelRoomType.getBookCount(), ExtraServicesAndCostsAdapter.getChargeableServices(mHotelBase.getChargeableServices()),
                userCouponId, mHotelBase.getAccidentInsuranceCount(), mHotelBase.isNeedTakePet())).enqueue(mHotelPriceBaseCallback);
        // The services entry is hidden only when the hotel has no chargeable services at all; if
        // every service has quantity zero, the entry stays visible while the summary row is
        // hidden.
        if (mHotelBase.getChargeableServices() == null || mHotelBase.getChargeableServices().size() == 0)
            linear_servcie.setVisibility(View.GONE);
    }

    /**
     * Recomputes the deposit display each time the screen comes back, using the current user fresh
     * from UserSession, so a changed credit point is reflected.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mUser = UserSession.getCurrentUser();
        // For deposit-free hotels the level 1 to 5 maps to a required point of 350, 550, 600, 650
        // or 700; any other level leaves the requirement at 0.
        if (mHotelBase.isDepositFree()) {
            int point = 0;
            if (mHotelBase.getZhimaCreditDepositFree() == 1)
                point = 350;
            else if (mHotelBase.getZhimaCreditDepositFree() == 2)
                point = 550;
            else if (mHotelBase.getZhimaCreditDepositFree() == 3)
                point = 600;
            else if (mHotelBase.getZhimaCreditDepositFree() == 4)
                point = 650;
            else if (mHotelBase.getZhimaCreditDepositFree() == 5)
                point = 700;

            // A credit point of -1 shows the requirement text, the normal deposit and the
            // authorize link. A point at or above the requirement shows a deposit of 0, and a
            // lower or null point shows the normal deposit. For example, level 2 with point 600
            // gives 0. With no current user nothing here is updated.
            if (mUser != null) {
                if (mUser.getZhimaCreditPoint() != null && mUser.getZhimaCreditPoint() == -1) {
                    vTvPledgeTxt.setVisibility(View.VISIBLE);
                    vTvPledgeTxt.setText("" + getText(R.string.zmxy) + point + getText(R.string.pay_txt1));
                    vTvPledgePrice.setText(getResources().getString(R.string.price_symbol) + mHotelPriceBase.getDepositFee());
                    vTvAuthorizedNow.setVisibility(View.VISIBLE);
                } else {
                    if (mUser.getZhimaCreditPoint() != null && mUser.getZhimaCreditPoint() >= point) {
                        vTvPledgePrice.setText(getResources().getString(R.string.price_symbol) + "0");
                        vTvPledgeTxt.setVisibility(View.GONE);
                        vTvAuthorizedNow.setVisibility(View.GONE);
                    } else {
                        vTvPledgeTxt.setVisibility(View.GONE);
                        vTvPledgePrice.setText(getResources().getString(R.string.price_symbol) + mHotelPriceBase.getDepositFee());
                        vTvAuthorizedNow.setVisibility(View.GONE);
                    }
                }
            }
        } else {
            // Hotels without deposit-free stays show the quoted deposit and hide both credit
            // views.
            vTvPledgeTxt.setVisibility(View.GONE);
            vTvAuthorizedNow.setVisibility(View.GONE);
            vTvPledgePrice.setText(getResources().getString(R.string.price_symbol) + mHotelPriceBase.getDepositFee());
        }
    }

    /**
     * Shared by every getHotelPrice call. It replaces mHotelPriceBase with the server quote and
     * redraws the insurance unit fee, the total and the coupon discount. It also sets the
     * personal-info row to add when the quote says info is still needed, and to see otherwise.
     */
    private ApiCallback<BaseResponse<HotelPriceBase>> mHotelPriceBaseCallback = new ApiCallback<BaseResponse<HotelPriceBase>>(this) {
        @Override
        public void onSuccess(BaseResponse<HotelPriceBase> response) {
            mHotelPriceBase = response.getResult();
            vTvInsurancePrice.setText("" + mHotelPriceBase.getAccidentInsuranceUnitFee() + BookHotelActivity.this.getResources().getText(R.string.people));
            vTvTotalPrice.setText("" + mHotelPriceBase.getAmount());
            vMsView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
            // The label is reset to the chosen coupon before the discount is appended.
            if (response.getResult().getCouponAmount() != null) {
                // With no coupon chosen the choose_coupon prompt is the base, so a returned amount
                // of 10 still shows the prompt followed by a bracketed minus, price symbol and 10;
                // a null amount leaves the label untouched.
                vTvCoupon.setText(mCouponBase != null ? mCouponBase.getCouponName() : getString(R.string.choose_coupon));
                vTvCoupon.append("(-" + getString(R.string.price_symbol) + response.getResult().getCouponAmount().toString() + ")");
            }
            if (!mHotelPriceBase.isNeedCompleteInfo())
                vTvReservationsAdd.setText(BookHotelActivity.this.getResources().getText(R.string.see));
            else
                vTvReservationsAdd.setText(BookHotelActivity.this.getResources().getText(R.string.add));
            // mUser must be non-null here; its telephone is shown as the reservation contact.
            vTvReservationsInfo.setText(mUser.getTelephone());
            // Dismissed on both outcomes; of the quote requests, only the room-type change shows
            // the dialog first.
            mLoadDialogView.DismissLoadDialogView();
        }

        @Override
        public void onFailure(Response<BaseResponse<HotelPriceBase>> call, Throwable t) {
            // A failed quote keeps the previous mHotelPriceBase and views, so the screen keeps
            // showing the last prices received.
            mLoadDialogView.DismissLoadDialogView();
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the bus registration made in onCreate, so events no longer reach this destroyed
        // screen.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Most branches open a sub-screen with a request code that onActivityResult matches: 1
     * personal info, 3 guest counts, 5 occupants, 7 coupon, and 81 for the agreement or the
     * services editor.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_break:
                // The soft input is shown and then hidden on this view's window token before going
                // back.
                InputMethodManager imm = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
                imm.showSoftInput(v, InputMethodManager.SHOW_FORCED);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                onBackPressed();
                break;
            case R.id.rela_occupant:
                // Does nothing until a quote exists; then the quote decides whether personal info
                // (request 1) opens or the occupant list (request 5), seeded with the current
                // occupants.
                if (mHotelPriceBase != null) {
                    if (mHotelPriceBase.isNeedCompleteInfo()) {
                        Intent intent = new Intent(this, BookPeopleInfoActivity.class);
                        startActivityForResult(intent, 1);//个人信息
                    } else {
                        Intent intent = new Intent(this, OccupancyListActivity.class);
                        intent.putExtra("checkinUserBaseList", (Serializable) mHotelBase.getCheckinUserBaseList());
                        startActivityForResult(intent, 5);//入住人信息
                    }
                }
                break;
            case R.id.rela_occupancy_agreement:
                // Opens the agreement with protocols, buy notice and defects; a result of 81 marks
                // it read and re-runs the reservation button.
                Intent intent1 = new Intent(this, BookCheckInAgreementActivity.class);
                intent1.putStringArrayListExtra("protocols", mHotelBase.getProtocols());
                intent1.putExtra("buyNotice", mHotelBase.getBuyNotice());
                intent1.putStringArrayListExtra("defects", mHotelBase.getDefects());
                startActivityForResult(intent1, 81);
                break;
            case R.id.tv_invoice_modify:
                startActivity(new Intent(this, BookInvoiceInfoActivity.class));
                break;
            case R.id.btn_apply_for_reservations:
                // The checks run in order: a quote must exist, personal info must be complete,
                // occupants must be chosen, and the agreement must be read. Each failed check
                // opens the screen that satisfies it and stops there, so repeated taps walk the
                // user through each step.
                if (mHotelPriceBase == null) {
                    Toast.makeText(this, getString(R.string.room_txt2), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (mHotelPriceBase.isNeedCompleteInfo()) {
                    Intent intent = new Intent(this, BookPeopleInfoActivity.class);
                    startActivityForResult(intent, 1);//个人信息
                    return;
                }
                // An empty occupant string counts as no occupants chosen;
                // getCheckinUserBaseListString must not return null here.
                if (mHotelBase.getCheckinUserBaseListString().equals("")) {
                    Intent intent = new Intent(this, OccupancyListActivity.class);
                    intent.putExtra("checkinUserBaseList", (Serializable) mHotelBase.getCheckinUserBaseList());
                    startActivityForResult(intent, 5);//入住人信息
                    return;
                }
                if (!isReadAgreement) {
                    Intent intent = new Intent(this, BookCheckInAgreementActivity.class);
                    intent.putStringArrayListExtra("protocols", mHotelBase.getProtocols());
                    intent.putExtra("buyNotice", mHotelBase.getBuyNotice());
                    intent.putStringArrayListExtra("defects", mHotelBase.getDefects());
                    startActivityForResult(intent, 81);
                } else {
                    // This flag blocks a second createHotelOrder while one is in flight. Both branches
                    // of baseResponseBaseCallback clear it; anything that ends the request another
                    // way must clear it too, or the button stays dead.
                    if (isCreatingOrder)
                        break;
                    isCreatingOrder = true;
                    mLoadDialogView.ShowLoadDialogView();
                    // Submits the current room and count, dates, insurance flag, occupants, guest
                    // counts, quoted amount, services and coupon; the insurance flag is true
                    // whenever the count is above zero.
                    addCall(ApiClient.getService().createHotelOrder(mHotelBase.getId() + "", mHotelRoomType.getId(), mHotelRoomType.getBookCount(),
                            DateFormatUtils.formatDate(mHotelBase.getStartCalendar()), DateFormatUtils.formatDate(mHotelBase.getEndCalendar()),
                            mHotelBase.getAccidentInsuranceCount() > 0 ? true : false, false, 0, "", "", mHotelBase.getCheckinUserBaseListString(),
                            mHotelBase.getAdultsNum(), mHotelBase.getChildrenNum(), mHotelBase.getBabiesNum(),mHotelPriceBase.getAmount(), ExtraServicesAndCostsAdapter.getChargeableServices
                            (mHotelBase.getChargeableServices()),userCouponId)).
                            enqueue(baseResponseBaseCallback);
                }
                break;
            // The date and room rows just go back to the previous screen.
            case R.id.rela_date:
                onBackPressed();
                break;
            case R.id.rela_room:
                onBackPressed();
                break;
            case R.id.rela_stay_num:
                // Passes pet acceptance and the current counts; request 3 with result 4 brings
                // back the new counts and the pet flag.
                Intent bookNum = new Intent(this, BookNumActivity.class);
                bookNum.putExtra("acceptPet", mHotelBase.isAcceptPet());
                bookNum.putExtra("adultsNum", mHotelBase.getAdultsNum());
                bookNum.putExtra("childrenNum", mHotelBase.getChildrenNum());
                bookNum.putExtra("babiesNum", mHotelBase.getBabiesNum());
                startActivityForResult(bookNum, 3);
                break;
            case R.id.rela_bottom:
                // The price detail needs a quote; it receives the quote, hotel, room type and
                // coupon, and the coupon extra may be null.
                if (mHotelPriceBase != null) {
                    Intent priceDetail = new Intent(this, PayDetailActivity.class);
                    priceDetail.putExtra("HotelPriceBase", mHotelPriceBase);
                    priceDetail.putExtra("HotelBase", mHotelBase);
                    priceDetail.putExtra("HotelRoomType", mHotelRoomType);
                    priceDetail.putExtra("CouponBase", mCouponBase);
                    startActivity(priceDetail);
                }
                break;
            case R.id.linear_servcie:
                // Opens the services editor with the current service list, using request code 81,
                // the same code as the agreement screen.
                if(mHotelBase!=null){
                    Intent newIntent = new Intent(this, cn.lorvedex.ui.activity.ExtraServicesAndCostsActivity.class);
                    newIntent.putExtra("ChargeableServices", (Serializable) mHotelBase.getChargeableServices());
                    startActivityForResult(newIntent, 81);
                }
                break;
            case R.id.tv_authorized_now:
                startActivity(new Intent(this, ZMXYActivity.class));
                break;
            case R.id.rela_coupon:
                // The coupon list receives merchant type 1, the room, cleaning and service fees as
                // strings, the merchant id, and the current coupon id when one is chosen; its
                // answer is handled as request 7, result 7.
                if (mHotelPriceBase != null) {
                    Intent intent = new Intent(this, CouponCanListActivity.class);
                    intent.putExtra("merchantTypeId", 1);//商家类型
                    intent.putExtra("roomFee", "" + mHotelPriceBase.getRoomAmount());//房费
                    intent.putExtra("cleanessFee", "" + mHotelPriceBase.getCleaningFee());//清洁费
                    intent.putExtra("serviceAmountFee", "" + mHotelPriceBase.getServiceAmountFee());//服务费
                    intent.putExtra("merchantId", mHotelBase.getId());//商家Id
                    if (mCouponBase != null)
                        intent.putExtra("userCouponId",mCouponBase.getUserCouponId());
                    startActivityForResult(intent, 7);
                }
                break;
            case R.id.rl_merchant:
                Intent intent;
                // The landlord's own account opens MyLandlordInfoActivity; any other user, or no
                // logged-in user, opens OtherLandlordActivity with the owner id.
                if (UserSession.getCurrentUser() != null && mHotelBase.getOwner().getId() == UserSession.getCurrentUser().getId())
                    intent = new Intent(this, MyLandlordInfoActivity.class);
                else {
                    intent = new Intent(this, OtherLandlordActivity.class);
                    intent.putExtra("user_id", mHotelBase.getOwner().getId());
                }
                startActivity(intent);
                break;
        }
    }

    @Subscribe
    public void serDateEvent(CalendarEvent calendarEvent) {
        Log.e("CalenderEvent", "event==" + calendarEvent.getType());
        if (calendarEvent.getType().equals("Hotel")) {
            mHotelBase.setStartCalendar(calendarEvent.getStartCalendar());
            mHotelBase.setEndCalendar(calendarEvent.getEndCalendar());

            vTvTime.setText(DateFormatUtils.formatDate(mHotelBase.getStartCalendar().get(Calendar.MONTH) + 1, mHotelBase.getStartCalendar().get(Calendar.DAY_OF_MONTH), this)
                    + "-" + DateFormatUtils.formatDate(mHotelBase.getEndCalendar().get(Calendar.MONTH) + 1, mHotelBase.getEndCalendar().get(Calendar.DAY_OF_MONTH), this));
            vTvTotle.setText("" + getTimeDistance(mHotelBase.getStartCalendar(), mHotelBase.getEndCalendar()) + "" + getResources().getText(R.string.night1));

            addCall(ApiClient.getService().getHotelPrice(mHotelBase.getId() + "", mHotelRoomType.getId(), DateFormatUtils.formatDate(mHotelBase.getStartCalendar()),
                    DateFormatUtils.formatDate(mHotelBase.getEndCalendar()), mHotelRoomType.getBookCount(), ExtraServicesAndCostsAdapter.getChargeableServices(
                            mHotelBase.getChargeableServices()), userCouponId, mHotelBase.getAccidentInsuranceCount(), mHotelBase.isNeedTakePet())).enqueue(mHotelPriceBaseCallback);
        }
    }

    /**
     * 获取相差时间
     */

    public static long getTimeDistance(Calendar before, Calendar after) {
        // Works on the millisecond difference between the two instants; time zone and date format
        // do not affect the result.
        Date beforeD = before.getTime();
        Date afterD = after.getTime();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        long betweenDate = 0;
        try {
            // 计算时间相差天数
            long diff = afterD.getTime() - beforeD.getTime();
            // Whole days by integer division: 46 hours gives 1, 23 hours gives 0, and -5 hours
            // also gives 0 because Java division rounds toward zero. The day constant, 86,400,000,
            // fits in an int.
            long days = diff / (1000 * 60 * 60 * 24);
            // Hours, minutes and seconds are the remainder broken down only for the printed
            // message.
            long hours = (diff - days * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
            long minutes = (diff - days * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60))
                    / (1000 * 60);
            long seconds = (diff - days * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60)
                    - minutes * (1000 * 60)) / 1000;
            System.out.println("时间相差：" + days + "天" + hours + "小时" + minutes + "分钟" + seconds + "秒。");
            // Returns days when it is at least 1, and 1 for any gap under a full day in either
            // direction. It returns 0 only when the end is a full day or more before the start;
            // -30 hours gives days of -1 and so 0.
            if (days >= 1) { //相差天数大于等于1天
                return days;
            } else if (days == 0) {
                return 1;
            } else
                return 0;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Applies results by request and result code pair. Each pair is checked on its own and
        // most end with a new quote. data is used without a null check, so each sub-screen
        // returning these codes must also return an intent.
        super.onActivityResult(requestCode, resultCode, data);
        // A code of ok switches the row to see, shows the phone and clears needCompleteInfo on the
        // local quote, so the reservation chain moves on without waiting for a new quote.
        if (requestCode == 1 && resultCode == 2) {//个人信息
            if (data.getStringExtra("code").equals("ok")) {
                vTvReservationsAdd.setText(BookHotelActivity.this.getResources().getText(R.string.see));
                vTvReservationsInfo.setText(mUser.getTelephone());
                mHotelPriceBase.setNeedCompleteInfo(false);
            }
        }
        if (requestCode == 3 && resultCode == 4) {//入住人数及宠物
            // Missing extras fall back to 0 or false.
            mHotelBase.setAdultsNum(data.getIntExtra("adultsNum", 0));
            mHotelBase.setChildrenNum(data.getIntExtra("childrenNum", 0));
            mHotelBase.setBabiesNum(data.getIntExtra("babiesNum", 0));
            mHotelBase.setNeedTakePet(data.getBooleanExtra("pet", false));
            vTvStaynNum.setText(mHotelBase.getAdultsNum() + mHotelBase.getChildrenNum() + "" + getResources().getText(R.string.people_1));
            // The insurance count follows the new head count only while the box is checked;
            // changing to 3 adults and 2 children insures 5.
            if (vCbInsurance.isChecked())
                mHotelBase.setAccidentInsuranceCount(mHotelBase.getAdultsNum() + mHotelBase.getChildrenNum());
            else
                mHotelBase.setAccidentInsuranceCount(0);
            addCall(ApiClient.getService().getHotelPrice(mHotelBase.getId() + "", mHotelRoomType.getId(), DateFormatUtils.formatDate(mHotelBase.getStartCalendar()),
                    DateFormatUtils.formatDate(mHotelBase.getEndCalendar()), mHotelRoomType.getBookCount(), ExtraServicesAndCostsAdapter.getChargeableServices
                            (mHotelBase.getChargeableServices()), userCouponId, mHotelBase.getAccidentInsuranceCount(), mHotelBase.isNeedTakePet())).enqueue(mHotelPriceBaseCallback);
        }
        if (requestCode == 5 && resultCode == 6) {//入住人信息
            // Builds names and identification numbers one per line, with no newline after the
            // last, plus an id list; ids 12 and 15 give [12,15], and an empty list gives [] and
            // empty texts.
            List<CheckinUserBase> lists = (List<CheckinUserBase>) data.getSerializableExtra("checkinUserBaseList");
            StringBuffer strName = new StringBuffer();
            StringBuffer strCode = new StringBuffer();
            StringBuffer strId = new StringBuffer();
            strId.append("[");
            for (int i = 0; i < lists.size(); i += 1) {
                if (lists.size() == i + 1) {
                    strName.append(lists.get(i).getName() + "    ");
                    strCode.append(lists.get(i).getIdentificationNumber() + "    ");
                } else {
                    strName.append(lists.get(i).getName() + "    \n");
                    strCode.append(lists.get(i).getIdentificationNumber() + "    \n");
                }
                if (i == 0)
                    strId.append(lists.get(i).getId());
                else
                    strId.append("," + lists.get(i).getId());
            }
            strId.append("]");
            // Stores both the id string and the list on mHotelBase; the list is what the occupant
            // screen is seeded with next time.
            mHotelBase.setCheckinUserIds(strId.toString());
            mHotelBase.setCheckinUserBaseList(lists);
            vTvOccupant.setVisibility(View.VISIBLE);

            // The code row hides when the returned list is empty, while the name row stays visible
            // with empty text.
            if(mHotelBase.getCheckinUserBaseList()==null||mHotelBase.getCheckinUserBaseList().size()==0) {
                vLinearOccupantCode.setVisibility(View.GONE);
            }
            else
                vLinearOccupantCode.setVisibility(View.VISIBLE);
            vTvOccupant.setText(strName.toString());
            vTvOccupantCode.setText(strCode.toString());
        }
        if (requestCode == 8 && resultCode == 2) {
            // HotleRoomTypeAdapter picks the booked type from the returned room list; only when it
            // yields one is the label redrawn and a quote requested.
            mHotelBase.setRoomTypes((List<HotelRoomType>) data.getSerializableExtra("HotelRoomTypeList"));
            mHotelRoomType = HotleRoomTypeAdapter.getBookHotelRoomType(mHotelBase.getRoomTypes());
            if (mHotelRoomType != null) {
                vTvRoomName.setText(getText(R.string.room_type) + ": " + mHotelRoomType.getName() + " x " + mHotelRoomType.getBookCount() + getString(R.string.room_2));
                // This path shows the loading dialog before the quote; the callback dismisses it.
                mLoadDialogView.ShowLoadDialogView();
                addCall(ApiClient.getService().getHotelPrice(mHotelBase.getId() + "", mHotelRoomType.getId(), DateFormatUtils.formatDate(mHotelBase.getStartCalendar()),
                        DateFormatUtils.formatDate(mHotelBase.getEndCalendar()), mHotelRoomType.getBookCount(), ExtraServicesAndCostsAdapter.getChargeableServices
                                (mHotelBase.getChargeableServices()), userCouponId, mHotelBase.getAccidentInsuranceCount(), mHotelBase.isNeedTakePet())).enqueue(mHotelPriceBaseCallback);
            }
        }
        // The flag is set, the read box is drawn checked, and callOnClick re-runs the reservation
        // chain, so the order goes out without a second tap once the earlier checks pass.
        if (requestCode == 81 && resultCode == 81) {
            isReadAgreement = true;
            vTvRead.setText("");
            vTvRead.setBackgroundResource(R.mipmap.global_checkbox_radior_sle);
            btn_apply_for_reservations.callOnClick();
        }
        if (requestCode == 7 && resultCode == 7) {
            // Replaces or clears mCouponBase and userCouponId; the label gets the name now and the
            // discount is appended when the new quote returns.
            CouponBase couponBase = (CouponBase) data.getSerializableExtra("CouponBase");
            if (couponBase != null) {
                mCouponBase = couponBase;
                userCouponId = couponBase.getUserCouponId();
                vTvCoupon.setText(couponBase.getCouponName());
            } else {
                mCouponBase = null;
                userCouponId=0;
                vTvCoupon.setText(R.string.choose_coupon);
            }
            addCall(ApiClient.getService().getHotelPrice(mHotelBase.getId() + "", mHotelRoomType.getId(), DateFormatUtils.formatDate(mHotelBase.getStartCalendar()),
                    DateFormatUtils.formatDate(mHotelBase.getEndCalendar()), mHotelRoomType.getBookCount(), ExtraServicesAndCostsAdapter.getChargeableServices(
                            mHotelBase.getChargeableServices()), userCouponId, mHotelBase.getAccidentInsuranceCount(), mHotelBase.isNeedTakePet())).enqueue(mHotelPriceBaseCallback);

        }
    }

    /**
     * On success it sets the static refresh flags of the order detail, index and order list
     * screens and opens CheckAndPayActivity with the new order id. Only then does it call
     * ActivityStack.finishAll, on the stack this activity joined in onCreate.
     */
    private ApiCallback<BaseResponse<OrderBase>> baseResponseBaseCallback = new ApiCallback<BaseResponse<OrderBase>>(this) {
        @Override
        public void onSuccess(BaseResponse<OrderBase> response) {
            isCreatingOrder = false;
            mLoadDialogView.DismissLoadDialogView();
            OrderDetailActivity.Refresh = true;

            Intent intent = new Intent(BookHotelActivity.this, CheckAndPayActivity.class);
            intent.putExtra("orderId", response.getResult().getOrderId());
            startActivity(intent);
            IndexActivity.isOrder = true;
            MyOrderListFragemt.Refresh = true;
            ActivityStack.finishAll();
        }

        @Override
        public void onFailure(Response<BaseResponse<OrderBase>> call, Throwable t) {
            isCreatingOrder = false;
            // Only when the call's body() is null or carries code 20040 is the user sent to complete
            // personal info. Other failures just close the loading dialog.
            if (call != null && (call.body() == null || call.body().getCode() == 20040)) {
                Intent intent = new Intent(BookHotelActivity.this, BookPeopleInfoActivity.class);
                startActivityForResult(intent, 1);//个人信息
            }
            mLoadDialogView.DismissLoadDialogView();
        }
    };
    @Subscribe
    public void serChargeableServices(ChargeableServicesEvent chargeableServicesEvent) {
        mServiceString = chargeableServicesEvent.getServiceString();
        mHotelBase.setChargeableServices(chargeableServicesEvent.getServices());
        if (mHotelBase.getChargeableServices() != null && mHotelBase.getChargeableServices().size() != 0) {
            vRelaService.setVisibility(View.VISIBLE);
            StringBuffer name = new StringBuffer();
            StringBuffer fee = new StringBuffer();
            for (int i = 0; i < mHotelBase.getChargeableServices().size(); i++) {
                MerchantService chargeableServices = mHotelBase.getChargeableServices().get(i);
                if (chargeableServices.getPurchasingQuantity() == 0)
                    continue;
                name.append(chargeableServices.getServiceName() + "(" + chargeableServices.getUnitPrice() + "/" + chargeableServices.getUnitName() + " x " +  chargeableServices.getPurchasingQuantity() + ")" + "\n");
                fee.append(chargeableServices.getUnitPrice().intValue() * (chargeableServices.getPurchasingQuantity()) + "\n");
            }
            vTvService.setText(name.toString());
            vTvServiceFee.setText(fee.toString());
            if (name.toString().equals(""))
                vRelaService.setVisibility(View.GONE);
        }
        addCall(ApiClient.getService().getHotelPrice(mHotelBase.getId() + "", mHotelRoomType.getId(), DateFormatUtils.formatDate(mHotelBase.getStartCalendar()),
                DateFormatUtils.formatDate(mHotelBase.getEndCalendar()), mHotelRoomType.getBookCount(), ExtraServicesAndCostsAdapter.getChargeableServices(
                        mHotelBase.getChargeableServices()), userCouponId, mHotelBase.getAccidentInsuranceCount(), mHotelBase.isNeedTakePet())).enqueue(mHotelPriceBaseCallback);
    }
}
