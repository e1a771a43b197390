/*
 * Carries a booking calendar for one listing: a time string, a maxNights limit, and per-day
 * DateInfo entries keyed by a date string. Nothing here checks keys or values; unset maxNights
 * reads 0 and the map reads null.
 */
package cn.lorvedex.bean.homestay;

import java.util.Map;

public class BookCalendar {
    //String)#时间
    String time;
    //int)#最大入住间隔
    int maxNights;
    //Map<String,DateInfo>#每日的预订信息
   Map<String,DateInfo>calendarDays;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getMaxNights() {
        return maxNights;
    }

    public void setMaxNights(int maxNights) {
        this.maxNights = maxNights;
    }

    public Map<String, DateInfo> getCalendarDays() {
        return calendarDays;
    }

    public void setCalendarDays(Map<String, DateInfo> calendarDays) {
        this.calendarDays = calendarDays;
    }
}
