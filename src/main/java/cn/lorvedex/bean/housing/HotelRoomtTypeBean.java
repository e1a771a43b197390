/*
 * Serializable room-type record: three ids (its own, roomtTypeId and a template id), name,
 * description, area, price, counts of rooms, beds and toilets, banner URLs, bedrooms as
 * HotelBedRoomBean lists, facilities, and an info-complete proportion. It is the room-type shape
 * embedded in OrderForListBase. It stores only what it is given: totalBedNum is not summed from
 * bedRoomList, and infoCompleteProportion is not computed from the other fields.
 */
package cn.lorvedex.bean.housing;

import cn.lorvedex.bean.comments.Facility;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * 酒店房型
 */
public class HotelRoomtTypeBean implements Serializable {

    private int id;
    /**
     * Spelled roomtTypeId and kept separate from id and roomTypeTemplateId; the three ids are
     * independent ints with no check tying them together.
     */
    private int roomtTypeId;
    private int roomTypeTemplateId;
    private String name;
    private String description;
    private int area;
    /**
     * An exact decimal price, null until set.
     */
    private BigDecimal price;
    private int totalNum;
    /**
     * Not derived from bedRoomList; keep both in step when editing beds.
     */
    private int totalBedNum;
    private int livingRoomNum;
    private int drawingRoomNum;
    private int toiletNum;
    /**
     * Unlike HotelRoomType, banners here is typed as List, so any List implementation is accepted.
     */
    private List<String> banners;
    private List<HotelBedRoomBean> bedRoomList;
    private List<Facility> facilitiesList;
    /**
     * Set from outside with no range enforced; nothing here fixes whether it is a fraction or a
     * percentage.
     */
    private double infoCompleteProportion;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getRoomtTypeId() {
        return roomtTypeId;
    }

    public void setRoomtTypeId(int roomtTypeId) {
        this.roomtTypeId = roomtTypeId;
    }

    public int getRoomTypeTemplateId() {
        return roomTypeTemplateId;
    }

    public void setRoomTypeTemplateId(int roomTypeTemplateId) {
        this.roomTypeTemplateId = roomTypeTemplateId;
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

    public int getArea() {
        return area;
    }

    public void setArea(int area) {
        this.area = area;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public int getTotalBedNum() {
        return totalBedNum;
    }

    public void setTotalBedNum(int totalBedNum) {
        this.totalBedNum = totalBedNum;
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

    public List<String> getBanners() {
        return banners;
    }

    public void setBanners(List<String> banners) {
        this.banners = banners;
    }

    public List<HotelBedRoomBean> getBedRoomList() {
        return bedRoomList;
    }

    public void setBedRoomList(List<HotelBedRoomBean> bedRoomList) {
        this.bedRoomList = bedRoomList;
    }

    public List<Facility> getFacilitiesList() {
        return facilitiesList;
    }

    public void setFacilitiesList(List<Facility> facilitiesList) {
        this.facilitiesList = facilitiesList;
    }

    public double getInfoCompleteProportion() {
        return infoCompleteProportion;
    }

    public void setInfoCompleteProportion(double infoCompleteProportion) {
        this.infoCompleteProportion = infoCompleteProportion;
    }
}
