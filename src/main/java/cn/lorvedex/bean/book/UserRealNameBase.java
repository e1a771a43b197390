/*
 * Holds real-name data: a name, a country, an int document type and a document number.
 * Serializable and mutable; the type reads 0 and the strings read null until set, and nothing here
 * checks that they agree.
 */
package cn.lorvedex.bean.book;

import java.io.Serializable;

/**
 * 实名信息
 */
public class UserRealNameBase implements Serializable {

    private String realName;
    private String country;
    private int identityCardType;
    private String idNo;

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public int getIdentityCardType() {
        return identityCardType;
    }

    public void setIdentityCardType(int identityCardType) {
        this.identityCardType = identityCardType;
    }

    public String getIdNo() {
        return idNo;
    }

    public void setIdNo(String idNo) {
        this.idNo = idNo;
    }
}
