/*
 * Gathers a hotel listing and a pending booking into one serializable bean. The listing details
 * are name, notices, three facility lists, chargeable services, banners, location, rating, room
 * types and owner. The booking-form state is stay calendars, guest counts, check-in guests,
 * receipt and tax details, and pet and insurance choices, along with deposit-free and
 * quick-booking flags, each paired with an int value. getCheckinUserBaseListString derives a
 * comma-separated id string from the check-in guest list; every other method reads or writes
 * exactly one field. Most fields are package-private, so other classes in cn.lorvedex.bean.hotel
 * can bypass the accessors; roomTypes and defaultRoomTypeId are private.
 */
package cn.lorvedex.bean.hotel;

import cn.lorvedex.bean.book.CheckinUserBase;
import cn.lorvedex.bean.comments.Facility;
import cn.lorvedex.bean.homestay.Location;
import cn.lorvedex.db.User;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class HotelBase implements Serializable {
    String localTime;
    boolean needTakePet;
    boolean needReceipt;
    int receiptType;
    String taxNumber;
    String receiptTitle;
    String lang;
    /**
     * Calendar is mutable, and the accessors pass the same instance in and out. Calling add or set
     * on a returned Calendar therefore also changes this object's stay dates; work on a clone when
     * an adjusted copy is needed.
     */
    Calendar startCalendar;
    Calendar endCalendar;
    int id;
    /**
     * This string is independent of checkinUserBaseList: getCheckinUserBaseListString builds its
     * result from the list and neither reads nor writes this field. The two can disagree unless
     * the caller keeps them in step.
     */
    String checkinUserIds;
    List<CheckinUserBase> checkinUserBaseList;
    boolean acceptPet;
    /**
     * The boolean fields isDepositFree and isFavorite get the accessors
     * isDepositFree()/setDepositFree and isFavorite()/setFavorite. JavaBeans introspection
     * therefore sees these properties as depositFree and favorite, not under their field names.
     */
    boolean isDepositFree;
    int zhimaCreditDepositFree;
    BigDecimal lowestPrice;
    boolean acceptQuickBooking;
    int zhimaCreditQuickBooking;
    String name;
    String buyNotice;
    String introduction;
    List<Facility> basicFacilities;
    List<Facility> additionalFacilities;
    List<Facility> securityFacilities;
    List<MerchantService> chargeableServices;
    Location location;
    /**
     * protocols and defects are declared as ArrayList, so their setters accept only an ArrayList;
     * a list from List.of or Arrays.asList must first be wrapped in new ArrayList<>(...).
     */
    ArrayList<String> protocols;
    /**
     * Kept as a plain String, like localTime; no date parsing or format check happens here.
     */
    String latestAvailableDay;
    int minNights;
    int roomNum;
    boolean isFavorite;
    List<String> banners;
    String merchantSubTypeName;
    User owner;
    AverageServiceRating rateAmount;
    /**
     * The guest counts are int and default to 0, so an unset count cannot be told apart from an
     * explicit zero.
     */
    int adultsNum;
    int childrenNum;
    int babiesNum;
    private List<HotelRoomType> roomTypes;
    String mapUrl;
    String placardText;
    private int defaultRoomTypeId;
    /**
     * accidentInsuranceCount is stored on its own; nothing here ties it to adultsNum, childrenNum
     * or babiesNum.
     */
    int accidentInsuranceCount;
    int merchantTypeId;
    ArrayList<String> defects;

    public String getLocalTime() {
        return localTime;
    }

    public void setLocalTime(String localTime) {
        this.localTime = localTime;
    }

    public boolean isNeedTakePet() {
        return needTakePet;
    }

    public void setNeedTakePet(boolean needTakePet) {
        this.needTakePet = needTakePet;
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

    public int getAccidentInsuranceCount() {
        return accidentInsuranceCount;
    }

    public void setAccidentInsuranceCount(int accidentInsuranceCount) {
        this.accidentInsuranceCount = accidentInsuranceCount;
    }

    public String getCheckinUserIds() {
        return checkinUserIds;
    }

    public void setCheckinUserIds(String checkinUserIds) {
        this.checkinUserIds = checkinUserIds;
    }

    public List<CheckinUserBase> getCheckinUserBaseList() {
        return checkinUserBaseList;
    }

    public void setCheckinUserBaseList(List<CheckinUserBase> checkinUserBaseList) {
        this.checkinUserBaseList = checkinUserBaseList;
    }

    /**
     * Nothing here checks this id against roomTypes, so there is no guarantee that a room type
     * with this id is in the list.
     */
    public int getDefaultRoomTypeId() {
        return defaultRoomTypeId;
    }

    public void setDefaultRoomTypeId(int defaultRoomTypeId) {
        this.defaultRoomTypeId = defaultRoomTypeId;
    }

    public String getPlacardText() {
        return placardText;
    }

    public void setPlacardText(String placardText) {
        this.placardText = placardText;
    }

    public String getMapUrl() {
        return mapUrl;
    }

    public void setMapUrl(String mapUrl) {
        this.mapUrl = mapUrl;
    }

    /**
     * The list is returned by reference, so adding or removing room types through the getter
     * changes this object's list. The same sharing holds for the other list getters and setters.
     */
    public List<HotelRoomType> getRoomTypes() {
        return roomTypes;
    }

    public void setRoomTypes(List<HotelRoomType> roomTypes) {
        this.roomTypes = roomTypes;
    }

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

    public boolean isFavorite() {
        return isFavorite;
    }

    public void setFavorite(boolean favorite) {
        isFavorite = favorite;
    }

    public List<String> getBanners() {
        return banners;
    }

    public void setBanners(List<String> banners) {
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

    public User getOwner() {
        return owner;
    }

    public void setOwner(User owner) {
        this.owner = owner;
    }

    public int getRoomNum() {
        return roomNum;
    }

    public void setRoomNum(int roomNum) {
        this.roomNum = roomNum;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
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

    public Location getLocation() {
        return location;
    }

    public void setLocation(Location location) {
        this.location = location;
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

    public boolean isAcceptPet() {
        return acceptPet;
    }

    public void setAcceptPet(boolean acceptPet) {
        this.acceptPet = acceptPet;
    }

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

    public BigDecimal getLowestPrice() {
        return lowestPrice;
    }

    public void setLowestPrice(BigDecimal lowestPrice) {
        this.lowestPrice = lowestPrice;
    }

    public boolean isAcceptQuickBooking() {
        return acceptQuickBooking;
    }

    public void setAcceptQuickBooking(boolean acceptQuickBooking) {
        this.acceptQuickBooking = acceptQuickBooking;
    }

    public int getZhimaCreditQuickBooking() {
        return zhimaCreditQuickBooking;
    }

    public void setZhimaCreditQuickBooking(int zhimaCreditQuickBooking) {
        this.zhimaCreditQuickBooking = zhimaCreditQuickBooking;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getMerchantTypeId() {
        return merchantTypeId;
    }

    public void setMerchantTypeId(int merchantTypeId) {
        this.merchantTypeId = merchantTypeId;
    }

    /**
     * Builds the check-in guest ids as one comma-separated string, in list order, with no spaces
     * and no trailing comma. For guests with ids 3, 7 and 9 the loop appends "3", then ",7", then
     * ",9", giving "3,7,9". A null or empty list yields "", and a null element makes the getId
     * call throw NullPointerException. Because of its get prefix, JavaBeans introspection reports
     * this as a read-only property.
     */
    public String getCheckinUserBaseListString(){
        String idsString="";
            if (checkinUserBaseList!=null){
                for(int i=0;i<checkinUserBaseList.size();i++){
                    // Only the first id is appended without a leading comma, which keeps the
                    // separators strictly between ids.
                    if(i==0){
                        idsString=idsString+checkinUserBaseList.get(i).getId();
                    }else {
                        idsString=idsString+","+checkinUserBaseList.get(i).getId();
                    }
                }
            }

        return idsString;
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
