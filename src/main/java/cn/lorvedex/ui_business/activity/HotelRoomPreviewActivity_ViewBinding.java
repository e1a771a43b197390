/*
 * Assigns HotelRoomPreviewActivity's view fields from its layout and clears them again on unbind.
 * The constructor searches under the given root, or under the window's decor view, and stores each
 * match directly in the activity's field. unbind drops the activity reference and nulls the same
 * ten fields, so both lists must change together.
 */
package cn.lorvedex.ui_business.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorvedex.R;

import com.youth.banner.Banner;

public class HotelRoomPreviewActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, and null afterwards.
     */
    private HotelRoomPreviewActivity target;

    @UiThread
    public HotelRoomPreviewActivity_ViewBinding(HotelRoomPreviewActivity target) {
        // The search starts from the decor view, so binding must follow setContentView, as the
        // activity's onCreate does.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HotelRoomPreviewActivity_ViewBinding(HotelRoomPreviewActivity target, View source) {
        this.target = target;

        // Every lookup is required and type-checked, so a missing id or a view of the wrong class
        // fails at bind time instead of leaving a null field.
        target.vBtnBack = Utils.findRequiredViewAsType(source, R.id.ib_break, "field 'vBtnBack'", ImageButton.class);
        target.btn_more = Utils.findRequiredViewAsType(source, R.id.btn_more, "field 'btn_more'", Button.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
        target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
        target.rclv = Utils.findRequiredViewAsType(source, R.id.rclv, "field 'rclv'", RecyclerView.class);
        target.tv_room_describe = Utils.findRequiredViewAsType(source, R.id.tv_room_describe, "field 'tv_room_describe'", TextView.class);
        target.tv_roomtype_describe = Utils.findRequiredViewAsType(source, R.id.tv_roomtype_describe, "field 'tv_roomtype_describe'", TextView.class);
        target.btn_set = Utils.findRequiredViewAsType(source, R.id.btn_set, "field 'btn_set'", Button.class);
        target.bannerView = Utils.findRequiredViewAsType(source, R.id.banner, "field 'bannerView'", Banner.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HotelRoomPreviewActivity target = this.target;
        // Guards against unbinding twice, because after the first call the stored target is null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Releases the view references, so the activity no longer points at its views once
        // unbound.
        target.vBtnBack = null;
        target.btn_more = null;
        target.tv_title = null;
        target.tv_price = null;
        target.tv_num = null;
        target.rclv = null;
        target.tv_room_describe = null;
        target.tv_roomtype_describe = null;
        target.btn_set = null;
        target.bannerView = null;
    }
}
