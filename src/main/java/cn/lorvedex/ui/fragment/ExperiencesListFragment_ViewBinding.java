/*
 * Links ExperiencesListFragment's seven view fields to the views with matching ids under a given
 * root, and clears them again. The constructor looks up each id, checks it against the field's
 * type and writes it straight into the fragment's package-private fields. unbind nulls the same
 * fields and the stored target.
 */
package cn.lorvedex.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorvedex.R;

import com.kennyc.view.MultiStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ExperiencesListFragment_ViewBinding implements Unbinder {
  private ExperiencesListFragment target;

  @UiThread
  public ExperiencesListFragment_ViewBinding(ExperiencesListFragment target, View source) {
    this.target = target;

    // Throws if the id is absent from the root or the view has a different type, naming the field
    // in the message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.v_rclv, "field 'mRecyclerView'", RecyclerView.class);
    target.vRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'vRefreshLayout'", SmartRefreshLayout.class);
    target.vMsView = Utils.findRequiredViewAsType(source, R.id.ms_view, "field 'vMsView'", MultiStateView.class);
    target.ll_featured = Utils.findRequiredViewAsType(source, R.id.ll_featured, "field 'll_featured'", LinearLayout.class);
    target.vRclvCity = Utils.findRequiredViewAsType(source, R.id.rclv_city, "field 'vRclvCity'", RecyclerView.class);
    target.vRclvExperienceCompilation = Utils.findRequiredViewAsType(source, R.id.rclv_experiences_compilation, "field 'vRclvExperienceCompilation'", RecyclerView.class);
    target.tv_see_all = Utils.findRequiredViewAsType(source, R.id.tv_see_all, "field 'tv_see_all'", TextView.class);
  }

  @CallSuper
  public void unbind() {
    ExperiencesListFragment target = this.target;
    // The target is nulled on the first call, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.vRefreshLayout = null;
    target.vMsView = null;
    target.ll_featured = null;
    target.vRclvCity = null;
    target.vRclvExperienceCompilation = null;
    target.tv_see_all = null;
  }
}
