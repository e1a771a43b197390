/*
 * Connects the view fields of HousingHotelAddRoomfragment to the views in its layout, and clears
 * them again. The constructor looks up each id in source and assigns the view to the matching
 * field. It fails with an exception naming the field when a view is missing or of the wrong type.
 * unbind may run only once per binding.
 */
package cn.lorvedex.ui_business.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorvedex.R;

public class HousingHotelAddRoomfragment_ViewBinding implements Unbinder {
  private HousingHotelAddRoomfragment target;

  @UiThread
  public HousingHotelAddRoomfragment_ViewBinding(HousingHotelAddRoomfragment target, View source) {
    this.target = target;

    // ll_all is looked up as a plain View, so no type check applies to it.
    target.ll_all = Utils.findRequiredView(source, R.id.ll_all, "field 'll_all'");
    target.btn_next_step = Utils.findRequiredViewAsType(source, R.id.btn_next_step, "field 'btn_next_step'", Button.class);
    target.ll_room_type = Utils.findRequiredViewAsType(source, R.id.ll_room_type, "field 'll_room_type'", LinearLayout.class);
    target.tv_room_type = Utils.findRequiredViewAsType(source, R.id.tv_room_type, "field 'tv_room_type'", TextView.class);
    target.ll_bed = Utils.findRequiredViewAsType(source, R.id.ll_bed, "field 'll_bed'", LinearLayout.class);
    target.tv_bed = Utils.findRequiredViewAsType(source, R.id.tv_bed, "field 'tv_bed'", TextView.class);
    target.et_room_num = Utils.findRequiredViewAsType(source, R.id.et_room_num, "field 'et_room_num'", EditText.class);
    target.et_room_area = Utils.findRequiredViewAsType(source, R.id.et_room_area, "field 'et_room_area'", EditText.class);
    target.ll_housing_situation = Utils.findRequiredViewAsType(source, R.id.ll_housing_situation, "field 'll_housing_situation'", LinearLayout.class);
    target.tv_housing_situation = Utils.findRequiredViewAsType(source, R.id.tv_housing_situation, "field 'tv_housing_situation'", TextView.class);
  }

  /**
   * Clears the target reference first, so a second call finds it null and throws, then nulls each
   * view field so the fragment stops holding views that are no longer shown.
   */
  @Override
  @CallSuper
  public void unbind() {
    HousingHotelAddRoomfragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_all = null;
    target.btn_next_step = null;
    target.ll_room_type = null;
    target.tv_room_type = null;
    target.ll_bed = null;
    target.tv_bed = null;
    target.et_room_num = null;
    target.et_room_area = null;
    target.ll_housing_situation = null;
    target.tv_housing_situation = null;
  }
}
