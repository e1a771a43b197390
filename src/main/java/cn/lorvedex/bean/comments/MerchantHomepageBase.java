/*
 * Serializable data for a merchant's home page: profile fields, a single comment, the merchant's
 * listings and related experiences, and whether the viewer follows this merchant. Its profile and
 * follow fields match UserHomepageBase by name and type. The two classes share no supertype,
 * though, so neither one can be used where the other is expected.
 */
package cn.lorvedex.bean.comments;

import cn.lorvedex.bean.experience.ExperienceBase;
import cn.lorvedex.bean.homestay.MerchantBase;

import java.io.Serializable;
import java.util.List;

/**
 * 商户主页返回数据
 */

public class MerchantHomepageBase implements Serializable {


    /*商家名称*/

    String userName;

    /*商家图像*/
    String faceUrl;

    /*粉丝数目*/
    int fansNum ;

    /*关注数目*/
    int followsNum;

    /*商家类型*/
    int accountType;

    /*性别*/
    int gender ;

    /*对应的芝麻认证属性*/
    int zhimaVerify;

    /**
     * This and the two location strings below have no comments of their own. Like every reference
     * field here, they stay null until set.
     */
    String selfIntroduction;

    String countryStr;

    String cityStr;


    /**
     * A single comment, unlike the two lists that follow it.
     */
    CommentsMerchantBase comment;


    /**
     * 商家的列表封装
     */
    List<MerchantBase> merchants;

    /**
     * 和商家相关的体验集合
     */
    List<ExperienceBase> experiences;
    /**
     * Without an initializer this is 0 when never set, the same value UserHomepageBase assigns
     * explicitly.
     */
    int isFollows;

    /**
     * Returns the stored list itself, so changes made through it show up in this bean.
     */
    public List<MerchantBase> getMerchants() {
        return merchants;
    }

    public void setMerchants(List<MerchantBase> merchants) {
        this.merchants = merchants;
    }

    public int getIsFollows() {
        return isFollows;
    }

    public void setIsFollows(int isFollows) {
        this.isFollows = isFollows;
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

    public int getFansNum() {
        return fansNum;
    }

    public void setFansNum(int fansNum) {
        this.fansNum = fansNum;
    }

    public int getFollowsNum() {
        return followsNum;
    }

    public void setFollowsNum(int followsNum) {
        this.followsNum = followsNum;
    }

    public int getAccountType() {
        return accountType;
    }

    public void setAccountType(int accountType) {
        this.accountType = accountType;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    /**
     * zhimaVerify is returned as a raw int with no mapping applied here.
     */
    public int getZhimaVerify() {
        return zhimaVerify;
    }

    public void setZhimaVerify(int zhimaVerify) {
        this.zhimaVerify = zhimaVerify;
    }

    public String getSelfIntroduction() {
        return selfIntroduction;
    }

    public void setSelfIntroduction(String selfIntroduction) {
        this.selfIntroduction = selfIntroduction;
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

    public CommentsMerchantBase getComment() {
        return comment;
    }

    public void setComment(CommentsMerchantBase comment) {
        this.comment = comment;
    }

    public List<ExperienceBase> getExperiences() {
        return experiences;
    }

    public void setExperiences(List<ExperienceBase> experiences) {
        this.experiences = experiences;
    }


}
