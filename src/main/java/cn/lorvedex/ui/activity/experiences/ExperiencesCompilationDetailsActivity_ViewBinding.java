/*
 * Looks up twelve views in a source view by resource id and stores each in a field of an
 * ExperiencesCompilationDetailsActivity. unbind later sets those same fields to null. The
 * constructors are marked for the UI thread. The binding holds the activity only between
 * construction and the first unbind call.
 */
package cn.lorvedex.ui.activity.experiences;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorvedex.R;
import cn.lorvedex.ui.widget.CustomScrollView;

import com.kennyc.view.MultiStateView;

public class ExperiencesCompilationDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity from construction until unbind; null here means the bindings have already
   * been cleared.
   */
  private ExperiencesCompilationDetailsActivity target;

  @UiThread
  public ExperiencesCompilationDetailsActivity_ViewBinding(ExperiencesCompilationDetailsActivity target) {
    // Uses the window's decor view as the source, so ids are searched across the activity's whole
    // view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExperiencesCompilationDetailsActivity_ViewBinding(ExperiencesCompilationDetailsActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class. The quoted
    // field name is used only in that error message.
    target.vScrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'vScrollview'", CustomScrollView.class);
    target.vIvBreak = Utils.findRequiredViewAsType(source, R.id.iv_break, "field 'vIvBreak'", ImageView.class);
    target.vIvShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'vIvShare'", ImageView.class);
    target.vRclv = Utils.findRequiredViewAsType(source, R.id.v_rclv, "field 'vRclv'", RecyclerView.class);
    target.vRelaTop = Utils.findRequiredViewAsType(source, R.id.rela_top, "field 'vRelaTop'", RelativeLayout.class);
    target.vMsView = Utils.findRequiredViewAsType(source, R.id.ms_view, "field 'vMsView'", MultiStateView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.vRelaCover = Utils.findRequiredViewAsType(source, R.id.rela_cover, "field 'vRelaCover'", RelativeLayout.class);
    target.vTvCoverTitle = Utils.findRequiredViewAsType(source, R.id.tv_cover_title, "field 'vTvCoverTitle'", TextView.class);
    target.vTvCoverIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_cover_introduction, "field 'vTvCoverIntroduction'", TextView.class);
    target.vTvCompilaitionCount = Utils.findRequiredViewAsType(source, R.id.tv_compilaition_count, "field 'vTvCompilaitionCount'", TextView.class);
    target.vRelaSeeCompilaition = Utils.findRequiredViewAsType(source, R.id.rela_see_compilaition, "field 'vRelaSeeCompilaition'", RelativeLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    ExperiencesCompilationDetailsActivity target = this.target;
    // A second unbind call fails fast here instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields are nulled means any later call hits the guard
    // above.
    this.target = null;

    // Nulling every bound field lets the activity drop its references to the views.
    target.vScrollview = null;
    target.vIvBreak = null;
    target.vIvShare = null;
    target.vRclv = null;
    target.vRelaTop = null;
    target.vMsView = null;
    target.image = null;
    target.vRelaCover = null;
    target.vTvCoverTitle = null;
    target.vTvCoverIntroduction = null;
    target.vTvCompilaitionCount = null;
    target.vRelaSeeCompilaition = null;
  }
}
