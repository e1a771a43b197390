package cn.lorvedex.bean.housing;

import java.io.Serializable;

/**
 * 房间数量选项
 */
public class RoomTypeBaseBean implements Serializable {

    private int num;
    private String name;

    public RoomTypeBaseBean() {
    }

    public RoomTypeBaseBean(int num, String name) {
        this.num = num;
        this.name = name;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    /**
     * Returns the name rather than the number; after the no-arg constructor the name is still
     * null, so this returns null.
     */
    @Override
    public String toString() {
        return name;
    }
}
