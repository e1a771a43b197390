/*
 * Models one check-in notice for a merchant type, with a name, a self-defined flag and a flag for
 * on-site confirmation. The fields are declared after their accessors, which changes nothing in
 * Java.
 */
package cn.lorvedex.bean.housing;

import java.io.Serializable;

/**
 * 入住须知
 *
 */
public class CheckinProtocolBean implements Serializable{

	/* 入住须知id */
	int id;
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public int getMerchantTypeId() {
		return merchantTypeId;
	}
	public void setMerchantTypeId(int merchantTypeId) {
		this.merchantTypeId = merchantTypeId;
	}
	public String getProtocolName() {
		return protocolName;
	}
	public void setProtocolName(String protocolName) {
		this.protocolName = protocolName;
	}
	/**
	 * These accessors use the isSelfDefined field, while selfDefined keeps its own value, which is
	 * false by default.
	 */
	public boolean isSelfDefined() {
		return isSelfDefined;
	}
	public void setSelfDefined(boolean isSelfDefined) {
		this.isSelfDefined = isSelfDefined;
	}
	public boolean isRequireStatus() {
		return requireStatus;
	}
	public void setRequireStatus(boolean requireStatus) {
		this.requireStatus = requireStatus;
	}
	/* 商家类型ID */
	int merchantTypeId;
	/* 入住须知 */
	String protocolName;
	boolean isSelfDefined;
	boolean selfDefined;
	/* 是否须现场确认 */
	boolean requireStatus;
}
