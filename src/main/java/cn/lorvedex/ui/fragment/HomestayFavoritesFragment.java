/*
 * Shows the current user's favorites of one kind, chosen by mFavoriteType, in a two-column grid
 * that loads 10 items per page. init builds the grid and picks one of two backing lists for the
 * adapter, then requests the first page. onLoadMore, and onClick as a retry from the error view,
 * request the next page, using the number of items already held as the offset. The shared
 * mFavoritesCallback appends each page, switches the MultiStateView between content, empty and
 * error, and drives the footer. ChangeList applies an add or remove from a CollectionChangedEvent
 * to the same lists.
 */
package cn.lorvedex.ui.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lorvedex.R;
import cn.lorvedex.bean.BaseResponse;
import cn.lorvedex.bean.comments.FavoritesBase;
import cn.lorvedex.bean.experience.ExperienceBase;
import cn.lorvedex.bean.homestay.MerchantBase;
import cn.lorvedex.event.CollectionChangedEvent;
import cn.lorvedex.net2.ApiClient;
import cn.lorvedex.net2.ApiCallback;
import cn.lorvedex.util.UserSession;
import cn.lorvedex.ui.BaseFragment;
import cn.lorvedex.ui.adapter.FavoriesAdapter;
import cn.lorvedex.ui.widget.XRecyclerViewMore;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.kennyc.view.MultiStateView;

import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * desc: 我收藏又列表 民宿+酒店 旅行体验的子Fragment
 */
public class HomestayFavoritesFragment extends BaseFragment implements View.OnClickListener,
        XRecyclerView.LoadingListener {
    @BindView(R.id.v_rclv)
    XRecyclerView mRecyclerView;
    @BindView(R.id.ms_view)
    MultiStateView vMsView;

    private LinearLayoutManager layoutManager;
    /**
     * Read in init to pick the list and the adapter constructor, so it has to be set before
     * onCreateView runs; every value other than 1 or 3 goes down the hotel branch in the callback.
     */
    public int mFavoriteType; // 1:民宿，2：酒店，3：旅行体验类型
    public Long mUserId;
    private FavoriesAdapter mFavoriesAdapter;
    //是否正在加载更多
    boolean isLoading = false;
    //民宿和酒店列表
    List<MerchantBase> mMerchantBaseList;
    //旅行体验列表
    List<ExperienceBase> mExperiencelist;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's layout_* attributes are not resolved against
        // the container.
        View view = inflater.inflate(R.layout.activity_homestay_favorites_fragment, null);
        // Binding must come before init, which immediately uses mRecyclerView.
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    public void init() {
        mUserId = UserSession.getCurrentUser().getUserId();
        // Two spans; the item decoration below assumes exactly two columns when it alternates
        // margins by position parity.
        layoutManager = new GridLayoutManager(getActivity(), 2);
        mRecyclerView.setNestedScrollingEnabled(false);
        mExperiencelist = new ArrayList<>();
        mMerchantBaseList = new ArrayList<>();
        // The lists given to the adapter are later filled in place by the callback and ChangeList,
        // and each change is followed by notifyDataSetChanged.
        if (mFavoriteType == 3) {
            mFavoriesAdapter = new FavoriesAdapter(mExperiencelist, getActivity());
        } else {
            mFavoriesAdapter = new FavoriesAdapter(mMerchantBaseList, mFavoriteType, getActivity());
        }

        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // 2.设置item之间的间隔
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                                            @Override
                                            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                                                // Even positions get 6dp on the left and 16dp on the
                                                // right, and odd positions get the mirror values;
                                                // position 4 gives 4 % 2 = 0, so left 6dp and right
                                                // 16dp, each converted to pixels.
                                                switch (parent.getChildLayoutPosition(view) % 2) {
                                                    case 0:
                                                        outRect.left = ExperiencesListFragment.convertDpToPixel(6, getActivity());
                                                        outRect.right = ExperiencesListFragment.convertDpToPixel(16, getActivity());
                                                        break;
                                                    case 1:
                                                        outRect.left = ExperiencesListFragment.convertDpToPixel(16, getActivity());
                                                        outRect.right = ExperiencesListFragment.convertDpToPixel(6, getActivity());
                                                        break;
                                                }
                                            }
                                        }
        );

        mRecyclerView.setAdapter(mFavoriesAdapter);
        //刷新和加载
        mRecyclerView.setLoadingMoreEnabled(true);
        mRecyclerView.setLoadingListener(this);
        // Footer clicks reach onClick, which only acts when the clicked view's id is ms_view.
        mRecyclerView.getFootView().setOnClickListener(this);
        XRecyclerViewMore.setXRecyclerViewFoot(getActivity(), mRecyclerView);
        // Each request asks for 10 items at an offset equal to the items already held; both lists
        // are still empty here, so the first page starts at offset 0.
        if (mFavoriteType == 3) {
            addCall(ApiClient.getService().getFavorites(mFavoriteType, 10, mExperiencelist.size())).enqueue(mFavoritesCallback);
        } else if (mFavoriteType == 1) {
            addCall(ApiClient.getService().getFavorites(mFavoriteType, 10, mMerchantBaseList.size())).enqueue(mFavoritesCallback);
        } else {
            addCall(ApiClient.getService().getFavorites(mFavoriteType, 10, mMerchantBaseList.size())).enqueue(mFavoritesCallback);
        }
    }

    @Override
    public void onClick(View v) {
        // The error view gets this listener only in onFailure when nothing has loaded, so this
        // branch is the retry path; it shows the loading state before the request resumes at the
        // current offset.
        if (v.getId() == R.id.ms_view) {
            //重试的时候需要设置加载页面显示
            vMsView.setViewState(MultiStateView.VIEW_STATE_LOADING);
            if (mFavoriteType == 3) {
                addCall(ApiClient.getService().getFavorites(mFavoriteType, 10, mExperiencelist.size())).enqueue(mFavoritesCallback);
            } else if (mFavoriteType == 1) {
                addCall(ApiClient.getService().getFavorites(mFavoriteType, 10, mMerchantBaseList.size())).enqueue(mFavoritesCallback);
            } else {
                addCall(ApiClient.getService().getFavorites(mFavoriteType, 10, mMerchantBaseList.size())).enqueue(mFavoritesCallback);
            }
        }
    }

    @Override
    public void onLoadMore() {
        //加载更多数据
        if (!isLoading) {
            // Set before the request so further scroll callbacks send nothing while one page is in
            // flight; with 20 items held, the next request uses offset 20.
            isLoading = true;
            if (mFavoriteType == 3) {
                addCall(ApiClient.getService().getFavorites(mFavoriteType, 10, mExperiencelist.size())).enqueue(mFavoritesCallback);
            } else if (mFavoriteType == 1) {
                addCall(ApiClient.getService().getFavorites(mFavoriteType, 10, mMerchantBaseList.size())).enqueue(mFavoritesCallback);
            } else {
                addCall(ApiClient.getService().getFavorites(mFavoriteType, 10, mMerchantBaseList.size())).enqueue(mFavoritesCallback);
            }
        }
    }

    @Override
    public void onRefresh() {
    }

    /**
     * 获取民宿、酒店和旅行体验列表
     */
    private ApiCallback<BaseResponse<FavoritesBase>> mFavoritesCallback = new ApiCallback<BaseResponse<FavoritesBase>>(this) {
        @Override
        public void onSuccess(BaseResponse<FavoritesBase> response) {
            // Appends the page matching the type: experiences for 3, home stays for 1, hotels
            // otherwise.
            if (mFavoriteType == 3) {
                mExperiencelist.addAll(response.getResult().getExperiences());
            } else if (mFavoriteType == 1) {
                mMerchantBaseList.addAll(response.getResult().getHomeStays());
            } else {
                mMerchantBaseList.addAll(response.getResult().getHotels());
            }
            mFavoriesAdapter.notifyDataSetChanged();
            // Clearing the flag here re-enables onLoadMore for the next page.
            isLoading = false;
            vMsView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
            mRecyclerView.loadMoreComplete();
            // A page shorter than 10 marks the end: 7 items set no-more at once, while exactly 10
            // leave paging on, and the next call may return 0 and stop then.
            if (mFavoriteType == 3) { //体验
                if (response.getResult().getExperiences().size() < 10) {
                    //数据全部加载完毕
                    mRecyclerView.setNoMore(true);
                }
            } else if (mFavoriteType == 1) {
                if (response.getResult().getHomeStays().size() < 10) {
                    //数据全部加载完毕
                    mRecyclerView.setNoMore(true);
                }
            } else {
                if (response.getResult().getHotels().size() < 10) {
                    //数据全部加载完毕
                    mRecyclerView.setNoMore(true);
                }
            }
            // Removes the retry listener once data has arrived, so taps on the state view no
            // longer trigger a reload.
            vMsView.setOnClickListener(null);
            // Applied after the content state so that a type with no favorites shows the empty
            // view instead.
            if (mFavoriteType == 3) {
                if (mExperiencelist.size() == 0) {
                    vMsView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
                }
            } else {
                if (mMerchantBaseList.size() == 0) {
                    vMsView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
                }
            }
        }

        @Override
        public void onFailure(Response<BaseResponse<FavoritesBase>> call, Throwable e) {
            //加载失败
            if (mExperiencelist.size() == 0 && mMerchantBaseList.size() == 0) {
                vMsView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                vMsView.setOnClickListener(HomestayFavoritesFragment.this);
            } else {
                mRecyclerView.loadMoreComplete();
                XRecyclerViewMore.setXRecyclerViewFootErr(HomestayFavoritesFragment.this.getActivity(), mRecyclerView);
                isLoading = false;
            }
        }
    };

    /**
     * 1:民宿
     * 2:酒店
     * 3:旅行体验
     */
    public void ChangeList(CollectionChangedEvent event) {
        // For home stays and hotels, action 1 appends the event's merchant to the end; any other
        // action removes entries whose getId() compares == to the merchant's id.
        if (event.getFavoriteType() == 1 || event.getFavoriteType() == 2) {
            if (event.getAction() == 1) {
                mMerchantBaseList.add(event.getMerchant());
            } else {
                for (int i = 0; i < mMerchantBaseList.size(); i++) {
                    if (mMerchantBaseList.get(i).getId() == event.getMerchant().getId()) {
                        mMerchantBaseList.remove(i);
                    }
                }
            }
            mFavoriesAdapter.notifyDataSetChanged();
        } else if (event.getFavoriteType() == 3) {
            if (event.getFavoriteType() == 3) {
                if (event.getAction() == 1 || event.getFavoriteType() == 2) {
                    mExperiencelist.add(event.getExperience());
                } else {
                    // Removes experiences whose getId() compares == to the event's experience id,
                    // then the adapter redraws the whole list.
                    for (int i = 0; i < mExperiencelist.size(); i++) {
                        if (mExperiencelist.get(i).getId() == event.getExperience().getId()) {
                            mExperiencelist.remove(i);
                        }
                    }
                }
                mFavoriesAdapter.notifyDataSetChanged();
            }
        }
    }
}
