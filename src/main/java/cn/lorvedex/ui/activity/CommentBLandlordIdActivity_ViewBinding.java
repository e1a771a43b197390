/*
 * Binds the activity's recycler view and state view by id, searching either the window's decor
 * view or a given root, and clears both fields again on unbind. Binding throws if a view is
 * missing or of the wrong type. unbind may run only once, since a second call finds target null
 * and throws.
 */
package cn.lorvedex.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorvedex.R;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.kennyc.view.MultiStateView;

public class CommentBLandlordIdActivity_ViewBinding implements Unbinder {
    private CommentBLandlordIdActivity target;

    @UiThread
    public CommentBLandlordIdActivity_ViewBinding(CommentBLandlordIdActivity target) {
        // Searches the whole window's decor view, so the activity's content view has to be set
        // before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommentBLandlordIdActivity_ViewBinding(CommentBLandlordIdActivity target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.v_rclv, "field 'mRecyclerView'", XRecyclerView.class);
        target.vMsView = Utils.findRequiredViewAsType(source, R.id.ms_view, "field 'vMsView'", MultiStateView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommentBLandlordIdActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first is what makes a second unbind call throw above.
        this.target = null;

        target.mRecyclerView = null;
        target.vMsView = null;
    }
}
