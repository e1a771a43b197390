/*
 * Binds the thirteen views of the calendar screen to a MerchantCalendarFragment. The constructor
 * finds each view by id under the root view and stores it in the fragment, and unbind nulls them
 * all again. Binding happens once per inflated layout, and unbind may be called only once.
 */
package cn.lorvedex.ui_business.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorvedex.R;

import com.henry.calendarview.HousingDayPickerView;
import com.kennyc.view.MultiStateView;

public class MerchantCalendarFragment_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, and the null check there relies on it.
   */
  private MerchantCalendarFragment target;

  /**
   * Every lookup is required, so a missing id or a view of the wrong class throws right away, with
   * the named field in the message.
   */
  @UiThread
  public MerchantCalendarFragment_ViewBinding(MerchantCalendarFragment target, View source) {
    this.target = target;

    target.ib_left = Utils.findRequiredViewAsType(source, R.id.ib_left, "field 'ib_left'", ImageButton.class);
    // ll_top_bar, ll_bottom_bar and ll_all are bound as plain View, with no type check.
    target.ll_top_bar = Utils.findRequiredView(source, R.id.ll_top_bar, "field 'll_top_bar'");
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    // Here the field name differs from the id: vMsView comes from ms_view and dayPickerView from
    // dpv_calendar. Renaming either id in the layout must be matched here.
    target.vMsView = Utils.findRequiredViewAsType(source, R.id.ms_view, "field 'vMsView'", MultiStateView.class);
    target.ib_right = Utils.findRequiredViewAsType(source, R.id.ib_right, "field 'ib_right'", ImageButton.class);
    target.tv_price_plan = Utils.findRequiredViewAsType(source, R.id.tv_price_plan, "field 'tv_price_plan'", TextView.class);
    target.dayPickerView = Utils.findRequiredViewAsType(source, R.id.dpv_calendar, "field 'dayPickerView'", HousingDayPickerView.class);
    target.ll_bottom_bar = Utils.findRequiredView(source, R.id.ll_bottom_bar, "field 'll_bottom_bar'");
    target.ll_all = Utils.findRequiredView(source, R.id.ll_all, "field 'll_all'");
    target.tv_day_num = Utils.findRequiredViewAsType(source, R.id.tv_day_num, "field 'tv_day_num'", TextView.class);
    target.tv_close_reservations = Utils.findRequiredViewAsType(source, R.id.tv_close_reservations, "field 'tv_close_reservations'", TextView.class);
    target.tv_change_price = Utils.findRequiredViewAsType(source, R.id.tv_change_price, "field 'tv_change_price'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MerchantCalendarFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first turns a repeated unbind into an IllegalStateException instead of a
    // silent second pass.
    this.target = null;

    target.ib_left = null;
    target.ll_top_bar = null;
    target.tv_title = null;
    target.tv_desc = null;
    target.vMsView = null;
    target.ib_right = null;
    target.tv_price_plan = null;
    target.dayPickerView = null;
    target.ll_bottom_bar = null;
    target.ll_all = null;
    target.tv_day_num = null;
    target.tv_close_reservations = null;
    target.tv_change_price = null;
  }
}
