/*
 * Shows a paged list of homestay search results that the user can narrow by keyword, nearby
 * location, date range, price, quick booking and tag filters. initview reads the launch extras,
 * wires up the list, and then either starts a one-shot location fix or loads the first page;
 * onLocationChanged loads once the fix arrives. Each Loaddata call requests ten items starting at
 * the current list size, and one shared callback appends them, while isLoading keeps the scroll
 * listener from firing overlapping requests. The filter and date screens return through
 * onActivityResult, which rebuilds the query fields, clears the list and loads again from offset
 * zero.
 */
package cn.lorvedex.ui.activity.hotel;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lorvedex.R;
import cn.lorvedex.bean.BaseResponse;
import cn.lorvedex.bean.homestay.HomestayDetailBase;
import cn.lorvedex.bean.search.SearchConditionBase;
import cn.lorvedex.bean.search.SearchFilter;
import cn.lorvedex.net2.ApiCallback;
import cn.lorvedex.net2.ApiClient;
import cn.lorvedex.util.DateFormatUtils;
import cn.lorvedex.ui.BaseActivity;
import cn.lorvedex.ui.activity.MapListActivity;
import cn.lorvedex.ui.activity.book.ChooseDayActivity;
import cn.lorvedex.ui.activity.search.SearchActivity;
import cn.lorvedex.ui.activity.search.SearchFilterActivity;
import cn.lorvedex.ui.adapter.HomePageHomestayAdapter;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.kennyc.view.MultiStateView;

import retrofit2.Response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HotelListActivity extends BaseActivity implements View.OnClickListener, AMapLocationListener {
    @BindView(R.id.v_rclv)
    RecyclerView mRecyclerView;
    @BindView(R.id.ms_view)
    MultiStateView vMultiStateView;
    @BindView(R.id.tv_filter_conditions)
    TextView vTvFilterConditions;
    @BindView(R.id.tv_date)
    TextView vTvDate;
    @BindView(R.id.tv_search)
    TextView tv_search;
    private LinearLayoutManager layoutManager;
    private HomePageHomestayAdapter homePageHomestayAdapter;
    private List<HomestayDetailBase> mHomestaySearchBaseList;
    /**
     * True while a page request is pending, and also left true after a short last page so the
     * scroll listener asks for nothing more.
     */
    private boolean isLoading = false;
    List<SearchFilter> mSearchFilterList;
    /**
     * Maps each filter tag code to a comma-joined string of the selected ids, plus an optional
     * "activityTypes" entry; it is sent with every search and rebuilt on each filter result.
     */
    Map<String, String> mSrarchMap = new HashMap<>();
    String Keywords;
    /**
     * Empty strings mean no date range; after a date pick these hold the formatted month-day text.
     */
    String startDay = "",
            endDay = "";
    /**
     * Taken from the "near" extra; when true, the first load waits for a location fix instead of
     * starting at once.
     */
    boolean NearBoolean = false;
    /**
     * Coordinates kept as text; a non-empty lat switches the search to location mode and drops the
     * keyword.
     */
    private String lat, lng;
    String priceStart = "", priceEnd = "";
    /**
     * The last result from the location client, kept even when it carries an error code, and
     * handed to the filter screen.
     */
    AMapLocation amapLocation;
    public AMapLocationClient mlocationClient;
    public AMapLocationClientOption mLocationOption = null;
    boolean acceptQuickBooking;

    @Override
    protected void onDestroy() {
        // Releases the location client if Location ever created one.
        if (mlocationClient != null) {
            mlocationClient.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hotel_list);
        initview();
    }

    /**
     * The intent extras are read first, and ButterKnife.bind must run before any bound view is
     * used.
     */
    private void initview() {
        NearBoolean = getIntent().getBooleanExtra("near", false);
        lat = getIntent().getStringExtra("lat");
        lng = getIntent().getStringExtra("lng");
        ButterKnife.bind(this);
        layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setNestedScrollingEnabled(false);
        mHomestaySearchBaseList = new ArrayList<>();
        homePageHomestayAdapter = new HomePageHomestayAdapter(mHomestaySearchBaseList, this, 1);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(homePageHomestayAdapter);
        vMultiStateView.setOnClickListener(this);
        // The scroll listener is attached before the first load so paging works as soon as items
        // arrive.
        LoadMoew();
        Keywords = getIntent().getStringExtra("Keywords");// 获取搜索内容
        // A missing keyword becomes "" so that neither the search box nor the request ever sees
        // null.
        if (Keywords == null) Keywords = "";

        tv_search.setText(Keywords);
        if (NearBoolean) {
            Location();
        } else {
            Loaddata();
        }
    }

    /**
     * Loads the next page when the last visible position is the adapter's final item and no
     * request is pending. The flag is set before Loaddata is called, so any scroll events in the
     * meantime do nothing.
     */
    @SuppressLint("NewApi")
    public void LoadMoew() {
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // findLastVisibleItemPosition is zero-based, so with 10 items the check passes
                // once position 9 is visible.
                if (layoutManager.findLastVisibleItemPosition() + 1 == homePageHomestayAdapter.getItemCount()
                        && isLoading == false) {
                    isLoading = true;
                    Loaddata();
                }
            }
        });
    }

    /**
     * Returns true when the visible extent plus the scrolled offset reaches the full scroll range,
     * e.g. an extent of 800 plus an offset of 1200 against a range of 2000; a null view gives
     * false.
     */
    public boolean isSlideToBottom(RecyclerView recyclerView) {
        if (recyclerView == null) return false;
        if (recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset() >= recyclerView.computeVerticalScrollRange())
            return true;
        return false;
    }


    /**
     * Starts a single high-accuracy fix, and the answer arrives in onLocationChanged. Any older
     * client is destroyed first so that only one client delivers to this listener.
     */
    public void Location() {
        if (mlocationClient != null) {
            mlocationClient.onDestroy();
        }
        mlocationClient = new AMapLocationClient(this);
        mLocationOption = new AMapLocationClientOption();
        //设置定位监听
        mlocationClient.setLocationListener(this);
        //设置为高精度定位模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位参数
        mLocationOption.setOnceLocation(true);
        mlocationClient.setLocationOption(mLocationOption);
        //启动定位
        mlocationClient.startLocation();
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Every path ends in Loaddata so the list still loads if the fix fails; in that case lat
        // and lng keep the values taken from the intent.
        if (amapLocation != null) {
            this.amapLocation = amapLocation;
            if (amapLocation.getErrorCode() == 0) {
                //可在其中解析amapLocation获取相应内容。
                amapLocation.getLocationType();//获取当前定位结果来源
                //获取纬度
                amapLocation.getLatitude();
                //获取经度
                amapLocation.getLongitude();
                //获取精度信息
                amapLocation.getAccuracy();

                // Stored as text because both the search call and SearchConditionBase take the
                // coordinates as strings.
                lat = "" + amapLocation.getLatitude();
                lng = "" + amapLocation.getLongitude();

                Loaddata();
            } else {
                Loaddata();
            }
        } else {
            Loaddata();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ms_view:
                // Tapping the state view retries only when no request is pending, and it repeats
                // the location step in nearby mode.
                if (isLoading == false) {
                    homePageHomestayAdapter.setNoMore(false);
                    if(NearBoolean){
                        Location();
                    }else {
                        Loaddata();
                    }
                }
                break;
            case R.id.tv_search:
                Intent toSearch = new Intent(this, SearchActivity.class);
                toSearch.putExtra("mType", 3);
                startActivity(toSearch);
                break;
            case R.id.iv_back:
                onBackPressed();

                break;
            case R.id.tv_date:
                // Request code 2 is matched with result code 11 in onActivityResult; the filter
                // request below uses code 1 and pairs with result code 10.
                startActivityForResult(new Intent(this, ChooseDayActivity.class), 2);
                break;
            case R.id.tv_filter_conditions:
                Intent intent = new Intent(this, SearchFilterActivity.class);
                intent.putExtra("intentTpye", 0);
                intent.putExtra("AMapLocation", amapLocation);
                startActivityForResult(intent, 1);
                break;
            case R.id.imgbtn_map:
                if (mHomestaySearchBaseList != null) {
                    Intent toMapList = new Intent(this, MapListActivity.class);
                    // The backing list is an ArrayList, so the cast hands the loaded items to the
                    // map screen as a Serializable extra.
                    toMapList.putExtra("HomestaySearchBaseList", (Serializable) mHomestaySearchBaseList);
                    toMapList.putExtra("mType", 1);
                    startActivity(toMapList);
                }
                break;

        }
    }

    /**
     * Shared by every Loaddata call, so each response appends to the same list no matter which
     * search branch sent it.
     */
    private ApiCallback<BaseResponse<List<HomestayDetailBase>>> baseResponseBaseCallback = new ApiCallback<BaseResponse<List<HomestayDetailBase>>>(this) {
        @Override
        public void onSuccess(BaseResponse<List<HomestayDetailBase>> data) {
            if (data.getResult() != null) {
                SearchConditionBase searchConditionBase;
                // Mirrors the branch in Loaddata so the adapter receives the same condition that
                // produced these results, with the keyword left blank in location mode.
                if (lat != null && !lat.equals("")) {
                    searchConditionBase = new SearchConditionBase("",
                            startDay, endDay, 1, 0, 0, false, acceptQuickBooking,
                            priceStart, priceEnd, null,
                            null, null, null, null, null, null, lat,
                            lng, null, null, mSrarchMap);
                } else {
                    searchConditionBase = new SearchConditionBase(Keywords,
                            startDay, endDay, 1, 0, 0, false, acceptQuickBooking,
                            priceStart, priceEnd, null,
                            null, null, null, null, null, null, "",
                            "", null, null, mSrarchMap);
                }
                mHomestaySearchBaseList.addAll(data.getResult());
                homePageHomestayAdapter.setSearchConditionBase(searchConditionBase);
                homePageHomestayAdapter.notifyDataSetChanged();
                isLoading = false;
                vMultiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                // A page shorter than the requested 10 is treated as the last one, and leaving
                // isLoading true stops the scroll listener from asking again.
                if (data.getResult().size() < 10) {
                    homePageHomestayAdapter.setNoMore(false);
                    homePageHomestayAdapter.notifyDataSetChanged();
                    isLoading=true;
                }
            } else {
                // A response with no result marks an error in the adapter rather than on the whole
                // screen.
                isLoading = false;
                homePageHomestayAdapter.setError();
            }
        }

        @Override
        public void onFailure(Response<BaseResponse<List<HomestayDetailBase>>> call, Throwable t) {
            // With nothing loaded yet, the whole view switches to its error state; otherwise the
            // loaded rows stay and only the adapter shows the error.
            if (mHomestaySearchBaseList.size() == 0) {
                isLoading = false;
                vMultiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
            } else {
                isLoading = false;
                homePageHomestayAdapter.setError();
            }
        }

    };

    /**
     * Searches in location mode when lat is non-empty, passing null for the keyword; otherwise it
     * searches by keyword with empty coordinates. Paging uses a page size of 10 and the current
     * list size as the offset, so after two full pages the next request starts at 20. Callers that
     * start a new search must clear the list first to get offset zero.
     */
    public void Loaddata() {

        if (lat != null && !lat.equals("")) {

            addCall(ApiClient.getService().searchHotels(null,// 关键字
                    startDay,
                    endDay,
                    null,
                    null,
                    null,
                    false,
                    acceptQuickBooking,
                    priceStart, // 最低价格
                    priceEnd, // 最大价格
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    lat,
                    lng,
                    null,
                    null,
                    mSrarchMap,
                    10, // 请求的数量
                    mHomestaySearchBaseList.size() // 已经请求了多少数据
            )).enqueue(baseResponseBaseCallback);
        } else {
            addCall(ApiClient.getService().searchHotels(Keywords,// 关键字
                    startDay,
                    endDay,
                    null,
                    null,
                    null,
                    false,
                    acceptQuickBooking,
                    priceStart, // 最低价格
                    priceEnd, // 最大价格
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    "",
                    "",
                    null,
                    null,
                    mSrarchMap,
                    10, // 请求的数量
                    mHomestaySearchBaseList.size() // 已经请求了多少数据
            )).enqueue(baseResponseBaseCallback);
        }

    }

    /**
     * Result code 10 from request 1 carries the filter screen's choices, and result code 11 from
     * request 2 carries the chosen dates; any other combination is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == 10) {

            //获取多选筛选的标签
            mSearchFilterList = (List<SearchFilter>) data.getSerializableExtra("List<SearchFilter>");


            //获取好做处理
            mSrarchMap.clear();
            // Groups the selected filters by tag code but merges only neighbouring entries: each
            // run of equal codes becomes one map entry whose value joins the run's ids with
            // commas. For codes A(1), A(2), B(3): A(1) is held, A(2) joins it, then B ends the run
            // and puts A as "1,2", and B, being last, goes in as "3". A code that reappears after
            // a different one overwrites its earlier entry.
            List<SearchFilter> mStringList = new ArrayList<>();
            for (int i = 0; i < mSearchFilterList.size(); i++) {
                if (i != 0) {
                    if (mSearchFilterList.get(i).getFilters().getCode().equals(mSearchFilterList.get(i - 1).getFilters().getCode())) {
                        mStringList.add(mSearchFilterList.get(i));
                        if (i + 1 == mSearchFilterList.size()) {
                            String id = "";
                            for (int i2 = 0; i2 < mStringList.size(); i2++) {
                                if (i2 + 1 == mStringList.size()) {
                                    id += mStringList.get(i2).getFilters().getId();
                                } else {
                                    id += (mStringList.get(i2).getFilters().getId() + ",");
                                }
                            }
                            mSrarchMap.put(mSearchFilterList.get(i - 1).getFilters().getCode(), id);
                        }
                    } else {
                        String id = "";
                        for (int i2 = 0; i2 < mStringList.size(); i2++) {
                            if (i2 + 1 == mStringList.size()) {
                                id += mStringList.get(i2).getFilters().getId();
                            } else {
                                id += (mStringList.get(i2).getFilters().getId() + ",");
                            }
                        }
                        mSrarchMap.put(mSearchFilterList.get(i - 1).getFilters().getCode(), id);
                        mStringList.clear();
                        mStringList.add(mSearchFilterList.get(i));
                        if (i + 1 == mSearchFilterList.size()) {
                            mSrarchMap.put(mSearchFilterList.get(i).getFilters().getCode(), mSearchFilterList.get(i).getFilters().getId() + "");
                        }
                    }
                } else {

                    mStringList.add(mSearchFilterList.get(i));

                    // A single selection is put at once, since the loop has no later item to close
                    // its run.
                    if (mSearchFilterList.size() == 1)

                        mSrarchMap.put(mSearchFilterList.get(i).getFilters().getCode(), mStringList.get(i).getFilters().getId() + "");


                }
            }

            // The button label shows how many filters are selected, e.g. three filters add "·3",
            // and the background changes to match.
            if (mSearchFilterList.size() > 0) {
                vTvFilterConditions.setBackgroundResource(R.drawable.shape_4dp_t4);
                vTvFilterConditions.setText(getText(R.string.filter_conditions) + "·" + mSearchFilterList.size());
            } else {
                vTvFilterConditions.setBackgroundResource(R.drawable.shape_4dp_b3_bg0);
                vTvFilterConditions.setText(getText(R.string.filter_conditions));
            }

            // These flags are static fields of SearchFilterActivity, read here rather than from
            // the result intent. If neither is set, no activityTypes entry is added after the
            // clear above.
            if (SearchFilterActivity.mPromotionBoolean && SearchFilterActivity.mHotSaleBoolean) {
                mSrarchMap.put("activityTypes", "1,2");
            } else if (SearchFilterActivity.mPromotionBoolean) {
                mSrarchMap.put("activityTypes", "1");
            } else if (SearchFilterActivity.mHotSaleBoolean) {
                mSrarchMap.put("activityTypes", "2");
            }

            vMultiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
            // Clearing the list resets the paging offset in Loaddata to zero for the new search.
            mHomestaySearchBaseList.clear();


            priceStart = data.getStringExtra("priceStart");
            priceEnd = data.getStringExtra("priceEnd");
            acceptQuickBooking = data.getBooleanExtra("acceptQuickBooking", false);

            Loaddata();
        } else if (requestCode == 2 && resultCode == 11) {
            startDay = data.getStringExtra("start");
            endDay = data.getStringExtra("end");
            // A null start means the user chose all dates, so both bounds are reset to "".
            if (startDay == null) {
                startDay = "";
                endDay = "";
                vTvDate.setText(getString(R.string.all_date));
            } else {
                // Each date string is split on "-": the second part is parsed as the month number
                // and the third is passed on as the day text, so fewer than three parts or a
                // non-numeric month throws. The formatted text replaces the raw value and is what
                // later searches send.
                String s[] = startDay.split("-");
                startDay = DateFormatUtils.formatMonthDay(Integer.parseInt(s[1]), s[2], this);
                s = endDay.split("-");
                endDay = DateFormatUtils.formatMonthDay(Integer.parseInt(s[1]), s[2], this);
                vTvDate.setText(startDay + "-" + endDay);
            }
            vMultiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
            mHomestaySearchBaseList.clear();
            Loaddata();

        }
    }
}
