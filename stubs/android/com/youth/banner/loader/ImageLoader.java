// Stand-in for com.youth.banner.loader.ImageLoader (library "banner" by youth5201314), which no registry
// serves. Own code written from the app's calls; not the library's source.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/** Puts the image at a path (url, uri or resource) into the banner's ImageView. */
public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
