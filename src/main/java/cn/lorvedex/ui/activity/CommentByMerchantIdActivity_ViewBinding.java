/*
 * Looks up the comment list's XRecyclerView and MultiStateView by id and assigns them to the
 * activity's fields, then clears them on unbind. The lookups run in the constructor against the
 * given root, or the window's decor view by default, so the content view must already be set; a
 * missing view or one of the wrong type makes the lookup fail.
 */
package cn.lorvedex.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorvedex.R;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.kennyc.view.MultiStateView;

public class CommentByMerchantIdActivity_ViewBinding implements Unbinder {
  private CommentByMerchantIdActivity target;

  @UiThread
  public CommentByMerchantIdActivity_ViewBinding(CommentByMerchantIdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentByMerchantIdActivity_ViewBinding(CommentByMerchantIdActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.v_rclv, "field 'mRecyclerView'", XRecyclerView.class);
    target.vMsView = Utils.findRequiredViewAsType(source, R.id.ms_view, "field 'vMsView'", MultiStateView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    CommentByMerchantIdActivity target = this.target;
    // Unbinding twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.vMsView = null;
  }
}
