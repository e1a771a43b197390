/*
 * Serializable bedroom with a name and a list of bed types, each a HotelRoomBedTypeBean that
 * carries its own count.
 */
package cn.lorvedex.bean.housing;

import java.io.Serializable;
import java.util.List;

/**
 * 卧室
 */
public class HotelBedRoomBean implements Serializable {

    private String name;
    private List<HotelRoomBedTypeBean> bedTypeList;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<HotelRoomBedTypeBean> getBedTypeList() {
        return bedTypeList;
    }

    /**
     * Keeps the caller's list itself, not a copy.
     */
    public void setBedTypeList(List<HotelRoomBedTypeBean> bedTypeList) {
        this.bedTypeList = bedTypeList;
    }
}
