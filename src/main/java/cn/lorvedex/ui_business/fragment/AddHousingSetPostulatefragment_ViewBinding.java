/*
 * Generated ButterKnife binder that assigns the fragment's root view, next-step button and setting
 * text view, and clears them on unbind.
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

public class AddHousingSetPostulatefragment_ViewBinding implements Unbinder {
  private AddHousingSetPostulatefragment target;

  @UiThread
  public AddHousingSetPostulatefragment_ViewBinding(AddHousingSetPostulatefragment target,
      View source) {
    this.target = target;

    // ll_all is bound as a plain View, so any view type with that id satisfies it; the other two
    // are class-checked.
    target.ll_all = Utils.findRequiredView(source, R.id.ll_all, "field 'll_all'");
    target.btn_next_step = Utils.findRequiredViewAsType(source, R.id.btn_next_step, "field 'btn_next_step'", Button.class);
    target.tv_setting = Utils.findRequiredViewAsType(source, R.id.tv_setting, "field 'tv_setting'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddHousingSetPostulatefragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw IllegalStateException.
    this.target = null;

    target.ll_all = null;
    target.btn_next_step = null;
    target.tv_setting = null;
  }
}
