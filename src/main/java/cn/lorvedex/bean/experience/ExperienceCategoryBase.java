/*
 * Serializable bean for one experience category: an id, a name and a choose flag. choose defaults
 * to false and changes only through setChoose; nothing here keeps to one choice per list.
 */
package cn.lorvedex.bean.experience;

import java.io.Serializable;

/**
 * 体验分类
 */
public class ExperienceCategoryBase implements Serializable {

    private int id;
    private String name;
    private boolean choose;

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

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }
}
