/*
 * Shows one experience post, fetched by id, with its author, images, linked room, latest comment
 * and a grid of related experiences, and handles the follow, favorite, like, comment, report and
 * share actions on it. The id comes from a VIEW intent's query parameter or from an int extra, and
 * init sends the detail request whose callback stores the result in mExperienceBase and fills the
 * views through initContent. The click handlers read that shared model and send toggle requests,
 * and their callbacks flip the model's flags and swap icons once the server answers. A
 * CommentUpdateEvent from the event bus sends the same detail request again, so the page is
 * rebuilt after a comment changes.
 */
package cn.lorvedex.ui.activity.experiences;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lorvedex.R;
import cn.lorvedex.bean.BaseResponse;
import cn.lorvedex.bean.experience.ExperienceBase;
import cn.lorvedex.bean.experience.ExperienceImage;
import cn.lorvedex.event.CommentUpdateEvent;
import cn.lorvedex.net2.ApiCallback;
import cn.lorvedex.net2.ApiClient;
import cn.lorvedex.ui.BaseActivity;
import cn.lorvedex.ui.MainActivity;
import cn.lorvedex.ui.activity.IndexActivity;
import cn.lorvedex.ui.activity.common.ReportActivity;
import cn.lorvedex.ui.activity.homestay.HomestayDetailActivity;
import cn.lorvedex.ui.activity.hotel.HotelDetailActivity;
import cn.lorvedex.ui.activity.loginregister.RegisterActivity;
import cn.lorvedex.ui.activity.me.MyLandlordInfoActivity;
import cn.lorvedex.ui.activity.me.OtherLandlordActivity;
import cn.lorvedex.ui.activity.me.OtherUserInfoctivity;
import cn.lorvedex.ui.adapter.FavoriesAdapter;
import cn.lorvedex.ui.fragment.ExperiencesListFragment;
import cn.lorvedex.ui.widget.GlideRoundTransform;
import cn.lorvedex.ui.widget.LoadDialogView;
import cn.lorvedex.ui.widget.ShareDialog;
import cn.lorvedex.ui_business.activity.BusinessIndexActivity;
import cn.lorvedex.util.AppHelper;
import cn.lorvedex.util.DateFormatUtils;
import cn.lorvedex.util.UserSession;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.kennyc.view.MultiStateView;

import retrofit2.Response;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the click listener for the page's buttons and for the error state view, so every tap is
 * routed through the single switch in onClick.
 */
public class ExperienceDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * ButterKnife fills all the bound views below when init calls ButterKnife.bind, so they are
     * null until then.
     */
    @BindView(R.id.rl_merchant)
    RelativeLayout mRelaMerchant;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.btn_collection)
    Button vBtnCollection;
    @BindView(R.id.iv_icon)
    ImageView vIvIcon;
    @BindView(R.id.tv_name)
    TextView vTvName;
    @BindView(R.id.tv_user_address)
    TextView vTvUserAddress;
    @BindView(R.id.tv_time)
    TextView vTvTime;
    @BindView(R.id.rela_follow)
    RelativeLayout vRelaFollow;
    @BindView(R.id.tv_follow)
    TextView vTvFollow;
    @BindView(R.id.linearLayout)
    LinearLayout mLinearLayout;
    @BindView(R.id.ll_adress)
    LinearLayout mLlAdress;
    @BindView(R.id.tv_address)
    TextView vTvAddress;
    @BindView(R.id.tv_title)
    TextView vTvTitle;
    @BindView(R.id.tv_content)
    TextView vTvContent;
    @BindView(R.id.tv_like_count)
    TextView vTvLikeCount;
    @BindView(R.id.iv_room_img)
    ImageView vIvRoomImg;
    @BindView(R.id.tv_room_name)
    TextView vTvRoomName;
    // 房间信息
    @BindView(R.id.tv_room_title)
    TextView vTvRoomTitle;
    @BindView(R.id.iv_comment_icon)
    ImageView vCommentIcon;
    @BindView(R.id.tv_comment_name)
    TextView vTvCommentName;
    @BindView(R.id.tv_comment_time)
    TextView vTvCommentTime;
    @BindView(R.id.tv_comment)
    TextView vTvComment;
    @BindView(R.id.tv_comment_count)
    TextView vTvCommentCount;
    @BindView(R.id.v_ll_comment)
    LinearLayout vLlComment;
    @BindView(R.id.iv_comment_like)
    ImageView vIvCommentLike;
    @BindView(R.id.tv_comment_like_count)
    TextView vTvCommentLikeCount;
    // 底部点赞，评论信息
    @BindView(R.id.iv_like_bottom)
    ImageView vIvLikeBottom;
    @BindView(R.id.tv_like_count_bottom)
    TextView vTvLikeCountBottom;
    @BindView(R.id.tv_comment_count_bottom)
    TextView vTvCommentCountBottom;
    @BindView(R.id.ms_view)
    MultiStateView vMsView;
    /**
     * Row for the linked merchant room; hidden when the experience has no merchant.
     */
    @BindView(R.id.ll_room)
    LinearLayout ll_room_ly;
    @BindView(R.id.rating_bar)
    RatingBar ratingBar;
    @BindView(R.id.tv_room_comment_count)
    TextView tv_room_comment_count;
    /**
     * Last loaded detail model; null until the first successful response, so most click cases
     * check it before use, and the toggle callbacks read and flip its flags.
     */
    private ExperienceBase mExperienceBase;
    /**
     * Rebuilt on every detail load with the related experiences list from the response.
     */
    private FavoriesAdapter mFavoriesAdapter;
    /**
     * Loading dialog shown when a comment event forces a reload and dismissed by each callback on
     * success or failure.
     */
    private LoadDialogView mLoadDialogView;
    /**
     * Experience id to load; stays 0 when a VIEW intent has no data or the int extra is absent,
     * since 0 is both the field default and the getIntExtra default.
     */
    private int mExperiencId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_experience_detail);
        // init must run after setContentView, because ButterKnife.bind looks the bound views up in
        // the inflated layout.
        init();
    }

    private void init() {
        ButterKnife.bind(this);
        // Registration here is paired with the unregister in onDestroy, so the subscriber method
        // receives events only while the activity exists.
        EventBus.getDefault().register(this);
        // A VIEW intent means the page was opened from a link, so the id is read from the URI
        // instead of the extras.
        if (Intent.ACTION_VIEW.equals(getIntent().getAction())) {
            //从链接中打开
            Uri data = getIntent().getData();
            if (null != data) {
                // The id query parameter must hold a decimal integer: Integer.parseInt throws
                // NumberFormatException when it is absent (null) or not numeric.
                mExperiencId = Integer.parseInt(data.getQueryParameter("id"));
            }
        } else {
            //其他情况打开
            mExperiencId = getIntent().getIntExtra("id", 0);
        }
        // Created before the first request so every callback can dismiss it; the detail request is
        // queued as the last step of init.
        mLoadDialogView = new LoadDialogView(this);
        //设置布局管理器
        GridLayoutManager layout = new GridLayoutManager(this, 2);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(layout);
        //设置Item增加、移除动画
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // 两列条目的左右间距
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Even positions sit in the left column and get 16dp outside and 6dp inside; odd
                // positions are the reverse, so the two columns share a 12dp gap. Example:
                // position 3 gives 3 % 2 = 1, the right column. A view with no layout position
                // yields -1, and -1 % 2 is -1 in Java, so it falls to default and gets no offsets.
                int position = parent.getChildLayoutPosition(view);
                switch (position % 2) {
                    case 0:
                        outRect.left = ExperiencesListFragment.convertDpToPixel(16, ExperienceDetailActivity.this);
                        outRect.right = ExperiencesListFragment.convertDpToPixel(6, ExperienceDetailActivity.this);
                        break;
                    case 1:
                        outRect.left = ExperiencesListFragment.convertDpToPixel(6, ExperienceDetailActivity.this);
                        outRect.right = ExperiencesListFragment.convertDpToPixel(16, ExperienceDetailActivity.this);
                        break;
                    default:
                        break;
                }
            }
        });
        // 体验详情
        addCall(ApiClient.getService().getExperienceDetail(mExperiencId)).enqueue(mExperienceBaseCallback);
    }

    @Override
    public void onClick(View v) {
        InputMethodManager imm;
        Intent intent;
        switch (v.getId()) {
            // 返回
            case R.id.ib_break:
                // The soft keyboard is dismissed through this view's window token before the back
                // handling runs.
                imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(v, InputMethodManager.SHOW_FORCED);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                this.onBackPressed();
                break;
            //分享
            case R.id.btn_share:
                if (mExperienceBase != null) {
                    // Relative share path carrying the experience id; title, content and image of
                    // the loaded model are passed with it to the dialog.
                    String url = "/share/shareExperiences.html?id=" + mExperienceBase.getId();
                    ShareDialog dialog = new ShareDialog(this, url, mExperienceBase.getTitle(), mExperienceBase.getContent(), mExperienceBase.getImageUri());
                    dialog.show();
                }
                break;
            // 网络异常 重新请求
            case R.id.ms_view:
                // Reached only after a failed load, because the failure callback sets this
                // listener and the success callback removes it again.
                vMsView.setViewState(MultiStateView.VIEW_STATE_LOADING);
                addCall(ApiClient.getService().getExperienceDetail(mExperiencId)).enqueue(mExperienceBaseCallback);
                break;
            // 关注
            case R.id.rela_follow:
                if (mExperienceBase != null) {
                    if (UserSession.isLoggedIn()) {
                        // isFollows 0 means not followed, so the tap follows; any other value
                        // unfollows. Both requests share one callback, which flips the flag from
                        // its current value.
                        if (mExperienceBase.getIsFollows() == 0) {
                            addCall(ApiClient.getService().followUser(mExperienceBase.getUserId())).enqueue(baseResponseBaseCallback);
                        } else {
                            addCall(ApiClient.getService().unfollowUser(mExperienceBase.getUserId())).enqueue(baseResponseBaseCallback);
                        }
                    } else {
                        // Guests are sent to registration instead of making the request; the same
                        // pattern repeats in the cases below.
                        startActivity(new Intent(ExperienceDetailActivity.this, RegisterActivity.class));
                    }
                }
                break;
            // 举报
            case R.id.tv_report:
                if (mExperienceBase != null) {
                    if (UserSession.isLoggedIn()) {
                        intent = new Intent(ExperienceDetailActivity.this, ReportActivity.class);
                        // Type 2 and the author's user_id tell the report screen what is being
                        // reported.
                        intent.putExtra("Type", 2);
                        intent.putExtra("user_id", mExperienceBase.getUserId());
                        startActivity(intent);
                    } else {
                        startActivity(new Intent(ExperienceDetailActivity.this, RegisterActivity.class));
                    }
                }
                break;
            // 收藏
            case R.id.btn_collection:
                if (mExperienceBase != null) {
                    if (UserSession.isLoggedIn()) {
                        // Same toggle scheme as follow: isFavorite 0 sends favorite, otherwise
                        // unfavorite, and the callback flips the flag.
                        if (mExperienceBase.getIsFavorite() == 0) {
                            addCall(ApiClient.getService().favoriteExperience(mExperienceBase.getId())).enqueue(FavoritesForExperiencesCallback);
                        } else {
                            addCall(ApiClient.getService().unfavoriteExperience(mExperienceBase.getId())).enqueue(FavoritesForExperiencesCallback);
                        }
                    } else {
                        startActivity(new Intent(ExperienceDetailActivity.this, RegisterActivity.class));
                    }
                }
                break;
            // 查看全部评论
            case R.id.ll_comment:
                // Here the login check comes before the model check, so a guest is sent to
                // registration even while the detail has not loaded yet.
                if (UserSession.isLoggedIn()) {
                    if (mExperienceBase != null) {
                        intent = new Intent(ExperienceDetailActivity.this, ExperienceCommentActivity.class);
                        intent.putExtra("id", mExperienceBase.getId());
                        // The current total is passed along so the comment list can show it
                        // without another request.
                        intent.putExtra("totalCommentNum", mExperienceBase.getTotalCommentNum());
                        startActivity(intent);
                    }
                } else {
                    startActivity(new Intent(ExperienceDetailActivity.this, RegisterActivity.class));
                }
                break;
            // 点赞
            case R.id.iv_comment_like:
                if (mExperienceBase != null) {
                    // Only an unpraised comment can be liked; there is no unlike path, so a tap on
                    // a liked comment does nothing.
                    if (mExperienceBase.getComment().getIsPraise() == 0) {
                        if (UserSession.isLoggedIn()) {
                            // Marked before the request, so a second tap sends no second request.
                            mExperienceBase.getComment().setIsPraise(1);
                            addCall(ApiClient.getService().praiseExperienceComment(mExperienceBase.getComment().getId())).enqueue(new ApiCallback<BaseResponse>() {
                                @Override
                                public void onSuccess(BaseResponse response) {
                                    // The icon and count are updated only when the response code
                                    // is 0; the count is taken from the model and raised by one,
                                    // e.g. 4 becomes 5.
                                    if (response.getCode() == 0) {
                                        mExperienceBase.getComment().setIsPraise(1);
                                        mExperienceBase.getComment().setPraiseNum(mExperienceBase.getComment().getPraiseNum() + 1);
                                        vIvCommentLike.setImageResource(R.mipmap.global_icon_list_like_sle);
                                        vTvCommentLikeCount.setText(mExperienceBase.getComment().getPraiseNum() + "");
                                    }
                                }

                                @Override
                                public void onFailure(Response<BaseResponse> call, Throwable t) {
                                    // Clearing the flag lets the user tap again after a failed
                                    // request.
                                    mExperienceBase.getComment().setIsPraise(0);
                                    mLoadDialogView.DismissLoadDialogView();
                                }
                            });
                        } else {
                            startActivity(new Intent(ExperienceDetailActivity.this, RegisterActivity.class));
                        }
                    }
                }
                break;
            // 添加评论
            case R.id.tv_add_comment:
                if (mExperienceBase != null) {
                    if (UserSession.isLoggedIn()) {
                        intent = new Intent(ExperienceDetailActivity.this, WriteCommentActivity.class);
                        intent.putExtra("id", mExperienceBase.getId());
                        startActivity(intent);
                    } else {
                        startActivity(new Intent(ExperienceDetailActivity.this, RegisterActivity.class));
                    }
                }
                break;
            // 底部的点赞
            case R.id.ll_like_count_bottom:
                if (UserSession.isLoggedIn()) {
                    if (mExperienceBase != null) {
                        // Liking the experience works like the comment like: the flag is set
                        // before the request so repeated taps are ignored, and the failure
                        // callback clears it.
                        if (mExperienceBase.getIsPraise() == 0) {
                            mExperienceBase.setIsPraise(1);
                            addCall(ApiClient.getService().praiseExperience(mExperienceBase.getId())).enqueue(PraiseForExperiencesCallback);
                        }
                    }
                } else {
                    startActivity(new Intent(ExperienceDetailActivity.this, RegisterActivity.class));
                }
                break;
            // 底部的查看评论
            case R.id.linear_comment_count_bottom:
                if (UserSession.isLoggedIn()) {
                    if (mExperienceBase != null) {
                        // Same navigation as the comment section above, reached from the bottom
                        // bar.
                        intent = new Intent(ExperienceDetailActivity.this, ExperienceCommentActivity.class);
                        intent.putExtra("id", mExperienceBase.getId());
                        intent.putExtra("totalCommentNum", mExperienceBase.getTotalCommentNum());
                        startActivity(intent);
                    }
                } else {
                    startActivity(new Intent(ExperienceDetailActivity.this, RegisterActivity.class));
                }
                break;
            // 底部评论
            case R.id.rela_write_comment:
                if (mExperienceBase != null) {
                    if (UserSession.isLoggedIn()) {
                        // Same target as the add comment link; the written comment is expected to
                        // come back through CommentUpdateEvent, which reloads the page.
                        intent = new Intent(ExperienceDetailActivity.this, WriteCommentActivity.class);
                        intent.putExtra("id", mExperienceBase.getId());
                        startActivity(intent);
                    } else {
                        startActivity(new Intent(ExperienceDetailActivity.this, RegisterActivity.class));
                    }
                }
                break;
            // 跳转到发布者信息界面
            case R.id.rl_merchant:
                // mRelaMerchant gets this listener only at the end of initContent, after
                // mExperienceBase is set. The author's own post opens the editable profile without
                // a user_id extra.
                if (UserSession.isLoggedIn() && mExperienceBase.getUserId() == UserSession.getCurrentUser().getId()) {
                    intent = new Intent(ExperienceDetailActivity.this, MyLandlordInfoActivity.class);
                } else {
                    // accountType 1 opens the plain user profile; any other value opens the
                    // landlord profile.
                    if (mExperienceBase.getAccountType() == 1) {
                        intent = new Intent(ExperienceDetailActivity.this, OtherUserInfoctivity.class);
                    } else {
                        intent = new Intent(ExperienceDetailActivity.this, OtherLandlordActivity.class);
                    }
                    intent.putExtra("user_id", mExperienceBase.getUserId());
                }
                startActivity(intent);
                break;
        }
    }

    /**
     * 初始化体验详情内容
     *
     * @param experienceBase
     */
    private void initContent(final ExperienceBase experienceBase) {
        // 用户信息
        // 个人头像
        Glide.with(this).load(experienceBase.getFaceUrl()).transform(new CenterCrop(this), new GlideRoundTransform(this, 90)).crossFade().error(R.mipmap.global_img_avatar_null).into(vIvIcon);
        // 名字
        vTvName.setText(experienceBase.getUserName());
        // 关联城市
        if (experienceBase.getRelatedCity() != null && !experienceBase.getRelatedCity().equals("")) {
            // Without a related city the view keeps whatever text it already has.
            vTvUserAddress.setText(experienceBase.getRelatedCity());
        }
        // 发表时间
        String originalTime = experienceBase.getCreatedAt();
        // The server time is read as Asia/Shanghai time and rewritten in the device's zone; e.g.
        // 12:00:00 becomes 04:00:00 on a device set to UTC. If parsing fails the raw string is
        // passed on unchanged.
        try {
            // 创建一个格式化日期对象，实例化一个北京时间的时区，将格式转换为指定的格式
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            sdf.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));//时区定义并进行时间获取
            Date date = sdf.parse(originalTime);
            // 创建一个转换成指定时区时间对象，例如本地时间，将格式调整下
            SimpleDateFormat sdfTimeZone = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            sdfTimeZone.setTimeZone(TimeZone.getTimeZone(TimeZone.getDefault().getID()));
            originalTime = sdfTimeZone.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // DateFormatUtils turns the converted time string into the displayed text.
        vTvTime.setText(DateFormatUtils.formatTime(originalTime, this));
        // 判断是否关注
        if (experienceBase.getIsFollows() == 0) {
            // Follow state 0 shows the follow style and label; the follow callback switches
            // between these same two looks.
            vRelaFollow.setBackgroundResource(R.drawable.shape_4dp_t4_btn);
            vTvFollow.setText(getResources().getText(R.string.follow));
        } else {
            vRelaFollow.setBackgroundResource(R.drawable.shape_4dp_b3);
            vTvFollow.setText(getResources().getText(R.string.cancel_follow));
        }

        // 图片内容展示
        mLinearLayout.removeAllViews();
        // The container is emptied just before this, so a reload after a comment event does not
        // append a second copy of the images.
        List<ExperienceImage> lists = experienceBase.getExperienceImages();
        if (lists != null) {
            for (int i = 0; i < lists.size(); i++) {
                // Each image gets its own inflated view_image item, loaded with a small rounded
                // corner and cached on disk.
                View view = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.view_image, null);
                ImageView vImg = (ImageView) view.findViewById(R.id.v_img);
                Glide.with(this)
                        .load(lists.get(i).getImageUri())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .transform(new FitCenter(this),
                                new GlideRoundTransform(this, 4))
                        .crossFade()
                        .into(vImg);
                mLinearLayout.addView(view);
            }
        }
        // 图片对应城市
        if (experienceBase.getUserCityStr() != null && !experienceBase.getUserCityStr().equals("")) {
            vTvAddress.setText(experienceBase.getUserCityStr());
        } else {
            // Without a city the whole address row is hidden, not just left blank.
            mLlAdress.setVisibility(View.GONE);
        }
        //标题内容
        vTvTitle.setText(experienceBase.getTitle());
        // The like total below is shown as the number followed by the people_like text.
        vTvContent.setText(experienceBase.getContent());
        // 点赞数量
        vTvLikeCount.setText(experienceBase.getTotalPraiseNum() + "" + getResources().getText(R.string.people_like));

        // 房间信息
        if (experienceBase.getMerchant() != null) {
            // 房间名称
            vTvRoomName.setText(experienceBase.getMerchant().getName());
            // 房间标题
            vTvRoomTitle.setText(experienceBase.getMerchant().getMerchantSubTypeName() + "·"
                    + experienceBase.getMerchant().getLivingRoomNum() + getResources().getText(R.string.room)
                    + experienceBase.getMerchant().getDrawingRoomNum() + getResources().getText(R.string.drawingroom) + " "
                    + experienceBase.getMerchant().getTotalBedNum() + getResources().getText(R.string.bed)
                    + (experienceBase.getMerchant().getToiletNum() == -1 ? getResources().getString(R.string.public_toilet) : experienceBase.getMerchant().getToiletNum() + "" + getResources().getText(R.string.toilet)));

            // The title above joins the subtype name, room, living room, bed and toilet counts; a
            // toilet count of -1 shows the public_toilet text instead of a number.
            tv_room_comment_count.setText(String.format(getResources().getString(R.string.comment_no), experienceBase.getMerchant().getTotalCommentNum()));

            // 房间图片
            Glide.with(this).load(experienceBase.getMerchant().getBanners().get(0)).diskCacheStrategy(DiskCacheStrategy.ALL).transform(new CenterCrop(this), new GlideRoundTransform(this, 4)).crossFade().into(vIvRoomImg);

            // Without rate data the rating bar keeps its current value.
            if (null != experienceBase.getMerchant().getRateAmount()) {
                // The average is turned into a string and parsed back as a float, e.g. 4.5 becomes
                // "4.5" and then 4.5f.
                ratingBar.setRating(Float.parseFloat(experienceBase.getMerchant().getRateAmount().getTotalAverageRate() + ""));
            }

            ll_room_ly.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Merchant type 1 opens the hotel page and 2 the homestay page, each with the
                    // merchant id as a string extra; any other type ignores the tap.
                    switch (experienceBase.getMerchant().getMerchantTypeId()) {
                        case 1: {
                            Intent intent = new Intent(ExperienceDetailActivity.this, HotelDetailActivity.class);
                            intent.putExtra("merchant_id", experienceBase.getMerchant().getId() + "");
                            startActivity(intent);
                            break;
                        }
                        case 2: {
                            Intent intent = new Intent(ExperienceDetailActivity.this, HomestayDetailActivity.class);
                            intent.putExtra("merchant_id", experienceBase.getMerchant().getId() + "");
                            startActivity(intent);
                            break;
                        }
                    }
                }
            });
        } else {
            // Without a merchant the room row is hidden and gets no click listener.
            ll_room_ly.setVisibility(View.GONE);
        }

        // 最新评论信息
        if (experienceBase.getComment() != null) {
            // Only the newest comment is shown here; the full list is opened from the comment
            // links in onClick.
            vLlComment.setVisibility(View.VISIBLE);
            // 评论者头像
            Glide.with(this).load(experienceBase.getComment().getFaceUrl()).transform(new CenterCrop(this), new GlideRoundTransform(this, 90)).crossFade().error(R.mipmap.global_img_avatar_null).into(vCommentIcon);
            // 评论者名字
            vTvCommentName.setText(experienceBase.getComment().getUserName());
            // 评论时间
            vTvCommentTime.setText(DateFormatUtils.formatTime(experienceBase.getComment().getCreatedAt(), this));
            // 评论信息
            vTvComment.setText(experienceBase.getComment().getContent());
            // 评论的数量
            vTvCommentCount.setText(String.format(getResources().getString(R.string.num_comment), experienceBase.getTotalCommentNum()));
            // 点赞的数量
            vTvCommentLikeCount.setText(experienceBase.getComment().getPraiseNum() + "");
            // 判断是否点赞
            if (experienceBase.getComment().getIsPraise() == 0) {
                // 图片初始化
                vIvCommentLike.setImageResource(R.mipmap.global_icon_list_like);
            } else {
                // A praised comment shows the selected like icon, matching what the comment like
                // handler sets on success.
                vIvCommentLike.setImageResource(R.mipmap.global_icon_list_like_sle);
            }
        } else {
            // With no comment the section is hidden, so the comment like handler is not reachable
            // for a missing comment.
            vLlComment.setVisibility(View.GONE);
        }

        // 您可能感兴趣的体验
        mFavoriesAdapter = new FavoriesAdapter(experienceBase.getExperienceList(), this);
        // The related experiences get a new adapter on each load instead of updating the old one.
        mRecyclerView.setAdapter(mFavoriesAdapter);

        // 底部点赞和评论
        vTvLikeCountBottom.setText(experienceBase.getTotalPraiseNum() + "");
        // The bottom counts start from the server totals; the bottom like callback then raises the
        // shown number directly.
        vTvCommentCountBottom.setText(experienceBase.getTotalCommentNum() + "");
        // 判断是否收藏
        if (experienceBase.getIsFavorite() == 0) {
            // isFavorite 0 shows the empty star icon; the favorite callback switches between these
            // two icons.
            vBtnCollection.setBackgroundResource(R.mipmap.nav_icon_collection_nor);
        } else {
            vBtnCollection.setBackgroundResource(R.mipmap.nav_icon_collection_sle);
        }
        // 判断是否点赞
        if (experienceBase.getIsPraise() == 0) {
            // 图片初始化
            vIvLikeBottom.setImageResource(R.mipmap.global_icon_list_like);
        } else {
            vIvLikeBottom.setImageResource(R.mipmap.global_icon_list_like_sle);
        }

        // Set last, after mExperienceBase is filled, so the rl_merchant case in onClick has a
        // model to read.
        mRelaMerchant.setOnClickListener(this);
    }


    /**
     * 体验信息
     */
    private ApiCallback<BaseResponse<ExperienceBase>> mExperienceBaseCallback = new ApiCallback<BaseResponse<ExperienceBase>>(this) {
        // Handles both the first load and every reload, whether from retry or from a comment
        // event.
        @Override
        public void onSuccess(BaseResponse<ExperienceBase> response) {
            vMsView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
            mLoadDialogView.DismissLoadDialogView();
            // Removing the listener stops taps on the content from re-sending the request; only
            // the failure path makes this view clickable.
            vMsView.setOnClickListener(null);
            // A null result leaves the previous model and views in place while the state view
            // still switches to content.
            if (response.getResult() != null) {
                mExperienceBase = response.getResult();
                initContent(response.getResult());
            }
        }

        @Override
        public void onFailure(Response<BaseResponse<ExperienceBase>> call, Throwable t) {
            mLoadDialogView.DismissLoadDialogView();
            vMsView.setViewState(MultiStateView.VIEW_STATE_ERROR);
            // Turns the error state into a retry button handled by the ms_view case in onClick.
            vMsView.setOnClickListener(ExperienceDetailActivity.this);
        }
    };

    /**
     * 点赞
     */
    private ApiCallback<BaseResponse> PraiseForExperiencesCallback = new ApiCallback<BaseResponse>(this) {
        // Runs for the bottom experience like only; the model's praise total is not changed, so
        // the next reload sets the count from the server again.
        @Override
        public void onSuccess(BaseResponse response) {
            mLoadDialogView.DismissLoadDialogView();
            vIvLikeBottom.setImageResource(R.mipmap.global_icon_list_like_sle);
            // The new count comes from the shown text, e.g. "12" becomes 13; this relies on the
            // text holding a plain integer, as set in initContent.
            int num = Integer.parseInt(vTvLikeCountBottom.getText().toString()) + 1;
            vTvLikeCountBottom.setText(num + "");
        }

        @Override
        public void onFailure(Response<BaseResponse> call, Throwable t) {
            // Clearing the flag makes the bottom like tappable again after a failed request.
            mExperienceBase.setIsPraise(0);
            mLoadDialogView.DismissLoadDialogView();
        }
    };

    /**
     * 体验收藏/取消
     */
    private ApiCallback<BaseResponse> FavoritesForExperiencesCallback = new ApiCallback<BaseResponse>(this) {
        @Override
        public void onSuccess(BaseResponse response) {
            mLoadDialogView.DismissLoadDialogView();
            // The flag is flipped from its value at reply time, which is the value the click
            // handler used to pick favorite or unfavorite.
            if (mExperienceBase.getIsFavorite() == 0) {
                mExperienceBase.setIsFavorite(1);
                vBtnCollection.setBackgroundResource(R.mipmap.nav_icon_collection_sle);
            } else {
                mExperienceBase.setIsFavorite(0);
                vBtnCollection.setBackgroundResource(R.mipmap.nav_icon_collection_nor);
            }
        }

        @Override
        public void onFailure(Response<BaseResponse> call, Throwable t) {
            mLoadDialogView.DismissLoadDialogView();
        }
    };

    // 评论更新后重新加载体验详情
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ExCommentUpdataEvent(CommentUpdateEvent commentUpdateEvent) {
        // Delivered on the main thread, so the dialog can be shown and the request queued straight
        // from here; the callback rebuilds the page with initContent.
        mLoadDialogView.ShowLoadDialogView();
        addCall(ApiClient.getService().getExperienceDetail(mExperiencId)).enqueue(mExperienceBaseCallback);
    }

    /**
     * 关注或取消关注成功回调数据处理
     */
    private ApiCallback<BaseResponse> baseResponseBaseCallback = new ApiCallback<BaseResponse>(this) {
        @Override
        public void onSuccess(BaseResponse response) {
            mLoadDialogView.DismissLoadDialogView();
            // Flips follow state and restyles the button the same way initContent does for the
            // loaded value.
            if (mExperienceBase.getIsFollows() == 0) {
                mExperienceBase.setIsFollows(1);
                vRelaFollow.setBackgroundResource(R.drawable.shape_4dp_b3);
                vTvFollow.setText(getResources().getText(R.string.cancel_follow));
            } else {
                mExperienceBase.setIsFollows(0);
                vRelaFollow.setBackgroundResource(R.drawable.shape_4dp_t4_btn);
                vTvFollow.setText(getResources().getText(R.string.follow));
            }
        }

        @Override
        public void onFailure(Response<BaseResponse> call, Throwable t) {
            mLoadDialogView.DismissLoadDialogView();
        }
    };


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters after super.onDestroy so no comment events reach this activity once it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 返回判断
     */
    @Override
    public void onBackPressed() {
        // When neither main index screen is running, such as when the page was opened from a link,
        // MainActivity is started first so back leads into the app instead of out of it.
        if (AppHelper.isEitherActivityRunning(this,
                IndexActivity.class, BusinessIndexActivity.class)) {
            this.finish();
        } else {
            startActivity(new Intent(ExperienceDetailActivity.this, MainActivity.class));
            this.finish();
        }
        // Runs after finish in both branches.
        super.onBackPressed();
    }
}
