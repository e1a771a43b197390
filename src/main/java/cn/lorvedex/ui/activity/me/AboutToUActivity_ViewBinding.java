/*
 * Binds AboutToUActivity's version label and update row to their views by id, searched under the
 * decor view, and clears both fields on unbind. unbind can run only once.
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

public class AboutToUActivity_ViewBinding implements Unbinder {
  private AboutToUActivity target;

  @UiThread
  public AboutToUActivity_ViewBinding(AboutToUActivity target) {
    // Looks views up from the activity window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutToUActivity_ViewBinding(AboutToUActivity target, View source) {
    this.target = target;

    // Each lookup fails when the id is absent or the view is not the expected class.
    target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TextView.class);
    target.rl_update = Utils.findRequiredViewAsType(source, R.id.rela_update, "field 'rl_update'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutToUActivity target = this.target;
    // A repeat unbind throws, since the target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_version = null;
    target.rl_update = null;
  }
}
