/*
 * Builds a bottom dialog of NumberPicker wheels for year, month, day, hour and minute, limited to
 * the span between the start and end times given to the constructor. show clamps the requested
 * time into that span and fills the wheels. After that, every wheel change runs updateRanges,
 * which narrows each lower wheel so the selection cannot leave the span. Confirming reads the
 * wheels into a Calendar, formats it and passes it to the ResultHandler. Call showSpecificTime
 * before show, because it decides which format show parses with.
 */
package cn.lorvedex.ui_business.widget;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.NumberPicker;

import cn.lorvedex.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 在 startDate 和 endDate（格式 "yyyy-MM-dd HH:mm"）之间选择时间的底部对话框。
 * 确定时把选中的时间交给 ResultHandler：showSpecificTime(true) 时是 "yyyy-MM-dd HH:mm"，
 * 否则只有 "yyyy-MM-dd"。
 */
public class CustomDatePicker implements NumberPicker.OnValueChangeListener {

    private static final String FORMAT_TIME = "yyyy-MM-dd HH:mm";
    private static final String FORMAT_DATE = "yyyy-MM-dd";

    private Activity context;
    private ResultHandler handler;
    /**
     * Bounds parsed once in the constructor; show and updateRanges compare the wheels against
     * them.
     */
    private Calendar startCalendar;
    private Calendar endCalendar;
    /**
     * Decides the format show parses with, the format the result is written in, and whether hour
     * and minute are read from the wheels.
     */
    private boolean isSpecificTime;
    /**
     * Applied to every wheel again after each range change.
     */
    private boolean isLoop = true;

    private Dialog datePickerDialog;
    private NumberPicker yearPicker, monthPicker, dayPicker, hourPicker, minutePicker;

    /**
     * 选中时间后的回调
     */
    public interface ResultHandler {
        void handle(String time);
    }

    public CustomDatePicker(Activity context, ResultHandler resultHandler, String startDate, String endDate) throws ParseException {
        this.context = context;
        this.handler = resultHandler;
        startCalendar = Calendar.getInstance();
        // A start or end string not in "yyyy-MM-dd HH:mm" form makes the constructor throw
        // ParseException before any dialog is built.
        startCalendar.setTime(new SimpleDateFormat(FORMAT_TIME, Locale.US).parse(startDate));
        endCalendar = Calendar.getInstance();
        endCalendar.setTime(new SimpleDateFormat(FORMAT_TIME, Locale.US).parse(endDate));
        initDialog();
    }

    private void initDialog() {
        datePickerDialog = new Dialog(context);
        datePickerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        datePickerDialog.setCancelable(true);
        datePickerDialog.setContentView(R.layout.dialog_custom_date_picker);
        Window window = datePickerDialog.getWindow();
        // Anchored to the bottom of the screen and stretched to its full width.
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        yearPicker = (NumberPicker) datePickerDialog.findViewById(R.id.np_year);
        monthPicker = (NumberPicker) datePickerDialog.findViewById(R.id.np_month);
        dayPicker = (NumberPicker) datePickerDialog.findViewById(R.id.np_day);
        hourPicker = (NumberPicker) datePickerDialog.findViewById(R.id.np_hour);
        minutePicker = (NumberPicker) datePickerDialog.findViewById(R.id.np_minute);

        NumberPicker.Formatter twoDigits = new NumberPicker.Formatter() {
            @Override
            public String format(int value) {
                // E.g. 3 shows as "03"; the year wheel is left without this formatter and shows
                // the plain number.
                return String.format(Locale.US, "%02d", value);
            }
        };
        for (NumberPicker picker : new NumberPicker[]{yearPicker, monthPicker, dayPicker, hourPicker, minutePicker}) {
            // Blocks focus on the wheel's text field, so tapping a wheel does not open the soft
            // keyboard.
            picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            // Every wheel reports to onValueChange, which recomputes all the dependent ranges.
            picker.setOnValueChangedListener(this);
            if (picker != yearPicker) {
                picker.setFormatter(twoDigits);
            }
        }

        datePickerDialog.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                datePickerDialog.dismiss();
            }
        });
        datePickerDialog.findViewById(R.id.tv_select).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar selected = getSelectedCalendar();
                // In date-only mode, hour and minute are 0 and only the date pattern is written.
                // The handler runs before the dialog is dismissed.
                handler.handle(new SimpleDateFormat(isSpecificTime ? FORMAT_TIME : FORMAT_DATE, Locale.US).format(selected.getTime()));
                datePickerDialog.dismiss();
            }
        });

        // Date-only is the default, so the hour and minute wheels start hidden.
        showSpecificTime(false);
    }

    /**
     * true 时可以选择时、分
     */
    public void showSpecificTime(boolean show) {
        isSpecificTime = show;
        // Only visibility changes; the hidden wheels still get their ranges updated.
        hourPicker.setVisibility(show ? View.VISIBLE : View.GONE);
        minutePicker.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * 滚轮是否循环滚动
     */
    public void setIsLoop(boolean isLoop) {
        this.isLoop = isLoop;
        applyLoop();
    }

    /**
     * 打开选择框并选中 time（"yyyy-MM-dd HH:mm" 或 "yyyy-MM-dd" 开头的时间），超出范围时选中最近的边界
     */
    public void show(String time) {
        Calendar selected = Calendar.getInstance();
        // The start time stays selected when time is null or matches neither pattern.
        selected.setTime(startCalendar.getTime());
        if (time != null) {
            try {
                // SimpleDateFormat.parse reads from the start of the string and ignores trailing
                // text, so a full timestamp also parses in date-only mode. A date-only string
                // fails the time pattern and is retried as a date below.
                selected.setTime(new SimpleDateFormat(isSpecificTime ? FORMAT_TIME : FORMAT_DATE, Locale.US).parse(time));
            } catch (ParseException e) {
                try {
                    selected.setTime(new SimpleDateFormat(FORMAT_DATE, Locale.US).parse(time));
                } catch (ParseException e1) {
                    e1.printStackTrace();
                }
            }
        }
        // E.g. in date-only mode with start at 09:40, asking for the start's own day parses to
        // 00:00, which is before start, so 09:40 on that day is selected.
        if (selected.before(startCalendar)) {
            selected.setTime(startCalendar.getTime());
        } else if (selected.after(endCalendar)) {
            selected.setTime(endCalendar.getTime());
        }

        // The year range is set only here; updateRanges narrows the other wheels.
        setRange(yearPicker, startCalendar.get(Calendar.YEAR), endCalendar.get(Calendar.YEAR));
        yearPicker.setValue(selected.get(Calendar.YEAR));
        // The other wheels first get their full calendar ranges, so each setValue lands inside its
        // range before updateRanges narrows them around these values.
        monthPicker.setMinValue(1);
        monthPicker.setMaxValue(12);
        // Calendar months count from 0; the wheel counts from 1.
        monthPicker.setValue(selected.get(Calendar.MONTH) + 1);
        dayPicker.setMinValue(1);
        dayPicker.setMaxValue(selected.getActualMaximum(Calendar.DAY_OF_MONTH));
        dayPicker.setValue(selected.get(Calendar.DAY_OF_MONTH));
        hourPicker.setMinValue(0);
        hourPicker.setMaxValue(23);
        hourPicker.setValue(selected.get(Calendar.HOUR_OF_DAY));
        minutePicker.setMinValue(0);
        minutePicker.setMaxValue(59);
        minutePicker.setValue(selected.get(Calendar.MINUTE));
        updateRanges();
        datePickerDialog.show();
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        updateRanges();
    }

    /**
     * 按当前选中的年、月、日、时重新计算后面各列的范围，使选中时间不超出 startDate 到 endDate
     */
    private void updateRanges() {
        int year = yearPicker.getValue();
        boolean atStart = year == startCalendar.get(Calendar.YEAR);
        boolean atEnd = year == endCalendar.get(Calendar.YEAR);

        setRange(monthPicker, atStart ? startCalendar.get(Calendar.MONTH) + 1 : 1,
                atEnd ? endCalendar.get(Calendar.MONTH) + 1 : 12);
        // Read after setRange, because setRange may have moved the value into the new range.
        int month = monthPicker.getValue();
        // atStart stays true only while every wheel so far matches the start time. E.g. start at
        // 09:40 on day 15 of month 3: in that year and month the day wheel begins at 15, only on
        // day 15 does the hour wheel begin at 9, and only at hour 9 does the minute wheel begin at
        // 40.
        atStart = atStart && month == startCalendar.get(Calendar.MONTH) + 1;
        atEnd = atEnd && month == endCalendar.get(Calendar.MONTH) + 1;

        Calendar monthCalendar = Calendar.getInstance();
        // Cleared so that only the chosen year and month decide the day count; e.g. month 2 gives
        // 29 in a leap year and 28 otherwise.
        monthCalendar.clear();
        monthCalendar.set(year, month - 1, 1);
        setRange(dayPicker, atStart ? startCalendar.get(Calendar.DAY_OF_MONTH) : 1,
                atEnd ? endCalendar.get(Calendar.DAY_OF_MONTH) : monthCalendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        int day = dayPicker.getValue();
        atStart = atStart && day == startCalendar.get(Calendar.DAY_OF_MONTH);
        atEnd = atEnd && day == endCalendar.get(Calendar.DAY_OF_MONTH);

        setRange(hourPicker, atStart ? startCalendar.get(Calendar.HOUR_OF_DAY) : 0,
                atEnd ? endCalendar.get(Calendar.HOUR_OF_DAY) : 23);
        int hour = hourPicker.getValue();
        atStart = atStart && hour == startCalendar.get(Calendar.HOUR_OF_DAY);
        atEnd = atEnd && hour == endCalendar.get(Calendar.HOUR_OF_DAY);

        setRange(minutePicker, atStart ? startCalendar.get(Calendar.MINUTE) : 0,
                atEnd ? endCalendar.get(Calendar.MINUTE) : 59);
        // Changing a NumberPicker's bounds resets its wrap setting, so the loop choice is applied
        // again.
        applyLoop();
    }

    private void setRange(NumberPicker picker, int min, int max) {
        // 先放宽范围再收紧，避免新旧范围不相交时 NumberPicker 报错
        int value = picker.getValue();
        picker.setMinValue(Math.min(min, picker.getMinValue()));
        picker.setMaxValue(Math.max(max, picker.getMaxValue()));
        picker.setMinValue(min);
        picker.setMaxValue(max);
        // Keeps the old value when it still fits, otherwise moves to the nearest bound; e.g. day
        // 31 becomes 30 when the month has only 30 days.
        picker.setValue(Math.max(min, Math.min(max, value)));
    }

    private void applyLoop() {
        for (NumberPicker picker : new NumberPicker[]{yearPicker, monthPicker, dayPicker, hourPicker, minutePicker}) {
            picker.setWrapSelectorWheel(isLoop);
        }
    }

    private Calendar getSelectedCalendar() {
        Calendar selected = Calendar.getInstance();
        // Cleared so seconds and milliseconds are zero in the result.
        selected.clear();
        // The month goes back to 0-based here; in date-only mode the time is midnight.
        selected.set(yearPicker.getValue(), monthPicker.getValue() - 1, dayPicker.getValue(),
                isSpecificTime ? hourPicker.getValue() : 0, isSpecificTime ? minutePicker.getValue() : 0);
        return selected;
    }
}
