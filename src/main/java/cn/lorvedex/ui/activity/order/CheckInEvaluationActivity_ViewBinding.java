/*
 * Attaches the thirteen bound view fields of `CheckInEvaluationActivity` (the confirm area and its
 * label, the length counter, the comment box, the room image and text views, and the five rating
 * bars) to views in its layout, and releases them again. Each lookup is required and type-checked
 * against the field's class, so a missing id or a view of the wrong type fails at bind time rather
 * than later in the activity. `unbind` clears every field together with its own reference to the
 * activity.
 */
package cn.lorvedex.ui.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorvedex.R;

public class CheckInEvaluationActivity_ViewBinding implements Unbinder {
    private CheckInEvaluationActivity target;

    @UiThread
    public CheckInEvaluationActivity_ViewBinding(CheckInEvaluationActivity target) {
        // Without an explicit root, it searches the whole window through the decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CheckInEvaluationActivity_ViewBinding(CheckInEvaluationActivity target, View source) {
        // The reference is kept so that `unbind` can find the fields to clear.
        this.target = target;

        target.vRelaConfirm = Utils.findRequiredViewAsType(source, R.id.rela_confirm, "field 'vRelaConfirm'", RelativeLayout.class);
        target.vTvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'vTvConfirm'", TextView.class);
        target.vTvEditCount = Utils.findRequiredViewAsType(source, R.id.tv_edit_count, "field 'vTvEditCount'", TextView.class);
        target.vEeditText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'vEeditText'", EditText.class);
        target.vIvRoom = Utils.findRequiredViewAsType(source, R.id.iv_room, "field 'vIvRoom'", ImageView.class);
        target.vTvRoomName = Utils.findRequiredViewAsType(source, R.id.tv_room_name, "field 'vTvRoomName'", TextView.class);
        target.vTvRoomLayout = Utils.findRequiredViewAsType(source, R.id.tv_room_layout, "field 'vTvRoomLayout'", TextView.class);
        target.vTvorderDescription = Utils.findRequiredViewAsType(source, R.id.tv_order_description, "field 'vTvorderDescription'", TextView.class);
        // The five rating bars are looked up by their ids; `isOk` and both submit calls read all
        // five.
        target.rb_truthRate = Utils.findRequiredViewAsType(source, R.id.rb_truthRate, "field 'rb_truthRate'", RatingBar.class);
        target.rb_mannerRate = Utils.findRequiredViewAsType(source, R.id.rb_mannerRate, "field 'rb_mannerRate'", RatingBar.class);
        target.rb_cleanlinessRate = Utils.findRequiredViewAsType(source, R.id.rb_cleanlinessRate, "field 'rb_cleanlinessRate'", RatingBar.class);
        target.rb_facilityRate = Utils.findRequiredViewAsType(source, R.id.rb_facilityRate, "field 'rb_facilityRate'", RatingBar.class);
        target.rb_costPerformanceRate = Utils.findRequiredViewAsType(source, R.id.rb_costPerformanceRate, "field 'rb_costPerformanceRate'", RatingBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CheckInEvaluationActivity target = this.target;
        // A second `unbind` throws here, because the first call has already nulled `target`.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // `target` is nulled before the fields, so the guard above trips on any later call.
        this.target = null;

        // Once these fields are null, the activity must not touch its views, for example from a
        // network callback.
        target.vRelaConfirm = null;
        target.vTvConfirm = null;
        target.vTvEditCount = null;
        target.vEeditText = null;
        target.vIvRoom = null;
        target.vTvRoomName = null;
        target.vTvRoomLayout = null;
        target.vTvorderDescription = null;
        target.rb_truthRate = null;
        target.rb_mannerRate = null;
        target.rb_cleanlinessRate = null;
        target.rb_facilityRate = null;
        target.rb_costPerformanceRate = null;
    }
}
