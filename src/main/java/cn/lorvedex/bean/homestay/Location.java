/*
 * Serializable address record running from country down to house number, plus a coordinate array;
 * every field is set and read on its own with no validation, so any part may be null.
 */
package cn.lorvedex.bean.homestay;

import java.io.Serializable;

/**
 * 位置
 */
public class Location implements Serializable {

    private String country;
    private String province;
    private String city;
    private String area;
    private String street;
    /**
     * The field and its accessors are spelled vallage; renaming the accessors would rename the
     * bean property derived from them.
     */
    private String vallage;
    private String houseNumber;
    /**
     * A bare double array; no length or order of values is enforced here.
     */
    private double[] point;

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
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

    public double[] getPoint() {
        return point;
    }

    /**
     * The array is stored by reference, not copied, so later changes by the caller show through
     * getPoint.
     */
    public void setPoint(double[] point) {
        this.point = point;
    }
}
