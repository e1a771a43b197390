/*
 * Binds and releases the four views of one notification row. The constructor looks each view up by
 * id in the row view and stores it in the holder's fields, and unbind sets those fields back to
 * null. findRequiredViewAsType throws if an id is missing or the view has another type, so the row
 * layout must contain all four views.
 */
package cn.lorvedex.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorvedex.R;

public class SystemNotificationListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SystemNotificationListAdapter.ViewHolder target;

  @UiThread
  public SystemNotificationListAdapter$ViewHolder_ViewBinding(
      SystemNotificationListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.ll_all = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'll_all'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemNotificationListAdapter.ViewHolder target = this.target;
    // The first unbind clears target, so a second call fails here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_time = null;
    target.tv_content = null;
    target.ll_all = null;
  }
}
