/*
 * Finds the booking-time screen's views and stores them in fields of HomestayBookTimeActivity,
 * then clears those fields on unbind. The one-argument constructor searches the activity window's
 * decor view, while the two-argument one searches any given root. unbind is valid once per binding
 * and nulls every field that binding set.
 */
package cn.lorvedex.ui.activity.homestay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorvedex.R;

import com.henry.calendarview.DayPickerView;
import com.kennyc.view.MultiStateView;

public class HomestayBookTimeActivity_ViewBinding implements Unbinder {
    /**
     * Bound activity, nulled by unbind, so a second unbind finds null here and throws.
     */
    private HomestayBookTimeActivity target;

    @UiThread
    public HomestayBookTimeActivity_ViewBinding(HomestayBookTimeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HomestayBookTimeActivity_ViewBinding(HomestayBookTimeActivity target, View source) {
        this.target = target;

        // Each lookup is required: Butter Knife throws an IllegalStateException naming the quoted
        // field if the id is absent under source or the view is not of the given class.
        target.startTime = Utils.findRequiredViewAsType(source, R.id.plan_time_txt_start, "field 'startTime'", TextView.class);
        target.stopTime = Utils.findRequiredViewAsType(source, R.id.plan_time_txt_stop, "field 'stopTime'", TextView.class);
        target.vTvStartWeek = Utils.findRequiredViewAsType(source, R.id.tv_start_week, "field 'vTvStartWeek'", TextView.class);
        target.vTvEndWeek = Utils.findRequiredViewAsType(source, R.id.tv_end_week, "field 'vTvEndWeek'", TextView.class);
        target.vTvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'vTvTotal'", TextView.class);

        target.vMsView = Utils.findRequiredViewAsType(source, R.id.ms_view, "field 'vMsView'", MultiStateView.class);

        target.dayPickerView = Utils.findRequiredViewAsType(source, R.id.dpv_calendar, "field 'dayPickerView'", DayPickerView.class);
        target.vRrelaConfirm = Utils.findRequiredViewAsType(source, R.id.rela_confirm, "field 'vRrelaConfirm'", RelativeLayout.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        HomestayBookTimeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that the check above rejects any later call; the local copy
        // is used for the nulling below.
        this.target = null;

        target.startTime = null;
        target.stopTime = null;
        target.vTvStartWeek = null;
        target.vTvEndWeek = null;
        target.vTvTotal = null;

        target.vMsView = null;

        target.dayPickerView = null;
        target.vRrelaConfirm = null;
    }
}
