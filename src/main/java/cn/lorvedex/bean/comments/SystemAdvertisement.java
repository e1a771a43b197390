/*
 * Serializable bean for one system advertisement. It holds a name, content text, an image URI, int
 * codes for ad type and action type, and the string actionOfAndroid. The codes default to 0 when
 * unset. This class never interprets them, so the code that reads actionType decides how
 * actionOfAndroid is used.
 */
package cn.lorvedex.bean.comments;

import java.io.Serializable;

/**
 * 系统广告
 */
public class SystemAdvertisement implements Serializable {

    private String name;
    private String content;
    private String imgUri;
    private int advType;
    private int actionType;
    private String actionOfAndroid;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImgUri() {
        return imgUri;
    }

    public void setImgUri(String imgUri) {
        this.imgUri = imgUri;
    }

    public int getAdvType() {
        return advType;
    }

    public void setAdvType(int advType) {
        this.advType = advType;
    }

    public int getActionType() {
        return actionType;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public String getActionOfAndroid() {
        return actionOfAndroid;
    }

    public void setActionOfAndroid(String actionOfAndroid) {
        this.actionOfAndroid = actionOfAndroid;
    }
}
