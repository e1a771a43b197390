/*
 * Assigns WithdrawDepositDetailsActivity's six bound views by id and clears them on unbind. Each
 * lookup fails with the quoted field name if the layout lacks the id or the view has another type.
 * unbind may run once; after that the target is gone and a further call throws.
 */
package cn.lorvedex.ui_business.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorvedex.R;

public class WithdrawDepositDetailsActivity_ViewBinding implements Unbinder {
  private WithdrawDepositDetailsActivity target;

  @UiThread
  public WithdrawDepositDetailsActivity_ViewBinding(WithdrawDepositDetailsActivity target) {
    // Searches the decor view, so any view in the inflated content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawDepositDetailsActivity_ViewBinding(WithdrawDepositDetailsActivity target,
      View source) {
    this.target = target;

    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.ib_break = Utils.findRequiredViewAsType(source, R.id.ib_break, "field 'ib_break'", ImageButton.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_bank = Utils.findRequiredViewAsType(source, R.id.tv_bank, "field 'tv_bank'", TextView.class);
    target.tv_No = Utils.findRequiredViewAsType(source, R.id.tv_No, "field 'tv_No'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawDepositDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_money = null;
    target.ib_break = null;
    target.tv_status = null;
    target.tv_bank = null;
    target.tv_No = null;
    target.tv_time = null;
  }
}
