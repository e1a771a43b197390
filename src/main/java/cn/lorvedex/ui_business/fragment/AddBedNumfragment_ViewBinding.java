/*
 * Binds the four views AddBedNumfragment uses into its fields and clears them again on unbind.
 * Each lookup is required, so a layout missing one of these ids fails at bind time rather than
 * leaving a null field.
 */
package cn.lorvedex.ui_business.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorvedex.R;

public class AddBedNumfragment_ViewBinding implements Unbinder {
  private AddBedNumfragment target;

  @UiThread
  public AddBedNumfragment_ViewBinding(AddBedNumfragment target, View source) {
    this.target = target;

    target.ll_all = Utils.findRequiredView(source, R.id.ll_all, "field 'll_all'");
    target.btn_save = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btn_save'", Button.class);
    target.rcly = Utils.findRequiredViewAsType(source, R.id.v_rclv, "field 'rcly'", RecyclerView.class);
    target.tv_room_name = Utils.findRequiredViewAsType(source, R.id.tv_room_name, "field 'tv_room_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddBedNumfragment target = this.target;
    // unbind may run only once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the fragment holding none of the bound views after unbinding.
    target.ll_all = null;
    target.btn_save = null;
    target.rcly = null;
    target.tv_room_name = null;
  }
}
