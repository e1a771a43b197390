/*
 * Connects ModifyPWDActivity to its layout by finding its two password fields, their two eye
 * buttons, the confirm row and the confirm label by id. Each view is assigned to the activity's
 * field and must exist with the declared widget type; unbind nulls all six.
 */
package cn.lorvedex.ui.activity.me.securitycenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorvedex.R;

public class ModifyPWDActivity_ViewBinding implements Unbinder {
  private ModifyPWDActivity target;

  @UiThread
  public ModifyPWDActivity_ViewBinding(ModifyPWDActivity target) {
    // Without an explicit root the views are searched under the window's decor view, so binding
    // must follow setContentView, as ModifyPWDActivity.init does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyPWDActivity_ViewBinding(ModifyPWDActivity target, View source) {
    this.target = target;

    target.vIbEye = Utils.findRequiredViewAsType(source, R.id.ib_eye, "field 'vIbEye'", ImageButton.class);
    target.vEdPsd = Utils.findRequiredViewAsType(source, R.id.ed_psd, "field 'vEdPsd'", EditText.class);
    target.vIbNewEye = Utils.findRequiredViewAsType(source, R.id.new_ib_eye, "field 'vIbNewEye'", ImageButton.class);
    target.vEdNewPsd = Utils.findRequiredViewAsType(source, R.id.new_ed_psd, "field 'vEdNewPsd'", EditText.class);
    target.vRelaConfirm = Utils.findRequiredViewAsType(source, R.id.rela_confirm, "field 'vRelaConfirm'", RelativeLayout.class);
    target.vTvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'vTvConfirm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyPWDActivity target = this.target;
    // target is cleared before the fields, so unbind works once per binding and a repeat call
    // throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vIbEye = null;
    target.vEdPsd = null;
    target.vIbNewEye = null;
    target.vEdNewPsd = null;
    target.vRelaConfirm = null;
    target.vTvConfirm = null;
  }
}
