/*
 * Binds the eighteen views of a HousingUserDefinedPriceActivity and releases them again: the price
 * and count inputs, the promotion group, the start-time and limit rows, and the recovery and save
 * buttons. The constructor resolves each id under the source view, with every field except ll_all
 * checked against its widget type. A missing or mismatched view stops binding with a message
 * naming the field. unbind clears the held activity before the eighteen fields, so it can succeed
 * only once.
 */
package cn.lorvedex.ui_business.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorvedex.R;

public class HousingUserDefinedPriceActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; a null value afterwards marks the binding as spent.
   */
  private HousingUserDefinedPriceActivity target;

  @UiThread
  public HousingUserDefinedPriceActivity_ViewBinding(HousingUserDefinedPriceActivity target) {
    // The source is the window's decor view, so lookups cover the whole window and need the
    // content view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HousingUserDefinedPriceActivity_ViewBinding(HousingUserDefinedPriceActivity target,
      View source) {
    this.target = target;

    // ll_all is bound as plain View, so any widget with that id is accepted.
    target.ll_all = Utils.findRequiredView(source, R.id.ll_all, "field 'll_all'");
    target.ib_break = Utils.findRequiredViewAsType(source, R.id.ib_break, "field 'ib_break'", ImageButton.class);
    target.et_price = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'et_price'", EditText.class);
    target.tv_days = Utils.findRequiredViewAsType(source, R.id.tv_days, "field 'tv_days'", TextView.class);
    // st must derive from android.widget.Switch; a widget of another switch class under that id
    // fails the type check.
    target.st = Utils.findRequiredViewAsType(source, R.id.st, "field 'st'", Switch.class);
    target.ll_promotion = Utils.findRequiredViewAsType(source, R.id.ll_promotion, "field 'll_promotion'", LinearLayout.class);
    target.ll_house_type_num = Utils.findRequiredViewAsType(source, R.id.ll_house_type_num, "field 'll_house_type_num'", LinearLayout.class);
    // The promotion group and its two buttons are bound separately, so the activity can read
    // either the group or each button directly.
    target.rg_promotion_type = Utils.findRequiredViewAsType(source, R.id.rg_promotion_type, "field 'rg_promotion_type'", RadioGroup.class);
    target.rb_promotion = Utils.findRequiredViewAsType(source, R.id.rb_promotion, "field 'rb_promotion'", RadioButton.class);
    target.rb_hot_sale = Utils.findRequiredViewAsType(source, R.id.rb_hot_sale, "field 'rb_hot_sale'", RadioButton.class);
    target.et_num = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'et_num'", EditText.class);
    target.tv_num_title = Utils.findRequiredViewAsType(source, R.id.tv_num_title, "field 'tv_num_title'", TextView.class);
    target.ll_start_time = Utils.findRequiredViewAsType(source, R.id.ll_start_time, "field 'll_start_time'", LinearLayout.class);
    target.tv_start_time = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
    target.ll_limit = Utils.findRequiredViewAsType(source, R.id.ll_limit, "field 'll_limit'", LinearLayout.class);
    target.tv_limit = Utils.findRequiredViewAsType(source, R.id.tv_limit, "field 'tv_limit'", TextView.class);
    target.btn_recovery = Utils.findRequiredViewAsType(source, R.id.btn_recovery, "field 'btn_recovery'", Button.class);
    target.btn_save = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btn_save'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HousingUserDefinedPriceActivity target = this.target;
    // Throws on a second call instead of nulling the fields of an activity that was already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity's view fields are null, so any code that touches them
    // after unbind gets null.
    target.ll_all = null;
    target.ib_break = null;
    target.et_price = null;
    target.tv_days = null;
    target.st = null;
    target.ll_promotion = null;
    target.ll_house_type_num = null;
    target.rg_promotion_type = null;
    target.rb_promotion = null;
    target.rb_hot_sale = null;
    target.et_num = null;
    target.tv_num_title = null;
    target.ll_start_time = null;
    target.tv_start_time = null;
    target.ll_limit = null;
    target.tv_limit = null;
    target.btn_recovery = null;
    target.btn_save = null;
  }
}
