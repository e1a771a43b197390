/*
 * Binds SearchExperienceActivity's list and search field by layout id, and unbind nulls them
 * again. The one-argument constructor searches from the window's decor view, so it must run after
 * setContentView. Each lookup throws if its id is missing or holds a view of another type.
 */
package cn.lorvedex.ui.activity.experiences;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorvedex.R;

public class SearchExperienceActivity_ViewBinding implements Unbinder {

    private SearchExperienceActivity target;

    @UiThread
    public SearchExperienceActivity_ViewBinding(SearchExperienceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchExperienceActivity_ViewBinding(SearchExperienceActivity target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.v_rclv, "field 'mRecyclerView'", RecyclerView.class);
        target.vEdit = Utils.findRequiredViewAsType(source, R.id.editText4, "field 'vEdit'", EditText.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        SearchExperienceActivity target = this.target;
        // Guards against a second unbind on the same binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.vEdit = null;
    }
}
