/*
 * Serializable wrapper around one image URI string, null until set; ExperienceBase and
 * ExperienceCollectionItemsBase hold lists of it.
 */
package cn.lorvedex.bean.experience;

import java.io.Serializable;

/**
 * 体验图片
 */
public class ExperienceImage implements Serializable {

    private String imageUri;

    public String getImageUri() {
        return imageUri;
    }

    public void setImageUri(String imageUri) {
        this.imageUri = imageUri;
    }
}
