/*
 * Shows a two-column grid of experiences for the category in mType, paged ten at a time, inside a
 * pull-to-refresh layout and a multi-state view that switches between loading, error and content.
 * For type 0 it also fills a featured block of two horizontal snapping lists from a separate
 * homepage request. Every grid request goes through mExperiencesCallback, which appends a page, or
 * replaces the list when isRefresh is set, and then updates the end-of-list mark and the view
 * state. The isLoading and isRefresh flags are shared between the methods that start requests and
 * that callback, and errors make the state view tappable to retry.
 */
package cn.lorvedex.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lorvedex.R;
import cn.lorvedex.bean.BaseResponse;
import cn.lorvedex.bean.experience.ExperienceBase;
import cn.lorvedex.bean.experience.ExperiencesHomepageBase;
import cn.lorvedex.net2.ApiCallback;
import cn.lorvedex.net2.ApiClient;
import cn.lorvedex.ui.BaseActivity;
import cn.lorvedex.ui.BaseFragment;
import cn.lorvedex.ui.activity.experiences.ExperiencesCompilationListActivity;
import cn.lorvedex.ui.adapter.ExperienceAdapter;
import cn.lorvedex.ui.adapter.ExperiencesCompilationAdapter;
import cn.lorvedex.ui.adapter.HomePageHolidayPlaceItemAdapter;
import cn.lorvedex.ui.widget.GridSpacingItemDecoration;
import cn.lorvedex.ui.widget.SpaceItemDecoration;

import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.kennyc.view.MultiStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

public class ExperiencesListFragment extends BaseFragment implements View.OnClickListener, XRecyclerView.LoadingListener , OnLoadMoreListener , OnRefreshListener {

    @BindView(R.id.v_rclv)
    RecyclerView             mRecyclerView;

    /**
     * Root view inflated once and cached across onCreateView calls, so bindings, decorations and
     * the first requests run only on the first creation.
     */
    View view;

    /**
     * Holds the two-column GridLayoutManager built in init.
     */
    private LinearLayoutManager layoutManager;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout vRefreshLayout;
    @BindView(R.id.ms_view)
    MultiStateView     vMsView;

    @BindView(R.id.ll_featured)
    LinearLayout         ll_featured;

    @BindView(R.id.rclv_city)
    RecyclerView         vRclvCity;

    HomePageHolidayPlaceItemAdapter mHomePageHolidayPlaceItemAdapter;

    @BindView(R.id.rclv_experiences_compilation)
    RecyclerView         vRclvExperienceCompilation;

    @BindView(R.id.tv_see_all)
    TextView       tv_see_all;

    /**
     * Set while a page request started by more or an onLoadMore overload is outstanding, so
     * further load-more triggers are dropped; either outcome of mExperiencesCallback clears it.
     */
    boolean isLoading = false;
    /**
     * Set by pull-to-refresh; tells the next successful list response to clear the list before
     * appending, and makes the touch listener swallow touches until a response clears it.
     */
    boolean isRefresh = false;

    String mTypeName = "";
    /**
     * Category sent with every list request; 0 also turns on the featured block and its homepage
     * request.
     */
    int mType ;
    /**
     * Its size doubles as the offset of the next page request.
     */
    List<ExperienceBase> mExperiencelist;

    private ExperienceAdapter mExperienceAdapter;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        if (view == null) {
            // Inflated without a parent, so the container's layout params are not applied to the
            // root.
            view = inflater.inflate(R.layout.activity_experiences_list_fragment, null);
            ButterKnife.bind(this, view);
            init();
        }

        return view;
    }

    /**
     * LoadingListener callback with no body; pull-to-refresh reaches the fragment through
     * onRefresh(RefreshLayout) instead.
     */
    @Override
    public void onRefresh() {

    }

    public void init() {

        // Type 0 shows the featured block, sets up its two horizontal lists and requests their
        // data separately from the grid.
        if (mType == 0){
            ll_featured.setVisibility(View.VISIBLE);

            LinearLayoutManager manager = new LinearLayoutManager(getActivity());
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            vRclvCity.setLayoutManager(manager);
            // Snaps each scroll so an item's start edge lines up with the list's start.
            new GravitySnapHelper(Gravity.START).attachToRecyclerView(vRclvCity);
            vRclvCity.addItemDecoration(new SpaceItemDecoration(24, 0));

            LinearLayoutManager manager1 = new LinearLayoutManager(getActivity());
            manager1.setOrientation(LinearLayoutManager.HORIZONTAL);
            vRclvExperienceCompilation.setLayoutManager(manager1);
            new GravitySnapHelper(Gravity.START).attachToRecyclerView(vRclvExperienceCompilation);
            vRclvExperienceCompilation.addItemDecoration(new SpaceItemDecoration(24, 0));

            tv_see_all.setOnClickListener(this);

            // Handled by ExperiencesHomepageBaseBaseCallback; it may arrive before or after the
            // first grid page.
            addCall(ApiClient
                        .getService()
                        .getExperiencesHomepage()
            ).enqueue(ExperiencesHomepageBaseBaseCallback);

            mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(2, 24, true));
        }else {
            // Other types hide the featured block and pad grid items by column instead.
            ll_featured.setVisibility(View.GONE);
            mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    int position = parent.getChildLayoutPosition(view);
                    // In the two-column grid even positions sit in the left column and odd ones in
                    // the right; at density 2.0, position 4 gets 12px left and 32px right,
                    // position 5 the mirror image.
                    switch (position % 2) {
                        case 0:
                            outRect.left = convertDpToPixel(6,getActivity());
                            outRect.right = convertDpToPixel(16,getActivity());
                            break;
                        case 1:
                            outRect.left = convertDpToPixel(16,getActivity());
                            outRect.right = convertDpToPixel(6,getActivity());
                            break;
                    }
                }
            });
        }


        // Two columns; setHasFixedSize tells the RecyclerView its own size does not depend on
        // adapter changes.
        layoutManager = new GridLayoutManager(getActivity(), 2);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setHasFixedSize(true);

        // Starts empty, so the first request below asks for offset 0.
        mExperiencelist = new ArrayList<>();
        mExperienceAdapter = new ExperienceAdapter(mExperiencelist, getActivity());

        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(mExperienceAdapter);

        // Swallow touches while a refresh is replacing the list
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (isRefresh) {
                    return true;
                }
                return false;
            }
        });

        SmartRefreshLayout.setDefaultRefreshHeaderCreator(BaseActivity.REFRESH_HEADER_CREATOR);

        vRefreshLayout.setOnRefreshListener(this);
        vRefreshLayout.setOnLoadMoreListener(this);

        // First page: the offset is the list size, 0 here, with a page size of 10.
        addCall(ApiClient
                .getService()
                .getExperiencesByCategory(mType, 10, mExperiencelist.size())
        ).enqueue(mExperiencesCallback);

    }

    /**
     * Starts the next page unless one is already loading; same guard and request as both
     * onLoadMore overloads.
     */
    public void more() {
        if (!isLoading) {
            isLoading = true;
            addCall(ApiClient
                    .getService()
                    .getExperiencesByCategory(mType, 10, mExperiencelist.size())
            ).enqueue(mExperiencesCallback);
        } else {
            return;
        }
    }

    /**
     * Shared by the first load, retries, load-more and refresh.
     */
    private ApiCallback<BaseResponse<List<ExperienceBase>>> mExperiencesCallback = new ApiCallback<BaseResponse<List<ExperienceBase>>>(this) {
        @Override
        public void onSuccess(BaseResponse<List<ExperienceBase>> result) {

            // A refresh asked for offset 0, so the old items are dropped before the new page is
            // appended; without the clear the first page would follow the old list a second time.
            if (isRefresh){
                Log.i("MyOrderListFragment", "开始刷新数据");
                mExperiencelist.clear();
                isRefresh = false;
            }
            mExperiencelist.addAll(result.getResult());
            mExperienceAdapter.notifyDataSetChanged();

            // Released after a refresh response as well, so a later load-more is accepted.
            isLoading = false;
            vMsView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
            // A short page marks the end: 7 items returned sets no more data, while exactly 10
            // keeps load-more on.
            if (result.getResult().size() < 10){
                vRefreshLayout.setNoMoreData(true);
            }else {
                vRefreshLayout.setEnableLoadMore(true);
            }
            // Both finish calls are made because the same callback serves refresh and load-more.
            vRefreshLayout.finishRefresh();
            vRefreshLayout.finishLoadMore();
            // Content is shown, so taps on the state view no longer retry.
            vMsView.setOnClickListener(null);
        }

        @Override
        public void onFailure(Response<BaseResponse<List<ExperienceBase>>> call, Throwable t) {
            // With nothing shown, the error state becomes tappable to retry. In every case the
            // existing items stay and the loading and refresh flags are released.
            if (mExperiencelist.size() == 0) {
                vMsView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                vMsView.setOnClickListener(ExperiencesListFragment.this);
            }
            vRefreshLayout.finishRefresh();
            vRefreshLayout.finishLoadMore();
            isLoading = false;
            isRefresh = false;
        }
    };

    /**
     * Featured data, requested only for type 0. Success sets the content state even if the list
     * request is still pending, but keeps an error state already shown.
     */
    private ApiCallback<BaseResponse<ExperiencesHomepageBase>> ExperiencesHomepageBaseBaseCallback = new ApiCallback<BaseResponse<ExperiencesHomepageBase>>(this) {
        @Override
        public void onSuccess(BaseResponse<ExperiencesHomepageBase> result) {

            // Each success builds new adapters for both featured lists, replacing those from an
            // earlier attempt.
            mHomePageHolidayPlaceItemAdapter = new HomePageHolidayPlaceItemAdapter(result.getResult().getHandpickedVacationSpots(), getActivity(), 2);
            vRclvCity.setAdapter(mHomePageHolidayPlaceItemAdapter);

            ExperiencesCompilationAdapter mExperiencesCompilationAdapter = new ExperiencesCompilationAdapter(result.getResult().getCollections(), getActivity());
            vRclvExperienceCompilation.setAdapter(mExperiencesCompilationAdapter);

            if (vMsView.getViewState() != MultiStateView.VIEW_STATE_ERROR) {
                vMsView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                vMsView.setOnClickListener(null);
            }
        }

        @Override
        public void onFailure(Response<BaseResponse<ExperiencesHomepageBase>> call, Throwable t) {

            // Any featured failure shows the error state, even when grid items are already on
            // screen, and arms tap-to-retry.
            vMsView.setViewState(MultiStateView.VIEW_STATE_ERROR);
            vMsView.setOnClickListener(ExperiencesListFragment.this);
        }
    };

    @Override
    public void onClick(View v) {

        // The state view gets this listener only after a failure; the see-all text gets it in init
        // for type 0.
        switch (v.getId()) {
            case R.id.ms_view:

                // Retry reissues the featured request for type 0 and the grid request; its offset
                // is the current size, so items already held are kept and the new page appended.
                vMsView.setViewState(MultiStateView.VIEW_STATE_LOADING);
                if (mType == 0){
                    addCall(ApiClient
                            .getService()
                            .getExperiencesHomepage()
                    ).enqueue(ExperiencesHomepageBaseBaseCallback);
                }
                addCall(ApiClient
                        .getService()
                        .getExperiencesByCategory(mType, 10, mExperiencelist.size())
                ).enqueue(mExperiencesCallback);

                break;
            case R.id.tv_see_all:
                startActivity(new Intent(getActivity(), ExperiencesCompilationListActivity.class));
                break;
        }

    }

    @Override
    public void onResume() {
        super.onResume();

        // Coming back to a fragment left in the error state retries the same way a tap does.
        if (vMsView.getViewState() == MultiStateView.VIEW_STATE_ERROR) {
            vMsView.setViewState(MultiStateView.VIEW_STATE_LOADING);

            if (mType == 0){
                addCall(ApiClient
                        .getService()
                        .getExperiencesHomepage()
                ).enqueue(ExperiencesHomepageBaseBaseCallback);
            }

            addCall(ApiClient
                    .getService()
                    .getExperiencesByCategory(mType, 10, mExperiencelist.size())
            ).enqueue(mExperiencesCallback);
        }

    }

    /**
     * LoadingListener overload; same guarded page request as more.
     */
    @Override
    public void onLoadMore() {

        if (!isLoading) {
            isLoading = true;
            addCall(ApiClient
                    .getService()
                    .getExperiencesByCategory(mType, 10, mExperiencelist.size())
            ).enqueue(mExperiencesCallback);
        } else {
            return;
        }

    }

    /**
     * Truncates instead of rounding: 6dp at density 2.75 is 16.5, giving 16 pixels.
     */
    public static int convertDpToPixel(int dp, Context context) {
        return (int) (dp * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {

        // Raised before the request so the response replaces the list rather than appending to it.
        isRefresh = true;
        // Clears an earlier end-of-list mark, since the reloaded list may have more pages.
        vRefreshLayout.setNoMoreData(false);
        // Offset 0 restarts from the first page regardless of how many items are held.
        addCall(ApiClient
                        .getService()
                        .getExperiencesByCategory(mType, 10, 0)
        ).enqueue(mExperiencesCallback);

    }

    /**
     * SmartRefreshLayout overload; guarded the same way as more.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

        if (!isLoading) {
            isLoading = true;
            addCall(ApiClient
                    .getService()
                    .getExperiencesByCategory(mType, 10, mExperiencelist.size())
            ).enqueue(mExperiencesCallback);
        } else {
            return;
        }

    }
}
