// Stand-in for com.alibaba.sdk.android.push.CommonCallback (Aliyun push SDK, which no registry serves).
// Own code written from the app's calls; not the SDK's source.
package com.alibaba.sdk.android.push;

/** Outcome of a push service request. */
public interface CommonCallback {
    void onSuccess(String response);

    void onFailed(String errorCode, String errorMessage);
}
