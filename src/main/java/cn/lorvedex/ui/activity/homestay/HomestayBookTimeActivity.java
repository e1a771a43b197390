/*
 * Lets the user pick a check-in and check-out range on a DayPickerView calendar, for either a
 * homestay or a hotel room type. onCreate reads the intent extras and requests a booking calendar
 * from the endpoint chosen by the "tag" extra. On success the callback hands the BookCalendar to
 * initData, which builds the picker's DataModel: the visible months, a price tag and minimum
 * nights for each listed day, busy days for the rest, and an optional preselected range. The
 * picker callbacks and the clear action keep mStartCalendar and mEndCalendar in step with the
 * header labels; both are non-null only while a full range is chosen. Confirm then either opens
 * BookHomestayDetailActivity or posts a CalendarEvent and finishes.
 */
package cn.lorvedex.ui.activity.homestay;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lorvedex.R;
import cn.lorvedex.bean.BaseResponse;
import cn.lorvedex.bean.homestay.BookCalendar;
import cn.lorvedex.bean.homestay.DateInfo;
import cn.lorvedex.bean.homestay.HomestayDetailBase;
import cn.lorvedex.event.CalendarEvent;
import cn.lorvedex.net2.ApiCallback;
import cn.lorvedex.net2.ApiClient;
import cn.lorvedex.ui.BaseActivity;
import cn.lorvedex.ui.activity.hotel.BookHotelActivity;
import cn.lorvedex.util.AppHelper;
import cn.lorvedex.util.DateFormatUtils;
import cn.lorvedex.util.DateUtil;

import com.henry.calendarview.DayPickerView;
import com.henry.calendarview.OnDayPickerListener;
import com.henry.calendarview.SimpleMonthAdapter;
import com.henry.calendarview.SimpleMonthAdapter.CalendarDay;
import com.henry.calendarview.SimpleMonthAdapter.SelectedDays;
import com.kennyc.view.MultiStateView;

import retrofit2.Response;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class HomestayBookTimeActivity extends BaseActivity implements View.OnClickListener, OnDayPickerListener {

    @BindView(R.id.dayPickerView)
    DayPickerView dayPickerView;
    @BindView(R.id.tv_week_s)
    TextView vTvStartWeek;
    @BindView(R.id.tv_week_e)
    TextView vTvEndWeek;
    @BindView(R.id.startTime)
    TextView startTime;
    @BindView(R.id.tv_total)
    TextView vTvTotal;
    @BindView(R.id.stopTime)
    TextView stopTime;
    @BindView(R.id.rela_confirm)
    RelativeLayout vRrelaConfirm;
    /**
     * Null until the calendar request succeeds; initData fills it, and alertSelectedFail later
     * replaces its selectedDays.
     */
    DayPickerView.DataModel dataModel;
    /**
     * Both hold a value only for a complete range; each single-day, reset or clear path nulls
     * both, and confirm acts only when both are set.
     */
    Calendar mStartCalendar, mEndCalendar;
    int mId;
    int mRoomId;
    /**
     * Set from the preselected extras in initData or from the picked range size, and sent with the
     * CalendarEvent as a string.
     */
    int mTotalNight = 0;
    /**
     * Must be "Homestay" or "Hotel" to trigger a request; any other value leaves the view without
     * data.
     */
    String mTag;
    @BindView(R.id.ms_view)
    MultiStateView vMsView;
    /**
     * When present, confirm opens the detail screen instead of posting an event, and each picked
     * range is written into this object first.
     */
    private HomestayDetailBase mHomestayDetailBase;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_homestay_book_time);
        initView();
        mTag = getIntent().getStringExtra("tag");
        mId = getIntent().getIntExtra("id", 0);
        mRoomId = getIntent().getIntExtra("RoomId", 0);
        // Both days are optional Serializable Calendar extras; if either is missing, initData
        // shows no preselection.
        mStartCalendar = (Calendar) getIntent().getSerializableExtra("firstday");
        mEndCalendar = (Calendar) getIntent().getSerializableExtra("lastday");
        mHomestayDetailBase = (HomestayDetailBase) getIntent().getSerializableExtra("HomestayDetailBase");
        //在预订日历的接口
        Log.e("HotleBookTimeActivity", "event==" + mTag);
        // The tag chooses between the homestay calendar endpoint (id only) and the room-type
        // endpoint (id plus RoomId); both share one callback.
        if (mTag.equals("Homestay")) {
            addCall(ApiClient.getService().getHomestayCalendar(mId)).enqueue(mBookCalendarCallback);
        } else if (mTag.equals("Hotel")) {
            addCall(ApiClient.getService().getRoomTypeCalendar(mId, mRoomId)).enqueue(mBookCalendarCallback);
        }

    }

    /**
     * Success builds the picker and shows the content state; failure switches to the error state,
     * from which onClick's ms_view case issues the same request again.
     */
    private ApiCallback<BaseResponse<BookCalendar>> mBookCalendarCallback = new ApiCallback<BaseResponse<BookCalendar>>(this) {
        @Override
        public void onSuccess(BaseResponse<BookCalendar> result) {
            initData(result.getResult());
            vMsView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        }

        @Override
        public void onFailure(Response<BaseResponse<BookCalendar>> call, Throwable t) {
            vMsView.setViewState(MultiStateView.VIEW_STATE_ERROR);
        }
    };

    @SuppressLint("StringFormatInvalid")
    private void initData(BookCalendar bookCalendar) {
        // The keys are matched against month-day strings in "MMdd" form, built for each day below.
        Map<String, DateInfo> datas = bookCalendar.getCalendarDays();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            // The server's current day, in yyyy-MM-dd format, anchors the whole calendar; a parse
            // failure skips the rest of the setup.
            Date standarday = dateFormat.parse(bookCalendar.getTime());
            final Calendar calendar = Calendar.getInstance();
            calendar.setTime(standarday);
            dataModel = new DayPickerView.DataModel();
            dataModel.yearStart = calendar.get(Calendar.YEAR);
            dataModel.monthStart = calendar.get(Calendar.MONTH);

            int day1 = calendar.get(Calendar.DAY_OF_MONTH);
            // The 1st of a month gives 12 months; any other day gives 13, so the same day one year
            // ahead is still on screen. For example, a start on the 15th of March shows March
            // through March of the next year.
            if (day1 == 1) {
                dataModel.monthCount = 12;
            } else {
                dataModel.monthCount = 13;
            }
            // Acts as the default minimum stay; each priced day overrides it with its own value
            // through setLeastDaysNum.
            dataModel.leastDaysNum = 2;  //最少入住天数  默认为2
            // A maxNights of 0 leaves the model's mostDaysNum unchanged, meaning no upper limit.
            if (bookCalendar.getMaxNights()!=0){
                dataModel.mostDaysNum =bookCalendar.getMaxNights(); //最多入住天数 默认为0 不设置限制
            }
            dataModel.Language = AppHelper.getSavedLanguage();
            // addSelectedDays moves this calendar to other dates, which is why it is reset to
            // standarday further down.
            List<CalendarDay> days = addSelectedDays(calendar); //将当前日期的月日转化为存在一年中的月日
            List<CalendarDay> priceList = new ArrayList<>();
            List<CalendarDay> busy = new ArrayList<>();
            for (int i = 0; i < days.size(); i++) {
                CalendarDay day = days.get(i);
                String month = "";
                // Month indices are 0-based, so a day in index 2 on the 5th produces month "03"
                // and key "0305".
                if ((day.month + 1) < 10) {
                    month = "0" + (day.month + 1);
                } else {
                    month = "" + (day.month + 1);
                }

                String monthDay = "";
                if (day.day < 10) {
                    monthDay = month + "0" + day.day;
                } else {
                    monthDay = month + day.day;
                }
                int activityType = 0;
                String tag = "";
                String activityTag = "";
                int minNights = 2 ;
                int activityBookingMinNights = 0;
                boolean isFound = false;
                for (Map.Entry<String, DateInfo> entry : datas.entrySet()) {
                    // While scanning, a day dated before today (and not the same instant) has its
                    // year advanced by one, so it stands for that month-day in the following year.
                    if (!day.getDate().after(standarday)&&!day.getDate().toString().equals(standarday.toString())){
                        day.year = day.year +1;
                    }
                    if (entry.getKey().equals(monthDay)) {
                        isFound = true;
                        // For activity type 2 the activity minimum replaces minNights. Other
                        // non-zero types keep minNights and carry the activity minimum separately.
                        // activityTag holds the activity fee.
                        if (entry.getValue().getActivityType() != 0) {
                            tag = "" + entry.getValue().getPrice();
                            activityTag = "" + entry.getValue().getActivityFee();
                            if (entry.getValue().getActivityType() != 2) {
                                minNights = entry.getValue().getMinNights();
                                activityBookingMinNights = entry.getValue().getActivityBookingMinNights();
                            } else {
                                minNights = entry.getValue().getActivityBookingMinNights();
                            }
                        } else {
                            tag = "" + entry.getValue().getPrice();
                            minNights = entry.getValue().getMinNights();
                        }
                        // Only the first entry with a matching key is used.
                        activityType = entry.getValue().getActivityType();
                        break;
                    }
                }
                // Days that the server lists get price, activity data and minimum nights; days
                // missing from the map go to the busy list.
                if (isFound) {
                    day.setTag(tag);
                    day.setActivityType(activityType);
                    day.setActivityBookingMinNights(activityBookingMinNights);
                    day.setActivityTag(activityTag);
                    // Type 1 is labelled as a promotion and type 2 as a hot sale; any other type
                    // gets no label.
                    switch (day.activityType) {
                        case 1:
                            day.activityTypeString = getString(R.string.promotion);
                            break;
                        case 2:
                            day.activityTypeString = getString(R.string.hot_sale);
                            break;
                    }
                    day.setLeastDaysNum(minNights);
                    priceList.add(day);
                } else {
                    busy.add(day);
                }
            }
            // Restores today's date, which addSelectedDays had moved.
            calendar.setTime(standarday);
            int year1 = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH)+1;
            day1 = calendar.get(Calendar.DAY_OF_MONTH);

            int maxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            // Marks days one year ahead, from that month's last day down to today's day of month,
            // as busy. For example, today the 15th of a 31-day month adds the 31st down to the
            // 15th of that month next year. year1 + 1 is added numerically before any text is
            // joined.
            for (int i = maxDay; i >= day1; i--) {
                try {
                    busy.add(new CalendarDay(DateUtil.parseCalendar(year1 + 1 + "-" + (month) + "-" + i, "yyyy-MM-dd"), "0"));
                } catch (ParseException e) {
                    e.printStackTrace();
                }

            }
            dataModel.tags = priceList;
            dataModel.busyDays = busy;
            // A range passed in from the caller is preselected and shown in the header.
            if (mStartCalendar !=null && mEndCalendar !=null) {
                SelectedDays<CalendarDay> calendarDaySelectedDays = new SelectedDays<>();
                CalendarDay first = new CalendarDay();
                first.month = mStartCalendar.get(Calendar.MONTH);
                first.year = mStartCalendar.get(Calendar.YEAR);
                first.day = mStartCalendar.get(Calendar.DAY_OF_MONTH);
                calendarDaySelectedDays.setFirst(first);

                CalendarDay last = new CalendarDay();
                last.month = mEndCalendar.get(Calendar.MONTH);
                last.year = mEndCalendar.get(Calendar.YEAR);
                last.day = mEndCalendar.get(Calendar.DAY_OF_MONTH);
                calendarDaySelectedDays.setLast(last);
                dataModel.selectedDays = calendarDaySelectedDays;
                // The night count for a preselected range comes from
                // BookHotelActivity.getTimeDistance on the two calendars.
                mTotalNight = (int) BookHotelActivity.getTimeDistance(mStartCalendar, mEndCalendar);
                startTime.setText(first.month+1+getResources().getString(R.string.month)+first.day+getResources().getString(R.string.day));
                startTime.setText(DateFormatUtils.formatMonthDay(first.month+1, first.day, this));
                vTvTotal.setText(String.format(getResources().getString(R.string.total),mTotalNight));
                stopTime.setText(DateFormatUtils.formatMonthDay(last.month+1, last.day, this));
                vTvStartWeek.setText(DateFormatUtils.formatWeekday(mStartCalendar.getTime(), this));
                vTvEndWeek.setText(DateFormatUtils.formatWeekday(mEndCalendar.getTime(), this));
            }else {
                vRrelaConfirm.setBackgroundResource(R.drawable.shape_4dp_b3);
                startTime.setText(getResources().getText(R.string.starttime));
                vTvTotal.setText("");
                stopTime.setText(getResources().getText(R.string.endtime));
                vTvStartWeek.setText("");
                vTvEndWeek.setText("");
                mStartCalendar = null;
                mEndCalendar = null;
            }
            // Today is passed to the picker in epoch milliseconds.
            dataModel.today = standarday.getTime();
            // The activity registers itself as the listener, so the selection callbacks below
            // drive all later state.
            dayPickerView.setup(dataModel, HomestayBookTimeActivity.this);
        } catch (Exception e) {

        }


    }

    /**
     * Builds a list of consecutive days, starting at the first of the given calendar's month, and
     * mutates that calendar along the way.
     */
    protected List<CalendarDay> addSelectedDays(Calendar calendar) {
        calendar.add(Calendar.MONTH, 0);
        calendar.set(Calendar.DATE, 1);
        CalendarDay first = new CalendarDay(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));

        // The date was just set to 1, so this branch is taken: it moves 11 months on and ends at
        // that month's last day. For example, a start in March ends on the last day of February
        // the next year.
        if (calendar.get(Calendar.DAY_OF_MONTH) == 1) {
            calendar.add(Calendar.MONTH, 11);
            calendar.set(Calendar.DATE, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        } else {
            calendar.add(Calendar.MONTH, 12);
            calendar.set(Calendar.DATE, calendar.get(Calendar.DAY_OF_MONTH) - 1);
        }
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        CalendarDay last = new CalendarDay(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));
        List<CalendarDay> days = new ArrayList<>();
        days.add(first);
        // How many days follow first depends on SimpleMonthAdapter.daysBetween; the loop adds the
        // days after first up to that count.
        int betweenDays = SimpleMonthAdapter.daysBetween(first, last);
        Calendar cal = Calendar.getInstance();
        cal.setTime(first.getDate());
        for (int i = 1; i < betweenDays; i++) {
            // Setting DATE past the month's length rolls cal into the next month or year, because
            // Calendar is lenient by default.
            cal.set(Calendar.DATE, cal.get(Calendar.DATE) + 1);
            days.add(new CalendarDay(cal));
        }
        return days;
    }

    /**
     * 获取日期
     */
    public Calendar getCalendar(CalendarDay date) {
        // getInstance keeps the current time of day, and set only replaces year, month and day, so
        // the result carries the clock time at the moment of the call.
        Calendar cal = Calendar.getInstance();
        cal.set(date.year, date.month, date.day);
        return cal;
    }


    private void initView() {
        // Must run before any @BindView field is used; it also runs before the extras are read.
        ButterKnife.bind(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_break:
                onBackPressed();
                break;
            case R.id.ms_view:
                // Retries the same calendar request that onCreate chose by tag.
                if (mTag.equals("Homestay")) {
                    addCall(ApiClient.getService().getHomestayCalendar(mId)).enqueue(mBookCalendarCallback);
                } else if (mTag.equals("Hotel")) {
                    addCall(ApiClient.getService().getRoomTypeCalendar(mId, mRoomId)).enqueue(mBookCalendarCallback);
                }
                break;
            case R.id.rela_confirm:
                // Does nothing until both ends of a range are chosen.
                if (mStartCalendar !=null && mEndCalendar !=null){
                    // The detail object already holds the chosen dates from onDateRangeSelected.
                    // Without it, the range, tag and night count go back through EventBus and this
                    // screen closes.
                    if (mHomestayDetailBase!=null) {
                        Intent intent = new Intent(this, BookHomestayDetailActivity.class);
                        intent.putExtra("HomestayDetailBase",mHomestayDetailBase);
                        startActivity(intent);
                    }else {
                        Log.e("CalenderEvent", "event==pppppppppppppp");
                        EventBus.getDefault().post(new CalendarEvent(mStartCalendar, mEndCalendar, mTag, mTotalNight + ""));
                        finish();
                    }
                }
                break;
            case R.id.tv_clear:
                // Resets the labels and both ends to the same state as no preselection, and also
                // clears the picker's own selection.
                vRrelaConfirm.setBackgroundResource(R.drawable.shape_4dp_b3);
                startTime.setText(getResources().getText(R.string.starttime));
                vTvTotal.setText("");
                stopTime.setText(getResources().getText(R.string.endtime));
                vTvStartWeek.setText("");
                vTvEndWeek.setText("");
                mStartCalendar = null;
                mEndCalendar = null;
                dayPickerView.clearSelection();
                break;
        }
    }


    /**
     * A single tap only starts a range; both ends are nulled, so confirm stays inactive until
     * onDateRangeSelected supplies an end.
     */
    @Override
    public void onDayOfMonthSelected(CalendarDay day) {
        vRrelaConfirm.setBackgroundResource(R.drawable.shape_4dp_b3);
        startTime.setText(DateFormatUtils.formatMonthDay(day.month + 1, day.day, this));
        stopTime.setText(getResources().getText(R.string.endtime));
        vTvTotal.setText("");
        vTvStartWeek.setText(DateFormatUtils.formatWeekday(day.getDate(), this));
        vTvEndWeek.setText("");
        mStartCalendar = null;
        mEndCalendar = null;
        Log.e("onDayOfMoted", day.day + "---" + day.month);
    }

    @SuppressLint("StringFormatInvalid")
    @Override
    public void onDateRangeSelected(List<CalendarDay> selectedDays) {
        CalendarDay firstDay = selectedDays.get(0);
        CalendarDay lastDay = selectedDays.get(selectedDays.size() - 1);
        // Only month and day are compared; a matching start and end is treated as no range and
        // reset.
        if (firstDay.month == lastDay.month && firstDay.day == lastDay.day) {
            vRrelaConfirm.setBackgroundResource(R.drawable.shape_4dp_b3);
            startTime.setText(getResources().getText(R.string.starttime));
            vTvTotal.setText("");
            stopTime.setText(getResources().getText(R.string.endtime));
            vTvStartWeek.setText("");
            vTvEndWeek.setText("");
            mStartCalendar = null;
            mEndCalendar = null;
        } else {
            vRrelaConfirm.setBackgroundResource(R.drawable.shape_4dp_t4_btn);
            mStartCalendar = getCalendar(firstDay);
            mEndCalendar = getCalendar(lastDay);
            // The list includes both ends, so three selected days give two nights.
            mTotalNight = selectedDays.size() - 1;
            startTime.setText(DateFormatUtils.formatMonthDay(firstDay.month + 1, firstDay.day, this));
            vTvTotal.setText(String.format(getResources().getString(R.string.total), mTotalNight));
            stopTime.setText(DateFormatUtils.formatMonthDay(lastDay.month + 1, lastDay.day, this));
            vTvStartWeek.setText(DateFormatUtils.formatWeekday(firstDay.getDate(), this));
            vTvEndWeek.setText(DateFormatUtils.formatWeekday(lastDay.getDate(), this));
            // Keeps the detail object's dates in step with the picker before confirm passes it on.
            if (mHomestayDetailBase != null) {
                mHomestayDetailBase.setStartCalendar(mStartCalendar);
                mHomestayDetailBase.setEndCalendar(mEndCalendar);
            }
        }
    }

    @Override
    public void alertSelectedFail(FailType error, CalendarDay day) {
        // For these two failures the selection collapses to the tapped day alone, both in the
        // model and in the picker; other failure types are only logged.
        if (error.name().equals("END_MT_START") || error.name().equals("CONTAIN_NO_SELECTED")) {
            SelectedDays<CalendarDay> selectedDays = new SelectedDays<>();
            selectedDays.setFirst(day);
            selectedDays.setLast(day);
            dataModel.selectedDays = selectedDays;
            dayPickerView.selectDays(day, selectedDays);
        }
        Log.e("FailEven", error.name());
    }


}
