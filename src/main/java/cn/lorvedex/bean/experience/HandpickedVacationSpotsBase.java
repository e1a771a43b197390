/*
 * Plain serializable holder for one featured destination: a display name, its country and city
 * names, and an image URL, each a String read and written only through its own getter and setter.
 */
package cn.lorvedex.bean.experience;

import java.io.Serializable;

/**
 * 精选度假地
 */
public class HandpickedVacationSpotsBase implements Serializable {

    private String name;
    private String countryName;
    private String cityName;
    /**
     * The URL is stored exactly as set; nothing here checks or normalizes it.
     */
    private String imageUrl;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
