/*
 * Fills MapListActivity's WebView, RecyclerView and MultiStateView fields from views found by id
 * in the given root, failing at once if any is missing or of the wrong type. unbind nulls those
 * same fields.
 */
package cn.lorvedex.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorvedex.R;

import com.kennyc.view.MultiStateView;

public class MapListActivity_ViewBinding implements Unbinder {
  private MapListActivity target;

  @UiThread
  public MapListActivity_ViewBinding(MapListActivity target) {
    // With no root given, the activity's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MapListActivity_ViewBinding(MapListActivity target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mWebView'", WebView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.v_rclv, "field 'mRecyclerView'", RecyclerView.class);
    target.vMsView = Utils.findRequiredViewAsType(source, R.id.ms_view, "field 'vMsView'", MultiStateView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    MapListActivity target = this.target;
    // A second unbind throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.mRecyclerView = null;
    target.vMsView = null;
  }
}
