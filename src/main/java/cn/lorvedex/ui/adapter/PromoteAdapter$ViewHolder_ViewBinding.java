/*
 * Wires the six view fields of a PromoteAdapter.ViewHolder to children of an inflated row, and
 * clears them again. The constructor looks up each child by id in the source view and casts it to
 * the field's declared type. unbind nulls the same fields and the stored target, so it works once
 * per binding.
 */
package cn.lorvedex.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorvedex.R;

public class PromoteAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PromoteAdapter.ViewHolder target;

  @UiThread
  public PromoteAdapter$ViewHolder_ViewBinding(PromoteAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, if the id is absent or has the wrong
    // view type, so every id used here must exist in the row layout.
    target.rela = Utils.findRequiredViewAsType(source, R.id.rela, "field 'rela'", RelativeLayout.class);
    target.vIvImg = Utils.findRequiredViewAsType(source, R.id.img, "field 'vIvImg'", ImageView.class);
    target.vTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'vTvContent'", TextView.class);
    target.vTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'vTvTitle'", TextView.class);
    target.vTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'vTvType'", TextView.class);
    target.rela_bottom = Utils.findRequiredViewAsType(source, R.id.rela_bottom, "field 'rela_bottom'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PromoteAdapter.ViewHolder target = this.target;
    // A second call throws instead of doing nothing, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rela = null;
    target.vIvImg = null;
    target.vTvContent = null;
    target.vTvTitle = null;
    target.vTvType = null;
    target.rela_bottom = null;
  }
}
