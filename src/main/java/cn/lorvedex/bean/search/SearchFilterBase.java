/*
 * Tree of filter options: a list of FilterGroup, each with a code, a group name and its own list
 * of Filter. Every type is Serializable and the nested classes are static, so a group or filter
 * can be created and passed on without an outer instance, as SearchFilter does when it keeps one
 * group and one filter per row. The getters hand back the stored lists themselves, so changes made
 * through them show up here.
 */
package cn.lorvedex.bean.search;

import java.io.Serializable;
import java.util.List;

/**
 * 筛选条件分组
 */
public class SearchFilterBase implements Serializable {

    /**
     * Null until setFilterGroups is called, so callers must check before iterating.
     */
    private List<FilterGroup> filterGroups;

    public List<FilterGroup> getFilterGroups() {
        return filterGroups;
    }

    public void setFilterGroups(List<FilterGroup> filterGroups) {
        this.filterGroups = filterGroups;
    }

    public static class FilterGroup implements Serializable {

        private String code;
        private String groupName;
        private List<Filter> filters;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getGroupName() {
            return groupName;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public List<Filter> getFilters() {
            return filters;
        }

        public void setFilters(List<Filter> filters) {
            this.filters = filters;
        }
    }

    /**
     * Has its own code and groupName fields, separate from those on FilterGroup; nothing here
     * keeps the two in step.
     */
    public static class Filter implements Serializable {

        private int id;
        private String name;
        private String describe;
        private int type;
        private String code;
        private String groupName;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDescribe() {
            return describe;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getGroupName() {
            return groupName;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }
    }
}
