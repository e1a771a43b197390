/*
 * Binds the bed name, count text and minus and plus icons of one bed-type row into a
 * BedNumAdapter.ViewHolder, and clears them on unbind.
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

public class BedNumAdapter$ViewHolder_ViewBinding implements Unbinder {
    private BedNumAdapter.ViewHolder target;

    @UiThread
    public BedNumAdapter$ViewHolder_ViewBinding(BedNumAdapter.ViewHolder target, View source) {
        this.target = target;

        target.tv_bed_name = Utils.findRequiredViewAsType(source, R.id.tv_bed_name, "field 'tv_bed_name'", TextView.class);
        target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
        target.iv_minus = Utils.findRequiredViewAsType(source, R.id.iv_minus, "field 'iv_minus'", ImageView.class);
        target.iv_add = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'iv_add'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BedNumAdapter.ViewHolder target = this.target;
        // Only the first unbind clears the fields, and later calls throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_bed_name = null;
        target.tv_num = null;
        target.iv_minus = null;
        target.iv_add = null;
    }
}
