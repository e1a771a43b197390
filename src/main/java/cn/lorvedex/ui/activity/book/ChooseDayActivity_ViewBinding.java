/*
 * Binds ChooseDayActivity's view fields by id and clears them again. The one-argument constructor
 * searches the activity window's decor view, and the two-argument one searches any root it is
 * given. Each lookup fails with an error naming the field when the id is missing or the view has
 * the wrong type. unbind nulls the fields and may run only once.
 */
package cn.lorvedex.ui.activity.book;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorvedex.R;

import com.henry.calendarview.DayPickerView;
import com.kennyc.view.MultiStateView;

public class ChooseDayActivity_ViewBinding implements Unbinder {
    private ChooseDayActivity target;

    @UiThread
    public ChooseDayActivity_ViewBinding(ChooseDayActivity target) {
        // The decor view is the window's top view, so lookups cover the whole content the activity
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChooseDayActivity_ViewBinding(ChooseDayActivity target, View source) {
        this.target = target;


        target.startTime = Utils.findRequiredViewAsType(source, R.id.plan_time_txt_start, "field 'startTime'", TextView.class);
        target.stopTime =  Utils.findRequiredViewAsType(source, R.id.plan_time_txt_stop, "field 'stopTime'", TextView.class);
        target.vTvStartWeek   = Utils.findRequiredViewAsType(source, R.id.tv_start_week, "field 'vTvStartWeek'", TextView.class);
        target.vTvEndWeek   = Utils.findRequiredViewAsType(source, R.id.tv_end_week, "field 'vTvEndWeek'", TextView.class);
        target.vTvTotal   = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'vTvTotal'", TextView.class);
        target.vMsView = Utils.findRequiredViewAsType(source, R.id.ms_view, "field 'vMsView'", MultiStateView.class);
        target.dayPickerView   = Utils.findRequiredViewAsType(source, R.id.dpv_calendar, "field 'dayPickerView'", DayPickerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChooseDayActivity target = this.target;
        // A second call finds target already null and throws, so each binding must be unbound
        // exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are nulled, which makes any later call take
        // the throwing path.
        this.target = null;

        target.startTime = null;
        target.stopTime = null;
        target.vTvStartWeek = null;
        target.vTvEndWeek = null;
        target.vTvTotal = null;
        target.vMsView = null;
        target.dayPickerView = null;
    }
}
