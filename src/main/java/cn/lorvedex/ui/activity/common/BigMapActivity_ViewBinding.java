/*
 * Binds BigMapActivity's four @BindView fields, the WebView, the MultiStateView, the address text
 * and the map icon, by looking up views by id under a source view. findRequiredViewAsType fails
 * when a view is missing or has another type, and the quoted field name appears in its message.
 * unbind nulls all four fields and the target, so a second call throws IllegalStateException.
 */
package cn.lorvedex.ui.activity.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorvedex.R;

import com.kennyc.view.MultiStateView;

public class BigMapActivity_ViewBinding implements Unbinder {
  private BigMapActivity target;

  @UiThread
  public BigMapActivity_ViewBinding(BigMapActivity target) {
    // Uses the decor view as the lookup root, so setContentView must run first; BigMapActivity
    // calls it just before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BigMapActivity_ViewBinding(BigMapActivity target, View source) {
    this.target = target;

    target.mWebview = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebview'", WebView.class);
    target.vMsView = Utils.findRequiredViewAsType(source, R.id.ms_view, "field 'vMsView'", MultiStateView.class);
    target.vTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'vTvAddress'", TextView.class);
    target.vIvMap = Utils.findRequiredViewAsType(source, R.id.iv_map, "field 'vIvMap'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BigMapActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebview = null;
    target.vMsView = null;
    target.vTvAddress = null;
    target.vIvMap = null;
  }
}
