/*
 * Holds a single face image URL string, which is null until set.
 */
package cn.lorvedex.bean.comments;

public class FaceBase {

    String faceUrl;

    public String getFaceUrl() {
        return faceUrl;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }
}
