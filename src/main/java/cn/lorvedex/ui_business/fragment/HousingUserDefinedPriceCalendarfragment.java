/*
 * Shows a twelve-month price calendar for one merchant's room type and lets the user pick days for
 * custom pricing. On view creation the fragment binds its views, reads the merchant and room type
 * ids from the host activity, builds the calendar model and requests the customised calendar. The
 * shared callback turns each returned "MM-dd" entry into a dated day, sorts it into bookable tag
 * days or busy days, and pushes both lists into the picker. The next-step button sends the
 * selected days to the listener as one joined string, or sends the current tag days when nothing
 * is selected, and savePrice re-requests the calendar to refresh it.
 */
package cn.lorvedex.ui_business.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lorvedex.R;
import cn.lorvedex.bean.BaseResponse;
import cn.lorvedex.bean.housing.FeeCustomizeCalendarBean;
import cn.lorvedex.bean.housing.MerchantDataBean;
import cn.lorvedex.net2.ApiCallback;
import cn.lorvedex.net2.ApiClient;
import cn.lorvedex.util.DateUtil;
import cn.lorvedex.ui.BaseFragment;
import cn.lorvedex.ui.widget.LoadDialogView;
import cn.lorvedex.ui_business.Interface.AddHousingListener;
import cn.lorvedex.ui_business.activity.AddHousingdetailsActivity;

import com.henry.calendarview.DatePickerController;
import com.henry.calendarview.HousingDayPickerView;
import com.henry.calendarview.HousingSimpleMonthAdapter;
import com.henry.calendarview.SimpleMonthAdapter;
import com.kennyc.view.MultiStateView;

import retrofit2.Response;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class HousingUserDefinedPriceCalendarfragment extends BaseFragment implements View.OnClickListener,DatePickerController {
    private List<HousingSimpleMonthAdapter.CalendarDay> allCalendarDay;
    @BindView(R.id.ll_all)
    View ll_all;

    public static final int index = 25;
    HousingDayPickerView.DataModel dataModel;
    @BindView(R.id.ms_view)
    MultiStateView ms_view;

    @BindView(R.id.btn_next_step)
    Button btn_next_step;
    private AddHousingListener mlistene;
    /**
     * Days returned as not bookable; cleared and refilled on each successful response and given to
     * the picker as busy days.
     */
    private List<HousingSimpleMonthAdapter.CalendarDay> busyCalendarDayList;
    /**
     * Days returned as bookable, each with its activity type and price; shown as tag days and
     * passed to saveUserPrice when nothing is selected.
     */
    private List<HousingSimpleMonthAdapter.CalendarDay> tagDaysCalendarDayList;
    @BindView(R.id.dpv_calendar)
    HousingDayPickerView dayPickerView;
    private LoadDialogView mloadDialogView;
    private int merchantId;
    private int roomtTypeId;
    /**
     * The no-argument form lets the framework recreate the fragment; the listener is then taken
     * from the host activity in init.
     */
    public HousingUserDefinedPriceCalendarfragment(){

    }
    @SuppressLint("ValidFragment")
    public HousingUserDefinedPriceCalendarfragment(AddHousingListener listene) {
        mlistene = listene;
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_user_defined_price_calendar,null);
        // Binding must come before init, which uses the bound views.
        ButterKnife.bind(this,root);
        init();
        return root;
    }
    private void init() {
        // A listener passed to the constructor is kept; otherwise the host activity is used when
        // it implements the interface.
        if (mlistene == null && getActivity() instanceof AddHousingListener) {
            mlistene = (AddHousingListener) getActivity();
        }
        // The host must be AddHousingdetailsActivity, or this cast throws ClassCastException.
        merchantId = ((AddHousingdetailsActivity) getActivity()).getMerchantId();
        roomtTypeId = ((AddHousingdetailsActivity) getActivity()).getRoomtTypeId();
        mloadDialogView = new LoadDialogView(getActivity());
        // An empty listener makes the root clickable, so taps are consumed here instead of
        // reaching views underneath.
        ll_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        btn_next_step.setOnClickListener(this);
        // Must run before the request, because the response callback clears the day lists and
        // writes into dataModel, which initCalendar creates.
        initCalendar();
        addCall(ApiClient.getService().getRoomTypeCustomizeCalendar(merchantId,roomtTypeId,1)).enqueue(Callback);
    }
    private void initCalendar() {
        new SimpleDateFormat("yyyy-MM-dd");
        try {
            Calendar c = Calendar.getInstance();
            dataModel = new HousingDayPickerView.DataModel();
            dataModel.yearStart = c.get(Calendar.YEAR);
            dataModel.monthStart = c.get(Calendar.MONTH); // Calendar.JANUARY (0) ~ Calendar.DECEMBER (11)
            // Twelve months are shown, starting with the current month.
            dataModel.monthCount = 12;
            dataModel.leastDaysNum = 2;
            dataModel.mostDaysNum = 100;
            // addSelectedDays moves c to another day and month, so the year and month above must
            // be read from c first.
            allCalendarDay = addSelectedDays(c);
            busyCalendarDayList = new ArrayList<>();
            tagDaysCalendarDayList = new ArrayList<>();

        } catch (Exception e) {
        }
        dataModel.tagDays = tagDaysCalendarDayList;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_next_step:    //点击下一步

                List<HousingSimpleMonthAdapter.CalendarDay> allSlectedDays = dayPickerView.getSelectDays(); //获取自定义价格集合
                if (allSlectedDays != null && allSlectedDays.size() > 0) {
                    String allDay = "";
                    for (HousingSimpleMonthAdapter.CalendarDay slectedDay : allSlectedDays) {
                        // Every day adds a leading "|", so two days give "|03-05|03-06".
                        allDay += "|" + DateUtil.format(slectedDay.getDate(), "MM-dd");
                    }
                    // Drops the first "|" to give "03-05|03-06"; the list is non-empty here, so
                    // there is always a character to drop.
                    allDay = allDay.substring(1, allDay.length());
                    mlistene.selectHoliday(26, allDay);
                    // Clears the picker selection after handing the days over, so the next press
                    // starts from an empty selection.
                    dayPickerView.setSelectDay(new ArrayList<HousingSimpleMonthAdapter.CalendarDay>());
                } else {
                    // With nothing selected, the current bookable tag days are passed on instead.
                    mlistene.saveUserPrice(tagDaysCalendarDayList);
                }
                break;


        }
    }
    /**
     * Reloads the calendar from the server with the same ids, so the picker shows prices after
     * they are saved.
     */
    public void savePrice(String allDay) {

        //刷新自定义价格日历
        addCall(ApiClient.getService().getRoomTypeCustomizeCalendar(merchantId, roomtTypeId, 1)).enqueue(Callback);
    }
    public void onDateRangeSelected(List<HousingSimpleMonthAdapter.CalendarDay> selectedDays) {
    }
    @Override
    public void onDayOfMonthSelected(HousingSimpleMonthAdapter.CalendarDay day) {

    }

    public void alertSelectedFail(DatePickerController.FailType failType, HousingSimpleMonthAdapter.CalendarDay calendarDay) {
    }

    /**
     * Returns a one-element list holding the first day of c's month, and leaves c moved: c goes to
     * day 1, then 11 months ahead, then to that month's last day, so a March start leaves c on the
     * last day of the following February.
     */
    protected List<HousingSimpleMonthAdapter.CalendarDay> addSelectedDays(Calendar c) {
        c.add(Calendar.MONTH, 0);
        c.set(Calendar.DAY_OF_MONTH, 1);
        HousingSimpleMonthAdapter.CalendarDay dayStart = new HousingSimpleMonthAdapter.CalendarDay(c.get(Calendar.YEAR),
                c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));

        c.add(Calendar.MONTH, 11);
        c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));

        HousingSimpleMonthAdapter.CalendarDay dayEnd = new HousingSimpleMonthAdapter.CalendarDay(c.get(Calendar.YEAR),
                c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));

        List<HousingSimpleMonthAdapter.CalendarDay> selectedDays = new ArrayList<>();
        selectedDays.add(dayStart);
        c = Calendar.getInstance();
        c.setTime(dayStart.getDate());
        return selectedDays;
    }

    /**
     * Calendar.set takes a zero-based month, so calendarDay.month must be zero-based; the time of
     * day stays at the current time.
     */
    public Calendar getCalendar(SimpleMonthAdapter.CalendarDay calendarDay) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(calendarDay.year, calendarDay.month, calendarDay.day);
        return calendar;
    }

    //时间戳转换成字符窜
    public static String getNewData(String my_time) {
        SimpleDateFormat sdf = new SimpleDateFormat(my_time);
        long lt = new Long(System.currentTimeMillis() / 1000);
        Date date = new Date();
        date.setTime(lt * 1000);
        String time = sdf.format(date);
        return time;
    }

    /**
     * 后台返回日历数据（商家自定义价格时使用）
     */
    private ApiCallback<BaseResponse<MerchantDataBean>> Callback = new ApiCallback<BaseResponse<MerchantDataBean>>(this) {
        @Override
        public void onSuccess(BaseResponse<MerchantDataBean> model) {
            Log.i("HotelAuthentication", "成功");
            mloadDialogView.DismissLoadDialogView();
            ms_view.setViewState(MultiStateView.VIEW_STATE_CONTENT);
            // A code of 0 means success; any other code shows the server message in a toast
            // instead.
            if (model.getCode() == 0) {
                MerchantDataBean data = model.getResult();
                long timeStamp = System.currentTimeMillis();
                Date date = new Date(timeStamp);
                Calendar ca = Calendar.getInstance();
                // Both lists are rebuilt from scratch, so a refresh after savePrice does not add
                // days twice.
                busyCalendarDayList.clear(); //清空集合
                tagDaysCalendarDayList.clear();
                for (FeeCustomizeCalendarBean customizeCalendarBean : data.getFeeCustomizeCalendarList()) {
                    int year = ca.get(Calendar.YEAR);
                    // Only date strings that contain "-" are used; each is split into month, then
                    // day.
                    if (!TextUtils.isEmpty(customizeCalendarBean.getDateStr()) && customizeCalendarBean.getDateStr().contains("-")) {
                        Calendar parseCalendar;
                        String[] split = customizeCalendarBean.getDateStr().split("-");
                        String month = split[0];
                        String day = split[1];
                        try {
                            // Entries carry no year, so a month earlier than the current one is
                            // placed in next year. In October, "03-15" becomes March 15 of next
                            // year, while "12-25" stays in this year.
                            if (ca.get(Calendar.MONTH) + 1 > Integer.parseInt(month)) {
                                parseCalendar = DateUtil.parseCalendar((year + 1) + "-" + month + "-" + day, "yyyy-MM-dd");
                            } else {
                                parseCalendar = DateUtil.parseCalendar(year + "-" + month + "-" + day, "yyyy-MM-dd");
                            }
                            String activityType = customizeCalendarBean.getActivityType()+"";
                            // Shows the activity fee when the activity type is non-zero, otherwise
                            // the regular fee.
                            String  price = customizeCalendarBean.getActivityType()!=0?customizeCalendarBean.getActivityFee()+"":customizeCalendarBean.getFee()+"";
                            HousingSimpleMonthAdapter.CalendarDay dayCalendar = new HousingSimpleMonthAdapter.CalendarDay(parseCalendar, activityType,price);
                            // Bookable days become tag days; all others become busy days.
                            if(customizeCalendarBean.isBookable()){
                                tagDaysCalendarDayList.add(dayCalendar);
                            }else{
                                busyCalendarDayList.add(dayCalendar); //集合天数
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                }
                dataModel.busyDays = busyCalendarDayList;
                dataModel.tagDays = tagDaysCalendarDayList;
                // Passing this fragment as the controller sends the picker's selection callbacks
                // here.
                dayPickerView.setParameter(dataModel,HousingUserDefinedPriceCalendarfragment.this,0);
            } else {
                Toast.makeText(getActivity(), model.getMsg(), Toast.LENGTH_SHORT).show();
            }
            // Removes any click listener from the state view once the content is shown.
            ms_view.setOnClickListener(null);
        }

        @Override
        public void onFailure(Response<BaseResponse<MerchantDataBean>> call, Throwable throwable) {
            Log.i("HotelAuthentication", "失败");
            // On failure only the dialog is dismissed; the state view and the day lists stay as
            // they were.
            mloadDialogView.DismissLoadDialogView();
        }
    };
}
