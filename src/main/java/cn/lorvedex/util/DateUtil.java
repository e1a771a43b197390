package cn.lorvedex.util;

import android.content.Context;
import android.text.format.DateUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Parsing and formatting with explicit patterns, dates some days later, times relative to now,
 * and the booking-rule lengths, which the service keeps in days and the screens show in months
 * of 30 days.
 */
public final class DateUtil {

    private static final int DAYS_PER_MONTH = 30;

    public static Calendar parseCalendar(String text, String pattern) throws ParseException {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new SimpleDateFormat(pattern, Locale.US).parse(text));
        return calendar;
    }

    public static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.US).format(date);
    }

    /** The month and day, for display, of the given number of days after the calendar's day. */
    public static String formatDaysLater(Calendar calendar, int days, Context context) {
        Calendar later = (Calendar) calendar.clone();
        later.add(Calendar.DAY_OF_MONTH, days);
        return DateFormatUtils.formatMonthDay(later.get(Calendar.MONTH) + 1, later.get(Calendar.DAY_OF_MONTH), context);
    }

    public static String formatOneWeekLater(Calendar calendar, Context context) {
        return formatDaysLater(calendar, 7, context);
    }

    /**
     * A time in the given pattern relative to now, e.g. "5 minutes ago", "2 hours ago",
     * "Yesterday", or the date once it is a week old.
     */
    public static CharSequence formatRelativeString(String time, String pattern, Context context) throws ParseException {
        long then = new SimpleDateFormat(pattern, Locale.US).parse(time).getTime();
        return DateUtils.getRelativeTimeSpanString(then, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS);
    }

    public static int daysToMonths(int days) {
        return days / DAYS_PER_MONTH;
    }

    public static int monthsToDays(int months) {
        return months * DAYS_PER_MONTH;
    }
}
