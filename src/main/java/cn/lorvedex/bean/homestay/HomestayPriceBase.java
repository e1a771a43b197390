/*
 * Holds a priced quote for a homestay stay: dates, day count, totals, average prices, fees,
 * deposit, promotion figures, tax, weekly and monthly discounts, accident insurance and a coupon.
 * Every member is a field with a plain getter and setter, so nothing here computes a total from
 * its parts. The amount, roomAmount, fees and discounts are stored exactly as set and must be kept
 * consistent by whoever fills them. Unset BigDecimal fields read null while int and double fields
 * read 0, so callers that add amounts must handle null.
 */
package cn.lorvedex.bean.homestay;

import cn.lorvedex.bean.hotel.MerchantService;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class HomestayPriceBase implements Serializable {

    //String#入离日期
    String arrivalDate;
    String departureDate;
    //int)#天数/小时/晚数
    int dayCount;
    //BigDecimal)#总金额
    BigDecimal amount;
    //BigDecimal)#平均日价
    BigDecimal avgPrice;
    //boolean)#是否需要完善入住信息
    boolean needCompleteInfo;
    //BigDecimal)#清洁费
    BigDecimal cleaningFee;
    //BigDecimal)#服务费
    BigDecimal serviceAmountFee;
    //BigDecimal)#房费
    BigDecimal roomAmount;
    //BigDecimal)#押金
    BigDecimal depositFee;
    //List<MerchantService> #服务费（单独计费）
    List<MerchantService>chargeableServices;
    /**
     * An int count beside the promotion amounts; no relation between it and
     * roomAmountSalePromotion or avgPriceSalePromotion is enforced here.
     */
    int roomNumSalePromotion;
    //活动总价
    BigDecimal roomAmountSalePromotion;
    //最低价格
    BigDecimal lowestPrice;
    //平均每日价格
    BigDecimal avgPriceSalePromotion;
    //税率
    BigDecimal taxRate;
    /**
     * Stored independently of taxRate; nothing here multiplies the rate by an amount, so a changed
     * rate leaves this fee as it was.
     */
    BigDecimal taxFee;
    //月租折扣
    BigDecimal monthRentDiscount;
    //周租折扣
    BigDecimal weekRentDiscount;
    //月租折扣费用
    double monthRentDiscountFee;
    //周租折扣费用
    double weekRentDiscountFee;
    /**
     * A per-unit BigDecimal kept apart from accidentInsuranceNumber; no product of the two is
     * stored or computed here.
     */
    BigDecimal accidentInsuranceUnitFee;
    int accidentInsuranceNumber;
    //优惠卷
    private BigDecimal couponAmount;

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

    /**
     * The field is private, unlike most fields here, so other classes in the package must use this
     * accessor; it reads null until set.
     */
    public BigDecimal getCouponAmount() {
        return couponAmount;
    }

    public void setCouponAmount(BigDecimal couponAmount) {
        this.couponAmount = couponAmount;
    }

    public BigDecimal getLowestPrice() {
        return lowestPrice;
    }

    public void setLowestPrice(BigDecimal lowestPrice) {
        this.lowestPrice = lowestPrice;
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

    public BigDecimal getMonthRentDiscount() {
        return monthRentDiscount;
    }

    public void setMonthRentDiscount(BigDecimal monthRentDiscount) {
        this.monthRentDiscount = monthRentDiscount;
    }

    public BigDecimal getWeekRentDiscount() {
        return weekRentDiscount;
    }

    public void setWeekRentDiscount(BigDecimal weekRentDiscount) {
        this.weekRentDiscount = weekRentDiscount;
    }

    /**
     * Returns a double while the matching monthRentDiscount is a BigDecimal; combining them needs
     * a conversion such as BigDecimal.valueOf, and binary doubles hold most decimal fractions only
     * approximately. The same holds for weekRentDiscountFee.
     */
    public double getMonthRentDiscountFee() {
        return monthRentDiscountFee;
    }

    public void setMonthRentDiscountFee(double monthRentDiscountFee) {
        this.monthRentDiscountFee = monthRentDiscountFee;
    }

    public double getWeekRentDiscountFee() {
        return weekRentDiscountFee;
    }

    public void setWeekRentDiscountFee(double weekRentDiscountFee) {
        this.weekRentDiscountFee = weekRentDiscountFee;
    }

    public int getAccidentInsuranceNumber() {
        return accidentInsuranceNumber;
    }

    public void setAccidentInsuranceNumber(int accidentInsuranceNumber) {
        this.accidentInsuranceNumber = accidentInsuranceNumber;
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

    /**
     * Accepts any int, including 0; nothing here checks it against arrivalDate and departureDate.
     */
    public void setDayCount(int dayCount) {
        this.dayCount = dayCount;
    }

    /**
     * Returns the stored total as set; it is not recomputed from roomAmount, cleaningFee,
     * serviceAmountFee or any other field.
     */
    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public BigDecimal getAvgPrice() {
        return avgPrice;
    }

    public void setAvgPrice(BigDecimal avgPrice) {
        this.avgPrice = avgPrice;
    }

    public BigDecimal getAccidentInsuranceUnitFee() {
        return accidentInsuranceUnitFee;
    }

    public void setAccidentInsuranceUnitFee(BigDecimal accidentInsuranceUnitFee) {
        this.accidentInsuranceUnitFee = accidentInsuranceUnitFee;
    }

    /**
     * A boolean here, whereas BookPriceBase keeps a field with the same name as a BigDecimal, so
     * values cannot pass between the two without conversion.
     */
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

    public BigDecimal getCleaningFee() {
        return cleaningFee;
    }

    public void setCleaningFee(BigDecimal cleaningFee) {
        this.cleaningFee = cleaningFee;
    }

    public BigDecimal getServiceAmountFee() {
        return serviceAmountFee;
    }

    public void setServiceAmountFee(BigDecimal serviceAmountFee) {
        this.serviceAmountFee = serviceAmountFee;
    }

    /**
     * Returns the stored list reference, so callers that change it change this quote.
     */
    public List<MerchantService> getChargeableServices() {
        return chargeableServices;
    }

    public void setChargeableServices(List<MerchantService> chargeableServices) {
        this.chargeableServices = chargeableServices;
    }

    public BigDecimal getRoomAmount() {
        return roomAmount;
    }

    public void setRoomAmount(BigDecimal roomAmount) {
        this.roomAmount = roomAmount;
    }

}
