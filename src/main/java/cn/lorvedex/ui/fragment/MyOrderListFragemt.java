/*
 * Shows the signed-in user's orders in a pull-to-refresh list that loads 10 orders per request,
 * using the count already held as the offset. onResume, load-more and the error retry append
 * pages. Pull-to-refresh, an OrderMessageEvent posted on EventBus, or the static Refresh flag seen
 * in onResume restart from offset 0 with isRefresh set, so the shared callback clears the list
 * before adding the first page. When no one is signed in, the list is emptied and a login prompt
 * that opens RegisterActivity is shown.
 */
package cn.lorvedex.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lorvedex.R;
import cn.lorvedex.bean.BaseResponse;
import cn.lorvedex.bean.order.OrderForListBase;
import cn.lorvedex.event.OrderMessageEvent;
import cn.lorvedex.net2.ApiCallback;
import cn.lorvedex.net2.ApiClient;
import cn.lorvedex.util.UserSession;
import cn.lorvedex.ui.BaseActivity;
import cn.lorvedex.ui.BaseFragment;
import cn.lorvedex.ui.activity.loginregister.RegisterActivity;
import cn.lorvedex.ui.adapter.MyOrderAdapter;

import com.kennyc.view.MultiStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyOrderListFragemt extends BaseFragment implements View.OnClickListener, OnLoadMoreListener, OnRefreshListener {
    @BindView(R.id.v_rclv)
    RecyclerView mRecyclerView;
    private MyOrderAdapter mMyOrderAdapter;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout vRefreshLayout;
    @BindView(R.id.ms_view)
    MultiStateView vMsView;
    @BindView(R.id.rela_login)
    RelativeLayout rela_login;
    @BindView(R.id.tv_book_homestay_detail)
    TextView tv_book_homestay_detail;

    private LinearLayoutManager layoutManager;
    List<OrderForListBase> mOrderForListBase;
    /**
     * Static, so other code can request a refresh before this fragment resumes. onResume consumes
     * it once by starting an auto refresh and resetting it to false.
     */
    public static boolean Refresh;
    /**
     * Kept across onCreateView calls on the same instance, so the layout, bindings, listeners and
     * EventBus registration are set up only once. EventBus throws if the same subscriber registers
     * twice; onDestroy unregisters it.
     */
    View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        if (view == null) {
            view = inflater.inflate(R.layout.fragment_order_list, container, false);
            ButterKnife.bind(this, view);
            rela_login.setOnClickListener(this);
            init();
        }
        return view;
    }

    /**
     * True from the start of a refresh until its response or failure arrives. The success path
     * clears the list when it finds this set.
     */
    boolean isRefresh = false;

    private void init() {
        tv_book_homestay_detail.setText(getActivity().getResources().getString(R.string.my_order));
        layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setNestedScrollingEnabled(false);
        mOrderForListBase = new ArrayList<>();
        mMyOrderAdapter = new MyOrderAdapter(mOrderForListBase, this);
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(mMyOrderAdapter);
        // While a refresh is pending, touches on the list are consumed, so items about to be
        // replaced cannot be tapped or scrolled.
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (isRefresh) {
                    return true;
                }

                return false;
            }
        });
        // This sets a static default on SmartRefreshLayout, not a setting on vRefreshLayout alone.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(BaseActivity.REFRESH_HEADER_CREATOR);
        vRefreshLayout.setOnRefreshListener(this);
        vRefreshLayout.setOnLoadMoreListener(this);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rela_login:
                startActivity(new Intent(getActivity(), RegisterActivity.class));
                break;
            // Retry after an error. The state view is clickable only after onFailure with an empty
            // list, so the offset here is 0.
            case R.id.ms_view:
                addCall(ApiClient.getService().getOrderList(mOrderForListBase.size(), 10)).enqueue(mOrderForListBaseBaseCallback);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (UserSession.isLoggedIn()) {
            // Loads only when nothing is held, so returning to the fragment does not append a
            // second copy of the first page.
            if (mOrderForListBase.size() == 0) {
                addCall(ApiClient.getService().getOrderList(mOrderForListBase.size(), 10)).enqueue(mOrderForListBaseBaseCallback);
            }
        } else {
            // Signed out: orders from an earlier session are dropped, and no-more is reset so
            // paging works again after signing in.
            mOrderForListBase.clear();
            mMyOrderAdapter.notifyDataSetChanged();
            vRefreshLayout.setNoMoreData(false);
            vMsView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
        }
        if (UserSession.isLoggedIn()) {
            rela_login.setVisibility(View.GONE);
        } else {
            rela_login.setVisibility(View.VISIBLE);
        }

        if (Refresh) {
            vRefreshLayout.autoRefresh();
            Refresh = false;
        }

    }

    private ApiCallback<BaseResponse<List<OrderForListBase>>> mOrderForListBaseBaseCallback =
            new ApiCallback<BaseResponse<List<OrderForListBase>>>(this) {
                @Override
                public void onSuccess(BaseResponse<List<OrderForListBase>> myOrderListBase) {
                    android.util.Log.i("MyOrderListFragment","获得数据");
                    // A refresh response replaces rather than extends the list. For example, 25
                    // orders held and a refresh returning 10 leaves 10.
                    if(isRefresh) {
                        android.util.Log.i("MyOrderListFragment","开始刷新数据");
                        mOrderForListBase.clear();
                        isRefresh = false;
                    }
                    mOrderForListBase.addAll(myOrderListBase.getResult());
                    mMyOrderAdapter.notifyDataSetChanged();
                    vMsView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                    // A short page ends paging: 10 held plus 4 received gives 14 and sets no-more,
                    // while a full page of 10 keeps load-more enabled.
                    if (myOrderListBase.getResult().size() < 10) {
                        vRefreshLayout.setNoMoreData(true);
                    } else {
                        vRefreshLayout.setEnableLoadMore(true);
                    }
                    vRefreshLayout.finishRefresh();
                    vRefreshLayout.finishLoadMore();
                    vMsView.setOnClickListener(null);
                    // Checked after the content state is set, so an empty first page ends in the
                    // empty view.
                    if (mOrderForListBase.size() == 0) {
                        vMsView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
                    }
                }

                @Override
                public void onFailure(Response<BaseResponse<List<OrderForListBase>>> call, Throwable error) {
                    // Clearing isRefresh lifts the touch block. Existing items stay, and only an
                    // empty list shows the error view with tap-to-retry.
                    isRefresh = false;
                    if (mOrderForListBase.size() == 0) {
                        vMsView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                        vMsView.setOnClickListener(MyOrderListFragemt.this);
                    }
                    vRefreshLayout.finishRefresh();
                    vRefreshLayout.finishLoadMore();
                }
            };



    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        if (UserSession.isLoggedIn()) {
            isRefresh = true;
            // No-more is reset before requesting offset 0, because an earlier short page may have
            // closed off paging that a fresh first page reopens.
            vRefreshLayout.setNoMoreData(false);
            addCall(ApiClient.getService().getOrderList(0, 10)).enqueue(mOrderForListBaseBaseCallback);
        } else {
            // Signed out, nothing is requested and the indicators stop at once, so the header does
            // not keep spinning.
            vRefreshLayout.finishRefresh();
            vRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The offset is the count held: with 20 orders held, this asks for offset 20 and 10 more.
        addCall(ApiClient.getService().getOrderList(mOrderForListBase.size(), 10)).enqueue(mOrderForListBaseBaseCallback);
    }
    /**
     * EventBus calls this on the main thread for each posted OrderMessageEvent while the fragment
     * is registered. It repeats onRefresh's logic without a pull gesture.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEvent(OrderMessageEvent message) {
        if (UserSession.isLoggedIn()) {
            isRefresh = true;
            vRefreshLayout.setNoMoreData(false);
            addCall(ApiClient.getService().getOrderList(0, 10)).enqueue(mOrderForListBaseBaseCallback);
        } else {
            vRefreshLayout.finishRefresh();
            vRefreshLayout.finishLoadMore();
        }
    }

    /**
     * Linear layout manager that swallows exceptions thrown while laying out children
     * and disables predictive item animations.
     */
    public static class WrapContentLinearLayoutManager extends LinearLayoutManager {

        public WrapContentLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
            super(context, orientation, reverseLayout);
        }

        public WrapContentLinearLayoutManager(Context context) {
            super(context);
        }

        public WrapContentLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
            super(context, attrs, defStyleAttr, defStyleRes);

        }

        @Override
        public boolean supportsPredictiveItemAnimations() {
            // Returning false tells RecyclerView not to run predictive item animations with this
            // layout manager.
            return false;
        }

        @Override
        public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
            // An exception from the base layout pass is printed and stops here instead of
            // propagating out of the layout.
            try {
                super.onLayoutChildren(recycler, state);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
