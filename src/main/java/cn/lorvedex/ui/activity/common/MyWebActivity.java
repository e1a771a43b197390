/*
 * Hosts a WebView that opens the URL from the intent's "URL" extra, optionally followed by one
 * name=value pair taken from the "name" and "value" extras. JavaScript is on and caching is off.
 * When a page finishes, its title replaces the header text and the MultiStateView switches to
 * content. A certificate error raises a dialog, and every way out of it cancels the load. Back, by
 * toolbar button or hardware key, walks the WebView history first and leaves the activity only
 * when none is left; onDestroy detaches and destroys the WebView.
 */
package cn.lorvedex.ui.activity.common;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lorvedex.R;
import cn.lorvedex.ui.BaseActivity;

import com.kennyc.view.MultiStateView;

/**
 * 放置webview的
 */
public class MyWebActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.webView)
    WebView mWebview;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.ms_view)
    MultiStateView vMsView;
    WebSettings mWebSettings;

    private static final String APP_CACAHE_DIRNAME = "/webcache";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unsubscribe_rules);
        ButterKnife.bind(this);

        String url = getIntent().getStringExtra("URL");
        String name = getIntent().getStringExtra("name");
        String value = getIntent().getStringExtra("value");
        mWebSettings = mWebview.getSettings();
        mWebSettings.setJavaScriptEnabled(true);


        // 设置 缓存模式
        mWebview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        Log.e("url==",url);
        if(!TextUtils.isEmpty(name) && !TextUtils.isEmpty(value)){
            // The pair is joined with the literal text "%3f", the percent-encoded form of "?". For
            // example, base "…/p" with name "id" and value "7" loads "…/p%3fid=7". If either extra
            // is empty, the bare URL is loaded.
            mWebview.loadUrl(url+"%3f"+name+"="+value);
        }else {
            mWebview.loadUrl(url);
        }
        // The client is set after loadUrl but still receives this load's callbacks, because they
        // are delivered on the main thread after onCreate returns.
        mWebview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // An empty title keeps whatever header text the layout set.
                String title = view.getTitle();
                if (!TextUtils.isEmpty(title)) {
                    tv_title.setText(title);
                }
                // Runs for each finished page, so later navigations inside the WebView also update
                // the title.
                vMsView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
            }

            //处理https请求
            @Override
            public void onReceivedSslError(WebView view, final SslErrorHandler mHandler, SslError error) {
                // tell the user the certificate could not be verified; the load is not continued
                final AlertDialog.Builder builder = new AlertDialog.Builder(MyWebActivity.this);
                // The load stays paused until the dialog calls cancel on the handler.
                builder.setMessage("ssl证书验证失败");
                // Either button cancels the handler, and AlertDialog buttons also dismiss the
                // dialog on their own.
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
                // Back is acted on at key-up only, so one press cancels once. Returning true stops
                // the dialog's own back handling, which is why this listener dismisses the dialog
                // itself. Other keys return false and keep their default handling.
                builder.setOnKeyListener(new DialogInterface.OnKeyListener() {

                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode,
                                         KeyEvent event) {
                        if (event.getAction() == KeyEvent.ACTION_UP && keyCode ==
                                KeyEvent.KEYCODE_BACK) {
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

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_break:
                // The toolbar back button mirrors the hardware back key in onKeyDown.
                if (mWebview.canGoBack()) {
                    mWebview.goBack();
                } else {
                    onBackPressed();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back with page history steps the WebView back and consumes the key, so the activity
        // stays open.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebview.canGoBack()) {
            mWebview.goBack();
            return true;
        }
        // With no history left, onBackPressed runs and the event is consumed.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        if (mWebview != null) {
            mWebview.stopLoading();
            // The WebView is detached from its parent before destroy, because destroy expects it
            // to be out of the view hierarchy already.
            if (mWebview.getParent() instanceof ViewGroup) {
                ((ViewGroup) mWebview.getParent()).removeView(mWebview);
            }
            mWebview.destroy();
            // The null check above keeps this block from running on an already destroyed instance.
            mWebview = null;
        }
        super.onDestroy();
    }
}
