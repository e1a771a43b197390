package cn.lorvedex.util;

import android.content.Context;

import java.text.DateFormat;
import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import cn.lorvedex.R;

/**
 * Dates as the service takes them (yyyy-MM-dd) and as the screens show them, in the app's
 * language: month and day with the R.string.month / R.string.day suffixes, month and weekday
 * names, and the server's "yyyy-MM-dd HH:mm:ss" times of comments and posts.
 */
public final class DateFormatUtils {

    private static final String SERVER_TIME = "yyyy-MM-dd HH:mm:ss";

    /** The locale of the language chosen in the app. */
    private static Locale appLocale() {
        String language = AppHelper.getSavedLanguage();
        return "zh".equals(language) ? Locale.SIMPLIFIED_CHINESE : new Locale(language);
    }

    /** The day of a calendar as the service takes it, e.g. "2018-03-05". */
    public static String formatDate(Calendar calendar) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(calendar.getTime());
    }

    public static String formatCalendar(Calendar calendar) {
        return formatDate(calendar);
    }

    /** Month (1-12) and day for display, e.g. "3月5日", or "3/5" in English. */
    public static String formatMonthDay(int month, int day, Context context) {
        return month + context.getString(R.string.month) + day + context.getString(R.string.day);
    }

    /** As {@link #formatMonthDay(int, int, Context)}, with the day as text such as "05". */
    public static String formatMonthDay(int month, String day, Context context) {
        return formatMonthDay(month, Integer.parseInt(day), context);
    }

    public static String formatDate(int month, int day, Context context) {
        return formatMonthDay(month, day, context);
    }

    /** The name of a month (1-12) in the app's language, e.g. "March". */
    public static String formatMonth(int month, Context context) {
        return new DateFormatSymbols(appLocale()).getMonths()[month - 1];
    }

    /** The short name of a month (1-12) in the app's language, e.g. "Mar" or "3月". */
    public static String getMonthName(int month, Context context) {
        return new DateFormatSymbols(appLocale()).getShortMonths()[month - 1];
    }

    /** The short weekday name of a date in the app's language, e.g. "Wed" or "周三". */
    public static String formatWeekday(Date date, Context context) {
        return new SimpleDateFormat("EEE", appLocale()).format(date);
    }

    public static String formatWeekDay(Date date, Context context) {
        return formatWeekday(date, context);
    }

    /**
     * A server time ("yyyy-MM-dd HH:mm:ss") as date and time in the app's language. Text that is
     * not such a time is returned as it is.
     */
    public static String formatTime(String time, Context context) {
        try {
            Date date = new SimpleDateFormat(SERVER_TIME, Locale.US).parse(time);
            return DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT, appLocale()).format(date);
        } catch (ParseException e) {
            return time;
        }
    }

    /**
     * The day of a server time ("yyyy-MM-dd HH:mm:ss") in the app's language. Text that is not
     * such a time is returned as it is.
     */
    public static String formatDate(String time, Context context) {
        try {
            Date date = new SimpleDateFormat(SERVER_TIME, Locale.US).parse(time);
            return DateFormat.getDateInstance(DateFormat.MEDIUM, appLocale()).format(date);
        } catch (ParseException e) {
            return time;
        }
    }

    public static String format(String time, Context context) {
        return formatDate(time, context);
    }
}
