/*
 * Handles Aliyun push events for the app. An arriving notification raises a per-user unread count
 * and posts events on EventBus. An opened notification parses its JSON extras and starts an order,
 * message or web screen. Both paths read the same three keys, actionType, actionAndroid and
 * actionParams: type 2 with actionAndroid 1 means an order, actionAndroid 2 means the message
 * screen, and type 3 opens a URL. The other callbacks only log.
 */
package cn.lorvedex.push;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import cn.lorvedex.TouApplication;
import cn.lorvedex.event.MessageEvent;
import cn.lorvedex.event.OrderMessageEvent;
import cn.lorvedex.util.UserSession;
import cn.lorvedex.ui.activity.common.MyWebActivity;
import cn.lorvedex.ui.activity.me.MessageNotificationActivity;
import cn.lorvedex.ui.activity.order.OrderDetailActivity;

import com.alibaba.sdk.android.push.MessageReceiver;
import com.alibaba.sdk.android.push.notification.CPushMessage;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class MyMessageReceiver extends MessageReceiver {

    //接收通知到达的函数。
    @Override
    public void onNotification(Context context, String title, String summary, Map<String, String> extraMap) {
        if ( extraMap != null ) {
            for (Map.Entry<String, String> entry : extraMap.entrySet()) {
                Log.i("receiver","@Get diy param : Key=" + entry.getKey() + " , Value=" + entry.getValue());
            }
        } else {
            Log.i("receiver","@收到通知 && 自定义消息为空");
        }
        Log.i("receiver", "收到一条推送通知 ： " + title + ", summary:" + summary);

        // Counting runs only for a logged-in user, and the preferences file is named per user id,
        // so each account keeps its own message_num. Arrivals while logged out are logged but
        // neither counted nor forwarded.
        if (UserSession.isLoggedIn()) {
            SharedPreferences sp = TouApplication.getAppContext().getSharedPreferences("sp_name" + UserSession.getCurrentUser().getId(), Context.MODE_PRIVATE);
            int message_num = sp.getInt("message_num", 0);
            SharedPreferences.Editor editor = sp.edit();
            // The pre-increment stores and posts the new value: a stored 4 becomes 5, and
            // MessageEvent carries 5. commit() writes synchronously, so the new count is saved
            // before the event is posted.
            editor.putInt("message_num", ++message_num);
            editor.commit();
            //消息的通知数目
            EventBus.getDefault().post(new MessageEvent(message_num));

            // The count is kept even when there are no extras, because only the dispatch below
            // needs them.
            if (extraMap == null) {
                return;
            }
            String type = extraMap.get("actionType");
            String android = extraMap.get("actionAndroid");
            String data = extraMap.get("actionParams");
            // Only type 2 with actionAndroid 1 posts an OrderMessageEvent. The null check on
            // android matters because a switch on a null String throws NullPointerException.
            if (!TextUtils.isEmpty(type) && "2".equals(type) && android != null) {
                switch (android) {
                    case "1":
                        //订单消息
                        EventBus.getDefault().post(new OrderMessageEvent());
                        break;
                }
            }
        }
    }

    @Override
    protected void onNotificationReceivedInApp(Context context, String s, String s2, Map<String, String> map, int i, String s3, String s4) {
        Log.i("receiver", "onNotificationReceivedInApp ： " + " : " + s + " : " + s2 + "  " + map + " : " + i + " : " + s3 + " : " + s4);
    }

    //消息接收的函数。
    @Override
    public void onMessage(Context context, CPushMessage cPushMessage) {
        Log.i("receiver", "收到一条推送消息 ： " + cPushMessage.getTitle() + ", content:" + cPushMessage.getContent());
    }

    //处理推送通知打开事件。
    @Override
    public void onNotificationOpened(Context context, String title, String summary, String data) {
        Log.i("receiver", "onNotificationOpened ：  : " + title + " : " + summary + " : " + data);
        try {
            // A malformed data string raises JSONException, which is caught below, so nothing
            // opens. optString returns an empty string for missing keys, so the switch on android
            // never sees null.
            JSONObject jsonObject = new JSONObject(data);
            String type = jsonObject.optString("actionType");
            String android = jsonObject.optString("actionAndroid");
            String param = jsonObject.optString("actionParams");
            if (!TextUtils.isEmpty(type) && "2".equals(type)) {
                switch (android) {
                    case "1":
                        //订单详情
                        if (!TextUtils.isEmpty(param)) {
                            // For an order, actionParams holds an id and a flag separated by a
                            // comma. "57,true" opens order 57 with isMerchant 1, and "57,no" gives
                            // isMerchant 0, since only a case-insensitive true parses as true. A
                            // value with no comma opens nothing.
                            if (param.contains(",")) {
                                Intent intent = new Intent(TouApplication.getAppContext(), OrderDetailActivity.class);
                                String[] params = param.split(",");
                                intent.putExtra("orderId", Integer.parseInt(params[0]));
                                intent.putExtra("isMerchant", Boolean.parseBoolean(params[1]) == true ? 1 : 0);
                                // FLAG_ACTIVITY_NEW_TASK is required because the activity is
                                // started from the application context, not from an activity.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                TouApplication.getAppContext().startActivity(intent);
                            }
                        }
                        break;
                    case "2":
                        //我的消息
                        Intent intent = new Intent(TouApplication.getAppContext(), MessageNotificationActivity.class);
                        if (!TextUtils.isEmpty(param)) {
                            switch (param) {
                                case "1":
                                    intent.putExtra("INDEX", 1);
                                    break;
                                case "2":
                                    intent.putExtra("INDEX", 2);
                                    break;
                            }
                        }
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        TouApplication.getAppContext().startActivity(intent);
                        break;
                }
            } else if (!TextUtils.isEmpty(type) && "3".equals(type)) {
                // Type 3 opens the web screen and passes actionParams as URL only when it is
                // non-empty.
                Intent intent = new Intent(TouApplication.getAppContext(), MyWebActivity.class);
                if (!TextUtils.isEmpty(param)) intent.putExtra("URL", param);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                TouApplication.getAppContext().startActivity(intent);
            }
        } catch (JSONException | NumberFormatException | ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }

    //处理通知删除事件。
    @Override
    public void onNotificationRemoved(Context context, String messageId) {
        Log.i("receiver", "onNotificationRemoved ： " + messageId);
    }

    @Override
    protected void onNotificationClickedWithNoAction(Context context, String s, String s1, String s2) {
        Log.i("receiver", "onNotificationClickedWithNoAction ：  : " + s + " : " + s1 + " : " + s2);
    }
}
