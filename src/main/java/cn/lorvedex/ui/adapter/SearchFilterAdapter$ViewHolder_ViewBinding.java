/*
 * Links a filter option row's holder to its views. The name and description TextViews and the
 * checkbox ImageView are found by id and stored in the holder, and unbind releases all three along
 * with the target.
 */
package cn.lorvedex.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorvedex.R;

public class SearchFilterAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SearchFilterAdapter.ViewHolder target;

  @UiThread
  public SearchFilterAdapter$ViewHolder_ViewBinding(SearchFilterAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.vTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'vTvName'", TextView.class);
    target.vTvDescribe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'vTvDescribe'", TextView.class);
    // The cb view must be an ImageView, because the adapter sets its image to show whether the row
    // is chosen.
    target.vCb = Utils.findRequiredViewAsType(source, R.id.cb, "field 'vCb'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchFilterAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vTvName = null;
    target.vTvDescribe = null;
    target.vCb = null;
  }
}
