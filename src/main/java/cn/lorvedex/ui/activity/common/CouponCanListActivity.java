/*
 * Lists the coupons that can be used on an order. They are fetched with getOrderUsableCouponList
 * from the merchant type, the merchant id and the three fee strings passed in the intent. A
 * loading dialog covers the request and is dismissed on success and on failure. When the response
 * carries coupons, they are appended to the list the adapter was built with, and userCouponId is
 * passed to the adapter's initCheck. When it carries none, the empty state is shown. Confirm
 * finishes with result code 7 and the "code" extra set to "ok".
 */
package cn.lorvedex.ui.activity.common;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lorvedex.R;
import cn.lorvedex.bean.BaseResponse;
import cn.lorvedex.bean.coupon.CouponBase;
import cn.lorvedex.db.User;
import cn.lorvedex.net2.ApiCallback;
import cn.lorvedex.net2.ApiClient;
import cn.lorvedex.ui.BaseActivity;
import cn.lorvedex.ui.widget.LoadDialogView;
import cn.lorvedex.ui_business.adapter.CouponAdapter;
import cn.lorvedex.util.UserSession;

import com.kennyc.view.MultiStateView;

import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * 可用优惠券列表
 */

public class CouponCanListActivity extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.rclv) RecyclerView rclv;
    @BindView(R.id.ms_view) MultiStateView vMsView;

    private List<CouponBase> list;
    private CouponAdapter adapter;

    User mUser;
    LoadDialogView mLoadDialogView;
    int merchantTypeId;//商家类型
    String roomFee;//房间费用
    String cleanessFee;//打扫费用
    String serviceAmountFee;//服务费
    int merchantId;
    int userCouponId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_can_list);
        init();
    }


    private void init() {
        ButterKnife.bind(this);
        rclv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false){
            @Override
            public boolean canScrollVertically() {
                //禁用RecyclerView自身的垂直滑动
                return false;
            }
        });
        rclv.setItemAnimator(new DefaultItemAnimator());

        list = new ArrayList<CouponBase>();
        adapter = new CouponAdapter(list, CouponCanListActivity.this,2);
        rclv.setAdapter(adapter);

        mUser = UserSession.getCurrentUser();
        mLoadDialogView = new LoadDialogView(this);
        mLoadDialogView.ShowLoadDialogView();
        Intent intent = getIntent();
        // A missing int extra defaults to 0 and a missing fee string to null; all of them are sent
        // unchanged as request arguments.
        merchantTypeId = intent.getIntExtra("merchantTypeId",0);//商家类型
        roomFee =  intent.getStringExtra("roomFee");//房间费用
        cleanessFee = intent.getStringExtra("cleanessFee");//打扫费用
        serviceAmountFee = intent.getStringExtra("serviceAmountFee");//服务费
        merchantId = intent.getIntExtra("merchantId",0);
        userCouponId = intent.getIntExtra("userCouponId",0);
        addCall(ApiClient.getService().getOrderUsableCouponList(merchantTypeId,merchantId,roomFee,cleanessFee,serviceAmountFee)).enqueue(mCouponListCallback);
    }

    private ApiCallback<BaseResponse<List<CouponBase>>> mCouponListCallback = new ApiCallback<BaseResponse<List<CouponBase>>>(this) {

        @Override
        public void onSuccess(BaseResponse<List<CouponBase>> response) {
            mLoadDialogView.DismissLoadDialogView();
            // A null response returns early, after the dialog has been closed, and leaves the view
            // state as it was.
            if (response == null) {return;}
            // A non-zero code falls through with no change to the view state.
            if (response.getCode() == 0) {
                if (response.getResult() != null && response.getResult().size() > 0) {
                    vMsView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                    vMsView.setOnClickListener(null);
                    list.addAll(response.getResult());
                    // initCheck runs after the coupons are appended and before the refresh, so the
                    // adapter already holds the fetched items when it receives userCouponId.
                    adapter.initCheck(userCouponId);
                    adapter.notifyDataSetChanged();

                } else {
                    // The empty state is shown only if no coupons were loaded earlier, so an empty
                    // reply never hides a list that is already shown.
                    if (list.size() == 0) {
                        vMsView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
                    }
                }
            }
        }

        @Override
        public void onFailure(Response<BaseResponse<List<CouponBase>>> call, Throwable t) {
            // Failure only closes the dialog; no error state or retry listener is set.
            mLoadDialogView.DismissLoadDialogView();
        }
    };
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_break://返回
                InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(view, InputMethodManager.SHOW_FORCED);
                inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                onBackPressed();//回退
                break;
            case R.id.tv_confirm://确认
                Intent intent = new Intent();
                intent.putExtra("code","ok");
                setResult(7,intent);
                finish();
                break;
            default:
                break;
        }
    }
}
