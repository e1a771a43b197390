/*
 * Describes one homestay listing together with the input for booking it: images, name, room and
 * bed counts, host, location, facilities, deposit and quick-booking settings, pricing hints, and
 * the stay's dates, guests, pet and receipt choices. Nearly every member is a field with a plain
 * getter and setter. The one method with logic is getCheckinUserBaseListString, which turns the
 * check-in user list into a comma-separated id string. Setters store the given references, so
 * lists, Calendar objects and other mutable values stay shared with whoever passed them in.
 */
package cn.lorvedex.bean.homestay;

import cn.lorvedex.bean.book.ActivityDays;
import cn.lorvedex.bean.book.CheckinUserBase;
import cn.lorvedex.bean.comments.BedRoomBedBase;
import cn.lorvedex.bean.comments.Facility;
import cn.lorvedex.bean.hotel.AverageServiceRating;
import cn.lorvedex.bean.hotel.MerchantService;
import cn.lorvedex.db.User;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Java serialization writes every non-transient field here, so each non-null referenced object,
 * such as the User owner, the Location or the list elements, must itself be Serializable or
 * writing throws NotSerializableException; renaming or retyping a field changes the serialized
 * form.
 */
public class HomestayDetailBase implements Serializable {
    //ArrayList<String>#图片
    ArrayList<String> banners;
    //String#房间名称
    String name;

    /**
     * activityType is private while most other fields are package-private. Classes in
     * cn.lorvedex.bean.homestay can read the others directly but must use the accessors for this one.
     */
    private int activityType;//商家优惠活动
    ActivityDays activityDays;//预售期和活动期
    BigDecimal lowestPrice;//最低价格

    //String#商家类型，针对民宿：例如独栋别墅、整套公寓、独立房间、酒店
    String merchantSubTypeName;
    //int#评论数量
    int totalCommentNum;
    //User#房东
    User owner;
    //int#最大入住人数
    int maxCustomers;
    //int#客厅数量
    int livingRoomNum;
    //int#卧室数量
    int drawingRoomNum;
    //int#卫生间数量
    int toiletNum;
    //int床位数量
    int totalBedNum;
    //String# 商家描述  房屋介绍
    String introduction;
    //BigDecimal押金数量
    BigDecimal depositFee;
    //是否免押金
    boolean isDepositFree;
    //int#芝麻信用免押区间
    int zhimaCreditDepositFree;
    //boolean#是否支持快速入住
    boolean acceptQuickBooking;
    //int#芝麻信用快速入住区间
    int zhimaCreditQuickBooking;
    //List<CheckinUserBase>)#常入住人
    List<CheckinUserBase> checkinUserBaseList;
    //Location#地址
    Location location;
    //List<MerchantService>#支持收费服务
    List<MerchantService> chargeableServices;
    //ArrayList<String>#入住协议
    ArrayList<String> protocols;
    //String#预定须知
    String buyNotice;

    String lang;

    /**
     * Typed as ArrayList like banners and protocols, so its setter accepts only an ArrayList and
     * not any other List implementation.
     */
    ArrayList<String>defects;
    //AverageServiceRating #商家评价
    AverageServiceRating rateAmount;
    //String#最晚可预订时间
    String latestAvailableDay;
    //int#最小入住时间
    int minNights;
    //List<BedRoomBedBase>#卧室
    List<BedRoomBedBase> bedRooms;
    //int#房源id
    int id;
    //地图
    String mapUrl;
    /**
     * The accessors isFavorite and setFavorite give the JavaBeans property name "favorite", so
     * bean-based mappers read and write it under that name rather than "isFavorite".
     */
    boolean isFavorite;//是否收藏
    //int//操作类型
    int operationType;
    /**
     * Calendar is mutable and setStartCalendar stores the caller's instance, so later add or set
     * calls on that Calendar also change this object's start; pass a clone to keep them apart.
     */
    Calendar startCalendar;
    /**
     * Follows the same sharing rule as startCalendar; nothing here checks that the end comes after
     * the start.
     */
    Calendar endCalendar;

    //boolean//是否需要发票
    boolean needReceipt;
    //Int//发票类型
    int receiptType;
    //String//发票抬头
    String receiptTitle;
    //String//纳税人识别码
    String taxNumber;
    //String//入住人ids
    String checkinUserIds;
    //int#成人数量
    int adultsNum;
    //int#儿童数量
    int childrenNum;
    //boolean#是否允许宠物带入
    boolean acceptPet;
    /**
     * Held as a String, not a Calendar, so its format is whatever the code that fills it uses, and
     * it is not parsed here.
     */
    String localTime;//系统当前时间
    //accidentInsuranceCount#事故保险人数
    int accidentInsuranceCount;
    String placardText;
    /**
     * Separate from acceptPet, which records whether pets are allowed; nothing here rejects a
     * request to bring a pet when acceptPet is false.
     */
    boolean needTakePet;//是否需要携带宠物
    //Int//婴儿数量
    int babiesNum;
    /**
     * The three facility lists are kept apart by category, and each reads null until its setter
     * runs.
     */
    List<Facility>basicFacilities;//基础设施
    List<Facility>additionalFacilities;//其他设施
    List<Facility>securityFacilities;//安全设施
    public int getActivityType() {
        return activityType;
    }

    /**
     * Stores any int; nothing here limits which activity types are valid or ties the value to
     * activityDays.
     */
    public void setActivityType(int activityType) {
        this.activityType = activityType;
    }

    public ActivityDays getActivityDays() {
        return activityDays;
    }

    public void setActivityDays(ActivityDays activityDays) {
        this.activityDays = activityDays;
    }

    public BigDecimal getLowestPrice() {
        return lowestPrice;
    }

    public void setLowestPrice(BigDecimal lowestPrice) {
        this.lowestPrice = lowestPrice;
    }

    public String getLocalTime() {
        return localTime;
    }

    public void setLocalTime(String localTime) {
        this.localTime = localTime;
    }

    /**
     * The deposit amount is kept apart from isDepositFree; this class does not zero it when the
     * deposit is waived, so readers should check both.
     */
    public BigDecimal getDepositFee() {
        return depositFee;
    }

    public String getMapUrl() {
        return mapUrl;
    }

    public void setMapUrl(String mapUrl) {
        this.mapUrl = mapUrl;
    }

    public void setDepositFee(BigDecimal depositFee) {
        this.depositFee = depositFee;
    }

    /**
     * Named isDepositFree with setter setDepositFree, so the bean property is "depositFree"; this
     * boolean is independent of depositFee and zhimaCreditDepositFree.
     */
    public boolean isDepositFree() {
        return isDepositFree;
    }

    public void setDepositFree(boolean depositFree) {
        isDepositFree = depositFree;
    }

    public int getZhimaCreditDepositFree() {
        return zhimaCreditDepositFree;
    }

    public void setZhimaCreditDepositFree(int zhimaCreditDepositFree) {
        this.zhimaCreditDepositFree = zhimaCreditDepositFree;
    }

    public boolean isAcceptQuickBooking() {
        return acceptQuickBooking;
    }

    public void setAcceptQuickBooking(boolean acceptQuickBooking) {
        this.acceptQuickBooking = acceptQuickBooking;
    }

    public boolean isNeedTakePet() {
        return needTakePet;
    }

    public void setNeedTakePet(boolean needTakePet) {
        this.needTakePet = needTakePet;
    }

    public int getZhimaCreditQuickBooking() {
        return zhimaCreditQuickBooking;
    }

    public void setZhimaCreditQuickBooking(int zhimaCreditQuickBooking) {
        this.zhimaCreditQuickBooking = zhimaCreditQuickBooking;
    }

    /**
     * Returns the stored list itself, so adding or removing through it changes what
     * getCheckinUserBaseListString produces next.
     */
    public List<CheckinUserBase> getCheckinUserBaseList() {
        return checkinUserBaseList;
    }

    public void setCheckinUserBaseList(List<CheckinUserBase> checkinUserBaseList) {
        this.checkinUserBaseList = checkinUserBaseList;
    }

    public String getPlacardText() {
        return placardText;
    }

    public void setPlacardText(String placardText) {
        this.placardText = placardText;
    }

    public int getAccidentInsuranceCount() {
        return accidentInsuranceCount;
    }

    public void setAccidentInsuranceCount(int accidentInsuranceCount) {
        this.accidentInsuranceCount = accidentInsuranceCount;
    }

    public Calendar getStartCalendar() {
        return startCalendar;
    }

    public void setStartCalendar(Calendar startCalendar) {
        this.startCalendar = startCalendar;
    }

    public Calendar getEndCalendar() {
        return endCalendar;
    }

    public void setEndCalendar(Calendar endCalendar) {
        this.endCalendar = endCalendar;
    }

    public int getOperationType() {
        return operationType;
    }

    public void setOperationType(int operationType) {
        this.operationType = operationType;
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    public void setFavorite(boolean favorite) {
        isFavorite = favorite;
    }

    /**
     * Returns the stored ArrayList reference, so callers that modify it change this object's
     * banners.
     */
    public ArrayList<String> getBanners() {
        return banners;
    }

    public void setBanners(ArrayList<String> banners) {
        this.banners = banners;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMerchantSubTypeName() {
        return merchantSubTypeName;
    }

    public void setMerchantSubTypeName(String merchantSubTypeName) {
        this.merchantSubTypeName = merchantSubTypeName;
    }

    public int getTotalCommentNum() {
        return totalCommentNum;
    }

    public void setTotalCommentNum(int totalCommentNum) {
        this.totalCommentNum = totalCommentNum;
    }

    public User getOwner() {
        return owner;
    }

    public void setOwner(User owner) {
        this.owner = owner;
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

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public Location getLocation() {
        return location;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    public List<MerchantService> getChargeableServices() {
        return chargeableServices;
    }

    public void setChargeableServices(List<MerchantService> chargeableServices) {
        this.chargeableServices = chargeableServices;
    }

    public ArrayList<String> getProtocols() {
        return protocols;
    }

    public void setProtocols(ArrayList<String> protocols) {
        this.protocols = protocols;
    }

    public String getBuyNotice() {
        return buyNotice;
    }

    public void setBuyNotice(String buyNotice) {
        this.buyNotice = buyNotice;
    }

    public AverageServiceRating getRateAmount() {
        return rateAmount;
    }

    public void setRateAmount(AverageServiceRating rateAmount) {
        this.rateAmount = rateAmount;
    }

    public String getLatestAvailableDay() {
        return latestAvailableDay;
    }

    public void setLatestAvailableDay(String latestAvailableDay) {
        this.latestAvailableDay = latestAvailableDay;
    }

    public int getMinNights() {
        return minNights;
    }

    public void setMinNights(int minNights) {
        this.minNights = minNights;
    }

    public List<BedRoomBedBase> getBedRooms() {
        return bedRooms;
    }

    public void setBedRooms(List<BedRoomBedBase> bedRooms) {
        this.bedRooms = bedRooms;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Does not clear or check receiptType, receiptTitle or taxNumber; those keep whatever was set
     * even when this is false.
     */
    public boolean isNeedReceipt() {
        return needReceipt;
    }

    public void setNeedReceipt(boolean needReceipt) {
        this.needReceipt = needReceipt;
    }

    public int getReceiptType() {
        return receiptType;
    }

    public void setReceiptType(int receiptType) {
        this.receiptType = receiptType;
    }

    public String getReceiptTitle() {
        return receiptTitle;
    }

    public void setReceiptTitle(String receiptTitle) {
        this.receiptTitle = receiptTitle;
    }

    public String getTaxNumber() {
        return taxNumber;
    }

    public void setTaxNumber(String taxNumber) {
        this.taxNumber = taxNumber;
    }

    /**
     * Holds an id string set from outside; getCheckinUserBaseListString builds a similar
     * comma-separated string from checkinUserBaseList but never writes this field, so the two can
     * differ until a caller copies one into the other.
     */
    public String getCheckinUserIds() {
        return checkinUserIds;
    }

    public void setCheckinUserIds(String checkinUserIds) {
        this.checkinUserIds = checkinUserIds;
    }

    /**
     * Stores any int, including negatives; nothing here keeps adultsNum, childrenNum and babiesNum
     * within maxCustomers.
     */
    public int getAdultsNum() {
        return adultsNum;
    }

    public void setAdultsNum(int adultsNum) {
        this.adultsNum = adultsNum;
    }

    public int getChildrenNum() {
        return childrenNum;
    }

    public void setChildrenNum(int childrenNum) {
        this.childrenNum = childrenNum;
    }

    public int getBabiesNum() {
        return babiesNum;
    }

    public void setBabiesNum(int babiesNum) {
        this.babiesNum = babiesNum;
    }

    public List<Facility> getBasicFacilities() {
        return basicFacilities;
    }

    public void setBasicFacilities(List<Facility> basicFacilities) {
        this.basicFacilities = basicFacilities;
    }

    public List<Facility> getAdditionalFacilities() {
        return additionalFacilities;
    }

    public void setAdditionalFacilities(List<Facility> additionalFacilities) {
        this.additionalFacilities = additionalFacilities;
    }

    public List<Facility> getSecurityFacilities() {
        return securityFacilities;
    }

    public void setSecurityFacilities(List<Facility> securityFacilities) {
        this.securityFacilities = securityFacilities;
    }

    public boolean isAcceptPet() {
        return acceptPet;
    }

    public void setAcceptPet(boolean acceptPet) {
        this.acceptPet = acceptPet;
    }

    /**
     * Joins the ids of the check-in users in list order, with commas and no spaces; a null or
     * empty list gives an empty string. For ids 3, 7 and 9, the loop yields "3", then "3,7", then
     * "3,7,9". The result is rebuilt on each call and not stored.
     */
    public String getCheckinUserBaseListString() {
        // Starts empty so that a null list returns "" rather than null.
        String checkinUserBaseString="";
        // Guards only the list itself; a null element inside it would throw NullPointerException
        // at getId.
        if(checkinUserBaseList!=null){
            for (int i = 0; i < checkinUserBaseList.size(); i++) {
                // The first id is appended without a leading comma so the result has no separator
                // at its start; every later id gets one in front.
                if(i==0){
                    // String concatenation converts the id through its string form, whatever type
                    // getId returns.
                    checkinUserBaseString+=checkinUserBaseList.get(i).getId();
                }else{
                    checkinUserBaseString+=","+checkinUserBaseList.get(i).getId();
                }
            }
        }

        return checkinUserBaseString;
    }

    public ArrayList<String> getDefects() {
        return defects;
    }

    public void setDefects(ArrayList<String> defects) {
        this.defects = defects;
    }

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }
}
