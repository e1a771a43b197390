/*
 * Describes one day of a booking calendar: its price, whether it can be booked, whether the
 * default price applies, its minimum stay and its activity data. BookCalendar keys these objects
 * by a date string in its calendarDays map. Each field is a plain value with a getter and setter
 * and no checks, so negative counts or null prices are stored as given.
 */
package cn.lorvedex.bean.homestay;

import java.math.BigDecimal;

public class DateInfo { //这里列出房间是否可预订
    //BigDecimal #日期房间价格
    BigDecimal price;
    //int #至少入住天数
    int minNights;
    //boolean #日期是否可预订
    boolean isBookable;
    boolean isDefaultPrice;//表示是否用默认价格
    //int #活动类型
    int activityType;
    //int #活动已被预定数量
    int activityAlreadyOrderedNum;
    //int #最低入住天数
    int activityBookingMinNights;
    //BigDecimal #活动总价格
    BigDecimal activityFee;

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public int getMinNights() {
        return minNights;
    }

    public void setMinNights(int minNights) {
        this.minNights = minNights;
    }

    /**
     * The getter isBookable and setter setBookable give the JavaBeans property name "bookable",
     * not "isBookable", so bean-based mappers see it under that name; isDefaultPrice likewise
     * becomes "defaultPrice".
     */
    public boolean isBookable() {
        return isBookable;
    }

    public void setBookable(boolean bookable) {
        isBookable = bookable;
    }

    public boolean isDefaultPrice() {
        return isDefaultPrice;
    }

    public void setDefaultPrice(boolean defaultPrice) {
        isDefaultPrice = defaultPrice;
    }

    public int getActivityType() {
        return activityType;
    }

    public void setActivityType(int activityType) {
        this.activityType = activityType;
    }

    public int getActivityAlreadyOrderedNum() {
        return activityAlreadyOrderedNum;
    }

    public void setActivityAlreadyOrderedNum(int activityAlreadyOrderedNum) {
        this.activityAlreadyOrderedNum = activityAlreadyOrderedNum;
    }

    /**
     * Kept separately from minNights; nothing in this class picks between the two minimums, so
     * callers decide which one applies on a given day.
     */
    public int getActivityBookingMinNights() {
        return activityBookingMinNights;
    }

    public void setActivityBookingMinNights(int activityBookingMinNights) {
        this.activityBookingMinNights = activityBookingMinNights;
    }

    public BigDecimal getActivityFee() {
        return activityFee;
    }

    public void setActivityFee(BigDecimal activityFee) {
        this.activityFee = activityFee;
    }
}
