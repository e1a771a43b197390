/*
 * Shows a read-only preview of a listing's holiday prices and custom-date prices, and turns taps
 * into step numbers for the add-listing flow. onCreateView binds the views, takes the host
 * activity as listener when none was passed in, then calls init. init reads either the
 * merchant-wide data bean (type 4) or the room-type data bean (type 1) from the host activity.
 * initHolidayPirce collapses equal holiday fees into one price label or fills a two-column grid,
 * and initUserPirce fills a second grid with bookable custom dates. Every button tap only calls
 * listener.nextStep, so the listener decides which screen appears.
 */
package cn.lorvedex.ui_business.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lorvedex.R;
import cn.lorvedex.bean.housing.FeeCustomizeCalendarBean;
import cn.lorvedex.bean.housing.HolidayBase;
import cn.lorvedex.bean.housing.MerchantDataBean;
import cn.lorvedex.util.DateUtil;
import cn.lorvedex.ui.BaseFragment;
import cn.lorvedex.ui_business.Interface.AddHousingListener;
import cn.lorvedex.ui_business.activity.AddHousingdetailsActivity;
import cn.lorvedex.ui_business.adapter.HolidayPricePreviewAdapter;
import cn.lorvedex.ui_business.adapter.HolidayUserPricePreviewAdapter;

import com.henry.calendarview.HousingSimpleMonthAdapter;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 新增房源：节假日或自定义价格 预览
 */
public class HousingHolidayCustomfragment extends BaseFragment implements View.OnClickListener {
    /**
     * Step number for this screen in the flow, in the same way that
     * HousingHolidayPricefragment.index is handed to nextStep in onClick.
     */
    public final static int index = 23;

    /**
     * Root view; init gives it an empty click handler, so taps on blank areas are consumed here
     * and do not reach views underneath.
     */
    @BindView(R.id.ll_all)
    View ll_all;

    @BindView(R.id.tv_holiday)
    TextView tv_holiday;

    @BindView(R.id.tv_user_defined)
    TextView tv_user_defined;

    /**
     * Row that shows one shared holiday price in tv_YKJ; it is visible only when every non-zero
     * holiday fee is the same.
     */
    @BindView(R.id.ll_holiday)
    View ll_holiday;

    @BindView(R.id.tv_YKJ)
    TextView tv_YKJ;

    /**
     * Grid of holiday prices, used only when holiday fees differ.
     */
    @BindView(R.id.v_rclv)
    RecyclerView v_rclv;

    /**
     * Grid of bookable custom-date prices.
     */
    @BindView(R.id.v_rclv_user)
    RecyclerView v_rclv_user;

    @BindView(R.id.btn_next_step)
    Button btn_next_step;

    private AddHousingListener listener;

    /**
     * 4 selects the merchant-wide bean and 1 the room-type bean, and 1 also changes the next-step
     * target; with any other value init leaves both grids unfilled.
     */
    private int type;


    /**
     * Used when the framework recreates the fragment: type stays 0, so init fills no prices, and
     * the listener is taken from the activity in onCreateView.
     */
    public HousingHolidayCustomfragment() {
    }

    /**
     * Takes the listener and type directly; these are not stored in arguments, so they do not
     * survive recreation through the no-arg constructor.
     */
    @SuppressLint("ValidFragment")
    public HousingHolidayCustomfragment(AddHousingListener listener, int type) {
        this.listener = listener;
        this.type = type;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_holiday_custom, null);
        ButterKnife.bind(this, view);
        // Falls back to the host activity only when no listener was passed in; onClick uses it
        // without a null check.
        if (listener == null && getActivity() instanceof AddHousingListener) {
            listener = (AddHousingListener) getActivity();
        }

        init();

        return view;
    }

    private void init() {
        // Both beans are read before type is checked, and the cast means this fragment only works
        // inside AddHousingdetailsActivity.
        MerchantDataBean dataBean = ((AddHousingdetailsActivity) getActivity()).getMerchantDataBean();
        MerchantDataBean roomDataBean = ((AddHousingdetailsActivity) getActivity()).getMerchantRoomTypeDataBean();
        ll_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        tv_holiday.setOnClickListener(this);
        tv_user_defined.setOnClickListener(this);
        btn_next_step.setOnClickListener(this);

        // Vertical scrolling is switched off, so the grid never scrolls on its own and lays out
        // all of its rows.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        v_rclv.setLayoutManager(manager);
        v_rclv.setItemAnimator(new DefaultItemAnimator());

        GridLayoutManager manager2 = new GridLayoutManager(getActivity(), 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        v_rclv_user.setLayoutManager(manager2);
        v_rclv_user.setItemAnimator(new DefaultItemAnimator());

        // The type 4 and type 1 branches differ only in which bean they read.
        if (type == 4) {
            if (dataBean != null) {
                initHolidayPirce(dataBean.getFeeHolidayCalendarList());

                List<FeeCustomizeCalendarBean> mList;
                // 预览
                mList = dataBean.getFeeCustomizeCalendarList();
                // Dates are stored without a year, so the current year is prepended: a dateStr in
                // MM-dd form becomes yyyy-MM-dd before parsing.
                String currentYear = DateUtil.format(new Date(System.currentTimeMillis()), "yyyy");
                List<HousingSimpleMonthAdapter.CalendarDay> uList = new ArrayList<>();
                // Non-bookable days are skipped. A date that fails to parse is logged and dropped,
                // so the grid can hold fewer entries than mList.
                for (FeeCustomizeCalendarBean bean : mList) {
                    if (!bean.isBookable())
                        continue;

                    try {
                        Calendar c = DateUtil.parseCalendar(currentYear + "-" + bean.getDateStr(), "yyyy-MM-dd");
                        // The fee becomes text through string concatenation, so a fee of 120 is
                        // shown as "120.0".
                        HousingSimpleMonthAdapter.CalendarDay mBean = new HousingSimpleMonthAdapter.CalendarDay(c, "1", bean.getFee() + "");
                        uList.add(mBean);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                initUserPirce(uList);
            }
        } else if (type == 1) {
            if (roomDataBean != null) {
                initHolidayPirce(roomDataBean.getFeeHolidayCalendarList());

                List<FeeCustomizeCalendarBean> mList;
                // 预览
                mList = roomDataBean.getFeeCustomizeCalendarList();
                String currentYear = DateUtil.format(new Date(System.currentTimeMillis()), "yyyy");
                List<HousingSimpleMonthAdapter.CalendarDay> uList = new ArrayList<>();
                for (FeeCustomizeCalendarBean bean : mList) {
                    if (!bean.isBookable())
                        continue;

                    try {
                        Calendar c = DateUtil.parseCalendar(currentYear + "-" + bean.getDateStr(), "yyyy-MM-dd");
                        HousingSimpleMonthAdapter.CalendarDay mBean = new HousingSimpleMonthAdapter.CalendarDay(c, "1", bean.getFee() + "");
                        uList.add(mBean);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                initUserPirce(uList);
            }
        }
    }

    /**
     * Holiday tap opens the holiday-price step (24) and the custom tap opens step 25. Next goes to
     * 39 for room types and to 27 for any other type.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_holiday:
                listener.nextStep(HousingHolidayPricefragment.index);
                break;
            case R.id.tv_user_defined:
                listener.nextStep(25);
                break;
            case R.id.btn_next_step:
                if (type == 1)
                    listener.nextStep(39);
                else
                    listener.nextStep(27);
                break;
        }
    }

    /**
     * A fee of 0 means "not yet set". For example, fees [0,100,100] keep fee at 0 for the first
     * entry, take 100 from the second and match on the third, so isSame stays true and one label
     * shows 100.0. Fees [100,0] make isSame false, and the grid then holds only the 100 entry.
     * Fees [100,150] give a grid with both entries.
     */
    public void initHolidayPirce(List<HolidayBase> mList) {
        if (mList != null && mList.size() > 0) {
            List<HolidayBase> list = new ArrayList<>();  // 节假日有价格
            float fee = 0;
            boolean isSame = true;
            for (HolidayBase bean : mList) {
                if (fee == 0)
                    fee = bean.getFee();
                else {
                    if (fee != bean.getFee())
                        isSame = false;
                }
                // Only entries with a positive fee reach the grid, so zero-fee holidays are never
                // listed.
                if (bean.getFee() > 0)
                    list.add(bean);
            }

            if (isSame) {
                // All fees are zero here, so both the single price and the grid are hidden.
                if (fee == 0) {
                    v_rclv.setVisibility(View.GONE);
                    ll_holiday.setVisibility(View.GONE);
                } else {
                    tv_YKJ.setText(fee + "");
                    ll_holiday.setVisibility(View.VISIBLE);
                    v_rclv.setVisibility(View.GONE);
                }
            } else {
                v_rclv.setVisibility(View.VISIBLE);
                ll_holiday.setVisibility(View.GONE);
                HolidayPricePreviewAdapter adapter = new HolidayPricePreviewAdapter(getActivity(), list);
                v_rclv.setAdapter(adapter);
            }
        } else {
            // A null or empty list hides both holiday views.
            v_rclv.setVisibility(View.GONE);
            ll_holiday.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the custom-date grid only when at least one day survived filtering in init; otherwise
     * it is hidden.
     */
    public void initUserPirce(List<HousingSimpleMonthAdapter.CalendarDay> mList) {
        if (mList != null && mList.size() > 0) {
            v_rclv_user.setVisibility(View.VISIBLE);
            HolidayUserPricePreviewAdapter adapter2 = new HolidayUserPricePreviewAdapter(getActivity(), mList);
            v_rclv_user.setAdapter(adapter2);
        } else {
            v_rclv_user.setVisibility(View.GONE);
        }
    }
}
