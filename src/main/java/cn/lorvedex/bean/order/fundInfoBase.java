/*
 * Holds a paid amount and a refund amount as floats that are 0 when unset; moving them to or from
 * OrderBase's BigDecimal amounts needs an explicit conversion.
 */
package cn.lorvedex.bean.order;

public class fundInfoBase
{

	float actuallyPaidPrice;
	float refundAmount;
	public float getActuallyPaidPrice() {
		return actuallyPaidPrice;
	}
	public void setActuallyPaidPrice(float actuallyPaidPrice) {
		this.actuallyPaidPrice = actuallyPaidPrice;
	}
	public float getRefundAmount() {
		return refundAmount;
	}
	public void setRefundAmount(float refundAmount) {
		this.refundAmount = refundAmount;
	}
}
