/*
 * Links a ViewHolderTitle to its row by finding the tv_title view in the row view and storing it
 * in the holder; unbind sets that field back to null.
 */
package cn.lorvedex.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorvedex.R;

public class SearchFilterAdapter$ViewHolderTitle_ViewBinding implements Unbinder {
  private SearchFilterAdapter.ViewHolderTitle target;

  @UiThread
  public SearchFilterAdapter$ViewHolderTitle_ViewBinding(SearchFilterAdapter.ViewHolderTitle target,
      View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchFilterAdapter.ViewHolderTitle target = this.target;
    // Each binding can be unbound only once; the reference is dropped right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
  }
}
