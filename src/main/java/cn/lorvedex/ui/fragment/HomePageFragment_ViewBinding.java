/*
 * Links HomePageFragment's three view fields to the views with matching ids under a root, and
 * clears them in unbind. Each lookup checks both presence and type, and unbind drops the target
 * first, so a second call throws IllegalStateException.
 */
package cn.lorvedex.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorvedex.R;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.kennyc.view.MultiStateView;

public class HomePageFragment_ViewBinding implements Unbinder {
  private HomePageFragment target;

  @UiThread
  public HomePageFragment_ViewBinding(HomePageFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.v_rclv, "field 'mRecyclerView'", XRecyclerView.class);
    target.vRelaTop = Utils.findRequiredViewAsType(source, R.id.rela_top, "field 'vRelaTop'", RelativeLayout.class);
    target.vMsView = Utils.findRequiredViewAsType(source, R.id.ms_view, "field 'vMsView'", MultiStateView.class);
  }

  @CallSuper
  public void unbind() {
    HomePageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only these three fields are cleared; the cached view and the adapter stay set.
    target.mRecyclerView = null;
    target.vRelaTop = null;
    target.vMsView = null;
  }
}
