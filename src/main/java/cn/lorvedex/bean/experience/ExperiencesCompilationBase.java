/*
 * Serializable bean for a collection's detail: a name, an introduction, a thumbnail URL and a list
 * of ExperienceCollectionItemsBase entries. The list is stored by reference, so edits to the list
 * passed in or returned show through here. Serializing walks every item and the ExperienceBase
 * inside it.
 */
package cn.lorvedex.bean.experience;

import java.io.Serializable;
import java.util.List;

/**
 * 体验合集详情
 */
public class ExperiencesCompilationBase implements Serializable {

    private String name;
    private String introduction;
    private String thumbnailUrl;
    private List<ExperienceCollectionItemsBase> experienceCollectionItems;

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

    public List<ExperienceCollectionItemsBase> getExperienceCollectionItems() {
        return experienceCollectionItems;
    }

    public void setExperienceCollectionItems(List<ExperienceCollectionItemsBase> experienceCollectionItems) {
        this.experienceCollectionItems = experienceCollectionItems;
    }
}
