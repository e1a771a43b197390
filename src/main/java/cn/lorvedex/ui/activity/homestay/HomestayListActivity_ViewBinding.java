/*
 * Butter Knife view binding for HomestayListActivity. The constructor finds each bound view by id
 * and assigns it to the activity's field. unbind sets those fields to null and drops the reference
 * to the activity.
 */
package cn.lorvedex.ui.activity.homestay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorvedex.R;

import com.kennyc.view.MultiStateView;

public class HomestayListActivity_ViewBinding implements Unbinder {
    private HomestayListActivity target;

    @UiThread
    public HomestayListActivity_ViewBinding(HomestayListActivity target) {
        // Binds against the window's decor view, so the content view must already be set when this
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HomestayListActivity_ViewBinding(HomestayListActivity target, View source) {
        this.target = target;

        // Each lookup requires a view of the given type under that id; the quoted field name is
        // used in the error raised when it is missing.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.v_rclv, "field 'mRecyclerView'", RecyclerView.class);
        target.vMultiStateView = Utils.findRequiredViewAsType(source, R.id.ms_view, "field 'vMultiStateView'", MultiStateView.class);
        target.vTvFilterConditions = Utils.findRequiredViewAsType(source, R.id.tv_filter_conditions, "field 'vTvFilterConditions'", TextView.class);
        target.vTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'vTvDate'", TextView.class);
        target.vTvPeopleNum = Utils.findRequiredViewAsType(source, R.id.tv_people_num, "field 'vTvPeopleNum'", TextView.class);
        target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        HomestayListActivity target = this.target;
        // target doubles as the bound flag, so a second unbind call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.mRecyclerView = null;
        target.vMultiStateView = null;
        target.vTvFilterConditions = null;
        target.vTvDate = null;
        target.vTvPeopleNum = null;
        target.tv_search = null;

    }
}
