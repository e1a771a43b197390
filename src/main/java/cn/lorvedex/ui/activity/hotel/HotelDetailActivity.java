/*
 * Shows the detail screen for one hotel, whose merchant id comes from the "merchant_id" extra or,
 * for a view intent, from the "id" query parameter of the data URI. Startup binds the views and
 * sends two requests, one for hotel detail and one for the first comment. The detail callback
 * starts the banner and calls initData, which fills the page and sends follow-up requests for
 * room-type prices and similar hotels. The room-type price callback picks the default room type
 * and calls requestPrice, whose callback then overwrites the shown amount. mHotelBase is shared
 * state that only exists once detail has loaded. Scroll position sets mIsTop, which decides the
 * header colours and the favourite icon.
 */
package cn.lorvedex.ui.activity.hotel;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Layout;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lorvedex.R;
import cn.lorvedex.bean.BaseResponse;
import cn.lorvedex.bean.book.ActivityDays;
import cn.lorvedex.bean.comments.CommentsMerchantBase;
import cn.lorvedex.bean.comments.CommentsMerchantGetBase;
import cn.lorvedex.bean.comments.Facility;
import cn.lorvedex.bean.homestay.BookCalendar;
import cn.lorvedex.bean.homestay.HomestayDetailBase;
import cn.lorvedex.bean.homestay.Location;
import cn.lorvedex.bean.homestay.MerchantBase;
import cn.lorvedex.bean.hotel.HotelBase;
import cn.lorvedex.bean.hotel.HotelPriceBase;
import cn.lorvedex.bean.hotel.HotelRoomType;
import cn.lorvedex.bean.hotel.RoomTypePriceListBase;
import cn.lorvedex.bean.search.SearchConditionBase;
import cn.lorvedex.bean.translate.TranslateBase;
import cn.lorvedex.event.ChargeableServicesEvent;
import cn.lorvedex.event.CollectionChangedEvent;
import cn.lorvedex.net.ApiConfig;
import cn.lorvedex.net2.ApiCallback;
import cn.lorvedex.net2.ApiClient;
import cn.lorvedex.db.User;
import cn.lorvedex.util.ActivityStack;
import cn.lorvedex.util.DateFormatUtils;
import cn.lorvedex.util.UserSession;
import cn.lorvedex.util.AppHelper;
import cn.lorvedex.ui.BaseActivity;
import cn.lorvedex.ui.MainActivity;
import cn.lorvedex.ui.activity.CommentByMerchantIdActivity;
import cn.lorvedex.ui.activity.ExtraServicesAndCostsActivity;
import cn.lorvedex.ui.activity.FacilitiesActivity;
import cn.lorvedex.ui.activity.IndexActivity;
import cn.lorvedex.ui.activity.book.BookCheckInAgreementActivity;
import cn.lorvedex.ui.activity.common.BigMapActivity;
import cn.lorvedex.ui.activity.common.IntroduceActivity;
import cn.lorvedex.ui.activity.common.MyWebActivity;
import cn.lorvedex.ui.activity.common.ReportActivity;
import cn.lorvedex.ui.activity.homestay.HomestayDetailActivity;
import cn.lorvedex.ui.activity.loginregister.RegisterActivity;
import cn.lorvedex.ui.activity.me.MyLandlordInfoActivity;
import cn.lorvedex.ui.activity.me.OtherLandlordActivity;
import cn.lorvedex.ui.adapter.ExtraServicesAndCostsAdapter;
import cn.lorvedex.ui.adapter.HomePageHotelItemAdapter;
import cn.lorvedex.ui.adapter.HotleRoomTypeAdapter;
import cn.lorvedex.ui.widget.GlideRoundTransform;
import cn.lorvedex.ui.widget.LoadDialogView;
import cn.lorvedex.ui.widget.ShareDialog;
import cn.lorvedex.ui.widget.SpaceItemDecoration;
import cn.lorvedex.ui.widget.TextViewTypeface;
import cn.lorvedex.ui.widget.ViewPagerScroller;
import cn.lorvedex.ui_business.activity.BusinessIndexActivity;
import cn.lorvedex.ui_business.activity.LifePhotoViewActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper;
import com.kennyc.view.MultiStateView;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import retrofit2.Response;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 酒店详情页
 */
public class HotelDetailActivity extends BaseActivity implements View.OnClickListener, ViewPagerScroller.OnScrollListener {

    /**
     * Scroll container whose callbacks reach onScroll, where the offset is compared with the
     * banner height to restyle the header.
     */
    @BindView(R.id.scrollview)
    ViewPagerScroller scrollview;

    /**
     * 广告轮播
     */
    @BindView(R.id.banner)
    Banner bannerView;
    /**
     * Header bar over the banner; onScroll gives it a gradient while over the banner and a solid
     * colour below it.
     */
    @BindView(R.id.rela_top)
    RelativeLayout RelaTop;
    /**
     * Page-level state view: it shows content after a good detail response and an error layout
     * otherwise. Only the network-error branch attaches this activity as its click listener, which
     * lets a tap retry both startup requests.
     */
    @BindView(R.id.ms_view)
    MultiStateView vMsView;
    @BindView(R.id.tv_title)
    TextView vTvTitle;
    @BindView(R.id.tv_merchant_type)
    TextView vTvMerchantType;
    @BindView(R.id.iv_icon)
    ImageView IvLandlordIcon;
    @BindView(R.id.tv_landlord)
    TextView vTvLandlord;
    @BindView(R.id.ib_break)
    ImageButton vBtnBack;
    @BindView(R.id.btn_share)
    Button vBtnShare;
    @BindView(R.id.iv_map)
    ImageView vIvMap;
    @BindView(R.id.tv_Street)
    TextView vTvStreet;
    @BindView(R.id.tv_address)
    TextView vTvAddress;
    @BindView(R.id.rating_bar_bottom)
    RatingBar vRatingBarBottom;
    @BindView(R.id.tv_comment_count_bottom)
    TextView vTvCommentCountBottom;
    @BindView(R.id.rela_merchant)
    RelativeLayout vRelaMerchant;
    @BindView(R.id.tv_promotions)
    TextView vTvPromotions;
    @BindView(R.id.tv_promotions_txt)
    TextView vTvPromotionsTxT;
    /**
     * Its background shows two things at once: whether the hotel is a favourite, and whether the
     * header is over the banner (white unselected icon) or below it (dark unselected icon).
     */
    @BindView(R.id.btn_collection)
    Button vBtnCollection;
    @BindView(R.id.tv_comment_count)
    TextView vTvCommentCount;
    @BindView(R.id.rela_comment)
    RelativeLayout vRelaComment;
    @BindView(R.id.comment_icon)
    ImageView vCommentIcon;
    @BindView(R.id.tv_comment_name)
    TextView vTvCommentName;
    @BindView(R.id.tv_comment_time)
    TextView vTvCommentTime;
    @BindView(R.id.rating_bar_comment)
    RatingBar vRatingBarComment;
    @BindView(R.id.tv_comment)
    TextView vTvComment;

    /**
     * Row of facility icons filled by initData with at most five icons plus a "+N" counter; each
     * child gets weight 1, so the slots share the width evenly.
     */
    @BindView(R.id.linear_facilties)
    LinearLayout LlLinearFacilties;

    @BindView(R.id.tv_amount)
    TextView vTvAmount;

    /**
     * Price area state view. It is shown when detail succeeds and hidden when detail fails. After
     * a failed price request it becomes clickable so a tap calls requestPrice again.
     */
    @BindView(R.id.ms_fee)
    MultiStateView vMsFee;

    /**
     * Introduction text; a layout listener set in initData swaps its ellipsized ending for a
     * coloured "read more" link.
     */
    @BindView(R.id.collapsibleTextView)
    TextView mCollapsibleTextView;

    /**
     * Translation bar; initData hides it when the hotel has no language code or its language
     * matches the app language.
     */
    @BindView(R.id.ll_translate)
    LinearLayout ll_translate;
    @BindView(R.id.tv_translate)
    TextView tv_translate;
    @BindView(R.id.tv_translate_language)
    TextView tv_translate_language;
    @BindView(R.id.rv_homestey)
    RecyclerView mRvHomestey;
    /**
     * Similar-hotel section, made visible only when the search returns at least one hotel other
     * than this one.
     */
    @BindView(R.id.ll_similar_hotel)
    View ll_similar_hotel;
    /**
     * Snapshot of the logged-in user; the booking and favourite clicks read it again, so a login
     * made after the page opened is seen there.
     */
    private User mUser;
    /**
     * Kept as a string from the intent or URI. The booking and comment clicks pass it to
     * Integer.parseInt, so those paths need a numeric id.
     */
    String merchantId;
    /**
     * Room type used for pricing and booking. It is set to the hotel's default room type by the
     * room-type price callback, or to the booked type in onActivityResult. requestPrice does
     * nothing while it is null.
     */
    HotelRoomType mHotelRoomType;
    @BindView(R.id.rela_extra_services_and_costs)
    RelativeLayout rela_extra_services_and_costs;
    @BindView(R.id.rela_promotions)
    RelativeLayout vRelaPromotions;
    boolean acceptQuickBooking;

    /**
     * Set in initData from the detail response and null until then; most click cases check it
     * before use.
     */
    public HotelBase mHotelBase;
    /**
     * Latest result of requestPrice, stored by mHotelPriceBaseCallback.
     */
    public HotelPriceBase mHotelPriceBase;
    /**
     * Taken from the intent and only passed on inside collection-changed events; it is null when
     * the extra is absent.
     */
    MerchantBase mMerchantBase;
    /**
     * Search filters from the caller. When present, the similar-hotel search reuses their dates,
     * guest counts, price range and ordering map.
     */
    private SearchConditionBase mSearchConditionBase;
    /**
     * Per-room-type price entries from the room-type price request; they are attached to room
     * types and used to find the lowest price.
     */
    List<RoomTypePriceListBase> mRoomTypePriceListBaseList;
    BookCalendar mBookCalendar;
    /**
     * Both calendars come from intent extras and only decide whether room-type prices are
     * requested; the request itself uses the hotel's own start and end calendars.
     */
    Calendar mStartCalendar;
    Calendar mEndCalendar;

    /**
     * Text of the chosen paid services, updated by serChargeableServices.
     */
    String chargeableServicesText = "";
    List<String> banners;
    private HomePageHotelItemAdapter homePageHotelItemAdapter;
    /**
     * Backing list of the similar-hotel adapter; the search callback appends to it and then
     * notifies the adapter.
     */
    private List<HomestayDetailBase> mHomestaySearchBaseList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The contains check stops this instance from being pushed onto ActivityStack twice.
        if (!ActivityStack.activities.contains(this)) {
            ActivityStack.push(this);
        }
        // The layout has to be inflated before initView, because ButterKnife.bind there looks up
        // the views by id.
        setContentView(R.layout.activity_hotel_detail);
        initView(savedInstanceState);
    }

    /**
     * Loading dialog that the price callbacks dismiss on success and on failure.
     */
    private LoadDialogView mLoadDialogView;

    /**
     * Binds the views, resolves the merchant id, wires listeners and the banner image loader,
     * registers for EventBus and sends the detail and comment requests. Both requests use
     * merchantId, so the id must be resolved before they are sent.
     */
    private void initView(Bundle savedInstanceState) {
        ButterKnife.bind(this);

        mUser = UserSession.getCurrentUser();
        // The explicit extra takes priority. The URI is only read when the extra is missing and
        // the action is VIEW; for example, a link ending in "?id=123" yields "123". Otherwise
        // merchantId stays null.
        merchantId = getIntent().getStringExtra("merchant_id");
        if (merchantId == null && Intent.ACTION_VIEW.equals(getIntent().getAction())) {
            // 调用Uri接收数据
            Uri uri = getIntent().getData();
            if (uri != null) {
                merchantId = uri.getQueryParameter("id");
            }
        }
        mMerchantBase = (MerchantBase) getIntent().getSerializableExtra("MerchantBase");
        mSearchConditionBase = (SearchConditionBase) getIntent().getSerializableExtra("SearchConditionBase");
        vBtnBack.setOnClickListener(this);
        vTvLandlord.setOnClickListener(this);
        // This registration is matched by the unregister in onDestroy; it lets
        // serChargeableServices receive the chosen paid services.
        EventBus.getDefault().register(this);
        mLoadDialogView = new LoadDialogView(this);
        // Each banner page first shows a placeholder, then loads the URL with a resize query
        // appended that asks the image host to fit the picture within 800 by 800 pixels.
        bannerView.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                imageView.setImageResource(R.mipmap.global_img_picture_load);
                Glide.with(context).load(path + "?x-oss-process=image/resize,m_lfit,h_800,w_800")
                        .into(imageView);
            }
        });
        // From here on, every scroll change is routed to onScroll.
        scrollview.setScrolListener(this);
        /*
           请求酒店信息
         */
        addCall(ApiClient.getService().getHotelDetail(merchantId))
                .enqueue(mHotelBaseCallback);
        /*
           请求评论
         */
        addCall(ApiClient.getService().getMerchantComments(merchantId,1,0))
                .enqueue(mCommentsBaseCallback);
    }


    /**
     * Only called by the detail success callback, after it has checked for a result, non-null
     * banners and code 0. Stores the hotel, fills every section, then sends the room-type price
     * request (only when the dates are present) and the similar-hotel search.
     */
    public void initData(BaseResponse<HotelBase> response) {
        mHotelBase = response.getResult();
        // 标题赋值
        vTvTitle.setText(mHotelBase.getName() + (TextUtils.isEmpty(mHotelBase.getPlacardText()) ? "" : (" - " + mHotelBase.getPlacardText())));
        // 类型赋值
        vTvMerchantType.setText(mHotelBase.getMerchantSubTypeName());
        // The owner object is read without a null check, so the response must include it.
        vTvLandlord.setText(mHotelBase.getOwner().getUserName());
        // The owner avatar is requested at up to 400 by 400 pixels, centre-cropped, then rounded;
        // the default avatar shows while loading and on error.
        Glide.with(this)
                .load(mHotelBase.getOwner().getFaceUrl() + "?x-oss-process=image/resize,m_lfit,h_400,w_400")
                .placeholder(R.mipmap.global_img_avatar_null)
                .transform(new CenterCrop(this), new GlideRoundTransform(this, 90))
                .error(R.mipmap.global_img_avatar_null)
                .crossFade()
                .into(IvLandlordIcon);
        // Built as "…" plus two spaces plus the read-more string. setTextEnd uses its length as
        // the unit for how many characters to trim.
        final String readMoreSuffix = "…  " + getText(R.string.read_more);
        mCollapsibleTextView.setText(mHotelBase.getIntroduction());
        // The listener is never removed, so it runs after every layout pass. Once setTextEnd has
        // shortened the text enough that the last line is no longer ellipsized, the early return
        // ends further changes.
        mCollapsibleTextView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            boolean isfirstRunning = true;

            @Override
            public void onGlobalLayout() {
                Layout layout = mCollapsibleTextView.getLayout();
                if (layout != null) {
                    // 最后一行没有被省略时不需要处理
                    if (layout.getEllipsisCount(layout.getLineCount() - 1) == 0) {
                        return;
                    }
                    String text = layout.getText().toString();
                    System.out.println("删减前" + text);
                    // Replaces the visible text with a trimmed version followed by the coloured
                    // read-more link.
                    setTextEnd(text,readMoreSuffix,mCollapsibleTextView);
                }
                isfirstRunning = false;
            }
        });


        //设施
        List<Facility> mFacilities = new ArrayList<>();
        // The basic, additional and security facility lists are merged in that order; any null
        // list is skipped.
        if (mHotelBase.getBasicFacilities() != null) {
            mFacilities.addAll(mHotelBase.getBasicFacilities());
        }
        if (mHotelBase.getAdditionalFacilities() != null) {
            mFacilities.addAll(mHotelBase.getAdditionalFacilities());
        }
        if (mHotelBase.getSecurityFacilities() != null) {
            mFacilities.addAll(mHotelBase.getSecurityFacilities());
        }
        if (mFacilities.size() != 0) {
            for (int i = 0; i < mFacilities.size(); i++) {
                // Indices 0 to 4 become icons. At index 5 a single "+N" counter with N = size - 5
                // is added and the loop stops. For example, 8 facilities give five icons and "+3",
                // while exactly 5 give five icons and no counter.
                if (i < 5) {
                    ImageView mIcon = new ImageView(this);
                    mIcon.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1));
                    mIcon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

                    Glide.with(this).load(mFacilities.get(i).getIconUrl() + "?x-oss-process=image/resize,m_lfit,h_400,w_400")
                            .placeholder(R.color.B3)
                            .crossFade()
                            .into(mIcon);
                    LlLinearFacilties.addView(mIcon);
                } else {
                    TextView mTextView = new TextView(this);
                    mTextView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1));
                    mTextView.setText("+" + (mFacilities.size() - 5));
                    mTextView.setTextColor(getResources().getColor(R.color.T6));
                    mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28);
                    mTextView.setGravity(Gravity.CENTER);
                    TextViewTypeface.setTextViewTypeface(mTextView, this, "fonts/DIN-Bold.otf");

                    LlLinearFacilties.addView(mTextView);
                    break;
                }
            }
        } else {
            // With no facilities at all, the row is hidden rather than left empty.
            LlLinearFacilties.setVisibility(View.GONE);
        }
        //小地图底图
        Glide.with(this).load(mHotelBase.getMapUrl())
                .error(R.mipmap.global_img_picture_load)
                .crossFade()
                .into(vIvMap);
        //地址
        Location location = mHotelBase.getLocation();
        // Joins street, area, city, province and country with "·", skipping empty parts. The
        // province is left out when it equals the city, so street A, area B, city C, province C
        // and country D give "A·B·C·D".
        String locationName = "";
        // getProvince is dereferenced directly, so the location must carry a province value.
        if (location.getProvince().equals(location.getCity())) {
            locationName += TextUtils.isEmpty(location.getStreet()) ? "" : (location.getStreet() + "·");
            locationName += TextUtils.isEmpty(location.getArea()) ? "" : (location.getArea() + "·");
            locationName += TextUtils.isEmpty(location.getCity()) ? "" : (location.getCity() + "·");
            locationName += TextUtils.isEmpty(location.getCountry()) ? "" : (location.getCountry());
        } else {
            locationName += TextUtils.isEmpty(location.getStreet()) ? "" : (location.getStreet() + "·");
            locationName += TextUtils.isEmpty(location.getArea()) ? "" : (location.getArea() + "·");
            locationName += TextUtils.isEmpty(location.getCity()) ? "" : (location.getCity() + "·");
            locationName += TextUtils.isEmpty(location.getProvince()) ? "" : (location.getProvince() + "·");
            locationName += TextUtils.isEmpty(location.getCountry()) ? "" : (location.getCountry());
        }
        // Drops a trailing separator, which appears when the country is empty: "A·B·C·" becomes
        // "A·B·C".
        if ("·".equals(locationName.substring(locationName.length() - 1, locationName.length())))
            locationName = locationName.substring(0, locationName.length() - 1);
        vTvStreet.setText(locationName);
        // The village line is only overwritten when the value is non-null; otherwise the layout's
        // own text stays.
        if (location.getVallage() != null) {
            vTvAddress.setText(location.getVallage());
        }
        /*
            价格行
         */
        mStartCalendar = (Calendar) getIntent().getSerializableExtra("mStartCalendar");
        mEndCalendar = (Calendar) getIntent().getSerializableExtra("mEndCalendar");
        // All four calendars must be non-null. The request uses the hotel's own start and end
        // dates, formatted by DateFormatUtils, not the calendars from the intent.
        if(mStartCalendar != null && mEndCalendar != null && mHotelBase.getStartCalendar() != null && mHotelBase.getEndCalendar() != null){
            addCall(ApiClient.getService().getRoomTypePriceList(mHotelBase.getId(),DateFormatUtils.formatDate(mHotelBase.getStartCalendar()),DateFormatUtils.formatDate(mHotelBase.getEndCalendar())))
                    .enqueue(RoomTypePriceListbaseCallback);
        }

        // 平均评分
        if (mHotelBase.getRateAmount() != null) {
            // The average rate is turned into text and parsed back to a float for the rating bar.
            vRatingBarBottom.setRating(Float.parseFloat(mHotelBase.getRateAmount().getTotalAverageRate() + ""));
        }

        // 是否收藏
        if (mHotelBase.isFavorite()) {
            // The initial unselected icon is the white one, because the page opens with the header
            // over the banner (mIsTop starts true).
            vBtnCollection.setBackgroundResource(R.mipmap.nav_icon_collection_sle);
        } else {
            vBtnCollection.setBackgroundResource(R.mipmap.nav_icon_message_white_nor);
        }

        // 点击房东
        vRelaMerchant.setOnClickListener(this);

        // Both promotion views are cleared first because the code below only appends to them.
        vTvPromotions.setText("");
        vTvPromotionsTxT.setText("");
        // Collects sale-promotion and hot-sale days from every room type by concatenating arrays
        // with StringAdd, keeping duplicates. For example, ["0501"] and ["0501","0502"] give
        // ["0501","0501","0502"].
        ActivityDays activityDays = new ActivityDays();
        if (mHotelBase.getRoomTypes() != null) {
            for (int i = 0; i < mHotelBase.getRoomTypes().size(); i++) {
                if (mHotelBase.getRoomTypes().get(i).getActivityDays() != null) {
                    if (activityDays.getSalePromotion() == null) {
                        if (mHotelBase.getRoomTypes().get(i).getActivityDays().getSalePromotion() != null) {
                            activityDays.setSalePromotion(mHotelBase.getRoomTypes().get(i).getActivityDays().getSalePromotion());
                        }
                    } else {
                        if (mHotelBase.getRoomTypes().get(i).getActivityDays().getSalePromotion() != null) {
                            activityDays.setSalePromotion(StringAdd(activityDays.getSalePromotion(), mHotelBase.getRoomTypes().get(i).getActivityDays().getSalePromotion()));
                        }
                    }
                    if (activityDays.getHotSale() == null) {
                        if (mHotelBase.getRoomTypes().get(i).getActivityDays().getHotSale() != null) {
                            activityDays.setHotSale(mHotelBase.getRoomTypes().get(i).getActivityDays().getHotSale());
                        }
                    } else {
                        if (mHotelBase.getRoomTypes().get(i).getActivityDays().getHotSale() != null) {
                            activityDays.setHotSale(StringAdd(activityDays.getHotSale(), mHotelBase.getRoomTypes().get(i).getActivityDays().getHotSale()));
                        }
                    }
                }
            }
        }
        // Parses the hotel's local time; if it is missing or malformed, the exception is swallowed
        // and date keeps the device's current time.
        Date date = new Date();
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            date = format.parse(mHotelBase.getLocalTime());
        } catch (Exception e) {
        }

        Calendar ca = Calendar.getInstance();
        ca.setTime(date);
        // today is month and day written as digits with a zero-padded day, read as an int. March 7
        // gives "307", which is 307; December 25 gives 1225. Promotion days are parsed with
        // Integer.parseInt in the same way, so "0501" becomes 501 and the two can be compared.
        int month = ca.get(Calendar.MONTH) + 1;
        int day = ca.get(Calendar.DAY_OF_MONTH);
        String todayText = "" + month + (day < 10 ? "0" : "") + day;
        int today = Integer.parseInt(todayText);
        // Merges both day lists, parses them to ints, sorts them ascending, then puts days on or
        // after today first and earlier days after them. With today 1225 and days [101, 1226,
        // 1230], the result is [1226, 1230, 101].
        if (activityDays.getSalePromotion() != null || activityDays.getHotSale() != null) {
            ArrayList<Object> objects = new ArrayList<>();
            if (activityDays.getSalePromotion() != null) {
                for (int i = 0; i < activityDays.getSalePromotion().length; i++) {
                    objects.add(activityDays.getSalePromotion()[i]);
                }
            }
            if (activityDays.getHotSale() != null) {
                for (int i = 0; i < activityDays.getHotSale().length; i++) {
                    objects.add(activityDays.getHotSale()[i]);
                }
            }
            ArrayList<String> arrayList = new ArrayList<>();
            for (int i = 0; i < objects.size(); i++) {
                arrayList.add((String) objects.get(i));
            }
            int[] ints = new int[arrayList.size()];
            for (int i = 0; i < arrayList.size(); i++) {
                ints[i] = Integer.parseInt(arrayList.get(i));
            }
            Arrays.sort(ints);
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < ints.length; i++) {
                list.add(ints[i]);
            }
            List<Object> list1 = new ArrayList<>();
            List<Object> list2 = new ArrayList<>();
            for (int i = 0; i < ints.length; i++) {
                // Days before today go to list2 and are placed last, so dates that wrap into the
                // next year follow this year's remaining ones.
                if ((int) list.get(i) < today) {
                    list2.add(list.get(i));
                } else {
                    list1.add(list.get(i));
                }
            }
            list.clear();
            list.addAll(list1);
            list.addAll(list2);
            // The reordered merged days overwrite the sale-promotion array, so it now also holds
            // the hot-sale days, rebuilt from ints ("0501" comes back as "501"). The hot-sale
            // array itself is untouched and is still used below for its label.
            activityDays.setSalePromotion(new String[arrayList.size()]);
            for (int i = 0; i < arrayList.size(); i++) {
                activityDays.getSalePromotion()[i] = "" + list.get(i);
            }
        }

        // Adds the promotion label once, then each day formatted by HomestayDetailActivity.getDate
        // into the detail text.
        if (activityDays.getSalePromotion() != null) {
            vTvPromotions.append(getString(R.string.promotion));
            for (int i = 0; activityDays.getSalePromotion().length > i; i++) {
                vTvPromotionsTxT.append(HomestayDetailActivity.getDate(activityDays.getSalePromotion()[i], this));
            }
        }
        // The row is hidden only when neither list exists. When both labels apply, "、" is placed
        // between them, giving "promotion、hot sale".
        if (activityDays.getHotSale() == null && activityDays.getSalePromotion() == null) {
            vRelaPromotions.setVisibility(View.GONE);
        } else {
            if (!vTvPromotions.getText().toString().equals("")) {
                if (activityDays.getHotSale() != null) {
                    vTvPromotions.append("、");
                }
            }
            if (activityDays.getHotSale() != null) {
                vTvPromotions.append(getString(R.string.hot_sale));
            }
        }


        // The extra services row stays visible only when the hotel lists at least one paid
        // service.
        if (mHotelBase.getChargeableServices() == null || mHotelBase.getChargeableServices().size() == 0) {
            rela_extra_services_and_costs.setVisibility(View.GONE);
        }
        tv_translate_language.setText(String.format(getResources().getString(R.string.translate_this_page_into),
                AppHelper.getLanguageName(this)));
        // The saved app language "in" is mapped to "id" before comparing it with the hotel's
        // language code. The same mapping is used for the translate request and the web page URLs.
        if (TextUtils.isEmpty(mHotelBase.getLang()) ||
                (AppHelper.getSavedLanguage().equals("in") ? "id" :
                        AppHelper.getSavedLanguage()).equals(mHotelBase.getLang())) {// 是否需要翻译
            ll_translate.setVisibility(View.GONE);
        }
        mHomestaySearchBaseList = new ArrayList<>();
        // Similar hotels scroll horizontally with spacing from SpaceItemDecoration, and
        // GravitySnapHelper snaps each item to the start edge.
        mRvHomestey.addItemDecoration(new SpaceItemDecoration(2 * 16, 0));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvHomestey.setLayoutManager(layoutManager);
        homePageHotelItemAdapter = new HomePageHotelItemAdapter(mHomestaySearchBaseList, this,1);
        GravitySnapHelper snapHelper = new GravitySnapHelper(Gravity.START);
        snapHelper.attachToRecyclerView(mRvHomestey);
        mRvHomestey.setAdapter(homePageHotelItemAdapter);

        // 相似酒店
        double[] point = location.getPoint();
        // point[1] is passed before point[0], so the location point must have at least two
        // entries. Without search conditions, most filters are empty or null and the ordering map
        // is empty.
        if (mSearchConditionBase == null){
            HashMap<String,String> mapOrderBy = new HashMap<>();
            addCall(ApiClient.getService().searchHotels("", "", "", null, null, null, false, acceptQuickBooking, "", "", null, null, null, null, null, null, null, point[1] + "", point[0] + "", null, null, mapOrderBy, 11, 0))
                    .enqueue(baseResponseBaseCallback);
        }else{
            addCall(ApiClient.getService().searchHotels("", mSearchConditionBase.getArrivalDate(), mSearchConditionBase.getDepartureDate(), mSearchConditionBase.getAdultsNum() + "", mSearchConditionBase.getChildrenNum() + "", mSearchConditionBase.getBabiesNum() + "", mSearchConditionBase.isAcceptAnimal(), mSearchConditionBase.isAcceptQuickBooking(), mSearchConditionBase.getPriceStart(), mSearchConditionBase.getPriceEnd(), null, null, null, null, null, null, null, point[1] + "", point[0] + "", null, null, mSearchConditionBase.getMap(), 11, 0))
                    .enqueue(baseResponseBaseCallback);
        }
        tv_translate.setOnClickListener(this);

    }

    /**
     * Copies str1 into a new array sized for both inputs, then copies str2 after it; for example,
     * ["a"] and ["b","c"] give ["a","b","c"]. Neither argument may be null.
     */
    public static String[]  StringAdd(String[] str1,String[] str2){
        int alen = str1.length;      //first array
        int blen = str2.length;        //second array
        String result[] = Arrays.copyOf(str1, alen + blen);  //result of two arrays
        System.arraycopy(str2, 0, result, alen, blen);
        System.out.println();
        return result;
    }
    /**
     * Single click dispatcher for every view wired to this activity. Cases that read mHotelBase
     * without a null check expect the detail response to have arrived.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Retry from the error view: it resends both startup requests with the same
            // merchantId.
            case R.id.ms_view:
                /*
                   请求酒店信息
                 */
                addCall(ApiClient.getService().getHotelDetail(merchantId))
                        .enqueue(mHotelBaseCallback);
                /*
                   请求评论
                 */
                addCall(ApiClient.getService().getMerchantComments(merchantId,1,0))
                        .enqueue(mCommentsBaseCallback);
                break;
            case R.id.ib_break:
                onBackPressed();
                break;
            case R.id.rela_confirm:
                // 选择时间点击
                mUser = UserSession.getCurrentUser();
                Intent intent = new Intent(this, HotleBookTimeActivity.class);
                intent.putExtra("tag", "Hotel");
                intent.putExtra("id", Integer.parseInt(merchantId));
                intent.putExtra("firstday", mHotelBase.getStartCalendar());
                intent.putExtra("lastday", mHotelBase.getEndCalendar());
                intent.putExtra("HotelBase",mHotelBase);
                if(mHotelRoomType != null){
                    intent.putExtra("RoomId",mHotelRoomType.getId());
                }else{
                    intent.putExtra("RoomId",mHotelBase.getDefaultRoomTypeId());
                }
                intent.putExtra("HotelRoomTypes",(Serializable) mHotelBase.getRoomTypes());
                startActivity(intent);
                break;
            case R.id.ms_fee:
                if (mHotelBase != null) {
                    requestPrice();
                }
                break;
            case R.id.iv_map:

                if (mHotelBase != null) {
                    Intent intent3 = new Intent(this, BigMapActivity.class);
                    intent3.putExtra("Location", mHotelBase.getLocation());
                    intent3.putExtra("name", mHotelBase.getName());
                    intent3.putExtra("mType", 1);
                    startActivity(intent3);
                }

                break;
            case R.id.rl_merchant:
                // 房东点击
                Intent intent1;
                // The owner's own page opens only when the logged-in user's id equals the owner
                // id; everyone else, including guests who are not logged in, gets the public
                // landlord page.
                if (UserSession.getCurrentUser() != null && mHotelBase.getOwner().getId() == UserSession.getCurrentUser().getId()) {// 房东点击自己主页
                    intent1 = new Intent(this, MyLandlordInfoActivity.class);
                } else {// 房客或未登录点击
                    intent1 = new Intent(this, OtherLandlordActivity.class);
                    intent1.putExtra("user_id", mHotelBase.getOwner().getId());
                }
                startActivity(intent1);
                break;
            case R.id.rela_occupancy_agreement:
                Intent intent2 = new Intent(this, BookCheckInAgreementActivity.class);
                intent2.putStringArrayListExtra("protocols", mHotelBase.getProtocols());
                intent2.putExtra("buyNotice", mHotelBase.getBuyNotice());
                intent2.putStringArrayListExtra("defects", mHotelBase.getDefects());
                startActivity(intent2);
                break;
            case R.id.btn_collection:
                mUser = UserSession.getCurrentUser();
                // The icon changes before the request returns. The add and remove failure
                // callbacks put it back, and their success callbacks update the favourite flag. A
                // logged-in user tapping before detail loads gets no effect.
                if (mUser != null && mHotelBase != null) {// 已登录
                    if (mHotelBase.isFavorite()) {// 取消收藏
                        // The unselected icon depends on mIsTop so that it matches the header
                        // background currently showing.
                        if (mIsTop) {
                            vBtnCollection.setBackgroundResource(R.mipmap.nav_icon_message_white_nor);
                        } else {
                            vBtnCollection.setBackgroundResource(R.mipmap.nav_icon_collection_nor);
                        }
                        addCall(ApiClient.getService().removeFavorite(2, merchantId))
                                .enqueue(baseDeleteFavoritesCallback);
                    } else {// 添加收藏
                        vBtnCollection.setBackgroundResource(R.mipmap.nav_icon_collection_sle);
                        addCall(ApiClient.getService().addFavorite(2, merchantId))
                                .enqueue(baseAddFavoritesCallback);
                    }
                } else if (mUser == null) {// 未登录
                    startActivity(new Intent(this, RegisterActivity.class));
                }

                break;
            case R.id.btn_share:
                if (mHotelBase != null) {
                    // Shares a relative page path carrying the hotel id; the first banner image is
                    // included when the hotel has one.
                    String url = "/share/shareHotel.html?id=" + mHotelBase.getId();
                    if (mHotelBase.getBanners() != null && mHotelBase.getBanners().size() > 0) {// 有网络图片地址
                        new ShareDialog(this, url, mHotelBase.getName(), mHotelBase.getIntroduction(), mHotelBase.getBanners().get(0)).show();// 分享
                    } else {// 无网络图片地址
                        new ShareDialog(this, url, mHotelBase.getName(), mHotelBase.getIntroduction()).show();// 分享
                    }
                }
                break;
            case R.id.rela_promotions:
                if (mHotelBase != null) {
                    Intent intent5 = new Intent(this, MyWebActivity.class);
                    // The promotions page URL is the base URL, then the language code (with "in"
                    // mapped to "id"), then the page path and the merchant id.
                    intent5.putExtra("URL", ApiConfig.baseUrl + (AppHelper.getSavedLanguage().equals("in") ? "id" : AppHelper.getSavedLanguage()) + "/docSalesDir.html?merchantId=" + mHotelBase.getId());
                    startActivity(intent5);
                }
                break;
            case R.id.collapsible_homestay_introduce:
                if (mHotelBase != null) {
                    Intent intent5 = new Intent(this, IntroduceActivity.class);
                    intent5.putExtra("HotelBase", mHotelBase);
                    startActivity(intent5);
                }
                break;
            case R.id.tv_translate:
                if (mHotelBase != null) {
                    // translate_type 0 means the original is shown. The first tap fetches the
                    // translation, and later taps reuse the cached translateBase. translate_type 1
                    // means the translation is shown, and a tap restores the original title and
                    // introduction.
                    if (translate_type == 0) {
                        if (translateBase == null) {
                            // Detaching the listener blocks repeat taps while the request is in
                            // flight; both translate callbacks attach it again.
                            tv_translate.setOnClickListener(null);
                            addCall(ApiClient.getService().translateMerchant(mHotelBase.getId(), (AppHelper.getSavedLanguage().equals("in") ? "id" :
                                    AppHelper.getSavedLanguage())))
                                    .enqueue(translateCallback);
                        } else {
                            mCollapsibleTextView.setText(translateBase.getIntroduction());
                            // The translated title always adds " - " and the placard text, whereas
                            // the original title leaves out the separator when the placard is
                            // empty.
                            vTvTitle.setText(translateBase.getName() + " - " + translateBase.getPlacardText());
                            translate_type = 1;
                            tv_translate.setText(getResources().getString(R.string.original));
                            tv_translate_language.setText(String.format(getResources().getString(R.string.translate_txt1),
                                    AppHelper.getLanguageName(this)));
                        }
                    } else {
                        translate_type = 0;
                        tv_translate.setText(getResources().getString(R.string.translate));
                        vTvTitle.setText(mHotelBase.getName() + (TextUtils.isEmpty(mHotelBase.getPlacardText()) ? "" : (" - " + mHotelBase.getPlacardText())));
                        mCollapsibleTextView.setText(mHotelBase.getIntroduction());
                        tv_translate_language.setText(String.format(getResources().getString(R.string.translate_this_page_into),
                                AppHelper.getLanguageName(this)));
                    }
                }

                break;
            case R.id.linear_facilties:
                // The three facility groups are passed separately so the facilities page receives
                // each list on its own.
                Intent intent6 = new Intent(this, FacilitiesActivity.class);
                intent6.putExtra("BasicFacilities", (Serializable) mHotelBase.getBasicFacilities());
                intent6.putExtra("AdditionalFacilities", (Serializable) mHotelBase.getAdditionalFacilities());
                intent6.putExtra("SecurityFacilities", (Serializable) mHotelBase.getSecurityFacilities());
                startActivity(intent6);
                break;
            case R.id.rela_comment:
                Intent intent7 = new Intent(this, CommentByMerchantIdActivity.class);
                // Passed as an int, so merchantId has to be numeric here.
                intent7.putExtra("merchant_id",Integer.parseInt(merchantId));
                startActivity(intent7);
                break;
            case R.id.rela_extra_services_and_costs:
                if (mHotelBase != null) {
                    Intent intent8 = new Intent(this, ExtraServicesAndCostsActivity.class);
                    intent8.putExtra("ChargeableServices", (Serializable) mHotelBase.getChargeableServices());
                    startActivity(intent8);
                }
                break;
            case R.id.rela_unsubscribe_rules:
                Intent intent8 = new Intent(this, MyWebActivity.class);
                intent8.putExtra("URL", ApiConfig.baseUrl + (AppHelper.getSavedLanguage().equals("in") ? "id" : AppHelper.getSavedLanguage()) + "/refundRule.html");
                startActivity(intent8);
                break;
            case R.id.rela_report:
                if (mHotelBase != null) {
                    // Reporting requires a login; otherwise the register screen opens.
                    if (UserSession.isLoggedIn()) { // 已登录
                        Intent intent9 = new Intent(this, ReportActivity.class);
                        intent9.putExtra("Type", 1);
                        intent9.putExtra("MerchantID", mHotelBase.getId());
                        startActivity(intent9);
                    } else {
                        startActivity(new Intent(this, RegisterActivity.class));
                    }
                }
                break;
            default:
                break;
        }
    }


    /*****************************
     * METHOD
     **********************/
    private void initBanner(final ArrayList<String> mBanners) {

        // Does nothing for a null or empty list, or before the banner view is bound.
        if (mBanners == null || mBanners.size() == 0 || bannerView == null)
            return;
        banners = mBanners;
        //设置图片集合
        bannerView.setImages(mBanners)
                .start()
                .setDelayTime(100000000);
        // A tap opens the photo viewer with every banner path and the tapped index.
        bannerView.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                Intent intent = new Intent(HotelDetailActivity.this, LifePhotoViewActivity.class);
                intent.putExtra("Paths", mBanners);
                intent.putExtra("Index", position);
                startActivity(intent);
            }
        });

    }

    /*****************************
     * CALLBACK
     **********************/
    private ApiCallback<BaseResponse<HotelBase>> mHotelBaseCallback = new ApiCallback<BaseResponse<HotelBase>>(this) {

        // Content is shown only when the result exists, its banners are non-null and the code is
        // 0; a hotel without banners gets the data-error layout. The retry listener is removed in
        // both branches. The lowest price from the detail is shown whenever a result exists, until
        // a price callback replaces it.
        @Override
        public void onSuccess(BaseResponse<HotelBase> response) {
            vMsFee.setVisibility(View.VISIBLE);
            if (response.getResult() != null && response.getResult().getBanners() != null && response.getCode() == 0) {
                initBanner((ArrayList<String>) response.getResult().getBanners());
                initData(response);
                vMsView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
            } else {
                vMsView.setViewForState(R.layout.currency_error_date_view, MultiStateView.VIEW_STATE_ERROR);
                vMsView.setViewState(MultiStateView.VIEW_STATE_ERROR);
            }
            vMsView.setOnClickListener(null);
            if (response.getResult() != null) {
                vTvAmount.setText(response.getResult().getLowestPrice()+"");
            }
            vMsFee.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        }

        @Override
        public void onFailure(Response<BaseResponse<HotelBase>> call, Throwable t) {
            // Code 20017 in the body gets the data-error layout with no retry. Any other failure
            // gets the generic error layout, which retries through onClick when tapped. Both
            // branches hide the price area.
            if (call != null && call.body() != null && call.body().getCode() == 20017) {
                vMsView.setViewForState(R.layout.currency_error_date_view, MultiStateView.VIEW_STATE_ERROR);
                vMsView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                vMsView.setOnClickListener(null);
                vMsFee.setVisibility(View.GONE);

            }else {
                vMsView.setViewForState(R.layout.currency_error_view, MultiStateView.VIEW_STATE_ERROR);
                vMsView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                vMsView.setOnClickListener(HotelDetailActivity.this);
                vMsFee.setVisibility(View.GONE);
            }
        }
    };


    private ApiCallback<BaseResponse<CommentsMerchantGetBase>> mCommentsBaseCallback = new ApiCallback<BaseResponse<CommentsMerchantGetBase>>(this) {

        @Override
        public void onSuccess(BaseResponse<CommentsMerchantGetBase> response) {
            // Only the first comment is shown, with its author avatar, name, relative time, text
            // and optional rating. The section is hidden when there is no result or the list is
            // empty.
            if (response.getResult() != null) {
                if (response.getResult().getMerchantComments() != null && response.getResult().getMerchantComments().size() >= 1) {
                    CommentsMerchantBase mcb = response.getResult().getMerchantComments().get(0);
                    Glide.with(HotelDetailActivity.this).load(mcb.getCommentUser().getFaceUrl() + "?x-oss-process=image/resize,m_lfit,h_400,w_400")
                            .transform(
                                    new CenterCrop(HotelDetailActivity.this),
                                    new GlideRoundTransform(HotelDetailActivity.this, 90))
                            .crossFade()
                            .error(R.mipmap.global_img_avatar_null)
                            .into(vCommentIcon);

                    vTvCommentName.setText(mcb.getCommentUser().getUserName());
                    vTvCommentTime.setText(DateFormatUtils.formatTime(mcb.getCreatedAt(),HotelDetailActivity.this));
                    vTvComment.setText(mcb.getContent());
                    if (mcb.getRate() != null) {
                        vRatingBarComment.setRating(Float.parseFloat(mcb.getRate() + ""));
                    }
                    vRelaComment.setVisibility(View.VISIBLE);
                    // The header count shows the total comment count from the response, not the
                    // size of the single-item page.
                    vTvCommentCount.setText(getResources().getText(R.string.comment_txt1) + "(" + response.getResult().getCommentCount() + ")");

                } else {
                    vRelaComment.setVisibility(View.GONE);
                }
                // The count under the rating is set whenever a result exists, even when the
                // comment list is empty.
                vTvCommentCountBottom.setText(" " + String.format(getResources().getString(R.string.comment_no), response.getResult().getCommentCount()));
            } else {
                vRelaComment.setVisibility(View.GONE);
            }
        }

        @Override
        public void onFailure(Response<BaseResponse<CommentsMerchantGetBase>> call, Throwable t) {
            vRelaComment.setVisibility(View.GONE);
        }
    };


    /**
     * Prices the chosen room type for the hotel's own date range, using the current chargeable
     * services. The result arrives in mHotelPriceBaseCallback and overwrites the amount shown.
     */
    private void requestPrice() {
        // Does nothing until a room type is chosen, so the first price request is sent from the
        // room-type price callback.
        if (mHotelRoomType != null) {
            addCall(ApiClient.getService().getHotelPrice(""+mHotelBase.getId(),mHotelRoomType.getId(),DateFormatUtils.formatDate(mHotelBase.getStartCalendar()), DateFormatUtils.formatDate(mHotelBase.getEndCalendar())
                    , mHotelRoomType.getBookCount(), ExtraServicesAndCostsAdapter.getChargeableServices(mHotelBase.getChargeableServices()),0
                    , mHotelBase.getAccidentInsuranceCount(), false)).enqueue(mHotelPriceBaseCallback);
        }
    }

    private ApiCallback<BaseResponse<HotelPriceBase>> mHotelPriceBaseCallback = new ApiCallback<BaseResponse<HotelPriceBase>>(this) {

        @Override
        public void onSuccess(BaseResponse<HotelPriceBase> response) {
            // The returned lowest price replaces whatever amount was shown before, and the fee
            // area stops being clickable.
            mHotelPriceBase = response.getResult();
            vMsFee.setViewState(MultiStateView.VIEW_STATE_CONTENT);
            vTvAmount.setText(mHotelPriceBase.getLowestPrice() + "");
            vMsFee.setOnClickListener(null);
            mLoadDialogView.DismissLoadDialogView();
        }

        @Override
        public void onFailure(Response<BaseResponse<HotelPriceBase>> call, Throwable t) {
            // On failure the fee area becomes clickable, so a tap retries through the ms_fee case
            // of onClick.
            vMsFee.setOnClickListener(HotelDetailActivity.this);
            mLoadDialogView.DismissLoadDialogView();
        }
    };

    private ApiCallback<BaseResponse<List<RoomTypePriceListBase>>> RoomTypePriceListbaseCallback = new ApiCallback<BaseResponse<List<RoomTypePriceListBase>>>() {
        @Override
        public void onSuccess(BaseResponse<List<RoomTypePriceListBase>> response) {
            mRoomTypePriceListBaseList = response.getResult();
            BigDecimal lowestPrice = null;
          for (int i = 0;mRoomTypePriceListBaseList.size()>i ; i++) {
              int roomTypeId = 0;
              if (lowestPrice==null) {
                  lowestPrice =mRoomTypePriceListBaseList.get(i).getLowestPrice();
                  roomTypeId = mRoomTypePriceListBaseList.get(i).getRoomTypeId();
              }else {
                  if (mRoomTypePriceListBaseList.get(i).getLowestPrice()!=null&&lowestPrice.compareTo(mRoomTypePriceListBaseList.get(i).getLowestPrice())==1){
                      lowestPrice = mRoomTypePriceListBaseList.get(i).getLowestPrice();
                      roomTypeId = mRoomTypePriceListBaseList.get(i).getRoomTypeId();
                  }
              }
          }
            mHotelBase.getRoomTypes();
          // Marks the room type whose id equals the hotel's default id as chosen with a book count
          // of 1 and makes it mHotelRoomType. If no room type matches, the previous choice stays.
          for (int i = 0;mHotelBase.getRoomTypes().size()>i ; i++) {
              if (mHotelBase.getRoomTypes().get(i).getId()==mHotelBase.getDefaultRoomTypeId()){
                  mHotelRoomType = mHotelBase.getRoomTypes().get(i);
                  mHotelBase.getRoomTypes().get(i).setChoose(true);
                  mHotelBase.getRoomTypes().get(i).setBookCount(1);
              }
          }
            // Rebuilds the hotel's room types in price-list order, keeping only those that have a
            // price entry and attaching that entry to each. Room types without a price are dropped
            // from mHotelBase.
            List<HotelRoomType> hotelRoomTypeList = new ArrayList<>();

            for (int i = 0; i < mRoomTypePriceListBaseList.size(); i++) {
                for (int j = 0; j < mHotelBase.getRoomTypes().size(); j++) {
                    if (mRoomTypePriceListBaseList.get(i).getRoomTypeId()==mHotelBase.getRoomTypes().get(j).getId()){
                        mHotelBase.getRoomTypes().get(j).setRoomTypePriceListBase(mRoomTypePriceListBaseList.get(i));
                        hotelRoomTypeList.add(mHotelBase.getRoomTypes().get(j));
                    }
                }
            }
            mHotelBase.setRoomTypes(hotelRoomTypeList);

            // The price request is sent before the lowest price is displayed; its callback arrives
            // later and replaces this amount.
            requestPrice();



            vMsFee.setViewState(MultiStateView.VIEW_STATE_CONTENT);
            if (lowestPrice != null) {
                vTvAmount.setText(lowestPrice.toString());
            }



        }

        // A failed price-list request leaves the amount from the detail response in place.
        @Override
        public void onFailure(Response<BaseResponse<List<RoomTypePriceListBase>>> call, Throwable t) {

        }

    };

    private ApiCallback<BaseResponse> baseAddFavoritesCallback = new ApiCallback<BaseResponse>(this) {

        @Override
        public void onSuccess(BaseResponse response) {

            // After a successful add, the flag follows the icon, and other screens are told
            // through a collection-changed event that carries mMerchantBase.
            mHotelBase.setFavorite(true);
            CollectionChangedEvent collectionChangedEvent = new CollectionChangedEvent(2, 1, null, mMerchantBase);
            EventBus.getDefault().post(collectionChangedEvent);

        }

        @Override
        public void onFailure(Response<BaseResponse> call, Throwable t) {
            // Restores the unselected icon that matches the header position, undoing the change
            // made before the request.
            if (mIsTop) {
                vBtnCollection.setBackgroundResource(R.mipmap.nav_icon_message_white_nor);
            } else {
                vBtnCollection.setBackgroundResource(R.mipmap.nav_icon_collection_nor);
            }
        }
    };

    private ApiCallback<BaseResponse> baseDeleteFavoritesCallback = new ApiCallback<BaseResponse>(this) {

        @Override
        public void onSuccess(BaseResponse response) {

            mHotelBase.setFavorite(false);
            CollectionChangedEvent collectionChangedEvent = new CollectionChangedEvent(2, 2, null, mMerchantBase);
            EventBus.getDefault().post(collectionChangedEvent);

        }

        @Override
        public void onFailure(Response<BaseResponse> call, Throwable t) {

            // A failed removal puts the selected icon back; the favourite flag was never cleared.
            vBtnCollection.setBackgroundResource(R.mipmap.nav_icon_collection_sle);
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with the register in initView, so events stop reaching a destroyed screen.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Stores the chosen paid services text and replaces the hotel's service list, which the next
     * requestPrice call sends. mHotelBase has to be loaded before such an event arrives.
     */
    @Subscribe
    public void serChargeableServices(ChargeableServicesEvent event) {
        chargeableServicesText = event.getServicesText();
        mHotelBase.setChargeableServices(event.getChargeableServices());

    }

    /************************
     * 滑动
     **********************/
    private boolean mIsTop = true;
    @Override
    public void onScroll(int scrollY) {
        // Past the banner height the header gets a solid colour and dark icons; within it the
        // header gets the gradient and white icons. The favourite icon is restyled only after
        // detail has loaded.
        if (scrollY > bannerView.getHeight()) {
            mIsTop = false;
            RelaTop.setBackgroundResource(R.color.B0);
            vBtnBack.setImageResource(R.mipmap.nav_icon_back_nor);
            if (mHotelBase != null) {
                if (mHotelBase.isFavorite()) {// 已收藏
                    vBtnCollection.setBackgroundResource(R.mipmap.nav_icon_collection_sle);
                } else {// 未收藏
                    vBtnCollection.setBackgroundResource(R.mipmap.nav_icon_collection_nor);
                }
            }
            vBtnShare.setBackgroundResource(R.mipmap.nav_icon_share_nor);
        } else {
            mIsTop = true;
            RelaTop.setBackgroundResource(R.drawable.shape_gradient);
            vBtnBack.setImageResource(R.mipmap.nav_icon_back_white_nor);
            vBtnShare.setBackgroundResource(R.mipmap.nav_icon_share_white_nor);
            if (mHotelBase != null) {
                if (mHotelBase.isFavorite()) {// 已收藏
                    vBtnCollection.setBackgroundResource(R.mipmap.nav_icon_collection_sle);
                } else {// 未收藏
                    vBtnCollection.setBackgroundResource(R.mipmap.nav_icon_message_white_nor);
                }
            }
        }
    }




    /**
     * 0 means the original text is shown and 1 means the translation is shown; the translate click
     * toggles between them.
     */
    private int translate_type = 0;// 0.原文  1.翻译

    /**
     * Cached translation, so the translate request is sent at most once while the result is
     * non-null.
     */
    private TranslateBase translateBase;

    private ApiCallback<BaseResponse<TranslateBase>> translateCallback = new ApiCallback<BaseResponse<TranslateBase>>(this) {

        @Override
        public void onSuccess(BaseResponse<TranslateBase> response) {

            // Text is replaced only when a result arrived, but the mode still switches to
            // translated and the button shows the "original" label either way.
            if (response != null &&  response.getResult() != null){
                translateBase = response.getResult();
                mCollapsibleTextView.setText(translateBase.getIntroduction());
                vTvTitle.setText(translateBase.getName() + " - " + translateBase.getPlacardText());
            }
            translate_type = 1;
            tv_translate.setText(getResources().getString(R.string.original));
            tv_translate.setOnClickListener(HotelDetailActivity.this);
            tv_translate_language.setText(String.format(getResources().getString(R.string.translate_txt1),
                    AppHelper.getLanguageName(HotelDetailActivity.this)));
        }

        @Override
        public void onFailure(Response<BaseResponse<TranslateBase>> call, Throwable t) {
            tv_translate.setOnClickListener(HotelDetailActivity.this);
        }
    };
    private ApiCallback<BaseResponse<List<HomestayDetailBase>>> baseResponseBaseCallback = new ApiCallback<BaseResponse<List<HomestayDetailBase>>>(HotelDetailActivity.this) {

        @Override
        public void onSuccess(BaseResponse<List<HomestayDetailBase>> response) {
            if(response.getResult() != null){
                HomestayDetailBase mHomestayDetailBase = null;
                List<HomestayDetailBase> result = response.getResult();
                // Looks for this hotel among the results by id and removes it, so the page does
                // not list itself as similar.
                for (HomestayDetailBase item: result) {
                    if (item.getId() == mHotelBase.getId())
                        mHomestayDetailBase = item;
                }
                if (mHomestayDetailBase != null)
                    response.getResult().remove(mHomestayDetailBase);
                // The remaining results are appended to the adapter list, and the section is shown
                // only if any remain.
                if (response.getResult().size() > 0){
                    mHomestaySearchBaseList.addAll(response.getResult());
                    homePageHotelItemAdapter.notifyDataSetChanged();
                    ll_similar_hotel.setVisibility(View.VISIBLE);
                }else{
                    ll_similar_hotel.setVisibility(View.GONE);
                }

            }
        }

        @Override
        public void onFailure(Response<BaseResponse<List<HomestayDetailBase>>> call, Throwable t) {
            ll_similar_hotel.setVisibility(View.GONE);
        }


    };


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 1 with result code 2 brings back an updated room-type list.
        // HotleRoomTypeAdapter picks the booked type from it, and the amount shows that type's
        // lowest price, which must be attached.
        if(requestCode == 1 && resultCode == 2){
            mHotelBase.setRoomTypes((List<HotelRoomType>) data.getSerializableExtra("HotelRoomTypeList"));
            mHotelRoomType = HotleRoomTypeAdapter.getBookHotelRoomType(mHotelBase.getRoomTypes());
            if (mHotelRoomType!=null){
                vTvAmount.setText(mHotelRoomType.getRoomTypePriceListBase().getLowestPrice().toString());
            }
        }
    }

    @Override
    public void onBackPressed() {// 结束当前Activity

        // If an index screen is already running, this screen just finishes; otherwise MainActivity
        // is started first so the user lands on a home screen.
        if (AppHelper.isEitherActivityRunning(this, IndexActivity.class,BusinessIndexActivity.class)) {// 回到首页
            finish();
        } else {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
        super.onBackPressed();
    }

    // 截去末尾文字，再追加彩色的“阅读更多”
    private void setTextEnd(String text, String readMoreSuffix, TextView mContentView) {
        // Removes one suffix length from the end, strips U+FEFF characters, then removes two more
        // suffix lengths, which is three in all. With a 12-character suffix, 36 characters (plus
        // any U+FEFF) are cut, so the text must be longer than that.
        String shortened = text.substring(0, text.length() -readMoreSuffix.length());
        shortened = shortened.replace("\uFEFF","");
        shortened = shortened.substring(0,shortened.length() - readMoreSuffix.length()*2);
        // The link is coloured with a font tag for Html.fromHtml, and the kept text is
        // HTML-escaped so its own characters are not read as markup.
        String readMoreHtml = "<font color='#FF6262'>"+getText(R.string.read_more)+"</font>";
        String read_more0 = text.substring(0, 3);
        mContentView.setText(Html.fromHtml(TextUtils.htmlEncode(shortened)+"…  "+readMoreHtml));
    }
}
