/*
 * Binds the views of a HousingAddRegulationsfragment to its fields and later clears them. The
 * constructor finds five views in the source view by id, failing if one is missing or is the wrong
 * type, and unbind sets those same five fields back to null; a binding can be unbound only once.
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

public class HousingAddRegulationsfragment_ViewBinding implements Unbinder {
  private HousingAddRegulationsfragment target;

  @UiThread
  public HousingAddRegulationsfragment_ViewBinding(HousingAddRegulationsfragment target,
      View source) {
    this.target = target;

    target.ll_all = Utils.findRequiredView(source, R.id.ll_all, "field 'll_all'");
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    target.btn_next_step = Utils.findRequiredViewAsType(source, R.id.btn_next_step, "field 'btn_next_step'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HousingAddRegulationsfragment target = this.target;
    // The first unbind nulls this.target, so any second call lands here and throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_all = null;
    target.tv_title = null;
    target.count = null;
    target.et_content = null;
    target.btn_next_step = null;
  }
}
