/*
 * Shows a paged list of comments for one experience, under a header with the comment count, inside
 * a MultiStateView that switches between loading, content and error. Pages of 10 are requested
 * with the current list size as the offset. Every request, whether first load, retry, load-more or
 * reload, shares one callback that appends results and sets the view state. A CommentUpdateEvent
 * from the bus clears the list and restarts from offset 0, and isLoading with mReloadPending keep
 * that reload apart from a page answer still on its way.
 */
package cn.lorvedex.ui.activity.experiences;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lorvedex.R;
import cn.lorvedex.bean.BaseResponse;
import cn.lorvedex.bean.experience.ExperienceCommentBase;
import cn.lorvedex.event.CommentUpdateEvent;
import cn.lorvedex.net2.ApiClient;
import cn.lorvedex.net2.ApiCallback;
import cn.lorvedex.ui.BaseActivity;
import cn.lorvedex.ui.adapter.CommentExperienceAdapter;
import cn.lorvedex.ui.widget.XRecyclerViewMore;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.kennyc.view.MultiStateView;

import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ExperienceCommentActivity extends BaseActivity implements View.OnClickListener,XRecyclerView.LoadingListener {
    @BindView(R.id.v_rclv)
    XRecyclerView mRecyclerView;
    @BindView(R.id.ms_view)
    MultiStateView vMsView;
    @BindView(R.id.tv_comment_count)
    TextView vTvCommentCount;
    private CommentExperienceAdapter mCommentAdapter;
    /**
     * The adapter reads this same instance, and its size is the offset of the next page request.
     */
    List<ExperienceCommentBase> list = new ArrayList<>();
    private android.support.v7.widget.LinearLayoutManager layoutManager;
    private int mId;
    /**
     * Starts from the intent extra and goes up by one per CommentUpdateEvent, so the header count
     * is kept locally and never fetched.
     */
    private int mTotalCommentNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_experience_comment);
        init();
    }

    private void init() {
        ButterKnife.bind(this);
        // Paired with the unregister in onDestroy; the bus delivers CommentUpdateEvent to
        // ExCommentUpdataEvent.
        EventBus.getDefault().register(this);
        mId = getIntent().getIntExtra("id", 0);
        mTotalCommentNum = getIntent().getIntExtra("totalCommentNum",0);
        vTvCommentCount.setText(String.format(getResources().getString(R.string.num_comment),mTotalCommentNum));
        layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setNestedScrollingEnabled(false);
        mCommentAdapter = new CommentExperienceAdapter(list,this,this);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(mCommentAdapter);
        XRecyclerViewMore.setXRecyclerViewFoot(this,mRecyclerView);
        mRecyclerView.setLoadingListener(this);
        mRecyclerView.getFootView().setOnClickListener(this);
        // First page: list is empty here, so the offset is 0; isLoading is not set for this
        // request.
        addCall(ApiClient.getService().getExperienceComments(mId, 10,list.size())).enqueue(mCommentsBaseListBaseCallback);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_write_comment:
                Intent intent =new Intent(this,WriteCommentActivity.class);
                intent.putExtra("id",mId);
                startActivity(intent);
                break;
            // The callback attaches this listener to the state view only on error, so this is a
            // tap-to-retry that resumes at list.size().
            case R.id.ms_view:
                vMsView.setViewState(MultiStateView.VIEW_STATE_LOADING);
                addCall(ApiClient.getService().getExperienceComments(mId, 10,list.size())).enqueue(mCommentsBaseListBaseCallback);
                break;
            case R.id.ib_break:
                // Dismiss the soft keyboard before leaving the screen
                InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                manager.showSoftInput(view, InputMethodManager.SHOW_FORCED);
                manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                onBackPressed();
                break;
        }

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private ApiCallback<BaseResponse<List<ExperienceCommentBase>>> mCommentsBaseListBaseCallback =new ApiCallback<BaseResponse<List<ExperienceCommentBase>>>(this) {

        @Override
        public void onSuccess(final BaseResponse<List<ExperienceCommentBase>> response) {
            // A pending reload means this answer was asked for before the list was cleared, so it
            // is dropped before list or isLoading is touched.
            if (reloadIfPending()) {
                return;
            }
            if (response.getResult()!=null){
                list.addAll(response.getResult());
                mCommentAdapter.notifyDataSetChanged();
                isLoading =false;
                vMsView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                mRecyclerView.loadMoreComplete();
                // Fewer than 10 items means the end: with 23 comments, offsets 0, 10 and 20 return
                // 10, 10 and 3, and the third answer stops load-more.
                if(response.getResult().size()<10) {
                    mRecyclerView.setNoMore(true);
                }
                // Once content shows, taps on the state view no longer send page requests.
                vMsView.setOnClickListener(null);
            }else {
                vMsView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                vMsView.setOnClickListener(ExperienceCommentActivity.this);
            }
        }

        @Override
        public void onFailure(Response<BaseResponse<List<ExperienceCommentBase>>> call, Throwable t) {
            if (reloadIfPending()) {
                return;
            }
            // With nothing loaded, the whole screen shows the error and can be tapped; with pages
            // already shown, only the footer turns into an error and the loaded comments stay.
            if (list.size()==0) {
                vMsView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                vMsView.setOnClickListener(ExperienceCommentActivity.this);
            } else {
                mRecyclerView.loadMoreComplete();
                XRecyclerViewMore.setXRecyclerViewFootErr(ExperienceCommentActivity.this,mRecyclerView);
                isLoading = false;
            }
        }
    };
    /**
     * Set by onLoadMore until its answer arrives; ExCommentUpdataEvent reads it to tell whether a
     * page answer is still due.
     */
    boolean isLoading = false;
    /**
     * Set when the list was cleared while a page request was out; that result is dropped and the
     * first page is requested instead.
     */
    private boolean mReloadPending = false;

    /** Sends the first-page request a cleared list left pending; the answer in hand is then dropped. */
    private boolean reloadIfPending() {
        if (!mReloadPending) {
            return false;
        }
        // Cleared before sending so that the reload's own answer is handled normally; isLoading
        // stays true until then, which blocks load-more meanwhile.
        mReloadPending = false;
        addCall(ApiClient.getService().getExperienceComments(mId, 10,list.size())).enqueue(mCommentsBaseListBaseCallback);
        return true;
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {
        // Stops a second request at the same offset, which would append the same comments twice.
        if (!isLoading) {
            isLoading = true;
            addCall(ApiClient.getService().getExperienceComments(mId, 10,list.size())).enqueue(mCommentsBaseListBaseCallback);
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ExCommentUpdataEvent(CommentUpdateEvent event) {
        vMsView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        list.clear();
        // Turns load-more back on after an earlier short page switched it off.
        mRecyclerView.setNoMore(false);
        mTotalCommentNum++;
        vTvCommentCount.setText(String.format(getResources().getString(R.string.num_comment),mTotalCommentNum));
        // If a page request is out, its answer would add old comments to the cleared list, so the
        // flag makes the callback drop that answer and send the first-page request instead.
        if (isLoading) {
            mReloadPending = true;
        } else {
            addCall(ApiClient.getService().getExperienceComments(mId, 10,list.size())).enqueue(mCommentsBaseListBaseCallback);
        }
    }
}
