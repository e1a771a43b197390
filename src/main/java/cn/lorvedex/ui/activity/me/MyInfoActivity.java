/*
 * Shows the signed-in user's profile: a header view filled from the session user sits above a
 * two-column grid of that user's published experiences, fetched from the API in pages of ten. init
 * builds the list and starts the first request. One shared callback either appends each page or,
 * when isRefresh is set, replaces the list, and then toggles the empty hint and the publish
 * shortcut. onResume refills the header and reloads from offset zero after a publish, and
 * isLoading keeps requests from overlapping. Clicks from the header, the error view and the
 * publish shortcut all go to onClick.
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
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lorvedex.R;
import cn.lorvedex.bean.BaseResponse;
import cn.lorvedex.bean.experience.ExperienceBase;
import cn.lorvedex.net2.ApiCallback;
import cn.lorvedex.net2.ApiClient;
import cn.lorvedex.db.User;
import cn.lorvedex.util.UserSession;
import cn.lorvedex.ui.BaseActivity;
import cn.lorvedex.ui.activity.experiences.PublishExperiencesActivity;
import cn.lorvedex.ui.activity.loginregister.RegisterActivity;
import cn.lorvedex.ui.adapter.ExperienceLandlordItemAdapter;
import cn.lorvedex.ui.fragment.ExperiencesListFragment;
import cn.lorvedex.ui.widget.BottomPushPopupWindow;
import cn.lorvedex.ui.widget.GlideRoundTransform;
import cn.lorvedex.ui.widget.XRecyclerViewMore;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.kennyc.view.MultiStateView;

import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人信息主页
 */
public class MyInfoActivity extends BaseActivity implements View.OnClickListener, XRecyclerView.LoadingListener {
    @BindView(R.id.v_rclv)
    XRecyclerView mRecyclerView;

    @BindView(R.id.ms_view)
    MultiStateView vMsView;

    @BindView(R.id.ib_more)
    ImageButton vIbMore;


    /**
     * Publish shortcut whose visibility setTv_nodata ties to the list being empty.
     */
    @BindView(R.id.rela_send_experiences)
    RelativeLayout vRelaSendExperiences;
    /**
     * Not bound by ButterKnife: initHead looks it up inside the header, so setTv_nodata depends on
     * initHead having run first.
     */
    TextView tv_nodata;


    /**
     * Raised before the first load and the post-publish reload, and lowered when a page arrives or
     * when a later page fails; onResume starts a reload only while it is false.
     */
    boolean isLoading = false;//判断有没有在加载数据
    /**
     * The callback reads and resets this flag, and then clears the list so the offset-zero page
     * replaces the old items instead of being added after them.
     */
    boolean isRefresh = false;//判断是不是刷新加载数据



    private User mUser;
    private LinearLayoutManager layoutManager;
    ExperienceLandlordItemAdapter mExperienceAdapter;
    /**
     * Shared with the adapter; its size doubles as the offset sent with the next page request.
     */
    List<ExperienceBase> list;
    /**
     * Inflated once with no parent and kept for the activity's life; initHead refills the same
     * view on each resume.
     */
    View mHeadview;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_info);
        ButterKnife.bind(this);
        init();
    }

    /**
     * Wires the grid, header, spacing and footer, then requests 10 items from offset list.size(),
     * which is 0 for the fresh list. isLoading is raised first so onResume cannot start a second
     * request while this one is pending.
     */
    private void init() {
        mUser = cn.lorvedex.util.UserSession.getCurrentUser();
        // Two spans, so items fill two columns under the header.
        layoutManager = new GridLayoutManager(this, 2);//加载列表
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setNestedScrollingEnabled(false);
        list = new ArrayList<>();
        mExperienceAdapter = new ExperienceLandlordItemAdapter(list, this, this);
        mHeadview = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.item_my_info_head, null);
        mRecyclerView.addHeaderView(mHeadview);//添加
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // This is the recycler's layout position, not an index into list. An even position
                // such as 4 gets 16dp on the left and none on the right; an odd one such as 3 gets
                // 6dp on both sides.
                int pos = parent.getChildLayoutPosition(view);
                switch (pos % 2) {
                    case 0:
                        outRect.left = ExperiencesListFragment.convertDpToPixel(16, MyInfoActivity.this);
                        outRect.right = ExperiencesListFragment.convertDpToPixel(0, MyInfoActivity.this);
                        break;
                    case 1:
                        outRect.left = ExperiencesListFragment.convertDpToPixel(6, MyInfoActivity.this);
                        outRect.right = ExperiencesListFragment.convertDpToPixel(6, MyInfoActivity.this);
                        break;
                }
            }
        });

        mRecyclerView.setAdapter(mExperienceAdapter);
        mRecyclerView.setLoadingMoreEnabled(true);//开启加载更多
        mRecyclerView.setLoadingListener(this);

        vIbMore.setVisibility(View.GONE);

        // Styles the load-more footer; onFailure later switches it to the error look when a later
        // page fails.
        XRecyclerViewMore.setXRecyclerViewFoot(MyInfoActivity.this, mRecyclerView);
        isLoading = true;
        addCall(ApiClient.getService().getUserExperiences(
                mUser.getUserId(),
                10,
                list.size()))
                .enqueue(mExperienceBaseBaseListBaseCallback);
    }


    /**
     * One callback serves the first load, the retry from the error view and the reload after a
     * publish, so it chooses between appending and replacing from isRefresh rather than from the
     * request.
     */
    private ApiCallback<BaseResponse<List<ExperienceBase>>> mExperienceBaseBaseListBaseCallback = new ApiCallback<BaseResponse<List<ExperienceBase>>>(this) {

        @Override
        public void onSuccess(BaseResponse<List<ExperienceBase>> response) {
            if (isRefresh) {//刷新数据
                isRefresh = false;
                list.clear();
            }

            list.addAll(response.getResult());
            mExperienceAdapter.notifyDataSetChanged();
            isLoading = false;// 加载完成才能继续执行
            vMsView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
            mRecyclerView.loadMoreComplete();
            // A short page means nothing more is available. For example, 7 results out of the 10
            // asked for turns load-more off, while exactly 10 leaves it on.
            if (response.getResult().size() < 10)
                mRecyclerView.setNoMore(true);
            // The content state no longer needs the retry click that onFailure may have attached.
            vMsView.setOnClickListener(null);// 置空setOnClickListener
            setTv_nodata();
        }

        @Override
        public void onFailure(Response<BaseResponse<List<ExperienceBase>>> call, Throwable t) {
            // With nothing on screen yet, the whole view switches to the error state and becomes a
            // retry target handled by onClick. With items already shown, only the footer reports
            // the error and the existing list stays.
            if (list.size() == 0) { //显示状态切换
                vMsView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                vMsView.setOnClickListener(MyInfoActivity.this);
            } else {
                mRecyclerView.loadMoreComplete();
                XRecyclerViewMore.setXRecyclerViewFootErr(MyInfoActivity.this, mRecyclerView);
                isLoading = false;// 加载完成才能继续执行
            }
        }
    };


    @Override
    protected void onResume() {
        super.onResume();
        // Re-read whenever the screen returns, so changes to the session user made while another
        // screen was open appear in the header; with no session user, the header keeps its old
        // contents.
        mUser = UserSession.getCurrentUser();
        if (mUser != null)
            initHead(mHeadview);

        // The flag is static and set outside this class. It is cleared only on the path where
        // isLoading is false, and the reload happens there too.
        if (PublishExperiencesActivity.isPushSuess) {//发布体验成功后刷新界面
            if (!isLoading) {
                isLoading = true;
                PublishExperiencesActivity.isPushSuess=false;
                // Offset 0 together with isRefresh makes the callback drop the old items and
                // rebuild the list from the first page.
                isRefresh = true;   //刷新
                addCall(ApiClient.getService().getUserExperiences(//加载列表
                        mUser.getUserId(),
                        10,
                        0))
                        .enqueue(mExperienceBaseBaseListBaseCallback);

            }
        }
    }

    /**
     * Fills each header widget from the session user and registers this activity as click listener
     * for the follows, fans, manage and edit entries. It also captures tv_nodata for setTv_nodata.
     */
    public void initHead(View mHeadview) {
        mUser = UserSession.getCurrentUser();//用户类
        TextView tv_name = (TextView) mHeadview.findViewById(R.id.tv_name);
        tv_name.setText(mUser.getUserName());

        ImageView iv_zhima = (ImageView) mHeadview.findViewById(R.id.iv_zhima);
        //判断是否通过芝麻信用认证
        if (mUser.getZhimaCreditPoint() == null || mUser.getZhimaCreditPoint() == -1) {
            iv_zhima.setVisibility(View.GONE);
        } else {
            iv_zhima.setVisibility(View.VISIBLE);

        }
        TextView tv_self_introduction = (TextView) mHeadview.findViewById(R.id.tv_self_introduction);
        tv_self_introduction.setText(mUser.getSelfIntroduction());

        ImageView iv_face = (ImageView) mHeadview.findViewById(R.id.iv_face);
        // Center-crops the avatar, then applies GlideRoundTransform; a failed load shows the
        // empty-avatar image.
        Glide.with(this)
                .load(mUser.getFaceUrl())
                .transform(new BitmapTransformation[]{new CenterCrop(this),
                        new GlideRoundTransform(this, 90)})
                .crossFade()
                .error(R.mipmap.global_img_avatar_null)
                .into(iv_face);

        TextView tv_follow_amount = (TextView) mHeadview.findViewById(R.id.tv_follow_amount);
        // Appending "" makes the count text, so setText does not take the number as a string
        // resource id.
        tv_follow_amount.setText(mUser.getFollowsNum() + "");

        RelativeLayout rela = (RelativeLayout) mHeadview.findViewById(R.id.rela);
        rela.setOnClickListener(this);

        TextView tv_fans = (TextView) mHeadview.findViewById(R.id.tv_fans);
        tv_fans.setText(mUser.getFansNum() + "");
        RelativeLayout rela_fans = (RelativeLayout) mHeadview.findViewById(R.id.rela_fans);
        rela_fans.setOnClickListener(this);

        TextView tv_manage_experiences = (TextView) mHeadview.findViewById(R.id.tv_manage_experiences);
        tv_manage_experiences.setOnClickListener(this);

        RelativeLayout rela_edit = (RelativeLayout) mHeadview.findViewById(R.id.rela_edit);
        rela_edit.setVisibility(View.VISIBLE);
        rela_edit.setOnClickListener(this);

        TextView tv_adress = (TextView) mHeadview.findViewById(R.id.tv_adress);
        if (!TextUtils.isEmpty(mUser.getCountryName())) {
            // City and country are joined with a middle dot, so city A and country B give "A·B". A
            // missing city leaves just the country. A missing country shows the no_city string
            // even when a city is set.
            String countryname = TextUtils.isEmpty(mUser.getCityName()) ? "" : mUser.getCityName() + "·";
            countryname += mUser.getCountryName();
            tv_adress.setText(countryname);
        } else tv_adress.setText(getString(R.string.no_city));

        tv_nodata = (TextView) mHeadview.findViewById(R.id.tv_nodata);
        //判断性别
        ImageView iv_sex = (ImageView) mHeadview.findViewById(R.id.iv_sex);
        // Made visible first because the same header is refilled on every resume, and an earlier
        // default case may have hidden the icon.
        iv_sex.setVisibility(View.VISIBLE);
        switch (mUser.getGender()) {
            // 1=男，2=女，其他不显示
            case 1:
                iv_sex.setImageResource(R.mipmap.my_information_icon_sex_man);
                break;
            case 2:
                iv_sex.setImageResource(R.mipmap.my_information_icon_sex_woman);
                break;
            default:
                iv_sex.setVisibility(View.GONE);
                break;
        }
    }

    //监听事件
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The error view gets this listener from onFailure only when the list is empty, so
            // list.size() is 0 here and the first page is fetched again.
            case R.id.ms_view://网络异常时点击此view重新加载
                vMsView.setViewState(MultiStateView.VIEW_STATE_LOADING);
                addCall(ApiClient.getService().getUserExperiences(
                        mUser.getUserId(),
                        10,
                        list.size()))
                        .enqueue(mExperienceBaseBaseListBaseCallback);
                break;
            case R.id.ib_break://回退
                InputMethodManager imm2 = (InputMethodManager)
                        getSystemService(Context.INPUT_METHOD_SERVICE);
                imm2.showSoftInput(view, InputMethodManager.SHOW_FORCED);
                imm2.hideSoftInputFromWindow(view.getWindowToken(), 0);
                onBackPressed();
                break;
            // Both list screens get the profile owner's id under the "user_id" extra.
            case R.id.rela://关注人列表
                Intent intent = new Intent(MyInfoActivity.this, FollowsListActivity.class);
                intent.putExtra("user_id", mUser.getUserId());
                startActivity(intent);
                break;
            case R.id.rela_fans://粉丝列表
                Intent intent_fans = new Intent(MyInfoActivity.this, FansListActivity.class);
                intent_fans.putExtra("user_id", mUser.getUserId());
                startActivity(intent_fans);
                break;
            case R.id.rela_edit://编辑按钮
                startActivity(new Intent(MyInfoActivity.this, BasicInfActivityActivity.class));
                break;
            case R.id.rela_send_experiences://发布体验
                // Users who are not logged in go to registration instead of the publish screen.
                if (UserSession.isLoggedIn()) {//判断当前用户是否登陆过
                    startActivity(new Intent(MyInfoActivity.this, PublishExperiencesActivity.class));
                } else {
                    startActivity(new Intent(MyInfoActivity.this, RegisterActivity.class));
                }
                break;
            case R.id.tv_manage_experiences://管理发布体验
                // Flips the adapter's manage mode and redraws every item so each one picks up the
                // new mode.
                if (mExperienceAdapter.isManage()) {
                    mExperienceAdapter.setManage(false);
                } else mExperienceAdapter.setManage(true);
                mExperienceAdapter.notifyDataSetChanged();
                break;
        }

    }

    /**
     * 关闭弹出消息
     */
    public class PopupWindow extends BottomPushPopupWindow<Void> {
        /**
         * Passes null as the data, matching the Void type parameter; every button in the menu only
         * dismisses the window.
         */
        public PopupWindow(Context context) {
            super(context, null);
        }

        @Override
        protected View generateCustomView(Void data) {
            View mMenuView = View.inflate(context, R.layout.bottom_dialog, null);
            //拍照取图
            mMenuView.findViewById(R.id.btn_choose_img).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });

            //取消
            mMenuView.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });

            //取消
            mMenuView.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            return mMenuView;
        }
    }


    /**
     * Pull-to-refresh does nothing here; the list is reloaded in onResume after a publish.
     */
    @Override
    public void onRefresh() {

    }

    /**
     * Ends each load-more gesture at once and marks the list as finished, so scrolling to the
     * bottom sends no request.
     */
    @Override
    public void onLoadMore() {
        mRecyclerView.loadMoreComplete();
        mRecyclerView.setNoMore(true);
    }

    /**
     * Shows the empty hint and the publish shortcut together only while the list holds no items,
     * and hides both otherwise.
     */
    public void setTv_nodata() {
        if (list.size() == 0) {
            tv_nodata.setVisibility(View.VISIBLE);
            vRelaSendExperiences.setVisibility(View.VISIBLE);
        } else {
            tv_nodata.setVisibility(View.GONE);
            vRelaSendExperiences.setVisibility(View.GONE);
        }
    }
}
