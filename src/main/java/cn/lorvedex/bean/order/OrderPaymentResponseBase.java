/*
 * Records how an order was paid: the payment method id and name, the coupon ids and their summed
 * discount, the points used and their value, the week/month rent discount settings and total, and
 * the user's coupon as a CouponBase. All fields are set by callers, and no amount here is computed
 * from another.
 */
package cn.lorvedex.bean.order;

import cn.lorvedex.bean.coupon.CouponBase;

import java.io.Serializable;
import java.math.BigDecimal;

public class OrderPaymentResponseBase implements Serializable
{

	/**
	 * 0 until set; nothing here maps the id to a name, so paymentUtilName has to be set on its
	 * own.
	 */
	int 		paymentUtilId; //支付方式
    String       paymentUtilName;
    /**
     * Kept as one string; splitting it into individual coupon ids is left to callers.
     */
    String       paymentCouponIds;//各种优惠券id；
    BigDecimal		paymentCouponAmount;//个人优惠券优惠金额汇总
    int		paymentConsumPoints;//代消费积分数量
    /**
     * An int, unlike the BigDecimal coupon amounts, so the value of the points is held only in
     * whole units.
     */
    int		paymentConsumPointsAmount;//消费积分数量转换成优惠金额
    /**
     * Only stored; applying this rate to produce weekMonthRentDiscountAmount happens outside this
     * class.
     */
    BigDecimal	weekMonthRentDiscount;//月租优惠券优惠百分比
    int 	weekMonthRentDiscountType;//月租优惠券优惠类型
    BigDecimal  weekMonthRentDiscountAmount;//周租、月租优惠总金额
    /**
     * When non-null, the referenced CouponBase is serialized with this object, so that type must
     * be Serializable or writing fails with NotSerializableException.
     */
    CouponBase userCouponInfo;
    
    
	public CouponBase getUserCouponInfo() {
		return userCouponInfo;
	}
	public void setUserCouponInfo(CouponBase userCouponInfo) {
		this.userCouponInfo = userCouponInfo;
	}
	public BigDecimal getWeekMonthRentDiscount() {
		return weekMonthRentDiscount;
	}
	public void setWeekMonthRentDiscount(BigDecimal weekMonthRentDiscount) {
		this.weekMonthRentDiscount = weekMonthRentDiscount;
	}
	public int getWeekMonthRentDiscountType() {
		return weekMonthRentDiscountType;
	}
	public void setWeekMonthRentDiscountType(int weekMonthRentDiscountType) {
		this.weekMonthRentDiscountType = weekMonthRentDiscountType;
	}
	public BigDecimal getWeekMonthRentDiscountAmount() {
		return weekMonthRentDiscountAmount;
	}
	public void setWeekMonthRentDiscountAmount(BigDecimal weekMonthRentDiscountAmount) {
		this.weekMonthRentDiscountAmount = weekMonthRentDiscountAmount;
	}
	public String getPaymentCouponIds() {
		return paymentCouponIds;
	}
	public void setPaymentCouponIds(String paymentCouponIds) {
		this.paymentCouponIds = paymentCouponIds;
	}
	public BigDecimal getPaymentCouponAmount()
	{
		return paymentCouponAmount;
	}
	public void setPaymentCouponAmount(BigDecimal paymentCouponAmount)
	{
		this.paymentCouponAmount = paymentCouponAmount;
	}
	public int getPaymentConsumPoints() {
		return paymentConsumPoints;
	}
	public void setPaymentConsumPoints(int paymentConsumPoints) {
		this.paymentConsumPoints = paymentConsumPoints;
	}
	public int getPaymentConsumPointsAmount() {
		return paymentConsumPointsAmount;
	}
	public void setPaymentConsumPointsAmount(int paymentConsumPointsAmount) {
		this.paymentConsumPointsAmount = paymentConsumPointsAmount;
	}
	public int getPaymentUtilId() {
		return paymentUtilId;
	}
	public void setPaymentUtilId(int paymentUtilId) {
		this.paymentUtilId = paymentUtilId;
	}
	public String getPaymentUtilName() {
		return paymentUtilName;
	}
	public void setPaymentUtilName(String paymentUtilName) {
		this.paymentUtilName = paymentUtilName;
	}
    
}
