/*
 * Binding class that ButterKnife.bind uses for HousingHotelTypefragment: it looks up each view by
 * id in the inflated layout and assigns it to the matching field. Each lookup is required, so a
 * layout lacking one of these ids fails at binding time. unbind nulls the same fields and the
 * stored target.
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

public class HousingHotelTypefragment_ViewBinding implements Unbinder {
  private HousingHotelTypefragment target;

  @UiThread
  public HousingHotelTypefragment_ViewBinding(HousingHotelTypefragment target, View source) {
    this.target = target;

    target.btn_next_step = Utils.findRequiredViewAsType(source, R.id.btn_next_step, "field 'btn_next_step'", Button.class);
    target.ll_all = Utils.findRequiredView(source, R.id.ll_all, "field 'll_all'");
    target.tv_housing_type = Utils.findRequiredViewAsType(source, R.id.tv_housing_type, "field 'tv_housing_type'", TextView.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.tv_name_num = Utils.findRequiredViewAsType(source, R.id.tv_name_num, "field 'tv_name_num'", TextView.class);
    target.et_slogan = Utils.findRequiredViewAsType(source, R.id.et_slogan, "field 'et_slogan'", EditText.class);
    target.tv_slogan_num = Utils.findRequiredViewAsType(source, R.id.tv_slogan_num, "field 'tv_slogan_num'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HousingHotelTypefragment target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_next_step = null;
    target.ll_all = null;
    target.tv_housing_type = null;
    target.et_name = null;
    target.tv_name_num = null;
    target.et_slogan = null;
    target.tv_slogan_num = null;
  }
}
