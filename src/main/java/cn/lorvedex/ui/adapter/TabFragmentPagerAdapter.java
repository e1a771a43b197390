/*
 * ViewPager adapter backed by a caller-supplied list of fragments: the page count is the list size
 * and page i is the fragment at index i.
 */
package cn.lorvedex.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 一组 Fragment 的 ViewPager 适配器，页数就是 list 的大小。
 * 标题由使用者重写 getPageTitle 给出。
 */
public class TabFragmentPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> mList;

    public TabFragmentPagerAdapter(FragmentManager fm, List<Fragment> list) {
        super(fm);
        this.mList = list;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the stored instance; FragmentPagerAdapter asks for it only when it holds no
        // fragment for that position yet.
        return mList.get(position);
    }

    @Override
    public int getCount() {
        return mList.size();
    }
}
