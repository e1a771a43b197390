/*
 * Shows the comments for a merchant, or the comments and ratings for one order when the intent
 * carries a non-zero ORDERID, under a header built from the first response. loadPage picks the
 * request by mode and sends page size 10 with the current list size as offset; merchant requests
 * answer to mCommentsBaseListBaseCallback and order requests to mServiceRateStatisticsCallback.
 * Either callback appends to the shared list and builds the header once through one of the two
 * initdata overloads, taking a null tv_commnetCount as the sign that no header exists yet. The
 * activity registers with EventBus in init and unregisters in onDestroy; a CommentUpdateEvent
 * clears the list and reloads from offset 0.
 */
package cn.lorvedex.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lorvedex.R;
import cn.lorvedex.bean.BaseResponse;
import cn.lorvedex.bean.comments.CommentsMerchantBase;
import cn.lorvedex.bean.comments.CommentsMerchantGetBase;
import cn.lorvedex.bean.homestay.MerchantBase;
import cn.lorvedex.bean.hotel.AverageServiceRating;
import cn.lorvedex.bean.hotel.ServiceRating;
import cn.lorvedex.event.CommentUpdateEvent;
import cn.lorvedex.net2.ApiCallback;
import cn.lorvedex.net2.ApiClient;
import cn.lorvedex.ui.BaseActivity;
import cn.lorvedex.ui.adapter.CommentAdapter;
import cn.lorvedex.ui.widget.GlideRoundTransform;
import cn.lorvedex.ui.widget.XRecyclerViewMore;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.kennyc.view.MultiStateView;

import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommentByMerchantIdActivity extends BaseActivity implements View.OnClickListener, XRecyclerView.LoadingListener {
    @BindView(R.id.v_rclv)
    XRecyclerView mRecyclerView;
    @BindView(R.id.ms_view)
    MultiStateView vMsView;
    private LinearLayoutManager layoutManager;
    private CommentAdapter mCommentAdapter;
    /**
     * Shared with the adapter; its size is the offset for the next page, so after one full page
     * the next request starts at 10.
     */
    List<CommentsMerchantBase> list = new ArrayList<>();
    /**
     * Raised by onLoadMore and lowered by the callbacks, keeping scroll-triggered loads to one at
     * a time.
     */
    boolean isLoading = false;
    int merchantId;
    /**
     * Null until a header has been inflated; the callbacks test it so the header is added only
     * once, and it stays set across a reload so the header is not added again.
     */
    TextView tv_commnetCount;
    /**
     * 0 means merchant mode; any other value switches loadPage to the order request and the order
     * callback.
     */
    private int orderId = 0;
    private MerchantBase merchantBase;
    private String mDescription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment);
        init();
    }

    private void init() {
        // Falls back to -1 when the extra is absent; merchant mode sends the id as a string, so
        // that case goes out as "-1".
        merchantId = getIntent().getIntExtra("merchant_id", -1);
        orderId = getIntent().getIntExtra("ORDERID", 0);
        // Optional; when present, the header shows a merchant card in place of the average-rating
        // section.
        merchantBase = (MerchantBase) getIntent().getSerializableExtra("MerchantBase");
        // Shown only in the merchant card, so it matters only when MerchantBase is present.
        mDescription = getIntent().getStringExtra("Description");
        // Binding has to happen before the views are touched below.
        ButterKnife.bind(this);
        // Paired with the unregister in onDestroy; without it ExCommentUpdataEvent would never be
        // delivered.
        EventBus.getDefault().register(this);
        layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setNestedScrollingEnabled(false);
        mCommentAdapter = new CommentAdapter(list, this);
        //把LayoutManager传入
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());//添加动画

        mRecyclerView.setAdapter(mCommentAdapter);
        //设置上拉加载更多
        XRecyclerViewMore.setXRecyclerViewFoot(this, mRecyclerView);
        mRecyclerView.setLoadingListener(this);
        // Footer clicks go to this activity's onClick.
        mRecyclerView.getFootView().setOnClickListener(this);
        loadPage();

    }

    /** Asks for the next page: the merchant's comments, or the order's when an order id was given. */
    private void loadPage() {
        // The order request takes the offset before the page size, the reverse of the merchant
        // request; with 20 comments loaded, merchant mode sends (id, 10, 20) and order mode sends
        // (orderId, 20, 10).
        if (orderId == 0) {
            addCall(ApiClient.getService().getMerchantComments(merchantId+"", 10, list.size()))
                    .enqueue(mCommentsBaseListBaseCallback);
        } else {
            addCall(ApiClient.getService().getServiceRatingAndComments(orderId, list.size(), 10))
                    .enqueue(mServiceRateStatisticsCallback);
        }
    }

    /**
     * Builds the merchant-mode header from merchant-wide average ratings and adds it to the list;
     * it runs on the merchant callback's first success, while tv_commnetCount is still null.
     */
    private void initdata(AverageServiceRating averageServiceRating) {
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View header;
        // Inflated without a parent; addHeaderView attaches it to the list at the end of this
        // method.
        header = inflater.inflate(R.layout.head_comment, null);
        tv_commnetCount = (TextView) header.findViewById(R.id.tv_commnetCount);
        RelativeLayout mAverage = (RelativeLayout) header.findViewById(R.id.rl_Average);
        RelativeLayout mMerchant = (RelativeLayout) header.findViewById(R.id.rl_merchant);
        ImageView iv_room = (ImageView) header.findViewById(R.id.iv_room);
        TextView tv_room_name = (TextView) header.findViewById(R.id.tv_room_name);
        TextView tv_room_layout = (TextView) header.findViewById(R.id.tv_room_layout);
        TextView tv_description = (TextView) header.findViewById(R.id.tv_order_description);
        // With a merchant from the intent, the average section is hidden and the merchant card is
        // filled; without one, the card is hidden instead.
        if (merchantBase != null) {
            mAverage.setVisibility(View.GONE);
            if(merchantBase.getBanners()!=null&&merchantBase.getBanners().size()>0) {
                // Loads only the first banner, with a query string asking the image host for a
                // copy resized within 800 by 800, then center-crops it and rounds the corners with
                // radius 4; a failed load shows the placeholder image.
                Glide.with(this)
                        .load(merchantBase.getBanners().get(0)+"?x-oss-process=image/resize,m_lfit,h_"+800+",w_"+800)
                        .transform(new CenterCrop(this),new GlideRoundTransform(this,4))
                        .crossFade()
                        .error(R.mipmap.global_img_picture_load)
                        .into(iv_room);
            }

            tv_room_name.setText(merchantBase.getName());
            // e.g. subtype "X", 2 living rooms, 1 drawing room, 3 beds and 1 toilet give "X·2" +
            // room + "1" + drawingroom + " 3" + bed + "1" + toilet; a toilet count of -1 shows the
            // public-toilet string in place of the number.
            tv_room_layout.setText(merchantBase.getMerchantSubTypeName() + "·" + merchantBase.getLivingRoomNum() + getResources().getText(R.string.room)
                    + merchantBase.getDrawingRoomNum() + getResources().getText(R.string.drawingroom) + " " +
                    merchantBase.getTotalBedNum() + getResources().getText(R.string.bed)
                    + (merchantBase.getToiletNum() == -1 ?
                    getResources().getString(R.string.public_toilet) : "" + merchantBase.getToiletNum() + getResources().getText(R.string.toilet)));
            tv_description.setText(mDescription);

        } else {
            mMerchant.setVisibility(View.GONE);
        }
        RatingBar rb_truthRate = (RatingBar) header.findViewById(R.id.rb_truthRate);
        // Each average is turned into text and parsed back to a float; a null average shows 0
        // stars.
        if (averageServiceRating.getAverageTruthRate() != null) {
            rb_truthRate.setRating(Float.parseFloat(averageServiceRating.getAverageTruthRate() + ""));
        } else {
            rb_truthRate.setRating(0);
        }
        RatingBar rb_mannerRate = (RatingBar) header.findViewById(R.id.rb_mannerRate);
        if (averageServiceRating.getAverageMannerRate() != null) {
            rb_mannerRate.setRating(Float.parseFloat(averageServiceRating.getAverageMannerRate() + ""));
        } else {
            rb_mannerRate.setRating(0);
        }
        RatingBar rb_cleanlinessRate = (RatingBar) header.findViewById(R.id.rb_cleanlinessRate);
        if (averageServiceRating.getAverageCleanlinessRate() != null) {
            rb_cleanlinessRate.setRating(Float.parseFloat(averageServiceRating.getAverageCleanlinessRate() + ""));
        } else {
            rb_cleanlinessRate.setRating(0);
        }
        RatingBar rb_facilityRate = (RatingBar) header.findViewById(R.id.rb_facilityRate);
        if (averageServiceRating.getAverageFacilityRate() != null) {
            rb_facilityRate.setRating(Float.parseFloat(averageServiceRating.getAverageFacilityRate() + ""));
        } else {
            rb_facilityRate.setRating(0);
        }
        RatingBar rb_costPerformanceRate = (RatingBar) header.findViewById(R.id.rb_costPerformanceRate);
        if (averageServiceRating.getAverageCostPerformanceRate() != null) {
            rb_costPerformanceRate.setRating(Float.parseFloat(averageServiceRating.getAverageCostPerformanceRate() + ""));
        } else {
            rb_costPerformanceRate.setRating(0);
        }
        // Marks the bars as display-only so the user can't change the stars.
        rb_truthRate.setIsIndicator(true);
        rb_mannerRate.setIsIndicator(true);
        rb_cleanlinessRate.setIsIndicator(true);
        rb_facilityRate.setIsIndicator(true);
        rb_costPerformanceRate.setIsIndicator(true);

        mRecyclerView.addHeaderView(header);
    }

    /**
     * Order-mode header: same layout and merchant card, but filled from one order's ratings, and
     * it also fills the overall-rate bar that the merchant-mode header leaves unset.
     */
    private void initdata(ServiceRating averageServiceRating) {
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View header;
        header = inflater.inflate(R.layout.head_comment, null);
        tv_commnetCount = (TextView) header.findViewById(R.id.tv_commnetCount);
        RelativeLayout mAverage = (RelativeLayout) header.findViewById(R.id.rl_Average);
        RelativeLayout mMerchant = (RelativeLayout) header.findViewById(R.id.rl_merchant);
        ImageView iv_room = (ImageView) header.findViewById(R.id.iv_room);
        TextView tv_room_name = (TextView) header.findViewById(R.id.tv_room_name);
        TextView tv_room_layout = (TextView) header.findViewById(R.id.tv_room_layout);
        TextView tv_description = (TextView) header.findViewById(R.id.tv_order_description);
        if (merchantBase != null) {
            mAverage.setVisibility(View.GONE);
            if(merchantBase.getBanners()!=null&&merchantBase.getBanners().size()>0) {
                Glide.with(this)
                        .load(merchantBase.getBanners().get(0)+"?x-oss-process=image/resize,m_lfit,h_"+800+",w_"+800)
                        .transform(new CenterCrop(this),new GlideRoundTransform(this,4))
                        .crossFade()
                        .error(R.mipmap.global_img_picture_load)
                        .into(iv_room);
            }

            tv_room_name.setText(merchantBase.getName());
            tv_room_layout.setText(merchantBase.getMerchantSubTypeName() + "·" + merchantBase.getLivingRoomNum() + getResources().getText(R.string.room)
                    + merchantBase.getDrawingRoomNum() + getResources().getText(R.string.drawingroom) + " " +
                    merchantBase.getTotalBedNum() + getResources().getText(R.string.bed)
                    + (merchantBase.getToiletNum() == -1 ?
                    getResources().getString(R.string.public_toilet) : "" + merchantBase.getToiletNum() + getResources().getText(R.string.toilet)));
            tv_description.setText(mDescription);

        } else {
            mMerchant.setVisibility(View.GONE);
        }
        RatingBar rb_averageRate = (RatingBar) header.findViewById(R.id.rb_averageRate);
        // Same null-to-zero rule as the merchant header, applied to the order's own rates.
        if (averageServiceRating.getAverageRate() != null) {
            rb_averageRate.setRating(Float.parseFloat(averageServiceRating.getAverageRate() + ""));
        } else {
            rb_averageRate.setRating(0);
        }
        RatingBar rb_mannerRate = (RatingBar) header.findViewById(R.id.rb_mannerRate);
        if (averageServiceRating.getMannerRate() != null) {
            rb_mannerRate.setRating(Float.parseFloat(averageServiceRating.getMannerRate() + ""));
        } else {
            rb_mannerRate.setRating(0);
        }
        RatingBar rb_cleanlinessRate = (RatingBar) header.findViewById(R.id.rb_cleanlinessRate);
        if (averageServiceRating.getCleanlinessRate() != null) {
            rb_cleanlinessRate.setRating(Float.parseFloat(averageServiceRating.getCleanlinessRate() + ""));
        } else {
            rb_cleanlinessRate.setRating(0);
        }
        RatingBar rb_facilityRate = (RatingBar) header.findViewById(R.id.rb_facilityRate);
        if (averageServiceRating.getFacilityRate() != null) {
            rb_facilityRate.setRating(Float.parseFloat(averageServiceRating.getFacilityRate() + ""));
        } else {
            rb_facilityRate.setRating(0);
        }
        RatingBar rb_costPerformanceRate = (RatingBar) header.findViewById(R.id.rb_costPerformanceRate);
        if (averageServiceRating.getCostPerformanceRate() != null) {
            rb_costPerformanceRate.setRating(Float.parseFloat(averageServiceRating.getCostPerformanceRate() + ""));
        } else {
            rb_costPerformanceRate.setRating(0);
        }
        RatingBar rb_truthRate = (RatingBar) header.findViewById(R.id.rb_truthRate);
        if (averageServiceRating.getTruthRate() != null) {
            rb_truthRate.setRating(Float.parseFloat(averageServiceRating.getTruthRate() + ""));
        } else {
            rb_truthRate.setRating(0);
        }
        // Six bars here, one more than the merchant header, all made display-only.
        rb_averageRate.setIsIndicator(true);
        rb_truthRate.setIsIndicator(true);
        rb_mannerRate.setIsIndicator(true);
        rb_cleanlinessRate.setIsIndicator(true);
        rb_facilityRate.setIsIndicator(true);
        rb_costPerformanceRate.setIsIndicator(true);
        mRecyclerView.addHeaderView(header);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ms_view:
                // Shows the loading state, then asks for the next page in the current mode, using
                // the list size as the offset.
                vMsView.setViewState(MultiStateView.VIEW_STATE_LOADING);
                loadPage();
                break;
            case R.id.ib_break:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadMore() {
        if (!isLoading) {
            isLoading = true;
            loadPage();
        }
    }

    private ApiCallback<BaseResponse<CommentsMerchantGetBase>> mCommentsBaseListBaseCallback = new ApiCallback<BaseResponse<CommentsMerchantGetBase>>(this) {
        @Override
        public void onSuccess(BaseResponse<CommentsMerchantGetBase> result) {
            // The page is appended before the header exists; on the first page initdata then
            // builds it, after which the count line can be set.
            list.addAll(result.getResult().getMerchantComments());
            mCommentAdapter.notifyDataSetChanged();
            if (tv_commnetCount == null) {
                initdata(result.getResult().getMerchantServiceRating());
            }
            // Rewritten on every page with the total from the latest response.
            tv_commnetCount.setText("" + String.format(getResources().getString(R.string.comment_no), result.getResult().getCommentCount()));
            isLoading = false;
            vMsView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
            mRecyclerView.loadMoreComplete();
            // Fewer than 10 comments back marks the last page; e.g. 4 returned stops further
            // load-more calls.
            if (result.getResult().getMerchantComments().size() < 10) {
                mRecyclerView.setNoMore(true);
            }
            // Clears any click listener on the state view once content is on screen.
            vMsView.setOnClickListener(null);
        }

        @Override
        public void onFailure(Response<BaseResponse<CommentsMerchantGetBase>> call, Throwable t) {
            // With an empty list the whole screen shows the error state; otherwise the content
            // stays, the footer shows the error and isLoading is cleared so another scroll can
            // retry.
            if (list.size() == 0) {
                vMsView.setViewState(MultiStateView.VIEW_STATE_ERROR);
            } else {
                mRecyclerView.loadMoreComplete();
                XRecyclerViewMore.setXRecyclerViewFootErr(CommentByMerchantIdActivity.this, mRecyclerView);
                isLoading = false;
            }
        }
    };
    private ApiCallback<BaseResponse<CommentsMerchantGetBase>> mServiceRateStatisticsCallback = new ApiCallback<BaseResponse<CommentsMerchantGetBase>>(this) {
        @Override
        public void onSuccess(BaseResponse<CommentsMerchantGetBase> result) {
            // Code 0 counts as success; any other code shows the server's message in a toast and
            // leaves the list untouched.
            if (result.getCode() == 0) {
                // Comments and ratings are handled separately, so a response with ratings but no
                // comment list still builds the header.
                if (result.getResult().getMerchantComments() != null) {
                    list.addAll(result.getResult().getMerchantComments());
                    mCommentAdapter.setOrderId(orderId);
                    mCommentAdapter.notifyDataSetChanged();
                    isLoading = false;
                    vMsView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                    mRecyclerView.loadMoreComplete();
                    if (result.getResult().getMerchantComments().size() < 10) {
                        mRecyclerView.setNoMore(true);
                    }
                    vMsView.setOnClickListener(null);
                }
                // The header is built once; its count line then shows the details-evaluation
                // string instead of a number and is not updated by later pages.
                if (result.getResult().getServiceRating() != null && tv_commnetCount == null){
                    initdata(result.getResult().getServiceRating());
                    tv_commnetCount.setText(getString(R.string.details_evaluation));
                }

            } else {
                Toast.makeText(CommentByMerchantIdActivity.this, result.getMsg(), Toast.LENGTH_LONG).show();
            }
        }

        @Override
        public void onFailure(Response<BaseResponse<CommentsMerchantGetBase>> call, Throwable t) {
            // Same recovery as the merchant callback: a full-screen error when nothing is loaded,
            // otherwise a footer error and a cleared isLoading.
            if (list.size() == 0) {
                vMsView.setViewState(MultiStateView.VIEW_STATE_ERROR);
            } else {
                mRecyclerView.loadMoreComplete();
                XRecyclerViewMore.setXRecyclerViewFootErr(CommentByMerchantIdActivity.this, mRecyclerView);
                isLoading = false;
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in init, so update events stop reaching a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Reloads after a comment is updated. It uses the request for the current mode.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ExCommentUpdataEvent(CommentUpdateEvent commentUpdate) {
        vMsView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        // Emptying the list resets the offset to 0, so loadPage starts again from the first page;
        // the header stays because tv_commnetCount is still set.
        list.clear();
        // Turns load-more back on, since an earlier short page may have switched it off.
        mRecyclerView.setNoMore(false);
        loadPage();
    }
}
