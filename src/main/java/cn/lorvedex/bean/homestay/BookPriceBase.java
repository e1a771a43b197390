/*
 * Holds a booking price quote: arrival and departure date strings, a day count, and several
 * BigDecimal amounts. It only stores values, so nothing derives the amount from the day count or
 * dates, and whoever fills it must keep them consistent.
 */
package cn.lorvedex.bean.homestay;

import java.math.BigDecimal;

public class BookPriceBase {
    //String#入离日期
    String arrivalDate;
    /**
     * Kept as a String like arrivalDate, so no date parsing or ordering check happens here.
     */
    String departureDate;
    //int)#天数/小时/晚数
    int dayCount;
    //BigDecimal)#费用
    BigDecimal amount;
    BigDecimal decimal;
    //BigDecimal #事故保险费用
    BigDecimal accidentInsuranceFee;
    //BigDecimal #证明材料是否完整
    BigDecimal needCompleteInfo;

    public String getArrivalDate() {
        return arrivalDate;
    }

    public void setArrivalDate(String arrivalDate) {
        this.arrivalDate = arrivalDate;
    }

    public String getDepartureDate() {
        return departureDate;
    }

    public void setDepartureDate(String departureDate) {
        this.departureDate = departureDate;
    }

    public int getDayCount() {
        return dayCount;
    }

    public void setDayCount(int dayCount) {
        this.dayCount = dayCount;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public BigDecimal getDecimal() {
        return decimal;
    }

    public void setDecimal(BigDecimal decimal) {
        this.decimal = decimal;
    }

    public BigDecimal getAccidentInsuranceFee() {
        return accidentInsuranceFee;
    }

    public void setAccidentInsuranceFee(BigDecimal accidentInsuranceFee) {
        this.accidentInsuranceFee = accidentInsuranceFee;
    }

    /**
     * This value is a BigDecimal, while HomestayPriceBase keeps a field of the same name as a
     * boolean, so values cannot pass directly between the two classes.
     */
    public BigDecimal getNeedCompleteInfo() {
        return needCompleteInfo;
    }

    public void setNeedCompleteInfo(BigDecimal needCompleteInfo) {
        this.needCompleteInfo = needCompleteInfo;
    }
}
