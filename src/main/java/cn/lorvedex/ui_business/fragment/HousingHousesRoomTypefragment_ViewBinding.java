/*
 * Binds the views of a fragment's layout to that fragment's fields and clears them again, through
 * ButterKnife's Unbinder contract. The constructor finds each view by resource id inside source
 * and assigns it to a field on the target. unbind drops the target and nulls every field, so it
 * can run only once per binding.
 */
package cn.lorvedex.ui_business.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorvedex.R;

public class HousingHousesRoomTypefragment_ViewBinding implements Unbinder {
  private HousingHousesRoomTypefragment target;

  @UiThread
  public HousingHousesRoomTypefragment_ViewBinding(HousingHousesRoomTypefragment target, View source) {
    this.target = target;

    // Each lookup throws if source has no view with that id, and the typed ones also throw if the
    // view is not of the given class. The string names the field in that error, so a missing
    // R.id.ll_room_type is reported as ll_housing_type.
    target.ll_all = Utils.findRequiredView(source, R.id.ll_all, "field 'll_all'");
    target.btn_next_step = Utils.findRequiredViewAsType(source, R.id.btn_next_step, "field 'btn_next_step'", Button.class);
    target.ll_housing_type = Utils.findRequiredViewAsType(source, R.id.ll_room_type, "field 'll_housing_type'", LinearLayout.class);
    target.tv_housing_type = Utils.findRequiredViewAsType(source, R.id.tv_room_type, "field 'tv_housing_type'", TextView.class);
    target.ll_bed = Utils.findRequiredViewAsType(source, R.id.ll_bed, "field 'll_bed'", LinearLayout.class);
    target.tv_bed = Utils.findRequiredViewAsType(source, R.id.tv_bed, "field 'tv_bed'", TextView.class);
    target.ll_number = Utils.findRequiredViewAsType(source, R.id.ll_number, "field 'll_number'", LinearLayout.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    target.ll_housing_situation = Utils.findRequiredViewAsType(source, R.id.ll_housing_situation, "field 'll_housing_situation'", LinearLayout.class);
    target.tv_housing_situation = Utils.findRequiredViewAsType(source, R.id.tv_housing_situation, "field 'tv_housing_situation'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HousingHousesRoomTypefragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the views makes a second unbind call fail at the check above instead
    // of running again.
    this.target = null;

    target.ll_all = null;
    target.btn_next_step = null;
    target.ll_housing_type = null;
    target.tv_housing_type = null;
    target.ll_bed = null;
    target.tv_bed = null;
    target.ll_number = null;
    target.tv_number = null;
    target.ll_housing_situation = null;
    target.tv_housing_situation = null;
  }
}
