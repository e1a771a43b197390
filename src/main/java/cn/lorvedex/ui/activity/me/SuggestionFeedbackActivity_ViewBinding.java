/*
 * Connects SuggestionFeedbackActivity's annotated fields to the views in its layout. The
 * constructor looks up six views by id in a source view, which defaults to the window's decor
 * view, and assigns them to the activity's package-visible fields. unbind nulls those fields and
 * the stored target, so calling it twice throws IllegalStateException.
 */
package cn.lorvedex.ui.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorvedex.R;

public class SuggestionFeedbackActivity_ViewBinding implements Unbinder {
  private SuggestionFeedbackActivity target;

  @UiThread
  public SuggestionFeedbackActivity_ViewBinding(SuggestionFeedbackActivity target) {
    // Defaults the lookup root to the decor view, so every id in the content layout is reachable.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SuggestionFeedbackActivity_ViewBinding(SuggestionFeedbackActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field name in its message if the id is missing
    // or the view has another type, so a layout change that drops one of these ids breaks binding
    // at once.
    target.vTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'vTvTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.v_rclv, "field 'mRecyclerView'", RecyclerView.class);
    target.vTvEditCount = Utils.findRequiredViewAsType(source, R.id.tv_edit_count, "field 'vTvEditCount'", TextView.class);
    target.vEeditText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'vEeditText'", EditText.class);
    target.vRelaConfirm = Utils.findRequiredViewAsType(source, R.id.rela_confirm, "field 'vRelaConfirm'", RelativeLayout.class);
    target.vTvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'vTvConfirm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SuggestionFeedbackActivity target = this.target;
    // A null target means the bindings were already cleared, so a second unbind fails loudly
    // instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vTvTitle = null;
    target.mRecyclerView = null;
    target.vTvEditCount = null;
    target.vEeditText = null;
    target.vRelaConfirm = null;
    target.vTvConfirm = null;
  }
}
