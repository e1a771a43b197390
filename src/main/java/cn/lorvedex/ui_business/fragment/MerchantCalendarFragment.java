/*
 * Shows the booking calendars of the merchant's listings one listing at a time and lets the
 * merchant close or reopen days and open pricing screens. A fetch through Callback stores the
 * listings in calendarBeans, and initIndexCalendar turns the listing at index into three day
 * lists: busy, bookable with a price tag, and invalid. dataModel holds those same three list
 * objects, so rebuilding the lists and calling setParameter redraws the picker. Tapping days
 * drives onDayOfMonthSelected, which picks the bottom-bar actions. A booking change is sent
 * through Callback_Submit, and on success it triggers a fresh fetch. A CollapsibleTextEvent also
 * triggers a fresh fetch.
 */
package cn.lorvedex.ui_business.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.lorvedex.R;
import cn.lorvedex.bean.BaseResponse;
import cn.lorvedex.bean.homestay.BookCalendar;
import cn.lorvedex.bean.homestay.DateInfo;
import cn.lorvedex.bean.housing.HousingCalendarBaseBean;
import cn.lorvedex.bean.housing.HousingCalendarBean;
import cn.lorvedex.event.CollapsibleTextEvent;
import cn.lorvedex.net2.ApiCallback;
import cn.lorvedex.net2.ApiClient;
import cn.lorvedex.ui.BaseFragment;
import cn.lorvedex.ui.widget.LoadDialogView;
import cn.lorvedex.ui_business.activity.AddHousingdetailsActivity;
import cn.lorvedex.ui_business.activity.HousingUserDefinedPriceActivity;
import cn.lorvedex.util.DateUtil;

import com.henry.calendarview.DatePickerController;
import com.henry.calendarview.HousingDayPickerView;
import com.henry.calendarview.HousingSimpleMonthAdapter;
import com.kennyc.view.MultiStateView;

import retrofit2.Response;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Implements DatePickerController so that dayPickerView reports day taps back to
 * onDayOfMonthSelected; it also handles its own clicks.
 */
public class MerchantCalendarFragment extends BaseFragment implements View.OnClickListener, DatePickerController {
    private Unbinder unbinder;
    /**
     * Reference "today" used to give a year to each MMdd key. addSelectedDays moves this object to
     * the end of the window, and Callback resets it to the current time before it builds the day
     * lists.
     */
    private Calendar calendar;

    /**
     * Its busyDays, tagDays and invalidDays are set to the three list fields below, not copies of
     * them, so clearing and refilling those lists changes what the model holds.
     */
    HousingDayPickerView.DataModel dataModel;//住房日历模型


    /**
     * Set by the constructor, then overwritten with the current listing's merchant type id when
     * booking changes are submitted.
     */
    private int type;

    /**
     * Holds the one-element list that addSelectedDays returns: the start day of the window.
     */
    private List<HousingSimpleMonthAdapter.CalendarDay> allCalendarDay;    //所有日历日期

    private List<HousingSimpleMonthAdapter.CalendarDay> busyCalendarDayList; //忙碌日期集合(不可预订)

    private List<HousingSimpleMonthAdapter.CalendarDay> tagDaysCalendarDayList; //可预订日期集合(带价格标签)

    /**
     * Filled by initIndexCalendar with the days before today in the current month and, a year
     * later, the days from today to that month's end. Every entry has tag "0" and price "0".
     */
    private List<HousingSimpleMonthAdapter.CalendarDay> invalidCalendarDayList; //无效日历集合

    /**
     * Null until a fetch succeeds with at least one listing. The click handlers that index into it
     * depend on such a load having happened.
     */
    private List<HousingCalendarBean> calendarBeans; //房源日历集合
    private LoadDialogView mloadDialogView;
    /**
     * The listing at index. Arrow clicks and Callback set it before initIndexCalendar reads it.
     */
    private HousingCalendarBean housingCalendarBean;

    /**
     * The arrows keep this within the bounds of calendarBeans by disabling ib_left at 0 and
     * ib_right at the last listing. Callback reuses the current value, so a refetch keeps showing
     * the same listing.
     */
    private int index = 0; //房源索引
    @BindView(R.id.ib_left)
    ImageButton ib_left;
    @BindView(R.id.ib_right)
    ImageButton ib_right;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.ms_view)
    MultiStateView vMsView;
    @BindView(R.id.day_picker_view)
    HousingDayPickerView dayPickerView;
    @BindView(R.id.ll_all)
    View ll_all;
    @BindView(R.id.ll_top_bar)
    View ll_top_bar;
    @BindView(R.id.ll_bottom_bar)
    View ll_bottom_bar;
    @BindView(R.id.tv_day_num)
    TextView tv_day_num;
    @BindView(R.id.tv_close_reservations)
    TextView tv_close_reservations;
    @BindView(R.id.tv_change_price)
    TextView tv_change_price;
    @BindView(R.id.tv_price_plan)
    TextView tv_price_plan;

    @BindView(R.id.tv_desc)
    TextView tv_desc;

    /**
     * Public no-argument constructor required when the system recreates the fragment; type stays 0
     * on this path.
     */
    public MerchantCalendarFragment() {
    }

    /**
     * Lint's ValidFragment warning is suppressed because a fragment the system restores is built
     * through the no-argument constructor, so the value passed here is not kept across recreation.
     */
    @SuppressLint("ValidFragment")
    public MerchantCalendarFragment(int i) {
        this.type = i;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_merchant_calendar, container, false);
        ButterKnife.bind(this, view);
        // Registered here and unregistered in onDestroyView, so the refresh event only reaches a
        // fragment whose view exists.
        EventBus.getDefault().register(this);
        // Must come after ButterKnife.bind, because init uses the bound views.
        init();
        return view;
    }

    //初始化数据
    private void init() {
        mloadDialogView = new LoadDialogView(getActivity());
        // The state view takes clicks only after a failed load, when onFailure makes it a retry
        // button.
        vMsView.setOnClickListener(null);
        // Both arrows stay disabled until Callback knows how many listings there are.
        ib_left.setEnabled(false);
        ib_right.setEnabled(false);
        ib_left.setOnClickListener(this);
        ib_right.setOnClickListener(this);
        tv_price_plan.setOnClickListener(this);
        tv_close_reservations.setOnClickListener(this);
        tv_change_price.setOnClickListener(this);
        index = 0;
        // Must run before the next lines, because it creates dataModel and the three lists they
        // assign.
        initCalendar();
        dataModel.busyDays = busyCalendarDayList;
        dataModel.tagDays = tagDaysCalendarDayList;
        dataModel.invalidDays = invalidCalendarDayList;
        // The first draw uses empty lists; the real days arrive when Callback runs.
        dayPickerView.setParameter(dataModel, this, 0);
        dayPickerView.setIsChenk(true);
        // First load of the listings. Callback dismisses the load dialog and fills the calendar.
        addCall(ApiClient.getService().getPreferredCalendarDetail()).enqueue(Callback);
    }


    //日历初始化
    private void initCalendar() {
        calendar = Calendar.getInstance();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            calendar = Calendar.getInstance();
            dataModel = new HousingDayPickerView.DataModel();
            dataModel.yearStart = calendar.get(Calendar.YEAR);
            dataModel.monthStart = calendar.get(Calendar.MONTH);
            // On the 1st the window ends on the last day of the eleventh month after, so 12 months
            // cover it. Otherwise it ends the day before the same date next year. Starting on the
            // 15th of March, it runs through the 14th of March a year later, which spans 13
            // months.
            if (calendar.get(Calendar.DATE) == 1) {
                dataModel.monthCount = 12;  //显示月份数
            } else {
                dataModel.monthCount = 13;
            }
            dataModel.leastDaysNum = 2;    //最小选多少天
            dataModel.mostDaysNum = 100; //最大可选多少天
            // Passes the calendar field itself, which comes back moved to the end of the window.
            allCalendarDay = addSelectedDays(calendar); //填充默认选中
            //初始化集合
            busyCalendarDayList = new ArrayList<>();
            tagDaysCalendarDayList = new ArrayList<>();
            invalidCalendarDayList = new ArrayList<>();

        } catch (Exception e) {

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onCreateView.
        EventBus.getDefault().unregister(this);
    }

    //通过eventBus通知刷新日历数据
    @Subscribe
    public void onCollapsibleTextEvent(CollapsibleTextEvent event) {
        // Each event reloads all listings; Callback dismisses this dialog.
        mloadDialogView.ShowLoadDialogView();
        addCall(ApiClient.getService().getPreferredCalendarDetail()).enqueue(Callback);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Only reachable after onFailure has set this fragment as the state view's click
            // listener.
            case R.id.ms_view://重新加载
                mloadDialogView.ShowLoadDialogView();
                addCall(ApiClient.getService().getPreferredCalendarDetail()).enqueue(Callback);
                break;
            case R.id.ib_left://左箭头,上一页
                // ib_left is disabled at index 0, so this never goes below zero.
                index--;
                housingCalendarBean = calendarBeans.get(index);
                tv_title.setText(housingCalendarBean.getName());
                ib_right.setEnabled(true);
                if (index == 0) {
                    ib_left.setEnabled(false);
                }
                initIndexCalendar();
                break;
            case R.id.ib_right://右箭头,下一页
                // With three listings, moving from 1 to 2 gives size-1 = 2, which is not greater
                // than 2, so the right arrow is disabled at the last listing.
                index++;
                housingCalendarBean = calendarBeans.get(index);
                tv_title.setText(housingCalendarBean.getName());
                ib_left.setEnabled(true);
                if (calendarBeans.size() - 1 > index) {
                    ib_right.setEnabled(true);
                } else {
                    ib_right.setEnabled(false);
                }
                initIndexCalendar();
                break;
            case R.id.tv_price_plan://调价
                Intent intent = new Intent(getActivity(), AddHousingdetailsActivity.class);
                // Merchant type 1 adds its room type id. Type 2 sets different HOUSING_TYPE and
                // HOUSING_STATE values. Any other type adds neither extra.
                switch (calendarBeans.get(index).getMerchantTypeId()) {
                    case 1: //房间
                        intent.putExtra("HOUSING_TYPE", 1);
                        intent.putExtra("HOUSING_STATE", 3);
                        intent.putExtra("ROOMTTYPE_ID", calendarBeans.get(index).getRoomTypeId());
                        break;

                    case 2:
                        intent.putExtra("HOUSING_TYPE", 4);
                        intent.putExtra("HOUSING_STATE", 4);
                        break;
                }
                intent.putExtra("MERCHANT_ID", calendarBeans.get(index).getMerchantId());
                intent.putExtra("MODIFY", 2);
                intent.putExtra("ISREVIEW", true);
                intent.putExtra("INDEX", 18);
                startActivity(intent);
                break;
            case R.id.tv_close_reservations://关闭预订/打开预订
                mloadDialogView.ShowLoadDialogView();
                List<HousingSimpleMonthAdapter.CalendarDay> dayList;
                // The mode comes from the button label, which onDayOfMonthSelected sets to
                // open_reservation when any selected day is busy. Opening removes the selected
                // days from the busy list. Closing adds the busy days to the selection. Either
                // way, the string sent is the listing's full set of unbookable days as this
                // fragment sees it.
                if (tv_close_reservations.getText().toString().equals(getActivity().getResources().getString(R.string.open_reservation))) {
                    List<HousingSimpleMonthAdapter.CalendarDay> selectDays = dayPickerView.getSelectDays();
                    for (HousingSimpleMonthAdapter.CalendarDay selectDay : selectDays) {
                        busyCalendarDayList.remove(selectDay);
                    }
                    dayList = busyCalendarDayList;
                } else {
                    dayList = dayPickerView.getSelectDays();
                    dayList.addAll(busyCalendarDayList);
                }
                // The days are joined as "|MM-dd" and then the leading pipe is dropped. The 3rd
                // and 4th of May give "05-03|05-04". No year is sent, and an empty list sends an
                // empty string.
                String day = "";
                if (dayList != null && dayList.size() > 0) {
                    for (HousingSimpleMonthAdapter.CalendarDay calendarDay : dayList) {
                        day += "|" + DateUtil.format(calendarDay.getDate(), "MM-dd");
                    }
                    day = day.substring(1, day.length());
                }

                HousingCalendarBean bean = calendarBeans.get(index);
                // Room listings (type 1) are sent with their room type id. Whole-house listings
                // (type 2) are sent by merchant only. Other type values make no request.
                type = calendarBeans.get(index).getMerchantTypeId();
                switch (type) {
                    case 1://房间
                        addCall(ApiClient.getService().submitNotBookableDates(bean.getMerchantId(), calendarBeans.get(index).getRoomTypeId(), day)).enqueue(Callback_Submit);
                        break;
                    case 2://房子
                        addCall(ApiClient.getService().submitNotBookableDatesForMerchant(bean.getMerchantId(), day)).enqueue(Callback_Submit);
                        break;
                }
                break;
            case R.id.tv_change_price://自定义调价
                // This button is shown only when at least one day is selected and none of them is
                // busy.
                List<HousingSimpleMonthAdapter.CalendarDay> selectDays = dayPickerView.getSelectDays();
                Intent customizeIntent = new Intent(getActivity(), HousingUserDefinedPriceActivity.class);
                int activityType = 0;
                String priceDay = "";
                String price = null;
                for (HousingSimpleMonthAdapter.CalendarDay selectDay : selectDays) {
                    priceDay += "|" + DateUtil.format(selectDay.getDate(), "MM-dd");
                    // The month from CalendarDay is zero-based, so 1 is added. Month and day are
                    // zero-padded to form the MMdd key of the calendar map. Month 4, day 3 gives
                    // "05" + "03" = "0503".
                    String month = selectDay.month + 1 >= 10 ? selectDay.month + 1 + "" : "0" + (selectDay.month + 1);
                    String day1 = selectDay.day >= 10 ? selectDay.day + "" : "0" + selectDay.day;
                    // Each selected day overwrites activityType and price, so the last selected day
                    // decides what is passed on.
                    switch (selectDay.tag) {
                        case "0": //无活动
                            activityType = 0;
                            break;
                        case "1":
                            activityType = 1;
                            // Reads the activity fee for that day from the listing's calendar map
                            // under the padded key.
                            DateInfo info = calendarBeans.get(index).getCalendar().getCalendarDays().get(month + day1);
                            price = "" + info.getActivityFee();
                            break;
                        case "2":
                            activityType = 2;
                            DateInfo info1 = calendarBeans.get(index).getCalendar().getCalendarDays().get(month + day1);
                            price = "" + info1.getActivityFee();
                            break;
                    }
                }
                // The bottom bar holding this button is visible only while the selection is
                // non-empty, so the string always has a leading pipe to drop here.
                priceDay = priceDay.substring(1, priceDay.length());
                customizeIntent.putExtra("MERCHANT_ID", calendarBeans.get(index).getMerchantId());
                customizeIntent.putExtra("ROOMTTYPE_ID", calendarBeans.get(index).getRoomTypeId());
                customizeIntent.putExtra("TYPE", calendarBeans.get(index).getMerchantTypeId());
                // The price is replaced only by days tagged "1" or "2". A later day tagged "0"
                // resets activityType to 0 but leaves the price from the last tagged day. With no
                // tagged day, the price stays null.
                customizeIntent.putExtra("PRICE", price);
                customizeIntent.putExtra("ACTIVITYTYPE", activityType);
                customizeIntent.putExtra("SELECTDAYS", priceDay);
                startActivity(customizeIntent);
                break;
        }
    }

    //根据当前房源刷新日历
    private void initIndexCalendar() {
        // The lists are cleared in place rather than replaced, because dataModel holds these same
        // objects.
        busyCalendarDayList.clear();
        tagDaysCalendarDayList.clear();
        invalidCalendarDayList.clear();
        // This local variable hides the field. Below, this.calendar is the reference "today" and
        // calendar is the listing's booking data.
        BookCalendar calendar = housingCalendarBean.getCalendar();
        if (calendar != null) {
            Map<String, DateInfo> calendarDays = calendar.getCalendarDays();
            Set<String> keySet = calendarDays.keySet();
            for (String key : keySet) {
                // Only four-character MMdd keys are used; any other key is skipped.
                if (TextUtils.isEmpty(key) || key.length() != 4) {
                    continue;
                }
                String month = key.substring(0, 2);
                String day = key.substring(2, 4);
                int year = this.calendar.get(Calendar.YEAR);
                Calendar parseCalendar;
                try {
                    // A key earlier than today, either in an earlier month or earlier in the
                    // current month, is given next year; every other key gets this year. If today
                    // is the 15th of March, "0310" falls next year, "0320" this year and "0101"
                    // next year.
                    if (this.calendar.get(Calendar.MONTH) + 1 > Integer.parseInt(month)
                            || (this.calendar.get(Calendar.MONTH) + 1 == Integer.parseInt(month) &&
                            this.calendar.get(Calendar.DATE) > Integer.parseInt(day))) {
                        year++;
                        parseCalendar = DateUtil.parseCalendar(year + "-" + month + "-" + day, "yyyy-MM-dd");
                    } else {
                        parseCalendar = DateUtil.parseCalendar(year + "-" + month + "-" + day, "yyyy-MM-dd");
                    }
                    String activityType = calendarDays.get(key).getActivityType() + "";
                    // Days with activity type 0 show their base price; all other days show their
                    // activity fee.
                    String price = calendarDays.get(key).getActivityType() == 0 ? calendarDays.get(key).getPrice() + "" : calendarDays.get(key).getActivityFee() + "";
                    HousingSimpleMonthAdapter.CalendarDay dayCalendar = new HousingSimpleMonthAdapter.CalendarDay(parseCalendar, activityType, price);
                    // Bookable days go to the tagged list and every other day goes to the busy
                    // list. A key that fails to parse is left out of both.
                    if (calendarDays.get(key).isBookable()) { //可预订
                        tagDaysCalendarDayList.add(dayCalendar);
                        continue;
                    }
                    busyCalendarDayList.add(dayCalendar);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            //不能预订的时间(今天之前的时间)
            int year = this.calendar.get(Calendar.YEAR);
            int month = this.calendar.get(Calendar.MONTH) + 1;
            int day = this.calendar.get(Calendar.DAY_OF_MONTH);
            // Days 1 up to yesterday of the current month fall before the window, so they are
            // marked invalid.
            for (int i = 1; i < day; i++) {
                try {
                    Calendar calendar1 = DateUtil.parseCalendar(year + "-" + month + "-" + i, "yyyy-MM-dd");
                    HousingSimpleMonthAdapter.CalendarDay dayCalendar = new HousingSimpleMonthAdapter.CalendarDay(calendar1, "0", "0");
                    invalidCalendarDayList.add(dayCalendar);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

            }
            int actualMaximum = this.calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            // The window ends the day before today a year from now. For a 31-day month with today
            // the 15th, days 15 to 31 of that month next year are marked invalid.
            for (int i = actualMaximum; i >= day; i--) {
                try {
                    Calendar calendar1 = DateUtil.parseCalendar((year + 1) + "-" + month + "-" + i, "yyyy-MM-dd");
                    HousingSimpleMonthAdapter.CalendarDay dayCalendar = new HousingSimpleMonthAdapter.CalendarDay(calendar1, "0", "0");
                    invalidCalendarDayList.add(dayCalendar);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }

        }
        dataModel.tagDays = tagDaysCalendarDayList;
        dataModel.busyDays = busyCalendarDayList;
        dataModel.invalidDays = invalidCalendarDayList;
        // Redraws the picker with the rebuilt lists.
        dayPickerView.setParameter(dataModel, this, 0);
    }


    /**
     * Returns a one-element list holding the date startDate had on entry. startDate is left
     * moved to the end of the window: the last day of the eleventh following month when called on
     * the 1st, otherwise the day before the same date twelve months on.
     */
    protected List<HousingSimpleMonthAdapter.CalendarDay> addSelectedDays(Calendar startDate) {
        startDate.add(Calendar.MONTH, 0);
        startDate.set(Calendar.DAY_OF_MONTH, startDate.get(Calendar.DATE));
        // The start day is captured before startDate is moved.
        HousingSimpleMonthAdapter.CalendarDay dayStart = new HousingSimpleMonthAdapter.CalendarDay(startDate.get(Calendar.YEAR), startDate.get(Calendar.MONTH), startDate.get(Calendar.DATE));
        if (startDate.get(Calendar.DATE) == 1) {
            startDate.add(Calendar.MONTH, 11);
            startDate.set(Calendar.DAY_OF_MONTH, startDate.getActualMaximum(Calendar.DATE));
        } else {
            // Calendar.add clamps to the target month's last day. Starting on the 15th gives the
            // 15th a year later, and then the 14th.
            startDate.add(Calendar.MONTH, 12);
            startDate.set(Calendar.DAY_OF_MONTH, startDate.get(Calendar.DATE) - 1);
        }
        HousingSimpleMonthAdapter.CalendarDay dayEnd = new HousingSimpleMonthAdapter.CalendarDay(startDate.get(Calendar.YEAR), startDate.get(Calendar.MONTH), startDate.get(Calendar.DATE));

        List<HousingSimpleMonthAdapter.CalendarDay> selectedDays = new ArrayList<>();
        selectedDays.add(dayStart);

        Calendar.getInstance().setTime(dayStart.getDate());
        return selectedDays;
    }


    @Override
    public void onDayOfMonthSelected(HousingSimpleMonthAdapter.CalendarDay dayPickerViewModel) {
        // Runs after each tap and reads the picker's current selection, busy days and tagged days.
        List<HousingSimpleMonthAdapter.CalendarDay> selectDays = dayPickerView.getSelectDays();
        List<HousingSimpleMonthAdapter.CalendarDay> busyDays = dayPickerView.getBusyDays();
        List<HousingSimpleMonthAdapter.CalendarDay> tagDays = dayPickerView.getTagDays();
        if (selectDays != null && selectDays.size() > 0) {
            ll_bottom_bar.setVisibility(View.VISIBLE);
            tv_day_num.setText(String.format(getActivity().getResources().getString(R.string.chosen), selectDays.size()));
            boolean hasBusyDay = false;

            // Days are matched on month and day only, because every day in the lists falls inside
            // a window of at most one year.
            for (HousingSimpleMonthAdapter.CalendarDay selectDay : selectDays) {
                for (HousingSimpleMonthAdapter.CalendarDay busyDay : busyDays) {
                    if (selectDay.month == busyDay.month && selectDay.day == busyDay.day) {
                        hasBusyDay = true;
                    }
                }
            }
            // Any busy day in the selection turns the button into "open" and hides custom pricing.
            // Otherwise the button offers "close", and pricing is shown.
            if (hasBusyDay) {
                tv_close_reservations.setVisibility(View.VISIBLE);
                tv_close_reservations.setText(getActivity().getResources().getString(R.string.open_reservation));
                tv_change_price.setVisibility(View.GONE);
            } else {
                tv_close_reservations.setVisibility(View.VISIBLE);
                tv_close_reservations.setText(getActivity().getResources().getString(R.string.close_reservations));
                tv_change_price.setVisibility(View.VISIBLE);
            }
        } else {
            // With nothing selected, the tapped day's tag in the tagged list picks the setOne
            // mode: "0" gives 0, "1" gives 3 and "2" gives 4. A day with no tagged match changes
            // nothing.
            for (HousingSimpleMonthAdapter.CalendarDay tagDay : tagDays) {
                if (tagDay.month == dayPickerViewModel.month && tagDay.day == dayPickerViewModel.day) {
                    switch (tagDay.tag) {
                        case "0": //无活动
                            dayPickerView.setOne(0);
                            break;
                        case "1":
                            dayPickerView.setOne(3);
                            break;
                        case "2":
                            dayPickerView.setOne(4);
                            break;
                    }
                }
            }
            ll_bottom_bar.setVisibility(View.GONE);
        }
    }

    /**
     * A range selection needs no action here, because the bottom bar is driven by single taps.
     */
    @Override
    public void onDateRangeSelected(List<HousingSimpleMonthAdapter.CalendarDay> selectedDays) {
    }

    /**
     * A selection the picker rejects is ignored.
     */
    @Override
    public void alertSelectedFail(DatePickerController.FailType dayCheckStatus, HousingSimpleMonthAdapter.CalendarDay day) {
    }


    //获取日历数据回调
    private ApiCallback<BaseResponse<HousingCalendarBaseBean>> Callback = new ApiCallback<BaseResponse<HousingCalendarBaseBean>>(this) {
        @Override
        public void onSuccess(BaseResponse<HousingCalendarBaseBean> response) {
            mloadDialogView.DismissLoadDialogView();
            if (response.getCode() == 0) {
                // Price planning and the picker are disabled while the lists are rebuilt. Both are
                // turned back on at the end of the branch that has data.
                tv_price_plan.setOnClickListener(null);
                dayPickerView.setEnabled(false);
                if (response.getResult() != null && response.getResult().getHousingInfos() != null && response.getResult().getHousingInfos().size() > 0) {
                    calendarBeans = response.getResult().getHousingInfos();
                    housingCalendarBean = calendarBeans.get(index);
                    tv_title.setText(housingCalendarBean.getName());
                    // Enables the right arrow only when listings remain after index; the left
                    // arrow is left as it was.
                    ib_right.setEnabled(calendarBeans.size() - 1 > index);
                    busyCalendarDayList.clear();
                    tagDaysCalendarDayList.clear();
                    invalidCalendarDayList.clear();
                    BookCalendar calendar = housingCalendarBean.getCalendar();
                    if (calendar != null) {
                        Map<String, DateInfo> calendarDays = calendar.getCalendarDays();
                        Set<String> keySet = calendarDays.keySet();
                        // Resets the reference date to now, because initCalendar had moved it to
                        // the end of the window.
                        MerchantCalendarFragment.this.calendar = Calendar.getInstance();
                        for (String key : keySet) {
                            if (TextUtils.isEmpty(key) || key.length() != 4) {
                                continue;
                            }
                            String month = key.substring(0, 2);
                            String day = key.substring(2, 4);
                            int year = MerchantCalendarFragment.this.calendar.get(Calendar.YEAR);
                            Calendar parseCalendar;
                            try {
                                // Gives each key a year using the same rule as initIndexCalendar.
                                if (MerchantCalendarFragment.this.calendar.get(Calendar.MONTH) + 1 > Integer.parseInt(month)
                                        || (MerchantCalendarFragment.this.calendar.get(Calendar.MONTH) + 1 == Integer.parseInt(month) &&
                                        MerchantCalendarFragment.this.calendar.get(Calendar.DATE) > Integer.parseInt(day))) {
                                    year++;
                                    parseCalendar = DateUtil.parseCalendar(year + "-" + month + "-" + day, "yyyy-MM-dd");
                                } else {
                                    parseCalendar = DateUtil.parseCalendar(year + "-" + month + "-" + day, "yyyy-MM-dd");
                                }
                                String activityType = calendarDays.get(key).getActivityType() + "";
                                String price = calendarDays.get(key).getActivityType() == 0 ? calendarDays.get(key).getPrice() + "" : calendarDays.get(key).getActivityFee() + "";
                                HousingSimpleMonthAdapter.CalendarDay dayCalendar = new HousingSimpleMonthAdapter.CalendarDay(parseCalendar, activityType, price);
                                if (calendarDays.get(key).isBookable()) { //可预订

                                    // Bookable days in the current month before today are filed as
                                    // busy instead of tagged. The year rule has already given them
                                    // next year, so the second test is the one that matches them.
                                    if (parseCalendar.get(Calendar.YEAR) == MerchantCalendarFragment.this.calendar.get(Calendar.YEAR)
                                            && Integer.parseInt(month) == MerchantCalendarFragment.this.calendar.get(Calendar.MONTH) + 1
                                            && Integer.parseInt(day) < MerchantCalendarFragment.this.calendar.get(Calendar.DAY_OF_MONTH)) {
                                        busyCalendarDayList.add(dayCalendar);
                                        continue;
                                    } else if (parseCalendar.get(Calendar.YEAR) > MerchantCalendarFragment.this.calendar.get(Calendar.YEAR)
                                            && (MerchantCalendarFragment.this.calendar.get(Calendar.MONTH) + 1 == parseCalendar.get(Calendar.MONTH) + 1)
                                            && MerchantCalendarFragment.this.calendar.get(Calendar.DAY_OF_MONTH) > parseCalendar.get(Calendar.DAY_OF_MONTH)) {
                                        busyCalendarDayList.add(dayCalendar);
                                        continue;
                                    }
                                    tagDaysCalendarDayList.add(dayCalendar);
                                    continue;
                                }
                                busyCalendarDayList.add(dayCalendar);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        }

                    }
                    dataModel.tagDays = tagDaysCalendarDayList;
                    dataModel.invalidDays = invalidCalendarDayList;
                    dataModel.busyDays = busyCalendarDayList;
                    dayPickerView.setParameter(dataModel, MerchantCalendarFragment.this, 0);
                    // Clears any selection and hides the bottom bar, since the day sets may have
                    // changed.
                    dayPickerView.setSelectDay(new ArrayList<HousingSimpleMonthAdapter.CalendarDay>());
                    ll_bottom_bar.setVisibility(View.GONE);
                    // Clears and refills all three lists for housingCalendarBean. The lists the
                    // picker ends up with, including the invalid days this loop does not produce,
                    // are the ones initIndexCalendar builds.
                    initIndexCalendar();
                    tv_price_plan.setOnClickListener(MerchantCalendarFragment.this);
                    dayPickerView.setEnabled(true);
                } else {
                    // No listings: the top bar is hidden, the empty-state text is shown and the
                    // state view is removed.
                    ll_top_bar.setVisibility(View.INVISIBLE);
                    tv_desc.setText(getActivity().getResources().getString(R.string.housing_txt178));
                    vMsView.setVisibility(View.GONE);
                }
                vMsView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
            } else {
                // A non-zero code shows the server message and leaves price planning and the
                // picker disabled.
                Toast.makeText(getActivity(), response.getMsg(), Toast.LENGTH_SHORT).show();
                tv_price_plan.setOnClickListener(null);
                dayPickerView.setEnabled(false);
            }

        }

        @Override
        public void onFailure(Response<BaseResponse<HousingCalendarBaseBean>> call, Throwable t) {
            mloadDialogView.DismissLoadDialogView();
            // Shows the error state and makes the state view a retry button handled in onClick.
            vMsView.setViewState(MultiStateView.VIEW_STATE_ERROR);
            vMsView.setOnClickListener(MerchantCalendarFragment.this);
            dayPickerView.setEnabled(false);
        }
    };

    //开关预订提交回调
    private ApiCallback<BaseResponse> Callback_Submit = new ApiCallback<BaseResponse>(this) {
        @Override
        public void onSuccess(BaseResponse response) {
            mloadDialogView.DismissLoadDialogView();
            // The selection is cleared whether or not the server accepted the change.
            dayPickerView.setSelectDay(new ArrayList<HousingSimpleMonthAdapter.CalendarDay>());
            if (response.getCode() == 0) {
                // On success the listings are fetched again, so the picker shows the days the
                // server now holds.
                mloadDialogView.ShowLoadDialogView();
                addCall(ApiClient.getService().getPreferredCalendarDetail()).enqueue(Callback);
            } else {
                Toast.makeText(getActivity(), response.getMsg(), Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onFailure(Response<BaseResponse> call, Throwable t) {
            // A failed submit only closes the dialog; the current calendar and selection stay on
            // screen.
            mloadDialogView.DismissLoadDialogView();
        }
    };
}
