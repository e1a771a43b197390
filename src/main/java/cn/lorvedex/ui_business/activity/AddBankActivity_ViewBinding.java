/*
 * Binds AddBankActivity's annotated view fields to their views by id and clears them again on
 * unbind. The one-argument constructor searches the activity's window decor view, and the
 * two-argument one searches a given root. Each lookup is a required one and fails when the id is
 * missing from that root.
 */
package cn.lorvedex.ui_business.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorvedex.R;

import com.kennyc.view.MultiStateView;

public class AddBankActivity_ViewBinding implements Unbinder {
  private AddBankActivity target;

  @UiThread
  public AddBankActivity_ViewBinding(AddBankActivity target) {
    // The decor view is the root of the whole window, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddBankActivity_ViewBinding(AddBankActivity target, View source) {
    this.target = target;

    // The quoted field description is used only in the error message when the view cannot be found
    // or has the wrong type.
    target.ib_break = Utils.findRequiredViewAsType(source, R.id.ib_break, "field 'ib_break'", ImageButton.class);
    target.vMsView = Utils.findRequiredViewAsType(source, R.id.ms_view, "field 'vMsView'", MultiStateView.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_card = Utils.findRequiredViewAsType(source, R.id.et_card, "field 'et_card'", EditText.class);
    // The bank-picker row is bound as a plain View with no type check, since the activity only
    // sets a click listener on it.
    target.ll_open_bank = Utils.findRequiredView(source, R.id.ll_open_bank, "field 'll_open_bank'");
    target.tv_open_bank = Utils.findRequiredViewAsType(source, R.id.tv_open_bank, "field 'tv_open_bank'", TextView.class);
    target.et_subbranch = Utils.findRequiredViewAsType(source, R.id.et_subbranch, "field 'et_subbranch'", EditText.class);
    target.btn_submit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btn_submit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddBankActivity target = this.target;
    // target is nulled before the fields are cleared, so a second unbind call is detected here and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ib_break = null;
    target.vMsView = null;
    target.et_name = null;
    target.et_card = null;
    target.ll_open_bank = null;
    target.tv_open_bank = null;
    target.et_subbranch = null;
    target.btn_submit = null;
  }
}
