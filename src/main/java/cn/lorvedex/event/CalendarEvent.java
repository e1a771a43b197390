/*
 * Carries a chosen check-in and check-out date pair, a tag and a night count as text. All fields
 * are set once in the constructor and read back through getters.
 */
package cn.lorvedex.event;

import java.util.Calendar;

/**
 * 选择入住、离店日期
 */
public class CalendarEvent {

    private Calendar startCalendar;
    private Calendar endCalendar;
    private String tag;
    private String totalNight;

    public CalendarEvent(Calendar startCalendar, Calendar endCalendar, String tag, String totalNight) {
        this.startCalendar = startCalendar;
        this.endCalendar = endCalendar;
        this.tag = tag;
        this.totalNight = totalNight;
    }

    public Calendar getStartCalendar() {
        return startCalendar;
    }

    public Calendar getEndCalendar() {
        return endCalendar;
    }

    public String getTag() {
        return tag;
    }

    /**
     * 与 getTag 相同
     */
    public String getType() {
        return tag;
    }
}
