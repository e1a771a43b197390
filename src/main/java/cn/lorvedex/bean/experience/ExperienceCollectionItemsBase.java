/*
 * Serializable bean for one entry in an experience collection. It holds its own id, a
 * recommendation text, the wrapped ExperienceBase and a list of ExperienceImage. This image list
 * is a separate field from the experience's own experienceImages list, so the two can differ.
 */
package cn.lorvedex.bean.experience;

import java.io.Serializable;
import java.util.List;

/**
 * 合集中的体验
 */
public class ExperienceCollectionItemsBase implements Serializable {

    private int id;
    private String recommendation;
    private ExperienceBase experience;
    private List<ExperienceImage> experienceImage;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getRecommendation() {
        return recommendation;
    }

    public void setRecommendation(String recommendation) {
        this.recommendation = recommendation;
    }

    public ExperienceBase getExperience() {
        return experience;
    }

    public void setExperience(ExperienceBase experience) {
        this.experience = experience;
    }

    public List<ExperienceImage> getExperienceImage() {
        return experienceImage;
    }

    public void setExperienceImage(List<ExperienceImage> experienceImage) {
        this.experienceImage = experienceImage;
    }
}
