/*
 * Looks up the title text, state view, calendar picker and room list of HotleBookTimeActivity by
 * id and stores them in its fields; unbind nulls those fields and may be called only once.
 */
package cn.lorvedex.ui.activity.hotel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorvedex.R;

import com.henry.calendarview.DayPickerView;
import com.kennyc.view.MultiStateView;

public class HotleBookTimeActivity_ViewBinding implements Unbinder {
  private HotleBookTimeActivity target;

  /**
   * Takes the decor view as the lookup root, so the activity's layout must already be set.
   */
  @UiThread
  public HotleBookTimeActivity_ViewBinding(HotleBookTimeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotleBookTimeActivity_ViewBinding(HotleBookTimeActivity target, View source) {
    this.target = target;

    // Each id here must exist in that layout with the given type, or the lookup throws and names
    // the field.
    target.vTvTitleBooktime = Utils.findRequiredViewAsType(source, R.id.tv_title_booktime, "field 'vTvTitleBooktime'", TextView.class);
    target.vMsView = Utils.findRequiredViewAsType(source, R.id.ms_view, "field 'vMsView'", MultiStateView.class);
    target.dayPickerView = Utils.findRequiredViewAsType(source, R.id.dpv_calendar, "field 'dayPickerView'", DayPickerView.class);
    target.recycler_room = Utils.findRequiredViewAsType(source, R.id.recycler_room, "field 'recycler_room'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotleBookTimeActivity target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vTvTitleBooktime = null;
    target.vMsView = null;
    target.dayPickerView = null;
    target.recycler_room = null;
  }
}
