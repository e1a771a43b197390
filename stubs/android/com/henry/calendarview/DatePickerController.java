// Stand-in for com.henry.calendarview.DatePickerController (the app's customised copy of the
// "calendarview" library by henry, which no registry serves). Own code written from the app's calls;
// not the library's source.
package com.henry.calendarview;

import java.util.List;

/** Told what the user picks on a DayPickerView or HousingDayPickerView, and what it refused. */
public interface DatePickerController {

    /** Why a tapped day was refused. */
    enum FailType {
        /** The day is busy (not bookable). */
        BUSY_DAY,
        /** The day can't be picked: before today, past the last month, or marked invalid. */
        INVALID_DAY,
        /** The range up to the day would hold a busy day. */
        CONTAIN_NO_SELECTED,
        /** The range up to the day, or the set of picked days, would be longer than mostDaysNum. */
        END_MT_START,
        /** The range up to the day would be shorter than leastDaysNum. */
        NO_REACH_LEAST_DAYS
    }

    /** A day was picked: the start of a range, or (HousingDayPickerView) a day toggled. */
    void onDayOfMonthSelected(SimpleMonthAdapter.CalendarDay day);

    /** A range was completed: every day from its first to its last, in order. */
    void onDateRangeSelected(List<SimpleMonthAdapter.CalendarDay> selectedDays);

    void alertSelectedFail(FailType type, SimpleMonthAdapter.CalendarDay day);
}
