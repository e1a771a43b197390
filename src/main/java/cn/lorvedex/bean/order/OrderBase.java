/*
 * Mutable bean describing one booking order: identifiers, invoice settings, guest counts and stay
 * dates, the fee breakdown, booker details, refund and settlement figures, and order and pay
 * status. Every field is set and read only through plain accessors. No method computes, validates
 * or links one field to another, so totals such as payablePrice are whatever the caller stored.
 * Primitive fields default to 0 or false, while the BigDecimal, Date, String and boxed fields
 * start as null. The one conversion is in getPayStatus, which reports an unset status as 0.
 */
package cn.lorvedex.bean.order;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Serializable with no declared serialVersionUID, so the JVM derives one from the class shape;
 * adding or removing members makes instances serialized earlier fail to deserialize with
 * InvalidClassException. equals and hashCode come from Object, so two orders with the same orderNo
 * are still distinct in sets and maps.
 */
public class OrderBase implements Serializable
{

    /**
     * Fields without a modifier are package-private, so other classes in cn.lorvedex.bean.order
     * can read and write them directly without going through the setters.
     */
    int                       id;
    String                    orderNo;
    /**
     * A boolean, so the invoice kind has only two states; this class gives no meaning to true or
     * false.
     */
    boolean 				  invoiceType;
    String 					  invoiceTitle;
    String 					  invoiceCorporationTaxNumber;
    /**
     * Stays 0 until set; the meaning of each status number is decided outside this class.
     */
    int 					  invoiceIssueStatus;
    /**
     * Kept as a String like the other *At timestamps, so no date parsing or format check happens
     * here.
     */
    String 					  invoiceIssueAt;
    // 用户id
    Long               userId;
    // 主订单id
    int                orderId;
    // 商家类型id
    int                merchantTypeId;
    // 商家id
    int                merchantId;
    // 酒店房型id
    int                roomTypeId;
    // 订单描述
    String             orderDescription;
    // 应付金额
    BigDecimal         payablePrice;
    // 实付金额
    BigDecimal         actuallyPaidPrice;
    // 购买商品数量
    int                purchasingQuantity;
    // 商家拒绝信息
    String             merchantRejectReason;
    // 到达日期
    Date               arrivalDate;
    // 离开日期
    Date               departureDate;
    // 成人数
    int                numberOfAdults;
    // 小孩数
    int                numberOfChildren;
    // 婴儿数
    int                numberOfBabies;
    // 是否购买意外险
    boolean            wantBuyAccidentInsurance;
    // 是否购买了意外险
    boolean            hadBuyAccidentInsurance;
    // 购买意外险时间
    String             buyAccidentInsuranceAt;
    // 是否领取电子发票
    boolean            needInvoice;
    // 订单金额
    BigDecimal         totalCalendarFee;
    // 订单清洁费
    BigDecimal         cleaningFee;
    // 订单押金
    BigDecimal         depositFee;
    // 意外险费用总额
    BigDecimal         accidentInsuranceFee;
    // 其他服务费
    BigDecimal         totalChargeableServiceFee;
    // 预订人登甲用户json
    String             checkinCustomersJson;
    // 预定人号码。
    String             bookedTelephone;
    // 预定人姓名
    String             bookedName;
    // 预定人国籍
    String             bookedCountry;
    // 预定人身份证号码
    String             bookedIdentificationNumber;
    // 订单创建时间
    String             createdAt;
    // 支付时间
    String             paidAt;
    // 订单更新时间
    String             updatedAt;
    // 退款时间
    String             refundAppliedAt;
    // 退款金额
    BigDecimal         refundAmount;
    // 退款手续费分摊比例
    BigDecimal         refundFeeShareRate;
    // 违约佣金分摊比例
    BigDecimal         penaltyFeeRate;
    // 结算时  总金额
    BigDecimal         sattlementTotalAmount;
    // 结算服务费率
    BigDecimal         sattlementFeeRate;
    // 结算商家金额
    BigDecimal         sattlementMerchantAmount;
    // 结算TOU金额
    BigDecimal         sattlementTouAmount;
    //结算操作人Id
    int                sattlementOperatorId;
    //是否结算
    boolean            settlementStatus;
    //结算时间
    String             sattlementAt;
    //服务费费率
    double             serviceFeeRate;
    /**
     * Stored apart from bookedTelephone; nothing in this class joins the prefix and the number.
     */
    String             bookedTelephoneCountryPrefix;
    /**
     * These two are private, unlike the other fields, so code in the package must use their
     * accessors.
     */
    private BigDecimal         consummationTaxRate;
    private BigDecimal         consummationTax;
    //订单状态
    Integer            orderStatus;
    //支付状态
    Integer  		   payStatus;
    
    /**
     * Returns the stored rate unchanged; it is never used to compute consummationTax, which is set
     * on its own.
     */
    public BigDecimal getConsummationTaxRate() {
		return consummationTaxRate;
	}

	public void setConsummationTaxRate(BigDecimal consummationTaxRate) {
		this.consummationTaxRate = consummationTaxRate;
	}

	public BigDecimal getConsummationTax() {
		return consummationTax;
	}

	public void setConsummationTax(BigDecimal consummationTax) {
		this.consummationTax = consummationTax;
	}

	/**
	 * Returns the boxed value, so it is null on a new order, and int s = order.getOrderStatus()
	 * then throws NullPointerException; getPayStatus reports 0 in that case instead.
	 */
	public Integer getOrderStatus() {
		return orderStatus;
	}

	public void setOrderStatus(Integer orderStatus) {
		this.orderStatus = orderStatus;
	}

	/**
	 * Overloads the int setter below; this Integer version is chosen for null or an Integer
	 * argument, so setPayStatus(null) clears the status and getPayStatus reports 0 again.
	 */
	public void setPayStatus(Integer payStatus) {
		this.payStatus = payStatus;
	}

	/**
	 * id is a separate int from orderId; both default to 0 and the class never sets one from the
	 * other.
	 */
	public int getId()
    {
        return id;
    }

    public void setId(int id)
    {
        this.id = id;
    }

    public String getOrderNo()
    {
        return orderNo;
    }

    public void setOrderNo(String orderNo)
    {
        this.orderNo = orderNo;
    }

    /**
     * userId is a boxed Long and can be null, unlike the other ids; assigning the result to a long
     * unboxes it and throws if it was never set.
     */
    public Long getUserId()
    {
        return userId;
    }

    public void setUserId(Long userId)
    {
        this.userId = userId;
    }

    public int getMerchantTypeId()
    {
        return merchantTypeId;
    }

    public void setMerchantTypeId(int merchantTypeId)
    {
        this.merchantTypeId = merchantTypeId;
    }

    public int getMerchantId()
    {
        return merchantId;
    }

    public void setMerchantId(int merchantId)
    {
        this.merchantId = merchantId;
    }

    public int getRoomTypeId()
    {
        return roomTypeId;
    }

    public void setRoomTypeId(int roomTypeId)
    {
        this.roomTypeId = roomTypeId;
    }

    public String getOrderDescription()
    {
        return orderDescription;
    }

    public void setOrderDescription(String orderDescription)
    {
        this.orderDescription = orderDescription;
    }

    /**
     * This int orderId differs in type from the String orderId in CheckInBase, so moving a value
     * between them needs an explicit conversion.
     */
    public int getOrderId()
    {
        return orderId;
    }

    public void setOrderId(int orderId)
    {
        this.orderId = orderId;
    }

    /**
     * payablePrice and actuallyPaidPrice are independent fields, derived neither from the fee
     * fields nor from each other, so changing a fee leaves them as they were.
     */
    public BigDecimal getPayablePrice()
    {
        return payablePrice;
    }

    public void setPayablePrice(BigDecimal payablePrice)
    {
        this.payablePrice = payablePrice;
    }

    public BigDecimal getActuallyPaidPrice()
    {
        return actuallyPaidPrice;
    }

    public void setActuallyPaidPrice(BigDecimal actuallyPaidPrice)
    {
        this.actuallyPaidPrice = actuallyPaidPrice;
    }

    public int getPurchasingQuantity()
    {
        return purchasingQuantity;
    }

    public void setPurchasingQuantity(int purchasingQuantity)
    {
        this.purchasingQuantity = purchasingQuantity;
    }

    /**
     * Returns 0 while payStatus is still null, like the int fields that were never set.
     */
    public int getPayStatus()
    {
        // Example: a new order returns 0; after setPayStatus(3) it returns 3; after
        // setPayStatus((Integer) null) it returns 0 again.
        return payStatus == null ? 0 : payStatus;
    }

    /**
     * Chosen for int arguments such as setPayStatus(2), because an exact primitive match wins over
     * boxing; the value is autoboxed into the Integer field.
     */
    public void setPayStatus(int i)
    {
        payStatus = i;
    }

    public String getMerchantRejectReason()
    {
        return merchantRejectReason;
    }

    public void setMerchantRejectReason(String merchantRejectReason)
    {
        this.merchantRejectReason = merchantRejectReason;
    }

    /**
     * Returns the stored Date object itself, not a copy, so a caller that mutates it changes this
     * order's arrival date; the same holds for departureDate, and both setters keep the caller's
     * reference.
     */
    public Date getArrivalDate()
    {
        return arrivalDate;
    }

    public void setArrivalDate(Date arrivalDate)
    {
        this.arrivalDate = arrivalDate;
    }

    public Date getDepartureDate()
    {
        return departureDate;
    }

    public void setDepartureDate(Date departureDate)
    {
        this.departureDate = departureDate;
    }

    /**
     * Guest counts are plain ints with no lower-bound check, so a negative value is stored as
     * given.
     */
    public int getNumberOfAdults()
    {
        return numberOfAdults;
    }

    public void setNumberOfAdults(int numberOfAdults)
    {
        this.numberOfAdults = numberOfAdults;
    }

    public int getNumberOfChildren()
    {
        return numberOfChildren;
    }

    public void setNumberOfChildren(int numberOfChildren)
    {
        this.numberOfChildren = numberOfChildren;
    }

    public int getNumberOfBabies()
    {
        return numberOfBabies;
    }

    public void setNumberOfBabies(int numberOfBabies)
    {
        this.numberOfBabies = numberOfBabies;
    }

    /**
     * wantBuyAccidentInsurance and hadBuyAccidentInsurance are independent flags; setting one
     * never changes the other or buyAccidentInsuranceAt.
     */
    public boolean isWantBuyAccidentInsurance()
    {
        return wantBuyAccidentInsurance;
    }

    public void setWantBuyAccidentInsurance(boolean wantBuyAccidentInsurance)
    {
        this.wantBuyAccidentInsurance = wantBuyAccidentInsurance;
    }

    public boolean isHadBuyAccidentInsurance()
    {
        return hadBuyAccidentInsurance;
    }

    public void setHadBuyAccidentInsurance(boolean hadBuyAccidentInsurance)
    {
        this.hadBuyAccidentInsurance = hadBuyAccidentInsurance;
    }

    public String getBuyAccidentInsuranceAt()
    {
        return buyAccidentInsuranceAt;
    }

    public void setBuyAccidentInsuranceAt(String buyAccidentInsuranceAt)
    {
        this.buyAccidentInsuranceAt = buyAccidentInsuranceAt;
    }

    /**
     * needInvoice is separate from invoiceType, invoiceTitle and the tax number, which are kept
     * even when needInvoice is false.
     */
    public boolean isNeedInvoice()
    {
        return needInvoice;
    }

    public void setNeedInvoice(boolean needInvoice)
    {
        this.needInvoice = needInvoice;
    }
    

    public boolean isInvoiceType() {
		return invoiceType;
	}

	public void setInvoiceType(boolean invoiceType) {
		this.invoiceType = invoiceType;
	}

	public String getInvoiceTitle() {
		return invoiceTitle;
	}

	public void setInvoiceTitle(String invoiceTitle) {
		this.invoiceTitle = invoiceTitle;
	}

	public String getInvoiceCorporationTaxNumber() {
		return invoiceCorporationTaxNumber;
	}

	public void setInvoiceCorporationTaxNumber(String invoiceCorporationTaxNumber) {
		this.invoiceCorporationTaxNumber = invoiceCorporationTaxNumber;
	}

	/**
	 * Returns a primitive, so an order whose issue status was never set reads as 0.
	 */
	public int getInvoiceIssueStatus() {
		return invoiceIssueStatus;
	}

	public void setInvoiceIssueStatus(int invoiceIssueStatus) {
		this.invoiceIssueStatus = invoiceIssueStatus;
	}

	public String getInvoiceIssueAt() {
		return invoiceIssueAt;
	}

	public void setInvoiceIssueAt(String invoiceIssueAt) {
		this.invoiceIssueAt = invoiceIssueAt;
	}

	/**
	 * Each fee getter returns null until set, so summing fees with BigDecimal.add without a null
	 * check throws NullPointerException.
	 */
	public BigDecimal getTotalCalendarFee()
    {
        return totalCalendarFee;
    }

    public void setTotalCalendarFee(BigDecimal totalCalendarFee)
    {
        this.totalCalendarFee = totalCalendarFee;
    }

    public BigDecimal getCleaningFee()
    {
        return cleaningFee;
    }

    public void setCleaningFee(BigDecimal cleaningFee)
    {
        this.cleaningFee = cleaningFee;
    }

    public BigDecimal getDepositFee()
    {
        return depositFee;
    }

    public void setDepositFee(BigDecimal depositFee)
    {
        this.depositFee = depositFee;
    }

    public BigDecimal getAccidentInsuranceFee()
    {
        return accidentInsuranceFee;
    }

    public void setAccidentInsuranceFee(BigDecimal accidentInsuranceFee)
    {
        this.accidentInsuranceFee = accidentInsuranceFee;
    }

    public BigDecimal getTotalChargeableServiceFee()
    {
        return totalChargeableServiceFee;
    }

    public void setTotalChargeableServiceFee(BigDecimal totalChargeableServiceFee)
    {
        this.totalChargeableServiceFee = totalChargeableServiceFee;
    }

    /**
     * Holds the check-in customer list as unparsed JSON text; parsing it, and any parse error,
     * happens outside this class.
     */
    public String getCheckinCustomersJson()
    {
        return checkinCustomersJson;
    }

    public void setCheckinCustomersJson(String checkinCustomersJson)
    {
        this.checkinCustomersJson = checkinCustomersJson;
    }

    public String getBookedTelephone()
    {
        return bookedTelephone;
    }

    public void setBookedTelephone(String bookedTelephone)
    {
        this.bookedTelephone = bookedTelephone;
    }

    public String getBookedName()
    {
        return bookedName;
    }

    public void setBookedName(String bookedName)
    {
        this.bookedName = bookedName;
    }

    public String getBookedCountry()
    {
        return bookedCountry;
    }

    public void setBookedCountry(String bookedCountry)
    {
        this.bookedCountry = bookedCountry;
    }

    public String getBookedIdentificationNumber()
    {
        return bookedIdentificationNumber;
    }

    public void setBookedIdentificationNumber(String bookedIdentificationNumber)
    {
        this.bookedIdentificationNumber = bookedIdentificationNumber;
    }

    /**
     * createdAt, paidAt, updatedAt and refundAppliedAt are strings, so sorting or comparing them
     * depends on the text format the caller used.
     */
    public String getCreatedAt()
    {
        return createdAt;
    }

    public void setCreatedAt(String createdAt)
    {
        this.createdAt = createdAt;
    }

    public String getPaidAt()
    {
        return paidAt;
    }

    public void setPaidAt(String paidAt)
    {
        this.paidAt = paidAt;
    }

    public String getUpdatedAt()
    {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt)
    {
        this.updatedAt = updatedAt;
    }

    public String getRefundAppliedAt()
    {
        return refundAppliedAt;
    }

    public void setRefundAppliedAt(String refundAppliedAt)
    {
        this.refundAppliedAt = refundAppliedAt;
    }

    /**
     * refundAmount, refundFeeShareRate and penaltyFeeRate are stored as given; no refund is
     * computed from them here.
     */
    public BigDecimal getRefundAmount()
    {
        return refundAmount;
    }

    public void setRefundAmount(BigDecimal refundAmount)
    {
        this.refundAmount = refundAmount;
    }

    public BigDecimal getRefundFeeShareRate()
    {
        return refundFeeShareRate;
    }

    public void setRefundFeeShareRate(BigDecimal refundFeeShareRate)
    {
        this.refundFeeShareRate = refundFeeShareRate;
    }

    public BigDecimal getPenaltyFeeRate()
    {
        return penaltyFeeRate;
    }

    public void setPenaltyFeeRate(BigDecimal penaltyFeeRate)
    {
        this.penaltyFeeRate = penaltyFeeRate;
    }

    /**
     * The sattlement* fields keep that spelling in their accessor names, so the bean property
     * names taken from the getters keep it too.
     */
    public BigDecimal getSattlementTotalAmount()
    {
        return sattlementTotalAmount;
    }

    public void setSattlementTotalAmount(BigDecimal sattlementTotalAmount)
    {
        this.sattlementTotalAmount = sattlementTotalAmount;
    }

    public BigDecimal getSattlementFeeRate()
    {
        return sattlementFeeRate;
    }

    public void setSattlementFeeRate(BigDecimal sattlementFeeRate)
    {
        this.sattlementFeeRate = sattlementFeeRate;
    }

    public BigDecimal getSattlementMerchantAmount()
    {
        return sattlementMerchantAmount;
    }

    public void setSattlementMerchantAmount(BigDecimal sattlementMerchantAmount)
    {
        this.sattlementMerchantAmount = sattlementMerchantAmount;
    }

    public BigDecimal getSattlementTouAmount()
    {
        return sattlementTouAmount;
    }

    public void setSattlementTouAmount(BigDecimal sattlementTouAmount)
    {
        this.sattlementTouAmount = sattlementTouAmount;
    }

    public int getSattlementOperatorId()
    {
        return sattlementOperatorId;
    }

    public void setSattlementOperatorId(int sattlementOperatorId)
    {
        this.sattlementOperatorId = sattlementOperatorId;
    }

    /**
     * settlementStatus is spelled differently from the sattlement* fields and is read through
     * isSettlementStatus; setting sattlementAt does not change it.
     */
    public boolean isSettlementStatus()
    {
        return settlementStatus;
    }

    public void setSettlementStatus(boolean settlementStatus)
    {
        this.settlementStatus = settlementStatus;
    }

    public String getSattlementAt()
    {
        return sattlementAt;
    }

    public void setSattlementAt(String sattlementAt)
    {
        this.sattlementAt = sattlementAt;
    }

    /**
     * A double rather than a BigDecimal, so combining it with the money fields needs a conversion
     * such as BigDecimal.valueOf(serviceFeeRate).
     */
    public double getServiceFeeRate()
    {
        return serviceFeeRate;
    }

    public void setServiceFeeRate(double serviceFeeRate)
    {
        this.serviceFeeRate = serviceFeeRate;
    }

    public String getBookedTelephoneCountryPrefix()
    {
        return bookedTelephoneCountryPrefix;
    }

    public void setBookedTelephoneCountryPrefix(String bookedTelephoneCountryPrefix)
    {
        this.bookedTelephoneCountryPrefix = bookedTelephoneCountryPrefix;
    }
}
