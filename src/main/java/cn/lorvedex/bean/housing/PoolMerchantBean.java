/*
 * Holds one merchant listing record as a serializable data carrier: identity keys, address parts,
 * coordinates, review figures, room counts, cleaning-fee settings, identity-document and licence
 * fields, free-text descriptions and a list of images. Each getter returns its field unchanged and
 * each setter stores its argument with no check, conversion or side effect, so values stay exactly
 * as the caller or a mapper sets them. Fields have package access, so other classes in this
 * package can read and write them directly without the accessors. No accessor depends on another,
 * so calls can come in any order.
 */
package cn.lorvedex.bean.housing;

import java.io.Serializable;
import java.util.List;

/**
 * Uses default Java serialization with no custom hooks, so every non-transient field is written,
 * including the image list; writing fails with NotSerializableException if that list holds an
 * element that is not serializable.
 */
public class PoolMerchantBean implements Serializable {
	/**
	 * id, merchantApplyId and merchantId are separate ints, and nothing here keeps them related;
	 * as primitives they start at 0, so a key of 0 cannot be told apart from one that was never
	 * set.
	 */
	int id;
	int merchantApplyId;                //id of merchant apply
	int merchantId;                     //id of merchant
	/**
	 * name and merchantName are independent fields; setting one leaves the other unchanged, so a
	 * caller must choose which one it reads.
	 */
	String name;
	String placardText;
	int merchantTypeId;
	int cooperationType;
	int merchantSubTypeId;
	String merchantSubTypeName;
	int operationType;
	/**
	 * userId is the only boxed numeric field here, so it can be null while the int fields default
	 * to 0; unboxing a null userId into a long throws NullPointerException.
	 */
	Long userId;
	String adminTelephone;
	/**
	 * The address is kept as separate code and text parts with no combined form, and nothing here
	 * checks that the country, province, city and area codes belong together.
	 */
	String countryCode;
	String provinceCode;
	String cityCode;
	String areaCode;
	String street;
	String vallage;
	String houseNumber;
	/**
	 * Latitude and longitude are strings, so no parsing or range check happens on set; a caller
	 * that needs numbers must parse them and handle empty or malformed text itself.
	 */
	String latitude;
	String longitude;
	String introduction;
	String thumbnailUrl;
	/**
	 * This boolean and the int flag zhimaCreditQuickBooking both concern quick booking, but
	 * nothing keeps the two in step.
	 */
	boolean acceptQuickBooking;
	/**
	 * status, operationType, cooperationType and the type ids are raw ints that the setters store
	 * without validation, so any value, including negatives, is accepted.
	 */
	int status;
	String approvedNote;
	/**
	 * Timestamps are plain strings with no enforced format; comparing them as text gives time
	 * order only if every producer writes one fixed-width format.
	 */
	String createdAt;
	String updatedAt;
	/**
	 * An int, so a fractional average cannot be held as is; a value such as 4.5 must be rounded or
	 * scaled by whoever sets it.
	 */
	int totalAverageRate;               //homestay total average rate
	int totalCommentNum;
    int touCreditPoint;
    int zhimaCreditDepositFree;         //whether support commitment to live without deposit
    int zhimaCreditQuickBooking;        //whether support quick booking
    boolean needVerifyIdCard;
    boolean isSelfAuthed;
    String buyNotice;
    int maxCustomers;
    int livingRoomNum;
    int drawingRoomNum;
    int toiletNum;
    int totalBedNum;                     //total bed number
    /**
     * A double with no range check; whether it holds a fraction such as 0.75 or a percentage such
     * as 75 depends on the producer.
     */
    double infoCompleteProportion;       //The info complete proportion
    /**
     * The same two names appear in SystemConfigureBean; these are separate copies, and neither
     * class copies values into the other.
     */
    int cleannessFeeMode;                //cleaning fee mode
	double cleannessFeeRate;             //cleaning fee rate
	List<MerchantImageBean> merchantApplyImageList;
    String identityCardUserName;
    String identityCardNo; 
    int identityCardType;
    String identityCardFront;   
    String identityCardBg;     
    String certificateImageUri;               // 证件扫描件
    String businessLicenceNo;
    String businessLicenceCompanyName;
    String businessLicenceImgUri;
    
    String baseDesc;			       //基础配备描述
    String surroundingDesc;				//周边描述
    String renovationDesc;				//装修情况
    String operationStatusDesc;         //经营现状
    
    String merchantName;               //商家名字
    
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
	public String getPlacardText() {
		return placardText;
	}
	public void setPlacardText(String placardText) {
		this.placardText = placardText;
	}
	public int getMerchantTypeId() {
		return merchantTypeId;
	}
	public void setMerchantTypeId(int merchantTypeId) {
		this.merchantTypeId = merchantTypeId;
	}
	public int getCooperationType() {
		return cooperationType;
	}
	public void setCooperationType(int cooperationType) {
		this.cooperationType = cooperationType;
	}
	public int getMerchantSubTypeId(){
		return merchantSubTypeId; 
	}
	public void setMerchantSubTypeId(int merchantSubTypeId){
		this.merchantSubTypeId = merchantSubTypeId;
	}
	/**
	 * The field is named isSelfAuthed, but with accessors isSelfAuthed() and setSelfAuthed(),
	 * JavaBeans introspection reports the property as selfAuthed, so tools that map by property
	 * name use the shorter name.
	 */
	public boolean isSelfAuthed() {
		return isSelfAuthed;
	}
	public void setSelfAuthed(boolean isSelfAuthed) {
		this.isSelfAuthed = isSelfAuthed;
	}
	public String getMerchantSubTypeName() {
		return merchantSubTypeName;
	}
	public void setMerchantSubTypeName(String merchantSubTypeName) {
		this.merchantSubTypeName = merchantSubTypeName;
	}
	public int getOperationType() {
		return operationType;
	}
	public void setOperationType(int operationType) {
		this.operationType = operationType;
	}
	
	public String getAdminTelephone() {
		return adminTelephone;
	}
	public void setAdminTelephone(String adminTelephone) {
		this.adminTelephone = adminTelephone;
	}
	public String getCountryCode() {
		return countryCode;
	}
	public void setCountryCode(String countryCode) {
		this.countryCode = countryCode;
	}
	public String getProvinceCode() {
		return provinceCode;
	}
	public void setProvinceCode(String provinceCode) {
		this.provinceCode = provinceCode;
	}
	public String getCityCode() {
		return cityCode;
	}
	public void setCityCode(String cityCode) {
		this.cityCode = cityCode;
	}
	public String getAreaCode() {
		return areaCode;
	}
	public void setAreaCode(String areaCode) {
		this.areaCode = areaCode;
	}

	public String getStreet() {
		return street;
	}
	public void setStreet(String street) {
		this.street = street;
	}
	public String getVallage() {
		return vallage;
	}
	public void setVallage(String vallage) {
		this.vallage = vallage;
	}
	
	public String getHouseNumber() {
		return houseNumber;
	}
	public void setHouseNumber(String houseNumber) {
		this.houseNumber = houseNumber;
	}
	
	
	public String getLatitude() {
		return latitude;
	}
	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}
	public String getLongitude() {
		return longitude;
	}
	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}
	public String getIntroduction() {
		return introduction;
	}
	public void setIntroduction(String introduction) {
		this.introduction = introduction;
	}
	public String getThumbnailUrl() {
		return thumbnailUrl;
	}
	public void setThumbnailUrl(String thumbnailUrl) {
		this.thumbnailUrl = thumbnailUrl;
	}
	public int getStatus() {
		return status;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	public String getApprovedNote() {
		return approvedNote;
	}
	public void setApprovedNote(String approvedNote) {
		this.approvedNote = approvedNote;
	}
	public String getCreatedAt() {
		return createdAt;
	}
	public void setCreatedAt(String createdAt) {
		this.createdAt = createdAt;
	}
	public String getUpdatedAt() {
		return updatedAt;
	}
	public void setUpdatedAt(String updatedAt) {
		this.updatedAt = updatedAt;
	}
	public int getTotalAverageRate() {
		return totalAverageRate;
	}
	public void setTotalAverageRate(int totalAverageRate) {
		this.totalAverageRate = totalAverageRate;
	}
	public int getTotalCommentNum() {
		return totalCommentNum;
	}
	public void setTotalCommentNum(int totalCommentNum) {
		this.totalCommentNum = totalCommentNum;
	}
	public int getTouCreditPoint() {
		return touCreditPoint;
	}
	public void setTouCreditPoint(int touCreditPoint) {
		this.touCreditPoint = touCreditPoint;
	}
	public int getZhimaCreditDepositFree() {
		return zhimaCreditDepositFree;
	}
	public void setZhimaCreditDepositFree(int zhimaCreditDepositFree) {
		this.zhimaCreditDepositFree = zhimaCreditDepositFree;
	}
	public int getZhimaCreditQuickBooking() {
		return zhimaCreditQuickBooking;
	}
	public void setZhimaCreditQuickBooking(int zhimaCreditQuickBooking) {
		this.zhimaCreditQuickBooking = zhimaCreditQuickBooking;
	}
	public boolean isNeedVerifyIdCard() {
		return needVerifyIdCard;
	}
	public void setNeedVerifyIdCard(boolean needVerifyIdCard) {
		this.needVerifyIdCard = needVerifyIdCard;
	}
	public boolean isAcceptQuickBooking() {
		return acceptQuickBooking;
	}
	public void setAcceptQuickBooking(boolean acceptQuickBooking) {
		this.acceptQuickBooking = acceptQuickBooking;
	}
	public String getBuyNotice() {
		return buyNotice;
	}
	public void setBuyNotice(String buyNotice) {
		this.buyNotice = buyNotice;
	}
	public int getMaxCustomers() {
		return maxCustomers;
	}
	public void setMaxCustomers(int maxCustomers) {
		this.maxCustomers = maxCustomers;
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
	/**
	 * Returns the stored value only; the proportion is not computed from which fields are filled
	 * in.
	 */
	public double getInfoCompleteProportion() {
        return infoCompleteProportion;
    }
    public void setInfoCompleteProportion(double infoCompleteProportion) {
        this.infoCompleteProportion = infoCompleteProportion;
    }
        
    public int getCleannessFeeMode() {
        return cleannessFeeMode;
    }
    public void setCleannessFeeMode(int cleannessFeeMode) {
        this.cleannessFeeMode = cleannessFeeMode;
    }
    public double getCleannessFeeRate() {
        return cleannessFeeRate;
    }
    public void setCleannessFeeRate(double cleannessFeeRate) {
        this.cleannessFeeRate = cleannessFeeRate;
    }
    
	/**
	 * Can return null when no user id was set, unlike the int getters, which return 0.
	 */
	public Long getUserId() {
		return userId;
	}
	public void setUserId(Long userId) {
		this.userId = userId;
	}
	public int getMerchantId() {
		return merchantId;
	}
	public void setMerchantId(int merchantId) {
		this.merchantId = merchantId;
	}
	public int getMerchantApplyId() {
		return merchantApplyId;
	}
	public void setMerchantApplyId(int merchantApplyId) {
		this.merchantApplyId = merchantApplyId;
	}
	
	public int getIdentityCardType() {
		return identityCardType;
	}
	public void setIdentityCardType(int identityCardType) {
		this.identityCardType = identityCardType;
	}
	public String getIdentityCardUserName() {
		return identityCardUserName;
	}
	public void setIdentityCardUserName(String identityCardUserName) {
		this.identityCardUserName = identityCardUserName;
	}
	public String getIdentityCardNo() {
		return identityCardNo;
	}
	public void setIdentityCardNo(String identityCardNo) {
		this.identityCardNo = identityCardNo;
	}
	public String getIdentityCardFront() {
		return identityCardFront;
	}
	public void setIdentityCardFront(String identityCardFront) {
		this.identityCardFront = identityCardFront;
	}
	public String getIdentityCardBg() {
		return identityCardBg;
	}
	public void setIdentityCardBg(String identityCardBg) {
		this.identityCardBg = identityCardBg;
	}
	public String getCertificateImageUri() {
		return certificateImageUri;
	}
	public void setCertificateImageUri(String certificateImageUri) {
		this.certificateImageUri = certificateImageUri;
	}
	public String getBusinessLicenceNo() {
		return businessLicenceNo;
	}
	public void setBusinessLicenceNo(String businessLicenceNo) {
		this.businessLicenceNo = businessLicenceNo;
	}
	public String getBusinessLicenceCompanyName() {
		return businessLicenceCompanyName;
	}
	public void setBusinessLicenceCompanyName(String businessLicenceCompanyName) {
		this.businessLicenceCompanyName = businessLicenceCompanyName;
	}
	public String getBusinessLicenceImgUri() {
		return businessLicenceImgUri;
	}
	public void setBusinessLicenceImgUri(String businessLicenceImgUri) {
		this.businessLicenceImgUri = businessLicenceImgUri;
	}

	
	/**
	 * Returns the held list itself, not a copy, so changes made through the result show up in this
	 * bean; it is null until set.
	 */
	public List<MerchantImageBean> getMerchantApplyImageList() {
		return merchantApplyImageList;
	}
	public void setMerchantApplyImageList(
			List<MerchantImageBean> merchantApplyImageList) {
		// Keeps the caller's list reference, so later changes the caller makes to that list also
		// change what this bean returns.
		this.merchantApplyImageList = merchantApplyImageList;
	}
	public String getBaseDesc() {
		return baseDesc;
	}
	public void setBaseDesc(String baseDesc) {
		this.baseDesc = baseDesc;
	}
	public String getSurroundingDesc() {
		return surroundingDesc;
	}
	public void setSurroundingDesc(String surroundingDesc) {
		this.surroundingDesc = surroundingDesc;
	}
	public String getRenovationDesc() {
		return renovationDesc;
	}
	public void setRenovationDesc(String renovationDesc) {
		this.renovationDesc = renovationDesc;
	}
	public String getOperationStatusDesc() {
		return operationStatusDesc;
	}
	public void setOperationStatusDesc(String operationStatusDesc) {
		this.operationStatusDesc = operationStatusDesc;
	}
	/**
	 * Returns only merchantName and does not fall back to name when it is null.
	 */
	public String getMerchantName() {
		return merchantName;
	}
	public void setMerchantName(String merchantName) {
		this.merchantName = merchantName;
	}
	
	
	
	
	
}
