/*
 * Shows a two-column grid of experiences fetched ten at a time, choosing the request from the
 * integer mType extra. Type 1 loads by category, type 2 searches by keyword or by location, and
 * type 3 searches by keyword. init reads the extras, builds the list and adapter, and makes the
 * first request. The shared list's size is the paging offset, so refresh clears the list before
 * loading while load-more simply requests again. Every response goes to one callback that appends
 * the results, ends both loading indicators, and switches the multi-state view between content and
 * a tappable error state.
 */
package cn.lorvedex.ui.activity.experiences;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lorvedex.R;
import cn.lorvedex.bean.BaseResponse;
import cn.lorvedex.bean.experience.ExperienceBase;
import cn.lorvedex.net2.ApiCallback;
import cn.lorvedex.net2.ApiClient;
import cn.lorvedex.ui.BaseActivity;
import cn.lorvedex.ui.adapter.ExperienceAdapter;
import cn.lorvedex.ui.fragment.ExperiencesListFragment;

import com.amap.api.location.AMapLocation;
import com.kennyc.view.MultiStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

public class ExperienceListActivity extends BaseActivity implements View.OnClickListener, OnLoadMoreListener, OnRefreshListener {
    /**
     * Only the values 1, 2 and 3 start a request in loadDate. It defaults to 0 when the extra is
     * absent, and then nothing is loaded.
     */
    int mType;
    private String mKeywords;
    private String mCity;
    private String mCountry;
    /**
     * This list is shared with the adapter, which renders it directly. Its size is the offset sent
     * with each request.
     */
    private List<ExperienceBase> experienceBaseList;
    private ExperienceAdapter mExperienceAdapter;
    private LinearLayoutManager layoutManager;
    /**
     * One callback serves the first load, refresh, load-more and retry alike, so it only appends
     * and never replaces the list.
     */
    private ApiCallback<BaseResponse<List<ExperienceBase>>> baseResponseBaseCallback = new ApiCallback<BaseResponse<List<ExperienceBase>>>(this) {
        @Override
        public void onSuccess(BaseResponse<List<ExperienceBase>> listBaseResponse) {
            experienceBaseList.addAll(listBaseResponse.getResult());
            mExperienceAdapter.notifyDataSetChanged();
            // A page shorter than the page size of 10 is taken as the last one. For example, 7
            // results stop further loading. A last page of exactly 10 costs one more request,
            // which returns 0 items and then stops.
            if (listBaseResponse.getResult().size() < 10) {
                vRefreshLayout.setNoMoreData(true);
            }
            vRefreshLayout.finishRefresh();
            vRefreshLayout.finishLoadMore();
            vMsView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
            // Clearing the listener keeps a tap on the content from triggering the retry path that
            // the error state enables.
            vMsView.setOnClickListener(null);
        }

        @Override
        public void onFailure(Response<BaseResponse<List<ExperienceBase>>> call, Throwable t) {
            // The error state makes the view clickable; a tap goes to the ms_view case in onClick.
            vMsView.setViewState(MultiStateView.VIEW_STATE_ERROR);
            vMsView.setOnClickListener(ExperienceListActivity.this);
            vRefreshLayout.finishRefresh();
            vRefreshLayout.finishLoadMore();
        }
    };
    /**
     * This is read from the "location" bundle extra. When it is present and mType is 2, the search
     * uses its place and coordinates instead of the keywords.
     */
    AMapLocation amapLocation;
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_results);
        init();
    }

    private void init() {
        ButterKnife.bind(this);
        mKeywords = getIntent().getStringExtra("Keywords");
        mCountry = getIntent().getStringExtra("Country");
        // GridLayoutManager extends LinearLayoutManager, so the field type accepts it. The grid
        // has 2 columns, which the item decoration below relies on.
        layoutManager = new GridLayoutManager(this, 2);
        mType = getIntent().getIntExtra("mType", 0);
        mCity = getIntent().getStringExtra("City");

        if (getIntent().getBundleExtra("location") != null) {
            Bundle bundle = getIntent().getBundleExtra("location");
            amapLocation = bundle.getParcelable("mAmapLocation");
        }
        experienceBaseList = new ArrayList<>();
        mExperienceAdapter = new ExperienceAdapter(experienceBaseList, this);

        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // The layout position's parity picks the column. Even positions are in the left
                // column and get 16dp outside and 6dp inside. Odd positions mirror this. For
                // example, position 3 gives 3 % 2 = 1, so left is 6dp and right is 16dp, making
                // the gap between columns 12dp and both screen edges 16dp.
                int pos = parent.getChildLayoutPosition(view);
                int margin1 = ExperiencesListFragment.convertDpToPixel(16, ExperienceListActivity.this);
                int margin2 = ExperiencesListFragment.convertDpToPixel(6, ExperienceListActivity.this);
                switch (pos % 2) {
                    case 0:
                        outRect.left = margin1;
                        outRect.right = margin2;
                        break;
                    case 1:
                        outRect.left = margin2;
                        outRect.right = margin1;
                        break;
                }
            }
        });


        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(mExperienceAdapter);
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(BaseActivity.REFRESH_HEADER_CREATOR);
        ib_break.setOnClickListener(this);
        vRefreshLayout.setOnRefreshListener(this);
        vRefreshLayout.setOnLoadMoreListener(this);
        //去掉前面的写死的前缀
        mKeywords = mKeywords.replace(getString(R.string.near) + "·", "");
        // A missing country becomes empty so the label shows only the keywords. For example,
        // country "France" with keywords "Paris" gives "France · Paris", while no country gives
        // "Paris".
        if (mCountry == null) {
            mCountry = "";
        }

        vTvSearch.setText((TextUtils.isEmpty(mCountry) ? "" : mCountry + " · ")
                + mKeywords);
        // The list is still empty here, so the first request goes out with offset 0.
        loadDate();
    }

    /**
     * The offset is the number of items already loaded, so each call fetches the next 10, and
     * after a refresh clears the list it is 0. getExperiencesByCategory takes the offset last, while
     * searchExperiences takes it before the page size.
     */
    private void loadDate() {
        if (mType == 1) {
            // The category request ignores the keywords and always passes 0 as its first argument.
            addCall(ApiClient.getService().getExperiencesByCategory(0, 10, experienceBaseList.size())).enqueue(baseResponseBaseCallback);
        } else if (mType == 2) {
            // Without a location, the keyword search sends empty strings for every place field.
            // With a location, the keywords are sent empty instead, and latitude and longitude are
            // turned into strings by concatenation.
            if (amapLocation == null) {
                addCall(ApiClient.getService().searchExperiences(mKeywords, "", "", "", "", "", experienceBaseList.size(), 10)).enqueue(baseResponseBaseCallback);
            } else {
                addCall(ApiClient.getService().searchExperiences("", amapLocation.getCountry(), amapLocation.getProvince(), amapLocation.getCity(), amapLocation.getLatitude() + "", amapLocation.getLongitude() + "", experienceBaseList.size(), 10)).enqueue(baseResponseBaseCallback);
            }
        } else if (mType == 3) {
            addCall(ApiClient.getService().searchExperiences(mKeywords, "", "", "", "", "", experienceBaseList.size(), 10)).enqueue(baseResponseBaseCallback);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rela_top:
            case R.id.ib_break:
                onBackPressed();
                break;
            case R.id.ms_view:
                // The loading state is shown before the request. The callback then moves the view
                // to content or back to error.
                vMsView.setViewState(MultiStateView.VIEW_STATE_LOADING);
                loadDate();
                break;
            case R.id.tv_search:
                // The label holds the country and keywords, so it is empty only when both are
                // empty. Only then, and only for type 3, does a tap open the search screen; every
                // other case goes back.
                if (mType == 3 && vTvSearch.getText().toString().equals("")) {
                    startActivity(new Intent(this, SearchExperienceActivity.class));
                } else {
                    onBackPressed();
                }
                break;
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The list size already counts every loaded item, so this fetches the next 10 after them.
        loadDate();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Clearing first resets the offset to 0 so the refresh reloads page one. Notifying at once
        // keeps the adapter from showing rows that no longer exist.
        experienceBaseList.clear();
        mExperienceAdapter.notifyDataSetChanged();
        loadDate();
    }
}
