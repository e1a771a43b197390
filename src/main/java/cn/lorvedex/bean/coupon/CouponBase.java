/*
 * Serializable bean for one coupon held by a user. discount is a BigDecimal, so amounts keep exact
 * decimal digits instead of binary floating-point rounding. The validity window is two
 * java.util.Date values, and three booleans flag which fees the coupon may cover.
 */
package cn.lorvedex.bean.coupon;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 优惠券
 */
public class CouponBase implements Serializable {

    private int userCouponId;
    private String couponName;
    private int couponType;
    /**
     * Null until set. BigDecimal.equals also compares scale, so 5.0 and 5.00 are not equal there,
     * although compareTo returns 0 for them.
     */
    private BigDecimal discount;
    private String intro;
    private String detail;
    /**
     * Date is mutable and stored by reference. Changing the Date passed to a setter, or the one a
     * getter returns, changes this coupon's window too.
     */
    private Date couponBeginTime;
    private Date couponEndTime;
    private boolean supportBookingFee;
    private boolean supportCleaningFee;
    private boolean supportServiceFee;

    public int getUserCouponId() {
        return userCouponId;
    }

    public void setUserCouponId(int userCouponId) {
        this.userCouponId = userCouponId;
    }

    public String getCouponName() {
        return couponName;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public int getCouponType() {
        return couponType;
    }

    public void setCouponType(int couponType) {
        this.couponType = couponType;
    }

    public BigDecimal getDiscount() {
        return discount;
    }

    public void setDiscount(BigDecimal discount) {
        this.discount = discount;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public Date getCouponBeginTime() {
        return couponBeginTime;
    }

    public void setCouponBeginTime(Date couponBeginTime) {
        this.couponBeginTime = couponBeginTime;
    }

    public Date getCouponEndTime() {
        return couponEndTime;
    }

    public void setCouponEndTime(Date couponEndTime) {
        this.couponEndTime = couponEndTime;
    }

    /**
     * These boolean getters use the get prefix rather than is. Bean property names come from the
     * method names, so renaming a getter changes its property.
     */
    public boolean getSupportBookingFee() {
        return supportBookingFee;
    }

    public void setSupportBookingFee(boolean supportBookingFee) {
        this.supportBookingFee = supportBookingFee;
    }

    public boolean getSupportCleaningFee() {
        return supportCleaningFee;
    }

    public void setSupportCleaningFee(boolean supportCleaningFee) {
        this.supportCleaningFee = supportCleaningFee;
    }

    public boolean getSupportServiceFee() {
        return supportServiceFee;
    }

    public void setSupportServiceFee(boolean supportServiceFee) {
        this.supportServiceFee = supportServiceFee;
    }
}
