/*
 * Binds BedsAdapter.ViewHolder's three views by resource id in the constructor, casting each to
 * its widget class, and nulls those fields in unbind. unbind clears the holder reference first, so
 * a second call throws.
 */
package cn.lorvedex.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorvedex.R;

public class BedsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null marks the bindings as already cleared.
   */
  private BedsAdapter.ViewHolder target;

  @UiThread
  public BedsAdapter$ViewHolder_ViewBinding(BedsAdapter.ViewHolder target, View source) {
    this.target = target;

    // Fails with an exception naming the field if the id is missing under source or the view has a
    // different class.
    target.vIvUrl = Utils.findRequiredViewAsType(source, R.id.iv_url, "field 'vIvUrl'", ImageView.class);
    target.vTvBedTypeName = Utils.findRequiredViewAsType(source, R.id.tv_bed_type_name, "field 'vTvBedTypeName'", TextView.class);
    target.vTvBedRoomName = Utils.findRequiredViewAsType(source, R.id.tv_bed_room_name, "field 'vTvBedRoomName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BedsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vIvUrl = null;
    target.vTvBedTypeName = null;
    target.vTvBedRoomName = null;
  }
}
