/*
 * Lists the current user's coupons in pages of ten, starting with the first page in init. Each
 * page is appended to a list shared with the adapter. The list's size serves as the offset for
 * both load-more and error retries. Load-more is turned on only after a full page arrives. The
 * multi-state view shows content, empty or error states, and in the error state a tap on it
 * re-requests. A voucher link appears only in debug builds.
 */
package cn.lorvedex.ui.activity.me;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lorvedex.BuildConfig;
import cn.lorvedex.R;
import cn.lorvedex.bean.BaseResponse;
import cn.lorvedex.bean.coupon.CouponBase;
import cn.lorvedex.net2.ApiCallback;
import cn.lorvedex.net2.ApiClient;
import cn.lorvedex.db.User;
import cn.lorvedex.util.UserSession;
import cn.lorvedex.ui.BaseActivity;
import cn.lorvedex.ui.activity.activity.ActivityWebActivity;
import cn.lorvedex.ui.fragment.MyOrderListFragemt;
import cn.lorvedex.ui_business.adapter.CouponAdapter;

import com.kennyc.view.MultiStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

public class CouponActivity extends BaseActivity implements View.OnClickListener, OnLoadMoreListener {
    private static final String TAG = "SettingActivity";
    /**
     * Taken from UserSession in init and used for the user id in every page request.
     */
    User mUser;

    @BindView(R.id.rclv)
    RecyclerView rclv;
    @BindView(R.id.ms_view)
    MultiStateView vMsView;
    @BindView(R.id.tv_voucher)
    TextView tv_voucher;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout vRefreshLayout;
    private CouponAdapter adapter;
    /**
     * Grows with each page and is never cleared; its size is the offset for the next request.
     */
    private List<CouponBase> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon);
        init();
    }

    private void init() {
        ButterKnife.bind(this);
        rclv.setNestedScrollingEnabled(false);
        rclv.setLayoutManager(new MyOrderListFragemt.WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rclv.setItemAnimator(new DefaultItemAnimator());
        vRefreshLayout.setOnLoadMoreListener(this);
        // Pull-to-refresh stays off. Load-more starts off and is switched on only after a page of
        // ten or more.
        vRefreshLayout.setEnableRefresh(false);
        vRefreshLayout.setEnableLoadMore(false);
        // The voucher link is visible and clickable only when the build type is "debug".
        if (BuildConfig.BUILD_TYPE.equals("debug")) {
            tv_voucher.setVisibility(View.VISIBLE);
            tv_voucher.setOnClickListener(this);
        } else {
            tv_voucher.setVisibility(View.GONE);
        }
        list = new ArrayList<>();
        // The adapter is given this same list, so addAll followed by notifyDataSetChanged updates
        // what is shown.
        adapter = new CouponAdapter(list, this, 1);
        rclv.setAdapter(adapter);
        // A static setter, so it sets the default header for refresh layouts in general, not only
        // this one.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(BaseActivity.REFRESH_HEADER_CREATOR);
        mUser = UserSession.getCurrentUser();
        // First request: offset 0 and page size 10.
        addCall(ApiClient.getService().getUserCouponList(mUser.getUserId(), 0, 10)).enqueue(Callback);
    }



    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_break:
                InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                mInputMethodManager.showSoftInput(v, InputMethodManager.SHOW_FORCED);
                mInputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                onBackPressed();
                break;
            case R.id.tv_voucher:
                startActivity(new Intent(this, ActivityWebActivity.class));
                break;
            case R.id.ms_view:
                // Retry from the error state: the list is still empty there, so the offset is 0
                // and the first page is fetched again.
                addCall(ApiClient.getService().getUserCouponList(mUser.getUserId(), list.size(), 10)).enqueue(Callback);
                break;
        }
    }


    private ApiCallback<BaseResponse<List<CouponBase>>> Callback = new ApiCallback<BaseResponse<List<CouponBase>>>(this) {
        @Override
        public void onSuccess(BaseResponse<List<CouponBase>> entity) {
            if (entity != null && entity.getCode() == 0) {
                if (entity.getResult() != null && entity.getResult().size() > 0) {
                    vMsView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                    list.addAll(entity.getResult());
                    adapter.notifyDataSetChanged();
                    // A page of 10 or more enables load-more. A page of 7 is taken as the last
                    // page and turns it off.
                    if (entity.getResult().size() >= 10) vRefreshLayout.setEnableLoadMore(true);
                    else vRefreshLayout.setEnableLoadMore(false);
                } else {
                    // VIEW_STATE_EMPTY is set only when nothing has been loaded yet. An empty later
                    // page keeps the items already shown.
                    if (list.size() == 0) vMsView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
                }
            }
            // The retry listener is removed once any reply succeeds, so tapping the state view no
            // longer re-requests.
            vMsView.setOnClickListener(null);
            vRefreshLayout.finishRefresh();
            vRefreshLayout.finishLoadMore();
        }

        @Override
        public void onFailure(Response<BaseResponse<List<CouponBase>>> call, Throwable t) {
            // When nothing is loaded yet, failure sets VIEW_STATE_ERROR and routes taps on the state
            // view to onClick.
            if (list.size() == 0) {
                vMsView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                vMsView.setOnClickListener(CouponActivity.this);
            }
            // Both refresh and load-more are finished on failure as well, so the footer's loading
            // indicator stops.
            vRefreshLayout.finishRefresh();
            vRefreshLayout.finishLoadMore();
        }
    };

    @Override
    public void onLoadMore(@NonNull RefreshLayout layout) {
        // Offset equals the items already held. With 10 loaded, the next call asks for offset 10
        // and size 10.
        addCall(ApiClient.getService().getUserCouponList(mUser.getUserId(), list.size(), 10)).enqueue(Callback);
    }

}
