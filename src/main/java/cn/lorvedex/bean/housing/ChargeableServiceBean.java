/*
 * Describes one billable extra offered by a merchant: it ties the service to a merchant and a
 * merchant type and gives its name, icon, unit, currency and per-unit price. All state sits in
 * package-private fields exposed through getter and setter pairs that accept any value.
 */
package cn.lorvedex.bean.housing;

import java.io.Serializable;

/**
 * 计费服务类
 * （停车费，钟点房费用，快递费，机场接送费用，洗衣费，瑜伽费，等）
 *
 */
public class ChargeableServiceBean implements Serializable{

	/* 可计费服务类型id */
	int id ;
	/* 商家类型id（指出服务所属商家类型 住房行业、交通行业） */
	int merchantTypeId ;
	/* 所属商家ID */
	int merchantId ;
	/* 服务名称 */
	String serviceName ;
	/* 服务描述 */
	String serviceDesc ;
	/* 服务图标 */
	String iconUrl ;
	/* 是否自定义服务 */
	boolean isSelfDefined ;
	boolean selfDefined ;
	/* 计费单位 */
	String unitName ;
	/* 币种 */
	String currencyType ;
	/* 单价 */
	float unitPrice ;
	/* 供应状态 false 可选择性使用 true 选择后必须使用 */
	boolean supplyStatus ;
	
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
	public int getMerchantId() {
		return merchantId;
	}
	public void setMerchantId(int merchantId) {
		this.merchantId = merchantId;
	}
	public String getServiceName() {
		return serviceName;
	}
	public void setServiceName(String serviceName) {
		this.serviceName = serviceName;
	}
	public String getServiceDesc() {
		return serviceDesc;
	}
	public void setServiceDesc(String serviceDesc) {
		this.serviceDesc = serviceDesc;
	}
	public String getIconUrl() {
		return iconUrl;
	}
	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}
	/**
	 * The isSelfDefined()/setSelfDefined pair reads and writes the field named isSelfDefined, not
	 * the selfDefined field declared beside it. The two hold separate values, and JavaBeans
	 * introspection exposes the pair as a property called selfDefined.
	 */
	public boolean isSelfDefined() {
		return isSelfDefined;
	}
	public void setSelfDefined(boolean isSelfDefined) {
		this.isSelfDefined = isSelfDefined;
	}
	public String getUnitName() {
		return unitName;
	}
	public void setUnitName(String unitName) {
		this.unitName = unitName;
	}
	public String getCurrencyType() {
		return currencyType;
	}
	public void setCurrencyType(String currencyType) {
		this.currencyType = currencyType;
	}
	/**
	 * unitPrice is a float and currencyType is free text, so this class neither rounds prices nor
	 * checks that a currency code is known.
	 */
	public float getUnitPrice() {
		return unitPrice;
	}
	public void setUnitPrice(float unitPrice) {
		this.unitPrice = unitPrice;
	}
	public boolean isSupplyStatus() {
		return supplyStatus;
	}
	public void setSupplyStatus(boolean supplyStatus) {
		this.supplyStatus = supplyStatus;
	}
	
	
	
}
