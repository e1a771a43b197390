/*
 * Binds the fragment's view fields to views in the inflated layout and clears them again. The
 * constructor looks up each id in source and stores the view on the target. unbind nulls those
 * fields and forgets the target, so calling it a second time throws IllegalStateException.
 */
package cn.lorvedex.ui_business.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorvedex.R;

public class HousingSelectPlayfragment_ViewBinding implements Unbinder {
    private HousingSelectPlayfragment target;

    @UiThread
    public HousingSelectPlayfragment_ViewBinding(HousingSelectPlayfragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is absent or the view has another class, and
        // the quoted field name appears in that error.
        target.btn_next_step = Utils.findRequiredViewAsType(source, R.id.btn_next_step, "field 'btn_next_step'", Button.class);
        // ll_all and tv_about are bound as plain View, so no class check is made for them.
        target.ll_all = Utils.findRequiredView(source, R.id.ll_all, "field 'll_all'");
        target.tv_about = Utils.findRequiredView(source, R.id.tv_about, "field 'tv_about'");
        target.rg_housing_type = Utils.findRequiredViewAsType(source, R.id.rg_housing_type, "field 'rg_housing_type'", RadioGroup.class);
        target.rg_cooperation_type = Utils.findRequiredViewAsType(source, R.id.rg_cooperation_type, "field 'rg_cooperation_type'",
                RadioGroup.class);
        target.rb_hotel = Utils.findRequiredViewAsType(source, R.id.rb_hotel, "field 'rb_hotel'", RadioButton.class);
        target.rb_houses = Utils.findRequiredViewAsType(source, R.id.rb_houses, "field 'rb_houses'", RadioButton.class);
        target.rb_self_management = Utils.findRequiredViewAsType(source, R.id.rb_self_management, "field 'rb_self_management'",
                RadioButton.class);
        target.rb_self_support = Utils.findRequiredViewAsType(source, R.id.rb_self_support, "field 'rb_self_support'", RadioButton.class);
        target.rb_pool = Utils.findRequiredViewAsType(source, R.id.rb_pool, "field 'rb_pool'", RadioButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HousingSelectPlayfragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the fragment's references to views of the destroyed layout.
        target.btn_next_step = null;
        target.ll_all = null;
        target.tv_about = null;
        target.rg_housing_type = null;
        target.rg_cooperation_type = null;
        target.rb_hotel = null;
        target.rb_houses = null;
        target.rb_self_management = null;
        target.rb_self_support = null;
        target.rb_pool = null;
    }
}
