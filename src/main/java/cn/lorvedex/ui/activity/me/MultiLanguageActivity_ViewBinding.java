/*
 * Binds the RecyclerView with id v_rclv into MultiLanguageActivity's v_rclv field. The
 * one-argument constructor searches the window's decor view. unbind clears that field once;
 * because the stored target is nulled first, a second unbind throws IllegalStateException.
 */
package cn.lorvedex.ui.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorvedex.R;

public class MultiLanguageActivity_ViewBinding implements Unbinder {
    private MultiLanguageActivity target;

    @UiThread
    public MultiLanguageActivity_ViewBinding(MultiLanguageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

    @UiThread
    public MultiLanguageActivity_ViewBinding(MultiLanguageActivity target, View source) {
        this.target = target;

        target.v_rclv = Utils.findRequiredViewAsType(source, R.id.v_rclv, "field \'v_rclv\'", RecyclerView.class);
    }

  @CallSuper
  @Override
  public void unbind() {
    MultiLanguageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.v_rclv = null;
  }
}
