/*
 * Shows another user's host profile page and lets the viewer follow them. init binds the views,
 * sets up two horizontal snapping lists and requests the homepage data for the user_id extra. The
 * shared homepage callback fills the header, the latest comment, the experience and room lists and
 * the gender icon. Taps go through one onClick switch, which opens list, report, comment or login
 * screens or toggles following. A second callback handles follow and unfollow: it flips the cached
 * follow flag and fan count, posts a FollowEvent on the default EventBus and redraws the header
 * with initHead, so it relies on a homepage load having succeeded first.
 */
package cn.lorvedex.ui.activity.me;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lorvedex.R;
import cn.lorvedex.bean.BaseResponse;
import cn.lorvedex.bean.comments.CommentsMerchantBase;
import cn.lorvedex.bean.comments.FansAndFollows;
import cn.lorvedex.bean.comments.MerchantHomepageBase;
import cn.lorvedex.event.FollowEvent;
import cn.lorvedex.net2.ApiClient;
import cn.lorvedex.net2.ApiCallback;
import cn.lorvedex.db.User;
import cn.lorvedex.util.DateFormatUtils;
import cn.lorvedex.util.UserSession;
import cn.lorvedex.ui.BaseActivity;
import cn.lorvedex.ui.activity.CommentBLandlordIdActivity;
import cn.lorvedex.ui.activity.common.ReportActivity;
import cn.lorvedex.ui.activity.homestay.MyHomestayListActivity;
import cn.lorvedex.ui.activity.loginregister.RegisterActivity;
import cn.lorvedex.ui.adapter.ExperienceItemAdapter;
import cn.lorvedex.ui.adapter.MerchantAdapter;
import cn.lorvedex.ui.fragment.ExperiencesListFragment;
import cn.lorvedex.ui.widget.BottomPushPopupWindow;
import cn.lorvedex.ui.widget.GlideRoundTransform;
import cn.lorvedex.ui.widget.LoadDialogView;
import cn.lorvedex.ui.widget.SpaceItemDecoration;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper;
import com.kennyc.view.MultiStateView;

import retrofit2.Response;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as its own click listener. initHead registers it on the follow count, the fan count and the
 * follow button, so taps on those three reach onClick only after the first successful load.
 */
public class OtherLandlordActivity extends BaseActivity implements View.OnClickListener {

    //头部
    @BindView(R.id.ms_view)
    MultiStateView vMsView;
    /**
     * Blocking progress dialog shown while a follow or unfollow request is pending; both outcomes
     * of baseResponseBaseCallback dismiss it.
     */
    private LoadDialogView mLoadDialogView;
    /**
     * MerchantHomepageBase mMerchantHomepageBase:商家信息
     */
    MerchantHomepageBase mMerchantHomepageBase;
    @BindView(R.id.tv_name)
    TextView vTvName;
    @BindView(R.id.iv_zhima)
    ImageView vIvZhima;
    @BindView(R.id.tv_self_introduction)
    TextView vTvSelfIntroduction;
    @BindView(R.id.iv_face)
    ImageView vIvFace;
    @BindView(R.id.iv_sex)
    ImageView vIvSex;
    @BindView(R.id.tv_follow_amount)
    TextView vTvFollowAmount;
    @BindView(R.id.rela)
    RelativeLayout vRela;
    @BindView(R.id.tv_fans)
    TextView vTvFans;
    @BindView(R.id.rela_fans)
    RelativeLayout vRelaFans;
    @BindView(R.id.rela_edit)
    RelativeLayout vRelaEdit;
    @BindView(R.id.tv_adress)
    TextView vTvAdress;

    /**
     * Read in init from the session and read again when the more button is tapped, so a login made
     * on another screen is seen there.
     */
    private User mUser;
    /**
     * public Long mUserId:user_id
     */
    public Long mUserId;

    View mHeadview;

    @BindView(R.id.ib_more)
    ImageButton vIbMore;
    @BindView(R.id.btn_confirm)
    TextView vBtnConfirm;
    @BindView(R.id.ll_comment)
    LinearLayout vLlComment;
    @BindView(R.id.rela_comment)
    RelativeLayout vRelaComment;
    @BindView(R.id.iv_icon)
    ImageView vCommentIcon;
    @BindView(R.id.tv_comment_name)
    TextView vTvCommentName;
    @BindView(R.id.tv_comment_time)
    TextView vTvCommentTime;
    @BindView(R.id.tv_comment)
    TextView vTvComment;
    @BindView(R.id.tv_comment_count)
    TextView vTvCommentCount;
    @BindView(R.id.rela_experience)
    RelativeLayout vRelaExperience;
    @BindView(R.id.rela_room)
    RelativeLayout vRelaRoom;
    @BindView(R.id.ryc_experience)
    RecyclerView vRycExperience;
    @BindView(R.id.ryc_room)
    RecyclerView vRycRoom;

    List<Integer> mIdList;

    private LinearLayoutManager layoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_landlord);
        init();
    }

    /**
     * Order matters here: ButterKnife.bind must run after setContentView and before any bound view
     * is touched, and the user id must be read before the request that uses it is enqueued.
     */
    private void init() {
        mLoadDialogView = new LoadDialogView(OtherLandlordActivity.this);
        ButterKnife.bind(OtherLandlordActivity.this);
        mUser = UserSession.getCurrentUser();
        // A missing extra gives 0, and that 0 is then used as the id in the homepage request and
        // in every extra and follow call below.
        mUserId = getIntent().getLongExtra("user_id", 0);
        vMsView.setViewState(MultiStateView.VIEW_STATE_LOADING);

        vMsView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        // Each list gets its own manager, because a LinearLayoutManager can be attached to only
        // one RecyclerView; both scroll horizontally.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(OtherLandlordActivity.this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        vRycExperience.setLayoutManager(linearLayoutManager);
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(OtherLandlordActivity.this);
        linearLayoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        vRycRoom.setLayoutManager(linearLayoutManager1);
        // After a fling, each list settles with the first visible card aligned to the start edge.
        GravitySnapHelper snapHelper = new GravitySnapHelper(Gravity.START);
        snapHelper.attachToRecyclerView(vRycExperience);
        GravitySnapHelper snapHelper1 = new GravitySnapHelper(Gravity.START);
        snapHelper1.attachToRecyclerView(vRycRoom);
        // Item spacing is 16dp, converted to pixels by a helper borrowed from
        // ExperiencesListFragment, so the gap scales with screen density.
        vRycExperience.addItemDecoration(new SpaceItemDecoration(ExperiencesListFragment.convertDpToPixel(16, OtherLandlordActivity.this), 0));
        vRycRoom.addItemDecoration(new SpaceItemDecoration(ExperiencesListFragment.convertDpToPixel(16, OtherLandlordActivity.this), 0));
        //访问接口
        addCall(ApiClient.getService().getMerchantHomepage(mUserId))
                .enqueue(mMerchantHomepageBaseCallback);
    }

    /**
     * MerchantHomepageBase base:商家信息
     */
    private MerchantHomepageBase base;

    /**
     * Shared by the first load and the reload in onClick. A success always sets
     * VIEW_STATE_CONTENT, even when the result is null; in that case the page is left unfilled.
     */
    private ApiCallback<BaseResponse<MerchantHomepageBase>> mMerchantHomepageBaseCallback = new ApiCallback<BaseResponse<MerchantHomepageBase>>(this) {
        @Override

        public void onSuccess(BaseResponse<MerchantHomepageBase> baseResponse) {
            // Both fields hold the same result object. mMerchantHomepageBase is read and mutated
            // by the follow toggle, while base is passed as the DATA extra to the experience and
            // room list screens.
            mMerchantHomepageBase = baseResponse.getResult();
            base = baseResponse.getResult();
            vMsView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
            if (baseResponse.getResult() != null) {
                initHead(baseResponse.getResult());//个人信息部分
                // The comment block shows only when a comment exists and its count is above zero;
                // a count of 0 hides the block even if comment data came back.
                if (baseResponse.getResult().getComment() != null && baseResponse.getResult().getComment().getCommentCount() > 0) {//评论部分
                    vLlComment.setVisibility(View.VISIBLE);
                    CommentsMerchantBase commentsBLandlordId = baseResponse.getResult().getComment();
                    if (commentsBLandlordId != null) {
                        Glide.with(OtherLandlordActivity.this).load(commentsBLandlordId.getCommentUserfaceUrl())
                                .transform(new CenterCrop(OtherLandlordActivity.this), new GlideRoundTransform(OtherLandlordActivity.this, 90))
                                .crossFade().error(R.mipmap.global_img_avatar_null).into(vCommentIcon);
                        vTvCommentName.setText(commentsBLandlordId.getCommentUserName());//评论人姓名
                    }
                    // The total count is passed as the format argument of the comment_no string,
                    // so a count of 12 is filled into that text.
                    vTvCommentTime.setText(DateFormatUtils.formatTime(commentsBLandlordId.getCreatedAt(), OtherLandlordActivity.this));
                    vTvComment.setText(commentsBLandlordId.getContent());
                    vTvCommentCount.setText(String.format(getResources().getString(R.string.comment_no), commentsBLandlordId.getCommentCount()));
                } else {
                    vLlComment.setVisibility(View.GONE);
                }
                // A new adapter is built on each successful load, so a reload replaces the list
                // rather than appending to it. A null or empty list hides the whole experience
                // section instead.
                if (baseResponse.getResult().getExperiences() != null && baseResponse.getResult().getExperiences().size() > 0) {
                    mExperienceItemAdapter = new ExperienceItemAdapter(baseResponse.getResult().getExperiences(), OtherLandlordActivity.this);
                    vRycExperience.setAdapter(mExperienceItemAdapter);
                } else {
                    vRelaExperience.setVisibility(View.GONE);
                }
                // Rooms follow the same rule as experiences; MerchantAdapter also receives the
                // fixed argument 1 alongside the list.
                if (baseResponse.getResult().getMerchants() != null && baseResponse.getResult().getMerchants().size() > 0) {
                    mMerchantAdapter = new MerchantAdapter(baseResponse.getResult().getMerchants(), 1, OtherLandlordActivity.this);
                    vRycRoom.setAdapter(mMerchantAdapter);
                } else {
                    vRelaRoom.setVisibility(View.GONE);
                }
                // Gender 1 picks the male icon, 2 picks the female icon, and any other value hides
                // the icon.
                switch (baseResponse.getResult().getGender()) {
                    case 1:
                        vIvSex.setImageResource(R.mipmap.my_information_icon_sex_man);
                        break;
                    case 2:
                        vIvSex.setImageResource(R.mipmap.my_information_icon_sex_woman);
                        break;
                    default:
                        vIvSex.setVisibility(View.GONE);
                        break;
                }
            }
        }

        @Override
        public void onFailure(Response<BaseResponse<MerchantHomepageBase>> call, Throwable t) {
            // VIEW_STATE_ERROR is the failure view. onClick handles R.id.ms_view by reloading with
            // the same callback.
            vMsView.setViewState(MultiStateView.VIEW_STATE_ERROR);
        }
    };
    /**
     * Assigned only in the homepage callback; each successful load replaces both adapters.
     */
    MerchantAdapter mMerchantAdapter;
    ExperienceItemAdapter mExperienceItemAdapter;
    /**
     * 个人信息部分
     */

    public void initHead(MerchantHomepageBase homepage) {
        // Called from the first load and again after every follow toggle, so it redraws the whole
        // header from the given data. The listeners are set again on each call, and each call
        // replaces the previous listener.
        vTvName.setText(homepage.getUserName());
        // Any non-zero verification value shows the badge; 0 hides it.
        if (homepage.getZhimaVerify() != 0) {
            vIvZhima.setVisibility(View.VISIBLE);
        } else {
            vIvZhima.setVisibility(View.GONE);
        }
        vTvSelfIntroduction.setText(homepage.getSelfIntroduction());
        Glide.with(OtherLandlordActivity.this).load(homepage.getFaceUrl())
                .transform(new CenterCrop(OtherLandlordActivity.this), new GlideRoundTransform(OtherLandlordActivity.this, 90))
                .crossFade().error(R.mipmap.global_img_avatar_null).into(vIvFace);//头像
        // Counts become text by appending an empty string, so a follow count of 11 shows as "11".
        vTvFollowAmount.setText(homepage.getFollowsNum() + "");//关注数
        //关注
        vRela.setOnClickListener(this);
        vTvFans.setText(homepage.getFansNum() + "");//粉丝数
        vRelaFans.setOnClickListener(this);
        //编辑
        vRelaEdit.setVisibility(View.VISIBLE);
        vRelaEdit.setOnClickListener(this);
        // The address has three outcomes. City Paris and country France give "Paris·France"; an
        // empty city gives just "France"; an empty country shows the no_city text whatever the
        // city is.
        if (!TextUtils.isEmpty(homepage.getCountryStr())) {
            vTvAdress.setText((TextUtils.isEmpty(homepage.getCityStr()) ? "" : homepage.getCityStr() + "·") + homepage.getCountryStr());
        } else {
            vTvAdress.setText(getString(R.string.no_city));
        }

        // isFollows 0 means not following, so the button reads follow on the t4 background; any
        // other value shows cancel_follow on the b3 background. After a toggle the button flips,
        // because the callback updates the flag before calling here.
        if (homepage != null && homepage.getIsFollows() == 0) {
            vRelaEdit.setBackgroundResource(R.drawable.shape_4dp_t4_btn);
            vBtnConfirm.setText(getText(R.string.follow));
        } else {
            vBtnConfirm.setText(getText(R.string.cancel_follow));
            vRelaEdit.setBackgroundResource(R.drawable.shape_4dp_b3);
        }
    }

    @Override
    public void onClick(View view) {
        // One Intent variable is shared by the branches that open another screen; each of those
        // branches builds its own Intent.
        Intent t;
        switch (view.getId()) {
            case R.id.ms_view:
                // Same request and callback as init, preceded by VIEW_STATE_LOADING.
                vMsView.setViewState(MultiStateView.VIEW_STATE_LOADING);

                addCall(ApiClient.getService().getMerchantHomepage(mUserId))
                        .enqueue(mMerchantHomepageBaseCallback);
                break;
            case R.id.ib_break:
                onBackPressed();
                break;
            //点击关注
            case R.id.rela:
                t = new Intent(OtherLandlordActivity.this, FollowsListActivity.class);
                // Both list screens get the same user_id key that this screen reads in init.
                t.putExtra("user_id", mUserId);
                startActivity(t);
                break;
            //点击粉丝
            case R.id.rela_fans:
                t = new Intent(OtherLandlordActivity.this, FansListActivity.class);
                t.putExtra("user_id", mUserId);
                startActivity(t);
                break;
            //点击关注
            case R.id.rela_edit:
                // A viewer who is not logged in is sent to registration instead. Otherwise the
                // cached isFollows flag chooses between follow and unfollow, so a homepage must
                // have loaded. Both requests report to the same callback, which also closes the
                // dialog shown here.
                if (UserSession.isLoggedIn()) {
                    mLoadDialogView.ShowLoadDialogView();
                    if (mMerchantHomepageBase.getIsFollows() == 0) {
                        addCall(ApiClient.getService().followUser(mUserId))
                                .enqueue(baseResponseBaseCallback);
                    } else {
                        addCall(ApiClient.getService().unfollowUser(mUserId))
                                .enqueue(baseResponseBaseCallback);
                    }
                } else {
                    startActivity(new Intent(OtherLandlordActivity.this, RegisterActivity.class));
                }
                break;

            //更多按钮
            case R.id.ib_more:
                // The report menu needs a logged-in viewer, and it opens only when mUserId and the
                // session user's id compare unequal; otherwise the tap does nothing.
                if (UserSession.isLoggedIn()) {
                    mUser = UserSession.getCurrentUser();
                    if (mUserId != mUser.getUserId()) {
                        OtherLandlordActivity.PopupWindow listDialog = new OtherLandlordActivity.PopupWindow(OtherLandlordActivity.this);
                        listDialog.show(this);
                    }
                    break;
                } else {
                    startActivity(new Intent(OtherLandlordActivity.this, RegisterActivity.class));
                }
                break;
            // The experience and room taps open the same list screen with the cached homepage as
            // DATA. They differ only in title and FAVORITETYPE, which is 3 for experiences and 1
            // for rooms. base stays null until a load succeeds.
            case R.id.rela_experience:
                t = new Intent(OtherLandlordActivity.this, MyHomestayListActivity.class);
                t.putExtra("DATA", base);
                t.putExtra("title", getString(R.string.ta_share_experience));
                t.putExtra("FAVORITETYPE", 3);
                startActivity(t);
                break;
            case R.id.rela_room:
                t = new Intent(OtherLandlordActivity.this, MyHomestayListActivity.class);
                t.putExtra("DATA", base);
                t.putExtra("title", getString(R.string.ta_share_room));
                t.putExtra("FAVORITETYPE", 1);
                startActivity(t);
                break;
            case R.id.ll_comment:
                t = new Intent(OtherLandlordActivity.this, CommentBLandlordIdActivity.class);
                // The comment list gets the id as a String under the key userId, so 42 becomes
                // "42", unlike the user_id extras above.
                t.putExtra("userId", mUserId + "");
                startActivity(t);
                break;
        }
    }

    /**
     * Shared by follow and unfollow. On success it toasts the server message and mirrors the
     * change locally instead of reloading the page.
     */
    private ApiCallback<BaseResponse> baseResponseBaseCallback = new ApiCallback<BaseResponse>(this) {
        @Override
        public void onSuccess(BaseResponse baseResponse) {
            Toast.makeText(OtherLandlordActivity.this, baseResponse.getMsg(), Toast.LENGTH_SHORT).show();
            mLoadDialogView.DismissLoadDialogView();
            // A snapshot of this user is built from the cached homepage and posted in the
            // FollowEvent, together with whether the viewer now follows them.
            FansAndFollows fansBean = new FansAndFollows();
            fansBean.setUserId(mUserId);
            fansBean.setCountryStr(mMerchantHomepageBase.getCountryStr());
            fansBean.setCityStr(mMerchantHomepageBase.getCityStr());
            fansBean.setFaceUrl(mMerchantHomepageBase.getFaceUrl());
            fansBean.setUserName(mMerchantHomepageBase.getUserName());
            // The branch depends on the flag as it was before the request. If it was 0, it becomes
            // 1, fans go from 10 to 11 and the event carries true; otherwise it becomes 0, fans
            // drop from 10 to 9 and the event carries false.
            if (mMerchantHomepageBase.getIsFollows() == 0) {
                mMerchantHomepageBase.setIsFollows(1);
                mMerchantHomepageBase.setFansNum(mMerchantHomepageBase.getFansNum() + 1);
                EventBus.getDefault().post(new FollowEvent(fansBean, true));
            } else {
                mMerchantHomepageBase.setIsFollows(0);
                mMerchantHomepageBase.setFansNum(mMerchantHomepageBase.getFansNum() - 1);
                EventBus.getDefault().post(new FollowEvent(fansBean, false));

            }

            // Redraws the header so the new fan count and button text appear.
            initHead(mMerchantHomepageBase);
        }

        @Override
        public void onFailure(Response<BaseResponse> call, Throwable t) {
            // Failure only closes the dialog; the flag, the count and the button stay as they
            // were.
            mLoadDialogView.DismissLoadDialogView();
        }
    };

    /**
     * Bottom sheet with a report entry and a cancel entry, opened from the more button. It has no
     * content object, hence the Void type and the null passed to the parent.
     */
    public class PopupWindow extends BottomPushPopupWindow<Void> {


        public PopupWindow(Context context) {
            super(context, null);
        }

        @Override
        protected View generateCustomView(Void content) {
            View view = View.inflate(context, R.layout.bottom_dialog, null);

            view.findViewById(R.id.btn_choose_img).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Report opens ReportActivity with Type 2 and this profile's user_id, then
                    // closes the sheet so it does not stay open underneath.
                    Intent t = new Intent(OtherLandlordActivity.this, ReportActivity.class);
                    t.putExtra("Type", 2);
                    t.putExtra("user_id", mUserId);
                    startActivity(t);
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
