/*
 * Finds the three views the fragment marks with @BindView in its inflated layout and assigns them
 * to its fields, failing if a required view is missing or has the wrong type; unbind clears them
 * again.
 */
package cn.lorvedex.ui_business.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorvedex.R;

public class HousingBedConfigurefragment_ViewBinding implements Unbinder {
    private HousingBedConfigurefragment target;

    @UiThread
    public HousingBedConfigurefragment_ViewBinding(HousingBedConfigurefragment target, View source) {
        this.target = target;

        target.ll_all = Utils.findRequiredView(source, R.id.ll_all, "field 'll_all'");
        target.btn_next_step = Utils.findRequiredViewAsType(source, R.id.btn_next_step4, "field 'btn_next_step'", Button.class);
        target.rclv = Utils.findRequiredViewAsType(source, R.id.v_rclv, "field 'rclv'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        HousingBedConfigurefragment target = this.target;
        // A second unbind throws, because the first call clears the target before nulling the
        // fragment's view fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ll_all = null;
        target.btn_next_step = null;
        target.rclv = null;
    }
}
