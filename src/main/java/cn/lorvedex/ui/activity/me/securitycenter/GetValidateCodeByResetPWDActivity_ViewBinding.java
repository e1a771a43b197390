/*
 * Connects GetValidateCodeByResetPWDActivity to its layout by finding the confirm row, confirm
 * label, phone field and country code label by id and assigning them to the activity's fields;
 * unbind sets the same four fields back to null.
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

public class GetValidateCodeByResetPWDActivity_ViewBinding implements Unbinder {
  private GetValidateCodeByResetPWDActivity target;

  @UiThread
  public GetValidateCodeByResetPWDActivity_ViewBinding(GetValidateCodeByResetPWDActivity target) {
    // Defaults the lookup root to the window's decor view, so it must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GetValidateCodeByResetPWDActivity_ViewBinding(GetValidateCodeByResetPWDActivity target,
      View source) {
    this.target = target;

    target.vRelaConfirm = Utils.findRequiredViewAsType(source, R.id.rela_confirm, "field 'vRelaConfirm'", RelativeLayout.class);
    target.vTvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'vTvConfirm'", TextView.class);
    target.vEdPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'vEdPhone'", EditText.class);
    target.vTvCountryCode = Utils.findRequiredViewAsType(source, R.id.tv_country_code, "field 'vTvCountryCode'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GetValidateCodeByResetPWDActivity target = this.target;
    // A binding can be cleared once: target is nulled first, so a second unbind throws instead of
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vRelaConfirm = null;
    target.vTvConfirm = null;
    target.vEdPhone = null;
    target.vTvCountryCode = null;
  }
}
