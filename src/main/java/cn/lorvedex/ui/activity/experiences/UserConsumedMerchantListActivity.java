/*
 * Shows the merchants returned by getConsumedMerchants and lets the user pick one to hand back to
 * the caller. init builds the adapter around an initially empty list and a merchant preselected
 * through the intent, then sends the request. The shared callback appends results and switches the
 * MultiStateView between content and error. In the error state the view itself is clickable, and a
 * tap clears the list and sends the request again. Tapping tv_ok returns the adapter's current
 * choice with result code 2030.
 */
package cn.lorvedex.ui.activity.experiences;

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
import cn.lorvedex.bean.homestay.MerchantBase;
import cn.lorvedex.net2.ApiClient;
import cn.lorvedex.net2.ApiCallback;
import cn.lorvedex.ui.BaseActivity;
import cn.lorvedex.ui.adapter.ConsumedMerchantAdapter;

import com.kennyc.view.MultiStateView;

import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

public class UserConsumedMerchantListActivity extends BaseActivity implements View.OnClickListener {
    private LinearLayoutManager layoutManager;
    ConsumedMerchantAdapter mConsumedMerchantAdapter;
    /**
     * Shared by reference with the adapter; filled only by the callback and cleared only before a
     * retry.
     */
    List<MerchantBase> list;
    @BindView(R.id.v_rclv)
    RecyclerView mRecyclerView;
    @BindView(R.id.ms_view)
    MultiStateView vMsView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_consumed_merchant_list);
        init();

    }

    public void init() {
        ButterKnife.bind(this);
        layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setNestedScrollingEnabled(false);
        list = new ArrayList<>();
        // May be null when the caller sent no preselection; it is passed to the adapter as is.
        MerchantBase merchantBase = (MerchantBase) getIntent().getSerializableExtra("MerchantBaseChoose");
        mConsumedMerchantAdapter = new ConsumedMerchantAdapter(list, merchantBase,this);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(mConsumedMerchantAdapter);

        // The request is sent from init and again when the error state view is tapped.
        addCall(ApiClient.getService().getConsumedMerchants()).enqueue(baseResponseBaseCallback);
    }

    /**
     * Field initializers run when the activity object is constructed, before onCreate, so this
     * callback already exists when init enqueues the first request.
     */
    private ApiCallback<BaseResponse<List<MerchantBase>>> baseResponseBaseCallback =
            new ApiCallback<BaseResponse<List<MerchantBase>>>(this) {
                @Override
                public void onSuccess(BaseResponse<List<MerchantBase>> response) {
                    // A successful response with a null result is treated like a failure and
                    // offers a retry.
                    if (response.getResult() != null) {
                        list.addAll(response.getResult());
                        mConsumedMerchantAdapter.notifyDataSetChanged();
                        vMsView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                        // Removing the listener keeps taps on the content view from starting a
                        // reload.
                        vMsView.setOnClickListener(null);
                    } else {
                        vMsView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                        vMsView.setOnClickListener(UserConsumedMerchantListActivity.this);
                    }
                }

                @Override
                public void onFailure(Response<BaseResponse<List<MerchantBase>>> call, Throwable t) {
                    // Both branches act the same: any failure shows the error state with
                    // tap-to-retry, whether or not items were already loaded.
                    if (list.size() == 0) {
                        vMsView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                        vMsView.setOnClickListener(UserConsumedMerchantListActivity.this);
                    } else {
                        vMsView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                        vMsView.setOnClickListener(UserConsumedMerchantListActivity.this);
                    }
                }
            };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_break:
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(v, InputMethodManager.SHOW_FORCED);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                onBackPressed();
                break;
            case R.id.tv_ok:
                Intent intent = new Intent();
                // With no choice, the result intent carries no MerchantBase extra, so the caller
                // gets 2030 with an empty intent.
                if (mConsumedMerchantAdapter.getChooseMerchant() != null) {
                    intent.putExtra("MerchantBase", mConsumedMerchantAdapter.getChooseMerchant());
                }
                setResult(2030, intent);
                finish();
                break;
            case R.id.ms_view:
                // Clearing first keeps a retry from appending a second copy of the results.
                list.clear();
                mConsumedMerchantAdapter.notifyDataSetChanged();
                addCall(ApiClient.getService().getConsumedMerchants()).enqueue(baseResponseBaseCallback);
                break;
        }
    }
}
