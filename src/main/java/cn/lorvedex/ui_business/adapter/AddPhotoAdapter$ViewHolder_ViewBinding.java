/*
 * Binds the photo item's image, delete icon and status text from a row view into an
 * AddPhotoAdapter.ViewHolder, and clears them on unbind.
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

public class AddPhotoAdapter$ViewHolder_ViewBinding implements Unbinder {
    private AddPhotoAdapter.ViewHolder target;

    @UiThread
    public AddPhotoAdapter$ViewHolder_ViewBinding(AddPhotoAdapter.ViewHolder target, View source) {
        this.target = target;

        target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
        target.iv_delete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
        target.tv_pro = Utils.findRequiredViewAsType(source, R.id.tv_pro, "field 'tv_pro'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddPhotoAdapter.ViewHolder target = this.target;
        // A second unbind throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv = null;
        target.iv_delete = null;
        target.tv_pro = null;
    }
}
