/*
 * Connects HousingHotelRoomStayfragment to its layout through ButterKnife.bind in onCreateView.
 * The constructor looks up the fragment's six annotated views by id and stores them in its fields,
 * and unbind sets them back to null.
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

public class HousingHotelRoomStayfragment_ViewBinding implements Unbinder {
  private HousingHotelRoomStayfragment target;

  @UiThread
  public HousingHotelRoomStayfragment_ViewBinding(HousingHotelRoomStayfragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the inflated layout. The AsType variants also
    // check the view's class, and the quoted text names the field in that error.
    target.ll_all = Utils.findRequiredView(source, R.id.ll_all, "field 'll_all'");
    target.btn_next_step = Utils.findRequiredViewAsType(source, R.id.btn_next_step, "field 'btn_next_step'", Button.class);
    target.et_minimum_day = Utils.findRequiredViewAsType(source, R.id.et_minimum_day, "field 'et_minimum_day'", EditText.class);
    target.et_maximum_day = Utils.findRequiredViewAsType(source, R.id.et_maximum_day, "field 'et_maximum_day'", EditText.class);
    target.tv_day_to_week_setting = Utils.findRequiredViewAsType(source, R.id.tv_day_to_week_setting, "field 'tv_day_to_week_setting'", TextView.class);
    target.tv_least_check_to_week = Utils.findRequiredViewAsType(source, R.id.tv_least_check_to_week, "field 'tv_least_check_to_week'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HousingHotelRoomStayfragment target = this.target;
    // A second unbind call fails here, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields drops the fragment's references to the old view hierarchy.
    target.ll_all = null;
    target.btn_next_step = null;
    target.et_minimum_day = null;
    target.et_maximum_day = null;
    target.tv_day_to_week_setting = null;
    target.tv_least_check_to_week = null;
  }
}
