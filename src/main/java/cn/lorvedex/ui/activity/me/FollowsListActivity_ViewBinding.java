/*
 * Binds a FollowsListActivity's list, state view, title and back button fields to views in its
 * layout, then clears them again, in ButterKnife's Unbinder form. The one-argument constructor
 * searches the window's decor view and passes it to the two-argument constructor, which looks up
 * each view by id.
 */
package cn.lorvedex.ui.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorvedex.R;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.kennyc.view.MultiStateView;

public class FollowsListActivity_ViewBinding implements Unbinder {
    private FollowsListActivity target;

    @UiThread
    public FollowsListActivity_ViewBinding(FollowsListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FollowsListActivity_ViewBinding(FollowsListActivity target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if the id is missing from source or a typed view
        // has another class.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.v_rclv, "field 'mRecyclerView'", XRecyclerView.class);
        target.vMsView = Utils.findRequiredViewAsType(source, R.id.ms_view, "field 'vMsView'", MultiStateView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.ib_break = Utils.findRequiredView(source, R.id.ib_break, "field 'ib_break'");
    }

    @Override
    @CallSuper
    public void unbind() {
        FollowsListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // With target nulled first, a second unbind call throws instead of clearing the fields
        // again.
        this.target = null;

        target.mRecyclerView = null;
        target.vMsView = null;
        target.tv_title = null;
        target.ib_break = null;
    }
}
