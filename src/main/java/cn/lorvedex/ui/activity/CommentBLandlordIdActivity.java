/*
 * Shows a paged list of comments fetched for the user id in the launching intent, under a header
 * that shows the comment count. init wires the list, adapter and footer, adds the header and asks
 * for the first page; onLoadMore and a click on the ms_view view ask for later pages. Each request
 * passes page size 10 and the current list size as offset, and every response lands in one shared
 * callback. That callback appends to list, updates the count and ends paging once a short page
 * arrives, while isLoading keeps scroll-triggered requests from overlapping.
 */
package cn.lorvedex.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lorvedex.R;
import cn.lorvedex.bean.BaseResponse;
import cn.lorvedex.bean.comments.CommentsMerchantBase;
import cn.lorvedex.bean.comments.CommentsMerchantGetBase;
import cn.lorvedex.net2.ApiCallback;
import cn.lorvedex.net2.ApiClient;
import cn.lorvedex.ui.BaseActivity;
import cn.lorvedex.ui.adapter.CommentAdapter;
import cn.lorvedex.ui.widget.XRecyclerViewMore;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.kennyc.view.MultiStateView;

import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

public class CommentBLandlordIdActivity extends BaseActivity implements View.OnClickListener, XRecyclerView.LoadingListener{
    @BindView(R.id.v_rclv)
    XRecyclerView mRecyclerView;
    @BindView(R.id.ms_view)
    MultiStateView vMsView;
    private LinearLayoutManager layoutManager;
    private CommentAdapter mCommentAdapter;
    /**
     * Backing list shared with the adapter; its size is also the offset of the next request, so
     * after two full pages of 10 the next call asks from offset 20.
     */
    List<CommentsMerchantBase> list = new ArrayList<>();
    /**
     * Set by onLoadMore before a request and cleared by the callback on success or failure, so
     * repeated scroll events send at most one request at a time.
     */
    boolean isLoading = false;
    TextView vCommentCount;
    String userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment);
        init();
    }

    private void init(){
        // Whatever this extra holds, null included, is passed straight into every request.
        userId = getIntent().getStringExtra("userId");
        // Must run before any use of mRecyclerView or vMsView, which stay null until bound.
        ButterKnife.bind(this);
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
        // Footer clicks are routed to this activity's onClick.
        mRecyclerView.getFootView().setOnClickListener(this);
        LayoutInflater inflater = (LayoutInflater)getSystemService(LAYOUT_INFLATER_SERVICE);
        View header = inflater.inflate(R.layout.head_comment_count, null);
        vCommentCount = (TextView) header.findViewById(R.id.tv_commnetCount);
        // The header starts at a count of 0 and is rewritten with the server's total on each
        // successful response that carries comments.
        vCommentCount.setText(String.format(getResources().getString(R.string.comment_no), 0));
        mRecyclerView.addHeaderView(header);
        addCall(ApiClient.getService().getUserComments(userId, 10, list.size()))
                .enqueue(mCommentsBaseListBaseCallback);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ms_view:
                vMsView.setViewState(MultiStateView.VIEW_STATE_LOADING);
                addCall(ApiClient.getService().getUserComments(userId, 10, list.size()))
                        .enqueue(mCommentsBaseListBaseCallback);
                break;
            case R.id.ib_break:
                // Hides the soft keyboard tied to the clicked view's window before leaving the
                // screen.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(v, InputMethodManager.SHOW_FORCED);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                onBackPressed();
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
            addCall(ApiClient.getService().getUserComments(userId, 10, list.size()))
                    .enqueue(mCommentsBaseListBaseCallback);
        }

    }

    private ApiCallback<BaseResponse<CommentsMerchantGetBase>> mCommentsBaseListBaseCallback = new ApiCallback<BaseResponse<CommentsMerchantGetBase>>(this) {
        @Override
        public void onSuccess(BaseResponse<CommentsMerchantGetBase> result) {
            // Only a non-null result with a non-null comment list is appended and counted;
            // otherwise list and count stay as they are, but the loading flags and view states
            // below are still reset.
            if (result.getResult() != null && result.getResult().getMerchantComments() != null) {
                list.addAll(result.getResult().getMerchantComments());
                vCommentCount.setText(String.format(getResources().getString(R.string.comment_no), result.getResult().getCommentCount()));
                mCommentAdapter.notifyDataSetChanged();
            }
            isLoading = false;
            vMsView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
            mRecyclerView.loadMoreComplete();
            // A missing list, or a page shorter than the 10 requested, means the server has no
            // more; e.g. 7 comments returned turns load-more off.
            if (result.getResult() == null || result.getResult().getMerchantComments() == null || result.getResult().getMerchantComments().size() < 10) {
                mRecyclerView.setNoMore(true);
            }
            vMsView.setClickable(false);
        }

        @Override
        public void onFailure(Response<BaseResponse<CommentsMerchantGetBase>> call, Throwable t) {
            // Makes the state view take taps again while a failure is on screen; success turns
            // this off.
            vMsView.setClickable(true);
            // With nothing shown yet the whole screen switches to the error state; otherwise the
            // loaded comments stay, only the footer shows the error, and isLoading is cleared so a
            // later scroll can retry.
            if (list.size() == 0) {
                vMsView.setViewState(MultiStateView.VIEW_STATE_ERROR);
            } else {
                mRecyclerView.loadMoreComplete();
                XRecyclerViewMore.setXRecyclerViewFootErr(CommentBLandlordIdActivity.this, mRecyclerView);
                isLoading = false;
            }
        }
    };
}
