/*
 * Holds one user's record: identity, contact details, profile counts, account and cooperation
 * settings, region names and codes, a token and notification switches. It has a no-argument, an
 * id-only and an all-fields constructor. Each field is read and written only through its plain
 * getter and setter, and none of them checks its input. Boxed fields may be null while primitive
 * ones default to 0 or false, which matters to anyone unboxing the values.
 */
package cn.lorvedex.db;

import java.util.Date;

/**
 * Entity mapped to table "USER": the logged-in user, stored by UserDao and parsed from the
 * server's profile answers.
 */
public class User {

    /**
     * Row key as a Long, null until assigned; it is separate from userId, and nothing here links
     * the two.
     */
    private Long id;
    private String userName;
    private String telephoneCountryPrefix;
    private String telephone;
    private String faceUrl;
    /**
     * Counts are boxed, so they can be null; unboxing a null into an int throws
     * NullPointerException.
     */
    private Integer fansNum;
    private Integer followsNum;
    /**
     * Primitive, so a missing value reads as 0 rather than null.
     */
    private int accountType;
    private int merchantTypeId;
    private int cooperationType;
    /**
     * Boxed, unlike cooperationType, so it can be null even when cooperationType is 0.
     */
    private Integer cooperationId;
    /**
     * Boxed: compare with equals, since == between two Integer objects compares references and
     * fails for values outside the small cached range.
     */
    private Integer gender;
    /**
     * Both credit points are boxed and null until set, so 0 is a real value, distinct from
     * missing.
     */
    private Integer zhimaCreditPoint;
    private Integer touCreditPoint;
    /**
     * Date is mutable and the getter returns this same object, so changing it outside changes this
     * user.
     */
    private Date birthday;
    private String selfIntroduction;
    private String career;
    private String countryName;
    private String countryCode;
    private String provinceName;
    private String provinceCode;
    private String cityName;
    private String cityCode;
    private String areaCode;
    private String areaName;
    /**
     * Stored as given; setToken accepts null and empty values alike.
     */
    private String token;
    private Long userId;
    /**
     * The three notification settings are ints that default to 0; what each value means is not
     * defined here.
     */
    private int notificationImPush;
    private int notificationInnerMsg;
    private int notificationSystemMsg;
    /**
     * The three flags default to false; their getters are named getIs... rather than is..., which
     * matters to tools that look up bean properties by name.
     */
    private boolean isBindingQQ;
    private boolean isBindingWeiXin;
    private boolean isHasOrder;

    /**
     * Leaves every field at its default: references null, ints 0, booleans false.
     */
    public User() {
    }

    /**
     * Only sets the row key; everything else keeps its default.
     */
    public User(Long id) {
        this.id = id;
    }

    /**
     * Arguments follow the field order exactly; many share a type, so swapping two of them
     * compiles and silently stores values in the wrong fields.
     */
    public User(Long id, String userName, String telephoneCountryPrefix, String telephone, String faceUrl, Integer fansNum, Integer followsNum, int accountType, int merchantTypeId, int cooperationType, Integer cooperationId, Integer gender, Integer zhimaCreditPoint, Integer touCreditPoint, Date birthday, String selfIntroduction, String career, String countryName, String countryCode, String provinceName, String provinceCode, String cityName, String cityCode, String areaCode, String areaName, String token, Long userId, int notificationImPush, int notificationInnerMsg, int notificationSystemMsg, boolean isBindingQQ, boolean isBindingWeiXin, boolean isHasOrder) {
        this.id = id;
        this.userName = userName;
        this.telephoneCountryPrefix = telephoneCountryPrefix;
        this.telephone = telephone;
        this.faceUrl = faceUrl;
        this.fansNum = fansNum;
        this.followsNum = followsNum;
        this.accountType = accountType;
        this.merchantTypeId = merchantTypeId;
        this.cooperationType = cooperationType;
        this.cooperationId = cooperationId;
        this.gender = gender;
        this.zhimaCreditPoint = zhimaCreditPoint;
        this.touCreditPoint = touCreditPoint;
        this.birthday = birthday;
        this.selfIntroduction = selfIntroduction;
        this.career = career;
        this.countryName = countryName;
        this.countryCode = countryCode;
        this.provinceName = provinceName;
        this.provinceCode = provinceCode;
        this.cityName = cityName;
        this.cityCode = cityCode;
        this.areaCode = areaCode;
        this.areaName = areaName;
        this.token = token;
        this.userId = userId;
        this.notificationImPush = notificationImPush;
        this.notificationInnerMsg = notificationInnerMsg;
        this.notificationSystemMsg = notificationSystemMsg;
        this.isBindingQQ = isBindingQQ;
        this.isBindingWeiXin = isBindingWeiXin;
        this.isHasOrder = isHasOrder;
    }

    /**
     * Null for an object made with the no-argument constructor.
     */
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getTelephoneCountryPrefix() {
        return telephoneCountryPrefix;
    }

    public void setTelephoneCountryPrefix(String telephoneCountryPrefix) {
        this.telephoneCountryPrefix = telephoneCountryPrefix;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    /**
     * May return null; see fansNum.
     */
    public Integer getFansNum() {
        return fansNum;
    }

    public void setFansNum(Integer fansNum) {
        this.fansNum = fansNum;
    }

    public Integer getFollowsNum() {
        return followsNum;
    }

    public void setFollowsNum(Integer followsNum) {
        this.followsNum = followsNum;
    }

    /**
     * Returns 0 when never set, not null.
     */
    public int getAccountType() {
        return accountType;
    }

    public void setAccountType(int accountType) {
        this.accountType = accountType;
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

    /**
     * May return null even when getCooperationType returns a value.
     */
    public Integer getCooperationId() {
        return cooperationId;
    }

    public void setCooperationId(Integer cooperationId) {
        this.cooperationId = cooperationId;
    }

    public Integer getGender() {
        return gender;
    }

    public void setGender(Integer gender) {
        this.gender = gender;
    }

    public Integer getZhimaCreditPoint() {
        return zhimaCreditPoint;
    }

    public void setZhimaCreditPoint(Integer zhimaCreditPoint) {
        this.zhimaCreditPoint = zhimaCreditPoint;
    }

    /**
     * Null when never set; assign the result to Integer, not int, to avoid an unboxing
     * NullPointerException.
     */
    public Integer getTouCreditPoint() {
        return touCreditPoint;
    }

    public void setTouCreditPoint(Integer touCreditPoint) {
        this.touCreditPoint = touCreditPoint;
    }

    /**
     * Returns the stored Date itself, not a copy.
     */
    public Date getBirthday() {
        return birthday;
    }

    /**
     * Keeps the caller's Date object, so later changes to it show up here.
     */
    public void setBirthday(Date birthday) {
        this.birthday = birthday;
    }

    public String getSelfIntroduction() {
        return selfIntroduction;
    }

    public void setSelfIntroduction(String selfIntroduction) {
        this.selfIntroduction = selfIntroduction;
    }

    public String getCareer() {
        return career;
    }

    public void setCareer(String career) {
        this.career = career;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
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

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Boxed, so it may be null when never set.
     */
    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    /**
     * Returns 0 when never set.
     */
    public int getNotificationImPush() {
        return notificationImPush;
    }

    public void setNotificationImPush(int notificationImPush) {
        this.notificationImPush = notificationImPush;
    }

    public int getNotificationInnerMsg() {
        return notificationInnerMsg;
    }

    public void setNotificationInnerMsg(int notificationInnerMsg) {
        this.notificationInnerMsg = notificationInnerMsg;
    }

    public int getNotificationSystemMsg() {
        return notificationSystemMsg;
    }

    public void setNotificationSystemMsg(int notificationSystemMsg) {
        this.notificationSystemMsg = notificationSystemMsg;
    }

    public boolean getIsBindingQQ() {
        return isBindingQQ;
    }

    public void setIsBindingQQ(boolean isBindingQQ) {
        this.isBindingQQ = isBindingQQ;
    }

    public boolean getIsBindingWeiXin() {
        return isBindingWeiXin;
    }

    public void setIsBindingWeiXin(boolean isBindingWeiXin) {
        this.isBindingWeiXin = isBindingWeiXin;
    }

    /**
     * Returns false when never set.
     */
    public boolean getIsHasOrder() {
        return isHasOrder;
    }

    /**
     * Stored as given; nothing else in the class depends on it.
     */
    public void setIsHasOrder(boolean isHasOrder) {
        this.isHasOrder = isHasOrder;
    }
}
