/*
 * Shows three favorites pages in a ViewPager, each a HomestayFavoritesFragment told its kind
 * through mFavoriteType 1, 2 or 3, in that page order. Three TextView headers with underline views
 * act as a custom tab strip. A header tap highlights itself and moves the pager, and any page
 * change, by swipe or by tap, applies the same highlighting through MyPagerChangeListener, so the
 * two paths stay in step. The activity registers with EventBus in onCreate, unregisters in
 * onDestroy, and passes each CollectionChangedEvent to the fragment whose type matches.
 */
package cn.lorvedex.ui.activity.me;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import cn.lorvedex.R;
import cn.lorvedex.event.CollectionChangedEvent;
import cn.lorvedex.ui.BaseActivity;
import cn.lorvedex.ui.activity.IndexActivity;
import cn.lorvedex.ui.adapter.TabFragmentPagerAdapter;
import cn.lorvedex.ui.fragment.HomestayFavoritesFragment;

import com.androidkun.xtablayout.XTabLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FavoritesActivity extends BaseActivity implements View.OnClickListener {
    private TabFragmentPagerAdapter adapter;

    private TextView tv_item_one;
    private TextView tv_item_two;
    private TextView tv_item_three;

    private List<Fragment> list;
    private ViewPager myViewPager;
    private XTabLayout xTablayout;
    private List<String> titles;
     private View v_one;
     private View v_two;
     private View v_three;
/**
 * The fragments are kept as fields so FavoritesEvent can reach them; each one's position in list
 * is its mFavoriteType minus 1.
 */
HomestayFavoritesFragment homestay;
    HomestayFavoritesFragment hotle;
    HomestayFavoritesFragment foot;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorites);
        // Must run first, because it fills the view fields and the titles that the listeners and
        // the adapter below use.
        InitView();
        tv_item_one.setOnClickListener(this);
        tv_item_two.setOnClickListener(this);
        tv_item_three.setOnClickListener(this);

        // Keeps the headers in step with swipes, which do not pass through onClick.
        myViewPager.setOnPageChangeListener(new MyPagerChangeListener());

        list = new ArrayList<Fragment>();
        homestay = new HomestayFavoritesFragment();
          homestay.mFavoriteType=1;
        list.add(homestay);
        hotle = new HomestayFavoritesFragment();
        hotle.mFavoriteType=2;
        list.add(hotle);
        foot = new HomestayFavoritesFragment();
        foot.mFavoriteType=3;
        list.add(foot);
        // getPageTitle reads titles by position, so titles must keep the same order and count as
        // list.
        adapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), list) {
            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        };

        myViewPager.setAdapter(adapter);
        myViewPager.setCurrentItem(0);
        // setupWithViewPager builds the XTabLayout tabs from the adapter's page titles.
        xTablayout.setupWithViewPager(myViewPager);

        // Matches the starting page 0; the other headers keep the style their layout gives them.
        tv_item_one.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        // Registered only after the fragments exist, because the subscriber method calls into
        // them.
        EventBus.getDefault().register(this);

    }

    private void InitView() {
        tv_item_one = (TextView) findViewById(R.id.tv_item_one);
        tv_item_two = (TextView) findViewById(R.id.tv_item_two);
        tv_item_three = (TextView) findViewById(R.id.tv_item_three);
        v_one = findViewById(R.id.v_one);
        v_two = findViewById(R.id.v_two);
        v_three = findViewById(R.id.v_three);

        myViewPager = (ViewPager) findViewById(R.id.myViewPager);
        xTablayout = (XTabLayout) findViewById(R.id.xTablayout);
        //设置tab标题
        titles = new ArrayList<String>();
        titles.add(getString(R.string.homestay));
        titles.add(getString(R.string.hotel));
        titles.add(getString(R.string.footprint));
    }

    /**
     * ViewPager切换监听
     */
    public class MyPagerChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        /**
         * Exactly one header turns bold and its underline takes colour T1, while the other two go
         * normal and transparent; positions outside 0 to 2 change nothing.
         */
        @Override
        public void onPageSelected(int arg0) {
            switch (arg0) {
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
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_break:
                onBackPressed();
                break;
            // rela_confirm sets the static IndexActivity.isNear flag before closing this screen.
            case R.id.rela_confirm:
                IndexActivity.isNear = true;
                finish();
                break;
            // Each header tap sets the same styles as onPageSelected and then moves the pager;
            // when the page actually changes, onPageSelected runs and applies them again with the
            // same result.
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
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters so events stop reaching this activity and its fragments once it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }


    /**
     * Delivered on the main thread, so the fragments' lists are changed from the UI thread; event
     * types other than 1, 2 or 3 are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void FavoritesEvent(CollectionChangedEvent event) {
        if(event.getType()==1){
            homestay.ChangeList(event);
        }else if(event.getType()==2){
            hotle.ChangeList(event);
        }else if(event.getType()==3){
            foot.ChangeList(event);
        }
    }
}
