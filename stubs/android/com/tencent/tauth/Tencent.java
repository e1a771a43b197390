// Stand-in for com.tencent.tauth.Tencent (Tencent QQ open SDK, a vendor jar that no registry serves).
// Own code written from the app's calls; not the SDK's source.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.tencent.connect.auth.QQToken;

/**
 * The QQ sign-in service. There is no QQ app on this device, so login says so on the screen and
 * through the listener's onError, and no session is opened by it; a session set with
 * setAccessToken and setOpenId is kept and checked for expiry.
 */
public class Tencent {

    public static final int ERROR_QQ_NOT_INSTALLED = -6;

    private final QQToken mToken;

    private Tencent(String appId, Context context) {
        mToken = new QQToken(appId);
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId, context);
    }

    /** No QQ answer can arrive, since login never starts QQ; returns false. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    public int login(Activity activity, String scope, IUiListener listener) {
        Toast.makeText(activity, "QQ is not installed", Toast.LENGTH_SHORT).show();
        if (listener != null) {
            listener.onError(new UiError(ERROR_QQ_NOT_INSTALLED, "QQ is not installed", null));
        }
        return ERROR_QQ_NOT_INSTALLED;
    }

    public boolean isSessionValid() {
        return mToken.isSessionValid();
    }

    public QQToken getQQToken() {
        return mToken;
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        mToken.setAccessToken(accessToken, expiresIn);
    }

    public void setOpenId(String openId) {
        mToken.setOpenId(openId);
    }
}
