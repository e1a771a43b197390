/*
 * Describes a bedroom with its name, icon URL and a list of Bed entries. Both classes are
 * Serializable, and serializing a bedroom also walks its list, so the list and each element in it
 * must be serializable too. setBeds stores the list reference itself, so later changes to that
 * list show through getBeds.
 */
package cn.lorvedex.bean.comments;

import java.io.Serializable;
import java.util.List;

/**
 * 卧室及床位
 */
public class BedRoomBedBase implements Serializable {

    private String bedRoomName;
    private String iconUrl;
    private List<Bed> beds;

    public String getBedRoomName() {
        return bedRoomName;
    }

    public void setBedRoomName(String bedRoomName) {
        this.bedRoomName = bedRoomName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public List<Bed> getBeds() {
        return beds;
    }

    public void setBeds(List<Bed> beds) {
        this.beds = beds;
    }

    /**
     * Static nested class, usable without a bedroom instance. Each Bed keeps its own roomName and
     * iconUrl, and totalNum reads 0 when unset.
     */
    public static class Bed implements Serializable {

        private String name;
        private int totalNum;
        private String roomName;
        private String iconUrl;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getTotalNum() {
            return totalNum;
        }

        public void setTotalNum(int totalNum) {
            this.totalNum = totalNum;
        }

        public String getRoomName() {
            return roomName;
        }

        public void setRoomName(String roomName) {
            this.roomName = roomName;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }
    }
}
