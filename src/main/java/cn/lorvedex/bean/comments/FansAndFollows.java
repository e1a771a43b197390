/*
 * Serializable bean for one entry in a fan or follow list. It holds a long user id, a display
 * name, a face URL, an int account type, and country and city as ready-made strings. userId is a
 * primitive long, so an unset id reads 0 rather than null, unlike the boxed Long userId in
 * ExperienceBase.
 */
package cn.lorvedex.bean.comments;

import java.io.Serializable;

/**
 * 粉丝、关注
 */
public class FansAndFollows implements Serializable {

    private long userId;
    private String userName;
    private String faceUrl;
    private int accountType;
    private String countryStr;
    private String cityStr;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public int getAccountType() {
        return accountType;
    }

    public void setAccountType(int accountType) {
        this.accountType = accountType;
    }

    public String getCountryStr() {
        return countryStr;
    }

    public void setCountryStr(String countryStr) {
        this.countryStr = countryStr;
    }

    public String getCityStr() {
        return cityStr;
    }

    public void setCityStr(String cityStr) {
        this.cityStr = cityStr;
    }
}
