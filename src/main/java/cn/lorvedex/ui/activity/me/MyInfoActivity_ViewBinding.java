/*
 * Wires four views from MyInfoActivity's layout into its annotated fields by id, checking each
 * view's type. The one-argument constructor searches the activity's decor view. unbind hands the
 * target back exactly once: it nulls its own reference first, so a repeated call throws, then
 * clears the four fields.
 */
package cn.lorvedex.ui.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorvedex.R;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.kennyc.view.MultiStateView;

public class MyInfoActivity_ViewBinding implements Unbinder {
  private MyInfoActivity target;

  @UiThread
  public MyInfoActivity_ViewBinding(MyInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyInfoActivity_ViewBinding(MyInfoActivity target, View source) {
    this.target = target;

    // A missing id or a view of another class makes findRequiredViewAsType throw, and the quoted
    // field name appears in its message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.v_rclv, "field 'mRecyclerView'", XRecyclerView.class);
    target.vMsView = Utils.findRequiredViewAsType(source, R.id.ms_view, "field 'vMsView'", MultiStateView.class);
    target.vIbMore = Utils.findRequiredViewAsType(source, R.id.ib_more, "field 'vIbMore'", ImageButton.class);
    target.vRelaSendExperiences = Utils.findRequiredViewAsType(source, R.id.rela_send_experiences, "field 'vRelaSendExperiences'", RelativeLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    MyInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.vMsView = null;
    target.vIbMore = null;
    target.vRelaSendExperiences = null;
  }
}
