/*
 * Shows a coupon web page from the API base URL in a WebView and exposes this activity to the
 * page's JavaScript under the name android. When a page finishes loading, the client calls the
 * page's getActivityId with the JSON that toString returns. The page in turn calls couponId, which
 * posts a receiveCoupon request for the current user and shows a toast if it succeeds. A
 * certificate error cancels the load behind a dialog, and Back steps through WebView history
 * before it leaves the activity.
 */
package cn.lorvedex.ui.activity.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.net.http.SslError;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lorvedex.R;
import cn.lorvedex.bean.BaseResponse;
import cn.lorvedex.net.ApiConfig;
import cn.lorvedex.net2.ApiClient;
import cn.lorvedex.net2.ApiCallback;
import cn.lorvedex.util.UserSession;
import cn.lorvedex.ui.BaseActivity;
import cn.lorvedex.ui.widget.LoadDialogView;

import retrofit2.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityWebActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.webView)
    WebView mWebview;
    /**
     * Progress dialog shown while a receiveCoupon request is in flight; both callback branches
     * dismiss it.
     */
    private LoadDialogView mloadDialogView;
    WebSettings mWebSettings;
    @SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_activity);
        ButterKnife.bind(this);
        getIntent().getStringExtra("URL");
        mloadDialogView = new LoadDialogView(ActivityWebActivity.this);
        WebSettings settings = mWebview.getSettings();
        // The client is set before loadUrl, so onPageFinished already fires for the first page.
        mWebview.setWebViewClient(myClient);
        // 设置javaScript可用
        settings.setJavaScriptEnabled(true);
        // 设置缓存不可用
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 与webView交互
        mWebview.addJavascriptInterface(this, "android");

        // The page address is ApiConfig.baseUrl with get_coupons.html appended directly, so the
        // base must end with a slash for the file to land as its own path segment.
        mWebview.loadUrl(ApiConfig.baseUrl + "get_coupons.html");
    }

    /**
     * Hooks page loading: it pushes the activity id into each loaded page and turns certificate
     * errors into a blocking dialog.
     */
    private WebViewClient myClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            //网页加载完毕时调用Javascript给网页赋ID值
            mWebview.loadUrl("javascript:getActivityId(android.toString())");

        }

        @Override
        public void onReceivedSslError(WebView webView, final SslErrorHandler handler, SslError sslError) {
            // 证书验证失败的页面不予加载，仅提示用户
            final AlertDialog.Builder builder = new AlertDialog.Builder(ActivityWebActivity.this);
            builder.setMessage("ssl证书验证失败");
            // OK, Cancel and the Back key all end in handler.cancel() and proceed() is never
            // called; every way out of the dialog still answers the handler.
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    handler.cancel();
                }
            });
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    handler.cancel();
                }
            });
            builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // Acts only on key-up, so one Back press cancels once; returning true
                    // suppresses the dialog's own Back handling, which is why it dismisses itself
                    // here.
                    if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                        handler.cancel();
                        dialog.dismiss();
                        return true;
                    }
                    return false;
                }
            });
            final AlertDialog dialog = builder.create();
            dialog.show();

        }
    };
    //给网页的Javascript提供的方法():
    @Override
    @JavascriptInterface
    public String toString() {
        // Overriding toString makes the page's android.toString() return
        // {"app":"android","id":"18"}, with the id as a string; if JSONObject.put throws, the page
        // gets an empty string.
        JSONObject obj = new JSONObject();
        try {
            obj.put("app", "android");
            obj.put("id", "18");
            return obj.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }


    @Override
    public void onClick(View v) {
        // The on-screen back button mirrors onKeyDown: it goes back in WebView history when
        // possible and otherwise leaves the activity.
        switch (v.getId()){
            case R.id.ib_break:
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

    /**
     * Shared callback for every receiveCoupon call; only code 0 shows the success toast, and any
     * other code just closes the progress dialog.
     */
    private ApiCallback<BaseResponse> mReceiveCouponCallback=new ApiCallback<BaseResponse>(this) {
        @Override
        public void onSuccess(BaseResponse res) {
            mloadDialogView.DismissLoadDialogView();
            if (res.getCode() == 0) {
                Toast.makeText(ActivityWebActivity.this,getString(R.string.coupon_txt5), Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onFailure(Response<BaseResponse> call, Throwable t) {
            mloadDialogView.DismissLoadDialogView();
        }
    };

    @JavascriptInterface
    public void couponId(final String couponId) {
        // Page script calls this on the WebView's JavaBridge thread, not the main thread, so the
        // dialog and the request are posted to the WebView's thread. A null or empty id shows a
        // toast and sends no request.
        if(!TextUtils.isEmpty(couponId)){
            mWebview.post(new Runnable() {
                @Override
                public void run() {
                    mloadDialogView.ShowLoadDialogView();
                    // Integer.parseInt needs a plain decimal id such as "42", and
                    // UserSession.getCurrentUser() must return a logged-in user for the user id.
                    addCall(ApiClient.getService().receiveCoupon(UserSession.getCurrentUser().getUserId(),Integer.parseInt(couponId))).enqueue(mReceiveCouponCallback);
                }
            });
        }else { Toast.makeText(ActivityWebActivity.this,getString(R.string.coupon_txt6), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first walks the WebView's history and only leaves the activity once no earlier page
        // remains; both paths consume the event.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebview.canGoBack()) {
            mWebview.goBack(); // goBack()表示返回WebView的上一页面
            return true;
        }
        if ((keyCode == KeyEvent.KEYCODE_BACK)){
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }



    @Override
    protected void onDestroy() {
        // The WebView is torn down after super.onDestroy; no load or JavaScript call should reach
        // it after this point.
        super.onDestroy();
        //释放资源
        mWebview.removeAllViews();
        //释放内存
        mWebview.destroy();
    }



}
