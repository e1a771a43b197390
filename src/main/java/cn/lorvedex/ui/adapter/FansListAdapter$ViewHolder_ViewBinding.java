/*
 * Binds the icon, name, address and row container of one fan list row into the fields of a
 * FansListAdapter.ViewHolder, and nulls them on unbind. findRequiredViewAsType throws if the
 * layout lacks an id or the view has another type. Only the first unbind clears fields, because it
 * also drops the stored target.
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

public class FansListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FansListAdapter.ViewHolder target;

  @UiThread
  public FansListAdapter$ViewHolder_ViewBinding(FansListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.vIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'vIvIcon'", ImageView.class);
    target.vTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'vTvName'", TextView.class);
    target.vTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'vTvAddress'", TextView.class);
    target.vRela = Utils.findRequiredViewAsType(source, R.id.rela, "field 'vRela'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FansListAdapter.ViewHolder target = this.target;
    // Once target has been cleared, any further unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vIvIcon = null;
    target.vTvName = null;
    target.vTvAddress = null;
    target.vRela = null;
  }
}
