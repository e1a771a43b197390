/*
 * Holds one defect entry for a merchant type as an id, a name and a supply-status flag. The fields
 * are declared below their plain getter and setter pairs, and no value is checked.
 */
package cn.lorvedex.bean.housing;

import java.io.Serializable;

/**
 * 瑕疵状态
 *
 */
public class DefectBean implements Serializable{

	/* 瑕疵id */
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
	public String getDefectName() {
		return defectName;
	}
	public void setDefectName(String defectName) {
		this.defectName = defectName;
	}
	public boolean isSupplyStatus() {
		return supplyStatus;
	}
	public void setSupplyStatus(boolean supplyStatus) {
		this.supplyStatus = supplyStatus;
	}
	/* 商家类型ID */
	int merchantTypeId;
	/* 瑕疵名称 */
	String defectName;
	/* 供应状态 */
	boolean supplyStatus;
}
