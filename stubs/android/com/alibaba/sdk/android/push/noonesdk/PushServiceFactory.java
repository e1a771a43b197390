// Stand-in for com.alibaba.sdk.android.push.noonesdk.PushServiceFactory (Aliyun push SDK, which no
// registry serves). Own code written from the app's calls; not the SDK's source.
package com.alibaba.sdk.android.push.noonesdk;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Hands out the one push service of the app. It stands in for the push server: it keeps the
 * aliases this device is bound to and reports success for each request.
 */
public class PushServiceFactory {

    private static final LocalPushService SERVICE = new LocalPushService();

    public static CloudPushService getCloudPushService() {
        return SERVICE;
    }

    private static class LocalPushService implements CloudPushService {
        private final Set<String> mAliases = new LinkedHashSet<>();

        @Override
        public synchronized void addAlias(String alias, CommonCallback callback) {
            if (alias == null || alias.isEmpty()) {
                if (callback != null) {
                    callback.onFailed("-1", "alias is empty");
                }
                return;
            }
            mAliases.add(alias);
            if (callback != null) {
                callback.onSuccess(alias);
            }
        }

        @Override
        public synchronized void removeAlias(String alias, CommonCallback callback) {
            if (alias == null) {
                mAliases.clear();
            } else {
                mAliases.remove(alias);
            }
            if (callback != null) {
                callback.onSuccess(alias);
            }
        }
    }
}
