/*
 * Connects the fragment's view fields to views in its inflated layout and clears them again on
 * unbind. The constructor looks up each view by id, with a type check for each one except the root
 * container. unbind nulls every field and refuses to run a second time.
 */
package cn.lorvedex.ui_business.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorvedex.R;

public class HousingPriceFluctuationfragment_ViewBinding implements Unbinder {
  private HousingPriceFluctuationfragment target;

  /**
   * Each lookup is required, so a layout missing one of these ids fails at binding time, naming
   * the field in the error.
   */
  @UiThread
  public HousingPriceFluctuationfragment_ViewBinding(HousingPriceFluctuationfragment target,
      View source) {
    this.target = target;

    // The root container is bound as a plain View with no type check, since the fragment only sets
    // a click listener on it.
    target.ll_all = Utils.findRequiredView(source, R.id.ll_all, "field 'll_all'");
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
    HousingPriceFluctuationfragment target = this.target;
    // A second call throws because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks this binding as spent before the fragment's fields are released.
    this.target = null;

    target.ll_all = null;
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
