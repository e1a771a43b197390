/*
 * Serializable filter set: a version number, a language string and a list of SearchFilterBase
 * entries.
 */
package cn.lorvedex.bean.search;

import java.io.Serializable;
import java.util.List;

/**
 * 搜索筛选条件
 */
public class SearchBase implements Serializable {

    /**
     * Stored as given; this class does no comparison or caching by version.
     */
    private int version;
    private String lang;
    private List<SearchFilterBase> data;

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public List<SearchFilterBase> getData() {
        return data;
    }

    public void setData(List<SearchFilterBase> data) {
        this.data = data;
    }
}
