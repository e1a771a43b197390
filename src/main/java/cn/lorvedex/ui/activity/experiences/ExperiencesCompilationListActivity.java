/*
 * Shows a paged list of experience collections with pull-to-refresh and load-more. Every request
 * uses the current list size as the offset and 10 as the page size. All requests report to one
 * shared callback, which appends results and stops whichever refresh or load indicator is running.
 * Refresh empties the list first, so its request starts from offset 0. When a first load fails
 * with nothing shown, the multi-state view shows an error and becomes a retry button.
 */
package cn.lorvedex.ui.activity.experiences;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lorvedex.R;
import cn.lorvedex.bean.BaseResponse;
import cn.lorvedex.bean.experience.CollectionsBase;
import cn.lorvedex.net2.ApiCallback;
import cn.lorvedex.net2.ApiClient;
import cn.lorvedex.ui.BaseActivity;
import cn.lorvedex.ui.adapter.ExperiencesCompilationListAdapter;

import com.kennyc.view.MultiStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * 经历合集列表
 */
public class ExperiencesCompilationListActivity extends BaseActivity implements View.OnClickListener, OnLoadMoreListener, OnRefreshListener {
    /**
     * The list passed to the adapter in init. It is cleared and appended in place and never
     * reassigned afterwards, so its size always equals the next request's offset.
     */
    private LinearLayoutManager layoutManager;
    @BindView(R.id.v_rclv)
    RecyclerView mRecyclerView;
    List<CollectionsBase> mCollectionsBaseList;
    private ExperiencesCompilationListAdapter mExperiencesCompilationListAdapter;
    @BindView(R.id.ib_break)
    ImageButton ib_break;
    @BindView(R.id.ms_view)
    MultiStateView vMsView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout vRefreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_experiences_compilation_list);
        init();
    }

    private void init(){
        // Binding must come first; the setup below dereferences the @BindView fields.
        ButterKnife.bind(this);
        mCollectionsBaseList = new ArrayList<CollectionsBase>();
        layoutManager = new LinearLayoutManager(this);
        mExperiencesCompilationListAdapter = new ExperiencesCompilationListAdapter(mCollectionsBaseList,this);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(mExperiencesCompilationListAdapter);
        // This is a static setter, so it sets the default header creator for the whole process
        // rather than only for this screen's layout.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(BaseActivity.REFRESH_HEADER_CREATOR);
        ib_break.setOnClickListener(this);
        vRefreshLayout.setOnRefreshListener(this);
        vRefreshLayout.setOnLoadMoreListener(this);
        // Re-enables load-more, which the callback turns off after a short page.
        vRefreshLayout.setNoMoreData(false);
        // Initial load: the list is still empty, so the offset is 0 and the limit is 10.
        addCall(ApiClient.getService().getExperienceCollections(mCollectionsBaseList.size(),10)).enqueue(mCollectionsCallback);
    }

    /**
     * Shared by the initial load, the retry, refresh and load-more requests. For that reason both
     * outcomes stop the refresh and the load-more indicators, whichever one started the request.
     */
    private ApiCallback<BaseResponse<List<CollectionsBase>>> mCollectionsCallback = new ApiCallback<BaseResponse<List<CollectionsBase>>>(this) {
        @Override
        public void onSuccess(BaseResponse<List<CollectionsBase>> response) {
            // Appends rather than replaces. For example, after two full pages the list holds 20
            // items, the next load-more asks for offset 20, and its results land after them.
            mCollectionsBaseList.addAll(response.getResult());
            mExperiencesCompilationListAdapter.notifyDataSetChanged();
            vMsView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
            // A page shorter than the requested 10 is taken as the end of the data. Example: 20
            // items plus a page of 4 gives 24 items, and load-more is then disabled.
            if (response.getResult().size()<10){
                vRefreshLayout.setNoMoreData(true);
            }
            vRefreshLayout.finishRefresh();
            vRefreshLayout.finishLoadMore();
            // Removes the retry listener that a failed first load may have attached, so taps on
            // the content no longer re-request.
            vMsView.setOnClickListener(null);
        }

        @Override
        public void onFailure(Response<BaseResponse<List<CollectionsBase>>> call, Throwable e) {
            // The error state and retry are offered only when nothing is loaded. A failed
            // load-more leaves the existing items on screen.
            if (mCollectionsBaseList.size()==0) {
                vMsView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                vMsView.setOnClickListener(ExperiencesCompilationListActivity.this);
            }
            vRefreshLayout.finishRefresh();
            vRefreshLayout.finishLoadMore();
        }
    };

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i==R.id.ib_break){
            finish();
        } else if (i==R.id.ms_view){
            // Retry from the error state. This state is only reachable with an empty list, so the
            // request asks for offset 0.
            addCall(ApiClient.getService().getExperienceCollections(mCollectionsBaseList.size(),10)).enqueue(mCollectionsCallback);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Clearing before building the request makes its offset 0. The adapter is notified at once
        // so it does not show items that are no longer in the list.
        mCollectionsBaseList.clear();
        mExperiencesCompilationListAdapter.notifyDataSetChanged();
        vRefreshLayout.setNoMoreData(false);
        addCall(ApiClient.getService().getExperienceCollections(mCollectionsBaseList.size(),10)).enqueue(mCollectionsCallback);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Requests the next page, starting right after the items already loaded.
        addCall(ApiClient.getService().getExperienceCollections(mCollectionsBaseList.size(),10)).enqueue(mCollectionsCallback);
    }
}
