/*
 * Shows a notification screen with three MessageNotificationFragment pages, typed 1, 2 and 3, in a
 * ViewPager. The pager is kept in step with a header of three labels and underline bars. onClick
 * moves the pager when a label is tapped, and MyPagerChangeListener restyles the header when a
 * page is selected. XTabLayout is attached to the same pager and takes its titles from the titles
 * list. Opening the screen resets the user's stored unread count to 0 and posts MessageEvent(0).
 * EventBus registration in onCreate is paired with unregistration in onDestroy.
 */
package cn.lorvedex.ui.activity.me;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lorvedex.R;
import cn.lorvedex.TouApplication;
import cn.lorvedex.event.CollectionChangedEvent;
import cn.lorvedex.event.MessageEvent;
import cn.lorvedex.util.UserSession;
import cn.lorvedex.ui.BaseActivity;
import cn.lorvedex.ui.adapter.TabFragmentPagerAdapter;
import cn.lorvedex.ui.fragment.MessageNotificationFragment;

import com.androidkun.xtablayout.XTabLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Activity for the Notification message page ,include three fragment :
 * Comments And notices, System notice and Service evaluation
 */
public class MessageNotificationActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rl_three)
    View rl_three;


    @BindView(R.id.tv_item_one)
    TextView tv_item_one;
    @BindView(R.id.tv_item_two)
    TextView tv_item_two;
    @BindView(R.id.tv_item_three)
    TextView tv_item_three;

    @BindView(R.id.v_one)
    View v_one;
    @BindView(R.id.v_two)
    View v_two;
    @BindView(R.id.v_three)
    View v_three;


    @BindView(R.id.myViewPager)
    ViewPager myViewPager;
    @BindView(R.id.xTablayout)
    XTabLayout xTablayout;


    /**
     * Fragments in page order; index 0 is type 1, index 1 is type 2, index 2 is type 3.
     */
    private List<Fragment> list;
    MessageNotificationFragment sysnot;
    MessageNotificationFragment comment;
    MessageNotificationFragment serviceEvaluation;


    private TabFragmentPagerAdapter adapter;
    private List<String> titles;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorites);
        ButterKnife.bind(this);
        UserSession.getCurrentUser();

        // Must run before the pager is set up, because getPageTitle reads titles, which InitView
        // fills.
        InitView();
        // If the extra is absent, the default of 1 opens the first page.
        int index = getIntent().getIntExtra("INDEX",1);

        tv_item_one.setOnClickListener(this);
        tv_item_two.setOnClickListener(this);
        tv_item_three.setOnClickListener(this);


        myViewPager.setOnPageChangeListener(new MyPagerChangeListener());
        list = new ArrayList<>();

        //评论和公告 type
         comment = new MessageNotificationFragment();
        comment.mMessageType = 1;
        list.add(comment);

        //系统通知 type
         sysnot = new MessageNotificationFragment();
        sysnot.mMessageType = 2;
        list.add(sysnot);

        //服务评价 type
         serviceEvaluation = new MessageNotificationFragment();
        serviceEvaluation.mMessageType = 3;
        list.add(serviceEvaluation);


        // Page titles come from titles by position, so titles must hold one entry per fragment in
        // list, in the same order.
        adapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), list) {
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        };

        myViewPager.setAdapter(adapter);
        myViewPager.setCurrentItem(0);
        tv_item_one.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        EventBus.getDefault().register(this);

        // INDEX 1 shows page 0 and INDEX 2 shows page 2 (type 3); any other value keeps page 0,
        // set above.
        switch (index) {
            case 1:
                myViewPager.setCurrentItem(0);
                break;
            case 2:
                myViewPager.setCurrentItem(2);
                break;
        }
        // Attached last, after the adapter and current page are set, so the tabs are built from
        // the full adapter.
        xTablayout.setupWithViewPager(myViewPager);

            // The count lives in a per-user preferences file named "sp_name" plus the user id.
            // commit writes it at once, before MessageEvent(0) is posted to other subscribers.
            SharedPreferences sp = TouApplication.getAppContext().getSharedPreferences("sp_name" + UserSession.getCurrentUser().getId(), Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.putInt("message_num",0);
            editor.commit();

            EventBus.getDefault().post(new MessageEvent(0));

    }

    /**
     * Sets the header labels and page titles from the same three strings in page order.
     */
    private void InitView() {
        tv_title.setText(getString(R.string.notice));
        tv_item_one.setText(getString(R.string.comment_and_notice));
        tv_item_two.setText(getString(R.string.system_notice));
        tv_item_three.setText(getString(R.string.service_evaluation));

        titles = new ArrayList<>();
        titles.add(getString(R.string.comment_and_notice));
        titles.add(getString(R.string.system_notice));
        titles.add(getString(R.string.service_evaluation));

    }


    /**
     * A label tap bolds that label and colours its bar with T1, then moves the pager. When the
     * page changes, onPageSelected applies the same styling again.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_break:
                InputMethodManager m = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                m.showSoftInput(v, InputMethodManager.SHOW_FORCED);
                m.hideSoftInputFromWindow(v.getWindowToken(), 0);
                onBackPressed();

                break;
            case R.id.tv_item_one:
                tv_item_one.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tv_item_two.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tv_item_three.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                v_one.setBackgroundColor(getResources().getColor(R.color.T1));
                v_two.setBackgroundColor(Color.TRANSPARENT);
                v_three.setBackgroundColor(Color.TRANSPARENT);
                myViewPager.setCurrentItem(0);

                break;
            case R.id.tv_item_two:
                tv_item_one.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tv_item_two.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tv_item_three.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

                v_one.setBackgroundColor(Color.TRANSPARENT);
                v_two.setBackgroundColor(getResources().getColor(R.color.T1));
                v_three.setBackgroundColor(Color.TRANSPARENT);
                myViewPager.setCurrentItem(1);
                break;
            case R.id.tv_item_three:
                tv_item_one.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tv_item_two.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tv_item_three.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                v_one.setBackgroundColor(Color.TRANSPARENT);
                v_two.setBackgroundColor(Color.TRANSPARENT);
                v_three.setBackgroundColor(getResources().getColor(R.color.T1));

                myViewPager.setCurrentItem(2);

                break;

            default:
                break;
        }
    }

    /**
     * Only onPageSelected acts. It styles the selected position's label and bar as onClick does,
     * and positions outside 0–2 change nothing.
     */
    public class MyPagerChangeListener implements ViewPager.OnPageChangeListener {

        public void onPageScrollStateChanged(int arg0) {

        }

        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        public void onPageSelected(int pos) {
            switch (pos) {
                case 0:

                    tv_item_one.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    tv_item_two.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    tv_item_three.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    v_one.setBackgroundColor(getResources().getColor(R.color.T1));
                    v_two.setBackgroundColor(Color.TRANSPARENT);
                    v_three.setBackgroundColor(Color.TRANSPARENT);

                    break;
                case 1:
                    tv_item_one.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    tv_item_two.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    tv_item_three.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

                    v_one.setBackgroundColor(Color.TRANSPARENT);
                    v_two.setBackgroundColor(getResources().getColor(R.color.T1));
                    v_three.setBackgroundColor(Color.TRANSPARENT);

                    break;
                case 2:
                    tv_item_one.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    tv_item_two.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    tv_item_three.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

                    v_one.setBackgroundColor(Color.TRANSPARENT);
                    v_two.setBackgroundColor(Color.TRANSPARENT);
                    v_three.setBackgroundColor(getResources().getColor(R.color.T1));

                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the register call made in onCreate.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void FavoritesEvent(CollectionChangedEvent event) {
    }

}
