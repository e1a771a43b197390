/*
 * Binds the withdrawal list activity's four views into its fields and later clears them. The
 * constructor looks each view up by id under source and casts it, and unbind nulls the same fields
 * and may run only once.
 */
package cn.lorvedex.ui_business.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorvedex.R;

import com.kennyc.view.MultiStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class WithdrawDepositListActivity_ViewBinding implements Unbinder {
    private WithdrawDepositListActivity target;

    @UiThread
    public WithdrawDepositListActivity_ViewBinding(WithdrawDepositListActivity target) {
        // Without a source, the window's decor view is searched, so the activity's content view
        // must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WithdrawDepositListActivity_ViewBinding(WithdrawDepositListActivity target, View source) {
        this.target = target;

        // A missing id or a view of another type throws, with the field name in the message,
        // instead of leaving the field null.
        target.ib_break = Utils.findRequiredViewAsType(source, R.id.ib_break, "field 'ib_break'", ImageButton.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.v_rclv, "field 'mRecyclerView'", RecyclerView.class);
        target.vMsView = Utils.findRequiredViewAsType(source, R.id.ms_view, "field 'vMsView'", MultiStateView.class);
        target.vRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'vRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WithdrawDepositListActivity target = this.target;
        // Target is cleared on the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ib_break = null;
        target.mRecyclerView = null;
        target.vMsView = null;
        target.vRefreshLayout = null;
    }
}
