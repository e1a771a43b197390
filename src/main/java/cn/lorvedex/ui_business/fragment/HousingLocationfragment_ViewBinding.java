/*
 * Binds the views of a housing location form, with country, province, street, address and number
 * rows, to the fragment's fields, and clears them again on unbind. The constructor assigns each
 * field from the inflated root view by id, so the layout must contain every id listed. Unbind may
 * run only once and leaves every field null.
 */
package cn.lorvedex.ui_business.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorvedex.R;

public class HousingLocationfragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which makes a repeated unbind throw instead of clearing again.
   */
  private HousingLocationfragment target;

  @UiThread
  public HousingLocationfragment_ViewBinding(HousingLocationfragment target, View source) {
    this.target = target;

    // The field btn_next_step is looked up under the id btn_next_step5, so the layout must define
    // that id rather than btn_next_step; a missing-view error reports the field name given in the
    // message.
    target.btn_next_step = Utils.findRequiredViewAsType(source, R.id.btn_next_step5, "field 'btn_next_step'", Button.class);
    target.ll_all = Utils.findRequiredView(source, R.id.ll_all, "field 'll_all'");
    // Row containers such as ll_province_all, ll_adress, ll_country, ll_province and ll_No are
    // bound as plain View because no widget-specific type is requested.
    target.ll_province_all = Utils.findRequiredView(source, R.id.ll_province_all, "field 'll_province_all'");
    target.ll_adress = Utils.findRequiredView(source, R.id.ll_adress, "field 'll_adress'");
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_explain = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'tv_explain'", TextView.class);
    target.ll_country = Utils.findRequiredView(source, R.id.ll_country, "field 'll_country'");
    target.tv_country = Utils.findRequiredViewAsType(source, R.id.tv_country, "field 'tv_country'", TextView.class);
    target.ll_province = Utils.findRequiredView(source, R.id.ll_province, "field 'll_province'");
    target.tv_province = Utils.findRequiredViewAsType(source, R.id.tv_province, "field 'tv_province'", TextView.class);
    target.et_street = Utils.findRequiredViewAsType(source, R.id.et_street, "field 'et_street'", EditText.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", EditText.class);
    target.ll_No = Utils.findRequiredView(source, R.id.ll_No, "field 'll_No'");
    target.et_No = Utils.findRequiredViewAsType(source, R.id.et_No, "field 'et_No'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HousingLocationfragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_next_step = null;
    target.ll_all = null;
    target.ll_province_all = null;
    target.ll_adress = null;
    target.tv_title = null;
    target.tv_explain = null;
    target.ll_country = null;
    target.tv_country = null;
    target.ll_province = null;
    target.tv_province = null;
    target.et_street = null;
    target.tv_address = null;
    target.et_address = null;
    target.ll_No = null;
    target.et_No = null;
  }
}
