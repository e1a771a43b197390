// Stand-in for com.tencent.connect.auth.QQToken (Tencent QQ open SDK, a vendor jar that no registry
// serves). Own code written from the app's calls; not the SDK's source.
package com.tencent.connect.auth;

/** The app id with the access token, its expiry time and the open id of a QQ session. */
public class QQToken {
    private final String mAppId;
    private String mAccessToken;
    private String mOpenId;
    private long mExpireTimeMillis = -1;

    public QQToken(String appId) {
        mAppId = appId;
    }

    /** expiresIn is in seconds from now, as QQ sends it. */
    public void setAccessToken(String accessToken, String expiresIn) {
        mAccessToken = accessToken;
        mExpireTimeMillis = System.currentTimeMillis() + Long.parseLong(expiresIn) * 1000L;
    }

    public void setOpenId(String openId) {
        mOpenId = openId;
    }

    public boolean isSessionValid() {
        return mAccessToken != null && mOpenId != null && System.currentTimeMillis() < mExpireTimeMillis;
    }
}
