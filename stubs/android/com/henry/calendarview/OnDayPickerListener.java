// Stand-in for com.henry.calendarview.OnDayPickerListener (the app's customised copy of the
// "calendarview" library by henry, which no registry serves). Own code written from the app's calls;
// not the library's source.
package com.henry.calendarview;

/** The listener of a day picker; the same callbacks as DatePickerController. */
public interface OnDayPickerListener extends DatePickerController {
}
