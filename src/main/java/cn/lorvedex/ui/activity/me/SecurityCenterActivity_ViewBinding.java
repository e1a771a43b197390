/*
 * Connects SecurityCenterActivity's three TextView fields to views by id and clears them on
 * unbind. A second unbind throws IllegalStateException.
 */
package cn.lorvedex.ui.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorvedex.R;

public class SecurityCenterActivity_ViewBinding implements Unbinder {
  private SecurityCenterActivity target;

  @UiThread
  public SecurityCenterActivity_ViewBinding(SecurityCenterActivity target) {
    // Uses the window's decor view as root, so ids are looked up in the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SecurityCenterActivity_ViewBinding(SecurityCenterActivity target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is not a TextView. The quoted text names the field in
    // that error.
    target.vTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'vTvPhone'", TextView.class);
    target.vTvQQ = Utils.findRequiredViewAsType(source, R.id.tv_qq, "field 'vTvQQ'", TextView.class);
    target.vTvWechat = Utils.findRequiredViewAsType(source, R.id.tv_wechat, "field 'vTvWechat'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SecurityCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the null check above rejects any further unbind.
    this.target = null;

    target.vTvPhone = null;
    target.vTvQQ = null;
    target.vTvWechat = null;
  }
}
