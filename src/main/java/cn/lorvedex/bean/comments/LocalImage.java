/*
 * Mutable holder for a picked image: a Uri, a file path and an optional decoded Bitmap. Unlike
 * most beans here, it does not implement Serializable.
 */
package cn.lorvedex.bean.comments;

import android.graphics.Bitmap;
import android.net.Uri;

/**
 * 本地图片
 */
public class LocalImage {

    private Uri uri;
    private String path;
    private Bitmap bitmap;

    public Uri getUri() {
        return uri;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
