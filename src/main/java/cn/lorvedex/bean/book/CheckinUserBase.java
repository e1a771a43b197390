/*
 * Models one guest of a booking as a serializable, mutable bean. Contact and identity fields are
 * plain strings, while the document type is an int code. Two booleans mark whether this guest is
 * the orderer and whether choese is set. Every field reads 0, null or false until its setter runs,
 * and nothing here checks that the fields agree.
 */
package cn.lorvedex.bean.book;

import java.io.Serializable;

/**
 * 入住人
 */
public class CheckinUserBase implements Serializable {

    /**
     * An unassigned id reads 0, the int default, so 0 alone cannot show whether an id was ever
     * set.
     */
    private int id;
    private String name;
    private String country;
    private String countryCode;
    private String telephone;
    /**
     * Stored separately from telephone; nothing in this class joins the two or checks either one.
     */
    private String telephoneCountryPrefix;
    //证件类型
    private int identityCardType;
    /**
     * Pairs with identityCardType above; neither the number's format nor its match to that type is
     * checked here.
     */
    private String identificationNumber;
    /**
     * Both flags default to false and change only through their setters; setting one never touches
     * the other.
     */
    private boolean orderer;
    private boolean choese;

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

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getTelephoneCountryPrefix() {
        return telephoneCountryPrefix;
    }

    public void setTelephoneCountryPrefix(String telephoneCountryPrefix) {
        this.telephoneCountryPrefix = telephoneCountryPrefix;
    }

    public int getIdentityCardType() {
        return identityCardType;
    }

    public void setIdentityCardType(int identityCardType) {
        this.identityCardType = identityCardType;
    }

    public String getIdentificationNumber() {
        return identificationNumber;
    }

    public void setIdentificationNumber(String identificationNumber) {
        this.identificationNumber = identificationNumber;
    }

    public boolean isOrderer() {
        return orderer;
    }

    public void setOrderer(boolean orderer) {
        this.orderer = orderer;
    }

    /**
     * The getter and setter keep the spelling choese, and bean property names come from these
     * method names, so renaming them changes the property.
     */
    public boolean isChoese() {
        return choese;
    }

    public void setChoese(boolean choese) {
        this.choese = choese;
    }
}
