/*
 * Binds the footer row of HomePageHomestayAdapter. The constructor looks up the "no more"
 * container, the loading indicator and the footer text by id in the inflated row and stores them
 * in the ViewHolderFoot fields. unbind clears those fields so the views can be released.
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

public class HomePageHomestayAdapter$ViewHolderFoot_ViewBinding implements Unbinder {
  private HomePageHomestayAdapter.ViewHolderFoot target;

  @UiThread
  public HomePageHomestayAdapter$ViewHolderFoot_ViewBinding(HomePageHomestayAdapter.ViewHolderFoot target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException when the id is missing from the row or names a view
    // of another type, and the quoted field name goes into that message.
    target.vRelaNomore = Utils.findRequiredViewAsType(source, R.id.rela_foot, "field 'vRelaNomore'", RelativeLayout.class);
    target.avload = Utils.findRequiredViewAsType(source, R.id.avload, "field 'avload'", AVLoadingIndicatorView.class);
    target.vTvNomore = Utils.findRequiredViewAsType(source, R.id.tv_foot, "field 'vTvNomore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePageHomestayAdapter.ViewHolderFoot target = this.target;
    // A second call finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vRelaNomore = null;
    target.avload = null;
    target.vTvNomore = null;
  }
}
