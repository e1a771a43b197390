/*
 * Attaches the three view fields of `CheckInCertificateActivity` to views in its layout and later
 * releases them. The one-argument constructor searches the window's decor view. Each lookup is
 * required and type-checked.
 */
package cn.lorvedex.ui.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorvedex.R;

import com.kennyc.view.MultiStateView;

public class CheckInCertificateActivity_ViewBinding implements Unbinder {
    private CheckInCertificateActivity target;

    @UiThread
    public CheckInCertificateActivity_ViewBinding(CheckInCertificateActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CheckInCertificateActivity_ViewBinding(CheckInCertificateActivity target, View source) {
        this.target = target;

        target.vIvQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'vIvQrcode'", ImageView.class);
        target.vMsView = Utils.findRequiredViewAsType(source, R.id.ms_view, "field 'vMsView'", MultiStateView.class);
        target.vOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'vOrderNo'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CheckInCertificateActivity target = this.target;
        // A second call to `unbind` throws, because the first call nulls `target`.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vIvQrcode = null;
        target.vMsView = null;
        target.vOrderNo = null;
    }
}
