/*
 * Generated view binder: the constructor finds the fragment's recycler view and state view by id
 * and assigns them to its fields, and unbind clears those fields.
 */
package cn.lorvedex.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorvedex.R;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.kennyc.view.MultiStateView;

public class HomestayFavoritesFragment_ViewBinding implements Unbinder {
  private HomestayFavoritesFragment target;

  @UiThread
  public HomestayFavoritesFragment_ViewBinding(HomestayFavoritesFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if either id is missing from the layout or has another view
    // type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.v_rclv, "field 'mRecyclerView'", XRecyclerView.class);
    target.vMsView = Utils.findRequiredViewAsType(source, R.id.ms_view, "field 'vMsView'", MultiStateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomestayFavoritesFragment target = this.target;
    // unbind works only once, because it nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.vMsView = null;
  }
}
