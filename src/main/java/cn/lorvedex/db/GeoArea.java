/*
 * Plain data object for one area record: an id, the city code it belongs to, an area code, a
 * default name and a name for each of six languages. getAreaName(String) picks the name for a
 * language code and returns the default name for any other code. The fields are package-private,
 * so code in the same package can read and write them directly as well as through the accessors.
 */
package cn.lorvedex.db;

public class GeoArea {
    /**
     * Boxed Integer, so the id can be null.
     */
    Integer id;
    String cityCode;
    String areaName;
    /**
     * One name per language; getAreaName(String) maps language codes onto these fields.
     */
    String areaName_zh;
    String areaName_en;
    String areaName_ja;
    String areaName_ko;
    // 泰语
    String areaName_th;
    // 印度尼西亚语-id
    String areaName_id;
    String areaCode;
    /**
     * Arguments are stored in the order given; areaCode comes last, after the language names, not
     * next to cityCode.
     */
    public GeoArea(Integer id, String cityCode, String areaName,
                   String areaName_zh, String areaName_en, String areaName_ja,
                   String areaName_ko, String areaName_th, String areaName_id,
                   String areaCode) {
        this.id = id;
        this.cityCode = cityCode;
        this.areaName = areaName;
        this.areaName_zh = areaName_zh;
        this.areaName_en = areaName_en;
        this.areaName_ja = areaName_ja;
        this.areaName_ko = areaName_ko;
        this.areaName_th = areaName_th;
        this.areaName_id = areaName_id;
        this.areaCode = areaCode;
    }
    /**
     * Leaves every field null.
     */
    public GeoArea() {
    }

    public Integer getId() {
        return this.id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getCityCode() {
        return this.cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getAreaName() {
        return this.areaName;
    }

    /**
     * Matching is exact and case-sensitive, and a null code throws NullPointerException from the
     * switch. For example "ja" returns areaName_ja, "ZH" falls to the default areaName, and
     * areaName_id is returned for "in" while "id" gets the default.
     */
    public String getAreaName(String code) {
        switch (code) {
            case "zh":
                return this.areaName_zh;
            case "en":
                return this.areaName_en;
            case "ja":
                return this.areaName_ja;
            case "ko":
                return this.areaName_ko;
            case "th":
                return this.areaName_th;
            case "in":
                return this.areaName_id;
            default:
                return this.areaName;
        }
    }

    /**
     * Sets only the default name; each language name has its own setter.
     */
    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getAreaCode() {
        return this.areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getAreaName_zh() {
        return this.areaName_zh;
    }

    public void setAreaName_zh(String areaName_zh) {
        this.areaName_zh = areaName_zh;
    }

    public String getAreaName_en() {
        return this.areaName_en;
    }

    public void setAreaName_en(String areaName_en) {
        this.areaName_en = areaName_en;
    }

    public String getAreaName_ja() {
        return this.areaName_ja;
    }

    public void setAreaName_ja(String areaName_ja) {
        this.areaName_ja = areaName_ja;
    }

    public String getAreaName_ko() {
        return this.areaName_ko;
    }

    public void setAreaName_ko(String areaName_ko) {
        this.areaName_ko = areaName_ko;
    }

    public String getAreaName_th() {
        return this.areaName_th;
    }

    public void setAreaName_th(String areaName_th) {
        this.areaName_th = areaName_th;
    }

    public String getAreaName_id() {
        return this.areaName_id;
    }

    public void setAreaName_id(String areaName_id) {
        this.areaName_id = areaName_id;
    }
}
