/*
 * Carries one merchant listing's summary as a serializable bean: its identity, description, banner
 * image list, rating aggregate, room and bed counts, owner, type, lowest price, placard text,
 * location, comment total and activity type. It computes nothing; callers fill it through the
 * setters or the all-fields constructor and read it back through the getters. Fields with no
 * modifier are package-private, so other classes in cn.lorvedex.bean.homestay can read and write
 * them directly without the accessors. banners, lowestPrice, totalCommentNum and activityType are
 * private and reachable only through methods.
 */
package cn.lorvedex.bean.homestay;

import cn.lorvedex.bean.hotel.AverageServiceRating;
import cn.lorvedex.db.User;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * Java serialization writes the whole object graph, so owner, location, rateAmount and the banners
 * list are serialized along with this object; their runtime classes must be Serializable or
 * writeObject throws NotSerializableException.
 */
public class MerchantBase implements Serializable {
    int id;
    String name;
    /**
     * operationType is a boxed Integer and stays null until set, so unboxing it into an int
     * without a null check throws NullPointerException.
     */
    Integer operationType;
    String introduction;
    private List<String> banners;
    AverageServiceRating rateAmount;
    /**
     * The four room and bed counts are Integer and start as null, while totalRoomTypeNum, id and
     * merchantTypeId are int and start at 0. For these int fields an unset value cannot be told
     * apart from an explicit zero.
     */
    Integer livingRoomNum;
    Integer drawingRoomNum;
    Integer toiletNum;
    Integer totalBedNum;
    int totalRoomTypeNum;
    User owner;
    int merchantTypeId;
    String merchantSubTypeName;
    private BigDecimal lowestPrice;
    String placardText;
    Location location;
    private int totalCommentNum;

    /**
     * The activityType field is declared below its accessors; Java allows class members in any
     * order, so this has no effect on behaviour.
     */
    public int getActivityType() {
        return activityType;
    }

    public void setActivityType(int activityType) {
        this.activityType = activityType;
    }

    private int activityType;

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

    public Location getLocation() {
        return location;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    public String getMerchantSubTypeName() {
        return merchantSubTypeName;
    }

    public void setMerchantSubTypeName(String merchantSubTypeName) {
        this.merchantSubTypeName = merchantSubTypeName;
    }

    public int getMerchantTypeId() {
        return merchantTypeId;
    }

    public void setMerchantTypeId(int merchantTypeId) {
        this.merchantTypeId = merchantTypeId;
    }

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

    public Integer getOperationType() {
        return operationType;
    }

    public void setOperationType(Integer operationType) {
        this.operationType = operationType;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public List<String> getBanners() {
        return banners;
    }

    /**
     * The list is stored by reference and not copied, so later changes the caller makes to it
     * appear in this object and in anything serialized from it afterwards.
     */
    public void setBanners(List<String> banners) {
        this.banners = banners;
    }

    public BigDecimal getLowestPrice() {
        return lowestPrice;
    }

    public void setLowestPrice(BigDecimal lowestPrice) {
        this.lowestPrice = lowestPrice;
    }

    public AverageServiceRating getRateAmount() {
        return rateAmount;
    }

    public void setRateAmount(AverageServiceRating rateAmount) {
        this.rateAmount = rateAmount;
    }

    public Integer getLivingRoomNum() {
        return livingRoomNum;
    }

    public void setLivingRoomNum(Integer livingRoomNum) {
        this.livingRoomNum = livingRoomNum;
    }

    public Integer getDrawingRoomNum() {
        return drawingRoomNum;
    }

    public void setDrawingRoomNum(Integer drawingRoomNum) {
        this.drawingRoomNum = drawingRoomNum;
    }

    public Integer getToiletNum() {
        return toiletNum;
    }

    public void setToiletNum(Integer toiletNum) {
        this.toiletNum = toiletNum;
    }

    public Integer getTotalBedNum() {
        return totalBedNum;
    }

    public void setTotalBedNum(Integer totalBedNum) {
        this.totalBedNum = totalBedNum;
    }

    public int getTotalRoomTypeNum() {
        return totalRoomTypeNum;
    }

    public void setTotalRoomTypeNum(int totalRoomTypeNum) {
        this.totalRoomTypeNum = totalRoomTypeNum;
    }

    public String getPlacardText() {
        return placardText;
    }

    public void setPlacardText(String placardText) {
        this.placardText = placardText;
    }

    /**
     * Leaves every int field at 0 and every object and Integer field null; nothing here fills
     * defaults.
     */
    public MerchantBase(){}

    /**
     * Arguments are positional and several share a type, such as the four Integer room counts and
     * the trailing int totalCommentNum and activityType. Swapping two of them compiles without
     * error and silently stores values in the wrong fields. Every value is assigned exactly as
     * given, with no null or range checks.
     */
    public MerchantBase(int id, String name, Integer operationType, String introduction, List<String> banners, AverageServiceRating rateAmount, Integer livingRoomNum, Integer drawingRoomNum, Integer toiletNum, Integer totalBedNum, int totalRoomTypeNum, User owner, int merchantTypeId, String merchantSubTypeName, BigDecimal lowestPrice, String placardText, Location location, int totalCommentNum,int activityType) {
        this.id = id;
        this.name = name;
        this.operationType = operationType;
        this.introduction = introduction;
        this.banners = banners;
        this.rateAmount = rateAmount;
        this.livingRoomNum = livingRoomNum;
        this.drawingRoomNum = drawingRoomNum;
        this.toiletNum = toiletNum;
        this.totalBedNum = totalBedNum;
        this.totalRoomTypeNum = totalRoomTypeNum;
        this.owner = owner;
        this.merchantTypeId = merchantTypeId;
        this.merchantSubTypeName = merchantSubTypeName;
        this.lowestPrice = lowestPrice;
        this.placardText = placardText;
        this.location = location;
        this.totalCommentNum = totalCommentNum;
        this.activityType=activityType;
    }
}
