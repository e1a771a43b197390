/*
 * Pages the invited friends list ten rows at a time into an XRecyclerView backed by
 * FansListAdapter, with a MultiStateView that shows content, empty or error. init, onLoadMore and
 * the retry tap all call getInviteList(10, list.size()), so the offset is always the number of
 * rows already shown. Every response goes to the shared mInviteListCallback. If a request fails
 * with no rows loaded, the whole state view becomes a retry target handled in onClick. If rows
 * already exist, only the footer shows an error.
 */
package cn.lorvedex.ui.activity.me;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lorvedex.R;
import cn.lorvedex.bean.BaseResponse;
import cn.lorvedex.bean.comments.FansAndFollows;
import cn.lorvedex.net2.ApiCallback;
import cn.lorvedex.net2.ApiClient;
import cn.lorvedex.ui.BaseActivity;
import cn.lorvedex.ui.adapter.FansListAdapter;
import cn.lorvedex.ui.widget.XRecyclerViewMore;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.kennyc.view.MultiStateView;

import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * List of invited friends, loaded ten at a time
 */
public class InviteFriendsListActivity extends BaseActivity implements View.OnClickListener, XRecyclerView.LoadingListener {


    @BindView(R.id.v_rclv)
    XRecyclerView mRecyclerView;

    private LinearLayoutManager layoutManager;

    @BindView(R.id.ms_view)
    MultiStateView vMsView;
    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.ib_break)
    View ib_break;
    /**
     * This backing list is shared with the adapter, and its size is the next request's offset, so
     * rows must only ever be appended.
     */
    List<FansAndFollows> list;
    /**
     * Checked before onLoadMore sends a request and set back to false after each response.
     */
    boolean isLoading=false;


    private FansListAdapter mFansListAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_friends_list);
        init();
    }

    private void init() {
        ButterKnife.bind(this);

        layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setNestedScrollingEnabled(false);
        list=new ArrayList<>();
        mFansListAdapter = new FansListAdapter(list,this);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(mFansListAdapter);

        mRecyclerView.setLoadingMoreEnabled(true);
        mRecyclerView.setLoadingListener(this);

        mRecyclerView.getFootView().setOnClickListener(this);
        ib_break.setOnClickListener(this);
        XRecyclerViewMore.setXRecyclerViewFoot(this, mRecyclerView);
        // First page: list is empty here, so the offset is 0; addCall returns the call that is
        // then enqueued.
        addCall(ApiClient.getService().getInviteList(10,list.size())).enqueue(mInviteListCallback);
    }


    /**
     * Left empty, so pull-to-refresh never reloads the list.
     */
    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadMore() {
        if(!isLoading){

            addCall(ApiClient.getService().getInviteList(10,list.size())).enqueue(mInviteListCallback);
        }
    }

    private ApiCallback<BaseResponse<List<FansAndFollows>>> mInviteListCallback = new ApiCallback<BaseResponse<List<FansAndFollows>>>(this) {
        @Override
        public void onSuccess(BaseResponse<List<FansAndFollows>> res) {
            // Rows are appended before notifying, which keeps list.size() equal to the next
            // offset; for example, after two full pages list holds 20, so the next request asks
            // for 10 rows from offset 20.
            list.addAll(res.getResult());
            mFansListAdapter.notifyDataSetChanged();
            isLoading=false;
            vMsView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
            mRecyclerView.loadMoreComplete();
            // A page shorter than 10 is treated as the last one; for example, 7 rows turns
            // load-more off.
            if (res.getResult().size() < 10) {
                mRecyclerView.setNoMore(true);
            }
            // Checked after the content state is set, so an empty first page ends in the empty
            // view instead.
            if (list.size() == 0) {
                vMsView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
            }
            // Removes the retry listener that onFailure may have attached.
            vMsView.setOnClickListener(null);
        }

        @Override
        public void onFailure(Response<BaseResponse<List<FansAndFollows>>> call, Throwable t) {
            // With no rows loaded, the error view takes clicks that reach onClick's ms_view case.
            if (list.size() == 0) {
                vMsView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                vMsView.setOnClickListener(InviteFriendsListActivity.this);
            } else {
                mRecyclerView.loadMoreComplete();
                XRecyclerViewMore.setXRecyclerViewFootErr(InviteFriendsListActivity.this, mRecyclerView);
                isLoading=false;
            }
        }
    };
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ms_view:
                vMsView.setViewState(MultiStateView.VIEW_STATE_LOADING);
                // The retry offset is 0, since this listener is only attached while list is empty.
                addCall(ApiClient.getService().getInviteList(10,list.size())).enqueue(mInviteListCallback);
                break;
            case R.id.ib_break:
                // Shows and then hides the soft keyboard for the back button's window before going
                // back.
                InputMethodManager m = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                m.showSoftInput(v, InputMethodManager.SHOW_FORCED);
                m.hideSoftInputFromWindow(v.getWindowToken(), 0);
                onBackPressed();

                break;
        }
    }
}
