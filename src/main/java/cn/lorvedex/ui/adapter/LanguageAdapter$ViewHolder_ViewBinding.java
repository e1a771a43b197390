/*
 * Finds the language row's label, selection marker and clickable container in an inflated item
 * view and assigns them to a LanguageAdapter.ViewHolder; unbind nulls them again.
 */
package cn.lorvedex.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorvedex.R;

public class LanguageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LanguageAdapter.ViewHolder target;

  @UiThread
  public LanguageAdapter$ViewHolder_ViewBinding(LanguageAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails at once, naming the quoted field, if the layout lacks that id.
    target.tv_language = Utils.findRequiredViewAsType(source, R.id.tv_language, "field 'tv_language'", TextView.class);
    target.iv_selected = Utils.findRequiredView(source, R.id.iv_selected, "field 'iv_selected'");
    target.ll_item = Utils.findRequiredView(source, R.id.ll_item, "field 'll_item'");
  }

  @Override
  @CallSuper
  public void unbind() {
    LanguageAdapter.ViewHolder target = this.target;
    // The first unbind sets target to null, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_language = null;
    target.iv_selected = null;
    target.ll_item = null;
  }
}
