/*
 * Connects MessageNotificationFragment to its layout. The constructor finds the list and state
 * views by id inside source and stores them in the fragment's fields, and unbind nulls them again.
 * findRequiredViewAsType throws if a view is missing, and a second unbind throws
 * IllegalStateException because the target is already cleared.
 */
package cn.lorvedex.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorvedex.R;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.kennyc.view.MultiStateView;

public class MessageNotificationFragment_ViewBinding implements Unbinder {
    private MessageNotificationFragment target;

    @UiThread
    public MessageNotificationFragment_ViewBinding(MessageNotificationFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.v_rclv, "field 'mRecyclerView'", XRecyclerView.class);
        target.vMsView = Utils.findRequiredViewAsType(source, R.id.ms_view, "field 'vMsView'", MultiStateView.class);
    }

    @CallSuper
    public void unbind() {
        MessageNotificationFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.vMsView = null;
    }
}
