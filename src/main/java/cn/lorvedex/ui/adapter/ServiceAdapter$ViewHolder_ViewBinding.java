/*
 * Links a service row's holder to its views. rela_all is taken as a plain View and the name and
 * fee lines as TextViews, and unbind sets all three fields back to null.
 */
package cn.lorvedex.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorvedex.R;

public class ServiceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ServiceAdapter.ViewHolder target;

  @UiThread
  public ServiceAdapter$ViewHolder_ViewBinding(ServiceAdapter.ViewHolder target, View source) {
    this.target = target;

    // Untyped lookup, as the holder only needs rela_all to take a click listener.
    target.rela_all = Utils.findRequiredView(source, R.id.rela_all, "field 'rela_all'");
    target.tv_service = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'tv_service'", TextView.class);
    target.tv_service_item_fee = Utils.findRequiredViewAsType(source, R.id.tv_service_item_fee, "field 'tv_service_item_fee'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceAdapter.ViewHolder target = this.target;
    // Unbinding twice throws, since the first call clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rela_all = null;
    target.tv_service = null;
    target.tv_service_item_fee = null;
  }
}
