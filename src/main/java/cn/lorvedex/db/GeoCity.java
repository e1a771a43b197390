/*
 * Holds one city row: an Integer id, province and country codes, a city code, a default name and
 * six localized names, all reached through plain getters and setters. getCityName(String) picks a
 * localized name from a language code. GeoCityDao builds instances with the eleven-argument
 * constructor and refreshes them through the setters.
 */
package cn.lorvedex.db;

public class GeoCity{
    /**
     * These fields have no access modifier, so other classes in cn.lorvedex.db can read and write
     * them without the setters.
     */
    String provinceCode,countryCode,cityName,cityName_zh,cityName_en,cityName_ja,cityName_ko,cityName_th,cityName_id;
    String cityCode;
    /**
     * The id is boxed so it can be null, which GeoCityDao.hasKey treats as having no key.
     */
    Integer id;


    /**
     * The argument order (id, provinceCode, countryCode, cityName, the six localized names,
     * cityCode) is the column order GeoCityDao.readEntity passes. All but id are Strings, so
     * reordering the parameters would still compile but silently swap the stored values.
     */
    public GeoCity(Integer id,String provinceCode, String countryCode, String cityName, String cityName_zh, String cityName_en, String cityName_ja, String cityName_ko, String cityName_th, String cityName_id, String cityCode) {
        this.id = id;
        this.provinceCode = provinceCode;
        this.countryCode = countryCode;
        this.cityName = cityName;
        this.cityName_zh = cityName_zh;
        this.cityName_en = cityName_en;
        this.cityName_ja = cityName_ja;
        this.cityName_ko = cityName_ko;
        this.cityName_th = cityName_th;
        this.cityName_id = cityName_id;
        this.cityCode = cityCode;
    }

    public GeoCity() {
    }

    public Integer getId() {
        return this.id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getProvinceCode() {
        return this.provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getCityName() {
        return this.cityName;
    }

    // "in" is the legacy language code for Indonesian
    public String getCityName(String language){
        // Matching is exact and case-sensitive. "ja" returns cityName_ja even when that field is
        // null, while "JA" or any unlisted code falls through to cityName. A null language throws
        // NullPointerException from the String switch.
        switch (language){
            case  "zh":
                return this.cityName_zh;
            case "en":
                return this.cityName_en;
            case "in":
                return this.cityName_id;
            case "ja":
                return this.cityName_ja;
            case "ko":
                return this.cityName_ko;
            case "th":
                return this.cityName_th;
        }
        return this.cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCityCode() {
        return this.cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCountryCode() {
        return this.countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getCityName_zh() {
        return this.cityName_zh;
    }

    public void setCityName_zh(String cityName_zh) {
        this.cityName_zh = cityName_zh;
    }

    public String getCityName_en() {
        return this.cityName_en;
    }

    public void setCityName_en(String cityName_en) {
        this.cityName_en = cityName_en;
    }

    public String getCityName_ja() {
        return this.cityName_ja;
    }

    public void setCityName_ja(String cityName_ja) {
        this.cityName_ja = cityName_ja;
    }

    public String getCityName_ko() {
        return this.cityName_ko;
    }

    public void setCityName_ko(String cityName_ko) {
        this.cityName_ko = cityName_ko;
    }

    public String getCityName_th() {
        return this.cityName_th;
    }

    public void setCityName_th(String cityName_th) {
        this.cityName_th = cityName_th;
    }

    public String getCityName_id() {
        return this.cityName_id;
    }

    public void setCityName_id(String cityName_id) {
        this.cityName_id = cityName_id;
    }
}
