/*
 * Copies six views from an inflated layout into the fields of an AddPaidServicefragment and
 * releases them again. The constructor fills `ll_all`, the save button and the four text inputs by
 * id. `unbind` clears the same fields and the stored target.
 */
package cn.lorvedex.ui_business.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorvedex.R;

public class AddPaidServicefragment_ViewBinding implements Unbinder {
  private AddPaidServicefragment target;

  @UiThread
  public AddPaidServicefragment_ViewBinding(AddPaidServicefragment target, View source) {
    this.target = target;

    // `ll_all` is stored as a plain View. The other five are fetched with a type check and throw
    // if their id is missing or points to another view type.
    target.ll_all = Utils.findRequiredView(source, R.id.ll_all, "field 'll_all'");
    target.btn_save = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btn_save'", Button.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_introduce = Utils.findRequiredViewAsType(source, R.id.et_introduce, "field 'et_introduce'", EditText.class);
    target.et_unit = Utils.findRequiredViewAsType(source, R.id.et_unit, "field 'et_unit'", EditText.class);
    target.et_price = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'et_price'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddPaidServicefragment target = this.target;
    // Unbinding twice throws, because the target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_all = null;
    target.btn_save = null;
    target.et_name = null;
    target.et_introduce = null;
    target.et_unit = null;
    target.et_price = null;
  }
}
