/*
 * Serializable bean for one amenity: a name, a description, an icon URL and an int type code that
 * defaults to 0. Values are stored exactly as given, with no lookup or validation.
 */
package cn.lorvedex.bean.comments;

import java.io.Serializable;

/**
 * 设施
 */
public class Facility implements Serializable {

    private String facilityName;
    private String facilityDesc;
    private String iconUrl;
    private int type;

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

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
