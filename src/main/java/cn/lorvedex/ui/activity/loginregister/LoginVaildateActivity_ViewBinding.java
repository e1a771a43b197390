/*
 * Connects LoginVaildateActivity's six annotated view fields to views in its layout by id, and
 * clears them again. The one-argument constructor searches the window's decor view, and the
 * two-argument one searches any given root. Each lookup is required and typed, so a missing id or
 * a wrong view class fails at once with the field name in the message.
 */
package cn.lorvedex.ui.activity.loginregister;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorvedex.R;

import com.alimuzaffar.lib.pin.PinEntryEditText;

public class LoginVaildateActivity_ViewBinding implements Unbinder {
  private LoginVaildateActivity target;

  @UiThread
  public LoginVaildateActivity_ViewBinding(LoginVaildateActivity target) {
    // Must run after setContentView, or the decor view holds none of these ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginVaildateActivity_ViewBinding(LoginVaildateActivity target, View source) {
    this.target = target;

    target.vIbBreak = Utils.findRequiredViewAsType(source, R.id.ib_break, "field 'vIbBreak'", ImageButton.class);
    target.btnValidate = Utils.findRequiredViewAsType(source, R.id.btn_validate, "field 'btnValidate'", Button.class);
    target.vTvCountDown = Utils.findRequiredViewAsType(source, R.id.tv_count_down, "field 'vTvCountDown'", TextView.class);
    target.vTvSendVaildate = Utils.findRequiredViewAsType(source, R.id.tv_send_vaildate, "field 'vTvSendVaildate'", TextView.class);
    target.vTxtPinEntry = Utils.findRequiredViewAsType(source, R.id.txt_pin_entry, "field 'vTxtPinEntry'", PinEntryEditText.class);
    target.vTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'vTvPhone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginVaildateActivity target = this.target;
    // unbind works once: target is nulled first, so a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vIbBreak = null;
    target.btnValidate = null;
    target.vTvCountDown = null;
    target.vTvSendVaildate = null;
    target.vTxtPinEntry = null;
    target.vTvPhone = null;
  }
}
