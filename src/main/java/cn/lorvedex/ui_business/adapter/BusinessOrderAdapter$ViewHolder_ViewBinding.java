/*
 * Binds BusinessOrderAdapter.ViewHolder to its row layout: the constructor looks up each view by
 * resource id and stores it in the matching holder field, and unbind sets those fields back to
 * null. ButterKnife.bind in the holder's constructor reaches this class, so the fields are filled
 * before the holder uses them, and unbind may run at most once afterward.
 */
package cn.lorvedex.ui_business.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorvedex.R;

/**
 * Butter Knife view binding for {@link BusinessOrderAdapter.ViewHolder}.
 */
public class BusinessOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; unbind sets it to null, and a null value here is how a repeated unbind is
   * detected.
   */
  private BusinessOrderAdapter.ViewHolder target;

  @UiThread
  public BusinessOrderAdapter$ViewHolder_ViewBinding(BusinessOrderAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws with the quoted field text if the id is missing from source or
    // the view has another type, so all thirteen views must exist in the row layout.
    target.vLinearOrder = Utils.findRequiredViewAsType(source, R.id.linear_order, "field 'vLinearOrder'", 
        LinearLayout.class);
    target.vIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'vIvIcon'", ImageView.class);
    target.vTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'vTvName'", TextView.class);
    target.vTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'vTvStatus'", 
        TextView.class);
    target.vIvRoom = Utils.findRequiredViewAsType(source, R.id.iv_room, "field 'vIvRoom'", ImageView.class);
    target.vTvRoomName = Utils.findRequiredViewAsType(source, R.id.tv_room_name, "field 'vTvRoomName'", 
        TextView.class);
    target.vTvRoomLayout = Utils.findRequiredViewAsType(source, R.id.tv_room_layout, "field 'vTvRoomLayout'", 
        TextView.class);
    target.vTvorderDescription = Utils.findRequiredViewAsType(source, R.id.tv_order_description, "field 'vTvorderDescription'", 
        TextView.class);
    target.vTvFeeUp = Utils.findRequiredViewAsType(source, R.id.tv_fee_up, "field 'vTvFeeUp'", TextView.class);
    target.vTvTotalFee = Utils.findRequiredViewAsType(source, R.id.tv_total_fee, "field 'vTvTotalFee'", 
        TextView.class);
    target.btn_1 = Utils.findRequiredViewAsType(source, R.id.btn_1, "field 'btn_1'", Button.class);
    target.btn_2 = Utils.findRequiredViewAsType(source, R.id.btn_2, "field 'btn_2'", Button.class);
    target.btn_3 = Utils.findRequiredViewAsType(source, R.id.btn_3, "field 'btn_3'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessOrderAdapter.ViewHolder target = this.target;
    // A second unbind throws IllegalStateException instead of quietly clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vLinearOrder = null;
    target.vIvIcon = null;
    target.vTvName = null;
    target.vTvStatus = null;
    target.vIvRoom = null;
    target.vTvRoomName = null;
    target.vTvRoomLayout = null;
    target.vTvorderDescription = null;
    target.vTvFeeUp = null;
    target.vTvTotalFee = null;
    target.btn_1 = null;
    target.btn_2 = null;
    target.btn_3 = null;
  }
}
