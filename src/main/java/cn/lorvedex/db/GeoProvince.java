/*
 * Holds one province record: an id, country and province codes, a default name and six localized
 * names, each with a getter and setter. GeoProvinceDao reads these accessors to bind a row and
 * fills them back through the constructor or the setters. getProvinceName(String) picks one
 * localized name by a language code and otherwise falls back to the default name.
 */
package cn.lorvedex.db;

public class GeoProvince {


    /** 主键 */
    Integer id;

    /**
     * 国家代码
     */
    String countryCode;

    /**
     * 省份代码
     */
    String provinceCode;

    /**
     * 省 名称
     */
    String provinceName;

    /**
     * The localized names are what getProvinceName(String) returns. Any of them is null when its
     * column holds NULL or it was never set.
     */
    String provinceName_zh;

    String provinceName_en;

    String provinceName_ja;

    String provinceName_ko;

    String provinceName_th;

    String provinceName_id;

    /**
     * The argument order follows the GEO_PROVINCE column order, which GeoProvinceDao.readEntity
     * relies on when it passes cursor values by position.
     */
    public GeoProvince(Integer id, String countryCode, String provinceCode, String provinceName, String provinceName_zh, String provinceName_en, String provinceName_ja, String provinceName_ko, String provinceName_th, String provinceName_id) {
        this.id = id;
        this.countryCode = countryCode;
        this.provinceCode = provinceCode;
        this.provinceName = provinceName;
        this.provinceName_zh = provinceName_zh;
        this.provinceName_en = provinceName_en;
        this.provinceName_ja = provinceName_ja;
        this.provinceName_ko = provinceName_ko;
        this.provinceName_th = provinceName_th;
        this.provinceName_id = provinceName_id;
    }

    /**
     * Leaves every field null, id included, so the object has no key until setId is called.
     */
    public GeoProvince() {
    }

    /**
     * Null means no id is assigned yet; GeoProvinceDao.hasKey reports that as false.
     */
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getProvinceName() {
        return provinceName;
    }

    /**
     * Maps a language code to a localized name. "zh", "en", "ja", "ko" and "th" pick the field
     * with that suffix, "in" picks provinceName_id, and any other code returns provinceName. The
     * result is null when the chosen field is unset. A null language throws NullPointerException,
     * because a switch on a String calls hashCode on it.
     */
    public String getProvinceName(String language) {

        switch (language){
            case "zh":
                return provinceName_zh;
            case "en":
                return provinceName_en;
            case "ja":
                return provinceName_ja;
            case "ko":
                return provinceName_ko;
            case "th":
                return provinceName_th;
            case "in":
                return provinceName_id;
            default:
                return provinceName;
        }

    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getProvinceName_zh() {
        return provinceName_zh;
    }

    public void setProvinceName_zh(String provinceName_zh) {
        this.provinceName_zh = provinceName_zh;
    }

    public String getProvinceName_en() {
        return provinceName_en;
    }

    public void setProvinceName_en(String provinceName_en) {
        this.provinceName_en = provinceName_en;
    }

    public String getProvinceName_ja() {
        return provinceName_ja;
    }

    public void setProvinceName_ja(String provinceName_ja) {
        this.provinceName_ja = provinceName_ja;
    }

    public String getProvinceName_ko() {
        return provinceName_ko;
    }

    public void setProvinceName_ko(String provinceName_ko) {
        this.provinceName_ko = provinceName_ko;
    }

    public String getProvinceName_th() {
        return provinceName_th;
    }

    public void setProvinceName_th(String provinceName_th) {
        this.provinceName_th = provinceName_th;
    }

    public String getProvinceName_id() {
        return provinceName_id;
    }

    public void setProvinceName_id(String provinceName_id) {
        this.provinceName_id = provinceName_id;
    }
}
