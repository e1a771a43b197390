// Stand-in for com.henry.calendarview.SimpleMonthAdapter (the app's customised copy of the
// "calendarview" library by henry, which no registry serves). Own code written from the app's calls;
// not the library's source.
package com.henry.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The months of a DayPickerView, one MonthView each, from DataModel.yearStart/monthStart for
 * monthCount months. A tapped day is checked and either picked or refused through the
 * controller: a first tap starts a range, a second tap on a later day completes it.
 */
public class SimpleMonthAdapter extends RecyclerView.Adapter<SimpleMonthAdapter.ViewHolder> {

    /** One day (month is 0-based, as in Calendar), with what the calendar shows on it. */
    public static class CalendarDay implements Serializable, Comparable<CalendarDay> {
        private static final long serialVersionUID = 1L;

        public int year;
        public int month;
        public int day;
        /** Text shown under the day (a price), or on housing calendars the activity kind "0"/"1"/"2". */
        public String tag = "";
        /** The price shown on housing calendars. */
        public String price = "";
        public String activityTag = "";
        public int activityType;
        /** A label shown over the day. */
        public String activityTypeString;
        public int activityBookingMinNights;
        /** The least number of days of a range starting on this day; 0 uses DataModel.leastDaysNum. */
        public int leastDaysNum;

        public CalendarDay() {
            this(Calendar.getInstance());
        }

        public CalendarDay(Calendar calendar) {
            this(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        }

        public CalendarDay(Calendar calendar, String tag) {
            this(calendar);
            this.tag = tag;
        }

        public CalendarDay(Calendar calendar, String tag, String price) {
            this(calendar, tag);
            this.price = price;
        }

        public CalendarDay(int year, int month, int day) {
            this.year = year;
            this.month = month;
            this.day = day;
        }

        /** Midnight at the start of the day. */
        public Date getDate() {
            Calendar calendar = Calendar.getInstance();
            calendar.clear();
            calendar.set(year, month, day);
            return calendar.getTime();
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public void setActivityTag(String activityTag) {
            this.activityTag = activityTag;
        }

        public void setActivityType(int activityType) {
            this.activityType = activityType;
        }

        public void setActivityBookingMinNights(int activityBookingMinNights) {
            this.activityBookingMinNights = activityBookingMinNights;
        }

        public void setLeastDaysNum(int leastDaysNum) {
            this.leastDaysNum = leastDaysNum;
        }

        int key() {
            return key(year, month, day);
        }

        static int key(int year, int month, int day) {
            return year * 10000 + month * 100 + day;
        }

        @Override
        public int compareTo(CalendarDay other) {
            return Integer.compare(getDate().compareTo(other.getDate()), 0);
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof CalendarDay)) {
                return false;
            }
            CalendarDay other = (CalendarDay) o;
            return year == other.year && month == other.month && day == other.day;
        }

        @Override
        public int hashCode() {
            return key();
        }

        @Override
        public String toString() {
            return String.format(Locale.ROOT, "%04d-%02d-%02d", year, month + 1, day);
        }
    }

    /** The two ends of a range; last is null while only the first day is picked. */
    public static class SelectedDays<K> implements Serializable {
        private static final long serialVersionUID = 1L;
        private K first;
        private K last;

        public K getFirst() {
            return first;
        }

        public void setFirst(K first) {
            this.first = first;
        }

        public K getLast() {
            return last;
        }

        public void setLast(K last) {
            this.last = last;
        }
    }

    /** The number of days from one day to the other, both counted (the same day gives 1). */
    public static int daysBetween(CalendarDay from, CalendarDay to) {
        long ms = Math.abs(to.getDate().getTime() - from.getDate().getTime());
        // Rounding absorbs the hour gained or lost at a daylight-saving change.
        return (int) Math.round(ms / 86400000.0) + 1;
    }

    /** How MonthView draws one day. */
    static class DayLook {
        boolean disabled;
        boolean busy;
        /** 0 not selected, 1 an end of the selection (or a picked day), 2 inside a range. */
        int selection;
        int selectionColor = 0xFF5CA0DC;
        String sub;
        int subColor = Color.GRAY;
        String label;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final MonthView monthView;

        ViewHolder(MonthView monthView) {
            super(monthView);
            this.monthView = monthView;
        }
    }

    protected final Context mContext;
    protected final DayPickerView.DataModel mModel;
    protected final DatePickerController mController;
    protected final DayPickerView mView;
    // Lookup tables of the model's lists by identity, rebuilt whenever months are bound or a day is
    // tapped, since callers refill their lists in place.
    private final Map<List<?>, Map<Integer, CalendarDay>> mIndexes = new IdentityHashMap<>();

    public SimpleMonthAdapter(Context context, DayPickerView.DataModel model, DatePickerController controller,
                              DayPickerView view) {
        mContext = context;
        mModel = model;
        mController = controller;
        mView = view;
    }

    @Override
    public int getItemCount() {
        return Math.max(0, mModel.monthCount);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MonthView view = new MonthView(mContext, this);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        mIndexes.clear();
        Calendar calendar = monthAt(position);
        holder.monthView.setMonth(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH));
    }

    Calendar monthAt(int position) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(mModel.yearStart, mModel.monthStart, 1);
        calendar.add(Calendar.MONTH, position);
        return calendar;
    }

    /** The position of the month holding the day, or -1. */
    int positionOf(CalendarDay day) {
        int position = (day.year - mModel.yearStart) * 12 + day.month - mModel.monthStart;
        return position >= 0 && position < getItemCount() ? position : -1;
    }

    Locale locale() {
        if (mModel.Language == null || mModel.Language.isEmpty()) {
            return Locale.getDefault();
        }
        return Locale.forLanguageTag(mModel.Language.replace('_', '-'));
    }

    boolean showYear() {
        return mModel.isShowYear;
    }

    /** The day of the given list with this date, or null. */
    protected CalendarDay find(List<CalendarDay> list, int year, int month, int day) {
        if (list == null) {
            return null;
        }
        Map<Integer, CalendarDay> index = mIndexes.get(list);
        if (index == null) {
            index = new HashMap<>();
            for (CalendarDay d : list) {
                if (d != null) {
                    index.put(d.key(), d);
                }
            }
            mIndexes.put(list, index);
        }
        return index.get(CalendarDay.key(year, month, day));
    }

    /** The day as the listener gets it: the entry of tags, busy days or tag days if it has one. */
    protected CalendarDay dayAt(int year, int month, int day) {
        CalendarDay found = find(mModel.tags, year, month, day);
        if (found == null) found = find(mModel.tagDays, year, month, day);
        if (found == null) found = find(mModel.busyDays, year, month, day);
        if (found == null) found = find(mModel.invalidDays, year, month, day);
        return found != null ? found : new CalendarDay(year, month, day);
    }

    private long todayKeyDate() {
        Calendar today = Calendar.getInstance();
        if (mModel.today > 0) {
            today.setTimeInMillis(mModel.today);
        }
        return new CalendarDay(today).getDate().getTime();
    }

    private boolean outsideWindow(CalendarDay day) {
        long time = day.getDate().getTime();
        if (time < todayKeyDate()) {
            return true;
        }
        return positionOf(day) < 0;
    }

    private boolean isBusy(CalendarDay day) {
        return find(mModel.busyDays, day.year, day.month, day.day) != null;
    }

    DayLook lookOf(int year, int month, int day) {
        DayLook look = new DayLook();
        CalendarDay d = new CalendarDay(year, month, day);
        look.disabled = outsideWindow(d) || find(mModel.invalidDays, year, month, day) != null;
        look.busy = isBusy(d);
        CalendarDay tagged = find(mModel.tags, year, month, day);
        if (tagged != null && !look.disabled && !look.busy) {
            look.sub = tagged.tag;
            look.label = tagged.activityTypeString;
            if (tagged.activityType != 0) {
                look.subColor = 0xFFFF8A00;
            }
        }
        SelectedDays<CalendarDay> sel = mModel.selectedDays;
        if (sel != null && sel.getFirst() != null) {
            CalendarDay first = sel.getFirst();
            CalendarDay last = sel.getLast();
            if (d.equals(first) || d.equals(last)) {
                look.selection = 1;
            } else if (last != null && d.compareTo(first) > 0 && d.compareTo(last) < 0) {
                look.selection = 2;
            }
        }
        return look;
    }

    /** Checks a tapped day and picks it, or tells the controller why not. */
    void onDayClick(int year, int month, int day) {
        if (!mView.isEnabled()) {
            return;
        }
        mIndexes.clear();
        CalendarDay tapped = dayAt(year, month, day);
        if (outsideWindow(tapped) || find(mModel.invalidDays, year, month, day) != null) {
            fail(DatePickerController.FailType.INVALID_DAY, tapped);
            return;
        }
        SelectedDays<CalendarDay> sel = mModel.selectedDays;
        if (sel == null) {
            sel = new SelectedDays<>();
            mModel.selectedDays = sel;
        }
        CalendarDay first = sel.getFirst();
        boolean startChosen = first != null && (sel.getLast() == null || sel.getLast().equals(first));
        if (!startChosen || tapped.compareTo(first) < 0) {
            if (isBusy(tapped)) {
                fail(DatePickerController.FailType.BUSY_DAY, tapped);
                return;
            }
            sel.setFirst(tapped);
            sel.setLast(null);
            notifyDataSetChanged();
            if (mController != null) {
                mController.onDayOfMonthSelected(tapped);
            }
            return;
        }
        List<CalendarDay> range = new ArrayList<>();
        if (tapped.equals(first)) {
            // The start tapped again: a one-day range, after which nothing stays picked.
            range.add(first);
            sel.setFirst(null);
            sel.setLast(null);
            notifyDataSetChanged();
            if (mController != null) {
                mController.onDateRangeSelected(range);
            }
            return;
        }
        int days = daysBetween(first, tapped);
        int least = first.leastDaysNum > 0 ? first.leastDaysNum : mModel.leastDaysNum;
        if (mModel.mostDaysNum > 0 && days > mModel.mostDaysNum) {
            fail(DatePickerController.FailType.END_MT_START, tapped);
            return;
        }
        Calendar walk = Calendar.getInstance();
        walk.setTime(first.getDate());
        for (int i = 0; i < days; i++) {
            CalendarDay d = dayAt(walk.get(Calendar.YEAR), walk.get(Calendar.MONTH), walk.get(Calendar.DAY_OF_MONTH));
            // The last day is left (check-out), so only the days before it must be free.
            if (i < days - 1 && isBusy(d)) {
                fail(DatePickerController.FailType.CONTAIN_NO_SELECTED, tapped);
                return;
            }
            range.add(d);
            walk.add(Calendar.DAY_OF_MONTH, 1);
        }
        if (days < least) {
            fail(DatePickerController.FailType.NO_REACH_LEAST_DAYS, tapped);
            return;
        }
        sel.setLast(tapped);
        notifyDataSetChanged();
        if (mController != null) {
            mController.onDateRangeSelected(range);
        }
    }

    protected void fail(DatePickerController.FailType type, CalendarDay day) {
        if (mController != null) {
            mController.alertSelectedFail(type, day);
        }
    }
}
