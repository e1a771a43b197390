/*
 * Connects the four view fields of the quick-booking fragment to views found by id in its inflated
 * layout, and clears them again on unbind.
 */
package cn.lorvedex.ui_business.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorvedex.R;

public class HousingPredeterminedSelectinfragment_ViewBinding implements Unbinder {
  private HousingPredeterminedSelectinfragment target;

  /**
   * Each lookup throws if its id is missing or the view has another type, so the layout must
   * contain both check boxes, the button and the container.
   */
  @UiThread
  public HousingPredeterminedSelectinfragment_ViewBinding(
      HousingPredeterminedSelectinfragment target, View source) {
    this.target = target;

    target.ll_all = Utils.findRequiredView(source, R.id.ll_all, "field 'll_all'");
    target.rb_1 = Utils.findRequiredViewAsType(source, R.id.rb_1, "field 'rb_1'", CheckBox.class);
    target.rb_2 = Utils.findRequiredViewAsType(source, R.id.rb_2, "field 'rb_2'", CheckBox.class);
    target.btn_next_step = Utils.findRequiredViewAsType(source, R.id.btn_next_step, "field 'btn_next_step'", Button.class);
  }

  /**
   * Can run only once: a second call finds target null and throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    HousingPredeterminedSelectinfragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_all = null;
    target.rb_1 = null;
    target.rb_2 = null;
    target.btn_next_step = null;
  }
}
