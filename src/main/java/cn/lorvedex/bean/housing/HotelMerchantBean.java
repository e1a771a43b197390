/*
 * Flat record of one lodging merchant: identity, type codes, an address down to the house number,
 * coordinates, flags for booking and deposit options, review and traffic counters, credit-service
 * quantities and cleaning-fee settings. Every field is private and reached only through its own
 * getter and setter, which store and return values as given. The bean therefore carries data
 * between layers without enforcing any rule between fields. Status, type and mode values are bare
 * ints whose meanings are set outside this class.
 */
package cn.lorvedex.bean.housing;

import java.io.Serializable;

/**
 * 住房商家
 *
 */
public class HotelMerchantBean implements Serializable{

	/* 商家id，即主键 */
	private int id ;
	/* 商家名称 */
	private String name ;
	/* 商家类型 */
	private int merchantTypeId;
	/* 合作状态 */
	private int cooperationType;
	/* 运营类型 */
	private int operationType;
	/* 商家子类型id */
	private int merchantSubTypeId ;
	/* 商家联系人电话 */
	private String adminTelephone ;
	/* 所属国家代码 */
	private String countryCode ;
	/* 所属省1级行政地区代码 */
	private String provinceCode ;
	/* 所属市2级行政地区代码 */
	private String cityCode ;
	/* 所属区3级行政地区代码 */
	private String areaCode ;
	/* 街道地址 */
	private String street ;
	/* 弄/巷地址 */
	private String vallage ;
	/* 门牌号地址 */
	private String houseNumber ;
	/* 纬度 */
	private String latitude ;
	/* 经度 */
	private String longitude ;
	/* 商家介绍 */
	private String introduction ;
	/* 缩略图 */
	private String thumbnailUrl ;
	/* 是否已自认证 */
	private boolean isSelfAuthed ;
	/*是否需验证身份证 */
	private boolean needVerifyIdCard ;
	/* 是否快速预约 */
	private boolean acceptQuickBooking ;
	/* 购买须知 */
	private String buyNotice ;
	/* 是否今日推荐 */
	private boolean isPrompted ;
	/* 是否投放广告 */
	private boolean isAdvertised ;
	/* 是否能宠物携带 */
	private boolean acceptPet ;
	/* 登记状态 */
	private int status ;
	/* 通过或驳回备注 */
	private String approvedNote ;
	/* 创建时间 */
	private String createdAt ;
	/* 更新时间 */
	private String updatedAt ;
	/* 结算周期 */
	private int sattlementCycle ;
	/* 最大可入住客户数  */
	private int maxCustomers ;
	/* 厅的数量 */
	private int livingRoomNum ;
	/* 厨房的数量 */
	private int drawingRoomNum ;
	/* 卫生间 的数量 */
	private int toiletNum ;
	/* 平均评论等级 */
	private int totalAverageRate ;
	/* 信用分 */
   private int touCreditPoint ;
   /* 评论数 */
   private int totalCommentNum ;
   /* 总页面查阅数 */
    private int totalPageView ;
	/* 总订单数 */
    private int totalOrderNum ;
	/* 最低价格 */
    private double lowestPrice ;
    private int totalBedNum ;
    private int totalRoomTypeNum ;
	/* 星级评定量 */
	private int innerStarRate ;
	/* 芝麻可接单量 */
	private int zhimaCreditAcceptBooking ;
	/* 芝麻可快速预订量 */
	private int zhimaCreditQuickBooking ;
	/* 芝麻可免押金量 */
	private int zhimaCreditDepositFree ;
	/* 是否免押金  */
	private boolean isDepositFree ;
	/* 资料完成比例 */
	private double infoCompleteProportion ;
	/* 提醒发送者id*/
	private int notifyUserId ;
	/* 清洁费计费模式 */
	private int cleannessFeeMode ;
	/* 清洁费计费比例 */
	private double cleannessFeeRate ;
	/* 商家子类型名称 */
	private String merchantSubTypeName;
	/* 是否待审核 */
	private boolean isWaitingAudit;
	
	/**
	 * Boolean fields named with an is prefix get accessors without it, so JavaBeans introspection
	 * exposes them as waitingAudit, selfAuthed, prompted, advertised and depositFree rather than
	 * by field name. Renaming one of these accessors changes that property name.
	 */
	public boolean isWaitingAudit() {
		return isWaitingAudit;
	}

	public void setWaitingAudit(boolean isWaitingAudit) {
		this.isWaitingAudit = isWaitingAudit;
	}

	/**
	 * merchantSubTypeName is stored apart from merchantSubTypeId and never derived from it, so
	 * setting one leaves the other as it was and the two can disagree.
	 */
	public String getMerchantSubTypeName() {
		return merchantSubTypeName;
	}

	public void setMerchantSubTypeName(String merchantSubTypeName) {
		this.merchantSubTypeName = merchantSubTypeName;
	}

	/**
	 * id defaults to 0 until set, and as an int it cannot be null, so a bean that was never given
	 * an id simply reports 0.
	 */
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

	/**
	 * merchantTypeId, cooperationType and operationType are bare int codes with no enum or range
	 * check here, so any int is accepted.
	 */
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

	public int getMerchantSubTypeId() {
		return merchantSubTypeId;
	}

	public void setMerchantSubTypeId(int merchantSubTypeId) {
		this.merchantSubTypeId = merchantSubTypeId;
	}

	public boolean isSelfAuthed() {
		return isSelfAuthed;
	}

	public void setSelfAuthed(boolean isSelfAuthed) {
		this.isSelfAuthed = isSelfAuthed;
	}

	public int getOperationType() {
		return operationType;
	}

	public void setOperationType(int operationType) {
		this.operationType = operationType;
	}

	public int getInnerStarRate() {
		return innerStarRate;
	}

	public void setInnerStarRate(int innerStarRate) {
		this.innerStarRate = innerStarRate;
	}

	public String getAdminTelephone() {
		return adminTelephone;
	}

	public void setAdminTelephone(String adminTelephone) {
		this.adminTelephone = adminTelephone;
	}

	
	/**
	 * The address parts, from country code down to house number, are independent strings, and
	 * nothing here checks that a city code belongs to the given province.
	 */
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

	/**
	 * Latitude and longitude are kept as text, not numbers, so callers must parse them before
	 * doing any distance math, and a malformed value passes through unchanged.
	 */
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

	
	public boolean isPrompted() {
		return isPrompted;
	}

	public void setPrompted(boolean isPrompted) {
		this.isPrompted = isPrompted;
	}

	public boolean isAdvertised() {
		return isAdvertised;
	}

	public void setAdvertised(boolean isAdvertised) {
		this.isAdvertised = isAdvertised;
	}

	/**
	 * status and approvedNote are set separately, and in this class a status change neither clears
	 * nor requires a note.
	 */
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

	/**
	 * createdAt and updatedAt are plain strings written only by their setters, and nothing here
	 * stamps updatedAt when another field changes.
	 */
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

	
	public int getSattlementCycle() {
		return sattlementCycle;
	}

	public void setSattlementCycle(int sattlementCycle) {
		this.sattlementCycle = sattlementCycle;
	}

	/**
	 * totalAverageRate is an int, so whoever sets it must round or cut a fractional average such
	 * as 4.6 to 4 or 5, and no fraction survives here.
	 */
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

	
	/**
	 * The three zhimaCredit counts are independent ints, each read and written on its own, and no
	 * total or relation among them is kept.
	 */
	public int getZhimaCreditAcceptBooking() {
		return zhimaCreditAcceptBooking;
	}

	public void setZhimaCreditAcceptBooking(int zhimaCreditAcceptBooking) {
		this.zhimaCreditAcceptBooking = zhimaCreditAcceptBooking;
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

	
	
	/**
	 * needVerifyIdCard and acceptQuickBooking are plain flags read straight from their fields, and
	 * they stay false when a bean is built without them.
	 */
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

	/**
	 * maxCustomers and the room counts are independent ints, and nothing checks maxCustomers
	 * against the bed or room numbers.
	 */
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

	/**
	 * isDepositFree is a flag kept apart from zhimaCreditDepositFree, so changing one never
	 * changes the other.
	 */
	public boolean isDepositFree() {
		return isDepositFree;
	}

	public void setDepositFree(boolean isDepositFree) {
		this.isDepositFree = isDepositFree;
	}

	public boolean isAcceptPet() {
		return acceptPet;
	}

	public void setAcceptPet(boolean acceptPet) {
		this.acceptPet = acceptPet;
	}

	
	/**
	 * infoCompleteProportion is a double with no bound enforced, so this class does not fix
	 * whether it runs from 0 to 1 or from 0 to 100.
	 */
	public double getInfoCompleteProportion() {
		return infoCompleteProportion;
	}

	public void setInfoCompleteProportion(double infoCompleteProportion) {
		this.infoCompleteProportion = infoCompleteProportion;
	}

	public int getNotifyUserId() {
		return notifyUserId;
	}

	public void setNotifyUserId(int notifyUserId) {
		this.notifyUserId = notifyUserId;
	}

	/**
	 * cleannessFeeMode and cleannessFeeRate are stored side by side with no rule linking them, and
	 * how the rate applies under each mode is decided outside this class.
	 */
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
	 * lowestPrice is stored as given and not computed from any room prices, so it stays 0.0 until
	 * its setter is called.
	 */
	public double getLowestPrice() {
		return lowestPrice;
	}

	public void setLowestPrice(double lowestPrice) {
		this.lowestPrice = lowestPrice;
	}

	/**
	 * totalPageView and totalOrderNum have no increment method, so every update replaces the whole
	 * count through the setter.
	 */
	public int getTotalPageView() {
		return totalPageView;
	}

	public void setTotalPageView(int totalPageView) {
		this.totalPageView = totalPageView;
	}

	public int getTotalOrderNum() {
		return totalOrderNum;
	}

	public void setTotalOrderNum(int totalOrderNum) {
		this.totalOrderNum = totalOrderNum;
	}

	/**
	 * totalBedNum and totalRoomTypeNum are stored counts, not computed from any room list, so they
	 * change only when their setters are called.
	 */
	public int getTotalBedNum() {
		return totalBedNum;
	}

	public void setTotalBedNum(int totalBedNum) {
		this.totalBedNum = totalBedNum;
	}

	public int getTotalRoomTypeNum() {
		return totalRoomTypeNum;
	}

	public void setTotalRoomTypeNum(int totalRoomTypeNum) {
		this.totalRoomTypeNum = totalRoomTypeNum;
	}

	
}
