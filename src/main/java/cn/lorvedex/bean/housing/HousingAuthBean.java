/*
 * Serializable verification record with two groups of fields. The first holds identity card
 * details (holder name, number, type code, front and back image references) plus a scanned
 * certificate image. The second holds business licence details (number, company name, image
 * reference). Nothing here requires either group or checks any value, and every String is null
 * until set.
 */
package cn.lorvedex.bean.housing;

import java.io.Serializable;

/**
 * 认证信息
 */
public class HousingAuthBean implements Serializable {

    private String identityCardUserName;
    /**
     * Held as a String, which keeps any leading zeros or letters that a number type would lose.
     */
    private String identityCardNo;
    /**
     * An int code whose values are not defined in this class; zero until set.
     */
    private int identityCardType;
    /**
     * identityCardFront and identityCardBg hold image references as text; no URI format is
     * checked.
     */
    private String identityCardFront;
    private String identityCardBg;
    //证件扫描件
    private String certificateImageUri;
    private String businessLicenceNo;
    private String businessLicenceCompanyName;
    /**
     * Like the other image fields, this is raw text with no parsing.
     */
    private String businessLicenceImgUri;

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

    public int getIdentityCardType() {
        return identityCardType;
    }

    public void setIdentityCardType(int identityCardType) {
        this.identityCardType = identityCardType;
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
}
