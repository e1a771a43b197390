/*
 * Implements view binding in ButterKnife's style for NearFragemt. The constructor looks up five
 * views by id in the inflated root and assigns them to the fragment's fields. unbind clears those
 * fields and drops the target, so it can only succeed once.
 */
package cn.lorvedex.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorvedex.R;

import com.kennyc.view.MultiStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class NearFragemt_ViewBinding implements Unbinder {
  private NearFragemt target;

  @UiThread
  public NearFragemt_ViewBinding(NearFragemt target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has a different type; the
    // quoted field name is used in that error message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.v_rclv, "field 'mRecyclerView'", RecyclerView.class);
    target.vMsView = Utils.findRequiredViewAsType(source, R.id.ms_view, "field 'vMsView'", MultiStateView.class);
    target.vRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'vRefreshLayout'", SmartRefreshLayout.class);
    target.vTvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'vTvSearch'", TextView.class);
    target.vRelaNearTop = Utils.findRequiredViewAsType(source, R.id.rela_near_top, "field 'vRelaNearTop'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NearFragemt target = this.target;
    // A second unbind call finds the target already cleared and throws instead of running
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.vMsView = null;
    target.vRefreshLayout = null;
    target.vTvSearch = null;
    target.vRelaNearTop = null;
  }
}
