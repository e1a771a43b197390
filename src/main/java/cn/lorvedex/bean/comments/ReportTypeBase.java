/*
 * Serializable bean for one report category: an int id, a name and a desc text. Fields default to
 * 0 and null and are stored as given.
 */
package cn.lorvedex.bean.comments;

import java.io.Serializable;

/**
 * 举报类型
 */
public class ReportTypeBase implements Serializable {

    private int id;
    private String name;
    private String desc;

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

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
