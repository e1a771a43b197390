/*
 * Generated ButterKnife binder that fills the fragment's five annotated view fields from the
 * layout and nulls them on unbind.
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

public class AddHousingInformation8fragment_ViewBinding implements Unbinder {
  private AddHousingInformation8fragment target;

  @UiThread
  public AddHousingInformation8fragment_ViewBinding(AddHousingInformation8fragment target,
      View source) {
    this.target = target;

    // The field btn_next_step is bound to the view with id btn_next_step9, so the layout must
    // define that id.
    target.btn_next_step = Utils.findRequiredViewAsType(source, R.id.btn_next_step9, "field 'btn_next_step'", Button.class);
    target.ll_all = Utils.findRequiredView(source, R.id.ll_all, "field 'll_all'");
    target.tv_add = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tv_add'", TextView.class);
    // findRequiredViewAsType also checks the view's class, so this id must point to a
    // RecyclerView.
    target.v_rclv = Utils.findRequiredViewAsType(source, R.id.v_rclv, "field 'v_rclv'", RecyclerView.class);
    target.v_rclv_custom = Utils.findRequiredViewAsType(source, R.id.v_rclv_custom, "field 'v_rclv_custom'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddHousingInformation8fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes a second unbind throw instead of clearing twice.
    this.target = null;

    target.btn_next_step = null;
    target.ll_all = null;
    target.tv_add = null;
    target.v_rclv = null;
    target.v_rclv_custom = null;
  }
}
