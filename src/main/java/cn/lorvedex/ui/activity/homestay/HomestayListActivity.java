/*
 * Shows a paged list of homestay search results and lets the user narrow the search by dates,
 * guest counts and filters picked on other screens. The search state lives in fields: dates, guest
 * counts, pet and quick-booking flags, price range, keyword, coordinates and the filter map
 * mSrarchMap. Loaddata reads those fields on every request. Each request asks for 10 results
 * starting at the current list size, and the shared callback appends the returned page, so
 * clearing the list before calling Loaddata restarts from the first page. isLoading gates the
 * scroll listener, and in "near" mode a one-shot location fix supplies coordinates before the
 * first load.
 */
package cn.lorvedex.ui.activity.homestay;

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
import cn.lorvedex.ui.BaseActivity;
import cn.lorvedex.ui.activity.MapListActivity;
import cn.lorvedex.ui.activity.book.BookNumActivity;
import cn.lorvedex.ui.activity.book.ChooseDayActivity;
import cn.lorvedex.ui.activity.search.SearchActivity;
import cn.lorvedex.ui.activity.search.SearchFilterActivity;
import cn.lorvedex.ui.adapter.HomePageHomestayAdapter;
import cn.lorvedex.util.DateFormatUtils;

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

public class HomestayListActivity extends BaseActivity implements View.OnClickListener, AMapLocationListener {

    @BindView(R.id.v_rclv)
    RecyclerView mRecyclerView;
    @BindView(R.id.ms_view)
    MultiStateView vMultiStateView;
    @BindView(R.id.tv_filter_conditions)
    TextView vTvFilterConditions;
    @BindView(R.id.tv_date)
    TextView vTvDate;
    @BindView(R.id.tv_people_num)
    TextView vTvPeopleNum;
    @BindView(R.id.tv_search)

    TextView tv_search;
    private HomePageHomestayAdapter homePageHomestayAdapter;


    //声明mLocationOption对象
    public AMapLocationClientOption mLocationOption = null;

    /**
     * True while a page request is outstanding, and also left true after a page of fewer than 10
     * results so the scroll listener stops asking for more. It is cleared by a success that
     * carries a result and by a failure.
     */
    private boolean isLoading = false;
    /**
     * Extra query parameters keyed by filter code, each value a comma-separated list of filter
     * ids, plus an optional "activityTypes" entry. The map is rebuilt from scratch on every filter
     * result and sent with every page request.
     */
    Map<String, String> mSrarchMap = new HashMap<>();

    private LinearLayoutManager layoutManager;
    /**
     * Start and end day as shown in vTvDate, where empty means no date restriction. After a
     * calendar result they hold the formatted month-day text, not the raw value returned by the
     * calendar screen.
     */
    String startDay = "";
    String endDay = "";
    int adultsNum;
    int childrenNum;
    int babiesNum;
    boolean acceptPet;
    boolean acceptQuickBooking;
    /**
     * Set from the "near" intent extra. When true, the first load and every retry wait for a
     * location fix.
     */
    boolean NearBoolean = false;
    String priceStart = "";
    String priceEnd = "";
    /**
     * lat/lng come first from intent extras and may be replaced by a location fix. A non-empty lat
     * switches Loaddata to a coordinate search with an empty keyword.
     */
    private String lat;
    private String lng;
    String Keywords;
    List<SearchFilter> mSearchFilterList;
    private List<HomestayDetailBase> mHomestaySearchBaseList;
    /**
     * Holds the last location callback value, even one that reported an error. It is handed to the
     * filter screen and stays null until a callback arrives.
     */
    AMapLocation amapLocation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_homestay_list);
        initview();
    }

    @Override
    protected void onDestroy() {
        if (mlocationClient != null) {
            mlocationClient.onDestroy();
            mlocationClient = null;
        }
        super.onDestroy();
    }


    /**
     * 初始化控件
     */
    private void initview() {
        // Extras are read here so the near/keyword decision below can use them. The scroll
        // listener is installed before the first load is started.
        NearBoolean = getIntent().getBooleanExtra("near", false);
        lat = getIntent().getStringExtra("lat");
        lng = getIntent().getStringExtra("lng");
        ButterKnife.bind(this);
        layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setNestedScrollingEnabled(false);
        mHomestaySearchBaseList = new ArrayList<>();
        homePageHomestayAdapter = new HomePageHomestayAdapter(mHomestaySearchBaseList, this, 2);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(homePageHomestayAdapter);
        vMultiStateView.setOnClickListener(this);
        LoadMoew();

        Keywords = getIntent().getStringExtra("Keywords");
        if (Keywords == null) {
            Keywords = "";
        }
        tv_search.setText(Keywords);
        // In near mode the first load waits for onLocationChanged, and every branch of that
        // callback calls Loaddata.
        if (NearBoolean) {
            Location();
        } else {
            Loaddata();
        }

        // The initial guest label shows one person, while adultsNum stays 0 until the guest screen
        // returns.
        vTvPeopleNum.setText("1" + getString(R.string.people_1));
    }

    /**
     * 上拉加载
     */
    @SuppressLint("NewApi")
    public void LoadMoew() {
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Fires at a scroll-state change when the last adapter position is visible. For
                // example, with 10 items and position 9 on screen, 9 + 1 == 10 requests the next
                // page at offset 10.
                if (layoutManager.findLastVisibleItemPosition() + 1 == homePageHomestayAdapter.getItemCount()) {
                    if (!isLoading) {
                        //开始加载下一页
                        isLoading = true;
                        Loaddata();
                    }
                }

            }
        });
    }

    public boolean isSlideToBottom(RecyclerView recyclerView) {
        if (recyclerView == null) return false;
        if (recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset() >= recyclerView.computeVerticalScrollRange())
            return true;
        return false;
    }

    /**
     * 定位客户端
     */
    public AMapLocationClient mlocationClient;

    public void Location() {
        //初始化定位
        if (mlocationClient != null) {
            mlocationClient.onDestroy();
        }
        mlocationClient = new AMapLocationClient(this);
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位回调监听
        mlocationClient.setLocationListener(this);

        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //获取一次定位结果：该方法默认为false。
        mLocationOption.setOnceLocation(true);

        //给定位客户端对象设置定位参数
        mlocationClient.setLocationOption(mLocationOption);
        //启动定位
        mlocationClient.startLocation();
    }

    /**
     * 地图定位回调
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // A failed or null fix still triggers a load. On failure lat/lng keep whatever the intent
        // supplied, and a missing or empty lat gives a keyword search.
        if (aMapLocation != null) {
            amapLocation = aMapLocation;
            if (aMapLocation.getErrorCode() == 0) {
                //可在其中解析amapLocation获取相应内容。
                aMapLocation.getLocationType();//获取当前定位结果来源，如网络定位结果，详见定位类型表
                aMapLocation.getLatitude();//获取纬度
                aMapLocation.getLongitude();//获取经度
                aMapLocation.getAccuracy();//获取精度信息

                // The coordinates are turned into strings because the search request and
                // SearchConditionBase take them as text.
                lat = "" + aMapLocation.getLatitude();
                lng = "" + aMapLocation.getLongitude();
                Loaddata();

            } else {
                Loaddata();
            }
        }else{
            Loaddata();
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        // Request codes 1 (filters), 2 (calendar) and 3 (guests) pair with result codes 10, 11 and
        // 4, which onActivityResult checks. Changing one side needs the matching change on the
        // other.
        switch (v.getId()) {
            case R.id.tv_date://日历
                intent = new Intent(HomestayListActivity.this, ChooseDayActivity.class);
                startActivityForResult(intent, 2);
                break;
            case R.id.tv_people_num://人数选择
                intent = new Intent(HomestayListActivity.this, BookNumActivity.class);
                intent.putExtra("acceptPet", true);
                intent.putExtra("pet", acceptPet);
                intent.putExtra("adultsNum", adultsNum);
                intent.putExtra("childrenNum", childrenNum);
                intent.putExtra("babiesNum", babiesNum);
                startActivityForResult(intent, 3);
                break;
            case R.id.tv_filter_conditions://筛选
                intent = new Intent(HomestayListActivity.this, SearchFilterActivity.class);
                intent.putExtra("intentTpye", 1);
                intent.putExtra("pet", acceptPet);
                intent.putExtra("adultsNum", adultsNum);
                intent.putExtra("childrenNum", childrenNum);
                intent.putExtra("babiesNum", babiesNum);
                intent.putExtra("AMapLocation", amapLocation);
                startActivityForResult(intent, 1);
                break;
            case R.id.iv_back://返回
                onBackPressed();
                break;
            case R.id.ms_view://点击重试
                // Retry is ignored while a request is in flight. In near mode it also takes a
                // fresh location fix before loading.
                if (!isLoading) {
                    homePageHomestayAdapter.setNoMore(false);
                    if (NearBoolean) {
                        Location();
                    } else {
                        Loaddata();
                    }
                }
                break;
            case R.id.tv_search://跳转搜索页面
                intent = new Intent(this, SearchActivity.class);
                intent.putExtra("mType", 4);
                startActivity(intent);
                break;
            case R.id.imgbtn_map:
                // Passes every page loaded so far to the map screen. The cast relies on the list
                // being the ArrayList created in initview.
                if (mHomestaySearchBaseList != null) {
                    intent = new Intent(this, MapListActivity.class);
                    intent.putExtra("HomestaySearchBaseList", (Serializable) mHomestaySearchBaseList);
                    intent.putExtra("mType", 2);
                    startActivity(intent);
                }
                break;
            default:
        }

    }


    /**
     * 加载搜索数据
     */
    public void Loaddata() {
        // Coordinate and keyword searches exclude each other: with a non-empty lat the keyword is
        // sent empty, otherwise the coordinates are sent empty. The last two arguments are the
        // page size 10 and the offset, which is the number of results already held.
        if (lat != null && !lat.equals("")) {
            addCall(ApiClient.getService()
                    .searchHomestays("", startDay, endDay, adultsNum, childrenNum, babiesNum, acceptPet, acceptQuickBooking, priceStart, priceEnd
                            , null, null, null, null, null, null, null, lat, lng, null, null, mSrarchMap, 10, mHomestaySearchBaseList.size()))
                    .enqueue(baseResponseBaseCallback);
        } else {
            addCall(ApiClient.getService()
                    .searchHomestays(Keywords, startDay, endDay, adultsNum, childrenNum, babiesNum, acceptPet, acceptQuickBooking, priceStart, priceEnd
                            , null, null, null, null, null, null, null, "", "", null, null, mSrarchMap, 10, mHomestaySearchBaseList.size()))
                    .enqueue(baseResponseBaseCallback);
        }
    }

    private ApiCallback<BaseResponse<List<HomestayDetailBase>>> baseResponseBaseCallback = new ApiCallback<BaseResponse<List<HomestayDetailBase>>>(this) {
        @Override
        public void onSuccess(BaseResponse<List<HomestayDetailBase>> res) {
            if (res.getResult() != null) {
                SearchConditionBase mSearchConditionBase;
                // Rebuilds the same parameters Loaddata sent, so the adapter receives the
                // conditions behind the list. This branch has to stay in step with the one in
                // Loaddata.
                if (lat != null && !lat.equals("")) {
                    mSearchConditionBase = new SearchConditionBase("", startDay, endDay, adultsNum, childrenNum, babiesNum, acceptPet, acceptQuickBooking, priceStart, priceEnd,
                            null, null, null, null, null, null, null, lat, lng, null, null, mSrarchMap);
                } else {
                    mSearchConditionBase = new SearchConditionBase(Keywords, startDay, endDay, adultsNum, childrenNum, babiesNum, acceptPet, acceptQuickBooking, priceStart, priceEnd,
                            null, null, null, null, null, null, null, "", "", null, null, mSrarchMap);
                }
                mHomestaySearchBaseList.addAll(res.getResult());
                homePageHomestayAdapter.notifyDataSetChanged();
                homePageHomestayAdapter.setSearchConditionBase(mSearchConditionBase);
                isLoading = false;
                vMultiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                // A page shorter than the requested 10 means the end was reached. isLoading stays
                // true, so scrolling no longer loads pages until a later successful search resets
                // it.
                if (res.getResult().size() < 10) {
                    //设置呈现底线
                    homePageHomestayAdapter.setNoMore(false);
                    //更新适配器
                    homePageHomestayAdapter.notifyDataSetChanged();
                    //停止刷新操作
                    isLoading = true;
                }
            } else {
                // A response without a result keeps the loaded items and reports the error through
                // the adapter, not through the page state.
                isLoading = false;
                homePageHomestayAdapter.setError();
            }

        }

        @Override
        public void onFailure(Response<BaseResponse<List<HomestayDetailBase>>> call, Throwable t) {
            // With nothing loaded, the whole MultiStateView switches to its error state, and
            // clicking it retries. Otherwise the loaded items stay and only the adapter shows the
            // error.
            if (mHomestaySearchBaseList.size() == 0) {
                isLoading = false;
                vMultiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
            } else {
                isLoading = false;
                homePageHomestayAdapter.setError();
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == 10) {
            // 接受筛选数据

            mSearchFilterList = (List<SearchFilter>) data.getSerializableExtra("List<SearchFilter>");
            // Clearing the map drops filters that were deselected on the filter screen. The loop
            // then groups the returned entries by code.
            mSrarchMap.clear();
            List<SearchFilter> tmpSearchFilterList = new ArrayList<>();

            // Entries sharing a code are expected to be adjacent, and each run of equal codes
            // becomes one map entry with its ids joined by commas. For codes A(3), A(5), B(7):
            // A(3) starts the run and A(5) extends it. B(7) then writes "A" as "3,5" and, being
            // last, adds "B" as "7". A code that reappears after a different one replaces the
            // earlier entry.
            for (int itemPosition = 0; itemPosition < mSearchFilterList.size(); itemPosition++) {
                if (itemPosition != 0) {
                    // 通过 code 来判断是否为同一项筛选数据
                    if (mSearchFilterList.get(itemPosition).getFilters().getCode().equals(mSearchFilterList.get(itemPosition - 1).getFilters().getCode())) {
                        tmpSearchFilterList.add(mSearchFilterList.get(itemPosition));
                        if ((itemPosition + 1) == mSearchFilterList.size()) {
                            // 如果是最后
                            String filters = "";
                            for (int finalItemPosition = 0; finalItemPosition < tmpSearchFilterList.size(); finalItemPosition++) {
                                if ((finalItemPosition + 1) == tmpSearchFilterList.size()) {
                                    filters += tmpSearchFilterList.get(finalItemPosition).getFilters().getId();

                                } else {
                                    filters += tmpSearchFilterList.get(finalItemPosition).getFilters().getId() + ",";
                                }
                            }
                            mSrarchMap.put(mSearchFilterList.get(itemPosition - 1).getFilters().getCode(), filters);
                        }
                    } else {
                        // 不一样，上一项的筛选数据添加到mSrarchMap
                        String filters = "";
                        for (int finalItemPosition = 0; finalItemPosition < tmpSearchFilterList.size(); finalItemPosition++) {
                            if ((finalItemPosition + 1) == tmpSearchFilterList.size()) {
                                filters += tmpSearchFilterList.get(finalItemPosition).getFilters().getId();

                            } else {
                                filters += tmpSearchFilterList.get(finalItemPosition).getFilters().getId() + ",";
                            }
                        }
                        mSrarchMap.put(mSearchFilterList.get(itemPosition - 1).getFilters().getCode(), filters);
                        //添加新的筛选数据
                        tmpSearchFilterList.clear();
                        tmpSearchFilterList.add(mSearchFilterList.get(itemPosition));
                        if ((itemPosition + 1) == mSearchFilterList.size()) {
                            // 如果是最后，单独一项也添加到mSrarchMap
                            mSrarchMap.put(mSearchFilterList.get(itemPosition).getFilters().getCode(), "" + mSearchFilterList.get(itemPosition).getFilters().getId());
                        }
                    }
                } else {
                    // 第一项
                    tmpSearchFilterList.add(mSearchFilterList.get(itemPosition));
                    // A single-entry list is stored here, since the branch for later positions
                    // never runs.
                    if (mSearchFilterList.size() == 1) {
                        mSrarchMap.put(mSearchFilterList.get(itemPosition).getFilters().getCode(), "" + tmpSearchFilterList.get(itemPosition).getFilters().getId());
                    }
                }

            }


            if (mSearchFilterList.size() > 0) {
                vTvFilterConditions.setBackgroundResource(R.drawable.shape_4dp_t4);
                // The label counts the returned entries; for example, three selected values show
                // the filter text followed by "·3".
                vTvFilterConditions.setText(getText(R.string.filter_conditions) + "·" + mSearchFilterList.size());
            } else {
                vTvFilterConditions.setBackgroundResource(R.drawable.shape_4dp_b3_bg0);
                vTvFilterConditions.setText(getText(R.string.filter_conditions));
            }


            // The promotion and hot-sale flags are read from static fields of the filter screen,
            // not from the result intent. With neither flag set, no "activityTypes" entry is sent,
            // because the map was cleared above.
            if (SearchFilterActivity.mPromotionBoolean && SearchFilterActivity.mHotSaleBoolean) {
                //促销、热销
                mSrarchMap.put("activityTypes", "1,2");
            } else if (SearchFilterActivity.mPromotionBoolean) {
                //促销
                mSrarchMap.put("activityTypes", "1");
            } else if (SearchFilterActivity.mHotSaleBoolean) {
                //热销
                mSrarchMap.put("activityTypes", "2");
            }
            vMultiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
            // Emptying the list resets the paging offset to 0, so the next request fetches a new
            // first page.
            mHomestaySearchBaseList.clear();
            priceStart = data.getStringExtra("priceStart");
            priceEnd = data.getStringExtra("priceEnd");
            acceptQuickBooking = data.getBooleanExtra("acceptQuickBooking", false);
            Loaddata();
        } else if (requestCode == 2 && resultCode == 11) {
            // 接收日历数据
            startDay = data.getStringExtra("start");
            endDay = data.getStringExtra("end");
            if (startDay == null) {
                startDay = "";
                endDay = "";
                vTvDate.setText(getString(R.string.all_date));
            } else {
                // The calendar value is split on "-", taking the month from index 1 (parsed to an
                // int) and the day from index 2. These formatted strings are what later requests
                // send. A missing start clears both dates and shows the all-dates text.
                String[] s1 = startDay.split("-");
                startDay = DateFormatUtils.formatMonthDay(Integer.parseInt(s1[1]), s1[2], this);
                String[] s2 = endDay.split("-");
                endDay = DateFormatUtils.formatMonthDay(Integer.parseInt(s2[1]), s2[2], this);
                vTvDate.setText(startDay + "-" + endDay);
            }
            vMultiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
            mHomestaySearchBaseList.clear();
            Loaddata();
        } else if (requestCode == 3 && resultCode == 4) {
            // 接收人数数据
            adultsNum = data.getIntExtra("adultsNum", 0);
            childrenNum = data.getIntExtra("childrenNum", 0);
            babiesNum = data.getIntExtra("babiesNum", 0);
            acceptPet = data.getBooleanExtra("pet", false);
            // adultsNum + childrenNum is added as numbers before the text is appended, so 2 adults
            // and 1 child show "3" plus the people text; babies are not counted.
            vTvPeopleNum.setText(adultsNum + childrenNum + getString(R.string.people_1));
            vMultiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
            mHomestaySearchBaseList.clear();
            Loaddata();
        }

    }
}
