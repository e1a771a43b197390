/*
 * Wraps the chosen GeoCountry as one event object, set once in the constructor.
 */
package cn.lorvedex.event;

import cn.lorvedex.db.GeoCountry;

/**
 * 选择的国家
 */
public class CountryMessage {

    private GeoCountry country;

    public CountryMessage(GeoCountry country) {
        this.country = country;
    }

    public GeoCountry getCountry() {
        return country;
    }
}
