/*
 * Wires the price-fluctuation screen's views into the fields of a HousingPriceFluctuationActivity
 * and clears them again. The constructor looks up each view by its resource id under a source
 * view, and a missing or wrongly typed view stops binding with a message that names the field.
 * unbind then nulls the held activity and the same eleven fields, so it can run only once per
 * binding.
 */
package cn.lorvedex.ui_business.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorvedex.R;

public class HousingPriceFluctuationActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; the constructor sets it, and unbind sets it to null and
   * uses that null to detect a second call.
   */
  private HousingPriceFluctuationActivity target;

  @UiThread
  public HousingPriceFluctuationActivity_ViewBinding(HousingPriceFluctuationActivity target) {
    // Binds against the window's decor view, so each id is searched across the activity's whole
    // view tree; the content view must already be set or the lookups find nothing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HousingPriceFluctuationActivity_ViewBinding(HousingPriceFluctuationActivity target,
      View source) {
    this.target = target;

    // ll_all and ib_break are kept as plain View, so no type check is done on them; the other nine
    // fields are checked against EditText, TextView or Button.
    target.ll_all = Utils.findRequiredView(source, R.id.ll_all, "field 'll_all'");
    target.ib_break = Utils.findRequiredView(source, R.id.ib_break, "field 'ib_break'");
    target.et_base_price = Utils.findRequiredViewAsType(source, R.id.et_base_price, "field 'et_base_price'", EditText.class);
    target.tv_base_price = Utils.findRequiredViewAsType(source, R.id.tv_base_price, "field 'tv_base_price'", TextView.class);
    target.et_minimum_price = Utils.findRequiredViewAsType(source, R.id.et_minimum_price, "field 'et_minimum_price'", EditText.class);
    target.tv_minimum_price = Utils.findRequiredViewAsType(source, R.id.tv_minimum_price, "field 'tv_minimum_price'", TextView.class);
    target.et_maximum_price = Utils.findRequiredViewAsType(source, R.id.et_maximum_price, "field 'et_maximum_price'", EditText.class);
    target.tv_maximum_price = Utils.findRequiredViewAsType(source, R.id.tv_maximum_price, "field 'tv_maximum_price'", TextView.class);
    target.et_proportion = Utils.findRequiredViewAsType(source, R.id.et_proportion, "field 'et_proportion'", EditText.class);
    target.tv_proportion = Utils.findRequiredViewAsType(source, R.id.tv_proportion, "field 'tv_proportion'", TextView.class);
    target.btn_next_step = Utils.findRequiredViewAsType(source, R.id.btn_next_step, "field 'btn_next_step'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HousingPriceFluctuationActivity target = this.target;
    // A second unbind throws here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are nulled, the activity no longer points at views of the torn-down layout.
    target.ll_all = null;
    target.ib_break = null;
    target.et_base_price = null;
    target.tv_base_price = null;
    target.et_minimum_price = null;
    target.tv_minimum_price = null;
    target.et_maximum_price = null;
    target.tv_maximum_price = null;
    target.et_proportion = null;
    target.tv_proportion = null;
    target.btn_next_step = null;
  }
}
