/*
 * Connects the views of a HousingReserveStatefragment layout to that fragment's fields, and later
 * releases them. The constructor looks up each id in the source view and writes the result
 * straight into the target's fields, so those fields must be reachable from this class and the
 * layout must contain every id. unbind then clears the same fields and drops the reference to the
 * fragment, and it can succeed only once per binding.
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

public class HousingReserveStatefragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind runs. A null value marks this binding as already
   * released, and unbind uses that to reject a second call.
   */
  private HousingReserveStatefragment target;

  /**
   * Must be called on the UI thread with the inflated root view. Each required lookup fails with
   * an error naming the field in its quoted text when the id is absent, so a layout missing any of
   * these views stops binding here instead of leaving a null field behind.
   */
  @UiThread
  public HousingReserveStatefragment_ViewBinding(HousingReserveStatefragment target, View source) {
    this.target = target;

    // ll_all is looked up as a plain View with no type check. Every other field is cast to its
    // declared widget class: Button, LinearLayout, TextView or EditText.
    target.ll_all = Utils.findRequiredView(source, R.id.ll_all, "field 'll_all'");
    target.btn_next_step = Utils.findRequiredViewAsType(source, R.id.btn_next_step, "field 'btn_next_step'", Button.class);
    target.ll_advance_time = Utils.findRequiredViewAsType(source, R.id.ll_advance_time, "field 'll_advance_time'", LinearLayout.class);
    target.tv_advance_time = Utils.findRequiredViewAsType(source, R.id.tv_advance_time, "field 'tv_advance_time'", TextView.class);
    target.ll_stay_period = Utils.findRequiredViewAsType(source, R.id.ll_stay_period, "field 'll_stay_period'", LinearLayout.class);
    target.ll_advance_cease_time = Utils.findRequiredViewAsType(source, R.id.ll_advance_cease_time, "field 'll_advance_cease_time'", LinearLayout.class);
    target.tv_advance_cease_time = Utils.findRequiredViewAsType(source, R.id.tv_advance_cease_time, "field 'tv_advance_cease_time'", TextView.class);
    target.ll_the_earliest_occupancy = Utils.findRequiredViewAsType(source, R.id.ll_the_earliest_occupancy, "field 'll_the_earliest_occupancy'", LinearLayout.class);
    target.tv_the_earliest_occupancy = Utils.findRequiredViewAsType(source, R.id.tv_the_earliest_occupancy, "field 'tv_the_earliest_occupancy'", TextView.class);
    target.ll_the_latest_occupancy = Utils.findRequiredViewAsType(source, R.id.ll_the_latest_occupancy, "field 'll_the_latest_occupancy'", LinearLayout.class);
    target.tv_the_latest_occupancy = Utils.findRequiredViewAsType(source, R.id.tv_the_latest_occupancy, "field 'tv_the_latest_occupancy'", TextView.class);
    target.tv_the_latest_occupancy_explain = Utils.findRequiredViewAsType(source, R.id.tv_the_latest_occupancy_explain, "field 'tv_the_latest_occupancy_explain'", TextView.class);
    target.ll_check_out_occupancy = Utils.findRequiredViewAsType(source, R.id.ll_check_out_occupancy, "field 'll_check_out_occupancy'", LinearLayout.class);
    target.tv_check_out_occupancy = Utils.findRequiredViewAsType(source, R.id.tv_check_out_occupancy, "field 'tv_check_out_occupancy'", TextView.class);
    target.ll_expect_time = Utils.findRequiredViewAsType(source, R.id.ll_expect_time, "field 'll_expect_time'", LinearLayout.class);
    target.tv_expect_time = Utils.findRequiredViewAsType(source, R.id.tv_expect_time, "field 'tv_expect_time'", TextView.class);
    target.tv_day_to_week_setting = Utils.findRequiredViewAsType(source, R.id.tv_day_to_week_setting, "field 'tv_day_to_week_setting'", TextView.class);
    target.tv_least_check_to_week = Utils.findRequiredViewAsType(source, R.id.tv_least_check_to_week, "field 'tv_least_check_to_week'", TextView.class);
    target.et_minimum_day = Utils.findRequiredViewAsType(source, R.id.et_minimum_day, "field 'et_minimum_day'", EditText.class);
    target.et_maximum_day = Utils.findRequiredViewAsType(source, R.id.et_maximum_day, "field 'et_maximum_day'", EditText.class);
  }

  /**
   * Overrides must call through, as CallSuper marks; otherwise the field clearing below never runs
   * for them.
   */
  @Override
  @CallSuper
  public void unbind() {
    HousingReserveStatefragment target = this.target;
    // A second unbind on the same binding finds target already null and throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this binding no longer keeps the
    // fragment reachable.
    this.target = null;

    // Each field set in the constructor is reset to null, so the fragment holds no views once they
    // are released; the twenty assignments mirror the twenty lookups one for one.
    target.ll_all = null;
    target.btn_next_step = null;
    target.ll_advance_time = null;
    target.tv_advance_time = null;
    target.ll_stay_period = null;
    target.ll_advance_cease_time = null;
    target.tv_advance_cease_time = null;
    target.ll_the_earliest_occupancy = null;
    target.tv_the_earliest_occupancy = null;
    target.ll_the_latest_occupancy = null;
    target.tv_the_latest_occupancy = null;
    target.tv_the_latest_occupancy_explain = null;
    target.ll_check_out_occupancy = null;
    target.tv_check_out_occupancy = null;
    target.ll_expect_time = null;
    target.tv_expect_time = null;
    target.tv_day_to_week_setting = null;
    target.tv_least_check_to_week = null;
    target.et_minimum_day = null;
    target.et_maximum_day = null;
  }
}
