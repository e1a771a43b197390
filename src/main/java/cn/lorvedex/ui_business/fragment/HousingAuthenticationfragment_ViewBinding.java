/*
 * Binds the views of a HousingAuthenticationfragment to its fields and clears them again. The
 * constructor looks up seven views by id in the source view and fails if one is missing or is the
 * wrong type. unbind sets the same seven fields back to null and may be called only once.
 */
package cn.lorvedex.ui_business.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorvedex.R;

public class HousingAuthenticationfragment_ViewBinding implements Unbinder {
  private HousingAuthenticationfragment target;

  @UiThread
  public HousingAuthenticationfragment_ViewBinding(HousingAuthenticationfragment target,
      View source) {
    this.target = target;

    // The btn_next_step field takes the view whose id is btn_next_step2, which matches the id
    // handled in the fragment's onClick.
    target.btn_next_step = Utils.findRequiredViewAsType(source, R.id.btn_next_step2, "field 'btn_next_step'", Button.class);
    target.ll_all = Utils.findRequiredView(source, R.id.ll_all, "field 'll_all'");
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_explain = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'tv_explain'", TextView.class);
    target.tv_add_license = Utils.findRequiredViewAsType(source, R.id.tv_add_license, "field 'tv_add_license'", TextView.class);
    target.tv_license_dec = Utils.findRequiredViewAsType(source, R.id.tv_license_dec, "field 'tv_license_dec'", TextView.class);
    target.iv_housing_certify = Utils.findRequiredViewAsType(source, R.id.iv_housing_certify, "field 'iv_housing_certify'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HousingAuthenticationfragment target = this.target;
    // target is nulled on the first unbind, so a repeated call throws here instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_next_step = null;
    target.ll_all = null;
    target.tv_title = null;
    target.tv_explain = null;
    target.tv_add_license = null;
    target.tv_license_dec = null;
    target.iv_housing_certify = null;
  }
}
