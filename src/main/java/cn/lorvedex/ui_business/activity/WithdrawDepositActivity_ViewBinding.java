/*
 * Connects WithdrawDepositActivity's @BindView fields to the views of its layout and later
 * releases them. The one-argument constructor searches the window's decor view. Each lookup finds
 * a view by id and casts it to the field's type, naming the field in the error if the view is
 * absent. unbind nulls every field and the stored target, so a second call throws
 * IllegalStateException.
 */
package cn.lorvedex.ui_business.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorvedex.R;

import com.kennyc.view.MultiStateView;

public class WithdrawDepositActivity_ViewBinding implements Unbinder {
  private WithdrawDepositActivity target;

  @UiThread
  public WithdrawDepositActivity_ViewBinding(WithdrawDepositActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawDepositActivity_ViewBinding(WithdrawDepositActivity target, View source) {
    this.target = target;

    // These lookups need the content already inflated; in the activity, ButterKnife.bind runs
    // after setContentView.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.vMsView = Utils.findRequiredViewAsType(source, R.id.ms_view, "field 'vMsView'", MultiStateView.class);
    target.tv_pop_income = Utils.findRequiredViewAsType(source, R.id.tv_pop_income, "field 'tv_pop_income'", TextView.class);
    target.tv_bank = Utils.findRequiredViewAsType(source, R.id.tv_bank, "field 'tv_bank'", TextView.class);
    target.tv_pop_switch_month = Utils.findRequiredViewAsType(source, R.id.tv_pop_switch_month, "field 'tv_pop_switch_month'", TextView.class);
    target.tv_all = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tv_all'", TextView.class);
    target.ll_bank = Utils.findRequiredViewAsType(source, R.id.ll_bank, "field 'll_bank'", LinearLayout.class);
    target.et_money = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'et_money'", EditText.class);
    target.btn_withdraw_deposit = Utils.findRequiredViewAsType(source, R.id.btn_withdraw_deposit, "field 'btn_withdraw_deposit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawDepositActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored target is cleared before the fields, so any later unbind stops at the check
    // above.
    this.target = null;

    target.toolbar = null;
    target.vMsView = null;
    target.tv_pop_income = null;
    target.tv_bank = null;
    target.tv_pop_switch_month = null;
    target.tv_all = null;
    target.ll_bank = null;
    target.et_money = null;
    target.btn_withdraw_deposit = null;
  }
}
