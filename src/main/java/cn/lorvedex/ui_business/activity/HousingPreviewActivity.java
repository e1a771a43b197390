/*
 * Shows a read-only preview of one homestay listing. initView reads the merchant id and display
 * options from the launching Intent, binds the views and enqueues getHomeStayPreview.
 * mPreviewCallback passes the result to initBanner and initData, which fill each section and keep
 * the bean in mHousingPreviewBean for later clicks and events. The state field drives most
 * branches: -1 hides the owner controls and lets the Intent title and description replace the
 * server text, while 1 and 2 choose which shelf call the bottom popup makes and are swapped after
 * each successful call. EventBus carries the introduction refresh and updated chargeable services;
 * it is registered in initView and unregistered in onDestroy.
 */
package cn.lorvedex.ui_business.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lorvedex.R;
import cn.lorvedex.bean.BaseResponse;
import cn.lorvedex.bean.comments.Facility;
import cn.lorvedex.bean.homestay.BookCalendar;
import cn.lorvedex.bean.homestay.HomestayPriceBase;
import cn.lorvedex.bean.homestay.Location;
import cn.lorvedex.bean.homestay.MerchantBase;
import cn.lorvedex.bean.housing.HousingPreviewBean;
import cn.lorvedex.net.ApiConfig;
import cn.lorvedex.net2.ApiClient;
import cn.lorvedex.net2.ApiCallback;
import cn.lorvedex.db.User;
import cn.lorvedex.util.UserSession;
import cn.lorvedex.util.AppHelper;
import cn.lorvedex.event.ChargeableServicesEvent;
import cn.lorvedex.event.CollapsibleTextEvent;
import cn.lorvedex.ui.BaseActivity;
import cn.lorvedex.ui.activity.ExtraServicesAndCostsActivity;
import cn.lorvedex.ui.activity.FacilitiesActivity;
import cn.lorvedex.ui.activity.book.BookCheckInAgreementActivity;
import cn.lorvedex.ui.activity.common.MyWebActivity;
import cn.lorvedex.ui.activity.homestay.HomestayDetailActivity;
import cn.lorvedex.ui.adapter.BedsAdapter;
import cn.lorvedex.ui.fragment.ExperiencesListFragment;
import cn.lorvedex.ui.widget.BottomPushPopupWindow;
import cn.lorvedex.ui.widget.GlideRoundTransform;
import cn.lorvedex.ui.widget.LoadDialogView;
import cn.lorvedex.ui.widget.ShareDialog;
import cn.lorvedex.ui.widget.SpaceItemDecoration;
import cn.lorvedex.ui.widget.TextViewTypeface;
import cn.lorvedex.ui.widget.ViewPagerScroller;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.kennyc.view.MultiStateView;
import com.timqi.collapsibletextview.CollapsibleTextView;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import retrofit2.Response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HousingPreviewActivity extends BaseActivity implements View.OnClickListener, ViewPagerScroller.OnScrollListener {
    @BindView(R.id.ms_view)
    MultiStateView vMsView;
    @BindView(R.id.ib_break)
    ImageButton vBtnBack;
    @BindView(R.id.RelaTop)
    RelativeLayout RelaTop;
    @BindView(R.id.banner)
    Banner bannerView;                    // 房源封面
    /**
     * Image URLs last handed to the banner; set only by initBanner, and only when the list is
     * non-empty.
     */
    List<String> banners;
    @BindView(R.id.tv_title)
    TextView vTvTitle;                  //标题
    @BindView(R.id.btn_share)
    Button vBtnShare;
    @BindView(R.id.tv_merchantType)
    TextView vTvMerchantType;                  //类型
    @BindView(R.id.tv_landlord)
    TextView vTvLandlord;                  //房东
    @BindView(R.id.IvLandlordIcon)
    ImageView IvLandlordIcon;
    @BindView(R.id.tv_roomer)
    TextView vTvRoomer;                //入住人数
    @BindView(R.id.tv_bedroom)
    TextView vTvBedroom;             //多少室
    @BindView(R.id.tv_bed)
    TextView vTvBed;                 //床
    @BindView(R.id.tv_bathroom)
    TextView vTvBathroom;           //卫生间更多
    @BindView(R.id.mCollapsibleTextView)
    CollapsibleTextView mCollapsibleTextView;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.LlLinearFacilties)
    LinearLayout LlLinearFacilties;
    @BindView(R.id.btn_set)
    Button btn_set;
    @BindView(R.id.btn_more)
    Button btn_more;
    @BindView(R.id.rl_button)
    RelativeLayout rl_button;
    @BindView(R.id.vIvMap)
    ImageView vIvMap;
    @BindView(R.id.tv_street)
    TextView vTvStreet;
    @BindView(R.id.tv_promotions)
    TextView vTvPromotions;        //促销活动
    @BindView(R.id.tv_promotions_text)
    TextView vTvPromotionsTxT;        //促销活动text

    @BindView(R.id.vRelaPromotions)
    RelativeLayout vRelaPromotions;
    @BindView(R.id.scrollview)
    ViewPagerScroller scrollview;
    /**
     * Description from the Intent extra Describe; onCollapsibleTextEvent uses it instead of the
     * server introduction only when state is -1 and it is non-empty.
     */
    private String describe;
    BookCalendar mBookCalendar;
    MerchantBase mMerchantBase;
    public HousingPreviewBean mHousingPreviewBean;
    public HomestayPriceBase mHomestayPriceBase;
    Calendar mStartCalendar;
    Calendar mEndCalendar;
    /**
     * Written by serChargeableServices; it starts as an empty string so it is not null before any
     * event arrives.
     */
    String chargeableServicesText = "";
    /**
     * Is -1 when the Intent has no merchant_id extra; the value is sent unchanged to the preview
     * request and to both shelf calls.
     */
    int merchantId;
    private BedsAdapter mBedsAdapter;
    private LoadDialogView mloadDialogView;
    /**
     * Used for the first load in initView and for every retry from the error view, so both paths
     * end in the same view-state handling.
     */
    private ApiCallback<BaseResponse<HousingPreviewBean>> mPreviewCallback = new ApiCallback<BaseResponse<HousingPreviewBean>>(this) {
        @Override
        public void onSuccess(BaseResponse<HousingPreviewBean> response) {
            // Fields are filled whenever the result is non-null, and initBanner skips a null banner
            // list. The content state is still shown otherwise, with the views left as laid out.
            if (response.getResult() != null) {
                initBanner(response.getResult().getBanners());
                initData(response);
            }
            vMsView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
            vMsView.setOnClickListener(null);
        }

        // The error state plus a click listener on the whole state view sends a tap to the ms_view
        // case of onClick, which enqueues the same request again; onSuccess removes that listener
        // once data arrives.
        @Override
        public void onFailure(Response<BaseResponse<HousingPreviewBean>> call, Throwable t) {
            vMsView.setViewState(MultiStateView.VIEW_STATE_ERROR);
            vMsView.setOnClickListener(HousingPreviewActivity.this);
        }
    };
    private LinearLayoutManager layoutManager;
    private User mUser;
    /**
     * Read from the Intent extra STATE, -1 when absent. Only 1 and 2 trigger actions in the popup
     * and in Callback_Next, which turns 1 into 2 and 2 into 1 after a successful call.
     */
    private int state;
    private String title;
    private int housing_type;
    private boolean isreview;
    /**
     * Handles both shelf calls started from the popup. The load dialog shown before the request is
     * dismissed on success and on failure; only response code 0 counts as success, and any other
     * code shows the server message instead.
     */
    private ApiCallback<BaseResponse> Callback_Next = new ApiCallback<BaseResponse>(this) {
        @Override
        public void onSuccess(BaseResponse response) {
            mloadDialogView.DismissLoadDialogView();
            if (response.getCode() == 0) {
                switch (state) {
                    case 1:
                        Toast.makeText(HousingPreviewActivity.this, getResources().getString(R.string.downline_success), Toast.LENGTH_SHORT).show();
                        // Flipping state here makes the next popup show the opposite label and
                        // call the opposite endpoint, without reloading the preview.
                        state = 2;
                        break;
                    case 2:
                        Toast.makeText(HousingPreviewActivity.this, getResources().getString(R.string.successful_online), Toast.LENGTH_SHORT).show();
                        state = 1;
                        break;
                    default:
                        break;
                }

            } else {
                Toast.makeText(HousingPreviewActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onFailure(Response<BaseResponse> call, Throwable t) {
            mloadDialogView.DismissLoadDialogView();
        }
    };
    /**
     * True while the scroll offset is within the banner height; onScroll updates it.
     */
    private boolean mIsTop = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_housing_preview);
        initView(savedInstanceState);
    }

    /**
     * All Intent extras are read before any view is set up, because the state check below and the
     * request depend on them. EventBus is registered before the request is enqueued, so the
     * CollapsibleTextEvent posted from initData already has a subscriber.
     */
    private void initView(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        mUser = UserSession.getCurrentUser();
        merchantId = getIntent().getIntExtra("merchant_id", -1);
        state = getIntent().getIntExtra("STATE", -1);
        housing_type = getIntent().getIntExtra("HOUSING_TYPE", -1);
        isreview = getIntent().getBooleanExtra("ISREVIEW", false);
        describe = getIntent().getStringExtra("Describe");
        title = getIntent().getStringExtra("Title");
        mMerchantBase = (MerchantBase) getIntent().getSerializableExtra("MerchantBase");
        mloadDialogView = new LoadDialogView(this);
        vBtnBack.setOnClickListener(this);
        btn_more.setOnClickListener(this);
        // With no STATE extra the screen is a plain preview: the bottom button row and the more
        // and share buttons are hidden, and btn_set is disabled and given the shape_4dp_b3
        // background.
        if (state == -1) {
            rl_button.setVisibility(View.GONE);
            btn_set.setEnabled(false);
            btn_set.setBackgroundResource(R.drawable.shape_4dp_b3);
            btn_more.setVisibility(View.GONE);
            vBtnShare.setVisibility(View.GONE);
        }
        vTvLandlord.setOnClickListener(this);
        EventBus.getDefault().register(this);
        //设置图片加载器
        bannerView.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // Each banner entry is loaded with Glide, and the loading placeholder shows until
                // the image arrives.
                Glide.with(context).load(path).placeholder(R.mipmap.global_img_picture_load).into(imageView);
            }
        });
        scrollview.setScrolListener(this);
        // Beds scroll horizontally, with nested scrolling turned off so the outer scroll view
        // handles vertical drags; items are spaced by 16 dp converted to pixels.
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(ExperiencesListFragment.convertDpToPixel(16, HousingPreviewActivity.this), 0));
        addCall(ApiClient.getService().getHomeStayPreview(merchantId))
                .enqueue(mPreviewCallback);


    }

    /**
     * Fills each section from the fetched bean in screen order and keeps the bean in
     * mHousingPreviewBean for onClick and the event handlers. The response's result, its owner and
     * its location are read directly, so they must be non-null.
     */
    public void initData(BaseResponse<HousingPreviewBean> baseResponse) {
        mHousingPreviewBean = baseResponse.getResult();
        // btn_set gets its listener only here, so its click handler can rely on
        // mHousingPreviewBean being set.
        btn_set.setOnClickListener(this);
        // The Intent title replaces the server name only in plain preview mode and only when it is
        // non-empty.
        if (state == -1 && !TextUtils.isEmpty(title)) {
            vTvTitle.setText(title);
        } else {
            vTvTitle.setText(mHousingPreviewBean.getName());//标题
        }
        vTvMerchantType.setText(mHousingPreviewBean.getMerchantSubTypeName());//类型
        vTvLandlord.setText(mHousingPreviewBean.getOwner().getUserName());//房东
        Glide.with(this).load(mHousingPreviewBean.getOwner().getFaceUrl()).placeholder(R.mipmap.global_img_avatar_null).transform(new CenterCrop(this), new GlideRoundTransform(this, 90)).error(R.mipmap.global_img_avatar_null).crossFade().into(IvLandlordIcon);
        vTvRoomer.setText(String.format(getResources().getString(R.string.roomer), mHousingPreviewBean.getMaxCustomers()));//多少人入住
        // With drawing rooms the text joins both counts; for example, 2 living rooms and 1 drawing
        // room give 2 and the room string, then a space, 1 and the drawingroom string. Otherwise
        // the bedroom format string gets the living room count alone.
        if (mHousingPreviewBean.getDrawingRoomNum() > 0)
            vTvBedroom.setText(mHousingPreviewBean.getLivingRoomNum() + "" + getResources().getText(R.string.room) + ((mHousingPreviewBean.getDrawingRoomNum() > 0) ? (" " + mHousingPreviewBean.getDrawingRoomNum() + getResources().getString(R.string.drawingroom)) : ""));
        else
            vTvBedroom.setText(String.format(getResources().getString(R.string.bedroom), mHousingPreviewBean.getLivingRoomNum()));//多少个房间
        // Sums totalNum over every bed in every bedroom, skipping null lists; rooms with beds of 2
        // and 1 and a room with a bed of 1 give 4.
        int bedNum = 0;
        if (mHousingPreviewBean.getBedRooms() != null) {
            for (int i = 0; i < mHousingPreviewBean.getBedRooms().size(); i++) {
                if (mHousingPreviewBean.getBedRooms().get(i).getBeds() != null)
                    for (int j = 0; j < mHousingPreviewBean.getBedRooms().get(i).getBeds().size(); j++)
                        bedNum += mHousingPreviewBean.getBedRooms().get(i).getBeds().get(j).getTotalNum();
            }
        }
        vTvBed.setText(String.format(getResources().getString(R.string.bed_num), bedNum));

        // A toilet count of -1 shows the public_toilet string instead of a number.
        vTvBathroom.setText((mHousingPreviewBean.getToiletNum() == -1) ? (getResources().getString(R.string.public_toilet)) : (String.format(getResources().getString(R.string.toilet_num), mHousingPreviewBean.getToiletNum()))); //多少个厕所
        // EventBus's default posting mode delivers this event on the current thread, so
        // onCollapsibleTextEvent runs before the lines below. Its text payload is not read.
        EventBus.getDefault().post(new CollapsibleTextEvent(""));
        mCollapsibleTextView.setFullString(mHousingPreviewBean.getIntroduction());
        // Four lines is the threshold used both here and in onCollapsibleTextEvent.
        if (mCollapsibleTextView.getLineCount() <= 4) {
            mCollapsibleTextView.setExpanded(false);
        } else {
            mCollapsibleTextView.setExpanded(true);
        }

        // The last bedroom whose bed list is null or empty is removed before the adapter is built.
        // The adapter is created only when there is at least one bedroom.
        if (mHousingPreviewBean.getBedRooms() != null && mHousingPreviewBean.getBedRooms().size() != 0) {
            int emptyRoomIndex = -1;
            for (int i = 0; i < mHousingPreviewBean.getBedRooms().size(); i++) {
                if (mHousingPreviewBean.getBedRooms().get(i).getBeds() == null || (mHousingPreviewBean.getBedRooms().get(i).getBeds().size() == 0)) {
                    emptyRoomIndex = i;
                }
            }
            if (emptyRoomIndex != -1)
                mHousingPreviewBean.getBedRooms().remove(emptyRoomIndex);
            mBedsAdapter = new BedsAdapter(mHousingPreviewBean.getBedRooms(), HousingPreviewActivity.this);
            mRecyclerView.setAdapter(mBedsAdapter);
        }
        // Basic, additional and security facilities are merged in that order, and any null group
        // is skipped.
        List<Facility> mListfacltiy = new ArrayList<Facility>();
        if (mHousingPreviewBean.getBasicFacilities() != null)
            mListfacltiy.addAll(mHousingPreviewBean.getBasicFacilities());//基础配套
        if (mHousingPreviewBean.getAdditionalFacilities() != null)
            mListfacltiy.addAll(mHousingPreviewBean.getAdditionalFacilities());//其他配套
        if (mHousingPreviewBean.getSecurityFacilities() != null)
            mListfacltiy.addAll(mHousingPreviewBean.getSecurityFacilities());//安全设备

        // The strip is hidden when no facility exists. Otherwise up to five icons fill it with
        // equal weight; a sixth entry adds a text cell with a plus sign and the total number of
        // facilities, and the loop stops. Eight facilities give five icons and then +8, and
        // exactly five give five icons and no text cell.
        if (mListfacltiy.size() == 0) {
            LlLinearFacilties.setVisibility(View.GONE);
        } else {
            for (int i = 0; i < mListfacltiy.size(); i++) {
                if (i < 5) {
                    ImageView image = new ImageView(this);          //动态添加头部设施图标
                    image.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1));
                    image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    // A resize query with height and width 400 is appended to each icon URL before
                    // loading.
                    Glide.with(HousingPreviewActivity.this).load(mListfacltiy.get(i).getIconUrl() + "?x-oss-process=image/resize,m_lfit,h_400,w_400").placeholder(R.mipmap.global_img_picture_load).crossFade().into(image);
                    LlLinearFacilties.addView(image);
                } else {
                    TextView text = new TextView(this);
                    text.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1));
                    text.setText("+" + mListfacltiy.size());
                    text.setTextColor(getResources().getColor(R.color.T6));
                    text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28);
                    text.setGravity(Gravity.CENTER);
                    TextViewTypeface.setTextViewTypeface(text, HousingPreviewActivity.this, "fonts/DIN-Bold.otf");
                    LlLinearFacilties.addView(text);
                    break;
                }
            }
        }

        Location location = mHousingPreviewBean.getLocation();
        Glide.with(this).load(mHousingPreviewBean.getMapUrl()).error(R.mipmap.global_img_picture_load).crossFade().into(vIvMap);

        // When province equals city, the province is left out. Each non-empty part is followed by
        // a middle dot, and the country has none; street A, area B, city C, province C and country
        // D give A·B·C·D.
        String joinedAddress = (TextUtils.equals(location.getProvince(), location.getCity())) ? ((TextUtils.isEmpty(location.getStreet()) ? "" : (location.getStreet() + "·")) + (TextUtils.isEmpty(location.getArea()) ? "" : (location.getArea() + "·")) + (TextUtils.isEmpty(location.getCity()) ? "" : (location.getCity() + "·")) + (TextUtils.isEmpty(location.getCountry()) ? "" : (location.getCountry()))) : ((TextUtils.isEmpty(location.getStreet()) ? "" : (location.getStreet() + "·")) + (TextUtils.isEmpty(location.getArea()) ? "" : (location.getArea() + "·")) + (TextUtils.isEmpty(location.getCity()) ? "" : (location.getCity() + "·")) + (TextUtils.isEmpty(location.getProvince()) ? "" : (location.getProvince() + "·")) + (TextUtils.isEmpty(location.getCountry()) ? "" : (location.getCountry())));
        // Removes one trailing dot, which remains when the country is empty; A·B· becomes A·B.
        String address = joinedAddress.endsWith("·") ? joinedAddress.substring(0, joinedAddress.length() - 1) : joinedAddress;
        vTvStreet.setText(address);
        // Both promotion views are cleared first because the code below only appends to them.
        vTvPromotions.setText("");
        vTvPromotionsTxT.setText("");
        // The promotion row is hidden when there are no activity days or when both the hot-sale
        // and sale-promotion lists are null.
        if (baseResponse.getResult().getActivityDays() == null) {
            vRelaPromotions.setVisibility(View.GONE);
        } else if (baseResponse.getResult().getActivityDays().getHotSale() == null && baseResponse.getResult().getActivityDays().getSalePromotion() == null) {
            vRelaPromotions.setVisibility(View.GONE);
        } else if (mHousingPreviewBean.getActivityDays().getHotSale() == null && mHousingPreviewBean.getActivityDays().getSalePromotion() == null) {
            vRelaPromotions.setVisibility(View.GONE);
        } else {
            Date date = new Date();           //获取当前时间
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            int month = calendar.get(Calendar.MONTH) + 1;
            int day = calendar.get(Calendar.DATE);
            // Today's month and day are joined as digits and parsed, so March 5 gives 35 and
            // December 14 gives 1214. Promotion entries are compared with this number as plain
            // integers.
            int monthday = Integer.parseInt(month + "" + day);
            if (mHousingPreviewBean.getActivityDays().getSalePromotion() != null || mHousingPreviewBean.getActivityDays().getHotSale() != null) {
                // Sale-promotion entries come first, then hot-sale entries. Every entry is cast to
                // String and parsed with Integer.parseInt, which throws NumberFormatException on
                // any non-numeric text.
                List<Object> mPerking = new ArrayList<>();
                if (mHousingPreviewBean.getActivityDays().getSalePromotion() != null) {
                    for (int i = 0; i < mHousingPreviewBean.getActivityDays().getSalePromotion().length; i++) {
                        mPerking.add(mHousingPreviewBean.getActivityDays().getSalePromotion()[i]);
                    }
                }
                if (mHousingPreviewBean.getActivityDays().getHotSale() != null) {
                    for (int i = 0; i < mHousingPreviewBean.getActivityDays().getHotSale().length; i++) {
                        mPerking.add(mHousingPreviewBean.getActivityDays().getHotSale()[i]);
                    }
                }
                List<String> mtemp = new ArrayList<>();
                for (int i = 0; i < mPerking.size(); i++) {
                    mtemp.add((String) mPerking.get(i));
                }
                int[] results = new int[mtemp.size()];
                for (int j = 0; j < mtemp.size(); j++) {
                    results[j] = Integer.parseInt(mtemp.get(j));
                }
                // After an ascending sort, entries not below today's number go first and earlier
                // ones go last, each group keeping sorted order; with today at 35, the values 12,
                // 40 and 36 become 36, 40, 12.
                Arrays.sort(results);
                List<Object> valuesB = new ArrayList<Object>();
                for (int a : results) {
                    valuesB.add(a);
                }

                List<Object> mDate = new ArrayList<Object>();
                List<Object> mOverdue = new ArrayList<Object>();

                for (int i = 0; i < results.length; i++) {
                    if ((int) valuesB.get(i) < monthday) {
                        mOverdue.add(valuesB.get(i));
                    } else {
                        mDate.add(valuesB.get(i));
                    }
                }
                valuesB.clear();
                valuesB.addAll(mDate);
                valuesB.addAll(mOverdue);

                // The reordered values from both lists replace the sale-promotion array, so the
                // dates appended below also include hot-sale days; the hot-sale array keeps its
                // own entries.
                mHousingPreviewBean.getActivityDays().setSalePromotion(new String[mPerking.size()]);
                for (int j = 0; j < mPerking.size(); j++) {
                    mHousingPreviewBean.getActivityDays().getSalePromotion()[j] = valuesB.get(j) + "";
                }

            }
            // The promotion label is appended once, and then each date, converted by
            // HomestayDetailActivity.getDate, is appended to the second view without a separator
            // added here.
            if (mHousingPreviewBean.getActivityDays().getSalePromotion() != null) {
                vTvPromotions.append(getString(R.string.promotion));
                for (int i = 0; i < mHousingPreviewBean.getActivityDays().getSalePromotion().length; i++) {
                    vTvPromotionsTxT.append(HomestayDetailActivity.getDate(mHousingPreviewBean.getActivityDays().getSalePromotion()[i], this));
                }
            }

            if (mHousingPreviewBean.getActivityDays().getHotSale() == null && mHousingPreviewBean.getActivityDays().getSalePromotion() == null) {
                vRelaPromotions.setVisibility(View.GONE);
            } else {
                // The separator is added only when a label is already present, so hot sale on its
                // own shows just the hot_sale string.
                if (!vTvPromotions.getText().toString().equals("") && mHousingPreviewBean.getActivityDays().getHotSale() != null) {
                    vTvPromotions.append("、");
                }
                if (mHousingPreviewBean.getActivityDays().getHotSale() != null) {
                    vTvPromotions.append(getString(R.string.hot_sale));
                }
            }
        }

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The soft keyboard is hidden against this button's window before the back action
            // runs.
            case R.id.ib_break:                  //返回键
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.showSoftInput(v, InputMethodManager.SHOW_FORCED);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0); //强制隐藏键
                onBackPressed();
                break;
            case R.id.ms_fee:
                if (mStartCalendar != null) {
                    Calendar startCalendar = mStartCalendar;
                    Calendar endCalendar = mEndCalendar;
                }
                break;
            case R.id.btn_share:
                if (mHousingPreviewBean != null) {
                    // The share path carries the bean id. The first banner image goes to the
                    // dialog when one exists; otherwise the constructor without an image is used.
                    // Clicks before the bean loads do nothing.
                    String shrareUrl = "/share/shareHomestay.html?id=" + mHousingPreviewBean.getId();
                    ShareDialog shareDialog = null;
                    if (mHousingPreviewBean.getBanners() != null && mHousingPreviewBean.getBanners().size() > 0) {
                        shareDialog = new ShareDialog(this, shrareUrl, mHousingPreviewBean.getName(), mHousingPreviewBean.getIntroduction(), mHousingPreviewBean.getBanners().get(0));
                    } else {
                        shareDialog = new ShareDialog(this, shrareUrl, mHousingPreviewBean.getName(), mHousingPreviewBean.getIntroduction());
                    }
                    shareDialog.show();
                }
                break;
            //入住协议
            case R.id.rela_occupancy_agreement:
                // Passes the protocols, buy notice and defects straight from the bean to the
                // agreement screen.
                Intent i = new Intent(this, BookCheckInAgreementActivity.class);
                i.putStringArrayListExtra("protocols", mHousingPreviewBean.getProtocols());
                i.putExtra("buyNotice", mHousingPreviewBean.getBuyNotice());
                i.putStringArrayListExtra("defects", mHousingPreviewBean.getDefects());

                startActivity(i);
                break;
            //设施
            case R.id.linear_facilties:
                // Sends the three full facility groups separately, not the five-icon strip, each
                // cast to Serializable for the Intent.
                Intent facility = new Intent(this, FacilitiesActivity.class);
                facility.putExtra("BasicFacilities", (Serializable) mHousingPreviewBean.getBasicFacilities());
                facility.putExtra("AdditionalFacilities", (Serializable) mHousingPreviewBean.getAdditionalFacilities());
                facility.putExtra("SecurityFacilities", (Serializable) mHousingPreviewBean.getSecurityFacilities());
                startActivity(facility);
                break;
            //促销活动
            case R.id.rela_promotions:
                if (mHousingPreviewBean != null) {
                    Intent i_promotions = new Intent(this, MyWebActivity.class);//跳转web页的Intent
                    // The page URL is built from the base URL, the saved language and the bean id,
                    // not from the Intent merchant id.
                    i_promotions.putExtra("URL", ApiConfig.baseUrl + AppHelper.getSavedLanguage() + "/docSalesDir.html?merchantId=" + mHousingPreviewBean.getId() + "");
                    startActivity(i_promotions);
                }
                break;

            //额外费用
            case R.id.rela_extra_services_and_costs:
                if (mHousingPreviewBean != null) {
                    // Passes the bean's current chargeable services, which serChargeableServices
                    // may have replaced since loading.
                    Intent i_extraServicesAndCosts = new Intent(this, ExtraServicesAndCostsActivity.class);
                    i_extraServicesAndCosts.putExtra("ChargeableServices", (Serializable) mHousingPreviewBean.getChargeableServices());
                    startActivity(i_extraServicesAndCosts);
                }
                break;
            //退订规则
            case R.id.rela_unsubscribe_rules:
                Intent refundRuleIntent = new Intent(this, MyWebActivity.class);//跳转web页的Intent
                // Uses the same base URL and language prefix as the promotions page, but carries
                // no merchant id.
                refundRuleIntent.putExtra("URL", ApiConfig.baseUrl + AppHelper.getSavedLanguage() + "/refundRule.html");
                startActivity(refundRuleIntent);
                break;
            case R.id.ms_view:
                // Retry path, reached only while onFailure has made the state view clickable.
                addCall(ApiClient.getService().getHomeStayPreview(merchantId))
                        .enqueue(mPreviewCallback);
                break;
            case R.id.btn_set:                     //申请提交
                // Opens BecomeLandlordActivity with the Intent's housing type and review flag, the
                // bean id as MERCHANT_ID, and STATE fixed at 5.
                Intent landlordIntent = new Intent(this, BecomeLandlordActivity.class);
                landlordIntent.putExtra("HOUSING_TYPE", housing_type);
                landlordIntent.putExtra("MERCHANT_ID", mHousingPreviewBean.getId());
                landlordIntent.putExtra("ISREVIEW", isreview);
                landlordIntent.putExtra("STATE", 5);
                startActivity(landlordIntent);
                break;
            case R.id.btn_more:                 //下线按钮
                // A new popup is built on each click, so its label always reflects the current
                // state.
                PopupWindow mPopupWindow = new PopupWindow(this);
                mPopupWindow.show(HousingPreviewActivity.this);
                break;
        }
    }

    /**
     * An empty or null list returns early and leaves the banner as laid out. The view null check
     * guards against a call with unbound views.
     */
    private void initBanner(List<String> list) {
        if (list == null || list.size() == 0) return;
        if (bannerView == null) return;
        banners = list;
        bannerView.setImages(banners).start().setDelayTime(100000000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the registration made in initView, so no further events reach this activity after
        // it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onCollapsibleTextEvent(CollapsibleTextEvent event) {
        if (mCollapsibleTextView.getLayout() == null) {
            mCollapsibleTextView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (state == -1 && !TextUtils.isEmpty(describe)) {
                        mCollapsibleTextView.setFullString(TextUtils.isEmpty(describe) ? "" : ("" + describe));
                    } else {
                        mCollapsibleTextView.setFullString(mHousingPreviewBean.getIntroduction());
                    }
                    // Four lines or fewer set the suffix trigger to true; more lines set it to
                    // false.
                    if (mCollapsibleTextView.getLineCount() <= 4) {
                        mCollapsibleTextView.setSuffixTrigger(true);
                    } else {
                        mCollapsibleTextView.setSuffixTrigger(false);
                    }
                }
            });

        } else {
            if (state == -1 && !TextUtils.isEmpty(describe)) {
                mCollapsibleTextView.setFullString(TextUtils.isEmpty(describe) ? "" : ("" + describe));
            } else {
                mCollapsibleTextView.setFullString(mHousingPreviewBean.getIntroduction());
            }
            if (mCollapsibleTextView.getLineCount() <= 4) {
                mCollapsibleTextView.setSuffixTrigger(true);
            } else {
                mCollapsibleTextView.setSuffixTrigger(false);
            }
        }
    }


    @Subscribe
    public void serChargeableServices(ChargeableServicesEvent event) {
        // The services text is kept in chargeableServicesText, and the list replaces the bean's
        // copy so the extra-costs screen opens with the updated services.
        chargeableServicesText = event.getServicesText();
        mHousingPreviewBean.setChargeableServices(event.getChargeableServices());
    }


    /**
     * Bottom sheet for the more button. It carries no data, so the type argument is Void and null
     * is passed to the parent. Both the confirm label and the confirm action come from the current
     * state.
     */
    public class PopupWindow extends BottomPushPopupWindow<Void> {

        public PopupWindow(Context context) {
            super(context, null);
        }

        @Override
        protected View generateCustomView(Void data) {
            View popUpView = View.inflate(context, R.layout.bottom_online_dialog, null);
            Button btn_confim = (Button) popUpView.findViewById(R.id.btn_online);
            // State 1 labels the button with the downline string and state 2 with the online
            // string; any other state keeps the label from the layout.
            switch (state) {
                case 1:
                    btn_confim.setText(getResources().getString(R.string.downline));
                    break;
                case 2:
                    btn_confim.setText(getResources().getString(R.string.online));
                    break;
            }
            btn_confim.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The popup closes and the load dialog opens before the request; Callback_Next
                    // later closes the dialog and flips state.
                    dismiss();
                    mloadDialogView.ShowLoadDialogView();
                    switch (state) {
                        case 1:
                            addCall(ApiClient.getService().pullMerchantOffShelves(merchantId))
                                    .enqueue(Callback_Next);
                            break;
                        case 2:
                            addCall(ApiClient.getService().putMerchantOnShelves(merchantId))
                                    .enqueue(Callback_Next);
                            break;
                        default:
                            break;
                    }

                }
            });
            popUpView.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            return popUpView;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onScroll(int dy) {
        if (dy > bannerView.getHeight()) {
            mIsTop = false;
            RelaTop.setBackgroundResource(R.color.B0);
            vBtnBack.setImageResource(R.mipmap.nav_icon_back_nor);
            btn_more.setBackgroundResource(R.mipmap.nav_icon_more_nor);
            vBtnShare.setBackgroundResource(R.mipmap.nav_icon_share_nor);

        } else {
            mIsTop = true;
            RelaTop.setBackgroundResource(R.drawable.shape_gradient);
            vBtnBack.setImageResource(R.mipmap.nav_icon_back_white_nor);
            vBtnShare.setBackgroundResource(R.mipmap.nav_icon_share_white_nor);
            btn_more.setBackgroundResource(R.mipmap.nav_icon_more_white_nor);
        }
    }
}
