/*
 * Binds BookCheckInAgreementActivity's RecyclerView and two TextViews by id under a root view, and
 * nulls them on unbind.
 */
package cn.lorvedex.ui.activity.book;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorvedex.R;

public class BookCheckInAgreementActivity_ViewBinding implements Unbinder {
  private BookCheckInAgreementActivity target;

  @UiThread
  public BookCheckInAgreementActivity_ViewBinding(BookCheckInAgreementActivity target) {
    // Roots the lookup at the decor view, so it must run after setContentView, as init() does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BookCheckInAgreementActivity_ViewBinding(BookCheckInAgreementActivity target,
      View source) {
    this.target = target;

    // Each view is required: a missing id or a view of the wrong type throws, with the field name
    // in the message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.v_rclv, "field 'mRecyclerView'", RecyclerView.class);
    target.tv_defects = Utils.findRequiredViewAsType(source, R.id.tv_defects, "field 'tv_defects'", TextView.class);
    target.tv_other_regulations = Utils.findRequiredViewAsType(source, R.id.tv_other_regulations, "field 'tv_other_regulations'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookCheckInAgreementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw instead of nulling the fields twice.
    this.target = null;

    target.mRecyclerView = null;
    target.tv_defects = null;
    target.tv_other_regulations = null;
  }
}
