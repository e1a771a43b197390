/*
 * Looks up four views in an activity's layout by resource id, stores them in that activity's
 * fields, and clears the same fields again on unbind. Every lookup is required, so construction
 * must come after the activity's content view is set or it throws. Unbind may run once only.
 */
package cn.lorvedex.ui.activity.homestay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorvedex.R;

import com.kennyc.view.MultiStateView;

public class MyHomestayListActivity_ViewBinding implements Unbinder {
  private MyHomestayListActivity target;

  @UiThread
  public MyHomestayListActivity_ViewBinding(MyHomestayListActivity target) {
    // The single-argument form searches the window's decor view, which holds the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyHomestayListActivity_ViewBinding(MyHomestayListActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.v_rclv, "field 'mRecyclerView'", RecyclerView.class);
    target.vMultiStateView = Utils.findRequiredViewAsType(source, R.id.ms_view, "field 'vMultiStateView'", MultiStateView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_manage = Utils.findRequiredViewAsType(source, R.id.tv_manage, "field 'tv_manage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyHomestayListActivity target = this.target;
    // Reading into a local and clearing this.target before touching the activity means a repeated
    // unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.vMultiStateView = null;
    target.tv_title = null;
    target.tv_manage = null;
  }
}
