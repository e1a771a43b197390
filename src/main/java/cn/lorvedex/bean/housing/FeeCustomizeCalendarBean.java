/*
 * Serializable entry for one calendar day: the date as a string, its fee, whether it can be
 * booked, an activity type code and an activity fee.
 */
package cn.lorvedex.bean.housing;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 自定义价格日历
 */
public class FeeCustomizeCalendarBean implements Serializable {

    /**
     * The date is kept as raw text; no format is parsed or enforced here.
     */
    private String dateStr;
    private BigDecimal fee;
    private boolean bookable;
    /**
     * The meaning of the int codes is not defined in this class; zero is the default.
     */
    private int activityType;
    private BigDecimal activityFee;

    public String getDateStr() {
        return dateStr;
    }

    public void setDateStr(String dateStr) {
        this.dateStr = dateStr;
    }

    public BigDecimal getFee() {
        return fee;
    }

    public void setFee(BigDecimal fee) {
        this.fee = fee;
    }

    public boolean isBookable() {
        return bookable;
    }

    public void setBookable(boolean bookable) {
        this.bookable = bookable;
    }

    public int getActivityType() {
        return activityType;
    }

    public void setActivityType(int activityType) {
        this.activityType = activityType;
    }

    public BigDecimal getActivityFee() {
        return activityFee;
    }

    public void setActivityFee(BigDecimal activityFee) {
        this.activityFee = activityFee;
    }
}
