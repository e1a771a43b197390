/*
 * Connects the fragment's four view fields to the views with the matching ids in the inflated
 * layout, failing when any is missing or of the wrong type, and clears those fields again on
 * unbind.
 */
package cn.lorvedex.ui_business.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorvedex.R;

import com.henry.calendarview.HousingDayPickerView;
import com.kennyc.view.MultiStateView;

public class HousingUserDefinedPriceCalendarfragment_ViewBinding implements Unbinder{
    private HousingUserDefinedPriceCalendarfragment target;
    /**
     * Must run on the main thread, since it touches views.
     */
    @UiThread
    public HousingUserDefinedPriceCalendarfragment_ViewBinding(HousingUserDefinedPriceCalendarfragment target, View source) {
        this.target = target;
        // ll_all is looked up as a plain View, so no type check applies.
        target.ll_all = Utils.findRequiredView(source, R.id.ll_all, "field 'll_all'");
        target.ms_view = Utils.findRequiredViewAsType(source, R.id.ms_view, "field 'ms_view'", MultiStateView.class);
        target.btn_next_step = Utils.findRequiredViewAsType(source, R.id.btn_next_step, "field 'btn_next_step'", Button.class);
        target.dayPickerView = Utils.findRequiredViewAsType(source, R.id.dpv_calendar, "field 'dayPickerView'", HousingDayPickerView.class);
    }
    @Override @CallSuper
    public void unbind() {
        HousingUserDefinedPriceCalendarfragment target = this.target;
        // unbind works only once: it drops the target reference, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.ll_all = null;
        target.ms_view = null;
        target.btn_next_step = null;
        target.dayPickerView = null;
    }
}
