/*
 * Serializable holder of one room-type image URL, stored as plain text without checks.
 */
package cn.lorvedex.bean.housing;

import java.io.Serializable;

/**
 * 房型图片
 */
public class RoomTypeImageBean implements Serializable {

    private String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
