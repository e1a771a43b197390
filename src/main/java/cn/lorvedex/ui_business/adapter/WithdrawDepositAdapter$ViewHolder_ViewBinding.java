/*
 * Binds the five views of one WithdrawDepositAdapter.ViewHolder row by id from the row's source
 * view, and unbind sets them back to null. unbind works only once: it nulls target first, so a
 * repeat call finds null and throws IllegalStateException.
 */
package cn.lorvedex.ui_business.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorvedex.R;

public class WithdrawDepositAdapter$ViewHolder_ViewBinding implements Unbinder {
    private WithdrawDepositAdapter.ViewHolder target;

    @UiThread
    public WithdrawDepositAdapter$ViewHolder_ViewBinding(WithdrawDepositAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is not under source. The
        // typed lookups also cast the view to TextView.
        target.ll_item = Utils.findRequiredView(source, R.id.ll_item, "field 'll_item'");
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WithdrawDepositAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ll_item = null;
        target.tv_name = null;
        target.tv_money = null;
        target.tv_time = null;
        target.tv_status = null;
    }
}
