/*
 * ButterKnife binding for ResetPWDActivity that assigns the eye button, the password field, the
 * confirm container and the confirm label from the decor view, or from a given root. unbind clears
 * them and refuses a second call.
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

public class ResetPWDActivity_ViewBinding implements Unbinder {
  private ResetPWDActivity target;

  @UiThread
  public ResetPWDActivity_ViewBinding(ResetPWDActivity target) {
    // With no root given, the lookup runs against the activity's full decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetPWDActivity_ViewBinding(ResetPWDActivity target, View source) {
    this.target = target;

    // A missing id or a wrong view type fails here with an error naming the field, rather than
    // later as a null field.
    target.vIbEye = Utils.findRequiredViewAsType(source, R.id.ib_eye, "field 'vIbEye'", ImageButton.class);
    target.vEdPsd = Utils.findRequiredViewAsType(source, R.id.ed_psd, "field 'vEdPsd'", EditText.class);
    target.vRelaConfirm = Utils.findRequiredViewAsType(source, R.id.rela_confirm, "field 'vRelaConfirm'", RelativeLayout.class);
    target.vTvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'vTvConfirm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetPWDActivity target = this.target;
    // The target is nulled before the fields are cleared, so only the first unbind succeeds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vIbEye = null;
    target.vEdPsd = null;
    target.vRelaConfirm = null;
    target.vTvConfirm = null;
  }
}
