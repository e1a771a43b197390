/*
 * Binds the fragment's three view fields to the views found by id in the inflated layout, and sets
 * them back to null on unbind. Utils.findRequiredView throws when a view with the id is missing.
 */
package cn.lorvedex.ui_business.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorvedex.R;

import com.henry.calendarview.HousingDayPickerView;

public class HousingPriceCalendarfragment_ViewBinding implements Unbinder {
  private HousingPriceCalendarfragment target;

  @UiThread
  public HousingPriceCalendarfragment_ViewBinding(HousingPriceCalendarfragment target,
      View source) {
    this.target = target;

    target.ll_all = Utils.findRequiredView(source, R.id.ll_all, "field 'll_all'");
    target.btn_next_step = Utils.findRequiredViewAsType(source, R.id.btn_next_step, "field 'btn_next_step'", Button.class);
    target.dayPickerView = Utils.findRequiredViewAsType(source, R.id.dpv_calendar, "field 'dayPickerView'", HousingDayPickerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    HousingPriceCalendarfragment target = this.target;
    // A second unbind fails at once, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_all = null;
    target.btn_next_step = null;
    target.dayPickerView = null;
  }
}
