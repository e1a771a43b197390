/*
 * Holds pricing settings: regular, highest and lowest price, a sliding scale, a strategy code,
 * week and month discounts, and a cleaning-fee mode and rate. Setters store values without
 * enforcing lowestPrice <= regularPrice <= highestPrice or checking any range.
 */
package cn.lorvedex.bean.housing;

import java.io.Serializable;

public class SystemConfigureBean implements Serializable{
	int id;
	/**
	 * Prices are floats with about seven significant digits, so large amounts lose cents:
	 * 1234567.89f reads back as 1234567.9.
	 */
	float regularPrice;
	float highestPrice;
	float lowestPrice; 
	float slidingScale;
	int pricingStrategy;
	/**
	 * The discounts are doubles with no range check; whether 0.9 or 90 stands for a ten-percent
	 * discount depends on the producer.
	 */
	double weekRentDiscount;
	double monthRentDiscount;
	 
	int cleannessFeeMode;                // 卫生费用模式
	double cleannessFeeRate; 			//设置卫生费百分比
	
	
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public float getRegularPrice() {
		return regularPrice;
	}
	public void setRegularPrice(float regularPrice) {
		this.regularPrice = regularPrice;
	}
	public float getHighestPrice() {
		return highestPrice;
	}
	public void setHighestPrice(float highestPrice) {
		this.highestPrice = highestPrice;
	}
	public float getLowestPrice() {
		return lowestPrice;
	}
	public void setLowestPrice(float lowestPrice) {
		this.lowestPrice = lowestPrice;
	}
	public float getSlidingScale() {
		return slidingScale;
	}
	public void setSlidingScale(float slidingScale) {
		this.slidingScale = slidingScale;
	}
	public double getWeekRentDiscount() {
		return weekRentDiscount;
	}
	public void setWeekRentDiscount(double weekRentDiscount) {
		this.weekRentDiscount = weekRentDiscount;
	}
	public double getMonthRentDiscount() {
		return monthRentDiscount;
	}
	public void setMonthRentDiscount(double monthRentDiscount) {
		this.monthRentDiscount = monthRentDiscount;
	}
	public int getPricingStrategy() {
		return pricingStrategy;
	}
	public void setPricingStrategy(int pricingStrategy) {
		this.pricingStrategy = pricingStrategy;
	}
	public int getCleannessFeeMode() {
		return cleannessFeeMode;
	}
	public void setCleannessFeeMode(int cleannessFeeMode) {
		this.cleannessFeeMode = cleannessFeeMode;
	}
	public double getCleannessFeeRate() {
		return cleannessFeeRate;
	}
	public void setCleannessFeeRate(double cleannessFeeRate) {
		this.cleannessFeeRate = cleannessFeeRate;
	}
	
}
