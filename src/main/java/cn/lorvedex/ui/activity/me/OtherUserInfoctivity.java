/*
 * Shows another user's profile: a header with name, avatar, address, follow counts and a follow
 * button, above a two-column grid of that user's experiences. Loading runs in a fixed order. init
 * requests the homepage, and its success callback fills the header and then asks for the first
 * page of experiences; later pages come from onLoadMore. Each page request asks for 10 items,
 * offset by the current list size. The shared isLoading flag keeps a second page request from
 * starting while one is pending. Follow and unfollow share one callback that flips the cached
 * homepage state, adjusts the fan count, posts a FollowEvent and redraws the header.
 */
package cn.lorvedex.ui.activity.me;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lorvedex.R;
import cn.lorvedex.bean.BaseResponse;
import cn.lorvedex.bean.comments.FansAndFollows;
import cn.lorvedex.bean.comments.UserHomepageBase;
import cn.lorvedex.bean.experience.ExperienceBase;
import cn.lorvedex.event.FollowEvent;
import cn.lorvedex.net2.ApiCallback;
import cn.lorvedex.net2.ApiClient;
import cn.lorvedex.db.User;
import cn.lorvedex.util.UserSession;
import cn.lorvedex.ui.BaseActivity;
import cn.lorvedex.ui.activity.common.ReportActivity;
import cn.lorvedex.ui.activity.loginregister.RegisterActivity;
import cn.lorvedex.ui.adapter.ExperienceLandlordItemAdapter;
import cn.lorvedex.ui.fragment.ExperiencesListFragment;
import cn.lorvedex.ui.widget.BottomPushPopupWindow;
import cn.lorvedex.ui.widget.GlideRoundTransform;
import cn.lorvedex.ui.widget.LoadDialogView;
import cn.lorvedex.ui.widget.XRecyclerViewMore;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.kennyc.view.MultiStateView;

import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OtherUserInfoctivity extends BaseActivity implements View.OnClickListener,XRecyclerView.LoadingListener{


    @BindView(R.id.v_rclv)
    XRecyclerView mRecyclerView;

    @BindView(R.id.ms_view)
    MultiStateView vMsView;

    private LinearLayoutManager layoutManager;

    /**
     * Id of the profile being shown, read from the "user_id" intent extra, and 0 when the extra is
     * absent; it is sent with every request and passed on to the follows, fans and report screens.
     */
    public Long mUserId;

    ExperienceLandlordItemAdapter mExperienceAdapter;

    /**
     * Backing list shared with the adapter; callbacks append to it, and its size is the offset of
     * the next page request.
     */
    List<ExperienceBase> list;
    View mHeadview;
    /**
     * True while an experiences page request is pending; onLoadMore only starts a request when it
     * is false, and both experience callbacks clear it.
     */
    boolean isLoading = false;

    /**
     * Session user, read once in onCreate and used only in the id check before opening the report
     * menu.
     */
    private User mUser;
    /**
     * Last homepage result; it holds the follow state and fan count that the follow button reads
     * and the follow callback changes.
     */
    private UserHomepageBase mUserHomepageBase;
    private LoadDialogView mLoadDialogView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_user_infoctivity);
        mUserId=getIntent().getLongExtra("user_id",0);
        mUser= UserSession.getCurrentUser();
        init();

    }

    /**
     * Binds views, sets up the grid with the profile header as a recycler header, then starts the
     * homepage request; experiences are not requested here but only after the homepage succeeds.
     */
    private void init() {
        mLoadDialogView = new LoadDialogView(this);
        ButterKnife.bind(this);

        layoutManager = new GridLayoutManager(this, 2);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setNestedScrollingEnabled(false);
        list = new ArrayList<>();

        mExperienceAdapter = new ExperienceLandlordItemAdapter(list, this);
        LayoutInflater mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The header view is kept in mHeadview so initOtherHead can refill it after each follow
        // change.
        mHeadview = mInflater.inflate(R.layout.item_my_info_head, null);
        mRecyclerView.addHeaderView(mHeadview);
        mRecyclerView.setLayoutManager(layoutManager);

        // set default animator

        mRecyclerView.setItemAnimator(new DefaultItemAnimator());


        // Spacing depends on the parity of the layout position: an even position gets 16dp on the
        // left and none on the right, an odd one 6dp on each side; for example position 3 gives 3
        // % 2 = 1, so 6dp and 6dp.
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int position = parent.getChildLayoutPosition(view);
                switch (position % 2) {
                    case 0:
                        outRect.left = ExperiencesListFragment.convertDpToPixel(16, OtherUserInfoctivity.this);
                        outRect.right = ExperiencesListFragment.convertDpToPixel(0, OtherUserInfoctivity.this);
                        break;
                    case 1:
                        outRect.left = ExperiencesListFragment.convertDpToPixel(6, OtherUserInfoctivity.this);
                        outRect.right = ExperiencesListFragment.convertDpToPixel(6, OtherUserInfoctivity.this);
                        break;
                    default:
                        break;
                }
            }
        });

        mRecyclerView.setAdapter(mExperienceAdapter);
        mRecyclerView.setLoadingMoreEnabled(true);
        mRecyclerView.setLoadingListener(this);//监听上拉加载
        XRecyclerViewMore.setXRecyclerViewFoot(this, mRecyclerView);//设置上拉加载样式
        // The loading state stays until a callback switches to content or error.
        vMsView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        //网络请求开始
        addCall(ApiClient.getService().getUserHomepage(mUserId,10,list.size())).enqueue(mUserHomepageCallback);

    }



    /**
     * Homepage handler: on success it caches the result, shows content, fills the header and
     * chains the first experiences request; on failure it shows the error state.
     */
    private ApiCallback<BaseResponse<UserHomepageBase>> mUserHomepageCallback = new ApiCallback<BaseResponse<UserHomepageBase>>(OtherUserInfoctivity.this) {
        @Override
        public void onSuccess(BaseResponse<UserHomepageBase> baseResponse) {
            //网络请求结束
            mUserHomepageBase=baseResponse.getResult();

            mExperienceAdapter.notifyDataSetChanged();
            vMsView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
            mRecyclerView.loadMoreComplete();

            // The header is filled after mUserHomepageBase is set because initOtherHead reads the
            // follow state from that field, not from its argument.
            initOtherHead(mHeadview,baseResponse.getResult());
            // Set before the chained request so that an onLoadMore firing meanwhile does not
            // request the same offset a second time.
            isLoading = true;
            addCall(ApiClient.getService().getUserExperiences(mUserId, 10, list.size())).enqueue(mExperienceBaseBaseListBaseCallback);

        }

        @Override
        public void onFailure(Response<BaseResponse<UserHomepageBase>> call, Throwable t) {

            vMsView.setViewState(MultiStateView.VIEW_STATE_ERROR);
        }
    };


    /**
     * Experiences page handler shared by the first load and by onLoadMore.
     */
    private ApiCallback<BaseResponse<List<ExperienceBase>>> mExperienceBaseBaseListBaseCallback = new ApiCallback<BaseResponse<List<ExperienceBase>>>(OtherUserInfoctivity.this) {
        @Override
        public void onSuccess(BaseResponse<List<ExperienceBase>> baseResponse) {
            //网络请求结束
            list.addAll(baseResponse.getResult());
            mExperienceAdapter.notifyDataSetChanged();
            isLoading = false;
            vMsView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
            mRecyclerView.loadMoreComplete();
            // A reply shorter than the page size of 10 ends paging: with 20 items loaded, a reply
            // of 7 brings the list to 27 and turns off further loading.
            if(baseResponse.getResult().size()<10){
                mRecyclerView.setNoMore(true);
            }

            // Clears any retry listener left by an earlier failure, so tapping the content area
            // does not reload.
            vMsView.setOnClickListener(null);


        }

        @Override
        public void onFailure(Response<BaseResponse<List<ExperienceBase>>> call, Throwable t) {
            // With nothing loaded, the whole view shows the error state and becomes tappable, and
            // onClick then restarts from the homepage request. With items already shown, only the
            // footer switches to its error style, and isLoading is cleared so the next pull-up
            // retries the same offset.
            if(list.size()==0){
                vMsView.setOnClickListener(OtherUserInfoctivity.this);
                vMsView.setViewState(MultiStateView.VIEW_STATE_ERROR);
            }else {
                mRecyclerView.loadMoreComplete();
                XRecyclerViewMore.setXRecyclerViewFootErr(OtherUserInfoctivity.this, mRecyclerView);//设置上拉加载样式
                isLoading=false;
            }

        }
    };

    /**
     * Fills the header views from a homepage result; it runs on the first load and again after
     * each follow change to redraw the counts and the button.
     */
    public void initOtherHead(View head, UserHomepageBase user) {
        TextView userName = (TextView) head.findViewById(R.id.tv_name);
        userName.setText(user.getUserName());
        ImageView zhimazhengSh = (ImageView) head.findViewById(R.id.iv_zhima);
        //显示芝麻认证状态
        if (user.getZhimaVerify() != 0) {
            // Any nonzero verify value shows the badge; 0 hides it and frees its space.
            zhimazhengSh.setVisibility(View.VISIBLE);
        } else {
            zhimazhengSh.setVisibility(View.GONE);
        }

        TextView userIntroduction = (TextView) head.findViewById(R.id.tv_self_introduction);
        userIntroduction.setText(user.getSelfIntroduction());
        ImageView imaHead = (ImageView) head.findViewById(R.id.iv_face);
        // The avatar URL gets an image-processing query asking for a fit within 400 by 400. The
        // image is then center-cropped and rounded, and on error the default avatar is shown.
        Glide.with(this)
                .load(user.getFaceUrl() + "?x-oss-process=image/resize,m_lfit,h_400,w_400")
                .transform(new CenterCrop(this),
                        new GlideRoundTransform(this, 90))
                .crossFade()
                .error(R.mipmap.global_img_avatar_null)
                .into(imaHead);

        TextView amountFollows = (TextView) head.findViewById(R.id.tv_follow_amount);
        // Counts become text by concatenation with an empty string, so they show as plain
        // integers.
        amountFollows.setText(user.getFollowsNum()+"");
        RelativeLayout myFollows = (RelativeLayout) head.findViewById(R.id.rela);
        // Taps on the follows and fans rows reach onClick, which opens the list screens for
        // mUserId.
        myFollows.setOnClickListener(this);

        TextView amountFans = (TextView) head.findViewById(R.id.tv_fans);
        amountFans.setText(user.getFansNum()+"");
        RelativeLayout Fans = (RelativeLayout) head.findViewById(R.id.rela_fans);
        Fans.setOnClickListener(this);

        // rela_edit is the follow button; its background and label depend on the cached follow
        // state.
        RelativeLayout followButton = (RelativeLayout) head.findViewById(R.id.rela_edit);

        final TextView followText = (TextView) head.findViewById(R.id.btn_confirm);
        TextView manageTv = (TextView) head.findViewById(R.id.tv_manage_experiences);
        manageTv.setVisibility(View.GONE);


        // A cached state of 0 shows the follow label; a nonzero value, or no cached result yet,
        // shows the cancel label.
        if(mUserHomepageBase!=null&&mUserHomepageBase.getIsFollows()==0){
            followButton.setBackgroundResource(R.drawable.shape_4dp_t4_btn);
            followText.setText(getText(R.string.follow));
        }else{
            followButton.setBackgroundResource(R.drawable.shape_4dp_b3);
            followText.setText(getText(R.string.cancel_follow));
        }

        TextView txtUserPlace = (TextView) head.findViewById(R.id.tv_adress);
        // Address text is the city, a middle dot, then the country, so city A and country B give
        // "A·B". An empty city leaves only the country, and an empty country shows the no_city
        // string whatever the city.
        if (!TextUtils.isEmpty(user.getCountryStr())) {
            String city = TextUtils.isEmpty(user.getCityStr()) ? "" : user.getCityStr() + "·";
            txtUserPlace.setText(city + user.getCountryStr());
        } else {
            txtUserPlace.setText(getString(R.string.no_city));
        }
    }

    /**
     * One click handler, dispatched on view id, covers the retry area, the back button, the
     * follows and fans rows, the follow button and the more button.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ms_view:
                // A retry reloads the homepage first, and its success handler then requests
                // experiences at offset list.size(). That offset is 0 here, because this listener
                // is only attached while the list is empty.
                vMsView.setViewState(MultiStateView.VIEW_STATE_LOADING);

                addCall(ApiClient.getService().getUserHomepage(mUserId,10,list.size())).enqueue(mUserHomepageCallback);
                break;
            case R.id.ib_break:
                //关闭键盘
                final InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // The keyboard is shown and then hidden against the clicked view's window before
                // going back.
                imm.showSoftInput(v, InputMethodManager.SHOW_FORCED);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0); //强制隐藏键盘


                onBackPressed();
                break;

            case R.id.rela:
                //跳转到关注列表
                Intent intent=new Intent(this, FollowsListActivity.class);
                intent.putExtra("user_id", mUserId);
                startActivity(intent);
                break;

            case R.id.rela_fans:
                //粉丝列表
                Intent intent2=new Intent(this, FansListActivity.class);
                intent2.putExtra("user_id", mUserId);
                startActivity(intent2);
                break;


            case R.id.rela_edit:
                //关注
                if(UserSession.isLoggedIn()){
                    mLoadDialogView.ShowLoadDialogView();
                    // The cached follow state picks the request; both requests share one callback,
                    // which flips that state on success.
                    if(mUserHomepageBase.getIsFollows()==0){
                        addCall(ApiClient.getService().followUser(mUserId)).enqueue(baseResponseBaseCallback);

                    }else{
                        addCall(ApiClient.getService().unfollowUser(mUserId)).enqueue(baseResponseBaseCallback);
                    }

                }else{

                    // Viewers who are not logged in are sent to registration instead.
                    startActivity(new Intent(this, RegisterActivity.class));
                }

                break;

            case R.id.ib_more:
                if(UserSession.isLoggedIn()){
                    // Logged-in viewers get the bottom report menu, guarded by an id check against
                    // the session user.
                    if (mUserId!=mUser.getUserId()){
                        new PopupWindow(this).show(this);
                    }

                }else{
                    startActivity(new Intent(this, RegisterActivity.class));
                }     break;
        }
    }

    /**
     * Follow and unfollow result handler. On success it shows the server message, dismisses the
     * dialog and flips the cached state. For example, isFollows 0 with 5 fans becomes 1 with 6 and
     * posts a FollowEvent with true; the reverse sets 0, subtracts one and posts false. The header
     * is then redrawn from the updated cache.
     */
    private ApiCallback<BaseResponse> baseResponseBaseCallback = new ApiCallback<BaseResponse>(this) {

        @Override
        public void onSuccess(BaseResponse baseResponse) {
            Toast.makeText(OtherUserInfoctivity.this,baseResponse.getMsg(),Toast.LENGTH_SHORT).show();
            mLoadDialogView.DismissLoadDialogView();
            {
                // The event carries a FansAndFollows snapshot of the shown user, built from the
                // cached homepage.
                FansAndFollows data = new FansAndFollows();

                data.setUserId(mUserId);
                data.setCountryStr(mUserHomepageBase.getCountryStr());
                data.setCityStr(mUserHomepageBase.getCityStr());
                data.setFaceUrl(mUserHomepageBase.getFaceUrl());
                data.setUserName(mUserHomepageBase.getUserName());

                if (mUserHomepageBase.getIsFollows()==0){
                    mUserHomepageBase.setIsFollows(1);

                    mUserHomepageBase.setFansNum(mUserHomepageBase.getFansNum()+1);
                    EventBus.getDefault().post(new FollowEvent(data,true));
                }else{
                    mUserHomepageBase.setIsFollows(0);
                    mUserHomepageBase.setFansNum(mUserHomepageBase.getFansNum()-1);
                    EventBus.getDefault().post(new FollowEvent(data,false));
                }

                initOtherHead(mHeadview,mUserHomepageBase);
            }
        }

        @Override
        public void onFailure(Response<BaseResponse> call, Throwable t) {
            // On failure only the dialog is dismissed; the follow state and header stay as they
            // were.
            mLoadDialogView.DismissLoadDialogView();
        }
    };



    /**
     * Pull-to-refresh does nothing.
     */
    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadMore() {
        // The flag drops pull-up events that arrive while a page is loading.
        if (!isLoading) {
            isLoading = true;
            addCall(ApiClient.getService().getUserExperiences(mUserId, 10, list.size())).enqueue(mExperienceBaseBaseListBaseCallback);
        }
    }

    /**
     * Bottom sheet with a report action and a cancel action.
     */
    public class PopupWindow extends BottomPushPopupWindow<Void> {
        public PopupWindow(Context context) {
            super(context, null);
        }

        @Override
        protected View generateCustomView(Void data) {
            final View view = View.inflate(context, R.layout.bottom_dialog, null);
            view.findViewById(R.id.btn_choose_img).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent=new Intent(OtherUserInfoctivity.this, ReportActivity.class);
                    // The report screen gets type 2 and the shown user's id.
                    intent.putExtra("Type",2);
                    intent.putExtra("user_id",mUserId);
                    startActivity(intent);

                    dismiss();
                }
            });


            view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            return view;
        }
    }

}
