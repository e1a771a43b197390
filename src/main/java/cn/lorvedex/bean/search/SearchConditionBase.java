/*
 * A search query whose fields are assigned only in the constructor; there are no setters. Only
 * some fields have getters, so keywords, location, facility and coordinate values cannot be read
 * outside the class. Prices, dates and coordinates are kept as strings, so nothing here parses
 * them or checks their ranges.
 */
package cn.lorvedex.bean.search;

import java.io.Serializable;
import java.util.Map;

/**
 * 搜索条件
 */
public class SearchConditionBase implements Serializable {

    private String keywords;
    private String arrivalDate;
    private String departureDate;
    private int adultsNum;
    private int childrenNum;
    private int babiesNum;
    private boolean acceptAnimal;
    private boolean acceptQuickBooking;
    /**
     * Kept as text; null is passed through, and no check keeps the start at or below the end.
     */
    private String priceStart;
    private String priceEnd;
    private String merchantSubType;
    private String facilitiesBasic;
    private String facilitiesAdditional;
    private String checkinProtocol;
    private String country;
    private String province;
    private String city;
    /**
     * The four coordinate bounds are strings, and the constructor takes them in the order
     * latStart, lngStart, lngEnd, latEnd, so swapping positional arguments mixes up the axes with
     * no error.
     */
    private String latStart;
    private String lngStart;
    private String lngEnd;
    private String latEnd;
    private Map<String, String> map;

    /**
     * Twenty-two positional parameters, many of the same type, so callers must match the argument
     * order exactly; a swapped pair still compiles.
     */
    public SearchConditionBase(String keywords, String arrivalDate, String departureDate, int adultsNum, int childrenNum, int babiesNum,
                               boolean acceptAnimal, boolean acceptQuickBooking, String priceStart, String priceEnd, String merchantSubType,
                               String facilitiesBasic, String facilitiesAdditional, String checkinProtocol, String country, String province,
                               String city, String latStart, String lngStart, String lngEnd, String latEnd, Map<String, String> map) {
        this.keywords = keywords;
        this.arrivalDate = arrivalDate;
        this.departureDate = departureDate;
        this.adultsNum = adultsNum;
        this.childrenNum = childrenNum;
        this.babiesNum = babiesNum;
        this.acceptAnimal = acceptAnimal;
        this.acceptQuickBooking = acceptQuickBooking;
        this.priceStart = priceStart;
        this.priceEnd = priceEnd;
        this.merchantSubType = merchantSubType;
        this.facilitiesBasic = facilitiesBasic;
        this.facilitiesAdditional = facilitiesAdditional;
        this.checkinProtocol = checkinProtocol;
        this.country = country;
        this.province = province;
        this.city = city;
        this.latStart = latStart;
        this.lngStart = lngStart;
        this.lngEnd = lngEnd;
        this.latEnd = latEnd;
        // The map is kept by reference, so later edits by the caller are visible through getMap.
        this.map = map;
    }

    public String getArrivalDate() {
        return arrivalDate;
    }

    public String getDepartureDate() {
        return departureDate;
    }

    public int getAdultsNum() {
        return adultsNum;
    }

    public int getChildrenNum() {
        return childrenNum;
    }

    public int getBabiesNum() {
        return babiesNum;
    }

    public boolean isAcceptAnimal() {
        return acceptAnimal;
    }

    public boolean isAcceptQuickBooking() {
        return acceptQuickBooking;
    }

    public String getPriceStart() {
        return priceStart;
    }

    public String getPriceEnd() {
        return priceEnd;
    }

    public Map<String, String> getMap() {
        return map;
    }
}
