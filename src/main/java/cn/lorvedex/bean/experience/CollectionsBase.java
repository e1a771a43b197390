/*
 * Serializable summary of one experience collection: an id, a name, an introduction and a
 * thumbnail URL. It carries no items; ExperiencesCompilationBase holds those same descriptive
 * fields together with the item list.
 */
package cn.lorvedex.bean.experience;

import java.io.Serializable;

/**
 * 体验合集
 */
public class CollectionsBase implements Serializable {

    private int id;
    private String name;
    private String introduction;
    private String thumbnailUrl;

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

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }
}
