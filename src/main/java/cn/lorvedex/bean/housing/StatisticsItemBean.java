/*
 * Describes one order row in a statistics list: an id, order number, settlement amount, the user
 * and merchant objects, an update time, and a status code with its text. Accessors pass values
 * straight through, so the status code and its description are not kept consistent here.
 */
package cn.lorvedex.bean.housing;

import cn.lorvedex.bean.homestay.MerchantBase;
import cn.lorvedex.db.User;

import java.io.Serializable;

public class StatisticsItemBean implements Serializable{
	int id;
	String orderNo;
	double sattlementMerchantAmount;
	/**
	 * user and merchant are stored and returned by reference and are null until set; serializing
	 * this bean succeeds only if those objects are serializable.
	 */
	User user;
	MerchantBase merchant;
	String updatedTime;
	int orderStatistiscStatus;
	String orderStatistiscStatusDesc;
	
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public String getOrderNo() {
		return orderNo;
	}
	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}
	public double getSattlementMerchantAmount() {
		return sattlementMerchantAmount;
	}
	public void setSattlementMerchantAmount(double sattlementMerchantAmount) {
		this.sattlementMerchantAmount = sattlementMerchantAmount;
	}
	public User getUser() {
		return user;
	}
	public void setUser(User user) {
		this.user = user;
	}
	public MerchantBase getMerchant() {
		return merchant;
	}
	public void setMerchant(MerchantBase merchant) {
		this.merchant = merchant;
	}
	public String getUpdatedTime() {
		return updatedTime;
	}
	public void setUpdatedTime(String updatedTime) {
		this.updatedTime = updatedTime;
	}
		
	public int getOrderStatistiscStatus() {
		return orderStatistiscStatus;
	}
	public void setOrderStatistiscStatus(int orderStatistiscStatus) {
		this.orderStatistiscStatus = orderStatistiscStatus;
	}
	public String getOrderStatistiscStatusDesc() {
		return orderStatistiscStatusDesc;
	}
	public void setOrderStatistiscStatusDesc(String orderStatistiscStatusDesc) {
		this.orderStatistiscStatusDesc = orderStatistiscStatusDesc;
	}
	 

}
