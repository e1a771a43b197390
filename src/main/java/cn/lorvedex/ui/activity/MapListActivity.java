/*
 * Shows the homestays passed in the intent both as price markers on a web map page and as a
 * horizontal, snapping card list, and keeps the two in step. When the page finishes loading, the
 * list is sent to the page's getResults function as JSON. When the cards stop scrolling, the index
 * of the first fully visible card goes to the page's slideList function. The page calls back
 * through the "android" bridge to hello(index), which posts to the main-thread handler so the card
 * list scrolls to that index.
 */
package cn.lorvedex.ui.activity;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SnapHelper;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lorvedex.R;
import cn.lorvedex.bean.homestay.HomestayDetailBase;
import cn.lorvedex.ui.BaseActivity;
import cn.lorvedex.ui.adapter.HomePageHotelItemAdapter;
import cn.lorvedex.ui.fragment.ExperiencesListFragment;
import cn.lorvedex.ui.widget.SpaceItemDecoration;

import com.alibaba.fastjson.JSONArray;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper;
import com.kennyc.view.MultiStateView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class MapListActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.map)
    WebView mWebView;
    @BindView(R.id.v_rclv)
    RecyclerView mRecyclerView;
    @BindView(R.id.ms_view)
    MultiStateView vMsView;
    private List<HomestayDetailBase> mHomestaySearchBaseList;
    private List<HomestayDetailBase> mListWithEndItem;
    List<PoiItem> poiItems;

    public HomePageHotelItemAdapter homePageHotelItemAdapter;

    LinearLayoutManager linearLayoutManager;

    private int mType;
    private boolean mShouldScroll;
    private int mToPosition;

    /**
     * Built while the activity is constructed on the main thread, so it is tied to the main
     * looper; msg.what carries the card index sent by the page, and offset 0 puts that card flush
     * at the start edge.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            ((LinearLayoutManager) (mRecyclerView.getLayoutManager()))
                    .scrollToPositionWithOffset(msg.what, 0);

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_list);
        init();
    }

    private void init() {
        // The intent must carry this list, because the loop below calls size() on it with no null
        // check.
        mHomestaySearchBaseList = (List) getIntent().getSerializableExtra("HomestaySearchBaseList");
        mType = getIntent().getIntExtra("mType", 0);
        ButterKnife.bind(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lets the HTTPS map page load some plain-HTTP resources; the setter only exists from
            // API 21, hence the version check.
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        poiItems = new ArrayList<PoiItem>();
        for (int i = 0; i < mHomestaySearchBaseList.size(); i++) {
            HomestayDetailBase homestaySearchBase = mHomestaySearchBaseList.get(i);
            // The stored point is read as [longitude, latitude] while LatLonPoint takes latitude
            // first, so index 1 goes first: a point of {116.4, 39.9} becomes LatLonPoint(39.9,
            // 116.4).
            LatLonPoint latLonPoint = new LatLonPoint(homestaySearchBase.getLocation().getPoint()[1], homestaySearchBase.getLocation().getPoint()[0]);
            // The third argument is the lowest price as text and the fourth is the list index as
            // text, so the third homestay gets "2".
            PoiItem poiItem = new PoiItem("0", latLonPoint, homestaySearchBase.getLowestPrice() + "", i + "");
            poiItems.add(poiItem);
        }

        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // Snapping to the start edge after a fling leaves one card aligned at the left, which
        // makes the first completely visible position a stable index to send to the map.
        SnapHelper snapHelper = new GravitySnapHelper(Gravity.START);
        snapHelper.attachToRecyclerView(mRecyclerView);
        //最后加一个
        mListWithEndItem = new ArrayList<>();
        mListWithEndItem.addAll(mHomestaySearchBaseList);
        // The adapter gets n+1 entries with a null last one, so it must handle a null item;
        // positions 0..n-1 still match mHomestaySearchBaseList and the marker indexes on the page.
        mListWithEndItem.add(null);

        homePageHotelItemAdapter = new HomePageHotelItemAdapter(mListWithEndItem, this, mType);
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(ExperiencesListFragment.convertDpToPixel(16, this), 0));
        mRecyclerView.setAdapter(homePageHotelItemAdapter);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    Log.i("item", "item: " + linearLayoutManager.findFirstCompletelyVisibleItemPosition());
                    // findFirstCompletelyVisibleItemPosition returns -1 when no card is fully on
                    // screen, and then nothing is sent; if card 3 settles fully visible, the page
                    // receives slideList(3).
                    if (linearLayoutManager.findFirstCompletelyVisibleItemPosition() >= 0) {
                        int firstVisibleItem = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
                        mWebView.loadUrl("javascript:slideList(" + linearLayoutManager.findFirstCompletelyVisibleItemPosition() + ")");
                    }

                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // The page is always fetched from the network, never from the WebView cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Exposes this activity to page scripts as window.android; only methods marked
        // @JavascriptInterface, here hello, can be called.
        mWebView.addJavascriptInterface(this, "android");
        mWebView.loadUrl("https://maps.homestay.example/price_location.html");
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {

            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                // The loading state is only replaced by the content once the page itself has
                // loaded.
                vMsView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                // Serializes the original list, without the trailing null card, and hands it to
                // the page wrapped as {result: [...]}, so marker order matches card order.
                String json = JSONArray.toJSON(mHomestaySearchBaseList).toString();
                JSONObject jsonObject = new JSONObject();
                Log.e("aaa", json);
                mWebView.loadUrl("javascript:getResults({result:" + json + "})");
            }

            @Override
            public void onReceivedSslError(WebView webView, final SslErrorHandler mHandler, SslError error) {
                AlertDialog.Builder builder = new AlertDialog.Builder(MapListActivity.this);
                builder.setMessage("ssl证书验证失败");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mHandler.cancel();
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mHandler.cancel();
                    }
                });
                builder.setOnKeyListener(new DialogInterface.OnKeyListener() {

                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode,
                                         KeyEvent event) {

                        // Only the key-up of Back is handled, so one press cancels and dismisses
                        // once instead of on both down and up.
                        if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                            mHandler.cancel();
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

    @JavascriptInterface
    public void hello(int msg) {
        handler.sendEmptyMessage(msg);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ib_break) {
            onBackPressed();
        }
    }

    /**
     * Scrolls to a position in one of three ways depending on where it sits relative to the
     * children now laid out. For visible items 2..4, a target of 1 takes the first branch, 3 the
     * second and 6 the third.
     */
    private void smoothMoveToPosition(RecyclerView mRecyclerView, int mtoPosition) {
        //获取首尾可见的位置
        int firstItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0));
        int lastItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(mRecyclerView.getChildCount() - 1));
        if (mtoPosition < firstItem) {//在第一个之前
            //直接滑动
            mRecyclerView.smoothScrollToPosition(mtoPosition);
        } else if (mtoPosition <= lastItem) {
            //计算 mRecyclerView.getChildAt(x)的x值
            int visibleIndex = mtoPosition - firstItem;
            if (visibleIndex >= 0 && visibleIndex < mRecyclerView.getChildCount()) {
                //添加偏移量
                int move = mRecyclerView.getChildAt(visibleIndex).getTop();
                mRecyclerView.smoothScrollBy(0, move);
            }
        } else {
            mRecyclerView.smoothScrollToPosition(mtoPosition);
            // Records the target and sets mShouldScroll when it lies beyond the last laid-out
            // child.
            mToPosition = mtoPosition;
            mShouldScroll = true;
        }
    }
}
