/*
 * Shows the check-in people returned by getCheckinUsers in a RecyclerView. Any person whose id
 * matches an entry in the "checkinUserBaseList" extra is marked as chosen. init binds the views,
 * builds the adapter over mCheckinUserList and starts the request. The callback fills that list
 * and refreshes the adapter; on failure it turns the MultiStateView into a retry target. People
 * added or edited in a child screen come back through onActivityResult, which appends to or
 * patches the same list. Finishing returns the adapter's chosen people under the same extra key
 * with result code 6.
 */
package cn.lorvedex.ui.activity.book;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lorvedex.R;
import cn.lorvedex.bean.BaseResponse;
import cn.lorvedex.bean.book.CheckinUserBase;
import cn.lorvedex.net2.ApiCallback;
import cn.lorvedex.net2.ApiClient;
import cn.lorvedex.ui.BaseActivity;
import cn.lorvedex.ui.adapter.OccupancyInfoAdapter;

import com.kennyc.view.MultiStateView;

import retrofit2.Response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 入住人列表
 */

public class OccupancyListActivity extends BaseActivity implements View.OnClickListener{
    /**
     * Switches between the loading, content and error views; while it shows the error state, the
     * whole view is also the retry button handled in onClick.
     */
    @BindView(R.id.ms_view) MultiStateView vMsView;
    @BindView(value = R.id.v_rclv)RecyclerView mRecyclerView;

    private OccupancyInfoAdapter mOccupancyInfoAdapter;
    /**
     * List handed to the adapter when it is built; the code changes it in place and then calls
     * notifyDataSetChanged so the adapter redraws.
     */
    List<CheckinUserBase> mCheckinUserList;
    /**
     * People the caller had already chosen; it is null when the extra is absent, and then nothing
     * is pre-marked.
     */
    List<CheckinUserBase> mOldcheckinUserBaseList;
    private LinearLayoutManager layoutManager;//线性化管理器

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_occupancy);
        init();
    }

    private void init() {
        ButterKnife.bind(this);
        // The extra is read as a Serializable and cast, so the caller must put a List of
        // CheckinUserBase under this key.
        mOldcheckinUserBaseList= (List<CheckinUserBase>) getIntent().getSerializableExtra("checkinUserBaseList");
        layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setNestedScrollingEnabled(false);
        //创建适配器对象
        mCheckinUserList = new ArrayList<>();

        mOccupancyInfoAdapter = new OccupancyInfoAdapter(mCheckinUserList,this);
        //给RecyclerView设置布局管理器
        mRecyclerView.setLayoutManager(layoutManager);
        //设置条目动画
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        //设置适配器
        mRecyclerView.setAdapter(mOccupancyInfoAdapter);

        // The result of this request arrives in mCheckinUserBaseListCallback, the same callback
        // that the retry in onClick reuses.
        addCall(ApiClient.getService().getCheckinUsers()).enqueue(mCheckinUserBaseListCallback);
    }

    //操作结束时回调
    private ApiCallback<BaseResponse<List<CheckinUserBase>>> mCheckinUserBaseListCallback = new ApiCallback<BaseResponse<List<CheckinUserBase>>>(this) {
        @Override
        public void onSuccess(BaseResponse<List<CheckinUserBase>> response) {
            vMsView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
            // Appends rather than replaces; a retry is offered only after a failure, and a failure
            // adds nothing, so the list is still empty here.
            mCheckinUserList.addAll(response.getResult());
            // Checks every pair of old and fetched entries and marks the fetched ones whose id
            // matches; e.g. old ids {3,7} and fetched ids {1,3,5} mark only the entry with id 3.
            if(mOldcheckinUserBaseList!=null) {
                for (int i = 0; i < mOldcheckinUserBaseList.size(); i++) {
                    for (int j=0;j<mCheckinUserList.size();j++){
                        if ((mOldcheckinUserBaseList.get(i).getId())==(mCheckinUserList.get(j).getId())){
                            mCheckinUserList.get(j).setChoese(true);
                        }
                    }
                }
            }
            mOccupancyInfoAdapter.notifyDataSetChanged();
            // Removes the retry listener that onFailure may have set, so tapping the loaded
            // content no longer reloads.
            vMsView.setOnClickListener(null);
        }

        @Override
        public void onFailure(Response<BaseResponse<List<CheckinUserBase>>> call, Throwable t) {
            vMsView.setViewState(MultiStateView.VIEW_STATE_ERROR);
            // Routes taps on the error view to onClick's R.id.ms_view branch, which shows the
            // loading state and enqueues the same request again.
            vMsView.setOnClickListener(OccupancyListActivity.this);
        }
    };

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_break://返回
                onBackPressed();
                break;
            case R.id.btn_add_occupancy://添加入住人
                // Request code 1 is the one onActivityResult checks for both the add reply (result
                // 2) and the edit reply (result 3).
                startActivityForResult(new Intent(this, AddOccupancyPeopleInfoActivity.class),1);
                break;
            case R.id.ms_view:
                vMsView.setViewState(MultiStateView.VIEW_STATE_LOADING);
                addCall(ApiClient.getService().getCheckinUsers()).enqueue(mCheckinUserBaseListCallback);
                break;
            case R.id.tv_finsh:
                // Only the people the adapter reports as chosen are returned, under the same key
                // this screen read its input from.
                List<CheckinUserBase> CheckinUserBaseList=mOccupancyInfoAdapter.getChooeseCheckinUser();
                Intent intent =new Intent();
                intent.putExtra("checkinUserBaseList", (Serializable) CheckinUserBaseList);
                setResult(6,intent);
                finish();
                break;
            default:
                break;
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //添加入住人后  重新添加数据
            if (requestCode == 1 && resultCode == 2)//添加入住人返回数据
            {
                // A new person is appended only when the child screen set its "code" extra to
                // "ok".
                String code=data.getStringExtra("code");
                if (code.equals("ok")){
                    CheckinUserBase mCheckinUserBase= (CheckinUserBase) data.getSerializableExtra("CheckinUserBase");
                    mCheckinUserList.add(mCheckinUserBase);
                    mOccupancyInfoAdapter.notifyDataSetChanged();
                }
            }
        else if (requestCode==1&&resultCode==3){//编辑入住人返回数据

            // The edited person is matched by id, and only name, phone, country, ID type and ID
            // number are copied onto the existing entry; its chosen flag stays as it was.
            String code=data.getStringExtra("code");
            if (code.equals("ok")){
                CheckinUserBase mCheckinUserBase= (CheckinUserBase) data.getSerializableExtra("CheckinUserBase");
                for (int i=0;i<mCheckinUserList.size();i++){
                    if (mCheckinUserBase.getId()==mCheckinUserList.get(i).getId()){
                        mCheckinUserList.get(i).setIdentityCardType(mCheckinUserBase.getIdentityCardType());
                        mCheckinUserList.get(i).setCountry(mCheckinUserBase.getCountry());
                        mCheckinUserList.get(i).setIdentificationNumber(mCheckinUserBase.getIdentificationNumber());
                        mCheckinUserList.get(i).setTelephone(mCheckinUserBase.getTelephone());
                        mCheckinUserList.get(i).setName(mCheckinUserBase.getName());
                    }
                }
                mOccupancyInfoAdapter.notifyDataSetChanged();
            }
        }
    }
}
