/*
 * Shows the paged list of users followed by the user in the "user_id" extra. It uses the same
 * paging scheme as the fan list: 10 items per request starting at list.size(), an isLoading guard
 * on load-more, and a MultiStateView for loading, empty, error and content. It also listens on
 * EventBus for FollowEvent, registering in init and unregistering in onDestroy. When the shown
 * user is the logged-in one, it adds or removes the affected entry locally, so the list changes
 * without a reload.
 */
package cn.lorvedex.ui.activity.me;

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
import cn.lorvedex.bean.comments.FansListBase;
import cn.lorvedex.event.FollowEvent;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FollowsListActivity extends BaseActivity implements View.OnClickListener, XRecyclerView.LoadingListener {


    @BindView(R.id.v_rclv)
    XRecyclerView mRecyclerView;
    @BindView(R.id.ms_view)
    MultiStateView vMsView;

    private LinearLayoutManager layoutManager;
    private FansListAdapter mFansListAdapter;
    /**
     * True from onLoadMore until the callback answers, so scrolling cannot send overlapping page
     * requests.
     */
    boolean isLoading = false;

    /**
     * Backing list shared with the adapter; pages and follow events change it, and its size is the
     * offset of the next request.
     */
    List<FansAndFollows> list;
    public Long mUserId;

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.ib_break)
    View ib_break;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_follows_list);
        init();
    }

    private void init() {
        ButterKnife.bind(this);
        // Registered before the first request, so follow changes made while it loads still reach
        // onFollowEvent.
        EventBus.getDefault().register(this);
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

        // wo_follows is shown when the id matches the logged-in user, ta_follows otherwise; the
        // login check runs first, so getCurrentUser is only called while someone is logged in.
        if (UserSession.isLoggedIn() && mUserId .equals( UserSession.getCurrentUser().getUserId())){
            tv_title.setText(R.string.wo_follows);
        }else{
            tv_title.setText(R.string.ta_follows);
        }
        ib_break.setOnClickListener(this);
        XRecyclerViewMore.setXRecyclerViewFoot(this, mRecyclerView);
        // First page: 10 items from offset 0, since the list is still empty.
        addCall(ApiClient.getService().getFollowsList(mUserId, 10, list.size())).enqueue(mFollowsListCallback);
    }

    private ApiCallback<BaseResponse<FansListBase>> mFollowsListCallback =
            new ApiCallback<BaseResponse<FansListBase>>(this) {
                @Override
                public void onSuccess(BaseResponse<FansListBase> result) {
                    list.addAll(result.getResult().getFansAndFollows());
                    mFansListAdapter.notifyDataSetChanged();
                    isLoading = false;
                    mRecyclerView.loadMoreComplete();
                    // A page of fewer than 10 items means the end was reached, so load-more is
                    // turned off.
                    if (result.getResult().getFansAndFollows().size() < 10) {
                        mRecyclerView.setNoMore(true);
                    }
                    // The empty state shows only when nothing has arrived at all.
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
                    // A failure on the first page shows the tappable error state; a later failure
                    // keeps the rows, marks the footer as failed and clears isLoading so scrolling
                    // can retry.
                    if (list.size()==0) {
                        vMsView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                        vMsView.setOnClickListener(FollowsListActivity.this);
                    } else {
                        mRecyclerView.loadMoreComplete();
                        XRecyclerViewMore.setXRecyclerViewFootErr(FollowsListActivity.this, mRecyclerView);
                        isLoading = false;
                    }
                }
            };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_break:
                // Hides the soft keyboard from this view's window before going back.
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                inputMethodManager.showSoftInput(v, InputMethodManager.SHOW_FORCED);
                inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                onBackPressed();
                break;
            case R.id.ms_view:
                // The retry resends from list.size(), which is 0 here because the error view is
                // only made tappable while the list is empty.
                vMsView.setViewState(MultiStateView.VIEW_STATE_LOADING);
                addCall(ApiClient.getService().getFollowsList(mUserId, 10, list.size())).enqueue(mFollowsListCallback);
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
            addCall(ApiClient.getService().getFollowsList(mUserId, 10, list.size())).enqueue(mFollowsListCallback);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowEvent(FollowEvent event) {
        // Only the logged-in user's own list is patched; lists of other users stay as loaded.
        if (UserSession.isLoggedIn() && mUserId.equals(UserSession.getCurrentUser().getUserId())) {
            // A new follow is appended at the end of the list.
            if (event.isFollow()) {
                list.add(event.getFansAndFollows());
            } else {
                // An unfollow removes the entries whose user id matches the one in the event.
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getUserId() == event.getFansAndFollows().getUserId()) {
                        list.remove(i);
                    }
                }
            }
            // Redraws the list once after either change.
            mFansListAdapter.notifyDataSetChanged();
        }
    }
}
