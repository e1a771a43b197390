/*
 * Hosts the landlord's tabbed main screen and keeps an unread-message dot on the me tab in sync.
 * onCreate binds views, registers with the default EventBus, starts GuessService and builds one
 * tab per Tab constant; building the me tab's indicator captures the dot view. onResume and each
 * MessageEvent read the unread count from the current user's preferences file and show the dot
 * only when the count is above zero. onResume also posts a RefreshEvent each time the screen
 * returns to the front.
 */
package cn.lorvedex.ui_business.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.v4.app.FragmentTabHost;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lorvedex.R;
import cn.lorvedex.TouApplication;
import cn.lorvedex.event.MessageEvent;
import cn.lorvedex.event.RefreshEvent;
import cn.lorvedex.service.GuessService;
import cn.lorvedex.ui.BaseActivity;
import cn.lorvedex.ui.fragment.MeFragment;
import cn.lorvedex.ui_business.fragment.BusinessOrderListFragemt;
import cn.lorvedex.ui_business.fragment.HousingFragment;
import cn.lorvedex.ui_business.fragment.MerchantCalendarFragment;
import cn.lorvedex.ui_business.fragment.StatisticsFragment;
import cn.lorvedex.util.UserSession;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Landlord main screen: five tabs (listings, calendar, orders, statistics, me) with the message
 * badge on the "me" tab, as in IndexActivity.
 */
public class BusinessIndexActivity extends BaseActivity {
  @BindView(android.R.id.tabhost)
  FragmentTabHost tabhost;
  /**
   * Dot view inside the me tab's indicator; it is null until init has inflated that indicator and
   * getIndicator has stored it.
   */
  private ImageView iv_msg_icon;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_business_index);
    ButterKnife.bind(this);
    // Unregistered in onDestroy; MessageEvent updates the badge.
    EventBus.getDefault().register(this);
    // Runs on every creation of this activity; if the service is already running, Android delivers
    // the new start request to the running instance.
    startService(new Intent(this, GuessService.class));
    init();
  }

  private void init() {
    // setup must come before addTab.
    tabhost.setup(this, getSupportFragmentManager(), android.R.id.tabcontent);
    for (Tab tab : Tab.values()) {
      // The tag is the resolved title string and tabs are added in enum order, so Housing gets
      // index 0 and Me gets index 4; no argument bundle is passed to any fragment.
      tabhost.addTab(tabhost.newTabSpec(getResources().getString(tab.name)).setIndicator(getIndicator(tab)), tab.clz, null);
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    // A logged-out user never sees the dot, whatever count is stored.
    if (UserSession.isLoggedIn()) {
    // Unread count lives in a per-user file, "sp_name" plus the user id, under "message_num".
    SharedPreferences sharedPreferences = TouApplication.getAppContext().getSharedPreferences("sp_name" + UserSession.getCurrentUser().getId(), Context.MODE_PRIVATE);
    // A missing key reads as 0, so a user with no stored count has the dot hidden.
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

    // Posted after the dot is updated, on every resume including the first one after onCreate.
    EventBus.getDefault().post(new RefreshEvent());
  }

  private View getIndicator(Tab tab) {
    // Inflated without a parent; the tab host attaches it as the indicator.
    View itemView = getLayoutInflater().inflate(R.layout.indicator_tab, null);
    ((TextView) itemView.findViewById(R.id.tv_title)).setText(tab.name);
    ((ImageView) itemView.findViewById(R.id.iv_icon)).setImageResource(tab.icon);
    // The me tab is found by comparing resolved strings, which works in whichever locale is
    // active.
    if (getResources().getString(tab.name).equals(getResources().getString(R.string.me))) {
      iv_msg_icon = (ImageView) itemView.findViewById(R.id.iv_msg_icon);
    }
    return itemView;
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // As in IndexActivity, back opens the launcher home screen and leaves this activity in place.
    if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
      Intent home = new Intent(Intent.ACTION_MAIN);
      home.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      home.addCategory(Intent.CATEGORY_HOME);
      startActivity(home);
      // Returning true consumes the back press, so the activity is not finished and stays on its
      // task.
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void messageEvent(MessageEvent event) {
    // Delivered on the main thread, which is needed to change the dot's visibility. The handler
    // re-reads the stored count instead of using anything from the event.
    Log.i("BusinessIndexActivity ", "：一条新的通知");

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
    // Without this, the default bus would keep this activity as a subscriber after it is
    // destroyed.
    EventBus.getDefault().unregister(this);
  }

  /**
   * Each entry holds a string resource used as title and tab tag, an icon selector and the
   * fragment class. Declaration order fixes the tab index.
   */
  private enum Tab {
    Housing(R.string.housing, R.drawable.selector_home, HousingFragment.class),
    Calendar(R.string.st_calendar, R.drawable.selector_near, MerchantCalendarFragment.class),
    Order(R.string.order, R.drawable.selector_order, BusinessOrderListFragemt.class),
    Statistics(R.string.st_statistics, R.drawable.selector_experience, StatisticsFragment.class),
    Me(R.string.me, R.drawable.selector_me, MeFragment.class);
    /**
     * A string resource id, resolved when used for both the indicator title and the tab tag.
     */
    private int name;
    @DrawableRes
    private int icon;
    /**
     * Fragment class that FragmentTabHost instantiates when the tab is first selected.
     */
    private Class clz;

    Tab(int name, @DrawableRes int icon, Class clz) {
      this.name = name;
      this.icon = icon;
      this.clz = clz;
    }
  }
}
