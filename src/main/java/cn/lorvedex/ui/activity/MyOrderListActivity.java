/*
 * Shows the user's orders in a paged XRecyclerView. The first page is requested in init; load-more
 * and a tap on the error view request the next page. Every request uses one shared callback that
 * appends to a single list, asking for 10 orders from an offset equal to the number already
 * loaded. A page shorter than 10 ends paging. A failure shows a full-screen error with
 * tap-to-retry when nothing has loaded yet, and a footer error otherwise.
 */
package cn.lorvedex.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import cn.lorvedex.R;
import cn.lorvedex.bean.BaseResponse;
import cn.lorvedex.bean.order.OrderForListBase;
import cn.lorvedex.net2.ApiCallback;
import cn.lorvedex.net2.ApiClient;
import cn.lorvedex.ui.BaseActivity;
import cn.lorvedex.ui.adapter.MyOrderAdapter;
import cn.lorvedex.ui.widget.XRecyclerViewMore;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.kennyc.view.MultiStateView;

import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

public class MyOrderListActivity extends BaseActivity implements View.OnClickListener, XRecyclerView.LoadingListener {
    @BindView(R.id.v_rclv)
    XRecyclerView mRecyclerView;
    @BindView(R.id.ms_view)
    MultiStateView vMsView;
    boolean isLoading = false;
    private LinearLayoutManager layoutManager;
    private MyOrderAdapter mMyOrderAdapter;
    List<OrderForListBase> mOrderForListBase;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order_list);
        init();
    }

    private void init() {
        layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setNestedScrollingEnabled(false);
        mOrderForListBase = new ArrayList<>();

        mMyOrderAdapter = new MyOrderAdapter(mOrderForListBase, this);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(mMyOrderAdapter);
        mRecyclerView.setLoadingMoreEnabled(true);
        mRecyclerView.setLoadingListener(this);
        XRecyclerViewMore.setXRecyclerViewFoot(this, mRecyclerView);
        // The list is still empty here, so the first request passes 0 and a page size of 10.
        addCall(ApiClient.getService().getOrderList(mOrderForListBase.size(), 10)).enqueue(mOrderForListBaseBaseCallback);
    }

    /**
     * Shared by every request, so each response is appended to the same mOrderForListBase, in the
     * order the responses arrive.
     */
    private ApiCallback<BaseResponse<List<OrderForListBase>>> mOrderForListBaseBaseCallback = new ApiCallback<BaseResponse<List<OrderForListBase>>>(this) {


        @Override
        public void onSuccess(BaseResponse<List<OrderForListBase>> response) {
            mOrderForListBase.addAll(response.getResult());
            mMyOrderAdapter.notifyDataSetChanged();
            isLoading = false;
            vMsView.setViewState(MultiStateView.VIEW_STATE_CONTENT) ;
            mRecyclerView.loadMoreComplete();
            // A short page ends paging: 7 results turn off load-more. A full page of 10 leaves it
            // on, and if the next page comes back empty, that ends it.
            if (response.getResult().size() <10) {
                mRecyclerView.setNoMore(true);
            }
            // Removes the retry listener that onFailure may have set, so tapping the content no
            // longer sends a request.
            vMsView.setOnClickListener(null);
        }

        @Override
        public void onFailure(Response<BaseResponse<List<OrderForListBase>>> call, Throwable t) {
            // With nothing loaded, the whole view switches to the error state and becomes a retry
            // button; otherwise the loaded orders stay visible and only the footer shows the
            // error.
            if (mOrderForListBase.size()==0){
                vMsView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                vMsView.setOnClickListener(MyOrderListActivity.this);
            }else{
                mRecyclerView.loadMoreComplete();
                XRecyclerViewMore.setXRecyclerViewFootErr(MyOrderListActivity.this, mRecyclerView);
                isLoading = false;
            }

        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ms_view:
                addCall(ApiClient.getService().getOrderList(mOrderForListBase.size(), 10)).enqueue(mOrderForListBaseBaseCallback);
                break;
        }
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadMore() {

        // Passes the count already loaded as the first argument; with 20 orders shown, this
        // requests getOrderList(20, 10).
        addCall(ApiClient.getService().getOrderList(mOrderForListBase.size(), 10)).enqueue(mOrderForListBaseBaseCallback);
    }
}
