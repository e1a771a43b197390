/*
 * Binds the login screen's eight views to LoginsActivity's fields and clears them again. The
 * one-argument constructor searches the activity's decor view, while the two-argument one searches
 * any given root. Each lookup throws if the id is missing or the view has the wrong type. unbind
 * may run only once.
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

public class LoginsActivity_ViewBinding implements Unbinder {
  private LoginsActivity target;

  @UiThread
  public LoginsActivity_ViewBinding(LoginsActivity target) {
    // Uses the window's whole decor view, so every id in the layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginsActivity_ViewBinding(LoginsActivity target, View source) {
    this.target = target;

    target.vIbBreak = Utils.findRequiredViewAsType(source, R.id.ib_break, "field 'vIbBreak'", ImageButton.class);
    target.vBtnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'vBtnLogin'", Button.class);
    target.vTvForgetpwd = Utils.findRequiredViewAsType(source, R.id.tv_forgetpwd, "field 'vTvForgetpwd'", TextView.class);
    target.vTvCountryCode = Utils.findRequiredViewAsType(source, R.id.tv_country_code, "field 'vTvCountryCode'", TextView.class);
    target.vEdPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'vEdPhone'", EditText.class);
    target.vEdPsd = Utils.findRequiredViewAsType(source, R.id.ed_psd, "field 'vEdPsd'", EditText.class);
    target.vIbEye = Utils.findRequiredViewAsType(source, R.id.ib_eye, "field 'vIbEye'", ImageButton.class);
    target.vTvLoginVaildate = Utils.findRequiredViewAsType(source, R.id.tv_login_vaildate, "field 'vTvLoginVaildate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginsActivity target = this.target;
    // A second call finds target already null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vIbBreak = null;
    target.vBtnLogin = null;
    target.vTvForgetpwd = null;
    target.vTvCountryCode = null;
    target.vEdPhone = null;
    target.vEdPsd = null;
    target.vIbEye = null;
    target.vTvLoginVaildate = null;
  }
}
