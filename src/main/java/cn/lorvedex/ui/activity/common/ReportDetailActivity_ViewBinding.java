/*
 * Binds the seven @BindView fields of ReportDetailActivity to views found by id under a root view,
 * and clears them again in unbind. The one-argument constructor uses the activity window's decor
 * view as that root.
 */
package cn.lorvedex.ui.activity.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorvedex.R;

public class ReportDetailActivity_ViewBinding implements Unbinder {
  private ReportDetailActivity target;

  @UiThread
  public ReportDetailActivity_ViewBinding(ReportDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportDetailActivity_ViewBinding(ReportDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not found or the view has another type, and the
    // quoted field description goes into that error.
    target.vTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'vTvTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.v_rclv, "field 'mRecyclerView'", RecyclerView.class);
    target.vTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'vTvDesc'", TextView.class);
    target.vTvEditCount = Utils.findRequiredViewAsType(source, R.id.tv_edit_count, "field 'vTvEditCount'", TextView.class);
    target.vEeditText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'vEeditText'", EditText.class);
    target.vRelaConfirm = Utils.findRequiredViewAsType(source, R.id.rela_confirm, "field 'vRelaConfirm'", RelativeLayout.class);
    target.vTvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'vTvConfirm'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    ReportDetailActivity target = this.target;
    // unbind may run only once: target is cleared at the first call, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.vTvTitle = null;
    target.mRecyclerView = null;
    target.vTvDesc = null;
    target.vTvEditCount = null;
    target.vEeditText = null;
    target.vRelaConfirm = null;
    target.vTvConfirm = null;
  }
}
