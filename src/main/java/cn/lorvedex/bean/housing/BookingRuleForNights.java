/*
 * Serializable stay-length rule: an overall minimum and maximum night count, plus an optional
 * minimum for each weekday. The overall bounds are primitive ints that default to zero, while the
 * weekday minimums are boxed Integers that stay null when unset. Nothing here checks that the
 * minimum is not above the maximum, or picks which minimum applies to a given date; callers do
 * that.
 */
package cn.lorvedex.bean.housing;

import java.io.Serializable;

/**
 * 入住天数规则
 */
public class BookingRuleForNights implements Serializable {

    private int minNights;
    private int maxNights;
    /**
     * Null means no value was set for that day, which is distinct from zero; test for null before
     * unboxing. The six fields below follow the same rule.
     */
    private Integer mondayMinNights;
    private Integer tuesdayMinNights;
    private Integer wednesdayMinNights;
    private Integer thursdayMinNights;
    private Integer fridayMinNights;
    private Integer saturdayMinNights;
    private Integer sundayMinNights;

    public int getMinNights() {
        return minNights;
    }

    /**
     * Not compared with maxNights; a value above it is stored as given.
     */
    public void setMinNights(int minNights) {
        this.minNights = minNights;
    }

    public int getMaxNights() {
        return maxNights;
    }

    public void setMaxNights(int maxNights) {
        this.maxNights = maxNights;
    }

    public Integer getMondayMinNights() {
        return mondayMinNights;
    }

    public void setMondayMinNights(Integer mondayMinNights) {
        this.mondayMinNights = mondayMinNights;
    }

    public Integer getTuesdayMinNights() {
        return tuesdayMinNights;
    }

    public void setTuesdayMinNights(Integer tuesdayMinNights) {
        this.tuesdayMinNights = tuesdayMinNights;
    }

    public Integer getWednesdayMinNights() {
        return wednesdayMinNights;
    }

    public void setWednesdayMinNights(Integer wednesdayMinNights) {
        this.wednesdayMinNights = wednesdayMinNights;
    }

    public Integer getThursdayMinNights() {
        return thursdayMinNights;
    }

    public void setThursdayMinNights(Integer thursdayMinNights) {
        this.thursdayMinNights = thursdayMinNights;
    }

    public Integer getFridayMinNights() {
        return fridayMinNights;
    }

    public void setFridayMinNights(Integer fridayMinNights) {
        this.fridayMinNights = fridayMinNights;
    }

    public Integer getSaturdayMinNights() {
        return saturdayMinNights;
    }

    public void setSaturdayMinNights(Integer saturdayMinNights) {
        this.saturdayMinNights = saturdayMinNights;
    }

    public Integer getSundayMinNights() {
        return sundayMinNights;
    }

    public void setSundayMinNights(Integer sundayMinNights) {
        this.sundayMinNights = sundayMinNights;
    }
}
