/*
 * Carries one merchant's editable fields as a serializable record. These include type ids, name
 * and placard text, contact, address parts and coordinates, introduction, review status and notes,
 * ratings, credit thresholds, booking flags, room and bed counts, a completion proportion, a
 * cleaning fee mode and rate, and two flags. Every field is read and written through a plain
 * accessor with no checks, parsing or derived values, so counts, rates and codes hold whatever the
 * caller passes. Several fields share names with HousingPreviewBean, yet neither class copies
 * values into the other.
 */
package cn.lorvedex.bean.housing;

import java.io.Serializable;

public class MerchantForEditBean implements Serializable
{	 
	/**
	 * Fields are package-private, so classes in this package can set them directly and skip the
	 * setters. Unset ints read 0, doubles 0.0, booleans false and Strings null.
	 */
	int id, merchantTypeId, cooperationType, merchantSubTypeId;
	String name, placardText, merchantSubTypeName;

	int operationType;
	String adminTelephone;

	/**
	 * All address parts and both coordinates are Strings. A caller must parse latitude and
	 * longitude, for example with Double.parseDouble, before any arithmetic, and a malformed value
	 * fails only at that point.
	 */
	String countryCode, provinceCode, cityCode, areaCode, street, vallage,
			houseNumber, latitude, longitude;

	String introduction, thumbnailUrl;
	/**
	 * status is a bare int; no allowed values are defined or enforced here.
	 */
	int status;
	/**
	 * createdAt and updatedAt are kept as text in whatever format the setter receives. Nothing
	 * parses them or keeps updatedAt from preceding createdAt.
	 */
	String approvedNote, createdAt, updatedAt;

	int totalAverageRate;
	int totalCommentNum;
	int touCreditPoint;
	int zhimaCreditDepositFree;
	int zhimaCreditQuickBooking;
	boolean needVerifyIdCard;
	boolean acceptQuickBooking;

	String buyNotice;
	int maxCustomers;
	/**
	 * totalBedNum is stored on its own and is not computed from the other room counts or from any
	 * bed list.
	 */
	int livingRoomNum, drawingRoomNum, toiletNum, totalBedNum;

	/**
	 * Stored as a double with no range check, so whether it runs 0 to 1 or 0 to 100 depends only
	 * on what the setter is given.
	 */
	double infoCompleteProportion;
	/**
	 * cleannessFeeMode and cleannessFeeRate are independent values; nothing here applies the rate
	 * or ties it to a mode.
	 */
	int cleannessFeeMode ;
	double  cleannessFeeRate;
	/**
	 * Under JavaBeans naming, isSelfAuthed() with setSelfAuthed gives a property named selfAuthed,
	 * not isSelfAuthed.
	 */
	boolean isSelfAuthed ;
	boolean  nameEditable ;
	
	
	public int getId()
	{
		return id;
	}

	public void setId(int id)
	{
		this.id = id;
	}

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public String getPlacardText()
	{
		return placardText;
	}

	public void setPlacardText(String placardText)
	{
		this.placardText = placardText;
	}

	public int getMerchantTypeId()
	{
		return merchantTypeId;
	}

	public void setMerchantTypeId(int merchantTypeId)
	{
		this.merchantTypeId = merchantTypeId;
	}

	public int getCooperationType()
	{
		return cooperationType;
	}

	public void setCooperationType(int cooperationType)
	{
		this.cooperationType = cooperationType;
	}

	public int getMerchantSubTypeId()
	{
		return merchantSubTypeId;
	}

	public void setMerchantSubTypeId(int merchantSubTypeId)
	{
		this.merchantSubTypeId = merchantSubTypeId;
	}
	

	public boolean isSelfAuthed()
	{
		return isSelfAuthed;
	}

	public void setSelfAuthed(boolean isSelfAuthed)
	{
		this.isSelfAuthed = isSelfAuthed;
	}

	public String getMerchantSubTypeName()
	{
		return merchantSubTypeName;
	}

	public void setMerchantSubTypeName(String merchantSubTypeName)
	{
		this.merchantSubTypeName = merchantSubTypeName;
	}

	public int getOperationType()
	{
		return operationType;
	}

	public void setOperationType(int operationType)
	{
		this.operationType = operationType;
	}

	public String getAdminTelephone()
	{
		return adminTelephone;
	}

	public void setAdminTelephone(String adminTelephone)
	{
		this.adminTelephone = adminTelephone;
	}

	public String getCountryCode()
	{
		return countryCode;
	}

	public void setCountryCode(String countryCode)
	{
		this.countryCode = countryCode;
	}

	public String getProvinceCode()
	{
		return provinceCode;
	}

	public void setProvinceCode(String provinceCode)
	{
		this.provinceCode = provinceCode;
	}

	public String getCityCode()
	{
		return cityCode;
	}

	public void setCityCode(String cityCode)
	{
		this.cityCode = cityCode;
	}

	public String getAreaCode()
	{
		return areaCode;
	}

	public void setAreaCode(String areaCode)
	{
		this.areaCode = areaCode;
	}

	public String getStreet()
	{
		return street;
	}

	public void setStreet(String street)
	{
		this.street = street;
	}

	public String getVallage()
	{
		return vallage;
	}

	public void setVallage(String vallage)
	{
		this.vallage = vallage;
	}

	public String getHouseNumber()
	{
		return houseNumber;
	}

	public void setHouseNumber(String houseNumber)
	{
		this.houseNumber = houseNumber;
	}

	public String getLatitude()
	{
		return latitude;
	}

	public void setLatitude(String latitude)
	{
		this.latitude = latitude;
	}

	public String getLongitude()
	{
		return longitude;
	}

	public void setLongitude(String longitude)
	{
		this.longitude = longitude;
	}

	public String getIntroduction()
	{
		return introduction;
	}

	public void setIntroduction(String introduction)
	{
		this.introduction = introduction;
	}

	public String getThumbnailUrl()
	{
		return thumbnailUrl;
	}

	public void setThumbnailUrl(String thumbnailUrl)
	{
		this.thumbnailUrl = thumbnailUrl;
	}

	public int getStatus()
	{
		return status;
	}

	public void setStatus(int status)
	{
		this.status = status;
	}

	public String getApprovedNote()
	{
		return approvedNote;
	}

	public void setApprovedNote(String approvedNote)
	{
		this.approvedNote = approvedNote;
	}

	public String getCreatedAt()
	{
		return createdAt;
	}

	public void setCreatedAt(String createdAt)
	{
		this.createdAt = createdAt;
	}

	public String getUpdatedAt()
	{
		return updatedAt;
	}

	public void setUpdatedAt(String updatedAt)
	{
		this.updatedAt = updatedAt;
	}

	public int getTotalAverageRate()
	{
		return totalAverageRate;
	}

	public void setTotalAverageRate(int totalAverageRate)
	{
		this.totalAverageRate = totalAverageRate;
	}

	public int getTotalCommentNum()
	{
		return totalCommentNum;
	}

	public void setTotalCommentNum(int totalCommentNum)
	{
		this.totalCommentNum = totalCommentNum;
	}

	public int getTouCreditPoint()
	{
		return touCreditPoint;
	}

	public void setTouCreditPoint(int touCreditPoint)
	{
		this.touCreditPoint = touCreditPoint;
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

	public int getTotalBedNum()
	{
		return totalBedNum;
	}

	public void setTotalBedNum(int totalBedNum)
	{
		this.totalBedNum = totalBedNum;
	}


	public double getInfoCompleteProportion()
	{
		return infoCompleteProportion;
	}

	public void setInfoCompleteProportion(double infoCompleteProportion)
	{
		this.infoCompleteProportion = infoCompleteProportion;
	}

	public int getCleannessFeeMode()
	{
		return cleannessFeeMode;
	}

	public void setCleannessFeeMode(int cleannessFeeMode)
	{
		this.cleannessFeeMode = cleannessFeeMode;
	}

	public double getCleannessFeeRate()
	{
		return cleannessFeeRate;
	}

	public void setCleannessFeeRate(double cleannessFeeRate)
	{
		this.cleannessFeeRate = cleannessFeeRate;
	}

	/**
	 * nameEditable is only stored. setName does not consult it, so the name can be changed here
	 * whatever this flag says.
	 */
	public boolean isNameEditable()
	{
		return nameEditable;
	}

	public void setNameEditable(boolean nameEditable)
	{
		this.nameEditable = nameEditable;
	}
	
	

}
