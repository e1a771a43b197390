/*
 * Shows the detail page for one homestay. initView takes a merchant id from the "merchant_id"
 * extra, or from the "id" query of a VIEW deep link, and sends the detail request and the comment
 * request side by side. A successful detail response fills the banner and then runs initData,
 * which fills the texts, beds, facilities, address, promotions and translation controls, and then
 * asks for similar homestays near the listing's point. onScroll switches the header between a
 * gradient over the banner and a solid bar, and mIsTop and mHomestayDetailBase together choose the
 * favorite icon. onClick routes taps to the booking, map, landlord, favorite, share, translate and
 * web screens, and the retry tap and onResume send the first two requests again.
 */
package cn.lorvedex.ui.activity.homestay;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Layout;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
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
import cn.lorvedex.bean.comments.CommentsMerchantBase;
import cn.lorvedex.bean.comments.CommentsMerchantGetBase;
import cn.lorvedex.bean.comments.Facility;
import cn.lorvedex.bean.homestay.BookCalendar;
import cn.lorvedex.bean.homestay.HomestayDetailBase;
import cn.lorvedex.bean.homestay.Location;
import cn.lorvedex.bean.homestay.MerchantBase;
import cn.lorvedex.bean.search.SearchConditionBase;
import cn.lorvedex.bean.translate.TranslateBase;
import cn.lorvedex.event.CalendarEvent;
import cn.lorvedex.event.ChargeableServicesEvent;
import cn.lorvedex.event.CollectionChangedEvent;
import cn.lorvedex.net.ApiConfig;
import cn.lorvedex.net2.ApiCallback;
import cn.lorvedex.net2.ApiClient;
import cn.lorvedex.db.User;
import cn.lorvedex.util.ActivityStack;
import cn.lorvedex.util.AppHelper;
import cn.lorvedex.util.DateFormatUtils;
import cn.lorvedex.util.UserSession;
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
import cn.lorvedex.ui.activity.loginregister.RegisterActivity;
import cn.lorvedex.ui.activity.me.MyLandlordInfoActivity;
import cn.lorvedex.ui.activity.me.OtherLandlordActivity;
import cn.lorvedex.ui.adapter.BedsAdapter;
import cn.lorvedex.ui.adapter.HomePageHotelItemAdapter;
import cn.lorvedex.ui.fragment.ExperiencesListFragment;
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
 * 民宿
 */

public class HomestayDetailActivity extends BaseActivity implements  View.OnClickListener, ViewPagerScroller.OnScrollListener {
    /**
     * Wraps the whole page. The detail callbacks switch it between content and error, and when it
     * is clickable its id ms_view sends onClick down the retry branch.
     */
    @BindView(R.id.ms_view)
    MultiStateView vMsView;//页面
    /**
     * Wraps the price area. It is set to the content state only at the end of initData.
     */
    @BindView(R.id.ms_fee)
    MultiStateView vMsFee;
    /**
     * Custom scroller whose scroll callback is this activity's onScroll, registered in initView.
     */
    @BindView(R.id.scrollview)
    ViewPagerScroller scrollview;
    @BindView(R.id.bannerView)
    Banner bannerView;//轮播
    @BindView(R.id.ib_break)
    ImageButton vBtnBack;//返回键
    @BindView(R.id.btn_collection)
    Button vBtnCollection;//收藏键
    @BindView(R.id.btn_share)
    Button vBtnShare;//分享键
    @BindView(R.id.tv_title)
    TextView vTvTitle;//标题
    @BindView(R.id.tv_merchant_type)
    TextView vTvMerchantType;//民宿类型
    @BindView(R.id.tv_landlord)
    TextView vTvLandlord;//房主
    @BindView(R.id.tv_roomer)
    TextView vTvRoomer;//人数
    @BindView(R.id.tv_bedroom)
    TextView vTvBedroom;//几房
    @BindView(R.id.tv_bed)
    TextView vTvBed;//几床
    @BindView(R.id.tv_bathroom)
    TextView vTvBathroom;
    @BindView(R.id.iv_landlord_icon)
    ImageView IvLandlordIcon;//图标
    @BindView(R.id.rv_bedroom)
    RecyclerView mRecyclerView;
    @BindView(R.id.linear_facilties)
    LinearLayout LlLinearFacilties;//设施
    @BindView(R.id.iv_map)
    ImageView vIvMap;//地图
    @BindView(R.id.tv_street)
    TextView vTvStreet;
    /**
     * Bottom-bar rating, taken from the total average rate in initData.
     */
    @BindView(R.id.rate)
    RatingBar vRatingBarBottom;//rate
    /**
     * Bound to the same view id as vTvCommentCount, so both fields refer to one TextView.
     */
    @BindView(R.id.tv_comment_count)
    TextView vTvCommentCountBottom;
    @BindView(R.id.tv_amount)
    TextView vTvAmount;
    @BindView(R.id.tv_ntd)
    TextView vTvtv_night;

    @BindView(R.id.tv_level_day)
    TextView vTvLevaveDay;
    @BindView(R.id.tv_level_day_for_week)
    TextView vTvLevaveDayForWeek;
    @BindView(R.id.tv_start_day_for_week)
    TextView vTvStartDayForWeek;
    @BindView(R.id.tv_start_date)
    TextView vTvStartDate;//起始时间


    /**
     * Header bar whose background onScroll switches between a gradient and a solid colour.
     */
    @BindView(R.id.bar_head)
    RelativeLayout RelaTop;

    @BindView(R.id.tv_comment)
    TextView vTvComment;//评论
    @BindView(R.id.tv_comment_time)
    TextView vTvCommentTime;//评论时间
    @BindView(R.id.rate_v)
    RatingBar vRatingBarComment;//评论框的评分
    @BindView(R.id.tv_comment_name)
    TextView vTvCommentName;//评论名字
    @BindView(R.id.tv_comment_count)
    TextView vTvCommentCount;//评论数量

    @BindView(R.id.iv_comment_icon)
    ImageView vCommentIcon;//评论图片
    /**
     * Divider above the comment block. Its visibility follows vRelaComment in the comments
     * callback.
     */
    @BindView(R.id.v_line_comment)
    View v_line_comment;

    @BindView(R.id.re_comment)
    RelativeLayout vRelaComment;//评论

    /**
     * Horizontal list of nearby homestays, filled by baseResponseBaseCallback after initData sends
     * the search.
     */
    @BindView(R.id.rv_homestey)
    RecyclerView mRvHomestey;
    /**
     * Container for the similar list. It is shown only when the search returns at least one
     * homestay other than this one.
     */
    @BindView(R.id.ll_similar_homestey)
    View ll_similar_homestey;
    @BindView(R.id.rl_merchant)
    RelativeLayout vRelaMerchant;//房主信息

    @BindView(R.id.rela_date)
    RelativeLayout vRelaDate;//日期
    /**
     * Promotions row. initData hides it when the listing has no activity days, or when both day
     * arrays are null.
     */
    @BindView(R.id.rl_promotions)
    RelativeLayout vRelaPromotions;//促销信息
    @BindView(R.id.tv_promotions)
    TextView vTvPromotions;
    @BindView(R.id.tv_promotions_txt)
    TextView vTvPromotionsTxT;

    @BindView(R.id.rela_extra_services_and_costs)
    RelativeLayout rela_extra_services_and_costs;//额外服务
    @BindView(R.id.tv_translate)
    TextView tv_translate;
    /**
     * Label that reads either "translate this page into" or "translated into", depending on
     * translate_type.
     */
    @BindView(R.id.tv_translate_language)
    TextView tv_translate_language;//翻译
    /**
     * Translation bar. initData hides it when the listing's language is empty or equals the saved
     * app language.
     */
    @BindView(R.id.ll_translate)
    LinearLayout ll_translate;

    /**
     * Loading dialog helper, created in initView and dismissed near the end of initData.
     */
    private LoadDialogView mLoadDialogView;

    /**
     * Read again from UserSession before booking and favorite actions, so a login made on another
     * screen is picked up.
     */
    private User mUser;

    List<String> banners;

    /**
     * String id from the intent or the deep link. Booking, date and comment screens get it through
     * Integer.parseInt, which throws on a non-numeric id.
     */
    String merchantId;
    /**
     * Null until the first successful detail response, and replaced on every reload. initData
     * changes it in place: it drops one empty bedroom and rewrites the sale-promotion array, and
     * the favorite and event callbacks change it too.
     */
    public HomestayDetailBase mHomestayDetailBase;
    /**
     * Optional serializable extra, passed unchanged into every CollectionChangedEvent this screen
     * posts.
     */
    MerchantBase mMerchantBase;
    /**
     * Optional search filters. When present, their dates, guest counts, flags, price range and map
     * narrow the similar-homestay search.
     */
    private SearchConditionBase mSearchConditionBase;
    /**
     * Introduction text. A global-layout listener replaces its end with a red "read more" when the
     * last line is ellipsized.
     */
    @BindView(R.id.collapsible_homestay_introduce)
    TextView mCollapsibleTextView;

    /**
     * Horizontal layout manager for the bedroom list. Only mRecyclerView uses it.
     */
    private LinearLayoutManager layoutManager;
    private BedsAdapter mBedsAdapter;
    /**
     * Similar-homestay adapter over mHomestaySearchBaseList. initData creates both again on every
     * load.
     */
    private HomePageHotelItemAdapter homePageHomestayAdapter;
    /**
     * Backing list of the similar adapter. The search callback appends to it and then refreshes
     * the adapter.
     */
    private List<HomestayDetailBase> mHomestaySearchBaseList;

    BookCalendar mBookCalendar;
    Calendar mStartCalendar;
    Calendar mEndCalendar;

    DisplayMetrics dm;
    /**
     * True while the scroll offset is at most the banner height. It picks the white or the dark
     * icon when a favorite change is shown or undone.
     */
    private boolean mIsTop = true;//一开始滑动在上面
    /**
     * 0 while the original text is shown and 1 while the translation is shown. Each tv_translate
     * tap flips it.
     */
    private int translate_type = 0;
    /**
     * Translation kept after the first fetch, so later switches to the translation need no new
     * request.
     */
    private TranslateBase translateBase;
    /**
     * Kept so that a reload can remove the old layout listener before adding a new one; otherwise
     * the listeners would pile up on the same view.
     */
    private ViewTreeObserver.OnGlobalLayoutListener mIntroLayoutListener;
    /**
     * Detail callback. It succeeds only when the result and its banners are non-null and the code
     * is 0. initBanner runs before initData, and either way taps on the state view are then turned
     * off.
     */
    private ApiCallback<BaseResponse<HomestayDetailBase>> mHomestayBaseBaseCallback = new ApiCallback<BaseResponse<HomestayDetailBase>>(HomestayDetailActivity.this) {
        @Override
        public void onSuccess(BaseResponse<HomestayDetailBase> homestayBase) {
            // A response with code 0 but a null banners list still takes the error branch and
            // shows the date-error layout.
            if (homestayBase.getResult() != null && homestayBase.getResult().getBanners()!=null && homestayBase.getCode() == 0) {
                initBanner(homestayBase.getResult().getBanners());
                initData(homestayBase);
                vMsView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
            } else {
                vMsView.setViewForState(R.layout.currency_error_date_view, MultiStateView.VIEW_STATE_ERROR);
                vMsView.setViewState(MultiStateView.VIEW_STATE_ERROR);
            }
            // Removing the listener keeps taps on the loaded page from reaching the ms_view retry
            // branch in onClick.
            vMsView.setOnClickListener(null);
        }

        @Override
        public void onFailure(Response<BaseResponse<HomestayDetailBase>> call, Throwable t) {
            // A body code of 20017 shows the date-error layout with no retry. Any other failure,
            // including one with no body, shows the generic error layout.
            if (call != null && call.body() != null && call.body().getCode() == 20017) {
                vMsView.setViewForState(R.layout.currency_error_date_view, MultiStateView.VIEW_STATE_ERROR);
                vMsView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                vMsView.setOnClickListener(null);
            } else {
                vMsView.setViewForState(R.layout.currency_error_view, MultiStateView.VIEW_STATE_ERROR);
                vMsView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                // With the activity as listener, a tap on the error view reaches onClick with id
                // ms_view, which sends both requests again.
                vMsView.setOnClickListener(HomestayDetailActivity.this);
            }
        }
    };

    /**
     * Compares the scroll offset with the banner's current height. Past it, the header gets solid
     * colour B0 and dark icons; otherwise it gets the gradient and white icons. The favorite icon
     * is left unchanged until data has loaded.
     */
    @Override
    public void onScroll(int scrollY) {
        if (scrollY > bannerView.getHeight()) {
            mIsTop = false;
            RelaTop.setBackgroundResource(R.color.B0);
            //修改普通图片

            vBtnBack.setImageResource(R.mipmap.nav_icon_back_nor);
            if (mHomestayDetailBase != null) {
                if (mHomestayDetailBase.isFavorite() == true) {
                    vBtnCollection.setBackgroundResource(R.mipmap.nav_icon_collection_sle);
                } else {
                    vBtnCollection.setBackgroundResource(R.mipmap.nav_icon_collection_nor);
                }
            }
            vBtnShare.setBackgroundResource(R.mipmap.nav_icon_share_nor);
        } else {
            mIsTop = true;
            RelaTop.setBackgroundResource(R.drawable.shape_gradient);

            vBtnBack.setImageResource(R.mipmap.nav_icon_back_white_nor);
            vBtnShare.setBackgroundResource(R.mipmap.nav_icon_share_white_nor);
            if (mHomestayDetailBase != null) {
                if (mHomestayDetailBase.isFavorite() == true) {
                    vBtnCollection.setBackgroundResource(R.mipmap.nav_icon_collection_sle);
                } else {
                    // The same white resource stands for "not a favorite" at the top in initData,
                    // in the favorite callbacks and in onClick, so all these paths show one icon.
                    vBtnCollection.setBackgroundResource(R.mipmap.nav_icon_message_white_nor);
                }
            }
        }
    }

    /**
     * Comments callback. It shows only the first comment of the returned list and updates the
     * count text. An empty or null list hides the comment block and its divider.
     */
    private ApiCallback<BaseResponse<CommentsMerchantGetBase>> mCommentsBaseCallback = new ApiCallback<BaseResponse<CommentsMerchantGetBase>>(HomestayDetailActivity.this) {
        @Override
        public void onSuccess(BaseResponse<CommentsMerchantGetBase> commentsMerchantGetBaseBaseResponse) {
            if (commentsMerchantGetBaseBaseResponse.getResult() != null) {
                if (commentsMerchantGetBaseBaseResponse.getResult().getMerchantComments() != null && commentsMerchantGetBaseBaseResponse.getResult().getMerchantComments().size() >= 1) {
                    CommentsMerchantBase commentsMerchantBase = commentsMerchantGetBaseBaseResponse.getResult().getMerchantComments().get(0);
                    // The commenter's avatar gets a resize query on its URL, a centre crop and
                    // rounded corners of 90, and falls back to the empty-avatar image on error.
                    Glide.with(HomestayDetailActivity.this).load(commentsMerchantBase.getCommentUser().getFaceUrl()+"?x-oss-process=image/resize,m_lfit,h_800,w_800").transform(new CenterCrop(HomestayDetailActivity.this), new GlideRoundTransform(HomestayDetailActivity.this, 90)).crossFade().error(R.mipmap.global_img_avatar_null).into(vCommentIcon);
                    vTvCommentName.setText(commentsMerchantBase.getCommentUser().getUserName());
                    vTvCommentTime.setText(DateFormatUtils.formatDate(commentsMerchantBase.getCreatedAt(), HomestayDetailActivity.this));
                    vTvComment.setText(commentsMerchantBase.getContent());
                    if (commentsMerchantBase.getRate() != null) {
                        // The rate goes through string concatenation into parseFloat, so any
                        // numeric type works; a rate of 4 becomes "4" and then 4.0f.
                        vRatingBarComment.setRating(Float.parseFloat("" + commentsMerchantBase.getRate()));
                    }
                    vRelaComment.setVisibility(View.VISIBLE);
                    v_line_comment.setVisibility(View.VISIBLE);
                    // Gives the label plus the count in brackets, for example the comment text
                    // followed by "(12)".
                    vTvCommentCount.setText(getResources().getText(R.string.comment_txt1) + "(" + commentsMerchantGetBaseBaseResponse.getResult().getCommentCount() + ")");
                }else{
                    vRelaComment.setVisibility(View.GONE);
                    v_line_comment.setVisibility(View.GONE);
                }

                // Fills the comment_no format with the count and adds a leading space. The field
                // names the same view as vTvCommentCount, so this text replaces the one set just
                // above.
                vTvCommentCountBottom.setText(" " + String.format(getResources().getString(R.string.comment_no), commentsMerchantGetBaseBaseResponse.getResult().getCommentCount()));

            }else{
                vRelaComment.setVisibility(View.GONE);
                v_line_comment.setVisibility(View.GONE);
            }
        }

        // Only the comment block is hidden here; the divider keeps its current visibility.
        @Override
        public void onFailure(Response<BaseResponse<CommentsMerchantGetBase>> call, Throwable t) {
            vRelaComment.setVisibility(View.GONE);
        }
    };


    /**
     * onClick has already shown the filled icon before this request. On success only the flag and
     * the event change; on failure the icon goes back to the empty one that fits the current
     * header style.
     */
    private ApiCallback<BaseResponse> baseAddFavoritesCallback = new ApiCallback<BaseResponse>(HomestayDetailActivity.this) {
        @Override
        public void onSuccess(BaseResponse baseResponse) {
            mHomestayDetailBase.setFavorite(true);
            // The event carries 1, 1, null and mMerchantBase. The delete callback sends 2 as the
            // second argument instead.
            CollectionChangedEvent collectionChangedEvent = new CollectionChangedEvent(1, 1, null, mMerchantBase);
            EventBus.getDefault().post(collectionChangedEvent);
        }

        @Override
        public void onFailure(Response<BaseResponse> call, Throwable t) {
            if (mIsTop == true) {
                vBtnCollection.setBackgroundResource(R.mipmap.nav_icon_message_white_nor);
            } else {
                vBtnCollection.setBackgroundResource(R.mipmap.nav_icon_collection_nor);
            }
        }
    };

    /**
     * onClick has already shown the empty icon before this request. Success clears the flag and
     * posts the event; failure puts the filled icon back.
     */
    private ApiCallback<BaseResponse> baseDeleteFavoritesCallback = new ApiCallback<BaseResponse>(HomestayDetailActivity.this) {
        @Override
        public void onSuccess(BaseResponse baseResponse) {
            mHomestayDetailBase.setFavorite(false);
            CollectionChangedEvent collectionChangedEvent = new CollectionChangedEvent(1, 2, null, mMerchantBase);
            EventBus.getDefault().post(collectionChangedEvent);
        }

        @Override
        public void onFailure(Response<BaseResponse> call, Throwable t) {
            //收藏了的显示实心
            vBtnCollection.setBackgroundResource(R.mipmap.nav_icon_collection_sle);
        }
    };

    /**
     * Translation callback. onClick turns the button's listener off before sending the request,
     * and both branches turn it back on, so only one translation request is in flight at a time.
     */
    private ApiCallback<BaseResponse<TranslateBase>> translateCallback = new ApiCallback<BaseResponse<TranslateBase>>(HomestayDetailActivity.this) {
        @Override
        public void onSuccess(BaseResponse<TranslateBase> baseResponse) {
            if (baseResponse != null &&baseResponse.getResult() != null ){
                // The result is cached, so later taps switch between the texts without a network
                // call.
                translateBase = baseResponse.getResult();
                mCollapsibleTextView.setText(translateBase.getIntroduction());
                vTvTitle.setText(translateBase.getName());
            }
            translate_type = 1;
            tv_translate.setText(getResources().getString(R.string.original));
            tv_translate.setOnClickListener(HomestayDetailActivity.this);
            tv_translate_language.setText(String.format(getResources().getString(R.string.translate_txt1), AppHelper.getLanguageName(HomestayDetailActivity.this)));
        }

        @Override
        public void onFailure(Response<BaseResponse<TranslateBase>> call, Throwable t) {
            tv_translate.setOnClickListener(HomestayDetailActivity.this);
        }
    };

    /**
     * Similar-homestay callback. It takes the current listing out of the results by id and shows
     * the rest in the horizontal list.
     */
    private ApiCallback<BaseResponse<List<HomestayDetailBase>>> baseResponseBaseCallback = new ApiCallback<BaseResponse<List<HomestayDetailBase>>>(HomestayDetailActivity.this) {
        @Override
        public void onSuccess(BaseResponse<List<HomestayDetailBase>> listBaseResponse) {
            if (listBaseResponse.getResult() != null) {
                List<HomestayDetailBase> homestayDetailBaseList= listBaseResponse.getResult();
                HomestayDetailBase currentHomestay = null;
                for (HomestayDetailBase homestayDetailBase : homestayDetailBaseList) {
                    // If several entries match the id, the loop keeps the last one, and only that
                    // entry is removed.
                    if(homestayDetailBase.getId()==mHomestayDetailBase.getId()){
                        currentHomestay = homestayDetailBase;
                    }
                }
                if(currentHomestay!=null) {
                    homestayDetailBaseList.remove(currentHomestay);
                }
                if(homestayDetailBaseList.size()>0) {
                    // Appends to the list the adapter already holds. initData makes a fresh list
                    // on each load, so a reload does not add the results twice.
                    mHomestaySearchBaseList.addAll(homestayDetailBaseList);
                    homePageHomestayAdapter.notifyDataSetChanged();
                    ll_similar_homestey.setVisibility(View.VISIBLE);
                }else{
                    ll_similar_homestey.setVisibility(View.GONE);
                }
            }


        }

        @Override
        public void onFailure(Response<BaseResponse<List<HomestayDetailBase>>> call, Throwable t) {
            ll_similar_homestey.setVisibility(View.GONE);
        }
    };


    /**
     * The contains check keeps this instance from being added to ActivityStack more than once.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_homestay_detail);
        if (!ActivityStack.activities.contains(this)) {
            ActivityStack.add(this);
        }
        // Screen metrics, read once here.
        dm = getResources().getDisplayMetrics();

        initView(savedInstanceState);
    }

    /**
     * Binds views, reads the intent, registers for events, sets up the banner and bedroom list,
     * and sends the first two requests. ButterKnife.bind must run first, because every bound field
     * is null before it.
     */
    private void initView(Bundle savedInstanceState) {

        ButterKnife.bind(this);
        mUser = UserSession.getCurrentUser();
        mLoadDialogView = new LoadDialogView(this);
        merchantId = getIntent().getStringExtra("merchant_id");

        // The deep-link fallback is used only when the extra is missing and the action is VIEW.
        // For example, a URI ending in ?id=42 gives merchantId "42".
        if (merchantId == null && Intent.ACTION_VIEW.equals(getIntent().getAction())) {
            Uri data = getIntent().getData();
            if (data != null) {
                merchantId = data.getQueryParameter("id");
            }
        }
        mMerchantBase = (MerchantBase) getIntent().getSerializableExtra("MerchantBase");
        mSearchConditionBase = (SearchConditionBase) getIntent().getSerializableExtra("SearchConditionBase");


        vBtnBack.setOnClickListener(this);
        vTvLandlord.setOnClickListener(this);
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);

        // Each banner image first shows the loading placeholder. Glide then loads the path with a
        // resize query and centre crop.
        bannerView.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {

                imageView.setImageResource(R.mipmap.global_img_picture_load);
                //图片加载器
                Glide.with(context).load(path + "?x-oss-process=image/resize,m_lfit,h_800,w_800").transform(new CenterCrop(HomestayDetailActivity.this)).into(imageView);
            }

        });


        scrollview.setScrolListener(this);

        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // Turning nested scrolling off keeps the horizontal bed list from taking scroll gestures
        // from the outer scroller.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // The gap between bed cards is 16 dp, turned into pixels for this device.
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(ExperiencesListFragment.convertDpToPixel(16, this), 0));
        // The detail and comment requests run side by side, and each callback fills only its own
        // part of the page.
        addCall(ApiClient.getService().getHomestayDetail(merchantId)).enqueue(mHomestayBaseBaseCallback);
        addCall(ApiClient.getService().getMerchantComments(merchantId, 1, 0)).enqueue(mCommentsBaseCallback);

    }

    /**
     * Fills every section from a detail response whose result is non-null, as the detail callback
     * ensures. It runs again on retry and on onResume, so it clears facility views and promotion
     * texts, swaps the layout listener, adds the item decoration only once, and builds a new
     * similar list each time.
     */
    public void initData(BaseResponse<HomestayDetailBase> baseResponse) {
        mHomestayDetailBase = baseResponse.getResult();
        //标题
        vTvTitle.setText(mHomestayDetailBase.getName());
        //民宿类型
        vTvMerchantType.setText(mHomestayDetailBase.getMerchantSubTypeName());
        //房东
        vTvLandlord.setText(mHomestayDetailBase.getOwner().getUserName());
        // Landlord avatar: a 400 by 400 resize query, centre crop, round corners, and the
        // empty-avatar image while loading and on error.
        Glide.with(HomestayDetailActivity.this).load(mHomestayDetailBase.getOwner().getFaceUrl()+"?x-oss-process=image/resize,m_lfit,h_400,w_400").placeholder(R.mipmap.global_img_avatar_null).transform(new CenterCrop(HomestayDetailActivity.this),new GlideRoundTransform(HomestayDetailActivity.this, 90)).error(R.mipmap.global_img_avatar_null).crossFade().into(IvLandlordIcon);
        //人数
        vTvRoomer.setText(String.format(getResources().getString(R.string.roomer),mHomestayDetailBase.getMaxCustomers()));
        //床
        if (mHomestayDetailBase.getDrawingRoomNum()>0){
            // With living rooms 2 and drawing rooms 1 this gives "2" plus the room label, a space,
            // "1" and the drawing-room label. The inner check always holds inside this branch.
            vTvBedroom.setText(mHomestayDetailBase.getLivingRoomNum()+""+getResources().getText(R.string.room)+(mHomestayDetailBase.getDrawingRoomNum() > 0 ? " " + mHomestayDetailBase.getDrawingRoomNum()+ getResources().getString(R.string.drawingroom) : ""));
        }else{
            // With no drawing room, only the living-room count goes into the bedroom format
            // string.
            vTvBedroom.setText(String.format(getResources().getString(R.string.bedroom),mHomestayDetailBase.getLivingRoomNum()));
        }
        vTvBed.setText(String.format(getResources().getString(R.string.bed_num),mHomestayDetailBase.getTotalBedNum()));
        // A toilet count of -1 selects the public_toilet text; any other value fills the
        // toilet_num format.
        vTvBathroom.setText(mHomestayDetailBase.getToiletNum()==-1?getResources().getString(R.string.public_toilet):String.format(getResources().getString(R.string.toilet_num),mHomestayDetailBase.getToiletNum()));
        //介绍
        final String readMoreSuffix = "…  "+getText(R.string.read_more);
        mCollapsibleTextView.setText(mHomestayDetailBase.getIntroduction());
        // Removes the listener from an earlier load, so only one listener rewrites the
        // introduction.
        if (mIntroLayoutListener != null) {
            mCollapsibleTextView.getViewTreeObserver().removeGlobalOnLayoutListener(mIntroLayoutListener);
        }
        // Stays attached and runs on every layout pass. It acts only when the last visible line is
        // ellipsized, and then passes the laid-out text to setTextEnd.
        mIntroLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            boolean isfirstRunning = true;

            @Override
            public void onGlobalLayout() {
                final Layout layout = mCollapsibleTextView.getLayout();
                if (layout != null) {
                    // Counts the characters ellipsized on the last line; zero means the whole
                    // introduction fits.
                    int ellipsisCount = layout.getEllipsisCount(layout.getLineCount() - 1);
                    // 最后一行没有省略时不做处理
                    if (ellipsisCount == 0) {
                        return;
                    }
                    String s = layout.getText().toString();
                    System.out.println("删减前"+s);
                    setTextEnd(s, readMoreSuffix, mCollapsibleTextView);

                }
                isfirstRunning = false;

            }
        };
        mCollapsibleTextView.getViewTreeObserver().addOnGlobalLayoutListener(mIntroLayoutListener);

        //床
        if (mHomestayDetailBase.getBedRooms() != null && mHomestayDetailBase.getBedRooms().size() != 0) {
            // Holds the index of the last bedroom with no beds, so only that room is removed. For
            // rooms A (2 beds), B (empty) and C (empty), C is dropped and B stays.
            int emptyBedRoomIndex = -1;
            for(int i=0;i<mHomestayDetailBase.getBedRooms().size();i++){
                if(mHomestayDetailBase.getBedRooms().get(i).getBeds()==null || mHomestayDetailBase.getBedRooms().get(i).getBeds().size()==0){
                    emptyBedRoomIndex=i;
                }
            }
            if(emptyBedRoomIndex!=-1){
                // Changes the response's own list, which later goes into intents unchanged.
                mHomestayDetailBase.getBedRooms().remove(emptyBedRoomIndex);
            }
            // The adapter is set only when bedrooms exist. Otherwise the list keeps whatever
            // adapter an earlier load set.
            mBedsAdapter = new BedsAdapter(mHomestayDetailBase.getBedRooms(), this);
            //给RecyclerView设置适配器
            mRecyclerView.setAdapter(mBedsAdapter);

        }

        //设施
        List<Facility> mFacilityList = new ArrayList<>();
        // Facilities are merged in order: basic, then additional, then security.
        if (mHomestayDetailBase.getBasicFacilities() != null) {
            mFacilityList.addAll(mHomestayDetailBase.getBasicFacilities());
        }
        if (mHomestayDetailBase.getAdditionalFacilities() != null) {
            mFacilityList.addAll(mHomestayDetailBase.getAdditionalFacilities());
        }
        if (mHomestayDetailBase.getSecurityFacilities() != null) {
            mFacilityList.addAll(mHomestayDetailBase.getSecurityFacilities());
        }
        // Clears icons from an earlier load before the row is rebuilt.
        LlLinearFacilties.removeAllViews();
        if (mFacilityList.size() != 0) {
            // Up to five icons are shown; the sixth slot holds "+N" for the rest, and the loop
            // stops. Eight facilities give five icons and "+3".
            int maxSize = 5;
            for (int i = 0; i < mFacilityList.size(); i++) {
                if (i < maxSize) {
                    ImageView imageView = new ImageView(HomestayDetailActivity.this);
                    // Weight 1 with no fixed width gives every cell an equal share of the row.
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1);
                    imageView.setLayoutParams(layoutParams);
                    imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    Glide.with(HomestayDetailActivity.this).load(mFacilityList.get(i).getIconUrl()+"?x-oss-process=image/resize,m_lfit,h_400,w_400").placeholder(R.color.B3).crossFade().into(imageView);
                    LlLinearFacilties.addView(imageView);
                } else {
                    TextView textView = new TextView(this);
                    LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1);
                    textView.setLayoutParams(layoutParams1);
                    textView.setText("+" + (mFacilityList.size() - maxSize));
                    textView.setTextColor(getResources().getColor(R.color.T6));
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28);
                    textView.setGravity(Gravity.CENTER);
                    //设置字体
                    TextViewTypeface.setTextViewTypeface(textView, this, "fonts/DIN-Bold.otf");
                    LlLinearFacilties.addView(textView);


                    break;
                }
            }
            if (mFacilityList.size() <= 5) {
                // Pads short rows with empty weighted cells so icons keep the same width. Three
                // facilities give three icons and three blanks, six cells in all. Exactly five
                // gives five icons and one blank.
                for (int i = 0; i <6-mFacilityList.size(); i++) {
                    TextView textView = new TextView(this);
                    LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1);
                    textView.setLayoutParams(layoutParams1);
                    LlLinearFacilties.addView(textView);
                }
            }
        }else{
            // With no facilities the row is hidden. A later load does not set it back to visible.
            LlLinearFacilties.setVisibility(View.GONE);
        }


        // initData needs a non-null location, because both the address and the similar search read
        // from it.
        Location mLocation = mHomestayDetailBase.getLocation();
        //地图
        Glide.with(HomestayDetailActivity.this).load(mHomestayDetailBase.getMapUrl()).error(R.mipmap.global_img_picture_load).crossFade().dontAnimate().into(vIvMap);
        String address;
        // When the province equals the city it is left out. Street A, area B, city C, province C
        // and country D give "A·B·C·D".
        if (TextUtils.equals(mLocation.getProvince(), mLocation.getCity())) {
            address = (TextUtils.isEmpty(mLocation.getStreet()) ? "" : mLocation.getStreet() + "·")
                    + (TextUtils.isEmpty(mLocation.getArea()) ? "" : mLocation.getArea() + "·")
                    + (TextUtils.isEmpty(mLocation.getCity()) ? "" : mLocation.getCity() + "·")
                    + (TextUtils.isEmpty(mLocation.getCountry()) ? "" : mLocation.getCountry());

        } else {
            address = (TextUtils.isEmpty(mLocation.getStreet()) ? "" : mLocation.getStreet() + "·")
                    + (TextUtils.isEmpty(mLocation.getArea()) ? "" : mLocation.getArea() + "·")
                    + (TextUtils.isEmpty(mLocation.getCity()) ? "" : mLocation.getCity() + "·")
                    + (TextUtils.isEmpty(mLocation.getProvince()) ? "" : mLocation.getProvince() + "·")
                    + (TextUtils.isEmpty(mLocation.getCountry()) ? "" : mLocation.getCountry());

        }
        // Drops a trailing separator left when the country is empty. "A·B·C·" becomes "A·B·C".
        String s = address.substring(address.length() - 1, address.length());
        if ("·".equals(s)) {
            address = address.substring(0, address.length() - 1);
        }
        vTvStreet.setText(address);

        if (mHomestayDetailBase.getRateAmount() != null) {
            // Same string-to-float step as the comment rate; an average of 4.5 gives 4.5f.
            vRatingBarBottom.setRating(Float.parseFloat("" + mHomestayDetailBase.getRateAmount().getTotalAverageRate()));
        }
        if (mHomestayDetailBase.isFavorite() == true) {
            //收藏了的显示实心
            vBtnCollection.setBackgroundResource(R.mipmap.nav_icon_collection_sle);
        } else {
            // Starts with the white icon, which fits the header's initial top position.
            vBtnCollection.setBackgroundResource(R.mipmap.nav_icon_message_white_nor);
        }

        vRelaMerchant.setOnClickListener(this);
        //优惠活动

        vTvPromotions.setText("");
        vTvPromotionsTxT.setText("");
        if (mHomestayDetailBase.getActivityDays() == null) {
            vRelaPromotions.setVisibility(View.GONE);
        } else {
            if (mHomestayDetailBase.getActivityDays().getHotSale() == null && mHomestayDetailBase.getActivityDays().getSalePromotion() == null) {
                vRelaPromotions.setVisibility(View.GONE);
            } else {

                // Today is taken from the server's local time in "yyyy-MM-dd HH:mm:ss". If parsing
                // fails, the device's current time, set just above, stays.
                Date date = new Date();
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                try {
                    date = dateFormat.parse(mHomestayDetailBase.getLocalTime());
                } catch (Exception e) {

                }
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                int day = calendar.get(Calendar.DAY_OF_MONTH);
                int month = calendar.get(Calendar.MONTH) + 1;    //月份从0开始，所以要加1
                // Builds a key of the month without padding plus a two-digit day: 5 March gives
                // "305" and 25 December gives "1225". Activity days use the same form, so both
                // compare as integers.
                String today = "" + month + (day < 10 ? "0" : "") + day;

                if (mHomestayDetailBase.getActivityDays().getSalePromotion() != null || mHomestayDetailBase.getActivityDays().getHotSale()!=null) {
                    // Sale-promotion days and hot-sale days go into one list.
                    List<String> mList = new ArrayList<>();
                    if (mHomestayDetailBase.getActivityDays().getSalePromotion() != null) {

                        for (int n = 0; n < mHomestayDetailBase.getActivityDays().getSalePromotion().length; n++) {
                            mList.add(mHomestayDetailBase.getActivityDays().getSalePromotion()[n]);
                        }
                    }
                    if (mHomestayDetailBase.getActivityDays().getHotSale() != null) {

                        for (int n = 0; n < mHomestayDetailBase.getActivityDays().getHotSale().length; n++) {
                            mList.add(mHomestayDetailBase.getActivityDays().getHotSale()[n]);
                        }
                    }
                    List<String> disEndList = new ArrayList<>();
                    for (int n = 0; n < mList.size(); n++) {
                        disEndList.add(mList.get(n));
                    }
                    // Each day string is parsed as an int, so a non-numeric entry throws
                    // NumberFormatException.
                    int[] days = new int[disEndList.size()];
                    for (int n = 0; n < disEndList.size(); n++) {
                        days[n] = Integer.parseInt(disEndList.get(n));
                    }
                    // Sorting as numbers keeps months in order: 305 comes before 1225.
                    Arrays.sort(days);
                    List<Integer> sellingList = new ArrayList<>();
                    for (int n = 0; n < days.length; n++) {
                        sellingList.add(days[n]);
                    }

                    // With today 305 and days [110, 305, 1225], upcoming becomes [305, 1225], past
                    // becomes [110], and the final order is 305, 1225, 110.
                    List<Integer> upcoming = new ArrayList<>();
                    List<Integer> past = new ArrayList<>();

                    // 今天及以后的日期排在前面，已过去的排在后面
                    for (int n = 0; n < days.length; n++) {
                        if (sellingList.get(n) < Integer.parseInt(today)) {
                            past.add(sellingList.get(n));
                        } else {
                            upcoming.add(sellingList.get(n));
                        }
                    }
                    sellingList.clear();
                    ;
                    sellingList.addAll(upcoming);
                    sellingList.addAll(past);

                    // The sale-promotion array is replaced by the merged, reordered list, so it
                    // now also holds the hot-sale days.
                    mHomestayDetailBase.getActivityDays().setSalePromotion(new String[disEndList.size()]);

                    for (int n = 0; n < disEndList.size(); n++) {
                        // Days go back to strings with no padding, for example "305", which
                        // getDate accepts.
                        mHomestayDetailBase.getActivityDays().getSalePromotion()[n] = sellingList.get(n) + "";
                    }
                }
                // The promotion label is appended once, and then each day in the reordered array
                // as text from getDate.
                if (mHomestayDetailBase.getActivityDays().getSalePromotion() != null ) {
                    vTvPromotions.append(getString(R.string.promotion));

                    for(int i=0;mHomestayDetailBase.getActivityDays().getSalePromotion().length>i;i++) {
                        vTvPromotionsTxT.append(getDate(mHomestayDetailBase.getActivityDays().getSalePromotion()[i], this));
                    }
                }
                // When hot-sale days exist, "、" follows any text already present and then the
                // hot-sale label, giving for example the promotion label, "、", and the hot-sale
                // label.
                if (mHomestayDetailBase.getActivityDays().getHotSale() != null ||  mHomestayDetailBase.getActivityDays().getSalePromotion() != null ) {
                    if (!vTvPromotions.getText().toString().equals("") && mHomestayDetailBase.getActivityDays().getHotSale() != null ) {
                        vTvPromotions.append("、");
                    }
                    if (mHomestayDetailBase.getActivityDays().getHotSale() != null)
                        vTvPromotions.append(getString(R.string.hot_sale));
                }else{
                    vRelaPromotions.setVisibility(View.GONE);
                }
            }
        }
        //额外费用
        if (mHomestayDetailBase.getChargeableServices() == null || mHomestayDetailBase.getChargeableServices().size() == 0) {
            // Hides the extra-services row when the listing has no chargeable services.
            rela_extra_services_and_costs.setVisibility(View.GONE);
        }
        //翻译
        tv_translate_language.setText(String.format(getResources().getString(R.string.translate_this_page_into),AppHelper.getLanguageName(this)));
        //如果两种语言相同，或者民宿语言不存在，则不显示翻译页面
        if(TextUtils.isEmpty(mHomestayDetailBase.getLang()) || AppHelper.getSavedLanguage().equals(mHomestayDetailBase.getLang())) {
            // Hides the translation bar when the listing has no language, or when its language
            // equals the app's saved language.
            ll_translate.setVisibility(View.GONE);
        }

        // A fresh list per load. The adapter built below holds this list, and the search callback
        // appends to it.
        mHomestaySearchBaseList = new ArrayList<>();

        // Decorations add up, so this spacing is added only the first time initData runs.
        if (mRvHomestey.getItemDecorationCount() == 0) {
            mRvHomestey.addItemDecoration(new SpaceItemDecoration(32, 0));
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvHomestey.setLayoutManager(linearLayoutManager);
        homePageHomestayAdapter = new HomePageHotelItemAdapter(
                mHomestaySearchBaseList, this,
                2);
        // Snaps the similar list so the nearest item lines up with the start edge after a fling.
        GravitySnapHelper snapHelper = new GravitySnapHelper(Gravity.START);
        snapHelper.attachToRecyclerView(mRvHomestey);
        mRvHomestey.setAdapter(homePageHomestayAdapter);

        // The lowest price is shown as the plain number.
        vTvAmount.setText("" + mHomestayDetailBase.getLowestPrice());
        vMsFee.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        vMsFee.setOnClickListener(null);
        mLoadDialogView.DismissLoadDialogView();
        // The listing's point needs at least two values. The search receives index 1 first and
        // index 0 second.
        double[] point = mLocation.getPoint();
        ;
        // Without search filters the request uses blank strings, zero counts, false flags and an
        // empty map. With filters it passes their dates, guest counts, flags, price range and map.
        // Both use the same point and the trailing 11 and 0.
        if (mSearchConditionBase == null) {
            HashMap map = new HashMap<>();
            addCall(ApiClient.getService().searchHomestays("", "", "", 0, 0, 0, false, false, "", "", null, null, null, null, null, null, null, point[1] + "", point[0] + "", null, null, map, 11, 0)).enqueue(baseResponseBaseCallback);
        } else {
            addCall(ApiClient.getService().searchHomestays("", mSearchConditionBase.getArrivalDate() , mSearchConditionBase.getDepartureDate() , mSearchConditionBase.getAdultsNum(), mSearchConditionBase.getChildrenNum(), mSearchConditionBase.getBabiesNum(), mSearchConditionBase.isAcceptAnimal(), mSearchConditionBase.isAcceptQuickBooking(), mSearchConditionBase.getPriceStart(), mSearchConditionBase.getPriceEnd(), null, null, null, null, null, null, null, point[1] + "", point[0] + "", null, null, mSearchConditionBase.getMap(), 11, 0)).enqueue(baseResponseBaseCallback);
        }

        // The translate tap is wired only after data loads, because the toggle needs
        // mHomestayDetailBase and its language.
        tv_translate.setOnClickListener(this);

    }

    /**
     * Turns an unpadded "MDD" or "MMDD" day key into a localized label. For example "305" is
     * padded to "0305", giving month 3 and day "5"; "1225" gives month 12 and day "25". The input
     * must have three or four digits.
     */
    public static String getDate(String monthDay,Context context) {
        if (monthDay.length() == 3) {
            monthDay = "0"+monthDay;
        }
        String firstDigit = monthDay.substring(0,1);
        // A leading zero is dropped, so "0305" gives month "3" for the month-name lookup.
        String month = firstDigit.equals("0")?monthDay.substring(1,2):monthDay.substring(0,2);
        String monthName = DateFormatUtils.getMonthName(Integer.parseInt(month),context);
        // A zero in the tens place of the day is dropped, so "0305" gives "5" and "1225" gives
        // "25".
        String day = monthDay.substring(2, 3).equals("0") ? monthDay.substring(3,4):monthDay.substring(2, 4);
        // For saved languages "in" and "th" the day comes first, as in "5 " plus the month name.
        // Other languages use the month name, then the day, then the day_shorthand suffix.
        switch (AppHelper.getSavedLanguage()){
            case "in":
            case "th":
                return day + " " + monthName;
            default:
                return monthName + day + context.getString(R.string.day_shorthand);
        }



    }


    /**
     * Handles clicks for the page by view id. The ms_view branch is the retry path that the detail
     * failure callback turns on.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ms_view:
                // Sends the same two requests as initView. Their callbacks rebuild the page.
                addCall(ApiClient.getService().getHomestayDetail(merchantId)).enqueue(mHomestayBaseBaseCallback);
                addCall(ApiClient.getService().getMerchantComments(merchantId, 1, 0)).enqueue(mCommentsBaseCallback);
                break;
            case R.id.ib_break:
                onBackPressed();
                break;
            // Booking needs loaded data and a logged-in user; without a user it opens
            // registration. It passes the parsed id, both calendars and the whole detail object.
            case R.id.rela_confirm:
                mUser = UserSession.getCurrentUser();
                if (mHomestayDetailBase != null) {
                    if (mUser != null) {
                        Intent intent = new Intent(this, HomestayBookTimeActivity.class);
                        intent.putExtra("tag", "Homestay");
                        intent.putExtra("id", Integer.parseInt(merchantId));
                        intent.putExtra("firstday", mHomestayDetailBase.getStartCalendar());
                        intent.putExtra("lastday", mHomestayDetailBase.getEndCalendar());
                        intent.putExtra("HomestayDetailBase", mHomestayDetailBase);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(this, RegisterActivity.class);
                        startActivity(intent);
                    }
                }
                break;

            case R.id.iv_map:
                if (mHomestayDetailBase != null) {
                    Intent intent = new Intent(this, BigMapActivity.class);
                    intent.putExtra("Location", mHomestayDetailBase.getLocation());
                    intent.putExtra("name", mHomestayDetailBase.getName());
                    intent.putExtra("mType",2);
                    startActivity(intent);
                }
                break;

            // Opens the user's own landlord page when the owner id equals the logged-in user's id;
            // otherwise it opens the other-landlord page with the owner's id.
            case R.id.rl_merchant: {
                Intent intent;
                if (UserSession.getCurrentUser() != null && mHomestayDetailBase.getOwner().getId() == UserSession.getCurrentUser().getId()) {
                    intent = new Intent(this, MyLandlordInfoActivity.class);
                } else {
                    intent = new Intent(this, OtherLandlordActivity.class);
                    intent.putExtra("user_id", mHomestayDetailBase.getOwner().getId());
                }
                startActivity(intent);
            }
            break;

            // Opens the date picker with the same extras as booking but without the login check or
            // the detail object.
            case R.id.rela_date: {

                Intent intent = new Intent(this, HomestayBookTimeActivity.class);
                intent.putExtra("tag", "Homestay");
                intent.putExtra("id", Integer.parseInt(merchantId));
                intent.putExtra("firstday", mHomestayDetailBase.getStartCalendar());
                intent.putExtra("lastday", mHomestayDetailBase.getEndCalendar());
                startActivity(intent);
            }
            break;
            // Passes protocols, purchase notice and defects to the check-in agreement screen.
            case R.id.rela_occupancy_agreement:
                Intent intent = new Intent(this, BookCheckInAgreementActivity.class);
                intent.putStringArrayListExtra("protocols", mHomestayDetailBase.getProtocols());
                intent.putExtra("buyNotice",mHomestayDetailBase.getBuyNotice());
                intent.putStringArrayListExtra("defects",mHomestayDetailBase.getDefects());
                startActivity(intent);
                break;
            // Shows the new favorite icon at once and then sends the request. isFavorite changes
            // only in the success callbacks, and the failure callbacks undo the icon.
            case R.id.btn_collection:
                mUser = UserSession.getCurrentUser();
                if (mUser != null && mHomestayDetailBase != null) {

                    if (mHomestayDetailBase.isFavorite() == true) {
                        //取消我喜欢（收藏）
                        if (mIsTop == true) {
                            vBtnCollection.setBackgroundResource(R.mipmap.nav_icon_message_white_nor);
                        } else {
                            vBtnCollection.setBackgroundResource(R.mipmap.nav_icon_collection_nor);
                        }
                        addCall(ApiClient.getService().removeFavorite(1, merchantId)).enqueue(baseDeleteFavoritesCallback);
                    } else {
                        //我喜欢(收藏)
                        //收藏
                        vBtnCollection.setBackgroundResource(R.mipmap.nav_icon_collection_sle);
                        addCall(ApiClient.getService().addFavorite(1, merchantId)).enqueue(baseAddFavoritesCallback);
                    }
                } else if (mUser == null) {
                    Intent intent1 = new Intent(this, RegisterActivity.class);
                    startActivity(intent1);
                }

                break;
            //分享
            case R.id.btn_share:
                if (mHomestayDetailBase != null) {
                    ShareDialog shareDialog;
                    // A relative share path that holds only the listing id.
                    String url = "/share/shareHomestay.html?id=" + mHomestayDetailBase.getId();
                    // The first banner image goes to the share dialog when one exists; otherwise
                    // the dialog is built without an image.
                    if (mHomestayDetailBase.getBanners() != null &&  mHomestayDetailBase.getBanners().size() > 0) {
                        shareDialog = new ShareDialog(this, url, mHomestayDetailBase.getName(), mHomestayDetailBase.getIntroduction(), mHomestayDetailBase.getBanners().get(0));
                    } else {
                        shareDialog = new ShareDialog(this, url, mHomestayDetailBase.getName(), mHomestayDetailBase.getIntroduction());
                    }
                    shareDialog.show();
                }
                break;
            case R.id.rela_promotions:
                if (mHomestayDetailBase != null) {

                    Intent intent1 = new Intent(this, MyWebActivity.class);
                    // The saved language "in" is mapped to "id" in the URL. For listing 7 that
                    // gives baseUrl + "id/docSalesDir.html?merchantId=7".
                    intent1.putExtra("URL", ApiConfig.baseUrl + (AppHelper.getSavedLanguage().equals("in")?"id":AppHelper.getSavedLanguage()) + "/docSalesDir.html?merchantId=" + mHomestayDetailBase.getId());
                    startActivity(intent1);

                }
                break;
            case R.id.collapsible_homestay_introduce:
                if (mHomestayDetailBase != null) {
                    Intent intent1 = new Intent(this, IntroduceActivity.class);
                    intent1.putExtra("HomestayDetailBase", mHomestayDetailBase);
                    startActivity(intent1);
                }
                break;
            // The first switch to the translation fetches it with the button turned off. Later
            // switches use translateBase. Switching back restores the original name and
            // introduction.
            case R.id.tv_translate:
                if(mHomestayDetailBase!=null) {
                    if (translate_type == 0) {
                        if (translateBase == null) {
                            tv_translate.setOnClickListener(null);
                            addCall(ApiClient.getService().translateMerchant(mHomestayDetailBase.getId(), AppHelper.getSavedLanguage().equals("in")?"id":AppHelper.getSavedLanguage())).enqueue(translateCallback);
                        } else {
                            mCollapsibleTextView.setText(translateBase.getIntroduction());
                            vTvTitle.setText(translateBase.getName());
                            translate_type = 1;
                            tv_translate.setText(getResources().getString(R.string.original));
                            tv_translate_language.setText(String.format(getResources().getString(R.string.translate_txt1), AppHelper.getLanguageName(this)));
                        }
                    } else {
                        translate_type = 0;
                        tv_translate.setText(getResources().getString(R.string.translate));
                        // The original title gets " - " and the placard text when the placard is
                        // non-empty. Name "Sea House" with placard "New" becomes "Sea House -
                        // New".
                        vTvTitle.setText(mHomestayDetailBase.getName()+(TextUtils.isEmpty(mHomestayDetailBase.getPlacardText())?"":" - " + mHomestayDetailBase.getPlacardText()));
                        mCollapsibleTextView.setText(mHomestayDetailBase.getIntroduction());
                        tv_translate_language.setText(String.format(getResources().getString(R.string.translate_this_page_into),AppHelper.getLanguageName(this)));
                    }

                }
                break;

            case R.id.linear_facilties:
                Intent intent2 = new Intent(this, FacilitiesActivity.class);
                // The facility lists are cast to Serializable so they fit the intent extras.
                intent2.putExtra("BasicFacilities", (Serializable) mHomestayDetailBase.getBasicFacilities());
                intent2.putExtra("AdditionalFacilities", (Serializable) mHomestayDetailBase.getAdditionalFacilities());
                intent2.putExtra("SecurityFacilities", (Serializable) mHomestayDetailBase.getSecurityFacilities());

                startActivity(intent2);

                break;

            case R.id.rela_comment:
                Intent intent3 = new Intent(this, CommentByMerchantIdActivity.class);
                // The comment list screen takes the id as an int, parsed here from merchantId.
                intent3.putExtra("merchant_id", Integer.parseInt(merchantId));
                startActivity(intent3);
                break;
            case R.id.rela_extra_services_and_costs:
                if(mHomestayDetailBase!=null) {
                    Intent intent4 = new Intent(this, ExtraServicesAndCostsActivity.class);
                    intent4.putExtra("ChargeableServices", (Serializable) mHomestayDetailBase.getChargeableServices());
                    startActivity(intent4);
                }
                break;
            case R.id.rela_unsubscribe_rules:
                Intent intent5 = new Intent(this, MyWebActivity.class);
                // Uses the same "in" to "id" mapping as the promotions page, this time for the
                // refund-rule page.
                intent5.putExtra("URL", ApiConfig.baseUrl + (AppHelper.getSavedLanguage().equals("in")?"id":AppHelper.getSavedLanguage()) + "/refundRule.html");
                startActivity(intent5);
                break;
            // Reporting needs loaded data and a login; without a login it opens registration.
            case R.id.rela_report:
                if (mHomestayDetailBase != null) {
                    if (UserSession.isLoggedIn()) {
                        Intent intent1 = new Intent(this, ReportActivity.class);
                        intent1.putExtra("Type",1);
                        intent1.putExtra("MerchantID",mHomestayDetailBase.getId());
                        startActivity(intent1);
                    } else {
                        Intent intent1 = new Intent(this, RegisterActivity.class);
                        startActivity(intent1);
                    }
                }
                break;

        }
    }

    /**
     * Does nothing for a null or empty path list, or before the banner view is bound. Otherwise it
     * stores the list, starts the banner and opens the photo viewer when an image is tapped.
     */
    private void initBanner(final ArrayList<String> Paths) {
        if (Paths == null || Paths.size() == 0) {
            return;
        }
        if (bannerView == null) {
            return;
        }


        banners = Paths;

        //设置图片资源:url或本地资源
        bannerView.setImages(banners).start().setDelayTime(100000000);
        bannerView.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                Intent intent1 = new Intent(HomestayDetailActivity.this, LifePhotoViewActivity.class);

                // The viewer receives the whole list and the tapped position, so it opens on the
                // same image.
                intent1.putExtra("Paths", Paths);
                intent1.putExtra("Index", position);
                startActivity(intent1);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register call in initView. Without it the event bus would keep a reference
        // to the destroyed activity.
        EventBus.getDefault().unregister(this);

    }

    String chargeableServicesText = "";

    /**
     * Runs when a ChargeableServicesEvent is posted. It keeps the description and replaces the
     * services on the loaded detail object, so it needs mHomestayDetailBase to be non-null.
     */
    @Subscribe
    public void serChargeableServices(ChargeableServicesEvent event) {

        chargeableServicesText = event.getDescription();
        mHomestayDetailBase.setChargeableServices(event.getChargeableServices());
    }

    /**
     * A static flag shared by every instance. Code that sets it to true makes the next onResume
     * reload the detail and comments, after which it is cleared.
     */
    public static boolean isNeedRefurbish = false;

    @Override
    protected void onResume() {
        super.onResume();
        if (isNeedRefurbish) {
            addCall(ApiClient.getService().getHomestayDetail(merchantId)).enqueue(mHomestayBaseBaseCallback);
            addCall(ApiClient.getService().getMerchantComments(merchantId, 1, 0)).enqueue(mCommentsBaseCallback);
            isNeedRefurbish = false;
        }

    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }


    @Subscribe
    public void serDateEvent(CalendarEvent mCalendarEvent) {

    }

    @Override
    public void onBackPressed() {
        // When either index activity is running, the screen just closes. Otherwise MainActivity is
        // started first, so leaving a deep-linked page lands on the main screen.
        if(AppHelper.isEitherActivityRunning(this,IndexActivity.class, BusinessIndexActivity.class)){
            finish();
        }else{
            Intent intent0 = new Intent(this, MainActivity.class);
            startActivity(intent0);
            finish();
        }
        super.onBackPressed();
    }

    /**
     * Shortens the laid-out text for the "read more" link. It drops the suffix length once, strips
     * BOM characters, then drops twice the suffix length more. With a 200-character text and an
     * 8-character suffix, 176 characters remain. The text must be at least three suffix lengths
     * long.
     */
    private void setTextEnd(String text, String readMoreSuffix, TextView textView) {
        String s = text.substring(0, text.length() - readMoreSuffix.length()).replace("\uFEFF", "");
        String newHtml = s.substring(0, s.length() - readMoreSuffix.length() * 2);
        String readMoreHtml = "<font color='#FF6262'>" + getText(R.string.read_more) + "</font>";
        String substring = text.substring(0, 3);
        // The kept text is HTML-escaped, so angle brackets in the introduction are not read as
        // markup. Only the red "read more" goes through as HTML.
        textView.setText(Html.fromHtml(TextUtils.htmlEncode(newHtml) + "…  " + readMoreHtml));
    }

}
