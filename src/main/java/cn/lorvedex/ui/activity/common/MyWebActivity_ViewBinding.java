/*
 * Binds and clears the WebView, title and MultiStateView fields of MyWebActivity for
 * ButterKnife.bind(activity). Lookups run against the given source view, by default the window's
 * decor view, and fail at once when a required id is absent. unbind may run only once and sets the
 * three fields to null, so any later use of them in the activity sees null.
 */
package cn.lorvedex.ui.activity.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorvedex.R;

import com.kennyc.view.MultiStateView;

public class MyWebActivity_ViewBinding implements Unbinder {
    private MyWebActivity target;


    @UiThread
    public MyWebActivity_ViewBinding(MyWebActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyWebActivity_ViewBinding(MyWebActivity target, View source) {
        this.target = target;

        target.mWebview = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebview'", WebView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.vMsView = Utils.findRequiredViewAsType(source, R.id.ms_view, "field 'vMsView'", MultiStateView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyWebActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // MyWebActivity.onDestroy checks mWebview for null, so it tolerates the field being
        // cleared here first.
        target.mWebview = null;
        target.tv_title = null;
        target.vMsView = null;
    }
}
