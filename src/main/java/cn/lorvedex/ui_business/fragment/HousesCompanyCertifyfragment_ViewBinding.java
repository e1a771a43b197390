/*
 * Binds HousesCompanyCertifyfragment's annotated view fields to views found in the inflated
 * layout, and clears them again on unbind. The binding keeps a reference to the fragment from
 * construction until the first unbind.
 */
package cn.lorvedex.ui_business.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorvedex.R;

public class HousesCompanyCertifyfragment_ViewBinding implements Unbinder {
  private HousesCompanyCertifyfragment target;

  /**
   * Each lookup is a required lookup: a missing id, or a view of the wrong type, fails here,
   * naming the field in the message.
   */
  @UiThread
  public HousesCompanyCertifyfragment_ViewBinding(HousesCompanyCertifyfragment target,
      View source) {
    this.target = target;

    target.btn_next_step = Utils.findRequiredViewAsType(source, R.id.btn_next_step, "field 'btn_next_step'", Button.class);
    target.ll_all = Utils.findRequiredView(source, R.id.ll_all, "field 'll_all'");
    target.ll_contract = Utils.findRequiredView(source, R.id.ll_contract, "field 'll_contract'");
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_IDCard = Utils.findRequiredViewAsType(source, R.id.et_IDCard, "field 'et_IDCard'", EditText.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_explain = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'tv_explain'", TextView.class);
    target.iv_business_licence = Utils.findRequiredViewAsType(source, R.id.iv_business_licence, "field 'iv_business_licence'", ImageView.class);
  }

  /**
   * The fragment reference is nulled before the fields are cleared, so a second call reaches the
   * exception instead of clearing twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    HousesCompanyCertifyfragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_next_step = null;
    target.ll_all = null;
    target.ll_contract = null;
    target.et_name = null;
    target.et_IDCard = null;
    target.tv_title = null;
    target.tv_explain = null;
    target.iv_business_licence = null;
  }
}
