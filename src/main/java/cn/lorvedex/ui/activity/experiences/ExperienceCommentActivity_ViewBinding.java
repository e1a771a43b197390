/*
 * Binds the three view fields of ExperienceCommentActivity by id and releases them again. The
 * constructors find each required view under a root view and assign it to the activity's fields.
 * The one-argument form uses the window's decor view as that root. unbind sets those fields to
 * null and can run only once per binding.
 */
package cn.lorvedex.ui.activity.experiences;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorvedex.R;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.kennyc.view.MultiStateView;

public class ExperienceCommentActivity_ViewBinding implements Unbinder {
  private ExperienceCommentActivity target;

  @UiThread
  public ExperienceCommentActivity_ViewBinding(ExperienceCommentActivity target) {
    // Must run after setContentView, because the views are searched for under the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExperienceCommentActivity_ViewBinding(ExperienceCommentActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.v_rclv, "field 'mRecyclerView'", XRecyclerView.class);
    target.vMsView = Utils.findRequiredViewAsType(source, R.id.ms_view, "field 'vMsView'", MultiStateView.class);
    target.vTvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'vTvCommentCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExperienceCommentActivity target = this.target;
    // A second unbind finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.vMsView = null;
    target.vTvCommentCount = null;
  }
}
