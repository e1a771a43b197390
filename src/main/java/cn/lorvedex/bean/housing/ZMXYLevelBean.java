/*
 * Serializable id and name pair for a level, both set and read freely; id is zero until set.
 */
package cn.lorvedex.bean.housing;

import java.io.Serializable;

/**
 * 芝麻信用等级
 */
public class ZMXYLevelBean implements Serializable {

    private int id;
    private String name;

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
}
