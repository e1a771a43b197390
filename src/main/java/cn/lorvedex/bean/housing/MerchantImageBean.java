/*
 * Serializable holder of one merchant image URL, stored as plain text without checks.
 */
package cn.lorvedex.bean.housing;

import java.io.Serializable;

/**
 * 商家图片
 */
public class MerchantImageBean implements Serializable {

    private String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
