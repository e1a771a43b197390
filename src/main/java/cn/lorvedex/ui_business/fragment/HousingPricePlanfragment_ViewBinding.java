/*
 * Binds the six view fields of HousingPricePlanfragment from an inflated layout and clears them
 * again. The constructor looks up each id in source; the required-view lookups throw if an id is
 * absent, and the typed ones also throw if the view has the wrong class. unbind nulls every field
 * and can succeed only once.
 */
package cn.lorvedex.ui_business.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorvedex.R;

public class HousingPricePlanfragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment. It is set to null in unbind, and that null marks the bindings as
   * cleared.
   */
  private HousingPricePlanfragment target;

  @UiThread
  public HousingPricePlanfragment_ViewBinding(HousingPricePlanfragment target, View source) {
    this.target = target;

    // ll_all is bound as a plain View, so no class check is made for it.
    target.ll_all = Utils.findRequiredView(source, R.id.ll_all, "field 'll_all'");
    target.rg_group = Utils.findRequiredViewAsType(source, R.id.rg_group, "field 'rg_group'", RadioGroup.class);
    target.tv_plan_introduce = Utils.findRequiredViewAsType(source, R.id.tv_plan_introduce, "field 'tv_plan_introduce'", TextView.class);
    target.rb_fluctuation = Utils.findRequiredViewAsType(source, R.id.rb_fluctuation, "field 'rb_fluctuation'", RadioButton.class);
    target.rb_fixed = Utils.findRequiredViewAsType(source, R.id.rb_fixed, "field 'rb_fixed'", RadioButton.class);
    target.btn_next_step = Utils.findRequiredViewAsType(source, R.id.btn_next_step, "field 'btn_next_step'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HousingPricePlanfragment target = this.target;
    // A second unbind call fails here rather than silently nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_all = null;
    target.rg_group = null;
    target.tv_plan_introduce = null;
    target.rb_fluctuation = null;
    target.rb_fixed = null;
    target.btn_next_step = null;
  }
}
