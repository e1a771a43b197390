/*
 * Shows one category of messages (comment replies, system notices or ratings) in an endless-scroll
 * list, fetching them from the server 10 at a time. init picks the list and adapter for
 * mMessageType and starts the first load. onLoadMore and the retry in onClick request further
 * pages through loadMessages. The single callback mMessagesCallback appends each page and switches
 * the MultiStateView between content, empty and error. mMessageType must be set before the view is
 * created, because init reads it once to choose both the adapter and the server type code.
 */
package cn.lorvedex.ui.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lorvedex.R;
import cn.lorvedex.bean.BaseResponse;
import cn.lorvedex.bean.comments.AppraiseRatingsBean;
import cn.lorvedex.bean.comments.CommentReplyBase;
import cn.lorvedex.bean.comments.NoticeMessages;
import cn.lorvedex.bean.housing.MessageBean;
import cn.lorvedex.net2.ApiCallback;
import cn.lorvedex.net2.ApiClient;
import cn.lorvedex.db.User;
import cn.lorvedex.util.UserSession;
import cn.lorvedex.ui.BaseFragment;
import cn.lorvedex.ui.adapter.AppraiseRatingListAdapter;
import cn.lorvedex.ui.adapter.CommentsAndReplyListAdapter;
import cn.lorvedex.ui.adapter.SystemNotificationListAdapter;
import cn.lorvedex.ui.widget.XRecyclerViewMore;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.kennyc.view.MultiStateView;

import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * Paged list of one message category, chosen by mMessageType. Pages hold 10 items, and each
 * request uses the number of items already held as its offset, so items are only ever appended.
 */
public class MessageNotificationFragment extends BaseFragment implements View.OnClickListener, XRecyclerView.LoadingListener{

    @BindView(R.id.v_rclv)
    XRecyclerView mRecyclerView;
    private CommentsAndReplyListAdapter mCommentAdapter;
    private SystemNotificationListAdapter mSysNotAdapter;
    private AppraiseRatingListAdapter mAppraiseAdapter;
    @BindView(R.id.ms_view)
    MultiStateView vMsView;
    public Long mUserId;
    /**
     * Category shown, judging by the list and adapter each case uses: 1 is comment replies, 2 is
     * system notices, 3 is ratings. Any other value, including the default 0, matches no case in
     * init, so no adapter is set and nothing is loaded.
     */
    public int mMessageType;
    /**
     * Set by onLoadMore and cleared in onSuccess, or in onFailure when items are already shown.
     * While it is set, reaching the footer again does not send a second request with the same
     * offset.
     */
    boolean isLoading = false;
    private SharedPreferences sharedPreferences;


    private LinearLayoutManager layoutManager;
     /**
      * All three lists are created in init, but only the one matching mMessageType is handed to an
      * adapter, and onSuccess appends only to that one.
      */
     List<CommentReplyBase> mCommentReplyslist;
    private List<NoticeMessages> mNoticeMessagessList;

     List<AppraiseRatingsBean> mAppraiseRatingslist;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The layout is inflated with a null parent, so layout params on the root of the layout
        // file are not resolved against a container.
        View view = inflater.inflate(R.layout.activity_homestay_favorites_fragment, null);

        ButterKnife.bind(this, view);
        User user = UserSession.getCurrentUser();
        // The preferences file is per user because its name ends in the user's id. So the
        // "ismerchant" flag read in loadMessages belongs to the signed-in account.
        sharedPreferences = getActivity().getSharedPreferences("sp_name" + user.getId(), Context.MODE_PRIVATE);
        init();
        vMsView.setViewForState(R.layout.empt_msg_notification, MultiStateView.VIEW_STATE_EMPTY);
        return view;

    }

    public void init() {
        mUserId = UserSession.getCurrentUser().getUserId();

        // A grid with a single column lays items out as a plain vertical list.
        layoutManager = new GridLayoutManager(getActivity(), 1);
        // Nested scrolling is turned off so the list does not hand its scrolling to an enclosing
        // scrolling parent.
        mRecyclerView.setNestedScrollingEnabled(false);
        mCommentReplyslist = new ArrayList<>();
        mNoticeMessagessList = new ArrayList<>();
        mAppraiseRatingslist = new ArrayList<>();
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        switch (mMessageType) {
            case 1:
                mCommentAdapter = new CommentsAndReplyListAdapter(mCommentReplyslist, getActivity());
                mRecyclerView.setAdapter(mCommentAdapter);
                break;
            case 2:
                mSysNotAdapter = new SystemNotificationListAdapter(mNoticeMessagessList, getActivity());
                mRecyclerView.setAdapter(mSysNotAdapter);

                break;
            case 3:
                mAppraiseAdapter = new AppraiseRatingListAdapter(mAppraiseRatingslist, getActivity());
                mRecyclerView.setAdapter(mAppraiseAdapter);
                break;
        }
        // The footer is the load-more view. The fragment listens both for reaching it (onLoadMore)
        // and for taps on it, though onClick acts only on the ms_view id.
        XRecyclerViewMore.setXRecyclerViewFoot(getActivity(), mRecyclerView);
        mRecyclerView.setLoadingMoreEnabled(true);
        mRecyclerView.setLoadingListener(this);
        mRecyclerView.getFootView().setOnClickListener(this);

        // The server type code differs from mMessageType for 2 and 3: system notices are
        // requested as type 3 and ratings as type 2. onClick and onLoadMore repeat this mapping
        // and must stay in step with it.
        switch (mMessageType) {
            // The offset is the number of items already held, which is 0 on this first load.
            case 1:
                loadMessages(1, mCommentReplyslist.size());
                break;
            case 2:
                loadMessages(3, mNoticeMessagessList.size());
                break;
            case 3:
                loadMessages(2, mAppraiseRatingslist.size());
                break;
        }
    }

    /**
     * One callback serves all three categories. It branches on mMessageType, not on which type
     * was requested.
     */
    private ApiCallback<BaseResponse<MessageBean>> mMessagesCallback = new ApiCallback<BaseResponse<MessageBean>>(this) {
        // Switches to content first, then falls back to the empty state further down if the
        // category's list is still empty after this response.
        @Override
        public void onSuccess(BaseResponse<MessageBean> response) {
            vMsView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
            mRecyclerView.refreshComplete();
            // A null response or result leaves the lists and paging state untouched but still
            // clears isLoading below.
            if (response != null && response.getResult() != null) {
                switch (mMessageType) {
                    case 1:
                        if (response.getResult().getCommentReplys() != null && response.getResult().getCommentReplys().size() > 0) {
                            mCommentReplyslist.addAll(response.getResult().getCommentReplys());
                            mCommentAdapter.notifyDataSetChanged();
                            mRecyclerView.loadMoreComplete();
                            // A page shorter than the page size means the server has nothing more.
                            // For example, offset 20 returning 7 items leaves 27 held and turns
                            // off further load-more.
                            if (response.getResult().getCommentReplys() == null || response.getResult().getCommentReplys().size() < 10) {
                                mRecyclerView.setNoMore(true);
                            }
                        } else {
                            // An empty page also ends paging.
                            mRecyclerView.setNoMore(true);
                        }
                        // The empty view appears only when nothing at all has been received; an
                        // empty later page keeps the existing items visible.
                        if (mCommentReplyslist.size() == 0) {
                            vMsView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
                        }
                        break;
                    case 2:
                        if (response.getResult().getNoticeMessagess() != null && response.getResult().getNoticeMessagess().size() > 0) {
                            mNoticeMessagessList.addAll(response.getResult().getNoticeMessagess());
                            mSysNotAdapter.notifyDataSetChanged();
                            mRecyclerView.loadMoreComplete();
                            if (response.getResult().getNoticeMessagess() == null || response.getResult().getNoticeMessagess().size() < 10) {
                                mRecyclerView.setNoMore(true);
                            }
                        } else {
                            mRecyclerView.setNoMore(true);
                        }
                        if (mNoticeMessagessList.size() == 0) {
                            vMsView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
                        }
                        break;
                    case 3:
                        if (response.getResult().getAppraiseRatings() != null && response.getResult().getAppraiseRatings().size() > 0) {
                            mAppraiseRatingslist.addAll(response.getResult().getAppraiseRatings());
                            mAppraiseAdapter.notifyDataSetChanged();
                            mRecyclerView.loadMoreComplete();
                            if (response.getResult().getAppraiseRatings() == null || response.getResult().getAppraiseRatings().size() < 10) {
                                mRecyclerView.setNoMore(true);
                            }
                        } else {
                            mRecyclerView.setNoMore(true);
                        }
                        if (mAppraiseRatingslist.size() == 0) {
                            vMsView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
                        }
                        break;

                }
            }
            isLoading = false;
            // Removes the retry listener that onFailure may have put on the state view, so tapping
            // the content no longer triggers a reload.
            vMsView.setOnClickListener(null);
        }

        @Override
        public void onFailure(Response<BaseResponse<MessageBean>> call, Throwable error) {
            // The error screen appears only when no list holds items, and the whole state view
            // then becomes a retry target handled by onClick. With items already shown, only the
            // footer switches to its error look, and isLoading is cleared so scrolling can try
            // again.
            if (mCommentReplyslist.size() == 0 && mNoticeMessagessList.size() == 0
                    && mAppraiseRatingslist.size() == 0) {
                vMsView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                vMsView.setOnClickListener(MessageNotificationFragment.this);
            } else {
                XRecyclerViewMore.setXRecyclerViewFootErr(getActivity(), mRecyclerView);
                isLoading = false;
            }
            // Both the refresh and load-more indicators are stopped, whichever branch ran.
            mRecyclerView.refreshComplete();
            mRecyclerView.loadMoreComplete();
        }
    };


    /**
     * type is the server code mapped in init, offset is the count already held, and 10 is the page
     * size that onSuccess compares against.
     */
    private void loadMessages(int type, int offset) {

        // Merchants and ordinary users load their messages from different endpoints
        if (sharedPreferences.getBoolean("ismerchant", false)) {
            // The flag is read on every call, so a change to ismerchant takes effect on the next
            // page. An absent key counts as false and uses the user endpoint.
            addCall(ApiClient.getService().getMerchantMessages(type, offset, 10))
                    .enqueue(mMessagesCallback);
        } else {
            addCall(ApiClient.getService().getUserMessages(type, offset, 10))
                    .enqueue(mMessagesCallback);
        }

    }

    @Override
    public void onClick(View v) {
        // Only the state view, which onFailure makes clickable, triggers a retry. It shows the
        // loading state and requests from the current list size, which is 0 here because the error
        // state is set only when every list is empty.
        if (v.getId() == R.id.ms_view) {
            vMsView.setViewState(MultiStateView.VIEW_STATE_LOADING);
            switch (mMessageType) {
                case 1:
                    loadMessages(1, mCommentReplyslist.size());
                    break;
                case 2:
                    loadMessages(3, mNoticeMessagessList.size());
                    break;
                case 3:
                    loadMessages(2, mAppraiseRatingslist.size());
                    break;
            }
        }
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {
        // Drops load-more triggers that arrive while a page request is still pending.
        if (!isLoading) {
            isLoading = true;
            switch (mMessageType) {
                case 1:
                    loadMessages(1, mCommentReplyslist.size());
                    break;
                case 2:
                    loadMessages(3, mNoticeMessagessList.size());
                    break;
                case 3:
                    loadMessages(2, mAppraiseRatingslist.size());
                    break;
            }
        }
    }
}
