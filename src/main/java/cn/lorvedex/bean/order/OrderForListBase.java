/*
 * Serializable summary of one order for a list: id, description, order and payment status codes,
 * the amount actually paid, arrival and departure dates, a departure-period flag, and the related
 * merchant, room type and user objects. The status fields are boxed Integers, so either may be
 * null. No field is derived from another in this class.
 */
package cn.lorvedex.bean.order;

import cn.lorvedex.bean.homestay.MerchantBase;
import cn.lorvedex.bean.housing.HotelRoomtTypeBean;
import cn.lorvedex.db.User;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 订单列表项
 */
public class OrderForListBase implements Serializable {

    private int id;
    private String orderDescription;
    /**
     * Boxed, so an unset status is null rather than zero, and unboxing a null throws.
     */
    private Integer orderStatus;
    private Integer payStatus;
    private BigDecimal actuallyPaidPrice;
    /**
     * java.util.Date is mutable and stored by reference, so changes to the passed Date show up
     * here; the same applies to departureDate.
     */
    private Date arrivalDate;
    private Date departureDate;
    /**
     * Stored as set, not computed from the arrival and departure dates.
     */
    private boolean duringDepartureTime;
    private MerchantBase merchant;
    private HotelRoomtTypeBean hotelRoomType;
    /**
     * The User object travels with the order as is; nothing here checks it against any id.
     */
    private User user;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getOrderDescription() {
        return orderDescription;
    }

    public void setOrderDescription(String orderDescription) {
        this.orderDescription = orderDescription;
    }

    public Integer getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(Integer orderStatus) {
        this.orderStatus = orderStatus;
    }

    public Integer getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(Integer payStatus) {
        this.payStatus = payStatus;
    }

    public BigDecimal getActuallyPaidPrice() {
        return actuallyPaidPrice;
    }

    public void setActuallyPaidPrice(BigDecimal actuallyPaidPrice) {
        this.actuallyPaidPrice = actuallyPaidPrice;
    }

    public Date getArrivalDate() {
        return arrivalDate;
    }

    public void setArrivalDate(Date arrivalDate) {
        this.arrivalDate = arrivalDate;
    }

    public Date getDepartureDate() {
        return departureDate;
    }

    public void setDepartureDate(Date departureDate) {
        this.departureDate = departureDate;
    }

    public boolean isDuringDepartureTime() {
        return duringDepartureTime;
    }

    public void setDuringDepartureTime(boolean duringDepartureTime) {
        this.duringDepartureTime = duringDepartureTime;
    }

    public MerchantBase getMerchant() {
        return merchant;
    }

    public void setMerchant(MerchantBase merchant) {
        this.merchant = merchant;
    }

    public HotelRoomtTypeBean getHotelRoomType() {
        return hotelRoomType;
    }

    public void setHotelRoomType(HotelRoomtTypeBean hotelRoomType) {
        this.hotelRoomType = hotelRoomType;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }
}
