// Stand-in for com.youth.banner.listener.OnBannerListener (library "banner" by youth5201314), which no
// registry serves. Own code written from the app's calls; not the library's source.
package com.youth.banner.listener;

/** Told which page of the banner was tapped. */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
