/*
 * Binds the single icon view of a facility row to its ViewHolder field and clears it on unbind.
 * The lookup throws if the row view lacks that id or holds a different view type. A second
 * unbind() throws because the target reference is already null.
 */
package cn.lorvedex.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorvedex.R;

public class HotleRoomTypeFacilityAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HotleRoomTypeFacilityAdapter.ViewHolder target;

  @UiThread
  public HotleRoomTypeFacilityAdapter$ViewHolder_ViewBinding(HotleRoomTypeFacilityAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.vIvUrl = Utils.findRequiredViewAsType(source, R.id.iv_url, "field 'vIvUrl'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    HotleRoomTypeFacilityAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vIvUrl = null;
  }
}
