/*
 * Shows the home screen: a header block from a homepage request followed by a paged list of
 * recommended merchants in an XRecyclerView, wrapped in a multi-state view. Each homepage load,
 * from init, a retry tap, onResume after an error or a HomeRefreshEvent, clears the merchant list,
 * bumps listGeneration and requests the first page of ten. Page responses pass through
 * pageCallback, which forwards to baseResponseBaseCallback only while their generation is current,
 * so pages requested before a reload are never appended to the new list. The fragment registers
 * with EventBus in init and unregisters in onDestroy.
 */
package cn.lorvedex.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lorvedex.R;
import cn.lorvedex.bean.BaseResponse;
import cn.lorvedex.bean.homestay.HomePageBase;
import cn.lorvedex.bean.homestay.MerchantBase;
import cn.lorvedex.event.HomeRefreshEvent;
import cn.lorvedex.net2.ApiCallback;
import cn.lorvedex.net2.ApiClient;
import cn.lorvedex.ui.BaseFragment;
import cn.lorvedex.ui.activity.experiences.ExperienceListActivity;
import cn.lorvedex.ui.activity.homestay.HomestayListActivity;
import cn.lorvedex.ui.activity.hotel.HotelListActivity;
import cn.lorvedex.ui.activity.search.SearchActivity;
import cn.lorvedex.ui.adapter.HomePageRecommendAdapter;
import cn.lorvedex.ui.widget.XRecyclerViewMore;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.kennyc.view.MultiStateView;

import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomePageFragment extends BaseFragment implements View.OnClickListener, XRecyclerView.LoadingListener {

    /**
     * Cached root; init runs only when it is first inflated.
     */
    View view;
    @BindView(R.id.v_rclv)
    XRecyclerView mRecyclerView;
    @BindView(R.id.rela_top)
    RelativeLayout vRelaTop;
    @BindView(R.id.ms_view)
    MultiStateView vMsView;
    private LinearLayoutManager layoutManager;
    private HomePageRecommendAdapter homePageRecommendAdapter;

    private List<MerchantBase> merchantBaseList;
    /**
     * Blocks overlapping load-more requests; released when a current page arrives with a result,
     * or fails while items are already shown.
     */
    private boolean isLoading = false;
    /**
     * Counts homepage loads, and each page request is tagged with the value when it starts: a
     * load-more sent at 1, then a reload moves it to 2, so the old page arrives with 1 != 2 and is
     * dropped.
     */
    private int listGeneration = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (view == null) {
            // Inflated against the container without attaching, so the container's layout params
            // apply.
            view = inflater.inflate(R.layout.fragment_homepage, container, false);
            init();
        }
        return view;
    }

    private void init() {
        ButterKnife.bind(this, view);
        vRelaTop.setOnClickListener(this);

        layoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        mRecyclerView.setLoadingMoreEnabled(true);
        mRecyclerView.setLoadingListener(this);

        merchantBaseList = new ArrayList<>();
        // Header data starts null and is set on the first homepage success.
        homePageRecommendAdapter = new HomePageRecommendAdapter(merchantBaseList, null, getActivity());
        XRecyclerViewMore.setXRecyclerViewFoot(getActivity(), mRecyclerView);
        mRecyclerView.setAdapter(homePageRecommendAdapter);

        // Registered once per cached view; onDestroy unregisters it.
        EventBus.getDefault().register(this);

        addCall(ApiClient
                .getService()
                .getHomepageData()

        ).enqueue(homePageCallback);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rela_top:
                Intent intent = new Intent(getActivity(), SearchActivity.class);
                intent.putExtra("mType", 1);
                startActivity(intent);
                break;
            case R.id.ms_view:
                // Retry after an error reloads the homepage, which then restarts the merchant
                // list.
                vMsView.setViewState(MultiStateView.VIEW_STATE_LOADING);
                addCall(ApiClient
                        .getService()
                        .getHomepageData()
                ).enqueue(homePageCallback);
                break;
            case R.id.rela_homestey:
                startActivity(new Intent(getActivity(), HomestayListActivity.class));
                break;
            case R.id.rela_hotel:
                startActivity(new Intent(getActivity(), HotelListActivity.class));
                break;
            case R.id.rela_experience:
                Intent intent1 = new Intent(getActivity(), ExperienceListActivity.class);
                intent1.putExtra("Keywords", "");
                intent1.putExtra("mType", 3);
                startActivity(intent1);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning to a screen left in the error state retries automatically.
        if (vMsView.getViewState() == MultiStateView.VIEW_STATE_ERROR){
            vMsView.setViewState(MultiStateView.VIEW_STATE_LOADING);
            addCall(ApiClient
                    .getService()
                    .getHomepageData()
            ).enqueue(homePageCallback);
        }
    }

    /**
     * XRecyclerView pull-to-refresh does nothing; reloads come from the retry tap, onResume or
     * HomeRefreshEvent.
     */
    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {
        // The offset is the number of merchants held, with a page size of 10.
        if (!isLoading) {
            isLoading = true;
            addCall(ApiClient
                    .getService()
                    .getRecommendMerchants(merchantBaseList.size(), 10)
            ).enqueue(pageCallback(listGeneration));
        } else {
            return;
        }
    }

    private ApiCallback<BaseResponse<HomePageBase>> homePageCallback = new ApiCallback<BaseResponse<HomePageBase>>(this) {
        @Override
        public void onSuccess(BaseResponse<HomePageBase> result) {
            // The list is cleared and the generation bumped before the first-page request, so it
            // asks for offset 0 and any older page still in flight is ignored.
            homePageRecommendAdapter.setmHomePageBase(result.getResult());
            merchantBaseList.clear();
            listGeneration++;
            // Re-enables load-more after an earlier end of list.
            mRecyclerView.setNoMore(false);
            homePageRecommendAdapter.notifyDataSetChanged();
            addCall(ApiClient
                    .getService()
                    .getRecommendMerchants(merchantBaseList.size(), 10)
            ).enqueue(pageCallback(listGeneration));
        }

        @Override
        public void onFailure(Response<BaseResponse<HomePageBase>> call, Throwable t) {
            vMsView.setViewState(MultiStateView.VIEW_STATE_ERROR);
            vMsView.setOnClickListener(HomePageFragment.this);
        }
    };


    /**
     * Handles page responses; it is only invoked through pageCallback, never enqueued directly.
     */
    private ApiCallback<BaseResponse<List<MerchantBase>>> baseResponseBaseCallback = new ApiCallback<BaseResponse<List<MerchantBase>>>(this) {
        @Override
        public void onSuccess(BaseResponse<List<MerchantBase>> result) {
            // A null result counts as an error whatever is on screen.
            if (result.getResult() != null) {
                merchantBaseList.addAll(result.getResult());
                homePageRecommendAdapter.notifyDataSetChanged();
                isLoading = false;

                vMsView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                mRecyclerView.loadMoreComplete();
                // Fewer than ten items means the last page; 4 returned sets no more.
                if (result.getResult().size() < 10) {
                    mRecyclerView.setNoMore(true);
                }
                vMsView.setOnClickListener(null);
            } else {
                vMsView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                vMsView.setOnClickListener(HomePageFragment.this);
            }
        }

        @Override
        public void onFailure(Response<BaseResponse<List<MerchantBase>>> call, Throwable t) {
            // With an empty list the whole view switches to error; otherwise the list stays, only
            // the footer shows the error and isLoading is released so the next scroll retries.
            if (merchantBaseList.size() == 0) {
                vMsView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                vMsView.setOnClickListener(HomePageFragment.this);
            } else {
                mRecyclerView.loadMoreComplete();
                XRecyclerViewMore.setXRecyclerViewFootErr(getActivity(), mRecyclerView);
                isLoading = false;
            }
        }
    };


    /**
     * Wraps the shared page handler with the generation captured when the request is made.
     */
    private ApiCallback<BaseResponse<List<MerchantBase>>> pageCallback(final int generation) {
        return new ApiCallback<BaseResponse<List<MerchantBase>>>(this) {
            @Override
            public void onSuccess(BaseResponse<List<MerchantBase>> result) {
                if (generation == listGeneration) {
                    baseResponseBaseCallback.onSuccess(result);
                }
            }

            @Override
            public void onFailure(Response<BaseResponse<List<MerchantBase>>> call, Throwable t) {
                if (generation == listGeneration) {
                    baseResponseBaseCallback.onFailure(call, t);
                }
            }
        };
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread, so it can touch views directly; shows loading and reloads the
     * homepage.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HomeRefreshEvent event) {
        vMsView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        addCall(ApiClient
                .getService()
                .getHomepageData()

        ).enqueue(homePageCallback);
    }
}
