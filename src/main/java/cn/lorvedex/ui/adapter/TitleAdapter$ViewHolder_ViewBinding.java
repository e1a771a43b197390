/*
 * Attaches a category row's title text, divider view and title container to the holder's fields,
 * and clears them again in unbind. A missing id or a wrong view type makes the lookup throw.
 * Calling unbind twice throws IllegalStateException.
 */
package cn.lorvedex.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorvedex.R;

public class TitleAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TitleAdapter.ViewHolder target;

  @UiThread
  public TitleAdapter$ViewHolder_ViewBinding(TitleAdapter.ViewHolder target, View source) {
    this.target = target;

    target.vTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'vTvTitle'", TextView.class);
    // vDivide is typed as plain View, so it uses findRequiredView and needs no type check.
    target.vDivide = Utils.findRequiredView(source, R.id.v_divide, "field 'vDivide'");
    target.vRelaTitle = Utils.findRequiredViewAsType(source, R.id.rela_title, "field 'vRelaTitle'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TitleAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vTvTitle = null;
    target.vDivide = null;
    target.vRelaTitle = null;
  }
}
