/*
 * Searches merchant orders by a typed keyword and lists the results in a RecyclerView inside a
 * pull-to-refresh layout that pages through them ten at a time. Pressing the keyboard's search
 * action stores the keyword, clears the shared list and sends the first request; onRefresh repeats
 * the search from offset zero and onLoadMore asks for the next page at offset list.size(). Every
 * request ends in mCallback, which appends results to the same list the adapter shows, updates the
 * no-more-data flag and closes the loading dialog and refresh indicators. The back button hides
 * the soft keyboard and closes the screen.
 */
package cn.lorvedex.ui_business.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lorvedex.R;
import cn.lorvedex.bean.BaseResponse;
import cn.lorvedex.bean.order.OrderForListBase;
import cn.lorvedex.net2.ApiCallback;
import cn.lorvedex.net2.ApiClient;
import cn.lorvedex.ui.BaseActivity;
import cn.lorvedex.ui.widget.LoadDialogView;
import cn.lorvedex.ui_business.adapter.BusinessOrderAdapter;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import retrofit2.Call;

import java.util.ArrayList;
import java.util.List;

public class OrderSearchActivity extends BaseActivity implements View.OnClickListener, OnLoadMoreListener, OnRefreshListener {

    @BindView(R.id.v_rclv)
    RecyclerView mRecyclerView;

    @BindView(R.id.editText4)
    EditText vEdit;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout vRefreshLayout;

    @BindView(R.id.ib_back)
    ImageButton ib_back;

    private LoadDialogView mloadDialogView;
    private LinearLayoutManager layoutManager;
    private BusinessOrderAdapter mOrderAdapter;
    /**
     * Set only by a search action; refresh and load-more reuse it, so they always query the last
     * submitted keyword.
     */
    private String keywords;   //搜索关键字
    /**
     * Most recent request; a new search cancels it before replacing it.
     */
    private Call<BaseResponse<List<OrderForListBase>>> mSearchCall;

    /**
     * Backing list shared with the adapter by reference: the callback appends to it, and clear()
     * empties what the adapter shows once it is notified.
     */
    List<OrderForListBase> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_order);
        init();
    }

    private void init() {
        ButterKnife.bind(this);
        mloadDialogView = new LoadDialogView(this);
        layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setNestedScrollingEnabled(false);

        mOrderAdapter = new BusinessOrderAdapter(list, this);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(mOrderAdapter);

        ib_back.setOnClickListener(this);
        vEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled; empty text sends nothing, but the
                // action is still consumed by returning true.
                if ((actionId == EditorInfo.IME_ACTION_SEARCH)) {
                    if (!TextUtils.isEmpty(vEdit.getText().toString())) {
                        //向服务器发起关键词搜索
                        keywords = vEdit.getText().toString();

                        // Cancels a request still in flight so its late results are not appended
                        // to the list cleared just below.
                        if (mSearchCall != null) {
                            mSearchCall.cancel();
                        }
                        list.clear();
                        mloadDialogView.ShowLoadDialogView();
                        vRefreshLayout.setNoMoreData(false);
                        // Hidden until a successful response makes it visible again, so stale rows
                        // are not shown while the new search loads.
                        vRefreshLayout.setVisibility(View.GONE);

                        // Refresh and load-more are wired only here, so pull gestures reach this
                        // activity only after keywords has a value.
                        vRefreshLayout.setOnRefreshListener(OrderSearchActivity.this);
                        vRefreshLayout.setOnLoadMoreListener(OrderSearchActivity.this);
                        // The offset is list.size(), zero right after the clear, and the page size
                        // is 10.
                        mSearchCall = addCall(ApiClient.getService().searchMerchantOrders(keywords,list.size(), 10));
                        mSearchCall.enqueue(mCallback);
                    }
                    return true;
                }
                return false;
            }
        });
    }


    private ApiCallback<BaseResponse<List<OrderForListBase>>> mCallback = new ApiCallback<BaseResponse<List<OrderForListBase>>>(this) {

        @Override
        public void onSuccess(BaseResponse<List<OrderForListBase>> response) {
            mloadDialogView.DismissLoadDialogView();
            // A code of 0 counts as success; any other code, or a null response, leaves the list
            // unchanged and only stops the indicators.
            if (response != null && response.getCode() == 0) {
                list.addAll(response.getResult());
                mOrderAdapter.notifyDataSetChanged();

                // A short page marks the end: 7 results stop further loading, while exactly 10
                // leave it open, so the next load may return an empty page.
                if (response.getResult().size() < 10) {
                    vRefreshLayout.setNoMoreData(true);
                }
                // Both finish calls run because the same callback serves whichever of refresh or
                // load-more started the request.
                vRefreshLayout.finishRefresh();
                vRefreshLayout.finishLoadMore();
                vRefreshLayout.setVisibility(View.VISIBLE);
            } else {
                vRefreshLayout.finishRefresh();
                vRefreshLayout.finishLoadMore();
            }
        }

        @Override
        public void onFailure(retrofit2.Response<BaseResponse<List<OrderForListBase>>> call, Throwable t) {
            mloadDialogView.DismissLoadDialogView();
            vRefreshLayout.finishRefresh();
            vRefreshLayout.finishLoadMore();
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_back:
                // Uses the back button's window token to dismiss the keyboard before the activity
                // finishes.
                InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
                imm.showSoftInput(v, InputMethodManager.SHOW_FORCED);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                this.finish();
                break;
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Clearing first makes list.size() zero, so the request below restarts from the first page
        // and the adapter drops the old rows at once.
        list.clear();
        mOrderAdapter.notifyDataSetChanged();
        vRefreshLayout.setNoMoreData(false);
        mSearchCall = addCall(ApiClient.getService().searchMerchantOrders(keywords,list.size(),10));
        mSearchCall.enqueue(mCallback);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The offset equals the rows already held: after two full pages of 10, the next request
        // starts at offset 20.
        mSearchCall = addCall(ApiClient.getService().searchMerchantOrders(keywords,list.size(),10));
        mSearchCall.enqueue(mCallback);
    }

}
