/*
 * Binds the five view fields of HousingReserveModefragment from an inflated layout and clears them
 * again. Each lookup in the constructor throws if its id is absent, and the typed lookups also
 * throw if the view has the wrong class. unbind nulls every field and may run only once.
 */
package cn.lorvedex.ui_business.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorvedex.R;

public class HousingReserveModefragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment. It becomes null in unbind, and that null marks the bindings as
   * cleared.
   */
  private HousingReserveModefragment target;

  @UiThread
  public HousingReserveModefragment_ViewBinding(HousingReserveModefragment target, View source) {
    this.target = target;

    // ll_all is bound as a plain View with no class check, while the rest are checked against
    // TextView or Button.
    target.ll_all = Utils.findRequiredView(source, R.id.ll_all, "field 'll_all'");
    target.tv_condition_title = Utils.findRequiredViewAsType(source, R.id.tv_condition_title, "field 'tv_condition_title'", TextView.class);
    target.tv_condition_desc = Utils.findRequiredViewAsType(source, R.id.tv_condition_desc, "field 'tv_condition_desc'", TextView.class);
    target.tv_confirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
    target.btn_next_step = Utils.findRequiredViewAsType(source, R.id.btn_next_step, "field 'btn_next_step'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HousingReserveModefragment target = this.target;
    // Calling unbind again after the fields were cleared throws instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_all = null;
    target.tv_condition_title = null;
    target.tv_condition_desc = null;
    target.tv_confirm = null;
    target.btn_next_step = null;
  }
}
