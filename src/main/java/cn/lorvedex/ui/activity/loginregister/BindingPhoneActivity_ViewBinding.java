/*
 * Looks up the four views BindingPhoneActivity uses and stores them in its fields, then clears
 * them in unbind. Each lookup fails at once if an id is missing or has the wrong class. unbind may
 * run only once per binding.
 */
package cn.lorvedex.ui.activity.loginregister;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorvedex.R;

public class BindingPhoneActivity_ViewBinding implements Unbinder {
  private BindingPhoneActivity target;

  @UiThread
  public BindingPhoneActivity_ViewBinding(BindingPhoneActivity target) {
    // The decor view is the lookup root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindingPhoneActivity_ViewBinding(BindingPhoneActivity target, View source) {
    this.target = target;

    target.vIbBreak = Utils.findRequiredViewAsType(source, R.id.ib_break, "field 'vIbBreak'", ImageButton.class);
    target.vBtnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'vBtnNext'", Button.class);
    target.vEdPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'vEdPhone'", EditText.class);
    target.vTvCountryCode = Utils.findRequiredViewAsType(source, R.id.tv_country_code, "field 'vTvCountryCode'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindingPhoneActivity target = this.target;
    // A repeated unbind throws because the target reference was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vIbBreak = null;
    target.vBtnNext = null;
    target.vEdPhone = null;
    target.vTvCountryCode = null;
  }
}
