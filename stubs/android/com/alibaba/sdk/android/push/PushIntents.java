// Part of the stand-in for the Aliyun push SDK (which no registry serves): the intents the push
// service delivers to MessageReceiver and AliyunMessageIntentService. Own code; not the SDK's source.
package com.alibaba.sdk.android.push;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.sdk.android.push.notification.CPushMessage;

import java.util.HashMap;
import java.util.Map;

/**
 * Actions and extras of the push intents, and the dispatch of one intent to the callbacks of a
 * receiver or service. ACTION_RECEIVE carries EXTRA_TYPE "notification" (title, summary, extra
 * map as a Bundle of strings) or "message" (message id, title, content).
 */
final class PushIntents {
    static final String ACTION_RECEIVE = "com.alibaba.sdk.android.push.RECEIVE";
    static final String ACTION_NOTIFICATION_OPENED = "com.alibaba.push2.action.NOTIFICATION_OPENED";
    static final String ACTION_NOTIFICATION_REMOVED = "com.alibaba.push2.action.NOTIFICATION_REMOVED";
    static final String EXTRA_TYPE = "type";
    static final String TYPE_NOTIFICATION = "notification";
    static final String TYPE_MESSAGE = "message";
    static final String EXTRA_MESSAGE_ID = "messageId";
    static final String EXTRA_TITLE = "title";
    static final String EXTRA_SUMMARY = "summary";
    static final String EXTRA_CONTENT = "content";
    static final String EXTRA_EXTRA_MAP = "extraMap";

    interface Callbacks {
        void notification(Context context, String title, String summary, Map<String, String> extraMap);

        void message(Context context, CPushMessage message);

        void opened(Context context, String title, String summary, String extraMap);

        void clickedWithNoAction(Context context, String title, String summary, String extraMap);

        void removed(Context context, String messageId);
    }

    static void dispatch(Context context, Intent intent, Callbacks callbacks) {
        if (intent == null || intent.getAction() == null) {
            return;
        }
        String title = intent.getStringExtra(EXTRA_TITLE);
        String summary = intent.getStringExtra(EXTRA_SUMMARY);
        switch (intent.getAction()) {
            case ACTION_RECEIVE:
                if (TYPE_MESSAGE.equals(intent.getStringExtra(EXTRA_TYPE))) {
                    callbacks.message(context, new CPushMessage(intent.getStringExtra(EXTRA_MESSAGE_ID), title,
                            intent.getStringExtra(EXTRA_CONTENT)));
                } else if (TYPE_NOTIFICATION.equals(intent.getStringExtra(EXTRA_TYPE))) {
                    Map<String, String> map = null;
                    Bundle extras = intent.getBundleExtra(EXTRA_EXTRA_MAP);
                    if (extras != null) {
                        map = new HashMap<>();
                        for (String key : extras.keySet()) {
                            map.put(key, extras.getString(key));
                        }
                    }
                    callbacks.notification(context, title, summary, map);
                }
                break;
            case ACTION_NOTIFICATION_OPENED:
                String extraMap = intent.getStringExtra(EXTRA_EXTRA_MAP);
                if (extraMap == null || extraMap.isEmpty()) {
                    callbacks.clickedWithNoAction(context, title, summary, extraMap);
                } else {
                    callbacks.opened(context, title, summary, extraMap);
                }
                break;
            case ACTION_NOTIFICATION_REMOVED:
                callbacks.removed(context, intent.getStringExtra(EXTRA_MESSAGE_ID));
                break;
        }
    }
}
