/*
 * Binds HousingAddDetailsfragment's three annotated views from the inflated layout, and nulls them
 * on unbind.
 */
package cn.lorvedex.ui_business.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorvedex.R;

public class HousingAddDetailsfragment_ViewBinding implements Unbinder {
  private HousingAddDetailsfragment target;

  @UiThread
  public HousingAddDetailsfragment_ViewBinding(HousingAddDetailsfragment target, View source) {
    this.target = target;

    target.ll_all = Utils.findRequiredView(source, R.id.ll_all, "field 'll_all'");
    target.btn_next_step = Utils.findRequiredViewAsType(source, R.id.btn_next_step, "field 'btn_next_step'", Button.class);
    target.v_rclv = Utils.findRequiredViewAsType(source, R.id.v_rclv, "field 'v_rclv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HousingAddDetailsfragment target = this.target;
    // A second unbind throws because the target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_all = null;
    target.btn_next_step = null;
    target.v_rclv = null;
  }
}
