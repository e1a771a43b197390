/*
 * Binds the holder's vTvName field to R.id.tv_name in the given row view and clears it again on
 * unbind. The target reference is dropped during unbind, so a second unbind fails instead of
 * running twice.
 */
package cn.lorvedex.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorvedex.R;

/**
 * Fills the protocol holder's text field from item_book_check_in_agreement and clears it on unbind.
 */
public class BookCheckInAgreementAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BookCheckInAgreementAdapter.ViewHolder target;

  @UiThread
  public BookCheckInAgreementAdapter$ViewHolder_ViewBinding(BookCheckInAgreementAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the row has no tv_name view or if that view is not a
    // TextView.
    target.vTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'vTvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookCheckInAgreementAdapter.ViewHolder target = this.target;
    // Any unbind after the first one ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vTvName = null;
  }
}
