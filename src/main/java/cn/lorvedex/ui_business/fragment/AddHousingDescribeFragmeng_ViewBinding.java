/*
 * Binds the seven views AddHousingDescribeFragmeng uses into its fields and releases them on
 * unbind. Each lookup is required, so a layout lacking any of these ids fails during binding. The
 * field et_content comes from the view with id et, and count from the id count.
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

public class AddHousingDescribeFragmeng_ViewBinding implements Unbinder {
  private AddHousingDescribeFragmeng target;

  @UiThread
  public AddHousingDescribeFragmeng_ViewBinding(AddHousingDescribeFragmeng target,
      View source) {
    this.target = target;

    target.ll_all = Utils.findRequiredView(source, R.id.ll_all, "field 'll_all'");
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et, "field 'et_content'", EditText.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_illustrate = Utils.findRequiredViewAsType(source, R.id.tv_illustrate, "field 'tv_illustrate'", TextView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    target.btn_preview = Utils.findRequiredViewAsType(source, R.id.btn_preview, "field 'btn_preview'", Button.class);
    target.btn_next_step = Utils.findRequiredViewAsType(source, R.id.btn_next_step, "field 'btn_next_step'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddHousingDescribeFragmeng target = this.target;
    // A second unbind throws, since target is nulled on the first call. The fields are then
    // cleared, so the fragment keeps none of the bound views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_all = null;
    target.et_content = null;
    target.tv_title = null;
    target.tv_illustrate = null;
    target.count = null;
    target.btn_preview = null;
    target.btn_next_step = null;
  }
}
