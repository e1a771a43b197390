/*
 * Gathers everything shown for one order into a single Serializable object: the OrderBase record,
 * its prices, the merchant and its user, the ordering user, the room type with its services, the
 * payment response, a pay-expiry countdown and a departure-time flag. It only stores references
 * through setters and computes nothing. Each reference field is null until set.
 */
package cn.lorvedex.bean.order;

import cn.lorvedex.bean.homestay.MerchantBase;
import cn.lorvedex.bean.hotel.HotelPriceBase;
import cn.lorvedex.bean.hotel.MerchantService;
import cn.lorvedex.bean.housing.HotelRoomtTypeBean;
import cn.lorvedex.db.User;

import java.io.Serializable;
import java.util.List;

/**
 * Serializing an instance also serializes every non-null referenced object, so each of those types
 * must be Serializable or writing fails with NotSerializableException.
 */
public class OrderDetailBase implements Serializable{

	OrderBase orderBase;//订单信息
	
	HotelPriceBase orderPrice;//订单费用
	
	MerchantBase merchant;//订单商品(酒店)
	/**
	 * A plain count of seconds that is 0 when unset; the class never decreases it over time.
	 */
	int payExpiredSeconds;
	User merchantUser;
	User user;//订单用户
	
	HotelRoomtTypeBean hotelRoomType;//订单商品(酒店)房型
	List<MerchantService>  serviceList;//订单商品(酒店)房型所包含的服务
	boolean isDuringDepartureTime;//房子信息是否处于在离开时间
	
	
	
	public HotelPriceBase getOrderPrice() {
		return orderPrice;
	}

	public void setOrderPrice(HotelPriceBase orderPrice) {
		this.orderPrice = orderPrice;
	}

	public int getPayExpiredSeconds() {
		return payExpiredSeconds;
	}

	public void setPayExpiredSeconds(int payExpiredSeconds) {
		this.payExpiredSeconds = payExpiredSeconds;
	}
	
	public User getMerchantUser() {
		return merchantUser;
	}
	
	public void setMerchantUser(User merchantUser) {
		this.merchantUser = merchantUser;
	}
	
	public OrderBase getOrderBase()
	{
		return orderBase;
	}
	
	
	public void setOrderBase(OrderBase orderBase)
	{
		this.orderBase = orderBase;
	}
	
	public MerchantBase getMerchant()
	{
		return merchant;
	}
	
	public void setMerchant(MerchantBase merchant)
	{
		this.merchant = merchant;
	}
	
	public User getUser()
	{
		return user;
	}
	
	public void setUser(User user)
	{
		this.user = user;
	}
	
	public HotelRoomtTypeBean getHotelRoomType()
	{
		return hotelRoomType;
	}
	
	public void setHotelRoomType(HotelRoomtTypeBean hotelRoomType)
	{
		this.hotelRoomType = hotelRoomType;
	}
	
	public OrderPaymentResponseBase getOrderPaymentResponse()
	{
		return orderPaymentResponse;
	}
	
	public void setOrderPaymentResponse(OrderPaymentResponseBase orderPaymentResponse)
	{
		this.orderPaymentResponse = orderPaymentResponse;
	}
	/**
	 * Declared after its accessors, which Java allows; it is an ordinary package-private field and
	 * is serialized like the others.
	 */
	OrderPaymentResponseBase orderPaymentResponse;
	public List<MerchantService> getServiceList()
	{
		return serviceList;
	}

	public void setServiceList(List<MerchantService> serviceList)
	{
		this.serviceList = serviceList;
	}
    /**
     * Paired with setDuringDepartureTime, so the bean property is duringDepartureTime even though
     * the field name carries the is prefix.
     */
    public boolean isDuringDepartureTime()
    {
        return isDuringDepartureTime;
    }
    public void setDuringDepartureTime(boolean isDuringDepartureTime)
    {
        this.isDuringDepartureTime = isDuringDepartureTime;
    }
	
}
