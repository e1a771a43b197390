/*
 * Binds four views of an ExperiencesCompilationListActivity by resource id: the list, the back
 * button, the multi-state view and the refresh layout. unbind nulls them again. A missing view or
 * wrong type fails at construction time. A second unbind call throws instead of repeating the
 * clearing.
 */
package cn.lorvedex.ui.activity.experiences;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorvedex.R;

import com.kennyc.view.MultiStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ExperiencesCompilationListActivity_ViewBinding implements Unbinder {
  private ExperiencesCompilationListActivity target;

  @UiThread
  public ExperiencesCompilationListActivity_ViewBinding(ExperiencesCompilationListActivity target) {
    // With no explicit source, the window's decor view is searched for all four ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExperiencesCompilationListActivity_ViewBinding(ExperiencesCompilationListActivity target,
      View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a RecyclerView; the quoted text only names
    // the field in that message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.v_rclv, "field 'mRecyclerView'", RecyclerView.class);
    target.ib_break = Utils.findRequiredViewAsType(source, R.id.ib_break, "field 'ib_break'", ImageButton.class);
    target.vMsView = Utils.findRequiredViewAsType(source, R.id.ms_view, "field 'vMsView'", MultiStateView.class);
    target.vRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'vRefreshLayout'", SmartRefreshLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    ExperiencesCompilationListActivity target = this.target;
    // Guards against unbinding twice; the target is cleared before the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.ib_break = null;
    target.vMsView = null;
    target.vRefreshLayout = null;
  }
}
