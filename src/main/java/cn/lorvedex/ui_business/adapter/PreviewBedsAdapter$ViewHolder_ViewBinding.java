/*
 * Wires the three view fields of the bed preview holder to views looked up by id in the item view,
 * and clears them on unbind. Each lookup needs the view to exist with the given type. unbind may
 * run only once and leaves the holder's fields null.
 */
package cn.lorvedex.ui_business.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorvedex.R;

/**
 * Binds the views of {@link PreviewBedsAdapter.ViewHolder} and clears them on unbind.
 */
@SuppressWarnings("UnusedDeclaration")
public class PreviewBedsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. It becomes null once unbind has run.
   */
  private PreviewBedsAdapter.ViewHolder target;

  @UiThread
  public PreviewBedsAdapter$ViewHolder_ViewBinding(PreviewBedsAdapter.ViewHolder target, View source) {
    this.target = target;

    target.vIvUrl = Utils.findRequiredViewAsType(source, R.id.iv_url, "field 'vIvUrl'", ImageView.class);
    target.vTvBedTypeName = Utils.findRequiredViewAsType(source, R.id.tv_bed_type_name, "field 'vTvBedTypeName'", TextView.class);
    target.vTvBedRoomName = Utils.findRequiredViewAsType(source, R.id.tv_bed_room_name, "field 'vTvBedRoomName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PreviewBedsAdapter.ViewHolder target = this.target;
    // Rejects a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vIvUrl = null;
    target.vTvBedTypeName = null;
    target.vTvBedRoomName = null;
  }
}
