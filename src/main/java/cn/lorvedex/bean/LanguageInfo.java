/*
 * Pairs a lang string with a display name, both fixed by the constructor and read-only afterwards
 * through the two getters.
 */
package cn.lorvedex.bean;

/**
 * 语言
 */
public class LanguageInfo {

    private String lang;
    private String name;

    public LanguageInfo(String lang, String name) {
        this.lang = lang;
        this.name = name;
    }

    public String getLang() {
        return lang;
    }

    public String getName() {
        return name;
    }
}
