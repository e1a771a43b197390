/*
 * Fills the seven view fields of a HousingPricePlanActivity from its layout and clears them on
 * unbind. The constructor resolves each id under the given source view. rg_group,
 * tv_plan_introduce, both radio buttons and btn_next_step are checked against their widget types,
 * while ll_all and ib_break stay plain View. unbind nulls the held activity first, so a second
 * call throws.
 */
package cn.lorvedex.ui_business.activity;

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

public class HousingPricePlanActivity_ViewBinding implements Unbinder {
  private HousingPricePlanActivity target;

  @UiThread
  public HousingPricePlanActivity_ViewBinding(HousingPricePlanActivity target) {
    // Uses the decor view as the source, so setContentView must run before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HousingPricePlanActivity_ViewBinding(HousingPricePlanActivity target, View source) {
    this.target = target;

    // The string argument names the field in the message shown when the view is missing or of the
    // wrong type.
    target.ll_all = Utils.findRequiredView(source, R.id.ll_all, "field 'll_all'");
    target.ib_break = Utils.findRequiredView(source, R.id.ib_break, "field 'ib_break'");
    target.rg_group = Utils.findRequiredViewAsType(source, R.id.rg_group, "field 'rg_group'", RadioGroup.class);
    target.tv_plan_introduce = Utils.findRequiredViewAsType(source, R.id.tv_plan_introduce, "field 'tv_plan_introduce'", TextView.class);
    target.rb_fluctuation = Utils.findRequiredViewAsType(source, R.id.rb_fluctuation, "field 'rb_fluctuation'", RadioButton.class);
    target.rb_fixed = Utils.findRequiredViewAsType(source, R.id.rb_fixed, "field 'rb_fixed'", RadioButton.class);
    target.btn_next_step = Utils.findRequiredViewAsType(source, R.id.btn_next_step, "field 'btn_next_step'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HousingPricePlanActivity target = this.target;
    // Throws on a repeat call because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_all = null;
    target.ib_break = null;
    target.rg_group = null;
    target.tv_plan_introduce = null;
    target.rb_fluctuation = null;
    target.rb_fixed = null;
    target.btn_next_step = null;
  }
}
