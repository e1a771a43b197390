/*
 * One row of a filter list, built in one of two shapes: a group and filter pair taken from
 * SearchFilterBase, or a more text and group name pair. Whichever constructor is used, the other
 * pair's fields stay null. The choose and moreOrPUTuP flags start false and change only through
 * their setters.
 */
package cn.lorvedex.bean.search;

import java.io.Serializable;

/**
 * 筛选条件列表中的一行
 */
public class SearchFilter implements Serializable {

    /**
     * Holds one group, not a list; null for rows built from the more text.
     */
    private SearchFilterBase.FilterGroup filterGroups;
    private SearchFilterBase.Filter filters;
    private String more;
    private String groupName;
    private boolean choose;
    private boolean moreOrPUTuP;

    public SearchFilter(SearchFilterBase.FilterGroup filterGroups, SearchFilterBase.Filter filters) {
        this.filterGroups = filterGroups;
        this.filters = filters;
    }

    public SearchFilter(String more, String groupName) {
        this.more = more;
        this.groupName = groupName;
    }

    public SearchFilterBase.FilterGroup getFilterGroups() {
        return filterGroups;
    }

    public SearchFilterBase.Filter getFilters() {
        return filters;
    }

    public String getMore() {
        return more;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }

    public boolean isMoreOrPUTuP() {
        return moreOrPUTuP;
    }

    public void setMoreOrPUTuP(boolean moreOrPUTuP) {
        this.moreOrPUTuP = moreOrPUTuP;
    }
}
