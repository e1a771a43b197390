/*
 * Shows a read-only preview of one merchant listing and lets its owner take the listing online or
 * offline. On creation it reads the merchant id, listing type, review flag, description and state
 * from the launching Intent, then requests the preview. The success callback fills the banner,
 * title, owner, introduction, facility icons, address and promotion labels. A failure switches the
 * multi-state view to its error page, which retries on tap. The state value ties the parts
 * together: -1 hides the bottom bar, while 4 or 6 choose whether the popup sends an off-shelf or
 * on-shelf request, after which the callback swaps state between the two. EventBus events,
 * registered in initView and unregistered in onDestroy, later refresh the introduction text and
 * the chargeable services.
 */
package cn.lorvedex.ui_business.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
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
import cn.lorvedex.bean.book.ActivityDays;
import cn.lorvedex.bean.comments.Facility;
import cn.lorvedex.bean.homestay.Location;
import cn.lorvedex.bean.hotel.HotelBase;
import cn.lorvedex.bean.hotel.HotelRoomType;
import cn.lorvedex.bean.housing.HotelMerchantBean;
import cn.lorvedex.db.User;
import cn.lorvedex.event.ChargeableServicesEvent;
import cn.lorvedex.event.CollapsibleTextEvent;
import cn.lorvedex.net.ApiConfig;
import cn.lorvedex.net2.ApiCallback;
import cn.lorvedex.net2.ApiClient;
import cn.lorvedex.ui.BaseActivity;
import cn.lorvedex.ui.activity.ExtraServicesAndCostsActivity;
import cn.lorvedex.ui.activity.FacilitiesActivity;
import cn.lorvedex.ui.activity.book.BookCheckInAgreementActivity;
import cn.lorvedex.ui.activity.common.MyWebActivity;
import cn.lorvedex.ui.activity.homestay.HomestayDetailActivity;
import cn.lorvedex.ui.widget.BottomPushPopupWindow;
import cn.lorvedex.ui.widget.GlideRoundTransform;
import cn.lorvedex.ui.widget.LoadDialogView;
import cn.lorvedex.ui.widget.ShareDialog;
import cn.lorvedex.ui.widget.TextViewTypeface;
import cn.lorvedex.ui.widget.ViewPagerScroller;
import cn.lorvedex.util.AppHelper;
import cn.lorvedex.util.UserSession;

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

/**
 * Acts as the click handler for its own views and as the scroll listener of the custom scroll
 * view, so onClick and onScroll below receive events from several widgets.
 */
public class HotelPreviewActivity extends BaseActivity implements View.OnClickListener, ViewPagerScroller.OnScrollListener{
    @BindView(R.id.ib_break)
    ImageButton vBtnBack;
    @BindView(R.id.btn_more)
    Button btn_more;
    @BindView(R.id.btn_set)
    Button btn_set;
    @BindView(R.id.banner)
    Banner bannerView;
    @BindView(R.id.tv_title_roomName_city)
    TextView vTvTitle;
    @BindView(R.id.tv_house_name)
    TextView vTvMerchantType;
    @BindView(R.id.tv_landlord)
    TextView vTvLandlord;
    @BindView(R.id.iv_landlord_icon)
    ImageView IvLandlordIcon;
    @BindView(R.id.tv_introduce)
    CollapsibleTextView mCollapsibleTextView;
    @BindView(R.id.linear_facilties)
    LinearLayout LlLinearFacilties;
    @BindView(R.id.iv_map)
    ImageView vIvMap;
    @BindView(R.id.tv_street)
    TextView vTvStreet;
    @BindView(R.id.tv_address)
    TextView vTvAddress;
    @BindView(R.id.rl_but)
    View rl_but;
    @BindView(R.id.ms_view)
    MultiStateView vMsView;
    @BindView(R.id.rela_promotions)
    RelativeLayout vRelaPromotions;
    @BindView(R.id.tv_promotions_up)
    TextView vTvPromotions;
    @BindView(R.id.tv_promotions_down)
    TextView vTvPromotionsTxT;
    @BindView(R.id.rl_top)
    RelativeLayout RelaTop;
    @BindView(R.id.sv)
    ViewPagerScroller scrollview;
    @BindView(R.id.btn_share)
    Button vBtnShare;
    /**
     * Holds the services text from the last ChargeableServicesEvent; empty until such an event
     * arrives.
     */
    String  chargeableServicesText="";
    /**
     * Stays null until the preview request succeeds with a result, so click cases that read it
     * before then depend on the data having loaded.
     */
    public HotelBase mHotelBase;

    private User mUser;
    /**
     * Set by onScroll to true while the scroll position is within the banner height and false once
     * past it.
     */
    private boolean mIsTop = true;  //控制导航栏颜色
    /**
     * Read from the STATE extra, defaulting to -1 when absent; the values 4 and 6 are swapped by
     * Callback_Next after each successful off-shelf or on-shelf request.
     */
    private int state; //到不同页面 分清状态
    private boolean isreview;
    private String describe;

    private int housing_type; //民宿类型
    int merchantId;                //民宿id
    HotelMerchantBean mMerchantBase;     //房源或民宿
    private LoadDialogView mLoadDialogView;
    /**
     * Keeps the last non-empty banner list passed to initBanner.
     */
    List<String> banners;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hotel_preview);
        // Must run after setContentView, because initView binds the views from this layout.
        initView(savedInstanceState);
    }

    /**
     * 初始化视图
     *
     * @param savedInstanceState
     */
    private void initView(Bundle savedInstanceState) {
        // Binding comes first so the fields used in the rest of initView are set.
        ButterKnife.bind(this);

        mUser = UserSession.getCurrentUser();
        //获取ID
        merchantId = getIntent().getIntExtra("MERCHANT_ID", -1);
        mMerchantBase = (HotelMerchantBean) getIntent().getSerializableExtra("MERCHANTBASE");
        //获取房源类型
        housing_type = getIntent().getIntExtra("HOUSING_TYPE",-1);
        isreview = getIntent().getBooleanExtra("ISREVIEW", false);
        describe = getIntent().getStringExtra("Describe");
        state= getIntent().getIntExtra("STATE",-1);
        // With no STATE extra the page acts as a pure preview: the settings button is disabled and
        // greyed, and the bottom bar is hidden.
        if (state==-1){
            btn_set.setEnabled(false);
            btn_set.setBackgroundResource(R.drawable.shape_4dp_b3);
            rl_but.setVisibility(View.GONE);
        }
        vBtnBack.setOnClickListener(this);
        btn_more.setOnClickListener(this);
        vTvLandlord.setOnClickListener(this);
        // Registration lets the two @Subscribe methods below receive events; it is paired with the
        // unregister call in onDestroy.
        EventBus.getDefault().register(this);
        mLoadDialogView = new LoadDialogView(this);
        // The banner delegates each page image to Glide and shows a loading placeholder until the
        // picture arrives.
        bannerView.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                Glide.with(context).load(path).placeholder(R.mipmap.global_img_picture_load).into(imageView);
            }
        });
        //检测上下滚动与颜色
        scrollview.setScrolListener(this);
        //调取服务接口请求详细信息
        addCall(ApiClient.getService().getHotelPreview(merchantId)).enqueue(mPreviewCallback);
    }


    //获取民宿详细展示细信息
    private ApiCallback<BaseResponse<HotelBase>> mPreviewCallback = new ApiCallback<BaseResponse<HotelBase>>(this) {
        @Override
        public void onSuccess(BaseResponse<HotelBase> result) {
            // initData runs only when the result is present, and initBanner skips a missing banner
            // list. The content state is shown either way.
            if (result.getResult() != null){
                initBanner(result.getResult().getBanners());
                initData(result);
            }

            vMsView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
            // Clears the retry listener set in onFailure, so tapping the content no longer starts
            // a new request.
            vMsView.setOnClickListener(null);
        }

        @Override
        public void onFailure(Response<BaseResponse<HotelBase>> call, Throwable t) {
            vMsView.setViewState(MultiStateView.VIEW_STATE_ERROR);
            // Makes the error page clickable; onClick then matches R.id.ms_view and sends the
            // preview request again.
            vMsView.setOnClickListener(HotelPreviewActivity.this);
        }
    };

    //上线、下线请求回调
    private ApiCallback<BaseResponse> Callback_Next = new ApiCallback<BaseResponse>(this) {
        @Override
        public void onSuccess(BaseResponse result) {
            Log.i("HotelAuthentication", "成功");
            mLoadDialogView.DismissLoadDialogView();
            // Code 0 means success: state 4 becomes 6 and 6 becomes 4, so the next popup offers
            // the opposite action; any other state is left unchanged.
            if (result.getCode()==0){
                switch (state){
                    case  4:
                        Toast.makeText(HotelPreviewActivity.this,R.string.downline_success,Toast.LENGTH_SHORT).show();
                        state=6;
                        break;
                    case 6:
                        Toast.makeText(HotelPreviewActivity.this,R.string.successful_online,Toast.LENGTH_SHORT).show();
                        state=4;
                        break;
                }
            }else {
                    // A non-zero code leaves state as it was and shows the server's message.
                    Toast.makeText(HotelPreviewActivity.this, result.getMsg(),Toast.LENGTH_SHORT).show();
            }

        }

        @Override
        public void onFailure(Response<BaseResponse> call, Throwable t) {
            Log.i("HotelAuthentication", "失败");

            mLoadDialogView.DismissLoadDialogView();
        }
    };

    //显示图片
    public void initData(BaseResponse<HotelBase> result) {
        mHotelBase = result.getResult();
        vTvTitle.setText(mHotelBase.getName()+" - "+mHotelBase.getPlacardText());
        //民宿类型
        vTvMerchantType.setText(mHotelBase.getMerchantSubTypeName());
        /**
         * 民宿房东信息
         */
        vTvLandlord.setText(mHotelBase.getOwner().getUserName());
        Glide
                .with(this)
                .load(mHotelBase.getOwner().getFaceUrl())
                .placeholder(R.mipmap.global_img_avatar_null)
                .transform(new CenterCrop(this), new GlideRoundTransform(this, 90))
                .error(R.mipmap.global_img_avatar_null)
                .crossFade()
                .into(IvLandlordIcon);

        // Expanded is set to false for introductions of at most four lines and true for longer
        // ones.
        mCollapsibleTextView.setFullString(mHotelBase.getIntroduction());
        if (mCollapsibleTextView.getLineCount() <= 4) {
            mCollapsibleTextView.setExpanded((false));
        } else {
            mCollapsibleTextView.setExpanded((true));
        }

        //插入民宿的设施
        List<Facility> mFacilityList = new ArrayList<>();
        if (mHotelBase.getBasicFacilities() != null)
            mFacilityList.addAll(mHotelBase.getBasicFacilities());
        if (mHotelBase.getAdditionalFacilities() != null)
            mFacilityList.addAll(mHotelBase.getAdditionalFacilities());
        if (mHotelBase.getSecurityFacilities() != null)
            mFacilityList.addAll(mHotelBase.getSecurityFacilities());
        if (mFacilityList.size() != 0) {
            for (int i = 0; i < mFacilityList.size(); i++) {
                // The first five facilities each get an equal-weight icon; at the sixth the loop
                // adds one text label and stops. For example, eight facilities give five icons and
                // a label reading "+8"; exactly five give five icons and no label.
                if (i < 5) {
                    ImageView imageView = new ImageView(this);
                    imageView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1));
                    imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    // The appended query asks the image server for a copy resized to fit within
                    // 400 by 400 pixels.
                    Glide.with(this).load(mFacilityList.get(i).getIconUrl() + "?x-oss-process=image/resize,m_lfit,h_400,w_400").placeholder(R.mipmap.global_img_picture_load).crossFade().into(imageView);
                    LlLinearFacilties.addView(imageView);
                } else {
                    TextView textView = new TextView(this);
                    textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1));
                    textView.setText("+" + mFacilityList.size());
                    textView.setTextColor(getResources().getColor(R.color.T6));
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28);
                    textView.setGravity(Gravity.CENTER);
                    TextViewTypeface.setTextViewTypeface(textView, this, "fonts/DIN-Bold.otf");
                    LlLinearFacilties.addView(textView);
                    break;
                }
            }
        } else {
            // With no facilities at all, the whole facility row is hidden.
            LlLinearFacilties.setVisibility(View.GONE);
        }
        //显示地图
        Glide.with(this).load(mHotelBase.getMapUrl()).error(R.mipmap.global_img_picture_load).crossFade().into(vIvMap);

        Location mLocationBean = mHotelBase.getLocation();
        //拼接街道
        String streetAddre="";
        // When the province equals the city, as for a city-level region, the province is left out
        // so the name is not repeated. For example, street A, area B, city X, province X and
        // country C give "A·B·X·C".
        if (mLocationBean.getProvince().equals(mLocationBean.getCity())){
            streetAddre=(TextUtils.isEmpty(mLocationBean.getStreet())?"":mLocationBean.getStreet() + "·") +
                    (TextUtils.isEmpty(mLocationBean.getArea())?"":mLocationBean.getArea() + "·") +
                    (TextUtils.isEmpty(mLocationBean.getCity())?"":mLocationBean.getCity() + "·") +
                    (TextUtils.isEmpty(mLocationBean.getCountry())?"":mLocationBean.getCountry());
        }else {
            streetAddre=(TextUtils.isEmpty(mLocationBean.getStreet())?"":mLocationBean.getStreet() + "·") +
                    (TextUtils.isEmpty(mLocationBean.getArea())?"":mLocationBean.getArea() + "·") +
                    (TextUtils.isEmpty(mLocationBean.getCity())?"":mLocationBean.getCity() + "·") +
                    (TextUtils.isEmpty(mLocationBean.getProvince())?"":mLocationBean.getProvince() + "·") +
                    (TextUtils.isEmpty(mLocationBean.getCountry())?"":mLocationBean.getCountry());
        }


        // Each part but the country carries a trailing separator, so an empty country leaves a
        // dangling "·". For example, "A·B·X·" is trimmed to "A·B·X".
        String substring = streetAddre.isEmpty() ? "" : streetAddre.substring(streetAddre.length() - 1, streetAddre.length());
        if ("·".equals(substring)) { //去除末尾·
            streetAddre = streetAddre.substring(0, streetAddre.length() - 1);
        }

        vTvStreet.setText(streetAddre);
        // The second address line is only set when the location has a village value; otherwise it
        // keeps its layout text.
        if (mLocationBean.getVallage() != null)
            vTvAddress.setText(mLocationBean.getVallage());

        // The labels are cleared first because the steps below build them with append.
        vTvPromotions.setText("");
        vTvPromotionsTxT.setText("");
        /**
         * 优惠活动
         */
        ActivityDays mActivityDays = new ActivityDays();
        if (mHotelBase.getRoomTypes() != null) {
            for (int i2 = 0; i2 < mHotelBase.getRoomTypes().size(); i2++) {
                if (mHotelBase.getRoomTypes().get(i2).getActivityDays() != null) {
                    if (mActivityDays.getSalePromotion() == null) {
                        if (mHotelBase.getRoomTypes().get(i2).getActivityDays().getSalePromotion() != null) {
                            mActivityDays.setSalePromotion(mHotelBase.getRoomTypes().get(i2).getActivityDays().getSalePromotion());
                        }
                    } else {
                        if (mHotelBase.getRoomTypes().get(i2).getActivityDays().getSalePromotion() != null) {
                            mActivityDays.setSalePromotion(StringAdd(mActivityDays.getSalePromotion(), mHotelBase.getRoomTypes().get(i2).getActivityDays().getSalePromotion()));
                        }
                    }
                    if (mActivityDays.getHotSale() == null) {
                        if (mHotelBase.getRoomTypes().get(i2).getActivityDays().getHotSale() != null) {
                            mActivityDays.setHotSale(mHotelBase.getRoomTypes().get(i2).getActivityDays().getHotSale());
                        }
                    } else {
                        if (mHotelBase.getRoomTypes().get(i2).getActivityDays().getHotSale() != null) {
                            mActivityDays.setHotSale(StringAdd(mActivityDays.getHotSale(), mHotelBase.getRoomTypes().get(i2).getActivityDays().getHotSale()));
                        }
                    }

                }
            }
        }
        // When no room type has either kind of promotion, the promotion row is hidden.
        if (mActivityDays.getHotSale() == null && mActivityDays.getSalePromotion() == null) {
            vRelaPromotions.setVisibility(View.GONE);
        } else {
            Date now = new Date();
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(now);
            // Builds today's key by concatenating month and day. For example, 3 March gives "3" +
            // "3", so intNow is 33, and 25 December gives 1225.
            String nowDateLong = 1 + calendar.get(Calendar.MONTH) + "" + calendar.get(Calendar.DAY_OF_MONTH);
            int intNow = Integer.parseInt(nowDateLong);

            if (mActivityDays.getSalePromotion() != null || mActivityDays.getHotSale() != null) {
                //排序
                ArrayList<String> mstringlist = new ArrayList<>();

                // The sale and hot-sale day strings are pooled into one list so that all promotion
                // days are ordered together.
                if (mActivityDays.getSalePromotion() != null) {
                    for (int i1 = 0; i1 < mActivityDays.getSalePromotion().length; i1++) {
                        mstringlist.add(mActivityDays.getSalePromotion()[i1]);
                    }
                }
                if (mActivityDays.getHotSale() != null) {
                    for (int i2 = 0; i2 < mActivityDays.getHotSale().length; i2++) {
                        mstringlist.add(mActivityDays.getHotSale()[i2]);
                    }
                }
                ArrayList<String> mStringList = new ArrayList<>();
                for (int i = 0; i < mstringlist.size(); i++) {
                    mStringList.add(mstringlist.get(i));
                }
                int[] mInt = new int[mStringList.size()];
                for (int i = 0; i < mStringList.size(); i++) {
                    // Each day string must parse as an int; the values are compared with intNow in
                    // the same month-and-day form.
                    mInt[i] = Integer.parseInt(mStringList.get(i));
                }
                Arrays.sort(mInt);      //升序排列

                List<Integer> mIntegers = new ArrayList<>();
                for (int i = 0; i < mInt.length; i++) {
                    mIntegers.add(mInt[i]);
                }
                List<Integer> mIntegers1 = new ArrayList<>();
                List<Integer> mIntegers2 = new ArrayList<>();
                // The sorted days are split so that days on or after today come first and earlier
                // days follow. For example, with intNow 33 the sorted [12, 35, 41] becomes [35,
                // 41, 12].
                for (int i = 0; i < mInt.length; i++) {
                    if (mIntegers.get(i) < intNow) {
                        mIntegers2.add(mIntegers.get(i));
                    } else {
                        mIntegers1.add(mIntegers.get(i));
                    }
                }
                mIntegers.clear();
                mIntegers.addAll(mIntegers1);
                mIntegers.addAll(mIntegers2);

                // The sale-promotion array is replaced by the whole reordered list, sale and
                // hot-sale days together; the hot-sale array itself is left as it was.
                mActivityDays.setSalePromotion(new String[mStringList.size()]);

                for (int i = 0; i < mStringList.size(); i++) {
                    mActivityDays.getSalePromotion()[i] = mIntegers.get(i) + "";
                }
            }

            // Writes the promotion title, then appends each reordered day as formatted by
            // HomestayDetailActivity.getDate.
            if (mActivityDays.getSalePromotion() != null) {
                vTvPromotions.append(getString(R.string.promotion));
                for (int i = 0; i < mActivityDays.getSalePromotion().length; i++) {
                    if (mActivityDays.getSalePromotion().length > i) {
                        vTvPromotionsTxT.append(HomestayDetailActivity.getDate(mActivityDays.getSalePromotion()[i],this));
                    }
                }
            }
            if (mActivityDays.getHotSale() == null && mActivityDays.getSalePromotion() == null) {
                vRelaPromotions.setVisibility(View.GONE);
            } else {
                // A separator is added only when a promotion title is already shown and hot-sale
                // days exist, so the label reads promotion, separator, hot sale.
                if (!vTvPromotions.getText().toString().equals("") && mActivityDays.getHotSale() != null) {
                    vTvPromotions.append("、");
                }
                if (mActivityDays.getHotSale() != null) {
                    vTvPromotions.append(getString(R.string.hot_sale));
                }

            }
        }
    }

    /**
     * 拼接字符串
     */
    public static String[] StringAdd(String[] str1, String[] str2) {
        int str1Length = str1.length;
        int str2Length = str2.length;
        // copyOf creates the result at the full combined length, with str1 already in place and
        // empty slots after it; arraycopy then fills those slots with str2.
        String[] str3 = Arrays.copyOf(str1, str1Length + str2Length);
        System.arraycopy(str2, 0, str3, str1Length, str2Length);
        System.out.println();
        return str3;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Reached only when the error page was made clickable by the failure callback; it
            // repeats the same preview request.
            case R.id.ms_view:
                addCall(ApiClient.getService().getHotelPreview(merchantId)).enqueue(mPreviewCallback);
                break;
            case R.id.ib_break:
                // The soft keyboard is hidden using the clicked view's window token before the
                // page is left.
                InputMethodManager imm1 = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm1.showSoftInput(v, InputMethodManager.SHOW_FORCED);
                imm1.hideSoftInputFromWindow(v.getWindowToken(), 0); //强制隐
                onBackPressed();
                break;
            case R.id.rela_occupancy_agreement: //点击进入入住协议  订房
                Intent intent = new Intent(this, BookCheckInAgreementActivity.class);
                // Passes the listing's protocols, purchase notice and defects to the check-in
                // agreement page.
                intent.putStringArrayListExtra("protocols", mHotelBase.getProtocols());
                intent.putExtra("buyNotice", mHotelBase.getBuyNotice());
                intent.putStringArrayListExtra("defects", mHotelBase.getDefects());
                startActivity(intent);
                break;
            case R.id.btn_share:
                if (mHotelBase != null) {
                    // The share link is built from the listing id. The first banner image is
                    // passed to the dialog only when the banner list is present and non-empty.
                    String shareUrl = "/share/shareHotel.html?id=" + mHotelBase.getId();
                    ShareDialog shareDialog;
                    if (mHotelBase.getBanners() != null && mHotelBase.getBanners().size() > 0) {
                        shareDialog = new ShareDialog(this, shareUrl, mHotelBase.getName(), mHotelBase.getIntroduction(), mHotelBase.getBanners().get(0));
                    } else {
                        shareDialog = new ShareDialog(this, shareUrl, mHotelBase.getName(), mHotelBase.getIntroduction());
                    }
                    shareDialog.show();
                }
                break;
            case R.id.rela_promotions:  //优惠折扣明细表
                if (mHotelBase != null) {
                    Intent discountIntent = new Intent(this, MyWebActivity.class);
                    // The discount details page URL is built from the base URL, the saved language
                    // and this listing's id.
                    discountIntent.putExtra("URL", ApiConfig.baseUrl + AppHelper.getSavedLanguage() + "/docSalesDir.html?merchantId=" +mHotelBase.getId() );
                    startActivity(discountIntent);
                }
                break;
            case R.id.linear_facilties: //点击三个小图标 设施详情
                Intent intentFacilities = new Intent(this, FacilitiesActivity.class);
                // The three facility groups are passed as separate extras, so the facilities page
                // gets the same lists that built the icon row.
                intentFacilities.putExtra("BasicFacilities", (Serializable) mHotelBase.getBasicFacilities());
                intentFacilities.putExtra("AdditionalFacilities", (Serializable) mHotelBase.getAdditionalFacilities());
                intentFacilities.putExtra("SecurityFacilities", (Serializable) mHotelBase.getSecurityFacilities());
                startActivity(intentFacilities);
                break;
            case R.id.rela_extra_services_and_costs:
                if (mHotelBase!=null){
                Intent intentExtra = new Intent(this, ExtraServicesAndCostsActivity.class);
                intentExtra.putExtra("ChargeableServices", (Serializable) mHotelBase.getChargeableServices());
                startActivity(intentExtra);
                }
                break;
            case R.id.rela_unsubscribe_rules:
                Intent intent1 = new Intent(this, MyWebActivity.class);
                intent1.putExtra("URL", ApiConfig.baseUrl + AppHelper.getSavedLanguage() + "/refundRule.html");
                startActivity(intent1);
                break;
            case R.id.btn_set:
                // Opens the landlord settings page for this listing with STATE 5, carrying the
                // listing type and review flag read at creation.
                Intent intent3 = new Intent(this, BecomeLandlordActivity.class);
                intent3.putExtra("HOUSING_TYPE", housing_type);
                intent3.putExtra("MERCHANT_ID", mHotelBase.getId());
                intent3.putExtra("STATE", 5);
                intent3.putExtra("ISREVIEW", isreview);
                startActivity(intent3);
                break;
            case R.id.btn_more:
                // Shows the bottom popup whose single action depends on the current state.
                PopupWindow popupWindow = new PopupWindow(this);
                popupWindow.show(this);
                break;
        }
    }

    //上线与下线 提示框
    public class PopupWindow extends BottomPushPopupWindow<Void> {
        public PopupWindow(Context context) {
            super(context, null);

        }

        @Override
        protected View generateCustomView(Void data) {
            View view = View.inflate(context, R.layout.bottom_online_dialog, null);
            Button mButton = (Button) view.findViewById(R.id.btn_online);  //上线按钮
            // State 4 labels the button as taking the listing offline and state 6 as bringing it
            // online; other states keep the layout's text.
            switch (state) {
                case 4:
                    mButton.setText(getResources().getString(R.string.downline_hotel));
                    break;
                case 6:
                    mButton.setText(getResources().getString(R.string.online_hotel));
                    break;
            }
            mButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The popup closes and the loading dialog appears before the request is sent;
                    // Callback_Next dismisses the dialog whether the request succeeds or fails.
                    dismiss();
                    mLoadDialogView.ShowLoadDialogView();
                    switch (state) {
                        case 4:
                            addCall(ApiClient.getService().pullMerchantOffShelves(merchantId)).enqueue(Callback_Next);
                            break;
                        case 6:
                            addCall(ApiClient.getService().putMerchantOnShelves(merchantId)).enqueue(Callback_Next);
                            break;
                    }
                }
            });
            view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            return view;
        }
    }

    /**
     * 展现轮播图
     *
     * @param images
     */
    private void initBanner(List<String> images) {
        // Returns early for a null or empty list, or when the banner view is not bound, so the
        // banner keeps its earlier content.
        if (images == null || images.size() == 0 || bannerView == null) {
            return;
        }

        banners = images;
        // The delay of 100000000 ms, about 27.8 hours, between automatic page turns keeps the
        // banner on one image until the user swipes.
        bannerView.setImages(images).start().setDelayTime(100000000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the subscriber added in initView so EventBus stops delivering events to this
        // activity once it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onCollapsibleTextEvent(CollapsibleTextEvent event) {
        // Without a layout the line count is not known yet, so the work waits for the next global
        // layout pass.
        if (mCollapsibleTextView.getLayout() == null) {


            mCollapsibleTextView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // The listener removes itself first so it runs only once, not on every later
                    // layout pass.
                    mCollapsibleTextView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    // In pure preview mode (state -1) a non-empty description from the Intent
                    // takes precedence; otherwise the listing's introduction is used, which needs
                    // mHotelBase to have been loaded.
                    if (state==-1&&!TextUtils.isEmpty(describe)){
                        mCollapsibleTextView.setFullString(TextUtils.isEmpty(describe)?"":"" + describe);

                    }else {
                        mCollapsibleTextView.setFullString(mHotelBase.getIntroduction());
                    }
                    // The suffix trigger is turned on for text of at most four lines and off for
                    // longer text.
                    if (mCollapsibleTextView.getLineCount() <= 4) {
                        mCollapsibleTextView.setSuffixTrigger(true);
                    } else {
                        mCollapsibleTextView.setSuffixTrigger(false);
                    }
                }
            });
        } else {
            // Same choice of text and suffix trigger as in the deferred branch, done at once
            // because a layout already exists.
            if (state==-1&&!TextUtils.isEmpty(describe)){
                mCollapsibleTextView.setFullString(TextUtils.isEmpty(describe)?"":"" + describe);

            }else {
                mCollapsibleTextView.setFullString(mHotelBase.getIntroduction());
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
        chargeableServicesText=event.getServicesText();
        mHotelBase.setChargeableServices(event.getChargeableServices());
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
    public void onScroll(int scrollY) {
        if (scrollY > bannerView.getHeight()) {
            mIsTop = false;
            RelaTop.setBackgroundResource(R.color.B0);
            vBtnBack.setImageResource(R.mipmap.nav_icon_back_nor);
            vBtnShare.setBackgroundResource(R.mipmap.nav_icon_share_nor);
        } else {
            mIsTop = true;
            RelaTop.setBackgroundResource(R.drawable.shape_gradient);
            vBtnBack.setImageResource(R.mipmap.nav_icon_back_white_nor);
            vBtnShare.setBackgroundResource(R.mipmap.nav_icon_share_white_nor);
        }
    }
}
