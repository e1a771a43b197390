/*
 * Receives Aliyun push callbacks as an intent service and only writes each one to the Android log
 * under the tag MyMessageIntentService. No callback here changes state, starts a screen or posts
 * an event, so notifications, pass-through messages, opens, clicks with no action, removals and
 * in-app arrivals all end as log lines.
 */
package cn.lorvedex.push;

import android.content.Context;
import android.util.Log;

import com.alibaba.sdk.android.push.AliyunMessageIntentService;
import com.alibaba.sdk.android.push.notification.CPushMessage;

import java.util.Map;

public class MyMessageIntentService extends AliyunMessageIntentService {
    @Override
    protected void onNotification(Context context, String title, String summary, Map<String, String> extraMap) {
        Log.i("MyMessageIntentService", "收到一条推送通知 ： " + title + ", summary:" + summary);
    }

    @Override
    protected void onMessage(Context context, CPushMessage cPushMessage) {
        Log.i("MyMessageIntentService", "收到一条推送消息 ： " + cPushMessage.getTitle() + ", content:" + cPushMessage.getContent());
    }

    @Override
    protected void onNotificationOpened(Context context, String title, String summary, String extraMap) {
        Log.i("MyMessageIntentService", "onNotificationOpened ：  : " + title + " : " + summary + " : " + extraMap);
    }

    @Override
    protected void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap) {
        Log.i("MyMessageIntentService", "onNotificationClickedWithNoAction ：  : " + title + " : " + summary + " : " + extraMap);
    }

    @Override
    protected void onNotificationRemoved(Context context, String messageId) {
        Log.i("MyMessageIntentService", "onNotificationRemoved ： " + messageId);
    }

    @Override
    protected void onNotificationReceivedInApp(Context context, String s, String s2, Map<String, String> map, int i, String s3, String s4) {
        // Logs all six values in order, joined by separators. map is printed through its toString,
        // and a null in any string place shows as the text null.
        Log.i("MyMessageIntentService", "onNotificationReceivedInApp ： " + " : " + s + " : " + s2 + "  " + map + " : " + i + " : " + s3 + " : " + s4);
    }
}
