/*
 * Connects ValidateCodeActivity's six annotated view fields to the views with matching ids, looked
 * up under the window's decor view. Lookup fails if a required id is missing or has the wrong
 * type. unbind nulls those fields and may run only once.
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

public class ValidateCodeActivity_ViewBinding implements Unbinder {
  private ValidateCodeActivity target;

  @UiThread
  public ValidateCodeActivity_ViewBinding(ValidateCodeActivity target) {
    // With no explicit root, views are searched from the activity window's decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ValidateCodeActivity_ViewBinding(ValidateCodeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails on a missing id or a view of another type, and the quoted field
    // name goes into that error.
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
    ValidateCodeActivity target = this.target;
    // A second unbind call throws, because the first one already cleared the target reference.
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
