/*
 * Shows a swipeable full-screen gallery of images whose paths arrive in the launching Intent,
 * starting at a given position and keeping a "current/total" label in step with the page shown.
 * onCreate inflates the layout and hands off to initViews, which wires the adapter, pager, label
 * and back button, while onResume and onPause bracket the screen for Umeng analytics.
 */
package cn.lorvedex.ui_business.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.lorvedex.R;
import cn.lorvedex.ui.BaseActivity;
import cn.lorvedex.ui_business.adapter.LifeViewPhotoAdapter;
import cn.lorvedex.ui_business.widget.PhotoViewPager;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class LifePhotoViewActivity extends BaseActivity {


    private Context mContext;
    private PhotoViewPager mViewPager;
    /**
     * Zero-based position of the page shown; starts from the "Index" extra (0 when absent) and
     * then follows each page selection.
     */
    private int mCurIndex;
    private TextView mIndiTextView;
    private ArrayList<String> mList;
    private RelativeLayout mBtnLy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_view_ly);
        initViews();
    }
    public  void  initViews(){
        mContext = this;
        Log.i("LifePhotoViewActivity","initViews");
        // The "Paths" list feeds both the adapter and the label's total, since both label lines
        // call size() on it.
        mList = getIntent().getStringArrayListExtra("Paths");
        mCurIndex = getIntent().getIntExtra("Index", 0);
        LifeViewPhotoAdapter adapter = new LifeViewPhotoAdapter(mContext, mList);
        mViewPager = (PhotoViewPager) findViewById(R.id.life_photo_view_viewpager);
        mViewPager.setAdapter(adapter);
        // Set before the listener is attached, so this first jump never reaches onPageSelected,
        // which reads mIndiTextView before it is looked up further down.
        mViewPager.setCurrentItem(mCurIndex);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                mCurIndex = position;
                // Converts to one-based for display: selecting position 2 of 5 images shows "3/5".
                mIndiTextView.setText(String.valueOf(position + 1) + "/" + mList.size());
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        mIndiTextView = (TextView) findViewById(R.id.life_photo_view_index);
        // Initial label, since the listener missed the first selection; Index 0 with 4 paths gives
        // "1/4".
        mIndiTextView.setText(String.valueOf(mCurIndex + 1) + "/" + mList.size());
        findViewById(R.id.life_photo_view_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }


    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("图片预览"); //统计页面
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("图片预览"); // 保证 onPageEnd 在 onPause 之前调用
        MobclickAgent.onPause(this);
    }
}
