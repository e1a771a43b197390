/*
 * Fills and clears the two @BindView fields of GeoCountryListActivity, as
 * ButterKnife.bind(activity) does for that activity. The one-argument constructor binds against
 * the window's decor view, and unbind sets both fields to null and may be called only once.
 */
package cn.lorvedex.ui.activity.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorvedex.R;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class GeoCountryListActivity_ViewBinding implements Unbinder {
    private GeoCountryListActivity target;

    @UiThread
    public GeoCountryListActivity_ViewBinding(GeoCountryListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GeoCountryListActivity_ViewBinding(GeoCountryListActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or has another type, and names the
        // field in the message.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.v_rclv, "field 'mRecyclerView'", XRecyclerView.class);
        target.cEdSearch = Utils.findRequiredViewAsType(source, R.id.ed_search,"field 'cEdSearch'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GeoCountryListActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.cEdSearch = null;
    }
}
