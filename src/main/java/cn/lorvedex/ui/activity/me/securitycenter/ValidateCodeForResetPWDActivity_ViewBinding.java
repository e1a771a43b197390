/*
 * Finds the seven views that ValidateCodeForResetPWDActivity marks with @BindView and assigns them
 * to its fields. ButterKnife.bind in that activity's onCreate relies on this class, and unbind
 * sets the fields back to null.
 */
package cn.lorvedex.ui.activity.me.securitycenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorvedex.R;

import com.alimuzaffar.lib.pin.PinEntryEditText;

public class ValidateCodeForResetPWDActivity_ViewBinding implements Unbinder {
  /**
   * Set only while bound. unbind uses null to detect a second call.
   */
  private ValidateCodeForResetPWDActivity target;

  /**
   * Uses the window decor view, which holds the content set by setContentView just before binding.
   */
  @UiThread
  public ValidateCodeForResetPWDActivity_ViewBinding(ValidateCodeForResetPWDActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ValidateCodeForResetPWDActivity_ViewBinding(ValidateCodeForResetPWDActivity target,
      View source) {
    this.target = target;

    // A missing id or a wrong view type throws, and the message names the field.
    target.vIbBreak = Utils.findRequiredViewAsType(source, R.id.ib_break, "field 'vIbBreak'", ImageButton.class);
    target.vRelaConfirm = Utils.findRequiredViewAsType(source, R.id.rela_confirm, "field 'vRelaConfirm'", RelativeLayout.class);
    target.vTvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'vTvConfirm'", TextView.class);
    target.vTvCountDown = Utils.findRequiredViewAsType(source, R.id.tv_count_down, "field 'vTvCountDown'", TextView.class);
    target.vTvSendVaildate = Utils.findRequiredViewAsType(source, R.id.tv_send_vaildate, "field 'vTvSendVaildate'", TextView.class);
    target.vTxtPinEntry = Utils.findRequiredViewAsType(source, R.id.txt_pin_entry, "field 'vTxtPinEntry'", PinEntryEditText.class);
    target.vTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'vTvPhone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ValidateCodeForResetPWDActivity target = this.target;
    // Unbinding twice throws rather than being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null releases the views held by the activity.
    target.vIbBreak = null;
    target.vRelaConfirm = null;
    target.vTvConfirm = null;
    target.vTvCountDown = null;
    target.vTvSendVaildate = null;
    target.vTxtPinEntry = null;
    target.vTvPhone = null;
  }
}
