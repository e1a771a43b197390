/*
 * Finds CheckAndPayActivity's seven view fields by id under a root view and nulls them on unbind.
 * They are the state view, three payment check boxes and three text views.
 */
package cn.lorvedex.ui.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorvedex.R;

import com.kennyc.view.MultiStateView;

public class CheckAndPayActivity_ViewBinding implements Unbinder {
  private CheckAndPayActivity target;

  @UiThread
  public CheckAndPayActivity_ViewBinding(CheckAndPayActivity target) {
    // Uses the decor view as the root, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckAndPayActivity_ViewBinding(CheckAndPayActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another type, and
    // the quoted field name appears in that error.
    target.vMsView = Utils.findRequiredViewAsType(source, R.id.ms_view, "field 'vMsView'", MultiStateView.class);
    target.vCbWechatpay = Utils.findRequiredViewAsType(source, R.id.cb_wechatpay, "field 'vCbWechatpay'", CheckBox.class);
    target.vCbaLipay = Utils.findRequiredViewAsType(source, R.id.cb_alipay, "field 'vCbaLipay'", CheckBox.class);
    target.vCbFmwallet = Utils.findRequiredViewAsType(source, R.id.cb_fmwallet, "field 'vCbFmwallet'", CheckBox.class);
    target.vTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'vTvTime'", TextView.class);
    target.vTvTxt = Utils.findRequiredViewAsType(source, R.id.tv_check_and_pay_txt, "field 'vTvTxt'", TextView.class);
    target.vTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'vTvPrice'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    CheckAndPayActivity target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vMsView = null;
    target.vCbWechatpay = null;
    target.vCbaLipay = null;
    target.vCbFmwallet = null;
    target.vTvTime = null;
    target.vTvTxt = null;
    target.vTvPrice = null;
  }
}
