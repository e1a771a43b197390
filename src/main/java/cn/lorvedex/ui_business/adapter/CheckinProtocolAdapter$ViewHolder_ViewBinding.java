/*
 * Binds one protocol row's name, explanation text and switch into a
 * CheckinProtocolAdapter.ViewHolder, and clears them on unbind.
 */
package cn.lorvedex.ui_business.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorvedex.R;

public class CheckinProtocolAdapter$ViewHolder_ViewBinding implements Unbinder {
    private CheckinProtocolAdapter.ViewHolder target;

    @UiThread
    public CheckinProtocolAdapter$ViewHolder_ViewBinding(CheckinProtocolAdapter.ViewHolder target, View source) {
        this.target = target;

        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_explain = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'tv_explain'", TextView.class);
        target.st = Utils.findRequiredViewAsType(source, R.id.st, "field 'st'", Switch.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CheckinProtocolAdapter.ViewHolder target = this.target;
        // A repeated unbind throws, since target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_name = null;
        target.tv_explain = null;
        target.st = null;
    }
}
