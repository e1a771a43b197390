/*
 * Binds the views of a landlord authentication fragment layout to the fragment's own fields, and
 * clears those fields again on unbind. The constructor looks up each view in the given root view
 * by resource id and assigns it straight to the target's fields. It must therefore run after the
 * layout is inflated and before the fields are read, and unbind must run at most once.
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

public class HousingLandlordAuthenticationfragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which sets it to null; that null also marks that the bindings were
   * already cleared.
   */
  private HousingLandlordAuthenticationfragment target;

  @UiThread
  public HousingLandlordAuthenticationfragment_ViewBinding(HousingLandlordAuthenticationfragment target,
      View source) {
    this.target = target;

    // Each required lookup fails with an exception naming the field if the id is missing from
    // source, and the AsType variants also check the view's class.
    target.btn_next_step = Utils.findRequiredViewAsType(source, R.id.btn_next_step, "field 'btn_next_step'", Button.class);
    target.ll_all = Utils.findRequiredView(source, R.id.ll_all, "field 'll_all'");
    target.ll_ID_type = Utils.findRequiredView(source, R.id.ll_ID_type, "field 'll_ID_type'");
    target.ll_photo2 = Utils.findRequiredView(source, R.id.ll_photo2, "field 'll_photo2'");
    target.tv_ID_type = Utils.findRequiredViewAsType(source, R.id.tv_ID_type, "field 'tv_ID_type'", TextView.class);
    target.tv_ID_code_name = Utils.findRequiredViewAsType(source, R.id.tv_ID_code_name, "field 'tv_ID_code_name'", TextView.class);
    target.tv_photo1_name = Utils.findRequiredViewAsType(source, R.id.tv_photo1_name, "field 'tv_photo1_name'", TextView.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_IDCard = Utils.findRequiredViewAsType(source, R.id.et_IDCard, "field 'et_IDCard'", EditText.class);
    target.iv_obverse = Utils.findRequiredViewAsType(source, R.id.iv_obverse, "field 'iv_obverse'", ImageView.class);
    target.iv_reverse = Utils.findRequiredViewAsType(source, R.id.iv_reverse, "field 'iv_reverse'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HousingLandlordAuthenticationfragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_next_step = null;
    target.ll_all = null;
    target.ll_ID_type = null;
    target.ll_photo2 = null;
    target.tv_ID_type = null;
    target.tv_ID_code_name = null;
    target.tv_photo1_name = null;
    target.et_name = null;
    target.et_IDCard = null;
    target.iv_obverse = null;
    target.iv_reverse = null;
  }
}
