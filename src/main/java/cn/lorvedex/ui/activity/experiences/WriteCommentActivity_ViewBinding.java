/*
 * Binds four views of the WriteCommentActivity layout to the activity's fields through
 * ButterKnife's Unbinder contract, and clears them again on unbind. Construction does all the
 * lookups, and unbind is the only way to release them.
 */
package cn.lorvedex.ui.activity.experiences;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorvedex.R;

public class WriteCommentActivity_ViewBinding implements Unbinder {
  private WriteCommentActivity target;

  @UiThread
  public WriteCommentActivity_ViewBinding(WriteCommentActivity target) {
    // The search root is the window's decor view, so the activity's content view must already be
    // set when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WriteCommentActivity_ViewBinding(WriteCommentActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type; the quoted text names the field in
    // that error.
    target.vEditText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'vEditText'", EditText.class);
    target.vRelaConfirm = Utils.findRequiredViewAsType(source, R.id.rela_confirm, "field 'vRelaConfirm'", RelativeLayout.class);
    target.vTvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'vTvConfirm'", TextView.class);
    target.vTvEditCount = Utils.findRequiredViewAsType(source, R.id.tv_edit_count, "field 'vTvEditCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WriteCommentActivity target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vEditText = null;
    target.vRelaConfirm = null;
    target.vTvConfirm = null;
    target.vTvEditCount = null;
  }
}
