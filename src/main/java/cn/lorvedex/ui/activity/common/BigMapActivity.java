/*
 * Shows a place from the "Location" extra on a map page loaded in a WebView, with a readable
 * address written under it. When the page finishes loading, the location is turned into JSON and
 * passed to the page's getResults JavaScript function. Tapping the address opens a bottom popup.
 * The popup hands the point to one of three external map apps, chosen by package name, when that
 * app is installed, and shows a toast otherwise. mType decides how much of the address is shown
 * and whether the map icon stays visible.
 */
package cn.lorvedex.ui.activity.common;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lorvedex.R;
import cn.lorvedex.bean.homestay.Location;
import cn.lorvedex.ui.BaseActivity;
import cn.lorvedex.ui.widget.BottomPushPopupWindow;

import com.alibaba.fastjson.JSONObject;
import com.kennyc.view.MultiStateView;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

/**
 * 展示大地图
 */

public class BigMapActivity extends BaseActivity implements View.OnClickListener{
    @BindView(R.id.webView) WebView mWebview;
    @BindView(R.id.ms_view) MultiStateView vMsView;
    @BindView(R.id.tv_address) TextView vTvAddress;
    @BindView(R.id.iv_map) ImageView vIvMap;
    WebSettings mWebSettings;
    /**
     * Required extra: onCreate reads its fields with no null check, and the map links put
     * getPoint()[1] in the latitude position and getPoint()[0] in the longitude position.
     */
    Location mLocation;
    /**
     * A value of 1 adds village and house number to the address and keeps the map icon; any other
     * value, including the default 0 when the extra is missing, appends a fixed string and hides
     * the icon.
     */
    int mType;
    /**
     * Place name, URI-encoded into each external map link as its title or label.
     */
    String name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_big_map);
        ButterKnife.bind(this);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //5.0以上系统
            mWebview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //5.0以上系统
            mWebview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        mWebSettings= mWebview.getSettings();
        name=getIntent().getStringExtra("name");
        mLocation= (Location) getIntent().getSerializableExtra("Location");
        mType= getIntent().getIntExtra("mType",0);
        mWebview.loadUrl("http://maps.example/detail_full.html");

        // Joins the non-empty parts with '·' in the order country, province, city, area, street,
        // and for mType 1 also village and house number; e.g. country "A", empty province, city
        // "B" and the rest empty give "A·B·" before trimming.
        String address="";
        if (!TextUtils.isEmpty(mLocation.getCountry())){
            address+=mLocation.getCountry()+"·";
        }
        if (!TextUtils.isEmpty(mLocation.getProvince())){
            address+=mLocation.getProvince()+"·";
        }
        if (!TextUtils.isEmpty(mLocation.getCity())){
            address+=mLocation.getCity()+"·";
        }
        if (!TextUtils.isEmpty(mLocation.getArea())){
            address+=mLocation.getArea()+"·";
        }
        if (!TextUtils.isEmpty(mLocation.getStreet())){
            address+=mLocation.getStreet()+"·";
        }
        if (mType==1) {
            if (!TextUtils.isEmpty(mLocation.getVallage())) {
                address += mLocation.getVallage() + "·";
            }
            if (!TextUtils.isEmpty(mLocation.getHouseNumber())) {
                address+=mLocation.getHouseNumber()+"·";
            }
        }
        // Drops the separator left after the last non-empty part, so "A·B·" becomes "A·B"; if
        // every part is empty, the address stays an empty string.
        if (address.endsWith("·")){
            address=address.substring(0,address.length()-1);
        }
        if (mType!=1){
            address += getString(R.string.address_txt);
            vIvMap.setVisibility(View.GONE);
        }
        vTvAddress.setText(address);

        mWebview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                vMsView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
            }

            @Override
            public void onReceivedSslError(WebView view, final SslErrorHandler mHandler, SslError error) {
                //由用户决定是否继续加载
                AlertDialog.Builder builder = new AlertDialog.Builder(BigMapActivity.this);
                builder.setMessage("ssl证书验证失败");
                builder.setPositiveButton("继续", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mHandler.proceed();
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
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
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
        //加载地图
        //获得设置对象
        WebSettings setting = mWebview.getSettings();
        //让WebView能够执行javaScript
        setting.setJavaScriptEnabled(true);
        //让JavaScript可以自动打开windows
        setting.setJavaScriptCanOpenWindowsAutomatically(true);
        //设置缓存
        setting.setCacheMode(WebSettings.LOAD_NO_CACHE);

        mWebview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                vMsView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                //这个就是传给js的数据
                String locationJson = JSONObject.toJSON(mLocation).toString();
                Log.e("aaa", locationJson);
                mWebview.loadUrl("javascript:getResults("+ locationJson +")");
            }
        });


    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_break://返回
                onBackPressed();
                break;
            case R.id.rela_address://地址
                // A new popup is built on each tap; each of its buttons dismisses it before
                // acting.
                PopupWindow popupWindow=new PopupWindow(this);
                popupWindow.show(this);
                break;
            default:
                break;
        }
    }

    /**
     * 检测是否安装软件
     * @param context
     * @param packageName
     * @return
     */
    public static boolean isAvilible(Context context, String packageName){
        // Collects the package name of every package that getInstalledPackages reports and checks
        // membership; if that call returns null, the list stays empty and the result is false.
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        List<String> pName = new ArrayList<String>();// 用于存储所有已安装程序的包名
        // 从pinfo中将包名字逐一取出，压入pName list中
        if(pinfo != null){
            for(int i = 0; i < pinfo.size(); i++){
                String pn = pinfo.get(i).packageName;
                pName.add(pn);
            }
        }
        return pName.contains(packageName);// 判断pName中是否有目标程序的包名，有TRUE，没有FALSE
    }

    /**
     * Bottom popup that carries no data (type parameter Void, with null passed as data);
     * generateCustomView inflates the map-choice layout and wires its four buttons.
     */
    public class PopupWindow extends BottomPushPopupWindow<Void> {

        public PopupWindow(Context context) {
            super(context, null);
        }

        @Override
        protected View generateCustomView(Void data) {
            View view = View.inflate(context, R.layout.bottom_map_dialog, null);
            view.findViewById(R.id.btn_baidu).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    if (isAvilible(BigMapActivity.this, "com.baidu.BaiduMap")) {

                        //打开百度地图
                        Intent it = new Intent();
                        // This URI gives the marker location as latitude,longitude, i.e.
                        // point[1],point[0], and the coord_type parameter names the coordinate
                        // system the receiving app should assume.
                        it.setData(Uri.parse("baidumap://map/marker?location="+mLocation.getPoint()[1]+","+mLocation.getPoint()[0]+"&title="+Uri.encode(name)+"&traffic=on&coord_type=gcj02"));
                        startActivity(it);
                    } else {
                        Toast.makeText(BigMapActivity.this, getString(R.string.no_baidu_map), Toast.LENGTH_SHORT).show();
                    }

                }
            });
            view.findViewById(R.id.btn_gaode).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    dismiss();
                    if (isAvilible(BigMapActivity.this, "com.autonavi.minimap")) {
                        //打开高德地图
                        try {
                            // Intent.getIntent parses the URI string and throws URISyntaxException
                            // if it is malformed; the catch only prints the trace, so in that case
                            // the tap opens nothing.
                            Intent intent = Intent.getIntent("androidamap://viewMap?" +

                                    "sourceApplication="+"StayApp"+"&poiname="+Uri.encode(name)+"&lat="+mLocation.getPoint()[1]+"" +

                                    "&lon="+mLocation.getPoint()[0]+"&dev=0");

                            startActivity(intent);
                        } catch (URISyntaxException e) {

                            e.printStackTrace();
                        }
                    } else {
                        Toast.makeText(BigMapActivity.this, getString(R.string.no_gaode_map), Toast.LENGTH_LONG).show();
                    }
                }
            });
            view.findViewById(R.id.btn_google).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    if(isAvilible(BigMapActivity.this, "com.google.android.apps.maps")) {
                        // Both q and center take latitude,longitude, and the encoded name in
                        // parentheses labels the pin; setPackage then limits the view intent to
                        // the installed app, so the web URL opens in that app.
                        Uri mUri = Uri.parse("https://maps.google.com/maps?q="+mLocation.getPoint()[1]+","
                                +mLocation.getPoint()[0]+"("+Uri.encode(name)+")&"+"center="+mLocation.getPoint()[1]+","+mLocation.getPoint()[0]+"&zoom=14&views=traffic");
                        Intent mIntent = new Intent(Intent.ACTION_VIEW,mUri);
                        mIntent.setPackage("com.google.android.apps.maps");
                        context.startActivity(mIntent);
                    }else {
                        Toast.makeText(BigMapActivity.this, getString(R.string.no_google_map), Toast.LENGTH_LONG).show();
                    }
                }
            });
            //点击取消操作
            view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            return view;

        }
    }
}
