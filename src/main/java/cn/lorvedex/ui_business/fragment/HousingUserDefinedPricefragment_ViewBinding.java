/*
 * Binds the seventeen views of a custom-price screen to the fields of a
 * HousingUserDefinedPricefragment, and later releases them. The constructor looks each view up by
 * id under the given root and writes it straight into the fragment's fields, and unbind reverses
 * that. Each binding serves one fragment view: it must be built once the layout exists and unbound
 * once, after which it is spent.
 */
package cn.lorvedex.ui_business.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorvedex.R;

public class HousingUserDefinedPricefragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It is null after unbind, which is how a second unbind is detected.
   */
  private HousingUserDefinedPricefragment target;

  /**
   * Must run on the UI thread. Every lookup is required: findRequiredView throws when the id is
   * absent under source, and findRequiredViewAsType also throws when the view is not of the stated
   * class. The quoted field name goes into the message, so a layout missing any of these ids fails
   * here rather than later with a null field.
   */
  @UiThread
  public HousingUserDefinedPricefragment_ViewBinding(HousingUserDefinedPricefragment target,
      View source) {
    this.target = target;

    // ll_all is kept as a plain View, so no type check is done for it.
    target.ll_all = Utils.findRequiredView(source, R.id.ll_all, "field 'll_all'");
    target.et_price = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'et_price'", EditText.class);
    target.tv_days = Utils.findRequiredViewAsType(source, R.id.tv_days, "field 'tv_days'", TextView.class);
    target.st = Utils.findRequiredViewAsType(source, R.id.st, "field 'st'", Switch.class);
    target.ll_promotion = Utils.findRequiredViewAsType(source, R.id.ll_promotion, "field 'll_promotion'", LinearLayout.class);
    target.ll_house_type_num = Utils.findRequiredViewAsType(source, R.id.ll_house_type_num, "field 'll_house_type_num'", LinearLayout.class);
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
    HousingUserDefinedPricefragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields makes any later call fail at the check above.
    this.target = null;

    // Nulling every field drops the fragment's hold on the destroyed view tree. The fragment must
    // not use these fields again until it is bound anew.
    target.ll_all = null;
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
