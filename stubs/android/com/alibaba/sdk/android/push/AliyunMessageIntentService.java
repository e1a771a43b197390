// Stand-in for com.alibaba.sdk.android.push.AliyunMessageIntentService (Aliyun push SDK, which no
// registry serves). Own code written from the app's calls; not the SDK's source.
package com.alibaba.sdk.android.push;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.alibaba.sdk.android.push.notification.CPushMessage;

import java.util.Map;

/**
 * The service form of MessageReceiver: each push intent it is started with (see PushIntents) is
 * turned into a call of one of the methods below, on the service's worker thread.
 */
public abstract class AliyunMessageIntentService extends IntentService {

    public AliyunMessageIntentService() {
        super("AliyunMessageIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        PushIntents.dispatch(this, intent, new PushIntents.Callbacks() {
            @Override
            public void notification(Context c, String title, String summary, Map<String, String> extraMap) {
                onNotification(c, title, summary, extraMap);
            }

            @Override
            public void message(Context c, CPushMessage message) {
                onMessage(c, message);
            }

            @Override
            public void opened(Context c, String title, String summary, String extraMap) {
                onNotificationOpened(c, title, summary, extraMap);
            }

            @Override
            public void clickedWithNoAction(Context c, String title, String summary, String extraMap) {
                onNotificationClickedWithNoAction(c, title, summary, extraMap);
            }

            @Override
            public void removed(Context c, String messageId) {
                onNotificationRemoved(c, messageId);
            }
        });
    }

    protected abstract void onNotification(Context context, String title, String summary, Map<String, String> extraMap);

    protected abstract void onMessage(Context context, CPushMessage message);

    protected abstract void onNotificationOpened(Context context, String title, String summary, String extraMap);

    protected abstract void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap);

    protected abstract void onNotificationRemoved(Context context, String messageId);

    protected abstract void onNotificationReceivedInApp(Context context, String title, String summary,
                                                        Map<String, String> extraMap, int openType, String openActivity, String openUrl);
}
