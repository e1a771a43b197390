/*
 * Serializable bed type: an id, a merchantTypeId, a name, a description, an icon URL and a total
 * count.
 */
package cn.lorvedex.bean.housing;

import java.io.Serializable;

/**
 * 床型
 */
public class HotelRoomBedTypeBean implements Serializable {

    private int id;
    /**
     * A plain int; no link to any other object is enforced here.
     */
    private int merchantTypeId;
    private String name;
    private String desc;
    private String iconUrl;
    /**
     * No bound is checked: zero is the default, and negative values are stored as given.
     */
    private int totalNum;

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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }
}
