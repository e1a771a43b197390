// Stand-in for com.alibaba.sdk.android.push.MessageReceiver (Aliyun push SDK, which no registry serves).
// Own code written from the app's calls; not the SDK's source.
package com.alibaba.sdk.android.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alibaba.sdk.android.push.notification.CPushMessage;

import java.util.Map;

/**
 * Turns the push intents (see PushIntents: a notification or a message arriving, a notification
 * opened or removed) into calls of the overridable methods below.
 */
public abstract class MessageReceiver extends BroadcastReceiver {

    public static final String ACTION_RECEIVE = PushIntents.ACTION_RECEIVE;
    public static final String ACTION_NOTIFICATION_OPENED = PushIntents.ACTION_NOTIFICATION_OPENED;
    public static final String ACTION_NOTIFICATION_REMOVED = PushIntents.ACTION_NOTIFICATION_REMOVED;

    @Override
    public void onReceive(Context context, Intent intent) {
        PushIntents.dispatch(context, intent, new PushIntents.Callbacks() {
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

    protected void onNotification(Context context, String title, String summary, Map<String, String> extraMap) {
    }

    protected void onNotificationReceivedInApp(Context context, String title, String summary,
                                               Map<String, String> extraMap, int openType, String openActivity, String openUrl) {
    }

    protected void onMessage(Context context, CPushMessage message) {
    }

    protected void onNotificationOpened(Context context, String title, String summary, String extraMap) {
    }

    protected void onNotificationRemoved(Context context, String messageId) {
    }

    protected void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap) {
    }
}
