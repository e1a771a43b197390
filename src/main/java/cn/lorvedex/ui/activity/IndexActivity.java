/*
 * Hosts five main tabs in a FragmentTabHost and handles the work around them: a version check, a
 * double-tap refresh on the first tab, a message badge, and runtime permission requests. onCreate
 * binds views, registers with EventBus, starts GuessService and builds tabs from the Tab enum. It
 * then attaches tab listeners that share the count field. onResume refreshes the badge, posts
 * RefreshEvent, asks for permissions, and switches tabs if a static flag was set elsewhere. The
 * version check runs only after storage access was granted, which is stored as isAuthorize in
 * preferences.
 */
package cn.lorvedex.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentTabHost;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lorvedex.R;
import cn.lorvedex.TouApplication;
import cn.lorvedex.bean.BaseResponse;
import cn.lorvedex.bean.Version;
import cn.lorvedex.event.HomeRefreshEvent;
import cn.lorvedex.event.MessageEvent;
import cn.lorvedex.event.RefreshEvent;
import cn.lorvedex.net2.ApiCallback;
import cn.lorvedex.net2.ApiClient;
import cn.lorvedex.service.GuessService;
import cn.lorvedex.ui.BaseActivity;
import cn.lorvedex.ui.fragment.ExperiencesFragment;
import cn.lorvedex.ui.fragment.HomePageFragment;
import cn.lorvedex.ui.fragment.MeFragment;
import cn.lorvedex.ui.fragment.MyOrderListFragemt;
import cn.lorvedex.ui.fragment.NearFragemt;
import cn.lorvedex.util.AppInfoUtil;
import cn.lorvedex.util.UserSession;

import retrofit2.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IndexActivity extends BaseActivity {
  @BindView(android.R.id.tabhost)
  FragmentTabHost tabhost;
  private ImageView iv_msg_icon;
  /**
   * Set from outside to pick a tab on the next onResume, which reads each flag and resets it to
   * false.
   */
  public static Boolean isOrder = false;
  public static Boolean isMain = false;
  public static Boolean isNear = false;

  private boolean isAuthorize = false;
  /**
   * Background thread that asks for permissions and then waits; onResume starts a new one only if
   * none is alive.
   */
  private Thread permissionThread;

  /**
   * Counts taps on the first tab; every other tab's listener resets it to zero, so a double tap
   * must be two taps in a row on tab 0.
   */
  private int count;
  private static final int REQUEST_EXTERNAL_STORAGE = 3;
  /**
   * Requested together under code 3; onRequestPermissionsResult checks only the first two entries,
   * read and write storage.
   */
  private static String[] PERMISSIONS_STORAGE = {
          Manifest.permission.READ_EXTERNAL_STORAGE,
          Manifest.permission.WRITE_EXTERNAL_STORAGE,
          Manifest.permission.CAMERA,
          Manifest.permission.ACCESS_COARSE_LOCATION,
          Manifest.permission.READ_PHONE_STATE
  };


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_index);
    ButterKnife.bind(this);
    // Registering lets messageEvent receive MessageEvent on the main thread until onDestroy
    // unregisters.
    EventBus.getDefault().register(this);
    startService(new Intent(this, GuessService.class));
    init();

    // Posted to the tab host, so it runs on the UI thread after onCreate returns; the version
    // check fires only if an earlier grant stored isAuthorize as true.
    tabhost.post(new Runnable() {
      @Override
      public void run() {
        SharedPreferences sp = getSharedPreferences("sp_name", Context.MODE_PRIVATE);
        boolean isAuthorize = sp.getBoolean("isAuthorize", false);

        if (isAuthorize) {
          addCall(ApiClient.getService().getSystemVersion(1, AppInfoUtil.getAppVersion(IndexActivity.this))).enqueue(mVersionCallback);
        }
      }
    });

    count = 0;
    // Two taps closer than 1500 ms post HomeRefreshEvent. For example, taps at 1000 and 2200 give
    // 1200, so the event is posted and count returns to 0. Taps at 1000 and 3000 give 2000, so the
    // second tap becomes the new first tap with count 1.
    tabhost.getTabWidget().getChildTabViewAt(0).setOnClickListener(new View.OnClickListener() {
       long firClick = 0 ;
       long secClick = 0 ;
      final String TAG = this.getClass().getSimpleName();
      public void onClick(View v) {
        tabhost.setCurrentTab(0);
        count++;
        if (1 == count) {
          firClick = System.currentTimeMillis();
        } else if (2 == count) {
          secClick = System.currentTimeMillis();
          if (secClick - firClick < 1500) {
            //双击事件
            EventBus.getDefault().post(new HomeRefreshEvent());
            count = 0;
            firClick = 0;
          } else {
            //不属于双击
            firClick = secClick;
            count = 1;
          }
          secClick = 0;
        }
      }
    });
    // Switching to another tab clears the tap count, so a pending double tap on tab 0 is dropped.
    tabhost.getTabWidget().getChildTabViewAt(1).setOnClickListener(new View.OnClickListener() {
      public void onClick(View v) {
        tabhost.setCurrentTab(1);
        count = 0;
      }
    });
    tabhost.getTabWidget().getChildTabViewAt(2).setOnClickListener(new View.OnClickListener() {
      public void onClick(View v) {
        tabhost.setCurrentTab(2);
        count = 0;
      }
    });
    tabhost.getTabWidget().getChildTabViewAt(3).setOnClickListener(new View.OnClickListener() {
      public void onClick(View v) {
        tabhost.setCurrentTab(3);
        count = 0;
      }
    });
    tabhost.getTabWidget().getChildTabViewAt(4).setOnClickListener(new View.OnClickListener() {
      public void onClick(View v) {
        tabhost.setCurrentTab(4);
        count = 0;
      }
    });
  }

  private void init() {
    // setup must run before addTab. Tabs are added in Tab enum order, which gives the indexes 0 to
    // 4 that the listeners and onResume flags rely on.
    tabhost.setup(this, getSupportFragmentManager(), android.R.id.tabcontent);
    for (Tab tab : Tab.values()) {
      tabhost.addTab(tabhost.newTabSpec(getResources().getString(tab.name)).setIndicator(getIndicator(tab)), tab.clz, null);
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    if (UserSession.isLoggedIn()) {
    // The badge count comes from a per-user preferences file named sp_name plus the user id; any
    // value above 0 shows the badge.
    SharedPreferences sharedPreferences = TouApplication.getAppContext().getSharedPreferences("sp_name" + UserSession.getCurrentUser().getId(), Context.MODE_PRIVATE);
    int num = sharedPreferences.getInt("message_num", 0);
    if (iv_msg_icon != null) {
      if (num > 0) {
        iv_msg_icon.setVisibility(View.VISIBLE);
      } else {
        iv_msg_icon.setVisibility(View.GONE);
      }
    }
    } else {
      iv_msg_icon.setVisibility(View.GONE);
    }

    EventBus.getDefault().post(new RefreshEvent());

    // A new permission thread starts only if none exists or the last one has finished.
    if (permissionThread == null || !permissionThread.isAlive()) {
      permissionThread = new Thread(new Runnable() {
        @Override
        public void run() {
          initpermission();
        }
      });
      permissionThread.start();
    } else {
      // The one waiting thread is still there; the resume asks again all the same.
      askPermission();
    }
    // The flags are checked in this order, so if several are true the last one checked wins: with
    // isOrder and isNear both true, the screen ends on tab 1.
    if (isOrder) {
      tabhost.setCurrentTab(3);
      isOrder = false;
    }
    if (isMain) {
      tabhost.setCurrentTab(0);
      isMain = false;
    }
    if (isNear) {
      tabhost.setCurrentTab(1);
      isNear = false;
    }
  }

  private View getIndicator(Tab tab) {
    View itemView = getLayoutInflater().inflate(R.layout.indicator_tab, null);
    ((TextView) itemView.findViewById(R.id.tv_title)).setText(tab.name);
    ((ImageView) itemView.findViewById(R.id.iv_icon)).setImageResource(tab.icon);
    // Tabs are matched by their resolved text, so only the Me tab's indicator supplies
    // iv_msg_icon; until init runs, the field stays null.
    if (getResources().getString(tab.name).equals(getResources().getString(R.string.me))) {
      iv_msg_icon = (ImageView) itemView.findViewById(R.id.iv_msg_icon);
    }
    return itemView;
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // The first Back press sends the user to the home screen instead of closing this activity;
    // repeated key events fall through to default handling.
    if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
      Intent home = new Intent(Intent.ACTION_MAIN);
      home.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      home.addCategory(Intent.CATEGORY_HOME);
      startActivity(home);
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }

  private void initpermission() {
    askPermission();

    Log.d("yx", "wait for PERMISSION_GRANTED");
    // Loops without pausing until READ_EXTERNAL_STORAGE is granted, keeping the thread alive.
    // While it lives, onResume calls askPermission directly instead of starting another thread.
    while (ContextCompat.checkSelfPermission(this,
            Manifest.permission.READ_EXTERNAL_STORAGE)
            != PackageManager.PERMISSION_GRANTED) {
    }
    Log.d("yx", "wait for PERMISSION_GRANTED finish");
  }

  private void askPermission() {
    if (ContextCompat.checkSelfPermission(this,
            Manifest.permission.READ_EXTERNAL_STORAGE)
            != PackageManager.PERMISSION_GRANTED) {
      // Both branches make the same request, whether or not a rationale should be shown.
      if (!ActivityCompat.shouldShowRequestPermissionRationale(IndexActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
        Log.d("yx", "get permission");
        ActivityCompat.requestPermissions(this, PERMISSIONS_STORAGE,
                REQUEST_EXTERNAL_STORAGE);
      } else {
        Log.d("yx", "get permission2");
        ActivityCompat.requestPermissions(this, PERMISSIONS_STORAGE,
                REQUEST_EXTERNAL_STORAGE);
      }
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    if (requestCode == REQUEST_EXTERNAL_STORAGE) {
      // Success needs the first two results, read and write storage, to be granted; the camera,
      // location and phone-state results are not checked.
      if (grantResults.length > 0
              && grantResults[0] == PackageManager.PERMISSION_GRANTED
              && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
        SharedPreferences sharedPreferences = getSharedPreferences("sp_name", Context.MODE_PRIVATE);
        // commit writes synchronously, so the flag is stored before the version check below, and
        // later launches run the check from onCreate.
        sharedPreferences.edit().putBoolean("isAuthorize", true).commit();
        tabhost.post(new Runnable() {
          @Override
          public void run() {
            addCall(ApiClient.getService().getSystemVersion(1, AppInfoUtil.getAppVersion(IndexActivity.this))).enqueue(mVersionCallback);
          }
        });

      }
    }
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
  }


  @Subscribe(threadMode = ThreadMode.MAIN)
  public void messageEvent(MessageEvent event) {
    Log.i("IndexActivity ", "：一条新的通知");

    SharedPreferences sharedPreferences = TouApplication.getAppContext().getSharedPreferences("sp_name" + UserSession.getCurrentUser().getId(), Context.MODE_PRIVATE);
    int num = sharedPreferences.getInt("message_num", 0);
    if (iv_msg_icon != null) {
      if (num > 0) {
        iv_msg_icon.setVisibility(View.VISIBLE);
      } else {
        iv_msg_icon.setVisibility(View.GONE);
      }
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);    //eventbus注销事件
  }

  /**
   * Declaration order fixes the tab indexes: HomePage 0, Near 1, Eperience 2, Order 3, Me 4.
   */
  private enum Tab {
    HomePage(R.string.homepage, R.drawable.selector_home, HomePageFragment.class),
    Near(R.string.near, R.drawable.selector_near, NearFragemt.class),
    Eperience(R.string.experience, R.drawable.selector_experience, ExperiencesFragment.class),
    Order(R.string.order, R.drawable.selector_order, MyOrderListFragemt.class),
    Me(R.string.me, R.drawable.selector_me, MeFragment.class);
    private int name;
    @DrawableRes
    private int icon;
    private Class clz;

    Tab(int name, @DrawableRes int icon, Class clz) {
      this.name = name;
      this.icon = icon;
      this.clz = clz;
    }
  }

  private ApiCallback<BaseResponse<Version>> mVersionCallback = new ApiCallback<BaseResponse<Version>>(this, true) {

    @Override
    public void onSuccess(BaseResponse<Version> response) {
      Log.i("HotelAuthentication", "成功");
      // Code 0 means success. The installed version name is then compared with the server's
      // versionNo, and if the two differ at all, the Version object is posted on EventBus.
      if (response != null && response.getCode() == 0) {
        AppInfoUtil.getAppVersion(IndexActivity.this);
        if (!AppInfoUtil.getVersionName(IndexActivity.this).equals(response.getResult().getVersionNo())) {
          EventBus.getDefault().post(response.getResult());
        }
      } else {
        // A non-zero code shows the server's msg as a short toast.
        Toast.makeText(IndexActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
      }
    }

    @Override
    public void onFailure(Response<BaseResponse<Version>> call, Throwable t) {
      Log.i("HotelAuthentication", "失败");
    }
  };


}
