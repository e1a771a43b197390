/*
 * Connects HousingConditionFragmeng's annotated view fields to the views in its layout and later
 * clears them. The constructor looks up each id in source and stores the view on target. unbind
 * nulls those fields and drops target, so it works only once.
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

public class HousingConditionFragmeng_ViewBinding implements Unbinder {
  private HousingConditionFragmeng target;

  @UiThread
  public HousingConditionFragmeng_ViewBinding(HousingConditionFragmeng target, View source) {
    this.target = target;

    target.ll_all = Utils.findRequiredView(source, R.id.ll_all, "field 'll_all'");
    // The field et_content is bound to the view with id et; a missing or wrongly typed view
    // throws, with the field name in the message.
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et, "field 'et_content'", EditText.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    target.btn_next_step = Utils.findRequiredViewAsType(source, R.id.btn_next_step, "field 'btn_next_step'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HousingConditionFragmeng target = this.target;
    // Calling unbind again after the first call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_all = null;
    target.et_content = null;
    target.tv_title = null;
    target.count = null;
    target.btn_next_step = null;
  }
}
