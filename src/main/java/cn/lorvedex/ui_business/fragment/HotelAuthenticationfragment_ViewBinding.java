/*
 * ButterKnife binding used by the fragment's ButterKnife.bind call. The constructor looks up each
 * annotated view in the inflated layout and assigns it to the fragment's field; Utils throws an
 * exception naming the field when a view is missing or of the wrong type. unbind clears those
 * fields and the stored target.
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

public class HotelAuthenticationfragment_ViewBinding implements Unbinder {
  private HotelAuthenticationfragment target;

  @UiThread
  public HotelAuthenticationfragment_ViewBinding(HotelAuthenticationfragment target, View source) {
    this.target = target;

    target.btn_next_step = Utils.findRequiredViewAsType(source, R.id.btn_next_step, "field 'btn_next_step'", Button.class);
    target.ll_all = Utils.findRequiredView(source, R.id.ll_all, "field 'll_all'");
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_IDCard = Utils.findRequiredViewAsType(source, R.id.et_IDCard, "field 'et_IDCard'", EditText.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.iv_business_licence = Utils.findRequiredViewAsType(source, R.id.iv_business_licence, "field 'iv_business_licence'", ImageView.class);
    target.iv_property = Utils.findRequiredViewAsType(source, R.id.iv_property, "field 'iv_property'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotelAuthenticationfragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_next_step = null;
    target.ll_all = null;
    target.et_name = null;
    target.et_IDCard = null;
    target.tv_title = null;
    target.iv_business_licence = null;
    target.iv_property = null;
  }
}
