/*
 * Binds UserConsumedMerchantListActivity's RecyclerView and MultiStateView by layout id, searching
 * from the window's decor view, and unbind nulls both again. Each lookup throws if its id is
 * absent or holds another view type, so the content view must contain both before the binding is
 * made.
 */
package cn.lorvedex.ui.activity.experiences;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorvedex.R;

import com.kennyc.view.MultiStateView;

public class UserConsumedMerchantListActivity_ViewBinding implements Unbinder {

    private UserConsumedMerchantListActivity target;

    @UiThread
    public UserConsumedMerchantListActivity_ViewBinding(UserConsumedMerchantListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserConsumedMerchantListActivity_ViewBinding(UserConsumedMerchantListActivity target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.v_rclv, "field 'mRecyclerView'", RecyclerView.class);
        target.vMsView = Utils.findRequiredViewAsType(source, R.id.ms_view, "field 'vMsView'", MultiStateView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        UserConsumedMerchantListActivity target = this.target;
        // A second unbind throws rather than clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.vMsView = null;
    }
}
