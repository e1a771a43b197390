/*
 * Generated ButterKnife binder that assigns the fragment's two annotated view fields from the
 * inflated layout and nulls them again on unbind.
 */
package cn.lorvedex.ui_business.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorvedex.R;

public class AddHousingInformation01fragment_ViewBinding implements Unbinder {
  private AddHousingInformation01fragment target;

  @UiThread
  public AddHousingInformation01fragment_ViewBinding(AddHousingInformation01fragment target,
      View source) {
    this.target = target;

    // findRequiredView fails with an exception naming the field if the id is absent from the
    // layout.
    target.btn_next_step = Utils.findRequiredViewAsType(source, R.id.btn_next_step, "field 'btn_next_step'", Button.class);
    target.ll_all = Utils.findRequiredView(source, R.id.ll_all, "field 'll_all'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AddHousingInformation01fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes unbind one-shot: a second call sees null and throws.
    this.target = null;

    target.btn_next_step = null;
    target.ll_all = null;
  }
}
