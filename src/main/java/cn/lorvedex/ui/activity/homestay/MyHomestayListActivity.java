/*
 * Shows a list handed in by the caller inside a MerchantHomepageBase extra: experiences in a
 * two-column grid, or merchants in a single column, as chosen by the FAVORITETYPE extra. No
 * network request is made in initview; the adapter is built straight from the intent data, and the
 * content state is shown at the end. In experience mode a manage button, shown only when the title
 * matches the mine-experience string, toggles the adapter's delete mode. A click on ib_break
 * finishes the activity.
 */
package cn.lorvedex.ui.activity.homestay;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lorvedex.R;
import cn.lorvedex.bean.BaseResponse;
import cn.lorvedex.bean.comments.MerchantHomepageBase;
import cn.lorvedex.bean.homestay.HomestayDetailBase;
import cn.lorvedex.net2.ApiCallback;
import cn.lorvedex.ui.BaseActivity;
import cn.lorvedex.ui.adapter.ExperienceAdapter;
import cn.lorvedex.ui.adapter.HomePageHomestayAdapter;
import cn.lorvedex.ui.adapter.MyHomePageHomestayAdapter;
import cn.lorvedex.ui.fragment.ExperiencesListFragment;

import com.kennyc.view.MultiStateView;

import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

public class MyHomestayListActivity extends BaseActivity implements View.OnClickListener{
    @BindView(R.id.v_rclv)
     RecyclerView mRecyclerView;
    @BindView(R.id.ms_view)
    MultiStateView vMultiStateView;
    @BindView(R.id.tv_manage)
    TextView tv_manage;
    @BindView(R.id.tv_title)
    TextView tv_title;

    private HomePageHomestayAdapter homePageHomestayAdapter;
    private boolean isLoading = false;
    private LinearLayoutManager layoutManager;
    private List<HomestayDetailBase> mHomestaySearchBaseList;
    ExperienceAdapter mExperienceAdapter;

    private ApiCallback<BaseResponse<List<HomestayDetailBase>>> baseResponseBaseCallback = new ApiCallback<BaseResponse<List<HomestayDetailBase>>>(this) {
        @Override
        public void onSuccess(BaseResponse<List<HomestayDetailBase>> res) {
            if (res.getResult() != null) {
                mHomestaySearchBaseList.addAll(res.getResult());
                homePageHomestayAdapter.notifyDataSetChanged();
                isLoading = false;
                vMultiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                if (res.getResult().size() < 10) {
                    homePageHomestayAdapter.setNoMore(false);
                    homePageHomestayAdapter.notifyDataSetChanged();
                    isLoading = true;
                }
            } else {
                isLoading = false;
                homePageHomestayAdapter.setError();
            }
        }

        @Override
        public void onFailure(Response<BaseResponse<List<HomestayDetailBase>>> call, Throwable t) {
            if (mHomestaySearchBaseList.size() == 0) {
                vMultiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
            } else {
                isLoading = false;
                homePageHomestayAdapter.setError();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_homestay_list);
        initview();
    }


    /**
     * 初始化控件
     */
    private void initview() {
        ButterKnife.bind(this);
        mRecyclerView.setNestedScrollingEnabled(false);
        mHomestaySearchBaseList = new ArrayList<>();
        vMultiStateView.setOnClickListener(this);
        // A value of 3 selects experience mode. Any other value, including the default 1 when the
        // extra is absent, selects merchant mode.
        int FAVORITETYPE = getIntent().getIntExtra("FAVORITETYPE",1);
        MerchantHomepageBase data = (MerchantHomepageBase) getIntent().getSerializableExtra("DATA");
        tv_title.setText(getIntent().getStringExtra("title"));
        // Nothing is shown unless the mode's list is present: getExperiences() in experience mode,
        // getMerchants() otherwise.
        if (data!=null && (FAVORITETYPE==3 ? data.getExperiences()!=null : data.getMerchants()!=null)){
            if (FAVORITETYPE==3){
                // With two columns, an item's column is its layout position modulo 2.
                layoutManager = new GridLayoutManager(MyHomestayListActivity.this,2);
                mRecyclerView.setLayoutManager(layoutManager);
                mRecyclerView.setItemAnimator(new DefaultItemAnimator());
                mExperienceAdapter = new ExperienceAdapter(data.getExperiences(),this,MyHomestayListActivity.this);
                mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                        // Even positions (left column) get 16dp on the outer left and 6dp toward
                        // the middle, and odd positions mirror this. For example, position 5 gets
                        // left 6dp and right 16dp, leaving a 12dp gap between columns.
                        switch (parent.getChildLayoutPosition(view) % 2){
                            case 0:
                                outRect.left =  ExperiencesListFragment.convertDpToPixel(16,MyHomestayListActivity.this);
                                outRect.right =  ExperiencesListFragment.convertDpToPixel(6,MyHomestayListActivity.this);
                                break;
                            case 1:
                                outRect.left =  ExperiencesListFragment.convertDpToPixel(6,MyHomestayListActivity.this);
                                outRect.right =  ExperiencesListFragment.convertDpToPixel(16,MyHomestayListActivity.this);
                                break;
                        }
                    }
                });
                mRecyclerView.setAdapter(mExperienceAdapter);
                // The "title" extra must be present because it is compared with equals. Only the
                // matching title reveals tv_manage.
                if (getIntent().getStringExtra("title").equals(getString(R.string.mine_experience))){
                    tv_manage.setVisibility(View.VISIBLE);
                }

            }else{
                layoutManager = new LinearLayoutManager(MyHomestayListActivity.this);
                mRecyclerView.setLayoutManager(layoutManager);
                mRecyclerView.setItemAnimator(new DefaultItemAnimator());
                // Merchant mode uses its own adapter over data.getMerchants() and leaves
                // mExperienceAdapter unassigned.
                MyHomePageHomestayAdapter myHomepageAdapter = new MyHomePageHomestayAdapter(data.getMerchants(), this);
                mRecyclerView.setAdapter(myHomepageAdapter);
                myHomepageAdapter.setNoMore(false);
            }

        }

        // The content state is set even when data or the mode's list is missing, so the list then
        // shows nothing instead of the error state.
        vMultiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ib_break:
                finish();
                break;
            case R.id.tv_manage:
                // mExperienceAdapter is assigned only in experience mode, which is the only mode
                // that makes tv_manage visible.
                mExperienceAdapter.toggleDelete();
                break;
        }
    }
}
