/*
 * Wires the three text views of the room list holder to views looked up by id in the item view,
 * and clears them on unbind. Each lookup needs the view to exist as a TextView. unbind may run
 * only once and leaves the holder's fields null.
 */
package cn.lorvedex.ui_business.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorvedex.R;

/**
 * Binds the views of {@link RoomListAdapter.ViewHolder} and clears them on unbind.
 */
@SuppressWarnings("UnusedDeclaration")
public class RoomListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. It becomes null once unbind has run.
   */
  private RoomListAdapter.ViewHolder target;

  @UiThread
  public RoomListAdapter$ViewHolder_ViewBinding(RoomListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tv_bedroom_name = Utils.findRequiredViewAsType(source, R.id.tv_bedroom_name, "field 'tv_bedroom_name'", TextView.class);
    target.tv_add_bedtype = Utils.findRequiredViewAsType(source, R.id.tv_add_bedtype, "field 'tv_add_bedtype'", TextView.class);
    target.tv_bed_collocation = Utils.findRequiredViewAsType(source, R.id.tv_bed_collocation, "field 'tv_bed_collocation'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoomListAdapter.ViewHolder target = this.target;
    // Rejects a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_bedroom_name = null;
    target.tv_add_bedtype = null;
    target.tv_bed_collocation = null;
  }
}
