/*
 * Carries a withdrawal balance and account name as a serializable bean.
 */
package cn.lorvedex.bean.housing;

import java.io.Serializable;

public class WithDrawInfo implements Serializable{
	/**
	 * Boxed and null until set; unboxing a null balance into a double throws NullPointerException.
	 */
	Double withDrawBalance;
	String withDrawAccountName;
	public Double getWithDrawBalance() {
		return withDrawBalance;
	}
	public void setWithDrawBalance(Double withDrawBalance) {
		this.withDrawBalance = withDrawBalance;
	}
	public String getWithDrawAccountName() {
		return withDrawAccountName;
	}
	public void setWithDrawAccountName(String withDrawAccountName) {
		this.withDrawAccountName = withDrawAccountName;
	}
	 
}
