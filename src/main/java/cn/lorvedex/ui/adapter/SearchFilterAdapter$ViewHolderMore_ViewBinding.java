/*
 * Links a ViewHolderMore to the views in its row. The constructor finds tv_more and rela_more by
 * id in the given row view and stores them in the holder's fields, and unbind clears those fields
 * again.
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

public class SearchFilterAdapter$ViewHolderMore_ViewBinding implements Unbinder {
  private SearchFilterAdapter.ViewHolderMore target;

  @UiThread
  public SearchFilterAdapter$ViewHolderMore_ViewBinding(SearchFilterAdapter.ViewHolderMore target,
      View source) {
    this.target = target;

    target.tv_more = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tv_more'", TextView.class);
    target.rela_more = Utils.findRequiredViewAsType(source, R.id.rela_more, "field 'rela_more'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchFilterAdapter.ViewHolderMore target = this.target;
    // A second unbind fails here, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_more = null;
    target.rela_more = null;
  }
}
