// Stand-in for com.tencent.tauth.IUiListener (Tencent QQ open SDK, a vendor jar that no registry serves).
// Own code written from the app's calls; not the SDK's source.
package com.tencent.tauth;

/** Receives the outcome of a QQ request. */
public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
