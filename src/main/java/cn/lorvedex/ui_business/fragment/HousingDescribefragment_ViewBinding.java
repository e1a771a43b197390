/*
 * Binds the fragment's annotated view fields to the inflated layout. ButterKnife.bind finds this
 * class by its name; the constructor looks up each view by id and assigns it, and unbind clears
 * the same fields and the target.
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

import com.timqi.collapsibletextview.CollapsibleTextView;

public class HousingDescribefragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null marks bindings that have already been
   * released.
   */
  private HousingDescribefragment target;

  /**
   * Must run on the UI thread, since it reads views from the inflated hierarchy.
   */
  @UiThread
  public HousingDescribefragment_ViewBinding(HousingDescribefragment target, View source) {
    this.target = target;

    // Throws with the quoted field name if the id is missing from the layout; the AsType lookups
    // below also throw if the view is not of the given class.
    target.ll_all = Utils.findRequiredView(source, R.id.ll_all, "field 'll_all'");
    target.btn_next_step = Utils.findRequiredViewAsType(source, R.id.btn_next_step, "field 'btn_next_step'", Button.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_explain = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'tv_explain'", TextView.class);
    target.tv_housing = Utils.findRequiredViewAsType(source, R.id.tv_housing, "field 'tv_housing'", TextView.class);
    target.tv_housing_advantage_name = Utils.findRequiredViewAsType(source, R.id.tv_housing_advantage_name, "field 'tv_housing_advantage_name'", TextView.class);
    target.tv_housing_condition_add = Utils.findRequiredViewAsType(source, R.id.tv_housing_condition_add, "field 'tv_housing_condition_add'", TextView.class);
    target.tv_housing_condition = Utils.findRequiredViewAsType(source, R.id.tv_housing_condition, "field 'tv_housing_condition'", CollapsibleTextView.class);
    target.tv_decoration_condition_add = Utils.findRequiredViewAsType(source, R.id.tv_decoration_condition_add, "field 'tv_decoration_condition_add'", TextView.class);
    target.tv_decoration_condition = Utils.findRequiredViewAsType(source, R.id.tv_decoration_condition, "field 'tv_decoration_condition'", CollapsibleTextView.class);
    target.tv_periphery_condition_add = Utils.findRequiredViewAsType(source, R.id.tv_periphery_condition_add, "field 'tv_periphery_condition_add'", TextView.class);
    target.tv_periphery_condition = Utils.findRequiredViewAsType(source, R.id.tv_periphery_condition, "field 'tv_periphery_condition'", CollapsibleTextView.class);
    target.tv_housing_advantage_add = Utils.findRequiredViewAsType(source, R.id.tv_housing_advantage_add, "field 'tv_housing_advantage_add'", TextView.class);
    target.tv_housing_advantage = Utils.findRequiredViewAsType(source, R.id.tv_housing_advantage, "field 'tv_housing_advantage'", CollapsibleTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HousingDescribefragment target = this.target;
    // A second unbind throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so a later unbind hits the check above.
    this.target = null;

    target.ll_all = null;
    target.btn_next_step = null;
    target.tv_title = null;
    target.tv_explain = null;
    target.tv_housing = null;
    target.tv_housing_advantage_name = null;
    target.tv_housing_condition_add = null;
    target.tv_housing_condition = null;
    target.tv_decoration_condition_add = null;
    target.tv_decoration_condition = null;
    target.tv_periphery_condition_add = null;
    target.tv_periphery_condition = null;
    target.tv_housing_advantage_add = null;
    target.tv_housing_advantage = null;
  }
}
