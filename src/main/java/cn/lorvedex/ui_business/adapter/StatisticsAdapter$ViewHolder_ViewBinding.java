/*
 * Binds the views of one StatisticsAdapter.ViewHolder row with Butter Knife. The constructor looks
 * up each layout id inside the row's source view and stores the view in the matching holder field.
 * unbind sets those fields back to null. The instance keeps its target only until unbind, and a
 * second unbind throws IllegalStateException because target is already null.
 */
package cn.lorvedex.ui_business.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorvedex.R;

public class StatisticsAdapter$ViewHolder_ViewBinding implements Unbinder {
    private StatisticsAdapter.ViewHolder target;

    @UiThread
    public StatisticsAdapter$ViewHolder_ViewBinding(StatisticsAdapter.ViewHolder target, View source) {
        this.target = target;

        // findRequiredView throws if the id is not found under source, and the quoted field name
        // goes into the error message. The AsType lookups below also cast the view to the given
        // class.
        target.ll_item = Utils.findRequiredView(source, R.id.ll_item, "field 'll_item'");
        target.iv_face = Utils.findRequiredViewAsType(source, R.id.iv_face, "field 'iv_face'", ImageView.class);
        target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
        target.tv_income = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tv_income'", TextView.class);
        target.tv_housing_name = Utils.findRequiredViewAsType(source, R.id.tv_housing_name, "field 'tv_housing_name'", TextView.class);
        target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
        target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StatisticsAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Target is cleared before the fields are nulled, so any later unbind call fails at the
        // null check instead of touching the holder again.
        this.target = null;

        target.ll_item = null;
        target.iv_face = null;
        target.tv_user_name = null;
        target.tv_income = null;
        target.tv_housing_name = null;
        target.tv_state = null;
        target.tv_type = null;
        target.tv_time = null;
    }
}
