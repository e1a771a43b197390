/*
 * Holds one set of service ratings as six BigDecimal values, an overall average plus five category
 * ratings, read and written only through plain getter and setter pairs. The class does no
 * arithmetic, so nothing here keeps the average in line with the categories.
 */
package cn.lorvedex.bean.hotel;

import java.io.Serializable;
import java.math.BigDecimal;

public class ServiceRating implements Serializable{

	BigDecimal averageRate;//平均等级
	BigDecimal truthRate;//描述等级
	BigDecimal mannerRate;//服务等级
	BigDecimal cleanlinessRate;//卫生等级
	BigDecimal facilityRate;//设施等级
	BigDecimal costPerformanceRate;//价格等级
	/**
	 * averageRate is stored as given and never recomputed from the other five fields, so a caller
	 * that changes a category rating must also set the average itself.
	 */
	public BigDecimal getAverageRate() {
		return averageRate;
	}
	public void setAverageRate(BigDecimal averageRate) {
		this.averageRate = averageRate;
	}
	public BigDecimal getTruthRate() {
		return truthRate;
	}
	public void setTruthRate(BigDecimal truthRate) {
		this.truthRate = truthRate;
	}
	public BigDecimal getMannerRate() {
		return mannerRate;
	}
	public void setMannerRate(BigDecimal mannerRate) {
		this.mannerRate = mannerRate;
	}
	public BigDecimal getCleanlinessRate() {
		return cleanlinessRate;
	}
	public void setCleanlinessRate(BigDecimal cleanlinessRate) {
		this.cleanlinessRate = cleanlinessRate;
	}
	public BigDecimal getFacilityRate() {
		return facilityRate;
	}
	public void setFacilityRate(BigDecimal facilityRate) {
		this.facilityRate = facilityRate;
	}
	public BigDecimal getCostPerformanceRate() {
		return costPerformanceRate;
	}
	public void setCostPerformanceRate(BigDecimal costPerformanceRate) {
		this.costPerformanceRate = costPerformanceRate;
	}
	
	
	
}
