/*
 * Wires the views of one room-type row into the matching fields of a ViewHolder, and clears them
 * again. The constructor looks up each view by its layout id inside the given row view and stores
 * it in the holder. unbind() later nulls those same fields and drops the holder reference, and it
 * may run only once for each binding.
 */
package cn.lorvedex.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorvedex.R;

public class HotleRoomTypeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HotleRoomTypeAdapter.ViewHolder target;

  /**
   * Each lookup throws an exception naming the field if the id is missing from the row view or the
   * view found there is not of the requested class. The row layout must therefore contain all
   * eleven ids.
   */
  @UiThread
  public HotleRoomTypeAdapter$ViewHolder_ViewBinding(HotleRoomTypeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.vIvRoonIcon = Utils.findRequiredViewAsType(source, R.id.iv_roon_icon, "field 'vIvRoonIcon'", ImageView.class);
    target.vTvImgNo = Utils.findRequiredViewAsType(source, R.id.tv_img_no, "field 'vTvImgNo'", TextView.class);
    target.vTvRoomName = Utils.findRequiredViewAsType(source, R.id.tv_room_name, "field 'vTvRoomName'", TextView.class);
    target.vTvRoomNo = Utils.findRequiredViewAsType(source, R.id.tv_room_no, "field 'vTvRoomNo'", TextView.class);
    target.vTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'vTvPrice'", TextView.class);
    target.vIvChooses = Utils.findRequiredViewAsType(source, R.id.iv_chooese, "field 'vIvChooses'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.v_rclv, "field 'mRecyclerView'", RecyclerView.class);
    target.vTvFacility = Utils.findRequiredViewAsType(source, R.id.tv_facility, "field 'vTvFacility'", TextView.class);
    target.vTvAdult = Utils.findRequiredViewAsType(source, R.id.tv_adult, "field 'vTvAdult'", TextView.class);
    target.vIbAdultAdd = Utils.findRequiredViewAsType(source, R.id.ib_adult_add, "field 'vIbAdultAdd'", ImageButton.class);
    target.vIbAdultMinus = Utils.findRequiredViewAsType(source, R.id.ib_adult_minus, "field 'vIbAdultMinus'", ImageButton.class);
  }

  /**
   * The target is copied into a local and the stored reference is nulled before the fields are
   * cleared. A second call then finds null and throws, rather than clearing a holder twice.
   */
  @CallSuper
  @Override
  public void unbind() {
    HotleRoomTypeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vIvRoonIcon = null;
    target.vTvImgNo = null;
    target.vTvRoomName = null;
    target.vTvRoomNo = null;
    target.vTvPrice = null;
    target.vIvChooses = null;
    target.mRecyclerView = null;
    target.vTvFacility = null;
    target.vTvAdult = null;
    target.vIbAdultAdd = null;
    target.vIbAdultMinus = null;
  }
}
