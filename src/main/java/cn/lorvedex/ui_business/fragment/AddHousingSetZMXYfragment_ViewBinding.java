/*
 * ButterKnife binding for AddHousingSetZMXYfragment: the constructor finds the six annotated views
 * in the inflated layout by id and assigns them to the fragment's fields, and unbind sets those
 * fields back to null.
 */
package cn.lorvedex.ui_business.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorvedex.R;
import cn.lorvedex.ui_business.widget.MutiProgress;

public class AddHousingSetZMXYfragment_ViewBinding implements Unbinder {
    private AddHousingSetZMXYfragment target;

    @UiThread
    public AddHousingSetZMXYfragment_ViewBinding(AddHousingSetZMXYfragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the layout or the view has another type;
        // the quoted text names the field in that error.
        target.ll_all = Utils.findRequiredView(source, R.id.ll_all, "field 'll_all'");
        target.btn_next_step = Utils.findRequiredViewAsType(source, R.id.btn_next_step, "field 'btn_next_step'", Button.class);
        target.switch_1 = Utils.findRequiredViewAsType(source, R.id.switch_1, "field 'switch_1'", Switch.class);
        target.switch_2 = Utils.findRequiredViewAsType(source, R.id.switch_2, "field 'switch_2'", Switch.class);
        target.mp_1 = Utils.findRequiredViewAsType(source, R.id.mp_1, "field 'mp_1'", MutiProgress.class);
        target.mp_2 = Utils.findRequiredViewAsType(source, R.id.mp_2, "field 'mp_2'", MutiProgress.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddHousingSetZMXYfragment target = this.target;
        // Because target is cleared first, a second unbind throws instead of silently running
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ll_all = null;
        target.btn_next_step = null;
        target.switch_1 = null;
        target.switch_2 = null;
        target.mp_1 = null;
        target.mp_2 = null;
    }
}
