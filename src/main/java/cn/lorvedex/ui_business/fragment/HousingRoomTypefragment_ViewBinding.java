/*
 * Binds the four views used by HousingRoomTypefragment into its fields: the next button, the
 * add-room-type label, the ll_all container and the RecyclerView. unbind clears them again, and
 * only ll_all is taken as a plain View without a type check.
 */
package cn.lorvedex.ui_business.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorvedex.R;

public class HousingRoomTypefragment_ViewBinding implements Unbinder {
  private HousingRoomTypefragment target;

  @UiThread
  public HousingRoomTypefragment_ViewBinding(HousingRoomTypefragment target, View source) {
    this.target = target;

    target.btn_next_step = Utils.findRequiredViewAsType(source, R.id.btn_next_step, "field 'btn_next_step'", Button.class);
    target.tv_add_room_type = Utils.findRequiredViewAsType(source, R.id.tv_add_room_type, "field 'tv_add_room_type'", TextView.class);
    target.ll_all = Utils.findRequiredView(source, R.id.ll_all, "field 'll_all'");
    target.rclv = Utils.findRequiredViewAsType(source, R.id.rclv, "field 'rclv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HousingRoomTypefragment target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_next_step = null;
    target.tv_add_room_type = null;
    target.ll_all = null;
    target.rclv = null;
  }
}
