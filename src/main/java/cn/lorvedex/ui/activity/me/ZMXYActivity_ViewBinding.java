/*
 * Connects ZMXYActivity's annotated fields to its layout views. The constructor looks up four
 * views by id in a source view, by default the window's decor view, and writes them into the
 * activity's package-visible fields. unbind nulls those fields and the stored target, and a second
 * call throws IllegalStateException.
 */
package cn.lorvedex.ui.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorvedex.R;

public class ZMXYActivity_ViewBinding implements Unbinder {
  private ZMXYActivity target;

  @UiThread
  public ZMXYActivity_ViewBinding(ZMXYActivity target) {
    // The decor view is the default lookup root, so every id in activity_zmxy is reachable.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZMXYActivity_ViewBinding(ZMXYActivity target, View source) {
    this.target = target;

    // Each lookup fails, naming the field, if the id is missing or the view is not of the stated
    // type.
    target.vTvPoint = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'vTvPoint'", TextView.class);
    target.vRelaConfirm = Utils.findRequiredViewAsType(source, R.id.rela_confirm, "field 'vRelaConfirm'", RelativeLayout.class);
    target.vTvZmxyLevel = Utils.findRequiredViewAsType(source, R.id.tv_zmxy_level, "field 'vTvZmxyLevel'", TextView.class);
    target.vTvNotAuthorized = Utils.findRequiredViewAsType(source, R.id.tv_not_authorized, "field 'vTvNotAuthorized'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZMXYActivity target = this.target;
    // A null target marks bindings that were already cleared, so a repeated unbind fails instead
    // of passing unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vTvPoint = null;
    target.vRelaConfirm = null;
    target.vTvZmxyLevel = null;
    target.vTvNotAuthorized = null;
  }
}
