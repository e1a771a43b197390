/*
 * Fills and clears the three switch fields of NoticeSettingActivity, looking each one up by id
 * under the window's decor view unless another root view is given. A missing or mistyped switch
 * makes binding fail with a message naming the field. unbind clears the fields and throws if it is
 * called a second time.
 */
package cn.lorvedex.ui.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorvedex.R;

public class NoticeSettingActivity_ViewBinding implements Unbinder {
  private NoticeSettingActivity target;

  @UiThread
  public NoticeSettingActivity_ViewBinding(NoticeSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoticeSettingActivity_ViewBinding(NoticeSettingActivity target, View source) {
    this.target = target;

    target.vSwitchPushNotice = Utils.findRequiredViewAsType(source, R.id.switch_push_notice, "field 'vSwitchPushNotice'", Switch.class);
    target.vSwitchInternalMessage = Utils.findRequiredViewAsType(source, R.id.switch_internal_message, "field 'vSwitchInternalMessage'", Switch.class);
    target.vSwitchSystem = Utils.findRequiredViewAsType(source, R.id.switch_system, "field 'vSwitchSystem'", Switch.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeSettingActivity target = this.target;
    // A null target means the bindings were already cleared, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vSwitchPushNotice = null;
    target.vSwitchInternalMessage = null;
    target.vSwitchSystem = null;
  }
}
