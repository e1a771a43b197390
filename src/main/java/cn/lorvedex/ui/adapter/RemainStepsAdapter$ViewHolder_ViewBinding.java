/*
 * Binds the holder's title, step container, step name and state icon fields to their ids in the
 * row view, and nulls all four on unbind. Each lookup requires the view to exist with the stated
 * type, and unbinding twice throws.
 */
package cn.lorvedex.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorvedex.R;

/**
 * Fills the step holder's view fields from item_remain_steps and clears them on unbind.
 */
public class RemainStepsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RemainStepsAdapter.ViewHolder target;

  @UiThread
  public RemainStepsAdapter$ViewHolder_ViewBinding(RemainStepsAdapter.ViewHolder target, View source) {
    this.target = target;

    // tv_title and ll_step are the two alternative parts of a row; the adapter shows one and hides
    // the other.
    target.vTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'vTvTitle'", TextView.class);
    target.vLlStep = Utils.findRequiredViewAsType(source, R.id.ll_step, "field 'vLlStep'", LinearLayout.class);
    target.vTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'vTvName'", TextView.class);
    target.vIvState = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'vIvState'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RemainStepsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any later unbind sees null and throws.
    this.target = null;

    target.vTvTitle = null;
    target.vLlStep = null;
    target.vTvName = null;
    target.vIvState = null;
  }
}
