// Stand-in for com.tencent.connect.UserInfo (Tencent QQ open SDK, a vendor jar that no registry serves).
// Own code written from the app's calls; not the SDK's source.
package com.tencent.connect;

import android.content.Context;

import com.tencent.connect.auth.QQToken;

/** The QQ user of a session (the app only creates it). */
public class UserInfo {
    private final Context mContext;
    private final QQToken mToken;

    public UserInfo(Context context, QQToken token) {
        mContext = context;
        mToken = token;
    }
}
