/*
 * Serializable facility entry: a numeric id, a name, a description and a boolean supply status.
 */
package cn.lorvedex.bean.housing;

import java.io.Serializable;

/**
 * 设施
 */
public class FacilitiesBean implements Serializable {

    /**
     * Zero when never set.
     */
    private int id;
    private String facilityName;
    private String facilityDesc;
    /**
     * A primitive boolean, so an unset status reads as false and cannot be told apart from an
     * explicit false.
     */
    private boolean supplyStatus;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getFacilityName() {
        return facilityName;
    }

    public void setFacilityName(String facilityName) {
        this.facilityName = facilityName;
    }

    public String getFacilityDesc() {
        return facilityDesc;
    }

    public void setFacilityDesc(String facilityDesc) {
        this.facilityDesc = facilityDesc;
    }

    public boolean isSupplyStatus() {
        return supplyStatus;
    }

    public void setSupplyStatus(boolean supplyStatus) {
        this.supplyStatus = supplyStatus;
    }
}
