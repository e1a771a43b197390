/*
 * Holds one summary of merchant statistics: page views, booking volume, several order counts,
 * three rates, income and an update time, all stored as given. None of the rates is computed from
 * the counts, so refundOrderRate need not equal refundOrderNum divided by any total.
 */
package cn.lorvedex.bean.housing;

import java.io.Serializable;

public class StatisticsBaseBean implements Serializable{
	int pageView;

	int bookingVolume;
	String updateTime;
	/**
	 * The rates are doubles with no range check; whether 0.8 or 80 stands for eighty percent is
	 * set by the producer.
	 */
	double commitmentRate;
	double responseRate;
	double refundOrderRate;
	int cancleOrderNum;
	int answerNum;
	int acceptOrderNum;
	int refundOrderNum;
	/**
	 * Income is a double, so sums of money can carry binary rounding error: 0.1 + 0.2 gives
	 * 0.30000000000000004.
	 */
	double income;
	
	public double getIncome() {
		return income;
	}
	public void setIncome(double income) {
		this.income = income;
	}
	public int getPageView() {
		return pageView;
	}
	public void setPageView(int pageView) {
		this.pageView = pageView;
	}

	public int getBookingVolume() {
		return bookingVolume;
	}
	public void setBookingVolume(int bookingVolume) {
		this.bookingVolume = bookingVolume;
	}
	public String getUpdateTime() {
		return updateTime;
	}
	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}
	public double getCommitmentRate() {
		return commitmentRate;
	}
	public void setCommitmentRate(double commitmentRate) {
		this.commitmentRate = commitmentRate;
	}
	public double getResponseRate() {
		return responseRate;
	}
	public void setResponseRate(double responseRate) {
		this.responseRate = responseRate;
	}
	public double getRefundOrderRate() {
		return refundOrderRate;
	}
	public void setRefundOrderRate(double refundOrderRate) {
		this.refundOrderRate = refundOrderRate;
	}
	public int getCancleOrderNum() {
		return cancleOrderNum;
	}
	public void setCancleOrderNum(int cancleOrderNum) {
		this.cancleOrderNum = cancleOrderNum;
	}
	 
	public int getAnswerNum() {
		return answerNum;
	}
	public void setAnswerNum(int answerNum) {
		this.answerNum = answerNum;
	}
	public int getAcceptOrderNum() {
		return acceptOrderNum;
	}
	public void setAcceptOrderNum(int acceptOrderNum) {
		this.acceptOrderNum = acceptOrderNum;
	}
	public int getRefundOrderNum() {
		return refundOrderNum;
	}
	public void setRefundOrderNum(int refundOrderNum) {
		this.refundOrderNum = refundOrderNum;
	}
	
	
	
	
}
