/*
 * Binds ActivityWebActivity's WebView field to the view with id webView, and clears it on unbind.
 */
package cn.lorvedex.ui.activity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorvedex.R;

public class ActivityWebActivity_ViewBinding implements Unbinder {
  private ActivityWebActivity target;

  @UiThread
  public ActivityWebActivity_ViewBinding(ActivityWebActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set, as onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityWebActivity_ViewBinding(ActivityWebActivity target, View source) {
    this.target = target;

    target.mWebview = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebview'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityWebActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws instead of clearing the field
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebview = null;
  }
}
