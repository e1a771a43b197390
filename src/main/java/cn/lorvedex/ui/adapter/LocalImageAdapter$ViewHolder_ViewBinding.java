/*
 * Finds the image view and delete button of an inflated local-image item and assigns them to a
 * LocalImageAdapter.ViewHolder; unbind nulls both again.
 */
package cn.lorvedex.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorvedex.R;

public class LocalImageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LocalImageAdapter.ViewHolder target;

  @UiThread
  public LocalImageAdapter$ViewHolder_ViewBinding(LocalImageAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.vIvImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'vIvImg'", ImageView.class);
    target.vIvDel = Utils.findRequiredViewAsType(source, R.id.iv_del, "field 'vIvDel'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocalImageAdapter.ViewHolder target = this.target;
    // target is set to null on the first unbind, so a second call throws instead of silently
    // repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vIvImg = null;
    target.vIvDel = null;
  }
}
