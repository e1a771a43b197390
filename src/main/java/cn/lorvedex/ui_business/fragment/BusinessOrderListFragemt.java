/*
 * Shows the merchant's orders in pages of 10, with pull-to-refresh, load-more, a QR scan button
 * and a search button. Every fetch asks `getMerchantOrderList` for 10 items starting at the
 * current list size, and every reply goes to `mOrderForListBaseBaseCallback`, which appends to
 * `mOrderForListBase`. A refresh, an `OrderMessageEvent` or a successful scan first empties the
 * list, so the next fetch starts at offset 0. The root view is inflated once and then reused, so
 * `init`, the first fetch and EventBus registration happen once per instance, and `onDestroy`
 * undoes the registration.
 */
package cn.lorvedex.ui_business.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lorvedex.R;
import cn.lorvedex.bean.BaseResponse;
import cn.lorvedex.bean.order.OrderBase;
import cn.lorvedex.bean.order.OrderForListBase;
import cn.lorvedex.capture.ScanActivity;
import cn.lorvedex.event.OrderMessageEvent;
import cn.lorvedex.net2.ApiCallback;
import cn.lorvedex.net2.ApiClient;
import cn.lorvedex.ui.BaseActivity;
import cn.lorvedex.ui.BaseFragment;
import cn.lorvedex.ui.activity.loginregister.RegisterActivity;
import cn.lorvedex.ui.activity.order.OrderDetailActivity;
import cn.lorvedex.ui.fragment.MyOrderListFragemt;
import cn.lorvedex.ui_business.activity.OrderSearchActivity;
import cn.lorvedex.ui_business.adapter.BusinessOrderAdapter;
import cn.lorvedex.util.ScanUtils;
import cn.lorvedex.util.UserSession;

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

public class BusinessOrderListFragemt extends BaseFragment
    implements View.OnClickListener,OnLoadMoreListener, OnRefreshListener {
  @BindView(R.id.v_rclv) RecyclerView mRecyclerView;
  @BindView(R.id.ll_top_bar)  View ll_top_bar;
  @BindView(R.id.ms_view) MultiStateView vMsView;
  @BindView(R.id.refreshLayout)
  SmartRefreshLayout vRefreshLayout;
  private BusinessOrderAdapter mMyOrderAdapter;
  /**
   * Cached root view that is returned again on later `onCreateView` calls instead of inflating a
   * new one.
   */
  View view;
  private LinearLayoutManager layoutManager;
  List<OrderForListBase> mOrderForListBase;
  @BindView(R.id.iv_scan) ImageView iv_scan;
  @BindView(R.id.iv_search) ImageView iv_search;
  @BindView(R.id.rela_login) RelativeLayout rela_login;
  @BindView(R.id.tv_book_homestay_detail) TextView tv_book_homestay_detail;
  /**
   * Static, so the value is shared by every instance. It is set when a reply leaves the list
   * empty, and the next `onResume` consumes it.
   */
  public static boolean Refresh;
  /**
   * True while a refresh fetch is in flight. It blocks touches on the list and tells the callback
   * to clear the list before appending.
   */
  boolean isRefresh;
  /**
   * Tags the scan activity's result so `onActivityResult` can pick out the scan.
   */
  private int REQUEST_CODE = 1001;

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Binding, listeners and `init` run only on the first inflation, which keeps the EventBus
    // registration from being repeated.
    if (null == view) {
      view = inflater.inflate(R.layout.fragment_order_list, container, false);
      ButterKnife.bind(this,view);
      rela_login.setOnClickListener(this);
      init();
    }
    return view;
  }


  private void init() {
    tv_book_homestay_detail.setText(getActivity().getResources().getString(R.string.Check_in_order));
    layoutManager = new LinearLayoutManager(getActivity());
   ll_top_bar.setVisibility(View.VISIBLE);

    mRecyclerView.setNestedScrollingEnabled(false);
    mOrderForListBase = new ArrayList<>();
    // The adapter is given `mOrderForListBase`. The callbacks below change that list and then call
    // `notifyDataSetChanged`.
    mMyOrderAdapter = new BusinessOrderAdapter(mOrderForListBase,this);
    mRecyclerView.setLayoutManager(
        new MyOrderListFragemt.WrapContentLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
    mRecyclerView.setItemAnimator(new DefaultItemAnimator());
    mRecyclerView.setAdapter(mMyOrderAdapter);
    //刷新时禁止滑动
    mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View view, MotionEvent motionEvent) {
        // Returning true consumes the touch event, which blocks scrolling while a refresh is
        // running.
        return isRefresh ? true : false;
      }
    });
    SmartRefreshLayout.setDefaultRefreshHeaderCreator(BaseActivity.REFRESH_HEADER_CREATOR);
    // The list was just created, so this first request starts at offset 0.
    addCall(ApiClient.getService().getMerchantOrderList(mOrderForListBase.size(), 10)).enqueue(mOrderForListBaseBaseCallback);
    vRefreshLayout.setOnRefreshListener(this);
    vRefreshLayout.setOnLoadMoreListener(this);
    iv_scan.setOnClickListener(this);
    iv_search.setOnClickListener(this);
    // Registration happens once because `init` runs once per instance. It pairs with the
    // `unregister` call in `onDestroy`.
    EventBus.getDefault().register(this);
  }

  @Override public void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }


  private ApiCallback<BaseResponse<List<OrderForListBase>>> mOrderForListBaseBaseCallback =
      new ApiCallback<BaseResponse<List<OrderForListBase>>>(this) {
        @Override public void onSuccess(BaseResponse<List<OrderForListBase>> response) {
          // A null response or a non-zero code leaves the list, the state view and the refresh
          // indicators as they were.
          if(null == response || response.getCode() != 0){
            return;
          }
          if(null != response.getResult()){
            // A reply to a refresh empties the list before appending. Clearing the flag means
            // later load-more pages append without clearing.
            if (isRefresh) {
              Log.i("MyOrderListFragment","开始刷新数据");
              mOrderForListBase.clear(); //更新数据前要先清除然后插入，不会重复添加
              isRefresh = false;
            }

            mOrderForListBase.addAll(response.getResult());
            mMyOrderAdapter.notifyDataSetChanged();
          }
          vMsView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
          // A full page of 10 keeps load-more enabled, while a shorter page marks the end. For
          // example, with exactly 20 orders the third request returns 0 items, and only then is
          // no-more-data shown.
          if(response.getResult()!= null && response.getResult().size() >= 10) {
            vRefreshLayout.setEnableLoadMore(true);
          } else {
            vRefreshLayout.setNoMoreData(true);
          }
          vRefreshLayout.finishRefresh();
          vRefreshLayout.finishLoadMore();
          // An empty list sets the static Refresh flag, so the next onResume calls
          // vRefreshLayout.autoRefresh() and resets the flag.
          if (mOrderForListBase.size() == 0) {
            vMsView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
            Refresh=true;
          }
        }

        @Override public void onFailure(Response<BaseResponse<List<OrderForListBase>>> t, Throwable ex) {
          // The error view appears only when nothing is shown yet; otherwise the rows already
          // loaded stay on screen. Tapping the error view retries through `onClick`.
          if (mOrderForListBase.size() == 0) {
            vMsView.setViewState(MultiStateView.VIEW_STATE_ERROR);
            vMsView.setOnClickListener(BusinessOrderListFragemt.this);
          }
          vRefreshLayout.finishRefresh();
          vRefreshLayout.finishLoadMore();
        }
      };


  @Override public void onClick(View v) {
    switch (v.getId()){
      case R.id.ms_view:
        // Retry from the error view. In that state the list is empty, so the request starts at
        // offset 0.
        addCall(ApiClient.getService().getMerchantOrderList(mOrderForListBase.size(), 10)).enqueue(mOrderForListBaseBaseCallback);
        break;
      case R.id.rela_login:
        startActivity(new Intent(getActivity(), RegisterActivity.class));
        break;
      case R.id.iv_scan:
        startActivityForResult(new Intent(getActivity(), ScanActivity.class),REQUEST_CODE);
        break;
      case R.id.iv_search:
        startActivity(new Intent(getActivity(), OrderSearchActivity.class));
        break;
    }
  }

  @Override public void onResume() {
    super.onResume();
    if (UserSession.isLoggedIn()) {//已经登录
        rela_login.setVisibility(View.GONE);
    } else {//未登录
        rela_login.setVisibility(View.VISIBLE);
    }
    // Consumes the flag set by an empty reply. `autoRefresh` triggers `onRefresh`, which loads
    // again from offset 0.
    if(Refresh){
      vRefreshLayout.autoRefresh();
      Refresh=false;
    }
  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == REQUEST_CODE) {
      //处理扫描结果
      if (null != data) {
        Bundle bundle = data.getExtras();
        if (bundle == null) {
          return;
        }
        // Result type 1 carries the scanned text, which is sent as the order number together with
        // its `ScanUtils.encode` value. Type 2 shows a message, and any other type is ignored.
        if (bundle.getInt("result_type") == 1) {
          String orderNo =  bundle.getString("result_string");
          // Any exception from encoding or from building the call is only printed, and no request
          // is sent.
          try {
            addCall(ApiClient.getService().scanOrderQrCode(orderNo,ScanUtils.encode(orderNo))).enqueue(Callback_Scan);
          } catch (Exception e) {
            e.printStackTrace();
          }
        } else if (bundle.getInt("result_type") == 2) {
          Toast.makeText(getActivity(), R.string.housing_txt157, Toast.LENGTH_LONG).show();
        }
      }
    }
  }

  private ApiCallback<BaseResponse<OrderBase>> Callback_Scan = new ApiCallback<BaseResponse<OrderBase>>(this)
  {

    @Override
    public void onSuccess(BaseResponse<OrderBase> response)
    {

      if(response.getCode()==0){
        // After a valid scan the list is reloaded from offset 0 and the order's detail screen
        // opens in merchant mode. `isRefresh` is not set here, so list touches are not blocked
        // during this reload.
        mOrderForListBase.clear();//刷新数据之前先清空
        vRefreshLayout.setNoMoreData(false);
        addCall(ApiClient.getService().getMerchantOrderList(mOrderForListBase.size(), 10)).enqueue(mOrderForListBaseBaseCallback);
        Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
        intent.putExtra("orderId", response.getResult().getOrderId());
        intent.putExtra("isMerchant",1);
        startActivity(intent);
      }else {
        Toast.makeText(getActivity(), response.getMsg(), Toast.LENGTH_LONG).show();
      }
    }

    @Override
    public void onFailure(Response<BaseResponse<OrderBase>> call, Throwable t)
    {
      // The server's message is shown only when a response object is available; a failure without
      // one shows nothing.
      if (call!=null){
        Toast toast= Toast.makeText(getActivity(), call.body().getMsg(), Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER,0,0);
        toast.show();
      }
    }
  };


  @Override public void onRefresh(@NonNull RefreshLayout refreshLayout) {
    // Clearing first makes `size()` return 0, so the request asks for the first page.
    // `setNoMoreData(false)` re-enables load-more after an earlier end of list.
    mOrderForListBase.clear();//刷新数据之前先清空
    isRefresh = true;
    vRefreshLayout.setNoMoreData(false);
    addCall(ApiClient.getService().getMerchantOrderList(mOrderForListBase.size(), 10)).enqueue(mOrderForListBaseBaseCallback);
  }

  @Override public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
    // The offset is the number of orders already loaded. For example, with 20 rows shown this asks
    // for items from 20 onward, 10 at a time.
    addCall(ApiClient.getService().getMerchantOrderList(mOrderForListBase.size(), 10)).enqueue(mOrderForListBaseBaseCallback);
  }

  /**
   * Delivered on the main thread so the view can be updated. It runs the same reset as `onRefresh`
   * without the pull-down gesture.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void messageEvent(OrderMessageEvent event) {
    mOrderForListBase.clear();//刷新数据之前先清空
    isRefresh = true;
    vRefreshLayout.setNoMoreData(false);
    addCall(ApiClient.getService().getMerchantOrderList(mOrderForListBase.size(), 10)).enqueue(mOrderForListBaseBaseCallback);
  }


}
