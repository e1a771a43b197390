/*
 * Looks up the eight views that RoomDetailctivity displays and stores them in its fields, then
 * clears those fields again when unbound. The two-argument constructor does all the lookups; the
 * one-argument form only picks the root view. unbind drops the target reference first, so each
 * binding can be unbound once.
 */
package cn.lorvedex.ui.activity.hotel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorvedex.R;

public class RoomDetailctivity_ViewBinding implements Unbinder {
  private RoomDetailctivity target;

  @UiThread
  public RoomDetailctivity_ViewBinding(RoomDetailctivity target) {
    // Uses the window's decor view as the lookup root, so the activity's layout must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RoomDetailctivity_ViewBinding(RoomDetailctivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not of the requested
    // class, so a layout change shows up at bind time rather than as a later null.
    target.vTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'vTvTitle'", TextView.class);
    target.vTvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'vTvDescription'", TextView.class);
    target.vTvAcreage = Utils.findRequiredViewAsType(source, R.id.tv_acreage, "field 'vTvAcreage'", TextView.class);
    target.vTvRoomCount = Utils.findRequiredViewAsType(source, R.id.tv_room_count, "field 'vTvRoomCount'", TextView.class);
    target.vTvBedCount = Utils.findRequiredViewAsType(source, R.id.tv_bed_count, "field 'vTvBedCount'", TextView.class);
    target.vTvBathroomCount = Utils.findRequiredViewAsType(source, R.id.tv_bathroom_count, "field 'vTvBathroomCount'", TextView.class);
    target.vLinearBedsArrange = Utils.findRequiredViewAsType(source, R.id.linear_beds_arrange, "field 'vLinearBedsArrange'", LinearLayout.class);
    target.vLinearRoomFacilties = Utils.findRequiredViewAsType(source, R.id.linear_room_facilties, "field 'vLinearRoomFacilties'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoomDetailctivity target = this.target;
    // A second unbind throws instead of doing nothing, because the target was already set to null
    // by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vTvTitle = null;
    target.vTvDescription = null;
    target.vTvAcreage = null;
    target.vTvRoomCount = null;
    target.vTvBedCount = null;
    target.vTvBathroomCount = null;
    target.vLinearBedsArrange = null;
    target.vLinearRoomFacilties = null;
  }
}
