// Stand-in for com.alibaba.sdk.android.push.CloudPushService (Aliyun push SDK, which no registry serves).
// Own code written from the app's calls; not the SDK's source.
package com.alibaba.sdk.android.push;

/** The push service as the app uses it: binding this device to account aliases. */
public interface CloudPushService {
    void addAlias(String alias, CommonCallback callback);

    /** A null alias removes every alias. */
    void removeAlias(String alias, CommonCallback callback);
}
