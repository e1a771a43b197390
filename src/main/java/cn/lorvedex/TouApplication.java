/*
 * Sets up process-wide state when the app starts and exposes it through static getters: the API
 * base URL picked by build type, a greenDAO session over an encrypted database, an IWXAPI instance
 * and the application context. The class also listens to activity lifecycle callbacks to keep a
 * static list of live activities, applying the saved language to each one as it is created. When a
 * CloseAllEvent is posted on the default EventBus, every activity in that list is finished. Each
 * static getter returns null until onCreate has run.
 */
package cn.lorvedex;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.net.http.SslError;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.lorvedex.db.DaoMaster;
import cn.lorvedex.db.DaoSession;
import cn.lorvedex.event.CloseAllEvent;
import cn.lorvedex.net.ApiConfig;
import cn.lorvedex.util.AppHelper;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.greendao.database.Database;

public final class TouApplication extends Application implements Application.ActivityLifecycleCallbacks {
    /**
     * Holds the activities that have been created and not yet destroyed, in creation order.
     * onActivityCreated adds to it, onActivityDestroyed removes from it and onCloseAllEvent walks
     * it. Because it is static, it lasts as long as the process.
     */
    private static List<Activity> activities = new ArrayList<Activity>();

    private static DaoSession daoSession;
    private static IWXAPI wxApi;
    private static Context appContext;
    /**
     * The user id lives in memory only. It is null until setUserId is called, and nothing in this
     * class saves it.
     */
    private static Long userId;

    ActivityLifecycleCallbacks noopLifecycleCallbacks = new ActivityLifecycleCallbacks() {

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        // This is stored first so that getAppContext already works for code that runs later in
        // this method, such as the SSL error dialog built on it.
        appContext = getApplicationContext();
        // Registering subscribes onCloseAllEvent to the default bus, so any CloseAllEvent posted
        // from now on reaches this object.
        EventBus.getDefault().register(this);

        // Debug builds point ApiConfig.baseUrl at the test host and every other build type at the
        // production host. Either way, the default declared in ApiConfig is overwritten.
        if (BuildConfig.BUILD_TYPE.equals("debug")) {
            ApiConfig.baseUrl = "http://web-t.travelapp.example/";
        } else {
            ApiConfig.baseUrl = "https://web.travelapp.example/";
        }

        // This registration is what makes onActivityCreated and onActivityDestroyed below keep the
        // activities list current.
        registerActivityLifecycleCallbacks(this);
        registerActivityLifecycleCallbacks(noopLifecycleCallbacks);

        // greenDAO's DevOpenHelper opens or creates the named database file, and it drops and
        // recreates all tables when the schema version changes.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(this, "tuyou-db");
        Database db = helper.getEncryptedWritableDb("DB_PASSWORD_PLACEHOLDER");
        // A single session is built over the encrypted writable database and shared for the whole
        // process through getDaoSession.
        daoSession = new DaoMaster(db).newSession();

        // Creates the API object with the app id and then registers the app id with it. Other code
        // reaches the object through getWxApi.
        wxApi = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER", false);
        wxApi.registerApp("WX_APP_ID_PLACEHOLDER");

        WebView webView = new WebView(this);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) //当SSL有错误的时候回调
            {
                AlertDialog.Builder builder = new AlertDialog.Builder(appContext);
                builder.setMessage("ssl证书验证失败");
                builder.setPositiveButton("继续", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Continue tells the WebView to go on loading despite the certificate
                        // error.
                        handler.proceed();
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        handler.cancel();
                    }
                });
                builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        // The back key counts as cancel. Only the key-up event acts, so one press
                        // cancels exactly once, and returning true consumes it.
                        if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                            handler.cancel();
                            dialog.dismiss();
                            return true;
                        }
                        return false;
                    }
                });
                final AlertDialog dialog = builder.create();
                dialog.show();
            }
        });

    }


    public static DaoSession getDaoSession() {
        return daoSession;
    }

    public static IWXAPI getWxApi() {
        return wxApi;
    }

    /**
     * The event is delivered on the main thread whatever thread posted it, and each activity in
     * the list is then asked to finish.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCloseAllEvent(CloseAllEvent event) {
        for (Activity activity : activities) {
            activity.finish();
        }
    }

    public static Context getAppContext() {
        return appContext;
    }

    // Named apart from the platform's own Context.getUserId(), which a static method cannot hide.
    public static Long getStoredUserId() {
        return userId;
    }

    /**
     * Overwrites the in-memory id; passing null clears it.
     */
    public static void setUserId(Long userId) {
        TouApplication.userId = userId;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // The saved language is applied before the activity is tracked, so every tracked activity
        // has had it set.
        AppHelper.setLanguage(activity, AppHelper.getSavedLanguage());
        activities.add(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Dropping the reference here stops the static list from holding destroyed activities.
        // Removing an activity that is not in the list leaves the list unchanged.
        activities.remove(activity);
    }
}
