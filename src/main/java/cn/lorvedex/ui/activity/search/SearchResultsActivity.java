/*
 * Shows search results for a keyword or a location: init reads the keyword, city and coordinates
 * from the launching intent, sets up the list and starts one request through LoadDate. The shared
 * callback loads the whole result into NearAdapter and switches MultiStateView to content, or to a
 * tappable error state that retries. Pull-to-refresh repeats the same request. Load-more stays
 * disabled, so results are never paged. The back-style taps hide the keyboard and leave the
 * screen.
 */
package cn.lorvedex.ui.activity.search;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lorvedex.R;
import cn.lorvedex.bean.BaseResponse;
import cn.lorvedex.bean.comments.NearBase;
import cn.lorvedex.net2.ApiCallback;
import cn.lorvedex.net2.ApiClient;
import cn.lorvedex.ui.BaseActivity;
import cn.lorvedex.ui.adapter.NearAdapter;

import com.kennyc.view.MultiStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import retrofit2.Response;

/**
 * @描述: 搜索结果界面
 */

public class  SearchResultsActivity extends BaseActivity implements View.OnClickListener, OnLoadMoreListener, OnRefreshListener {
    @BindView(R.id.v_rclv)
    RecyclerView mRecyclerView;
    @BindView(R.id.ms_view)
    MultiStateView vMsView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout vRefreshLayout;
    @BindView(R.id.tv_search)
    TextView vTvSearch;
    @BindView(R.id.ib_break)
    ImageButton ib_break;
    private String mCity;
    private String lat;
    private String lng;
    private String mKeywords;
    private LinearLayoutManager layoutManager;
    private NearBase mNearBase = null;
    private NearAdapter mNearAdapter;
    /**
     * Every request, first load, refresh and retry alike, lands in this one callback. A success
     * replaces the adapter's whole data set rather than appending to it.
     */
    private ApiCallback<BaseResponse<NearBase>> baseResponseBaseCallback = new ApiCallback<BaseResponse<NearBase>>(this) {
        @Override
        public void onSuccess(BaseResponse<NearBase> response) {
            mNearBase = response.getResult();
            mNearAdapter.setmNearBase(mNearBase);
            mNearAdapter.notifyDataSetChanged();
            vMsView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
            // Only one page is ever fetched, so the footer is kept in its no-more-data state after
            // each success.
            vRefreshLayout.setNoMoreData(true);
            // Both indicators are finished because the request may have been started by a
            // pull-to-refresh or by the initial load.
            vRefreshLayout.finishRefresh();
            vRefreshLayout.finishLoadMore();
            // Removes the retry listener set on failure, so taps on the shown content no longer
            // trigger a reload.
            vMsView.setOnClickListener(null);
        }

        @Override
        public void onFailure(Response<BaseResponse<NearBase>> call, Throwable e) {
            vMsView.setViewState(MultiStateView.VIEW_STATE_ERROR);
            // Makes the error view clickable; onClick's ms_view case then shows loading and calls
            // LoadDate again.
            vMsView.setOnClickListener(SearchResultsActivity.this);
            vRefreshLayout.finishRefresh();
            vRefreshLayout.finishLoadMore();
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_search_results);
        init();
    }

    private void init() {
        ButterKnife.bind(this);
        // The "Keywords" extra is expected to be present, since init later calls replace on it and
        // builds the title from it.
        mKeywords = getIntent().getStringExtra("Keywords");
        mCity = getIntent().getStringExtra("City");
        lat=getIntent().getStringExtra("lat");
        lng=getIntent().getStringExtra("lng");
        layoutManager = new LinearLayoutManager(this);
        // The adapter starts with null data and is filled by the callback's onSuccess.
        mNearAdapter = new NearAdapter(mNearBase, this, false,lat,lng);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(mNearAdapter);
        //SmartRefreshLayout
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(BaseActivity.REFRESH_HEADER_CREATOR);
        ib_break.setOnClickListener(this);
        vRefreshLayout.setOnRefreshListener(this);
        vRefreshLayout.setOnLoadMoreListener(this);

        // Disables load-more from the start, matching the empty onLoadMore.
        vRefreshLayout.setNoMoreData(true);

        // With city "Beijing" and keywords "coffee" the title reads "Beijing · coffee"; with an
        // empty or null city it is just "coffee".
        vTvSearch.setText((TextUtils.isEmpty(mCity)? "": mCity + " · ") + mKeywords);
        // Removes the near label followed by "·" from the keywords. If the keywords are that
        // label, then "·", then a place, only the place is given to the adapter as its address;
        // any other keyword passes through unchanged.
        String address = mKeywords.replace(getString(R.string.near) + "·", "");
        mNearAdapter.setAddress(address);
        LoadDate();

    }

    @Override
    public void onClick(View v) {
        // The rela_top, ib_break and tv_search cases all do the same thing: show and then hide the
        // soft keyboard for v's window, so it ends up hidden before going back.
        switch (v.getId()) {
            case R.id.rela_top:
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.showSoftInput(v, InputMethodManager.SHOW_FORCED);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0); //强制隐藏键盘
                onBackPressed();
                break;
            case R.id.ms_view:
                // Switches the error view to loading before retrying; the callback then moves it
                // to content or back to error.
                vMsView.setViewState(MultiStateView.VIEW_STATE_LOADING);
                LoadDate();
                break;
            case R.id.ib_break:
                InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                im.showSoftInput(v, InputMethodManager.SHOW_FORCED);
                im.hideSoftInputFromWindow(v.getWindowToken(), 0); //强制隐藏键盘
                onBackPressed();
                break;
            case R.id.tv_search:
                InputMethodManager immd = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                immd.showSoftInput(v, InputMethodManager.SHOW_FORCED);
                immd.hideSoftInputFromWindow(v.getWindowToken(), 0); //强制隐藏键盘
                onBackPressed();
                break;
        }
    }


    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
     // A refresh reissues the same request, and the callback finishes the refresh indicator.
     LoadDate();

    }

    private void LoadDate() {
        // Only lat is tested. When a lat extra was supplied, the search sends the coordinates (lng
        // first, then lat) with an empty keyword; otherwise it sends the keyword with empty
        // coordinates.
        if (null!=lat){
            addCall(ApiClient.getService().searchNearby("",lng,lat)).enqueue(baseResponseBaseCallback);
        }else {
            addCall(ApiClient.getService().searchNearby(mKeywords,"","")).enqueue(baseResponseBaseCallback);
        }

    }

}
