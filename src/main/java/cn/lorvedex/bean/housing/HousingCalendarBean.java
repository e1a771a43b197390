/*
 * Serializable wrapper that links a booking calendar to a merchant, a merchant type and a room
 * type, with a display name.
 */
package cn.lorvedex.bean.housing;

import cn.lorvedex.bean.homestay.BookCalendar;
import java.io.Serializable;

/**
 * 房源日历
 */
public class HousingCalendarBean implements Serializable {

    private int merchantId;
    private int merchantTypeId;
    /**
     * The three ids are independent ints, all zero until set, and no check ties them together.
     */
    private int roomTypeId;
    private String name;
    /**
     * The BookCalendar is stored by reference, and this class does not interpret its content.
     */
    private BookCalendar calendar;

    public int getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(int merchantId) {
        this.merchantId = merchantId;
    }

    public int getMerchantTypeId() {
        return merchantTypeId;
    }

    public void setMerchantTypeId(int merchantTypeId) {
        this.merchantTypeId = merchantTypeId;
    }

    public int getRoomTypeId() {
        return roomTypeId;
    }

    public void setRoomTypeId(int roomTypeId) {
        this.roomTypeId = roomTypeId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public BookCalendar getCalendar() {
        return calendar;
    }

    public void setCalendar(BookCalendar calendar) {
        this.calendar = calendar;
    }
}
