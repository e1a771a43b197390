/*
 * Binds the save button, the seven weekday fields and the outer container of the weekday
 * minimum-stay layout to the fragment's fields, and clears them on unbind. ButterKnife.bind in the
 * fragment's onCreateView creates this binding before init registers listeners on these views, so
 * every field is set by then.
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

public class HousingLeastCheckToWeekfragment_ViewBinding implements Unbinder {
  private HousingLeastCheckToWeekfragment target;

  @UiThread
  public HousingLeastCheckToWeekfragment_ViewBinding(HousingLeastCheckToWeekfragment target,
      View source) {
    this.target = target;

    // Bound as a plain View because the fragment only sets a click listener on it.
    target.ll_all = Utils.findRequiredView(source, R.id.ll_all, "field 'll_all'");
    target.btn_save = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btn_save'", Button.class);
    target.et_Sunday = Utils.findRequiredViewAsType(source, R.id.et_Sunday, "field 'et_Sunday'", EditText.class);
    target.et_Monday = Utils.findRequiredViewAsType(source, R.id.et_Monday, "field 'et_Monday'", EditText.class);
    target.et_Tuesday = Utils.findRequiredViewAsType(source, R.id.et_Tuesday, "field 'et_Tuesday'", EditText.class);
    target.et_Wednesday = Utils.findRequiredViewAsType(source, R.id.et_Wednesday, "field 'et_Wednesday'", EditText.class);
    target.et_Thursday = Utils.findRequiredViewAsType(source, R.id.et_Thursday, "field 'et_Thursday'", EditText.class);
    target.et_Friday = Utils.findRequiredViewAsType(source, R.id.et_Friday, "field 'et_Friday'", EditText.class);
    target.et_Saturday = Utils.findRequiredViewAsType(source, R.id.et_Saturday, "field 'et_Saturday'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HousingLeastCheckToWeekfragment target = this.target;
    // A second call to unbind throws, because the first call set target to null before clearing
    // the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the fragment's references to the bound views.
    target.ll_all = null;
    target.btn_save = null;
    target.et_Sunday = null;
    target.et_Monday = null;
    target.et_Tuesday = null;
    target.et_Wednesday = null;
    target.et_Thursday = null;
    target.et_Friday = null;
    target.et_Saturday = null;
  }
}
