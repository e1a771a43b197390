/*
 * Carries a price quote for a stay as a serializable bean. It holds room amounts at normal and
 * sale-promotion rates, average and lowest prices, tax rate and fee, deposit and cleaning fees,
 * week and month rent discounts with their fee amounts, service and accident insurance charges, a
 * coupon amount, an overall amount, stay dates, and day and room counts. Every method is a plain
 * getter or setter and no value is computed from another, so amount, taxFee, the discount fees and
 * dayCount hold whatever the caller set. Only the implicit no-arg constructor exists, so a new
 * instance has 0 in its int fields, false in needCompleteInfo and null everywhere else.
 */
package cn.lorvedex.bean.hotel;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class HotelPriceBase implements Serializable {
    int accidentInsuranceNumber;
    /**
     * All money fields are BigDecimal, so compare them with compareTo: equals also weighs scale,
     * which makes 10.0 and 10.00 unequal.
     */
    BigDecimal accidentInsuranceUnitFee;
    BigDecimal amount;
    boolean needCompleteInfo;
    /**
     * The services list is held by reference, so changes made through the returned list change
     * this quote.
     */
    List<MerchantService> services;
    /**
     * taxRate and taxFee are set separately; changing taxRate leaves taxFee as it was until the
     * caller sets it again.
     */
    BigDecimal taxRate;
    BigDecimal taxFee;
    BigDecimal roomAmount;
    BigDecimal avgPriceSalePromotion;
    BigDecimal avgPrice;
    BigDecimal lowestPrice;
    BigDecimal depositFee;
    int roomNum;
    /**
     * Each discount is held twice, as weekRentDiscount/weekRentDiscountFee and
     * monthRentDiscount/monthRentDiscountFee, and both halves of each pair are set independently.
     */
    BigDecimal weekRentDiscount;
    BigDecimal weekRentDiscountFee;
    BigDecimal monthRentDiscount;
    BigDecimal monthRentDiscountFee;
    BigDecimal serviceAmountFee;
    /**
     * dayCount is not derived from arrivalDate and departureDate, which are plain strings with no
     * parsing here, so all three must be set together to stay in agreement.
     */
    int dayCount;
    int roomNumSalePromotion;
    BigDecimal roomAmountSalePromotion;
    /**
     * Unlike most fields here, couponAmount is private, so even classes in the same package reach
     * it only through its accessors.
     */
    private BigDecimal couponAmount;

    /**
     * The cleaningFee field is declared after these accessors; member order in a Java class has no
     * effect on behaviour.
     */
    public BigDecimal getCleaningFee() {
        return cleaningFee;
    }

    public void setCleaningFee(BigDecimal cleaningFee) {
        this.cleaningFee = cleaningFee;
    }

    BigDecimal cleaningFee;
    String arrivalDate;
    String departureDate;

    public int getRoomNum() {
        return roomNum;
    }

    public void setRoomNum(int roomNum) {
        this.roomNum = roomNum;
    }

    public BigDecimal getAvgPriceSalePromotion() {
        return avgPriceSalePromotion;
    }

    public void setAvgPriceSalePromotion(BigDecimal avgPriceSalePromotion) {
        this.avgPriceSalePromotion = avgPriceSalePromotion;
    }

    public int getRoomNumSalePromotion() {
        return roomNumSalePromotion;
    }

    public void setRoomNumSalePromotion(int roomNumSalePromotion) {
        this.roomNumSalePromotion = roomNumSalePromotion;
    }

    public BigDecimal getRoomAmountSalePromotion() {
        return roomAmountSalePromotion;
    }

    public void setRoomAmountSalePromotion(BigDecimal roomAmountSalePromotion) {
        this.roomAmountSalePromotion = roomAmountSalePromotion;
    }

    public BigDecimal getCouponAmount() {
        return couponAmount;
    }

    public void setCouponAmount(BigDecimal couponAmount) {
        this.couponAmount = couponAmount;
    }

    public BigDecimal getTaxRate() {
        return taxRate;
    }

    public void setTaxRate(BigDecimal taxRate) {
        this.taxRate = taxRate;
    }

    public BigDecimal getTaxFee() {
        return taxFee;
    }

    public void setTaxFee(BigDecimal taxFee) {
        this.taxFee = taxFee;
    }

    public BigDecimal getRoomAmount() {
        return roomAmount;
    }

    public void setRoomAmount(BigDecimal roomAmount) {
        this.roomAmount = roomAmount;
    }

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

    public BigDecimal getAvgPrice() {
        return avgPrice;
    }

    public void setAvgPrice(BigDecimal avgPrice) {
        this.avgPrice = avgPrice;
    }

    public BigDecimal getLowestPrice() {
        return lowestPrice;
    }

    public void setLowestPrice(BigDecimal lowestPrice) {
        this.lowestPrice = lowestPrice;
    }

    public BigDecimal getAccidentInsuranceUnitFee() {
        return accidentInsuranceUnitFee;
    }

    public void setAccidentInsuranceUnitFee(BigDecimal accidentInsuranceUnitFee) {
        this.accidentInsuranceUnitFee = accidentInsuranceUnitFee;
    }

    public int getAccidentInsuranceNumber() {
        return accidentInsuranceNumber;
    }

    public void setAccidentInsuranceNumber(int accidentInsuranceNumber) {
        this.accidentInsuranceNumber = accidentInsuranceNumber;
    }

    public boolean isNeedCompleteInfo() {
        return needCompleteInfo;
    }

    public void setNeedCompleteInfo(boolean needCompleteInfo) {
        this.needCompleteInfo = needCompleteInfo;
    }

    public BigDecimal getDepositFee() {
        return depositFee;
    }

    public void setDepositFee(BigDecimal depositFee) {
        this.depositFee = depositFee;
    }

    public BigDecimal getServiceAmountFee() {
        return serviceAmountFee;
    }

    public void setServiceAmountFee(BigDecimal serviceAmountFee) {
        this.serviceAmountFee = serviceAmountFee;
    }

    public List<MerchantService> getServices() {
        return services;
    }

    public void setServices(List<MerchantService> services) {
        this.services = services;
    }

    public BigDecimal getMonthRentDiscount() {
        return monthRentDiscount;
    }

    public void setMonthRentDiscount(BigDecimal monthRentDiscount) {
        this.monthRentDiscount = monthRentDiscount;
    }

    public BigDecimal getMonthRentDiscountFee() {
        return monthRentDiscountFee;
    }

    public void setMonthRentDiscountFee(BigDecimal monthRentDiscountFee) {
        this.monthRentDiscountFee = monthRentDiscountFee;
    }

    public BigDecimal getWeekRentDiscount() {
        return weekRentDiscount;
    }

    public void setWeekRentDiscount(BigDecimal weekRentDiscount) {
        this.weekRentDiscount = weekRentDiscount;
    }

    public BigDecimal getWeekRentDiscountFee() {
        return weekRentDiscountFee;
    }

    public void setWeekRentDiscountFee(BigDecimal weekRentDiscountFee) {
        this.weekRentDiscountFee = weekRentDiscountFee;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }
}
