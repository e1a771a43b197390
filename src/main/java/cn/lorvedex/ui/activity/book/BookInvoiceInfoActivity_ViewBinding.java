/*
 * Assigns BookInvoiceInfoActivity's radio group, its two EditTexts and the company layout from
 * views found by id, and clears all of them on unbind.
 */
package cn.lorvedex.ui.activity.book;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorvedex.R;

public class BookInvoiceInfoActivity_ViewBinding implements Unbinder {
  private BookInvoiceInfoActivity target;

  @UiThread
  public BookInvoiceInfoActivity_ViewBinding(BookInvoiceInfoActivity target) {
    // Roots the lookup at the window's decor view, so the content view must already be set; init()
    // binds right after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BookInvoiceInfoActivity_ViewBinding(BookInvoiceInfoActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of the wrong class throws an exception that
    // names the field.
    target.vRadioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'vRadioGroup'", RadioGroup.class);
    target.vEdInvoiceTop = Utils.findRequiredViewAsType(source, R.id.ed_invoice_top, "field 'vEdInvoiceTop'", EditText.class);
    target.vEdInvoiceTax = Utils.findRequiredViewAsType(source, R.id.ed_invoice_tax, "field 'vEdInvoiceTax'", EditText.class);
    target.vRelaCompany = Utils.findRequiredViewAsType(source, R.id.rela_company, "field 'vRelaCompany'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookInvoiceInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind fails the null check and throws
    // IllegalStateException.
    this.target = null;

    target.vRadioGroup = null;
    target.vEdInvoiceTop = null;
    target.vEdInvoiceTax = null;
    target.vRelaCompany = null;
  }
}
