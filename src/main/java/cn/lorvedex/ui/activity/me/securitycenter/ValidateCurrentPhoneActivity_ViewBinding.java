/*
 * Finds ValidateCurrentPhoneActivity's four view fields by id under a root view, assigns them, and
 * nulls them again on unbind.
 */
package cn.lorvedex.ui.activity.me.securitycenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorvedex.R;

public class ValidateCurrentPhoneActivity_ViewBinding implements Unbinder {
  private ValidateCurrentPhoneActivity target;

  @UiThread
  public ValidateCurrentPhoneActivity_ViewBinding(ValidateCurrentPhoneActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ValidateCurrentPhoneActivity_ViewBinding(ValidateCurrentPhoneActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, and the quoted field
    // name appears in that error.
    target.vRelaConfirm = Utils.findRequiredViewAsType(source, R.id.rela_confirm, "field 'vRelaConfirm'", RelativeLayout.class);
    target.vTvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'vTvConfirm'", TextView.class);
    target.vEdPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'vEdPhone'", EditText.class);
    target.vTvCountryCode = Utils.findRequiredViewAsType(source, R.id.tv_country_code, "field 'vTvCountryCode'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    ValidateCurrentPhoneActivity target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vRelaConfirm = null;
    target.vTvConfirm = null;
    target.vEdPhone = null;
    target.vTvCountryCode = null;
  }
}
