/*
 * Holds one housing listing as a flat, serializable set of values: type ids, booking and credit
 * flags, price, owner, facilities in three groups, location, charged services, protocols, banners,
 * room counts, bed rooms, defects and activity days. Each field is reached through a plain getter
 * and setter pair with no checks, conversion or defaults beyond Java's own. A field therefore
 * holds exactly what the last setter, or direct access from the same package, put there. No method
 * calls another, and no call order is required.
 */
package cn.lorvedex.bean.housing;

import cn.lorvedex.bean.book.ActivityDays;
import cn.lorvedex.bean.comments.BedRoomBedBase;
import cn.lorvedex.bean.comments.Facility;
import cn.lorvedex.bean.homestay.Location;
import cn.lorvedex.bean.hotel.MerchantService;
import cn.lorvedex.db.User;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Serializing an instance succeeds only if every non-null, non-transient field value is itself
 * serializable, which covers User, Facility, Location, MerchantService, BedRoomBedBase and
 * ActivityDays. With no serialVersionUID declared, the JVM derives one from the class shape.
 * Adding or removing a field then makes older serialized copies fail to read.
 */
public class HousingPreviewBean implements Serializable
{

	/**
	 * Fields have package access, so classes in cn.lorvedex.bean.housing can read and write them
	 * without the accessors. Ints start at 0, booleans at false and references at null until set.
	 */
	int id, merchantTypeId, merchantSubTypeId;
	String merchantSubTypeName, name;
	boolean isDepositFree;/* 是否可免预付定金 */
	/**
	 * These scores are stored as given; nothing here compares them with a user's value or limits
	 * their range.
	 */
	int zhimaCreditDepositFree;/* 免押金芝麻分 */
	int zhimaCreditQuickBooking;/* 免确认芝麻分 */
	boolean needVerifyIdCard;/* 是否需要校验身份证 */
	boolean acceptQuickBooking;/* 是否允许买家直接预订 ，无需与卖家沟通确认 */
	boolean acceptPet;/* 是否可携带宠物 */

	int operationType;
	String introduction;
	/**
	 * BigDecimal equals also compares scale, so 100.0 and 100.00 are unequal by equals but equal
	 * by compareTo; compare prices with compareTo.
	 */
	BigDecimal lowestPrice;
	User owner;
	/**
	 * The three facility groups are independent lists, and the same Facility may sit in more than
	 * one. None is created here, so each getter returns null until its setter runs.
	 */
	List<Facility> basicFacilities;
	List<Facility> additionalFacilities;
	List<Facility> securityFacilities;
	Location location;
	String mapUrl;
	List<MerchantService> chargeableServices;
	/**
	 * Declared as ArrayList rather than List, so setProtocols accepts only an ArrayList, and a
	 * List of another kind must be copied into one first. The same holds for defects and
	 * setDefects.
	 */
	ArrayList<String> protocols;
	boolean isFavorite;
	List<String> banners;
	String buyNotice;
	int maxCustomers;
	int livingRoomNum;// 客厅数量
	int drawingRoomNum;// 书房数量
	int toiletNum;// 卫生间数量
	List<BedRoomBedBase> bedRooms;
	ArrayList<String> defects;
	ActivityDays activityDays ;



	public ActivityDays getActivityDays() {
		return activityDays;
	}

	public void setActivityDays(ActivityDays activityDays) {
		this.activityDays = activityDays;
	}

	public int getId()
	{
		return id;
	}

	public void setId(int id)
	{
		this.id = id;
	}

	public int getMerchantTypeId()
	{
		return merchantTypeId;
	}

	public void setMerchantTypeId(int merchantTypeId)
	{
		this.merchantTypeId = merchantTypeId;
	}

	public int getMerchantSubTypeId()
	{
		return merchantSubTypeId;
	}

	public void setMerchantSubTypeId(int merchantSubTypeId)
	{
		this.merchantSubTypeId = merchantSubTypeId;
	}

	public String getMerchantSubTypeName()
	{
		return merchantSubTypeName;
	}

	public void setMerchantSubTypeName(String merchantSubTypeName)
	{
		this.merchantSubTypeName = merchantSubTypeName;
	}

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	/**
	 * Under JavaBeans naming this accessor pair exposes a property called depositFree, not
	 * isDepositFree; isFavorite and setFavorite likewise give a property called favorite.
	 */
	public boolean isDepositFree()
	{
		return isDepositFree;
	}

	public void setDepositFree(boolean isDepositFree)
	{
		this.isDepositFree = isDepositFree;
	}

	public int getZhimaCreditDepositFree()
	{
		return zhimaCreditDepositFree;
	}

	public void setZhimaCreditDepositFree(int zhimaCreditDepositFree)
	{
		this.zhimaCreditDepositFree = zhimaCreditDepositFree;
	}

	public int getZhimaCreditQuickBooking()
	{
		return zhimaCreditQuickBooking;
	}

	public void setZhimaCreditQuickBooking(int zhimaCreditQuickBooking)
	{
		this.zhimaCreditQuickBooking = zhimaCreditQuickBooking;
	}

	public boolean isNeedVerifyIdCard()
	{
		return needVerifyIdCard;
	}

	public void setNeedVerifyIdCard(boolean needVerifyIdCard)
	{
		this.needVerifyIdCard = needVerifyIdCard;
	}

	public boolean isAcceptQuickBooking()
	{
		return acceptQuickBooking;
	}

	public void setAcceptQuickBooking(boolean acceptQuickBooking)
	{
		this.acceptQuickBooking = acceptQuickBooking;
	}

	public boolean isAcceptPet()
	{
		return acceptPet;
	}

	public void setAcceptPet(boolean acceptPet)
	{
		this.acceptPet = acceptPet;
	}

	public int getOperationType()
	{
		return operationType;
	}

	public void setOperationType(int operationType)
	{
		this.operationType = operationType;
	}

	public String getIntroduction()
	{
		return introduction;
	}

	public void setIntroduction(String introduction)
	{
		this.introduction = introduction;
	}

	public BigDecimal getLowestPrice()
	{
		return lowestPrice;
	}

	public void setLowestPrice(BigDecimal lowestPrice)
	{
		this.lowestPrice = lowestPrice;
	}

	public boolean isFavorite()
	{
		return isFavorite;
	}

	public void setFavorite(boolean isFavorite)
	{
		this.isFavorite = isFavorite;
	}

	/**
	 * Getters hand back the stored list itself, so a caller that adds to or clears it changes this
	 * bean's contents too; setters likewise keep the caller's list rather than a copy.
	 */
	public List<String> getBanners()
	{
		return banners;
	}

	public void setBanners(List<String> banners)
	{
		this.banners = banners;
	}

	public User getOwner()
	{
		return owner;
	}

	public void setOwner(User owner)
	{
		this.owner = owner;
	}

	public List<Facility> getBasicFacilities()
	{
		return basicFacilities;
	}

	public void setBasicFacilities(List<Facility> basicFacilities)
	{
		this.basicFacilities = basicFacilities;
	}

	public List<Facility> getAdditionalFacilities()
	{
		return additionalFacilities;
	}

	public void setAdditionalFacilities(List<Facility> additionalFacilities)
	{
		this.additionalFacilities = additionalFacilities;
	}

	public List<Facility> getSecurityFacilities()
	{
		return securityFacilities;
	}

	public void setSecurityFacilities(List<Facility> securityFacilities)
	{
		this.securityFacilities = securityFacilities;
	}

	public Location getLocation()
	{
		return location;
	}

	public void setLocation(Location location)
	{
		this.location = location;
	}

	public List<MerchantService> getChargeableServices()
	{
		return chargeableServices;
	}

	public void setChargeableServices(List<MerchantService> chargeableServices)
	{
		this.chargeableServices = chargeableServices;
	}

	public ArrayList<String> getProtocols()
	{
		return protocols;
	}

	public void setProtocols(ArrayList<String> protocols)
	{
		this.protocols = protocols;
	}

	public String getBuyNotice()
	{
		return buyNotice;
	}

	public void setBuyNotice(String buyNotice)
	{
		this.buyNotice = buyNotice;
	}

	public int getMaxCustomers()
	{
		return maxCustomers;
	}

	public void setMaxCustomers(int maxCustomers)
	{
		this.maxCustomers = maxCustomers;
	}

	public int getLivingRoomNum()
	{
		return livingRoomNum;
	}

	public void setLivingRoomNum(int livingRoomNum)
	{
		this.livingRoomNum = livingRoomNum;
	}

	public int getDrawingRoomNum()
	{
		return drawingRoomNum;
	}

	public void setDrawingRoomNum(int drawingRoomNum)
	{
		this.drawingRoomNum = drawingRoomNum;
	}

	public int getToiletNum()
	{
		return toiletNum;
	}

	public void setToiletNum(int toiletNum)
	{
		this.toiletNum = toiletNum;
	}

	public List<BedRoomBedBase> getBedRooms()
	{
		return bedRooms;
	}

	public void setBedRooms(List<BedRoomBedBase> bedRooms)
	{
		this.bedRooms = bedRooms;
	}

	public ArrayList<String> getDefects()
	{
		return defects;
	}

	public void setDefects(ArrayList<String> defects)
	{
		this.defects = defects;
	}

	public String getMapUrl()
	{
		return mapUrl;
	}

	public void setMapUrl(String mapUrl)
	{
		this.mapUrl = mapUrl;
	}

}
