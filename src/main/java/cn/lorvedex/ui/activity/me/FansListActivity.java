/*
 * Shows the paged fan list of the user whose id arrives in the "user_id" extra. init binds the
 * views and wires an XRecyclerView to a FansListAdapter over the shared list. It then picks the
 * title by whether that id is the logged-in user's and requests the first page; onLoadMore and
 * taps on the error view request further pages through the same callback. Every request asks for
 * 10 items starting at list.size(), so the offset follows what has already arrived, while
 * isLoading keeps load-more from sending a second request while one is pending.
 */
package cn.lorvedex.ui.activity.me;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lorvedex.R;
import cn.lorvedex.bean.BaseResponse;
import cn.lorvedex.bean.comments.FansAndFollows;
import cn.lorvedex.bean.comments.FansListBase;
import cn.lorvedex.net2.ApiCallback;
import cn.lorvedex.net2.ApiClient;
import cn.lorvedex.ui.BaseActivity;
import cn.lorvedex.ui.adapter.FansListAdapter;
import cn.lorvedex.ui.widget.XRecyclerViewMore;
import cn.lorvedex.util.UserSession;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.kennyc.view.MultiStateView;

import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

public class FansListActivity extends BaseActivity implements View.OnClickListener,XRecyclerView.LoadingListener{

    @BindView(R.id.v_rclv)
    XRecyclerView mRecyclerView;
    @BindView(R.id.ms_view)
    MultiStateView vMsView;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.ib_break)
    View ib_break;

    private LinearLayoutManager layoutManager;
    private FansListAdapter mFansListAdapter;
    /**
     * True from onLoadMore until the callback answers, so scrolling cannot send overlapping page
     * requests.
     */
    boolean isLoading = false;
    /**
     * Backing list shared with the adapter; pages are appended to it, and its size is the offset
     * of the next request.
     */
    List<FansAndFollows> list;
    public Long mUserId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fans_list);
        init();
    }

    private void init() {
        ButterKnife.bind(this);
        // Defaults to 0 when the extra is missing.
        mUserId = getIntent().getLongExtra("user_id", 0);

        layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setNestedScrollingEnabled(false);
        list = new ArrayList<>();
        mFansListAdapter = new FansListAdapter(list, this);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(mFansListAdapter);
        mRecyclerView.setLoadingMoreEnabled(true);
        mRecyclerView.setLoadingListener(this);
        mRecyclerView.getFootView().setOnClickListener(this);

        // wo_fans is shown when the id matches the logged-in user, ta_fans otherwise; the login
        // check runs first, so getCurrentUser is only called while someone is logged in.
        if (UserSession.isLoggedIn() && mUserId .equals( UserSession.getCurrentUser().getUserId())){
            tv_title.setText(R.string.wo_fans);
        }else{
            tv_title.setText(R.string.ta_fans);
        }

        ib_break.setOnClickListener(this);
        XRecyclerViewMore.setXRecyclerViewFoot(this, mRecyclerView);

        // First page: 10 items from offset 0, since the list is still empty.
        addCall(ApiClient.getService().getFansList(mUserId, 10, list.size())).enqueue(mFansListCallback);
    }
    private ApiCallback<BaseResponse<FansListBase>> mFansListCallback =
            new ApiCallback<BaseResponse<FansListBase>>(this) {
                @Override
                public void onSuccess(BaseResponse<FansListBase> response) {
                    // Appends the page, so a later request at offset list.size() continues where
                    // this one ended.
                    list.addAll(response.getResult().getFansAndFollows());
                    mFansListAdapter.notifyDataSetChanged();
                    isLoading = false;
                    mRecyclerView.loadMoreComplete();
                    // A short page means the end was reached; for example 7 items after 20 loaded
                    // gives 27 rows and turns off further load-more.
                    if (response.getResult().getFansAndFollows().size() < 10) {
                        mRecyclerView.setNoMore(true);
                    }
                    // The empty state shows only when nothing has arrived at all, not when a later
                    // page is empty.
                    if (list.size() == 0) {
                        vMsView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
                    } else {
                        vMsView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                    }
                    // Removes the retry listener that an earlier failure may have set.
                    vMsView.setOnClickListener(null);
                }

                @Override
                public void onFailure(Response<BaseResponse<FansListBase>> call, Throwable throwable) {
                    // A failure on the first page replaces the screen with the error state and
                    // makes it tappable for retry; a failure on a later page keeps the loaded
                    // rows, marks the footer as failed and clears isLoading so the next scroll can
                    // try again.
                    if (list.size()==0) {
                        vMsView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                        vMsView.setOnClickListener(FansListActivity.this);
                    } else {
                        mRecyclerView.loadMoreComplete();
                        XRecyclerViewMore.setXRecyclerViewFootErr(FansListActivity.this, mRecyclerView);
                        isLoading = false;
                    }
                }
            };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_break:
                onBackPressed();
                break;
            case R.id.ms_view:
                // The retry resends from list.size(), which is 0 here because the error view is
                // only made tappable while the list is empty.
                vMsView.setViewState(MultiStateView.VIEW_STATE_LOADING);
                addCall(ApiClient.getService().getFansList(mUserId, 10, list.size())).enqueue(mFansListCallback);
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
            addCall(ApiClient.getService().getFansList(mUserId, 10, list.size())).enqueue(mFansListCallback);
        }
    }
}
