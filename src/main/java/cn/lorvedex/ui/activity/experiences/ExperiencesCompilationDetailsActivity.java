/*
 * Shows one experience compilation: a full-screen cover with its image, name and introduction,
 * followed by its items in a list, all filled by a single request for the compilation's id. The id
 * comes from a serialized CollectionsBase extra or, for a view intent, from the link's id query
 * parameter. The success callback also copies the name and introduction back into that object,
 * which the share button reads. Scrolling past the cover switches the top bar from transparent
 * with white icons to a solid bar with regular icons, and back either finishes or first opens
 * MainActivity.
 */
package cn.lorvedex.ui.activity.experiences;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lorvedex.R;
import cn.lorvedex.bean.BaseResponse;
import cn.lorvedex.bean.experience.CollectionsBase;
import cn.lorvedex.bean.experience.ExperiencesCompilationBase;
import cn.lorvedex.net2.ApiCallback;
import cn.lorvedex.net2.ApiClient;
import cn.lorvedex.ui.BaseActivity;
import cn.lorvedex.ui.MainActivity;
import cn.lorvedex.ui.activity.IndexActivity;
import cn.lorvedex.ui.adapter.ExperiencesCompilationDetailsAdapter;
import cn.lorvedex.ui.widget.CustomScrollView;
import cn.lorvedex.ui.widget.ShareDialog;
import cn.lorvedex.ui_business.activity.BusinessIndexActivity;
import cn.lorvedex.util.AppHelper;

import com.bumptech.glide.Glide;
import com.kennyc.view.MultiStateView;

import retrofit2.Response;

public class ExperiencesCompilationDetailsActivity extends BaseActivity implements View.OnClickListener, CustomScrollView.OnScrollListener {
    /**
     * Holds the compilation id for the request and the fields the share dialog needs. The
     * thumbnail is never set by the callback, so only the intent extra can supply it.
     */
    CollectionsBase mCollectionsBase;

    @BindView(R.id.v_rclv)
    RecyclerView vRclv;
    @BindView(R.id.rela_cover)
    RelativeLayout vRelaCover;
    @BindView(R.id.iv_share)
    ImageView vIvShare;
    @BindView(R.id.ms_view)
    MultiStateView vMsView;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.tv_cover_title)
    TextView vTvCoverTitle;
    @BindView(R.id.tv_cover_introduction)
    TextView vTvCoverIntroduction;
    @BindView(R.id.iv_break)
    ImageView vIvBreak;
    @BindView(R.id.rela_top)
    RelativeLayout vRelaTop;
    @BindView(R.id.scrollview)
    CustomScrollView vScrollview;
    @BindView(R.id.rela_see_compilaition)
    RelativeLayout vRelaSeeCompilaition;
    @BindView(R.id.tv_compilaition_count)
    TextView vTvCompilaitionCount;

    private ApiCallback<BaseResponse<ExperiencesCompilationBase>> mCompilationCallback = new ApiCallback<BaseResponse<ExperiencesCompilationBase>>(this) {
        @Override
        public void onSuccess(BaseResponse<ExperiencesCompilationBase> response) {
            ExperiencesCompilationDetailsAdapter adapter = new ExperiencesCompilationDetailsAdapter(response.getResult().getExperienceCollectionItems(), ExperiencesCompilationDetailsActivity.this);
            vRclv.setAdapter(adapter);
            Glide.with(ExperiencesCompilationDetailsActivity.this).load(response.getResult().getThumbnailUrl())
                    .placeholder(R.mipmap.global_img_picture_load)
                    .error(R.mipmap.global_img_picture_load)
                    .crossFade()
                    .into(image);
            vTvCoverTitle.setText(response.getResult().getName());
            vTvCoverIntroduction.setText(response.getResult().getIntroduction());
            // The label is the compilation text, then "(" with the item count, then the chapter
            // text and ")". For example, 5 items place "(5" between the two texts.
            vTvCompilaitionCount.setText(getResources().getText(R.string.see_experiences_compilation) + "("
                    + response.getResult().getExperienceCollectionItems().size()
                    + getResources().getText(R.string.chapter) + ")");
            // Copying these lets sharing work even when the screen was opened from a link that
            // carried only an id.
            mCollectionsBase.setIntroduction(response.getResult().getIntroduction());
            mCollectionsBase.setName(response.getResult().getName());
            vMsView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        }

        @Override
        public void onFailure(Response<BaseResponse<ExperiencesCompilationBase>> call, Throwable t) {
            // The error state sets no click listener here, so a failed load is not retried from
            // this view.
            vMsView.setViewState(MultiStateView.VIEW_STATE_ERROR);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_experiences_compilation_details);
        init();
        // With nested scrolling off, the list moves with the outer scroll view instead of
        // scrolling separately inside it.
        vRclv.setNestedScrollingEnabled(false);
    }

    private void init() {
        ButterKnife.bind(this);
        mCollectionsBase = (CollectionsBase) getIntent().getSerializableExtra("CollectionsBase");
        if (mCollectionsBase == null) {
            // A view intent is the only other source of the id. Any other intent without the extra
            // leaves mCollectionsBase null.
            if (Intent.ACTION_VIEW.equals(getIntent().getAction())) {
                Uri uri = getIntent().getData();
                if (uri != null) {
                    mCollectionsBase = new CollectionsBase();
                    mCollectionsBase.setId(Integer.parseInt(uri.getQueryParameter("id")));
                }
            }
        }

        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        vRclv.setLayoutManager(mLinearLayoutManager);
        vRclv.setItemAnimator(new DefaultItemAnimator());

        DisplayMetrics dm = getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;

        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) vRelaCover.getLayoutParams();
        // The cover fills the screen below the status bar; for example, 1920 px minus a 63 px bar
        // gives 1857 px. This same height is the scroll threshold in onScroll and the jump target
        // in onClick.
        layoutParams.height = screenHeight - getStatusBarHeight();
        vRelaCover.setLayoutParams(layoutParams);

        vScrollview.setScrolListener(this);
        addCall(ApiClient.getService().getExperienceCollection(mCollectionsBase.getId())).enqueue(mCompilationCallback);
    }

    /**
     * Finds the platform's status_bar_height dimension by name and returns it in pixels, or 0 when
     * the resource id is not found.
     */
    public int getStatusBarHeight() {
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height",
                "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    //透明色通知bar需要api19以上才会生效
    @TargetApi(19)
    private void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        // OR sets the translucent-status bit and AND with its complement clears it, leaving all
        // other window flags untouched.
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_break:
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.showSoftInput(v, InputMethodManager.SHOW_FORCED);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0); //强制隐藏键盘
                onBackPressed();
                break;
            case R.id.iv_share:
                // Sharing does nothing until a name is known, from the extra or from a successful
                // load. The link is a relative path ending in the compilation id.
                if (mCollectionsBase != null && mCollectionsBase.getName() != null) {
                    String url = "/share/shareExperienceCollections.html?id=" +
                            mCollectionsBase.getId();
                    new ShareDialog(this, url,
                            mCollectionsBase.getName(), mCollectionsBase.getIntroduction(),
                            mCollectionsBase.getThumbnailUrl()).show();
                }
                break;
            case R.id.rela_see_compilaition:
                // Scrolling by exactly the cover height brings the top of the list to the top of
                // the screen.
                vScrollview.smoothScrollToY(vRelaCover.getLayoutParams().height);
                break;
        }
    }

    @Override
    public void onScroll(int scrollY) {
        // At exactly the cover height the bar is still transparent; it turns solid only once the
        // cover is fully scrolled past.
        if (scrollY > vRelaCover.getLayoutParams().height) {
            vRelaTop.setBackgroundColor(getResources().getColor(R.color.B0));
            vIvBreak.setImageResource(R.mipmap.nav_icon_close_nor);
            vIvShare.setImageResource(R.mipmap.nav_icon_share_nor);
        } else {
            vIvBreak.setImageResource(R.mipmap.nav_icon_close_white_nor);
            vIvShare.setImageResource(R.mipmap.nav_icon_share_white_nor);
            vRelaTop.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    @Override
    public void onBackPressed() {
        // When the check fails, MainActivity is started before finishing so that back still leaves
        // the user inside the app.
        if (AppHelper.isActivityInStack(this, IndexActivity.class, BusinessIndexActivity.class)) {
            finish();
        } else {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
        super.onBackPressed();
    }
}
