/*
 * Connects the fragment's annotated view fields to the views in its inflated layout and clears
 * them again. The constructor looks up each id in source and stores the view in the matching field
 * of target. unbind sets every field to null and drops target, so it can run only once.
 */
package cn.lorvedex.ui_business.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorvedex.R;

public class HousingCleaningFeefragment_ViewBinding implements Unbinder {
  private HousingCleaningFeefragment target;

  @UiThread
  public HousingCleaningFeefragment_ViewBinding(HousingCleaningFeefragment target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type makes these lookups throw, with the field name in
    // the message.
    target.ll_all = Utils.findRequiredView(source, R.id.ll_all, "field 'll_all'");
    target.et_price = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'et_price'", EditText.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.rb_fluctuation = Utils.findRequiredViewAsType(source, R.id.rb_fluctuation, "field 'rb_fluctuation'", RadioButton.class);
    target.rb_fixed = Utils.findRequiredViewAsType(source, R.id.rb_fixed, "field 'rb_fixed'", RadioButton.class);
    target.btn_next_step = Utils.findRequiredViewAsType(source, R.id.btn_next_step, "field 'btn_next_step'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HousingCleaningFeefragment target = this.target;
    // A second unbind throws here, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_all = null;
    target.et_price = null;
    target.tv_price = null;
    target.rb_fluctuation = null;
    target.rb_fixed = null;
    target.btn_next_step = null;
  }
}
