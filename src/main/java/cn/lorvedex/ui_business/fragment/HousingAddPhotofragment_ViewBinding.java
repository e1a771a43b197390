/*
 * Binds HousingAddPhotofragment's button, root view and title from the inflated layout, and nulls
 * them on unbind.
 */
package cn.lorvedex.ui_business.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorvedex.R;

public class HousingAddPhotofragment_ViewBinding implements Unbinder {
  private HousingAddPhotofragment target;

  @UiThread
  public HousingAddPhotofragment_ViewBinding(HousingAddPhotofragment target, View source) {
    this.target = target;

    target.btn_add_photo = Utils.findRequiredViewAsType(source, R.id.btn_add_photo, "field 'btn_add_photo'", Button.class);
    target.ll_all = Utils.findRequiredView(source, R.id.ll_all, "field 'll_all'");
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HousingAddPhotofragment target = this.target;
    // Throws on a repeated unbind, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_add_photo = null;
    target.ll_all = null;
    target.tv_title = null;
  }
}
