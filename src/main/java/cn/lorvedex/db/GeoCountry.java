/*
 * Holds one country record: a numeric id, a country code, a default name with six localized names,
 * a mobile prefix string and a continent string, all with plain getters and setters.
 * getCountryName(String) picks the localized name for a language code and falls back to the
 * default name for codes it does not list.
 */
package cn.lorvedex.db;

public class GeoCountry {
    /**
     * The id is a primitive int, so unlike the Integer ids of GeoCity and GeoArea it cannot be
     * null. It is 0 on an instance made with the no-argument constructor.
     */
    int id;

    /**
     * These fields are package-private and stay null until set, so other classes in cn.lorvedex.db
     * can reach them directly.
     */
    String countryCode,countryName,countryName_zh,countryName_en,countryName_ja,countryName_ko,countryName_th,countryName_id,mobilPrefix,continent;

    /**
     * mobilPrefix and continent come after the six localized names. Every parameter but id is a
     * String, so passing values out of this order still compiles but stores them in the wrong
     * fields.
     */
    public GeoCountry(int id, String countryCode, String countryName, String countryName_zh, String countryName_en, String countryName_ja, String countryName_ko, String countryName_th, String countryName_id, String mobilPrefix, String continent) {
        this.id = id;
        this.countryCode = countryCode;
        this.countryName = countryName;
        this.countryName_zh = countryName_zh;
        this.countryName_en = countryName_en;
        this.countryName_ja = countryName_ja;
        this.countryName_ko = countryName_ko;
        this.countryName_th = countryName_th;
        this.countryName_id = countryName_id;
        this.mobilPrefix = mobilPrefix;
        this.continent = continent;
    }
    public GeoCountry(){}

    public int getId() {
        return this.id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCountryCode() {
        return this.countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getCountryName() {
        return this.countryName;
    }

    // "in" is the legacy language code for Indonesian
    public String getCountryName(String language){
        // Matching is exact and case-sensitive. "th" returns countryName_th even when that field
        // is null, and any unlisted code returns countryName. A null language throws
        // NullPointerException from the String switch.
        switch (language){
            case  "zh":
                return this.countryName_zh;
            case "en":
                return this.countryName_en;
            case "in":
                return this.countryName_id;
            case "ja":
                return this.countryName_ja;
            case "ko":
                return this.countryName_ko;
            case "th":
                return this.countryName_th;
        }
        return this.countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public String getMobilPrefix() {
        return this.mobilPrefix;
    }

    public void setMobilPrefix(String mobilPrefix) {
        this.mobilPrefix = mobilPrefix;
    }

    public String getContinent() {
        return this.continent;
    }

    public void setContinent(String continent) {
        this.continent = continent;
    }

    public String getCountryName_zh() {
        return this.countryName_zh;
    }

    public void setCountryName_zh(String countryName_zh) {
        this.countryName_zh = countryName_zh;
    }

    public String getCountryName_en() {
        return this.countryName_en;
    }

    public void setCountryName_en(String countryName_en) {
        this.countryName_en = countryName_en;
    }

    public String getCountryName_ja() {
        return this.countryName_ja;
    }

    public void setCountryName_ja(String countryName_ja) {
        this.countryName_ja = countryName_ja;
    }

    public String getCountryName_ko() {
        return this.countryName_ko;
    }

    public void setCountryName_ko(String countryName_ko) {
        this.countryName_ko = countryName_ko;
    }

    public String getCountryName_th() {
        return this.countryName_th;
    }

    public void setCountryName_th(String countryName_th) {
        this.countryName_th = countryName_th;
    }

    public String getCountryName_id() {
        return this.countryName_id;
    }

    public void setCountryName_id(String countryName_id) {
        this.countryName_id = countryName_id;
    }
}
