/*
 * Binds the three views of one compilation list row into the fields of a
 * ExperiencesCompilationListAdapter.ViewHolder, and clears them again on unbind. The constructor
 * looks up each view by id with findRequiredViewAsType, which fails at once if the row layout
 * lacks that id or the view has a different type. unbind drops the holder reference first, so a
 * binding can be cleared only once.
 */
package cn.lorvedex.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorvedex.R;

public class ExperiencesCompilationListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ExperiencesCompilationListAdapter.ViewHolder target;

  @UiThread
  public ExperiencesCompilationListAdapter$ViewHolder_ViewBinding(
      ExperiencesCompilationListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ll_ex_compilation = Utils.findRequiredViewAsType(source, R.id.ll_ex_compilation, "field 'll_ex_compilation'", LinearLayout.class);
    target.vIvImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'vIvImg'", ImageView.class);
    target.vTvTxt = Utils.findRequiredViewAsType(source, R.id.tv_txt, "field 'vTvTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExperiencesCompilationListAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_ex_compilation = null;
    target.vIvImg = null;
    target.vTvTxt = null;
  }
}
