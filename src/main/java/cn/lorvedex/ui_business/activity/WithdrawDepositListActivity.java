/*
 * Lists the user's withdrawal records ten at a time, using the current list size as the offset for
 * the next page. The first page loads on creation, pull-to-refresh clears the list and starts
 * again from offset 0, and load-more appends the next page. All three share one callback, which
 * appends the results, flags the end when a page has fewer than ten rows, and stops both refresh
 * indicators. A failure switches to the error state only when nothing has loaded yet.
 */
package cn.lorvedex.ui_business.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lorvedex.R;
import cn.lorvedex.bean.BaseResponse;
import cn.lorvedex.bean.statistics.WithdrawDepositBean;
import cn.lorvedex.net2.ApiCallback;
import cn.lorvedex.net2.ApiClient;
import cn.lorvedex.ui.BaseActivity;
import cn.lorvedex.ui_business.adapter.WithdrawDepositAdapter;

import com.kennyc.view.MultiStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

public class WithdrawDepositListActivity extends BaseActivity implements View.OnClickListener, OnLoadMoreListener, OnRefreshListener {

    @BindView(R.id.ib_break)
    ImageButton ib_break;
    @BindView(R.id.ms_view)
    MultiStateView vMsView;
    @BindView(R.id.v_rclv)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout vRefreshLayout;
    private List<WithdrawDepositBean> list;
    private WithdrawDepositAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw_deposit_list_ly);
        ButterKnife.bind(this);
        initData();
        initView();
        // The list is still empty here, so the first request asks for offset 0 with a page size of
        // 10.
        addCall(ApiClient.getService().getWithdrawApplyList(list.size(),10)).enqueue(mCallback);
    }

    private void initView() {
        ib_break.setOnClickListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mAdapter = new WithdrawDepositAdapter(list,this);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(mAdapter);
        // This is a static setting on SmartRefreshLayout, so it applies to instances in general
        // rather than to vRefreshLayout alone.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(BaseActivity.REFRESH_HEADER_CREATOR);
        vRefreshLayout.setOnRefreshListener(this);
        vRefreshLayout.setOnLoadMoreListener(this);
    }

    private void initData() {
        list = new ArrayList<>();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_break:
                finish();
                break;
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        // Clearing first makes the offset 0, so a refresh reloads from the start. The adapter is
        // told at once, so the list never shows rows it no longer holds.
        list.clear();
        mAdapter.notifyDataSetChanged();
        addCall(ApiClient.getService().getWithdrawApplyList(list.size(),10)).enqueue(mCallback);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        // The offset equals the rows already held: after two full pages the list has 20, so this
        // asks for rows starting at 20.
        addCall(ApiClient.getService().getWithdrawApplyList(list.size(),10)).enqueue(mCallback);
    }

    private ApiCallback<BaseResponse<List<WithdrawDepositBean>>> mCallback = new ApiCallback<BaseResponse<List<WithdrawDepositBean>>>(this) {
        @Override
        public void onSuccess(BaseResponse<List<WithdrawDepositBean>> result) {
            // ApiCallback hands only code 0 to onSuccess; other codes, and a missing body, reach
            // onFailure, which stops the refresh indicators.
            if (result == null)
                return;
            if (result.getCode() == 0) {
                if (result.getResult()!=null)
                {
                    list.addAll(result.getResult());
                    mAdapter.notifyDataSetChanged();
                }
                vMsView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                // A page shorter than ten, for example 7 rows, means no further rows are expected,
                // so load-more is switched off.
                if (result.getResult() == null || result.getResult().size()<10) {
                    vRefreshLayout.setNoMoreData(true);
                }
                // Both indicators are stopped whichever gesture started the request.
                vRefreshLayout.finishRefresh();
                vRefreshLayout.finishLoadMore();
                vMsView.setOnClickListener(null);
            }
        }

        @Override
        public void onFailure(Response<BaseResponse<List<WithdrawDepositBean>>> call, Throwable t) {
                // When rows are already shown, a failed page leaves them in place and only the
                // indicators stop.
                if (list.size() == 0) {
                    vMsView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                    vMsView.setOnClickListener(WithdrawDepositListActivity.this);
                }
            vRefreshLayout.finishRefresh();
            vRefreshLayout.finishLoadMore();
        }
    };
}
