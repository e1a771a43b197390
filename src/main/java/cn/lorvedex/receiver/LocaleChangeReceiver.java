/*
 * On a system locale change, sets an alarm to start the app's launch activity about one second
 * later and then ends the process, so the app returns under the new language. Any other action is
 * only logged. The alarm has to be set before System.exit, because nothing after that call runs.
 * FLAG_ONE_SHOT lets the pending intent fire only once.
 */
package cn.lorvedex.receiver;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.format.DateUtils;
import android.util.Log;

import cn.lorvedex.TouApplication;

public class LocaleChangeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Log.v("LocaleChangeReceiver", "mReceiver  onReceive  intent.getAction(): " + intent.getAction());

        if (intent.getAction().equals(Intent.ACTION_LOCALE_CHANGED)) {
            Log.e("LocaleChangeReceiver", "Language change");
            Intent mStartActivity = context.getPackageManager().getLaunchIntentForPackage(TouApplication.getAppContext().getPackageName());
            PendingIntent mPendingIntent = PendingIntent.getActivity(TouApplication.getAppContext().getApplicationContext(), 0, mStartActivity, PendingIntent.FLAG_ONE_SHOT);
            AlarmManager mgr = (AlarmManager) TouApplication.getAppContext().getSystemService(Context.ALARM_SERVICE);
            mgr.set(AlarmManager.RTC, System.currentTimeMillis() + DateUtils.SECOND_IN_MILLIS, mPendingIntent);
            System.exit(0);
        }
    }
}
