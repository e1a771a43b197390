/*
 * Connects HousingPriceFixedActivity's five bound fields to views under a root and nulls them in
 * unbind(), which may be called only once. ll_all and ib_break are plain View fields, so only
 * their presence is checked; the other three are also cast to EditText, TextView or Button, and a
 * missing or mismatched view raises an exception naming the field.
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

public class HousingPriceFixedActivity_ViewBinding implements Unbinder {
  private HousingPriceFixedActivity target;

  @UiThread
  public HousingPriceFixedActivity_ViewBinding(HousingPriceFixedActivity target) {
    // Defaults the root to the window's decor view, covering the whole layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HousingPriceFixedActivity_ViewBinding(HousingPriceFixedActivity target, View source) {
    this.target = target;

    target.ll_all = Utils.findRequiredView(source, R.id.ll_all, "field 'll_all'");
    target.ib_break = Utils.findRequiredView(source, R.id.ib_break, "field 'ib_break'");
    target.et_price = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'et_price'", EditText.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.btn_next_step = Utils.findRequiredViewAsType(source, R.id.btn_next_step, "field 'btn_next_step'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HousingPriceFixedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_all = null;
    target.ib_break = null;
    target.et_price = null;
    target.tv_price = null;
    target.btn_next_step = null;
  }
}
