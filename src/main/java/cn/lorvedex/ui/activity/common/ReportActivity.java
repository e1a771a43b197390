/*
 * Shows the list of report reasons for one kind of report, chosen by the intent's "Type" extra.
 * init builds an empty list and passes it to ReportAdapter together with the user and merchant
 * ids. It then picks the title and the request from the type, and the callback fills that same
 * list in place. The MultiStateView switches to content on success and to error on failure.
 */
package cn.lorvedex.ui.activity.common;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lorvedex.R;
import cn.lorvedex.bean.BaseResponse;
import cn.lorvedex.bean.comments.ReportTypeBase;
import cn.lorvedex.net2.ApiClient;
import cn.lorvedex.net2.ApiCallback;
import cn.lorvedex.ui.BaseActivity;
import cn.lorvedex.ui.adapter.ReportAdapter;

import com.kennyc.view.MultiStateView;

import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * 举报
 */
public class ReportActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tv_title)
    TextView vTvTitle;
    @BindView(R.id.ms_view)
    MultiStateView vMsView;
    @BindView(R.id.v_rclv)
    RecyclerView mRecyclerView;
    ReportAdapter mReportAdapter;
    List<ReportTypeBase> list;
    private LinearLayoutManager layoutManager;
    /**
     * 1 selects merchant-service reasons, 2 user-expression reasons and 3 user-consume reasons.
     * Any other value, including the default 0, sets no title and sends no request.
     */
    private int mType;
    private Long mUserId;
    private int merchant_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report);
        init();
    }

    private void init() {
        ButterKnife.bind(this);
        layoutManager = new LinearLayoutManager(this);
        mType = getIntent().getIntExtra("Type", 0);
        // Defaults to 0 when the extra is absent, and the long is boxed into the Long field.
        mUserId = getIntent().getLongExtra("user_id", 0);
        merchant_id = getIntent().getIntExtra("MerchantID", 0);
        list = new ArrayList<>();
        // The callback fills this same list object and then notifies the adapter, rather than
        // handing over a new list.
        mReportAdapter = new ReportAdapter(list, this, mType, mUserId, merchant_id);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mReportAdapter);
        if (mType == 2) {
            vTvTitle.setText(getResources().getText(R.string.report_title2));
            addCall(ApiClient.getService().getUserExpressionReportTypes()).enqueue(mReportTypeBaseListBaseCallback);
        } else if (mType == 1) {
            vTvTitle.setText(getResources().getText(R.string.report_title3));
            addCall(ApiClient.getService().getMerchantServiceReportTypes()).enqueue(mReportTypeBaseListBaseCallback);
        } else if (mType == 3) {
            vTvTitle.setText(getResources().getText(R.string.report_title1));
            addCall(ApiClient.getService().getUserConsumeReportTypes()).enqueue(mReportTypeBaseListBaseCallback);
        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_break:
                // Hides the soft keyboard, using the tapped view's window token, before leaving.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                onBackPressed();
                break;
        }
    }

    private ApiCallback<BaseResponse<List<ReportTypeBase>>> mReportTypeBaseListBaseCallback = new ApiCallback<BaseResponse<List<ReportTypeBase>>>(this) {
        @Override
        public void onSuccess(BaseResponse<List<ReportTypeBase>> response) {
            // Results are appended; since the list starts empty and init sends at most one
            // request, entries do not repeat.
            list.addAll(response.getResult());
            mReportAdapter.notifyDataSetChanged();
            vMsView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        }

        @Override
        public void onFailure(Response<BaseResponse<List<ReportTypeBase>>> call, Throwable t) {
            // The error state replaces whatever state the view was in while loading.
            vMsView.setViewState(MultiStateView.VIEW_STATE_ERROR);
        }
    };


}
