/*
 * Shows income statistics for a year or a single month, read from the YEAR and MONTH intent
 * extras, as a header total plus a paged list of rows. onCreate binds views, reads the period in
 * initData, wires the collapsing app bar, the picker and the list in initView, then fetches the
 * first page through loadPage. Every page request goes through the shared mCallback, which appends
 * rows to list, updates the totals and turns load-more on or off from isMore. The year and month
 * fields, the list and the isLoadMore and isMore flags are shared by the scroll listeners, the
 * picker and the callback. Choosing a new period clears list so paging restarts at offset 0.
 */
package cn.lorvedex.ui_business.activity;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lorvedex.R;
import cn.lorvedex.bean.BaseResponse;
import cn.lorvedex.bean.housing.StatisticsItemBean;
import cn.lorvedex.bean.housing.StatisticsListBean;
import cn.lorvedex.net2.ApiCallback;
import cn.lorvedex.net2.ApiClient;
import cn.lorvedex.util.AppHelper;
import cn.lorvedex.util.DateFormatUtils;
import cn.lorvedex.util.DensityUtil;
import cn.lorvedex.util.UserSession;
import cn.lorvedex.ui.BaseActivity;
import cn.lorvedex.ui_business.adapter.StatisticsAdapter;

import com.kennyc.view.MultiStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import retrofit2.Response;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class StatisticsActivity extends BaseActivity implements View.OnClickListener, OnLoadMoreListener, OnRefreshListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_layout)
    CollapsingToolbarLayout toolbarLayout;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.ll_other)
    View ll_other;

    @BindView(R.id.ll_top_module)
    View ll_top_module;
    @BindView(R.id.ll_pop)
    View ll_pop;
    @BindView(R.id.ll_bar_bottom)
    View ll_bar_bottom;
    @BindView(R.id.tv_pop_switch_month)
    TextView tv_pop_switch_month;

    @BindView(R.id.nested)
    NestedScrollView nested;
    @BindView(R.id.v_rclv)
    RecyclerView mRecyclerView;
    @BindView(R.id.ms_view)
    MultiStateView vMsView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout vRefreshLayout;

    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_income)
    TextView tv_income;
    @BindView(R.id.tv_switch_month)
    TextView tv_switch_month;
    @BindView(R.id.tv_pop_time)
    TextView tv_pop_time;
    @BindView(R.id.tv_pop_income)
    TextView tv_pop_income;
    @BindView(R.id.bt_withdraw_deposit)
    Button bt_withdraw_deposit;
    /**
     * Rows shown by the adapter. Its size is the offset sent with the next page request, so it
     * must be cleared whenever the period changes.
     */
    private List<StatisticsItemBean> list;
    private LinearLayoutManager layoutManager;
    private StatisticsAdapter statisticsAdapter;
    /**
     * Year being shown, as text. It is set from the intent and later from the picker.
     */
    private String year = "";
    /**
     * 1 to 12 selects a month; 0 selects the whole year.
     */
    private int month;
    /**
     * True while a load started by onLoadMore is pending. It is reset in onSuccess and when the
     * bar fully collapses.
     */
    private boolean isLoadMore = false;
    /**
     * Becomes false once a page comes back with fewer than 10 rows, which stops further paging.
     */
    private boolean isMore = true;
    /**
     * Years offered in the picker: for a current year Y, [Y, Y-1], stored as strings so they can
     * be compared with year.
     */
    private List<String> Year_list;
    /**
     * Picker month values 0 to 12. Each value equals its index, and 0 means the whole year.
     */
    private List<Integer> Month_list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_statistics_ly);
        ButterKnife.bind(this);
        AppHelper.setTranslucentStatusBar(this);
        AppHelper.setStatusBarPadding(this, ll_top_module);

        // Places ll_bar_bottom below the status bar plus the default action bar height, so it
        // starts under the toolbar, with 16dp side margins.
        AppHelper.setMargins(ll_bar_bottom, (int) DensityUtil.dpToPx(this, 16), AppHelper.getStatusBarHeight(this) + this.getResources().getDimensionPixelSize(R.dimen.abc_action_bar_default_height_material), (int) DensityUtil.dpToPx(this, 16), 0);
        AppHelper.setMargins(ll_pop, (int) DensityUtil.dpToPx(this, 16), (int) DensityUtil.dpToPx(this, 108), (int) DensityUtil.dpToPx(this, 16), (int) DensityUtil.dpToPx(this, 8));
        // initData sets year and month, and initView creates list. loadPage reads all three, so it
        // has to run after both.
        initData();
        initView(savedInstanceState);
        // Without a non-empty YEAR extra, nothing is requested and the list stays empty.
        if (!TextUtils.isEmpty(year)) {
            loadPage();

        }
    }

    /** Asks for the page after the rows already listed: the month's income, or the year's when month is 0. */
    private void loadPage() {
        // The offset is the current row count and the page size is 10. For example, with 10 rows
        // already listed, the next call asks for rows starting at offset 10.
        if (month > 0) {
            addCall(ApiClient.getService().getIncomeList(year, month + "", list.size(), 10)).enqueue(mCallback);
        } else {
            addCall(ApiClient.getService().getIncomeListByYear(year, list.size(), 10)).enqueue(mCallback);
        }
    }

    private void initData() {
        // getStringExtra returns null when the extra is absent. MONTH defaults to 0, which means
        // the whole year.
        year = getIntent().getStringExtra("YEAR");
        month = getIntent().getIntExtra("MONTH", 0);
        // The header and the floating panel get the same title: the annual label, or the formatted
        // month followed by the income label.
        if (month == 0) {
            tv_time.setText(R.string.annual_income);
            tv_pop_time.setText(R.string.annual_income);
        } else {
            tv_time.setText(DateFormatUtils.formatMonth(month, this) + " " + getResources().getString(R.string.income));
            tv_pop_time.setText(DateFormatUtils.formatMonth(month, this) + " " + getResources().getString(R.string.income));
        }
        Year_list = new ArrayList<>();
        Month_list = new ArrayList<>();

        Calendar calendar = Calendar.getInstance();
        // Only two years can be picked: the current one and the one before it.
        Year_list.add(calendar.get(Calendar.YEAR) + "");
        Year_list.add((calendar.get(Calendar.YEAR) - 1) + "");
        Month_list.add(0);
        Month_list.add(1);
        Month_list.add(2);
        Month_list.add(3);
        Month_list.add(4);
        Month_list.add(5);
        Month_list.add(6);
        Month_list.add(7);
        Month_list.add(8);
        Month_list.add(9);
        Month_list.add(10);
        Month_list.add(11);
        Month_list.add(12);
    }

    @TargetApi(Build.VERSION_CODES.M)
    private void initView(Bundle savedInstanceState) {
        toolbarLayout.setTitle(getResources().getString(R.string.Income_statistics));
        toolbarLayout.setCollapsedTitleGravity(Gravity.LEFT);
        toolbar.setNavigationIcon(R.mipmap.nav_icon_back_nor);//设置导航图标
        toolbarLayout.setTitle(getResources().getString(R.string.Income_statistics));
        toolbarLayout.setExpandedTitleTextAppearance(R.style.ToolbarLayout_Title);
        //设置title的颜色
        toolbarLayout.setExpandedTitleColor(getResources().getColor(R.color.T1));
        toolbarLayout.setCollapsedTitleTextColor(getResources().getColor(R.color.T1));
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tv_pop_switch_month.setOnClickListener(this);
        tv_switch_month.setOnClickListener(this);
        // Logged-out users and account type 3 get a greyed, disabled withdraw button, and ll_other
        // gets no click handler. Everyone else reaches WithdrawDepositActivity from either view.
        if (!UserSession.isLoggedIn() || UserSession.getCurrentUser().getAccountType() == 3) {
            bt_withdraw_deposit.setBackgroundResource(R.drawable.shape_4dp_b3);
            bt_withdraw_deposit.setEnabled(false);

        } else {
            bt_withdraw_deposit.setOnClickListener(this);
            ll_other.setOnClickListener(this);
        }
        list = new ArrayList<>();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        // Load-more starts off. The offset listener turns it on only when the app bar is fully
        // collapsed and isMore holds.
        vRefreshLayout.setEnableLoadMore(false);

        // onOffsetChanged监听
        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // i is 0 when the bar is fully expanded and grows more negative as it collapses,
                // down to minus the total scroll range.
                if (i == 0) {
                    ll_other.setVisibility(View.GONE);
                    vRefreshLayout.setEnableLoadMore(false);
                    //展开状态
                } else if (Math.abs(i) >= appBarLayout.getTotalScrollRange()) {
                    ll_other.setVisibility(View.VISIBLE);
                    ll_bar_bottom.setVisibility(View.VISIBLE);
                    //折叠状态
                    isLoadMore = false;
                    if (isMore) {
                        vRefreshLayout.setEnableLoadMore(true);
                    }
                } else {//中间状态
                    ll_bar_bottom.setVisibility(View.GONE);
                    // Fades the top module as the bar collapses. For example, with a range of 120
                    // px and i = -60, alpha is 1 - 60/120 = 0.5.
                    ll_top_module.setAlpha(Float.parseFloat("" + (1.0 - (Math.abs(i) * 1.0 / appBarLayout.getTotalScrollRange() * 1.0))));
                }

            }

        });

        layoutManager = new LinearLayoutManager(this);
        // With nested scrolling off, scroll gestures are handled by the enclosing NestedScrollView
        // and app bar rather than by the list.
        mRecyclerView.setNestedScrollingEnabled(false);
        statisticsAdapter = new StatisticsAdapter(list, this);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(statisticsAdapter);

        SmartRefreshLayout.setDefaultRefreshHeaderCreator(BaseActivity.REFRESH_HEADER_CREATOR);
        // Pull-to-refresh is disabled, so load-more is the only gesture on this layout that
        // requests data.
        vRefreshLayout.setEnableRefresh(false);
        vRefreshLayout.setOnLoadMoreListener(this);

        // 列表已到底部且还有更多数据时，触摸即加载下一页
        nested.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // canScrollVertically(1) is false once the list cannot move further down. A touch
                // at that point starts a load if paging is allowed and none is pending. Returning
                // false leaves the touch to the scroll view.
                if (!mRecyclerView.canScrollVertically(1)) {
                    if (!isLoadMore && isMore) {
                        vRefreshLayout.autoLoadMore();
                    }
                }
                return false;
            }
        });


    }



    /*
    *
    * 判断rv是否滑到底部
    * */
    public static boolean isSlideToBottom(RecyclerView recyclerView) {
        // The bottom is reached when the visible extent plus the offset covers the whole range.
        // For example, extent 800 plus offset 1200 against range 2000 gives true. A null view
        // gives false.
        if (recyclerView == null) return false;
        if (recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset() >= recyclerView.computeVerticalScrollRange())
            return true;
        return false;
    }


    @Override
    public void onClick(View v) {
        // Both month labels open the picker, and the withdraw button and ll_other open the
        // withdraw screen. ms_view has this listener only after a failed request. The listener is
        // cleared before retrying, so repeated taps don't queue extra calls.
        switch (v.getId()) {
            case R.id.tv_pop_switch_month:
                shouOptionPicker();
                break;
            case R.id.tv_switch_month:
                shouOptionPicker();
                break;
            case R.id.bt_withdraw_deposit:
                startActivity(new Intent(StatisticsActivity.this, WithdrawDepositActivity.class));
                break;
            case R.id.ll_other:
                startActivity(new Intent(StatisticsActivity.this, WithdrawDepositActivity.class));
                break;
            case R.id.ms_view:
                vMsView.setOnClickListener(null);
                loadPage();
                break;
        }
    }


    /**
     * Shared by every page request, so the same code handles first loads, retries, picker changes
     * and load-more.
     */
    private ApiCallback<BaseResponse<StatisticsListBean>> mCallback = new ApiCallback<BaseResponse<StatisticsListBean>>(this) {
        @Override
        public void onSuccess(BaseResponse<StatisticsListBean> response) {
            // The content state is set for any response that arrives, even one with a non-zero
            // code.
            vMsView.setViewState(MultiStateView.VIEW_STATE_CONTENT);

            if (response.getCode() == 0) {
                if (response.getResult() != null) {
                    // Each page overwrites the totals, so the income shown is the one from the
                    // latest response.
                    tv_income.setText(getResources().getString(R.string.Chinese_currency) + " " + response.getResult().getIncome());
                    tv_pop_income.setText(response.getResult().getIncome() + "");
                    if (response.getResult().getOrderStatisticsResponseList() != null && response.getResult().getOrderStatisticsResponseList().size() > 0) {
                        // Rows are appended, never replaced, which is why a new period must clear
                        // list first.
                        list.addAll(response.getResult().getOrderStatisticsResponseList());

                        // A full page of 10 means more may follow; a short page, for example 7
                        // rows, ends paging. When the total is an exact multiple of 10, paging
                        // ends only after one more request comes back short or empty.
                        if (response.getResult().getOrderStatisticsResponseList().size()>=10) {
                            isMore = true;
                            vRefreshLayout.setEnableLoadMore(true);
                        } else {
                            isMore = false;
                            vRefreshLayout.setEnableLoadMore(false);
                        }

                    } else {
                        isMore = false;
                        vRefreshLayout.setEnableLoadMore(false);
                    }
                }
            } else {
                // A non-zero code shows the server message and leaves list and the totals
                // unchanged.
                Toast.makeText(StatisticsActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
            }

            // Runs after every response so the adapter matches list. Finishing both refresh and
            // load-more clears whichever indicator is spinning.
            statisticsAdapter.notifyDataSetChanged();
            vMsView.setOnClickListener(null);
            vRefreshLayout.finishRefresh();
            vRefreshLayout.finishLoadMore();
            isLoadMore = false;
        }

        @Override
        public void onFailure(Response<BaseResponse<StatisticsListBean>> call, Throwable t) {
            // On failure the error view becomes tappable, and a tap retries the same offset
            // through onClick.
            vMsView.setViewState(MultiStateView.VIEW_STATE_ERROR);
            vMsView.setOnClickListener(StatisticsActivity.this);
            vRefreshLayout.finishRefresh();
            vRefreshLayout.finishLoadMore();
        }
    };

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

        // Marks a load as in progress, so the touch listener won't start another one until the
        // response arrives.
        isLoadMore = true;
        loadPage();

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {

        // Clearing list resets the offset, so loadPage fetches the first page again.
        // setNoMoreData(false) lets the footer load again.
        list.clear();
        vRefreshLayout.setNoMoreData(false);
        loadPage();
    }

    private void shouOptionPicker() {
        com.bigkoo.pickerview.OptionsPickerView optionsPickerView = new com.bigkoo.pickerview.OptionsPickerView.Builder(StatisticsActivity.this, new com.bigkoo.pickerview.OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Only a changed year or month triggers a reload; picking the period already shown
                // does nothing. options1 indexes Year_list and option2 indexes Month_list.
                if (!year.contentEquals(Year_list.get(options1))
                        || month != Month_list.get(option2)) {
                    //返回的分别是三个级别的选中位置
                    year = Year_list.get(options1);
                    month = Month_list.get(option2);
                    // Cleared before loadPage so the new period starts at offset 0.
                    list.clear();
                    vRefreshLayout.setNoMoreData(false);
                    loadPage();

                    if (month == 0) {
                        tv_time.setText(R.string.annual_income);

                    } else {
                        tv_time.setText(DateFormatUtils.formatMonth(month, StatisticsActivity.this) + " " + getResources().getString(R.string.income));

                    }
                    if (month == 0) {
                        tv_pop_time.setText(R.string.annual_income);

                    } else {
                        tv_pop_time.setText(DateFormatUtils.formatMonth(month, StatisticsActivity.this) + " " + getResources().getString(R.string.income));

                    }

                }
            }
        })
                .setSubmitColor(R.color.T4)
                .setCancelColor(R.color.T3)
                .setDividerColor(R.color.dividercolor)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build();

        List<String> options1Items = new ArrayList<>();
        for (String s : Year_list) {
            // In English the year is shown on its own; otherwise the localized year suffix is
            // appended.
            if ("en".equals(AppHelper.getSavedLanguage())) {
                options1Items.add(s + "");
            } else {
                options1Items.add(s + getResources().getString(R.string.year));
            }
        }
        List<String> options2Items = new ArrayList<>();
        for (int i : Month_list) {
            // Value 0 is labelled as the whole year, which matches how loadPage treats month 0.
            if (i == 0) {
                options2Items.add(getResources().getString(R.string.annual));
            } else {
                options2Items.add(DateFormatUtils.formatMonth(i, StatisticsActivity.this));
            }
        }

        optionsPickerView.setNPicker(options1Items, options2Items, null);
        // Preselects the period already shown. indexOf gives the wheel position of year, and
        // because month values equal their indices, the month position is the month itself.
        optionsPickerView.setSelectOptions(Year_list.indexOf(year), Month_list.indexOf(month));
        optionsPickerView.show();
    }
}
