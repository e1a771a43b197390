/*
 * Lets the user pick a check-in and check-out date range on a scrolling calendar and hands it back
 * to the caller as yyyy-MM-dd strings. onCreate binds the views and sets up the DayPickerView with
 * this activity as its listener. The picker then calls onDayOfMonthSelected on a first tap,
 * onDateRangeSelected once a range is complete, and alertSelectedFail when a tap breaks its rules.
 * The two range callbacks update the start, end, weekday and night-count labels and the shared
 * mStartCalendar and mEndCalendar. The confirm button reads those two calendars when it finishes
 * with result code 11.
 */
package cn.lorvedex.ui.activity.book;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lorvedex.R;
import cn.lorvedex.util.DateFormatUtils;
import cn.lorvedex.util.AppHelper;
import cn.lorvedex.ui.BaseActivity;

import com.henry.calendarview.DayPickerListener;
import com.henry.calendarview.DayPickerView;
import com.henry.calendarview.SimpleMonthAdapter;
import com.kennyc.view.MultiStateView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class ChooseDayActivity extends BaseActivity implements View.OnClickListener,DayPickerListener{

    @BindView(R.id.plan_time_txt_start)
    TextView startTime;
    @BindView(R.id.plan_time_txt_stop)
    TextView stopTime;
    @BindView(R.id.tv_start_week)
    TextView vTvStartWeek;

    @BindView(R.id.tv_end_week)
    TextView vTvEndWeek;
    @BindView(R.id.tv_total)
    TextView vTvTotal;

    @BindView(R.id.ms_view)
    MultiStateView vMsView;

    /**
     * Set only by onDateRangeSelected for a range spanning different days; while null, the confirm
     * handler returns a result with no dates.
     */
    Calendar mStartCalendar;
    Calendar mEndCalendar;
    @BindView(R.id.dpv_calendar)
    DayPickerView dayPickerView;
    /**
     * Kept so alertSelectedFail can store a replacement selection on the same model the picker was
     * set up with.
     */
    DayPickerView.DataModel dataModel;

    /**
     * Night count of the last range as text, which is the number of selected days minus one, so a
     * list of 3 days gives "2".
     */
    String mTotalNight = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chooses_day);
        initView();
        initData();
    }

    /**
     * The picker starts at today's year and month and shows 13 months, so a start in January runs
     * through January of the next year. Any exception during setup is swallowed, which leaves the
     * calendar without its setup.
     */
    private void initData() {
        try {
            Calendar toDay = Calendar.getInstance();
            dataModel = new DayPickerView.DataModel();
            dataModel.yearStart = toDay.get(Calendar.YEAR);
            dataModel.monthStart = toDay.get(Calendar.MONTH);
            dataModel.monthCount = 13;
            dataModel.leastDaysNum = 2;
            dataModel.Language = AppHelper.getSavedLanguage();
            dayPickerView.setup(dataModel, this);

        } catch (Exception e) {

        }
    }

    private void initView() {
        ButterKnife.bind(this);
        new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 解绑
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ms_view:
                break;
            case R.id.ib_break:
                onBackPressed();
                break;

            // With a full range, the intent carries "start" and "end" formatted with Locale.US so
            // the digits stay ASCII on every device locale. Without one, the same result code 11
            // is returned with no extras, so callers have to allow for missing extras.
            case R.id.rela_confirm:
                if (mStartCalendar!=null&&mEndCalendar!=null){
                    Intent data=new Intent();
                    SimpleDateFormat simpleDateFormat= new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                    Date start=mStartCalendar.getTime();
                    Date end=mEndCalendar.getTime();
                    data.putExtra("start",simpleDateFormat.format(start));
                    data.putExtra("end",simpleDateFormat.format(end));
                    setResult(11, data);
                    finish();
                }else {
                    Intent data = new Intent();
                    setResult(11, data);
                    finish();
                }
                break;
            // Puts every label back to its placeholder and asks the picker to drop its highlighted
            // selection.
            case R.id.tv_clear:
                startTime.setText(getResources().getText(R.string.starttime));
                vTvTotal.setText("");
                stopTime.setText(getResources().getText(R.string.endtime));
                vTvStartWeek.setText("");
                vTvEndWeek.setText("");
                mStartCalendar = null;
                mStartCalendar = null;
                dayPickerView.clearSelection();
                break;
        }
    }


    /**
     * A single tap starts a new range: the start labels show the tapped day, the end labels go
     * back to placeholders, and both calendars are nulled so confirming now returns no dates.
     */
    @Override
    public void onDayOfMonthSelected(SimpleMonthAdapter.CalendarDay selectedDay) {
        // CalendarDay.month is zero-based, like Calendar.MONTH (getCalendar passes it straight to
        // Calendar.set), so 1 is added for display.
        startTime.setText(DateFormatUtils.formatMonthDay(selectedDay.month + 1, selectedDay.day,this));
        stopTime.setText(getResources().getText(R.string.endtime));
        vTvTotal.setText("");
        vTvStartWeek.setText(DateFormatUtils.formatWeekDay(selectedDay.getDate(),this));
        vTvEndWeek.setText("");
        mStartCalendar = null;
        mEndCalendar = null;
        Log.e("onDayOfMoted",selectedDay.day+"---"+selectedDay.month);
    }

    @SuppressLint("StringFormatInvalid")
    @Override
    public void onDateRangeSelected(List<SimpleMonthAdapter.CalendarDay> selectedDays) {
        // Reads the first element as check-in and the last as check-out, so the list must be
        // non-empty and in date order.
        SimpleMonthAdapter.CalendarDay firstDay = selectedDays.get(0);
        SimpleMonthAdapter.CalendarDay lastDay = selectedDays.get(selectedDays.size() - 1);
        // A range that starts and ends on the same year, month and day resets every label to its
        // placeholder.
        if (firstDay.year == lastDay.year && firstDay.month == lastDay.month && firstDay.day == lastDay.day) {
            startTime.setText(getResources().getText(R.string.starttime));
            vTvTotal.setText("");
            stopTime.setText(getResources().getText(R.string.endtime));
            vTvStartWeek.setText("");
            vTvEndWeek.setText("");
            mStartCalendar = null;
            mStartCalendar = null;
        } else {
            // Nights are days minus one because the last day is the check-out day; for example 5,
            // 6 and 7 March gives 2 in the total label.
            mStartCalendar=getCalendar(firstDay);
            mEndCalendar=getCalendar(lastDay);
            mTotalNight = selectedDays.size()-1 + "";
            startTime.setText(DateFormatUtils.formatMonthDay(firstDay.month + 1, firstDay.day,this));
            vTvTotal.setText(String.format(getResources().getString(R.string.total),selectedDays.size()-1));
            stopTime.setText(DateFormatUtils.formatMonthDay(lastDay.month + 1, lastDay.day,this));
            vTvStartWeek.setText(DateFormatUtils.formatWeekDay(firstDay.getDate(),this));
            vTvEndWeek.setText(DateFormatUtils.formatWeekDay(lastDay.getDate(),this));
        }
    }

    @Override
    public void alertSelectedFail(DayPickerListener.FailType type,SimpleMonthAdapter.CalendarDay selectedDay) {
        // Only these two failure types reset the selection, and other types are only logged. The
        // enum is matched by the string from name().
        if (type.name().equals("END_MT_START")||type.name().equals("CONTAIN_NO_SELECTED")){
            // Collapse the selection to the tapped day
            SimpleMonthAdapter.SelectedDays<SimpleMonthAdapter.CalendarDay> selectedDays = new SimpleMonthAdapter.SelectedDays<>();
            selectedDays.setFirst(selectedDay);
            selectedDays.setLast(selectedDay);
            // Storing the one-day selection on dataModel as well keeps the model in step with what
            // the view shows.
            dataModel.selectedDays=selectedDays;
            dayPickerView.selectDays(selectedDay,selectedDays);
        }
        Log.e("FailEven",type.name());
    }


    // Builds a list of consecutive days starting on the first of the given month.
    protected List<SimpleMonthAdapter.CalendarDay> addSelectedDays(Calendar today) {
        // Adding zero months leaves the date unchanged, and forcing day 1 makes the list start on
        // the month's first day. The Calendar passed in is changed in place.
        today.add(Calendar.MONTH, 0);
        today.set(Calendar.DAY_OF_MONTH, 1);
        SimpleMonthAdapter.CalendarDay start = new SimpleMonthAdapter.CalendarDay(today.get(Calendar.YEAR),
                today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        // Moving on 11 months and then to that month's last day makes the span cover 12 whole
        // months, for example 1 March through the last day of February the next year.
        today.add(Calendar.MONTH, 11);
        today.set(Calendar.DAY_OF_MONTH, today.getActualMaximum(Calendar.DAY_OF_MONTH));
        SimpleMonthAdapter.CalendarDay end = new SimpleMonthAdapter.CalendarDay(today.get(Calendar.YEAR),
                today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        List<SimpleMonthAdapter.CalendarDay> selectedDays = new ArrayList<>();
        selectedDays.add(start);
        int daysNum = SimpleMonthAdapter.daysBetween(start, end);
        Calendar calendar1 = Calendar.getInstance();
        calendar1.setTime(start.getDate());
        // The loop starts at 1 because start is already in the list. Each step sets the day to day
        // + 1, and Calendar's lenient default rolls day 32 over into the next month.
        for (int i = 1; i < daysNum; i++) {
            calendar1.set(Calendar.DAY_OF_MONTH, calendar1.get(Calendar.DAY_OF_MONTH) + 1);
            SimpleMonthAdapter.CalendarDay selectedDay = new SimpleMonthAdapter.CalendarDay(calendar1);
            selectedDays.add(selectedDay);
        }
        return selectedDays;
    }

    /**
     * Uses a fresh Calendar, so the hour, minute and second come from the current time, and only
     * year, zero-based month and day are replaced.
     */
    public Calendar getCalendar(SimpleMonthAdapter.CalendarDay selectedDay) {
        Calendar calendar= Calendar.getInstance();
        calendar.set(selectedDay.year,selectedDay.month,selectedDay.day);
        return calendar;
    }

}
