// Stand-in for com.wx.wheelview.adapter.ArrayWheelAdapter (library "WheelView" by venshine), which no
// registry serves. Own code written from the app's calls; not the library's source.
package com.wx.wheelview.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.wx.wheelview.widget.WheelView;

import java.util.ArrayList;
import java.util.List;

/** Shows each item of a WheelView's data as one line of text (String.valueOf(item)). */
public class ArrayWheelAdapter<T> extends BaseAdapter {

    private final Context mContext;
    private final List<T> mList = new ArrayList<>();
    private WheelView<T> mWheelView;

    public ArrayWheelAdapter(Context context) {
        mContext = context;
    }

    /** Called by the WheelView the adapter is given to. */
    public void attach(WheelView<T> wheelView) {
        mWheelView = wheelView;
    }

    public void setData(List<T> list) {
        mList.clear();
        if (list != null) {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public T getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView tv = convertView instanceof TextView ? (TextView) convertView : new TextView(mContext);
        tv.setGravity(Gravity.CENTER);
        tv.setSingleLine(true);
        int height = mWheelView != null ? mWheelView.getItemHeight() : AbsListView.LayoutParams.WRAP_CONTENT;
        tv.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, height));
        tv.setText(String.valueOf(mList.get(position)));
        if (mWheelView != null) {
            mWheelView.styleItem(tv, position);
        }
        return tv;
    }
}
