/*
 * Binds the three footer views of MyHomePageHomestayAdapter.ViewHolderFoot by id and type, and
 * nulls them again in unbind. unbind works once: it clears its reference to the holder first and
 * throws if it is called again.
 */
package cn.lorvedex.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorvedex.R;

import com.wang.avi.AVLoadingIndicatorView;

public class MyHomePageHomestayAdapter$ViewHolderFoot_ViewBinding implements Unbinder {
  private MyHomePageHomestayAdapter.ViewHolderFoot target;

  @UiThread
  public MyHomePageHomestayAdapter$ViewHolderFoot_ViewBinding(MyHomePageHomestayAdapter.ViewHolderFoot target,
      View source) {
    this.target = target;

    // The container with id rela_foot is stored in vRelaNomore, and tv_foot in vTvNomore. A
    // missing id or a wrong type makes the lookup throw.
    target.vRelaNomore = Utils.findRequiredViewAsType(source, R.id.rela_foot, "field 'vRelaNomore'", RelativeLayout.class);
    target.avload = Utils.findRequiredViewAsType(source, R.id.avload, "field 'avload'", AVLoadingIndicatorView.class);
    target.vTvNomore = Utils.findRequiredViewAsType(source, R.id.tv_foot, "field 'vTvNomore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyHomePageHomestayAdapter.ViewHolderFoot target = this.target;
    // A second unbind finds target already null and fails instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vRelaNomore = null;
    target.avload = null;
    target.vTvNomore = null;
  }
}
