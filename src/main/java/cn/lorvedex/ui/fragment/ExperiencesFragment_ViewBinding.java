/*
 * Connects the fragment's six views to its fields by id: the pager, the state view, the publish
 * and search buttons, the indicator and the tab layout. unbind clears them again. Each lookup
 * throws if the id is absent from the fragment layout or the view has another type, so the layout
 * and the field types must stay in step.
 */
package cn.lorvedex.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorvedex.R;
import cn.lorvedex.ui_business.widget.MyViewPagerIndicator;

import com.androidkun.xtablayout.XTabLayout;
import com.kennyc.view.MultiStateView;

public class ExperiencesFragment_ViewBinding implements Unbinder {
  private ExperiencesFragment target;

  @UiThread
  public ExperiencesFragment_ViewBinding(ExperiencesFragment target, View source) {
    this.target = target;

    // The quoted field name goes into the exception text when a lookup fails, which shows which
    // field to check.
    target.vViewPager = Utils.findRequiredViewAsType(source, R.id.myViewPager, "field 'vViewPager'", ViewPager.class);
    target.vMsView = Utils.findRequiredViewAsType(source, R.id.ms_view, "field 'vMsView'", MultiStateView.class);
    target.vRelaSendExperiences = Utils.findRequiredViewAsType(source, R.id.rela_send_experiences, "field 'vRelaSendExperiences'", RelativeLayout.class);
    target.vRelaSearch = Utils.findRequiredViewAsType(source, R.id.rela_search, "field 'vRelaSearch'", RelativeLayout.class);
    target.myIndicator = Utils.findRequiredViewAsType(source, R.id.information_myIndicator, "field 'myIndicator'", MyViewPagerIndicator.class);
    target.xTablayout = Utils.findRequiredViewAsType(source, R.id.xTablayout, "field 'xTablayout'", XTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExperiencesFragment target = this.target;
    // The first unbind nulls target, so a repeated unbind throws here instead of silently clearing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vViewPager = null;
    target.vMsView = null;
    target.vRelaSendExperiences = null;
    target.vRelaSearch = null;
    target.myIndicator = null;
    target.xTablayout = null;
  }
}
