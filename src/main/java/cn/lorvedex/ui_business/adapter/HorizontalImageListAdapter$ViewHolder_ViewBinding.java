/*
 * Looks up the holder's one ImageView by id when a row is created, and nulls it on unbind so the
 * holder stops holding the row's view.
 */
package cn.lorvedex.ui_business.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorvedex.R;

/**
 * Binds the icon of item_horizontal_image to the holder and clears it on unbind.
 */
public class HorizontalImageListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HorizontalImageListAdapter.ViewHolder target;

  @UiThread
  public HorizontalImageListAdapter$ViewHolder_ViewBinding(HorizontalImageListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if iv_url is missing from the layout or is not an ImageView.
    target.vIvUrl = Utils.findRequiredViewAsType(source, R.id.iv_url, "field 'vIvUrl'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HorizontalImageListAdapter.ViewHolder target = this.target;
    // The first unbind nulls target, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vIvUrl = null;
  }
}
