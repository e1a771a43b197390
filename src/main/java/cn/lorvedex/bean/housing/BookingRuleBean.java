/*
 * Carries one merchant's booking limits as plain values, with day and night counts as int and
 * clock times as text, plus a getter and setter for each field. Nothing checks one value against
 * another, so nothing here stops checkinLastTime from falling before checkinEarliestTime.
 */
package cn.lorvedex.bean.housing;

import java.io.Serializable;

/**
 * 预定规则
 *
 */
public class BookingRuleBean implements Serializable{

	/* 预定规则id */
	int id ;
	/* 所属商家ID */
	int merchantId ;
	/* 最多提前预定天数 */
	int maxFutureDays ;
	/* 最长停留夜数 */
	int maxNights ;
	/* 提前几天通知联系人 */
	int noticeTimeBeforeCheckin ;
	/* 最后可预定时间（时:分下标07:00表示07:00后不可预定） */
	String bookingLastTime ;
	/* 最早可入住时间（时:分）下标07:00表示07:00之前不能入住 */
	String checkinEarliestTime ;
	/* 最晚可入住时间（时:分） */
	String checkinLastTime ;
	/* 最晚离店时间（时:分） */
	String checkoutLastTime ;
	/**
	 * The int fields start at 0 when never set, so a 0 from any getter here cannot be told apart
	 * from a rule value that was never filled in.
	 */
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public int getMerchantId() {
		return merchantId;
	}
	public void setMerchantId(int merchantId) {
		this.merchantId = merchantId;
	}
	
	public int getNoticeTimeBeforeCheckin() {
		return noticeTimeBeforeCheckin;
	}
	public void setNoticeTimeBeforeCheckin(int noticeTimeBeforeCheckin) {
		this.noticeTimeBeforeCheckin = noticeTimeBeforeCheckin;
	}
	/**
	 * The time is returned exactly as stored, and this class never parses or validates the
	 * hour:minute text, so comparing it with a clock time is left to the caller.
	 */
	public String getBookingLastTime() {
		return bookingLastTime;
	}
	public void setBookingLastTime(String bookingLastTime) {
		this.bookingLastTime = bookingLastTime;
	}
	public int getMaxFutureDays() {
		return maxFutureDays;
	}
	public void setMaxFutureDays(int maxFutureDays) {
		this.maxFutureDays = maxFutureDays;
	}
	public int getMaxNights() {
		return maxNights;
	}
	public void setMaxNights(int maxNights) {
		this.maxNights = maxNights;
	}
	public String getCheckinEarliestTime() {
		return checkinEarliestTime;
	}
	public void setCheckinEarliestTime(String checkinEarliestTime) {
		this.checkinEarliestTime = checkinEarliestTime;
	}
	public String getCheckinLastTime() {
		return checkinLastTime;
	}
	public void setCheckinLastTime(String checkinLastTime) {
		this.checkinLastTime = checkinLastTime;
	}
	public String getCheckoutLastTime() {
		return checkoutLastTime;
	}
	public void setCheckoutLastTime(String checkoutLastTime) {
		this.checkoutLastTime = checkoutLastTime;
	}
	
}
