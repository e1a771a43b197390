/*
 * Binds StatisticsFragment's fourteen views (text fields, three progress bars and the detail row)
 * to its fields, and clears them in unbind. The constructor must run after the layout is inflated,
 * since every id has to be present under source. unbind can run once per binding.
 */
package cn.lorvedex.ui_business.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorvedex.R;

public class StatisticsFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which the check in unbind relies on.
   */
  private StatisticsFragment target;

  @UiThread
  public StatisticsFragment_ViewBinding(StatisticsFragment target, View source) {
    this.target = target;

    // A missing id or a wrong view class throws here, with the field named in the message, rather
    // than leaving a null to fail later.
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    // ll_see_detail is bound as a plain View. The fragment only sets a click listener on it, so no
    // narrower type is needed.
    target.ll_see_detail = Utils.findRequiredView(source, R.id.ll_see_detail, "field 'll_see_detail'");
    target.tv_income = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tv_income'", TextView.class);
    target.tv_frequency = Utils.findRequiredViewAsType(source, R.id.tv_frequency, "field 'tv_frequency'", TextView.class);
    target.tv_update_time = Utils.findRequiredViewAsType(source, R.id.tv_update_time, "field 'tv_update_time'", TextView.class);
    target.tv_cash_value = Utils.findRequiredViewAsType(source, R.id.tv_cash_value, "field 'tv_cash_value'", TextView.class);
    target.pb_cash = Utils.findRequiredViewAsType(source, R.id.pb_cash, "field 'pb_cash'", ProgressBar.class);
    target.tv_cash_detail = Utils.findRequiredViewAsType(source, R.id.tv_cash_detail, "field 'tv_cash_detail'", TextView.class);
    target.tv_reply_value = Utils.findRequiredViewAsType(source, R.id.tv_reply_value, "field 'tv_reply_value'", TextView.class);
    target.pb_reply = Utils.findRequiredViewAsType(source, R.id.pb_reply, "field 'pb_reply'", ProgressBar.class);
    target.tv_reply = Utils.findRequiredViewAsType(source, R.id.tv_reply, "field 'tv_reply'", TextView.class);
    target.tv_refund_value = Utils.findRequiredViewAsType(source, R.id.tv_refund_value, "field 'tv_refund_value'", TextView.class);
    target.pb_refund = Utils.findRequiredViewAsType(source, R.id.pb_refund, "field 'pb_refund'", ProgressBar.class);
    target.tv_refund = Utils.findRequiredViewAsType(source, R.id.tv_refund, "field 'tv_refund'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StatisticsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second call fails the check above.
    this.target = null;

    // Each field is nulled so the fragment keeps no reference to the old view tree.
    target.tv_time = null;
    target.ll_see_detail = null;
    target.tv_income = null;
    target.tv_frequency = null;
    target.tv_update_time = null;
    target.tv_cash_value = null;
    target.pb_cash = null;
    target.tv_cash_detail = null;
    target.tv_reply_value = null;
    target.pb_reply = null;
    target.tv_reply = null;
    target.tv_refund_value = null;
    target.pb_refund = null;
    target.tv_refund = null;
  }
}
