/*
 * Shows the signed-in user's own host profile. The header comes from the locally stored session
 * user, and the comment, experience and room sections come from a homepage request keyed by that
 * user's id. onCreate binds the views and sets up two horizontal lists that snap to the start
 * edge. onResume re-reads the session user and, when one exists, fills the header and sends the
 * request, so the page refreshes each time it returns to the front. The shared callback stores the
 * response in base, which the click handlers later pass to the list screens; a failed request
 * switches the state view to its error state.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lorvedex.R;
import cn.lorvedex.bean.BaseResponse;
import cn.lorvedex.bean.comments.CommentsMerchantBase;
import cn.lorvedex.bean.comments.MerchantHomepageBase;
import cn.lorvedex.net2.ApiClient;
import cn.lorvedex.net2.ApiCallback;
import cn.lorvedex.db.User;
import cn.lorvedex.util.DateFormatUtils;
import cn.lorvedex.util.UserSession;
import cn.lorvedex.ui.BaseActivity;
import cn.lorvedex.ui.activity.CommentBLandlordIdActivity;
import cn.lorvedex.ui.activity.homestay.MyHomestayListActivity;
import cn.lorvedex.ui.adapter.ExperienceItemAdapter;
import cn.lorvedex.ui.adapter.MerchantAdapter;
import cn.lorvedex.ui.fragment.ExperiencesListFragment;
import cn.lorvedex.ui.widget.BottomPushPopupWindow;
import cn.lorvedex.ui.widget.GlideRoundTransform;
import cn.lorvedex.ui.widget.SpaceItemDecoration;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper;
import com.kennyc.view.MultiStateView;

import retrofit2.Response;

import java.util.List;

/**
 * 浏览房东自己的信息
 */

public class MyLandlordInfoActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Container whose state switches between loading, content and error; the page's sections sit
     * inside it.
     */
    @BindView(R.id.ms_view)
    MultiStateView vMsView;
    @BindView(R.id.tv_name)
    TextView vTvName;
    @BindView(R.id.iv_zhima)
    ImageView vIvZhima;
    @BindView(R.id.tv_self_introduction)
    TextView vTvSelfIntroduction;
    @BindView(R.id.iv_face)
    ImageView vIvFace;

    @BindView(R.id.ib_more)
    ImageButton vIbMore;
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
    @BindView(R.id.rl_room_see_all)
    RelativeLayout vRelaSeeRoom;
    @BindView(R.id.tv_adress)
    TextView vTvAdress;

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
    private LinearLayoutManager layoutManager;
    /**
     * Session user; it is re-read from UserSession in init, onResume and initHead, so it reflects
     * edits made on other screens.
     */
    private User mUser;
    ExperienceItemAdapter mExperienceItemAdapter;
    MerchantAdapter mMerchantAdapter;
    /**
     * Last homepage payload. It stays null until a response with a non-null result arrives, and it
     * is passed as the DATA extra when a list screen is opened.
     */
    private MerchantHomepageBase base;
    View mHeadview;
    List<Integer> integerList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_landlord_info);

        init();
    }

    private void init() {
        ButterKnife.bind(this);
        mUser = UserSession.getCurrentUser();
        // The state is set to loading and then at once to content, so the layout shows right away;
        // the homepage request is sent later, from onResume through initHead.
        vMsView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        vMsView.setViewState(MultiStateView.VIEW_STATE_CONTENT);


        {
            // Each list gets its own LinearLayoutManager because RecyclerView does not let one
            // layout manager be attached to two views at once.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            vRycExperience.setLayoutManager(linearLayoutManager);
        }
        {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            vRycRoom.setLayoutManager(linearLayoutManager);
        }

        // A separate snap helper per list, since a SnapHelper attaches to a single RecyclerView;
        // after a fling, the nearest item aligns to the start edge.
        GravitySnapHelper snapHelper = new GravitySnapHelper(Gravity.START);
        snapHelper.attachToRecyclerView(vRycExperience);
        GravitySnapHelper snapHelper2 = new GravitySnapHelper(Gravity.START);
        snapHelper2.attachToRecyclerView(vRycRoom);

        // 16dp is converted to pixels for the current screen density, so on a 3x density screen
        // the spacing passed in is 48px.
        vRycExperience.addItemDecoration(new SpaceItemDecoration(ExperiencesListFragment.convertDpToPixel(16, this), 0));
        vRycRoom.addItemDecoration(new SpaceItemDecoration(ExperiencesListFragment.convertDpToPixel(16, this), 0));

    }


    /**
     * Turns the homepage response into the comment, experience, room, verification badge, address
     * and gender views. Each section is shown or hidden on every response, so a later refresh can
     * hide what an earlier one showed.
     */
    private ApiCallback<BaseResponse<MerchantHomepageBase>> mMerchantHomepageBaseCallback = new ApiCallback<BaseResponse<MerchantHomepageBase>>(this) {
        @Override
        public void onSuccess(BaseResponse<MerchantHomepageBase> result) {
            // Content state is set before the null check, so a response with no result keeps
            // whatever was drawn before.
            vMsView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
            if (result.getResult() != null) {
                base = result.getResult();


                // The latest comment is shown only when a comment object exists and its count is
                // above zero; a count of 0 hides the block even if the object is present.
                if (base.getComment() != null && base.getComment().getCommentCount() > 0) {
                    vLlComment.setVisibility(View.VISIBLE);
                    CommentsMerchantBase comment = base.getComment();
                    // The avatar is center-cropped and then rounded with radius 90; a load error
                    // shows the empty-avatar placeholder.
                    Glide.with(MyLandlordInfoActivity.this).load(comment.getCommentUserfaceUrl())
                            .transform(new CenterCrop(MyLandlordInfoActivity.this), new GlideRoundTransform(MyLandlordInfoActivity.this, 90))
                            .crossFade()
                            .error(R.mipmap.global_img_avatar_null)
                            .into(vCommentIcon);
                    vTvCommentName.setText(comment.getCommentUserName());
                    vTvCommentTime.setText(DateFormatUtils.format(comment.getCreatedAt(), MyLandlordInfoActivity.this));
                    vTvComment.setText(comment.getContent());
                    // The total count is substituted into the comment_no format string.
                    vTvCommentCount.setText(String.format(getResources().getString(R.string.comment_no), comment.getCommentCount()));
                } else {
                    vLlComment.setVisibility(View.GONE);
                }

                // A new adapter is built on every response, and the heading and the list are
                // hidden or shown together.
                if (base.getExperiences() != null && base.getExperiences().size() > 0) {
                    mExperienceItemAdapter = new ExperienceItemAdapter(base.getExperiences(), MyLandlordInfoActivity.this);
                    vRycExperience.setAdapter(mExperienceItemAdapter);
                    vRelaExperience.setVisibility(View.VISIBLE);
                    vRycExperience.setVisibility(View.VISIBLE);
                } else {
                    vRelaExperience.setVisibility(View.GONE);
                    vRycExperience.setVisibility(View.GONE);
                }

                // Only the room section container is toggled here; the same MerchantAdapter
                // receives the flag 1 and this activity as context.
                if (base.getMerchants() != null && base.getMerchants().size() > 0) {
                    mMerchantAdapter = new MerchantAdapter(base.getMerchants(),
                            1, MyLandlordInfoActivity.this);
                    vRycRoom.setAdapter(mMerchantAdapter);
                    vRelaRoom.setVisibility(View.VISIBLE);
                } else {
                    vRelaRoom.setVisibility(View.GONE);
                }

                // The server's verification flag overrides the badge state that initHead set from
                // the local credit point; only the value 1 shows it.
                if (base != null && base.getZhimaVerify() == 1) {
                    vIvZhima.setVisibility(View.VISIBLE);
                } else {
                    vIvZhima.setVisibility(View.GONE);
                }

                // With no country, the no-city text is shown. Otherwise the city, when present, is
                // joined to the country with "·": city "Paris", country "France" gives
                // "Paris·France", and an empty city gives "France".
                if (TextUtils.isEmpty(base.getCountryStr())) {
                    vTvAdress.setText(getResources().getString(R.string.no_city));
                } else {
                    vTvAdress.setText((TextUtils.isEmpty(base.getCityStr()) ? "" : (base.getCityStr()) + "·") + base.getCountryStr());
                }

                // The icon is made visible first because an earlier response may have hidden it.
                // Gender 1 shows the male icon, 2 the female icon, and any other value hides it.
                vIvSex.setVisibility(View.VISIBLE);
                switch (base.getGender()) {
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
        public void onFailure(Response<BaseResponse<MerchantHomepageBase>> call, Throwable e) {
            vMsView.setViewState(MultiStateView.VIEW_STATE_ERROR);
        }
    };


    /**
     * Fills the header from the session user, wires the header click listeners and sends the
     * homepage request. It reads fields from mUser without a null check, so the caller must make
     * sure a user is signed in.
     */
    public void initHead() {
        mUser = UserSession.getCurrentUser();
        vTvName.setText(mUser.getUserName());
        // A null credit point or the value -1 hides the badge; any other value shows it until the
        // server response decides.
        if (mUser.getZhimaCreditPoint() == null || mUser.getZhimaCreditPoint() == -1) {
            vIvZhima.setVisibility(View.GONE);
        } else {
            vIvZhima.setVisibility(View.VISIBLE);
        }
        vTvSelfIntroduction.setText(mUser.getSelfIntroduction());
        Glide.with(this).load(mUser.getFaceUrl())
                .transform(new CenterCrop(this), new GlideRoundTransform(this, 90))
                .crossFade()
                .error(R.mipmap.global_img_avatar_null)
                .into(vIvFace);
        // The counts are joined with "" so setText receives a String; an int argument would be
        // read as a string resource id.
        vTvFollowAmount.setText(mUser.getFollowsNum() + "");
        vRela.setOnClickListener(this);
        vTvFans.setText(mUser.getFansNum() + "");
        vRelaFans.setOnClickListener(this);
        // The edit row is shown and the more button hidden, because this screen always shows the
        // signed-in user's own profile.
        vRelaEdit.setVisibility(View.VISIBLE);
        vRelaEdit.setOnClickListener(this);

        vRelaSeeRoom.setOnClickListener(this);

        vRelaExperience.setOnClickListener(this);
        vIbMore.setVisibility(View.GONE);
        // The request uses the current user's id, and the result goes to
        // mMerchantHomepageBaseCallback.
        addCall(ApiClient.getService().getMerchantHomepage(mUser.getUserId())).enqueue(mMerchantHomepageBaseCallback);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mUser = UserSession.getCurrentUser();
        if (mUser != null) {
            initHead();
        }
    }

    /**
     * Routes each click by view id to a reload, a back action or another screen.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ms_view:
                // Shows loading again and repeats the same homepage request as initHead.
                vMsView.setViewState(MultiStateView.VIEW_STATE_LOADING);
                addCall(ApiClient.getService().getMerchantHomepage(mUser.getUserId())).enqueue(mMerchantHomepageBaseCallback);
                break;
            case R.id.ib_break:
                onBackPressed();
                break;
            case R.id.ll_comment:
                Intent intent = new Intent(this, CommentBLandlordIdActivity.class);
                // The comment screen gets the user id as a String, while the follows and fans
                // screens below get it as a number under user_id; a receiving screen reads the
                // extra with the matching type.
                intent.putExtra("userId", mUser.getUserId() + "");
                startActivity(intent);
                break;
            case R.id.rela://我的关注
                Intent intent1 = new Intent(this, FollowsListActivity.class);
                intent1.putExtra("user_id", mUser.getUserId());
                startActivity(intent1);
                break;
            case R.id.rela_fans://我的粉丝
                Intent intent2 = new Intent(this, FansListActivity.class);
                intent2.putExtra("user_id", mUser.getUserId());
                startActivity(intent2);
                break;
            case R.id.rela_edit://编辑资料
                startActivity(new Intent(this, BasicInfActivityActivity.class));
                break;

            case R.id.rela_experience://体验
                Intent intent4 = new Intent(this, MyHomestayListActivity.class);
                // Experiences and rooms open the same list screen with the whole payload;
                // FAVORITETYPE 3 selects experiences here and 1 selects rooms below.
                intent4.putExtra("DATA", base);
                intent4.putExtra("title", getString(R.string.mine_experience));
                intent4.putExtra("FAVORITETYPE", 3);
                startActivity(intent4);
                break;
            case R.id.rl_room_see_all://房源查看全部
                Intent intent5 = new Intent(this, MyHomestayListActivity.class);
                intent5.putExtra("DATA", base);
                intent5.putExtra("title", getString(R.string.mine_room));
                intent5.putExtra("FAVORITETYPE", 1);
                startActivity(intent5);
                break;
            default:
                break;
        }
    }

    /**
     * Bottom popup with no data. Its view is the bottom_dialog layout, and its cancel button
     * dismisses it.
     */
    public class PopupWindow extends BottomPushPopupWindow<Void> {

        public PopupWindow(Context context) {
            super(context, null);
        }

        @Override
        protected View generateCustomView(Void data) {
            View view = View.inflate(context, R.layout.bottom_dialog, null);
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
