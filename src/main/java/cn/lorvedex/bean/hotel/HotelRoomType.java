/*
 * Serializable description of one hotel room type: identity and text, banner images, lowest price,
 * size and room counts, nested bedroom and bed lists, facilities, activity days and a price list,
 * plus booking counters and a choose flag. The nested BedRoom and Bed classes form a tree: a room
 * type holds bedrooms, and each bedroom holds beds with a count. No field is derived from another,
 * so counts such as totalBedNum must be kept in step by whoever fills the object. All fields are
 * plain mutable state with no validation.
 */
package cn.lorvedex.bean.hotel;

import cn.lorvedex.bean.book.ActivityDays;
import cn.lorvedex.bean.comments.Facility;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 酒店房型
 */
public class HotelRoomType implements Serializable {

    private int id;
    private String name;
    private String description;
    /**
     * Typed as ArrayList rather than List, so the setter accepts only that class or its
     * subclasses.
     */
    private ArrayList<String> banners;
    /**
     * BigDecimal keeps prices exact; compare with compareTo, because equals also compares scale,
     * so 1.0 and 1.00 are not equal.
     */
    private BigDecimal lowestPrice;
    private int area;
    private int totalNum;
    private int livingRoomNum;
    private int drawingRoomNum;
    private int toiletNum;
    /**
     * Not computed from bedRooms; a caller that changes the beds must update this count as well.
     */
    private int totalBedNum;
    private List<BedRoom> bedRooms;
    private List<Facility> facilities;
    private ActivityDays activityDays;
    private RoomTypePriceListBase roomTypePriceListBase;
    /**
     * bookCount and bookNightCount start at zero like every int field here, and nothing in this
     * class bounds them or ties them to totalNum.
     */
    private int bookCount;
    private int bookNightCount;
    /**
     * Defaults to false and changes only through setChoose.
     */
    private boolean choose;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public ArrayList<String> getBanners() {
        return banners;
    }

    public void setBanners(ArrayList<String> banners) {
        this.banners = banners;
    }

    public BigDecimal getLowestPrice() {
        return lowestPrice;
    }

    public void setLowestPrice(BigDecimal lowestPrice) {
        this.lowestPrice = lowestPrice;
    }

    public int getArea() {
        return area;
    }

    public void setArea(int area) {
        this.area = area;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public int getLivingRoomNum() {
        return livingRoomNum;
    }

    public void setLivingRoomNum(int livingRoomNum) {
        this.livingRoomNum = livingRoomNum;
    }

    public int getDrawingRoomNum() {
        return drawingRoomNum;
    }

    public void setDrawingRoomNum(int drawingRoomNum) {
        this.drawingRoomNum = drawingRoomNum;
    }

    public int getToiletNum() {
        return toiletNum;
    }

    public void setToiletNum(int toiletNum) {
        this.toiletNum = toiletNum;
    }

    public int getTotalBedNum() {
        return totalBedNum;
    }

    public void setTotalBedNum(int totalBedNum) {
        this.totalBedNum = totalBedNum;
    }

    public List<BedRoom> getBedRooms() {
        return bedRooms;
    }

    /**
     * The list is stored by reference, not copied, so edits the caller makes after setting it
     * appear here.
     */
    public void setBedRooms(List<BedRoom> bedRooms) {
        this.bedRooms = bedRooms;
    }

    public List<Facility> getFacilities() {
        return facilities;
    }

    public void setFacilities(List<Facility> facilities) {
        this.facilities = facilities;
    }

    public ActivityDays getActivityDays() {
        return activityDays;
    }

    public void setActivityDays(ActivityDays activityDays) {
        this.activityDays = activityDays;
    }

    public RoomTypePriceListBase getRoomTypePriceListBase() {
        return roomTypePriceListBase;
    }

    public void setRoomTypePriceListBase(RoomTypePriceListBase roomTypePriceListBase) {
        this.roomTypePriceListBase = roomTypePriceListBase;
    }

    public int getBookCount() {
        return bookCount;
    }

    public void setBookCount(int bookCount) {
        this.bookCount = bookCount;
    }

    public int getBookNightCount() {
        return bookNightCount;
    }

    public void setBookNightCount(int bookNightCount) {
        this.bookNightCount = bookNightCount;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }

    /**
     * One bedroom of the room type: a name, an icon URL and the beds in it; beds stays null until
     * set.
     */
    public static class BedRoom implements Serializable {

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
         * A bed kind and how many of it the bedroom holds; totalNum is not checked for being
         * positive.
         */
        public static class Bed implements Serializable {

            private String name;
            private int totalNum;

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
        }
    }
}
