/*
 * Shows a list of nearby search results for the device's current position. Creating the view
 * inflates and binds it once, wires the list and refresh layout, then starts a one-shot
 * high-accuracy location request. The location result sets the search bar text and sends a nearby
 * search with the coordinates, or with empty strings when locating failed. One shared callback
 * fills the adapter and switches the state view to content or error. Tapping the error view and
 * pulling to refresh both run the location step again, so every reload starts from a fresh fix.
 */
package cn.lorvedex.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lorvedex.R;
import cn.lorvedex.bean.BaseResponse;
import cn.lorvedex.bean.comments.NearBase;
import cn.lorvedex.net2.ApiCallback;
import cn.lorvedex.net2.ApiClient;
import cn.lorvedex.ui.BaseActivity;
import cn.lorvedex.ui.BaseFragment;
import cn.lorvedex.ui.activity.search.SearchActivity;
import cn.lorvedex.ui.adapter.NearAdapter;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.kennyc.view.MultiStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import retrofit2.Response;

public class NearFragemt extends BaseFragment implements View.OnClickListener,AMapLocationListener,OnLoadMoreListener,OnRefreshListener {

    @BindView(R.id.v_rclv)
    RecyclerView mRecyclerView;

    private LinearLayoutManager layoutManager;
    private NearAdapter mNearAdapter;
    /**
     * Stays null until the first successful response, so the adapter is first built with no data.
     */
    private NearBase  mNearBase=null;

    @BindView(R.id.ms_view)
    MultiStateView vMsView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout vRefreshLayout;
    @BindView(R.id.tv_search)
    TextView      vTvSearch;
    @BindView(R.id.rela_near_top)
    RelativeLayout vRelaNearTop;
    /**
     * Holds the inflated root so that a repeated onCreateView returns the same view and binding
     * and setup run only once per fragment instance.
     */
    View             view;

    public AMapLocationClientOption mLocationOption = null; //更改定位模式和 定位次数用到的参数
    /**
     * Replaced on every Location() call; only the newest client has this fragment as its listener.
     */
    public AMapLocationClient mlocationClient;
    AMapLocation amapLocation;

    //定位成功或失败后、点击重试时请求附近商户共用的回调
    private ApiCallback<BaseResponse<NearBase>> baseResponseBaseCallback = new ApiCallback<BaseResponse<NearBase>>(this) {

        // Paging is not used, so no-more-data is set again and both refresh and load-more spinners
        // are closed; removing the click listener stops taps on the content view from starting a
        // retry.
        @Override
        public void onSuccess(BaseResponse<NearBase> response) {
            mNearBase = response.getResult();
            mNearAdapter.setmNearBase(mNearBase);
            mNearAdapter.notifyDataSetChanged();
            vMsView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
            vRefreshLayout.setNoMoreData(true);
            vRefreshLayout.finishRefresh();
            vRefreshLayout.finishLoadMore();
            vMsView.setOnClickListener(null);

        }

        @Override
        public void onFailure(Response<BaseResponse<NearBase>> call, Throwable e) {
            vMsView.setViewState(MultiStateView.VIEW_STATE_ERROR);
            // Both finish calls run because the failure may end either a pull-to-refresh or a
            // load-more, and only one of them is active.
            vMsView.setOnClickListener(NearFragemt.this); //点击错误页重试
            vRefreshLayout.finishRefresh();
            vRefreshLayout.finishLoadMore();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if(view==null) {
            view = inflater.inflate(R.layout.fragment_near, container, false);
            ButterKnife.bind(this, view);
            init();
        }
        return view;
    }

    private void init() {

        layoutManager = new LinearLayoutManager(getActivity());
        // The adapter keeps a reference to an empty data set here; onSuccess later hands it the
        // real data through setmNearBase.
        mNearAdapter = new NearAdapter(mNearBase,getActivity(),true,null,null);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(mNearAdapter);
        // This is a static setter on SmartRefreshLayout, so it sets the header creator for the
        // whole process and not only for this layout.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(BaseActivity.REFRESH_HEADER_CREATOR);
        vRelaNearTop.setOnClickListener(this);
        vRefreshLayout.setOnRefreshListener(this);
        vRefreshLayout.setOnLoadMoreListener(this);
        // Marking no more data up front means the load-more footer never asks for a further page.
        vRefreshLayout.setNoMoreData(true);
        // The result comes back asynchronously in onLocationChanged, which issues the first
        // network request.
        Location();
    }

    @Override
    public void onDestroy() {
        // The client is stopped and destroyed before the fragment goes, and the field is cleared
        // so that nothing uses the released client.
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
            mlocationClient = null;
        }
        super.onDestroy();
    }



    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.rela_near_top:
                startActivity(new Intent(getActivity(), SearchActivity.class));
                break;
            // This case only fires while onFailure has set this fragment as the state view's
            // listener.
            case R.id.ms_view:
                vMsView.setViewState(MultiStateView.VIEW_STATE_LOADING);
                Location();
                break;
            default:
                break;
        }

    }
    public void Location(){
        // Any earlier client is shut down first, so an old request cannot deliver a second result
        // to this fragment.
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = new AMapLocationClient(getActivity());
        mLocationOption =new AMapLocationClientOption();
        //设置定位监听
        mlocationClient.setLocationListener(this);
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy); //设置定位模式为高精度
        // With a one-shot request, each Location() call leads to a single onLocationChanged and
        // therefore a single search request.
        mLocationOption.setOnceLocation(true); //只定位一次
        mlocationClient.setLocationOption(mLocationOption); //定位里面传的参数
        mlocationClient.startLocation(); //启动定位
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) { //下拉刷新
        vRefreshLayout.setNoMoreData(true);
        Location();
    }

    /**
     * Left empty; because no-more-data is always set, the footer is not expected to call this.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) { //上拉加载
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        amapLocation=aMapLocation;
        if(amapLocation!=null){
            this.amapLocation = aMapLocation;
            // The adapter gets the location object before the error check, so it also receives
            // failed fixes.
            mNearAdapter.setAmapLocation(amapLocation);
            if(amapLocation.getErrorCode()==0){ //定位的成功回调信息，设置相关消息
                amapLocation.getLocationType(); //获取当前定位结果来源
                amapLocation.getLatitude(); //获取纬度
                amapLocation.getLongitude(); //获取经度
                amapLocation.getAccuracy(); //获取精度信息
                mNearAdapter.setAddress(amapLocation.getCity()); //设置城市
                // Uses the street when the SDK gives one, for example "street·" followed by the
                // search hint, and otherwise falls back to the city.
                if(amapLocation.getStreet()!=null){
                    vTvSearch.setText(amapLocation.getStreet()+ "·" +getActivity().getText(R.string.search_txt2));
                }else {
                    vTvSearch.setText(amapLocation.getCity()+"·"+getActivity().getText(R.string.search_txt2));

                }
                // The coordinates are turned into strings by concatenation and sent longitude
                // first, then latitude; the first argument is always an empty string.
                addCall(ApiClient.getService().searchNearby("","" + amapLocation.getLongitude(), "" + amapLocation.getLatitude())).enqueue(baseResponseBaseCallback);


            }else {//定位失败
                vTvSearch.setText(getActivity().getText(R.string.search_txt2));
                // A failed fix still sends a search, with all three arguments empty, so the list
                // is not left in the loading state.
                addCall(ApiClient.getService().searchNearby("", "","")).enqueue(baseResponseBaseCallback); //定位失败时，也要尝试请求数据

            }
        }
        else {
            vTvSearch.setText(getActivity().getText(R.string.search_txt2));
            addCall(ApiClient.getService().searchNearby("","","")).enqueue(baseResponseBaseCallback);
        }

    }
}
