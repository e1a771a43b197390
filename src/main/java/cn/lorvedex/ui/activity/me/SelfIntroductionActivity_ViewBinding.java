/*
 * Binds SelfIntroductionActivity's EditText field to the view with id editText and clears it on
 * unbind. Unbinding twice throws IllegalStateException.
 */
package cn.lorvedex.ui.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorvedex.R;

public class SelfIntroductionActivity_ViewBinding implements Unbinder {
  private SelfIntroductionActivity target;

  @UiThread
  public SelfIntroductionActivity_ViewBinding(SelfIntroductionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelfIntroductionActivity_ViewBinding(SelfIntroductionActivity target, View source) {
    this.target = target;

    // Throws if the view is missing or is not an EditText.
    target.vEdText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'vEdText'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelfIntroductionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so a second unbind fails the null check.
    this.target = null;

    target.vEdText = null;
  }
}
