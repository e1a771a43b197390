/*
 * Looks up the six views a HousingSelectActivity needs in its layout, assigns them to its fields,
 * and nulls them on unbind. The next-step button, the back button and both radio groups are
 * checked against Button, ImageButton and RadioGroup. ll_all and tv_about stay plain View, so a
 * widget of any type with those ids binds.
 */
package cn.lorvedex.ui_business.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorvedex.R;

public class HousingSelectActivity_ViewBinding implements Unbinder {
  private HousingSelectActivity target;

  @UiThread
  public HousingSelectActivity_ViewBinding(HousingSelectActivity target) {
    // Binding against the decor view needs the activity's content view to be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HousingSelectActivity_ViewBinding(HousingSelectActivity target, View source) {
    this.target = target;

    // A missing or wrongly typed view stops binding with a message naming the field.
    target.btn_next_step = Utils.findRequiredViewAsType(source, R.id.btn_next_step, "field 'btn_next_step'", Button.class);
    target.ll_all = Utils.findRequiredView(source, R.id.ll_all, "field 'll_all'");
    target.tv_about = Utils.findRequiredView(source, R.id.tv_about, "field 'tv_about'");
    target.ib_break = Utils.findRequiredViewAsType(source, R.id.ib_break, "field 'ib_break'", ImageButton.class);
    target.rg_housing_type = Utils.findRequiredViewAsType(source, R.id.rg_housing_type, "field 'rg_housing_type'", RadioGroup.class);
    target.rg_cooperation_type = Utils.findRequiredViewAsType(source, R.id.rg_cooperation_type, "field 'rg_cooperation_type'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HousingSelectActivity target = this.target;
    // unbind works once per binding; a repeat throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_next_step = null;
    target.ll_all = null;
    target.tv_about = null;
    target.ib_break = null;
    target.rg_housing_type = null;
    target.rg_cooperation_type = null;
  }
}
