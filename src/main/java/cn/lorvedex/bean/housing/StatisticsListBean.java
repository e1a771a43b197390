/*
 * Pairs a list of statistics rows with an income total; the total is set separately and is not
 * summed from the rows.
 */
package cn.lorvedex.bean.housing;

import java.io.Serializable;
import java.util.List;

public class StatisticsListBean implements Serializable{
	double income;
	public double getIncome() {
		return income;
	}
	public void setIncome(double income) {
		this.income = income;
	}

	List<StatisticsItemBean> orderStatisticsResponseList;

	/**
	 * Returns the held list itself, null until set.
	 */
	public List<StatisticsItemBean> getOrderStatisticsResponseList() {
		return orderStatisticsResponseList;
	}
	public void setOrderStatisticsResponseList(
			List<StatisticsItemBean> orderStatisticsResponseList) {
		this.orderStatisticsResponseList = orderStatisticsResponseList;
	}
	
	
}
