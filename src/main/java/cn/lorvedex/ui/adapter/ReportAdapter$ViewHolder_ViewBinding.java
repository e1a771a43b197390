/*
 * Binds the row container and the description text of a ReportAdapter.ViewHolder to views found by
 * id in the source view; unbind nulls both fields and the target. Each lookup throws if its id is
 * missing or has the wrong type, and a second unbind throws because target is already cleared.
 */
package cn.lorvedex.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorvedex.R;

public class ReportAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ReportAdapter.ViewHolder target;

  @UiThread
  public ReportAdapter$ViewHolder_ViewBinding(ReportAdapter.ViewHolder target, View source) {
    this.target = target;

    target.vRelaItem = Utils.findRequiredViewAsType(source, R.id.rela_item, "field 'vRelaItem'", RelativeLayout.class);
    target.vTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'vTvDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vRelaItem = null;
    target.vTvDesc = null;
  }
}
