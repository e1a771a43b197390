/*
 * Binds and clears the title, MultiStateView and RecyclerView fields of ReportActivity for
 * ButterKnife.bind(activity) in its init. The one-argument constructor looks views up under the
 * window's decor view, and each lookup throws when its id is missing or has another type. unbind
 * clears the target first and then the three fields, and a second unbind throws
 * IllegalStateException.
 */
package cn.lorvedex.ui.activity.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorvedex.R;

import com.kennyc.view.MultiStateView;

public class ReportActivity_ViewBinding implements Unbinder {
    private ReportActivity target;


    @UiThread
    public ReportActivity_ViewBinding(ReportActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReportActivity_ViewBinding(ReportActivity target, View source) {
        this.target = target;

        target.vTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'vTvTitle'", TextView.class);
        target.vMsView = Utils.findRequiredViewAsType(source,R.id.ms_view,"field 'vMsView'",MultiStateView.class);
        // Looked up as a plain RecyclerView, which matches the field's declared type.
        target.mRecyclerView = Utils.findRequiredViewAsType(source,R.id.v_rclv,"field 'mRecyclerView'",RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ReportActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vTvTitle = null;
        target.vMsView = null;
        target.mRecyclerView = null;
    }
}
