/*
 * Copies seven views from an inflated layout into the fields of an AddHousingTitleFragmeng and
 * later releases them. The constructor looks up each view by id in `source` and stores it in the
 * target. `unbind` nulls those same fields and then drops the target, so each binding can be
 * cleared only once.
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

public class AddHousingTitleFragmeng_ViewBinding implements Unbinder {
  /**
   * Holds the fragment that is being filled. It is null after `unbind`, and that null is how a
   * second `unbind` call is detected.
   */
  private AddHousingTitleFragmeng target;

  @UiThread
  public AddHousingTitleFragmeng_ViewBinding(AddHousingTitleFragmeng target, View source) {
    this.target = target;

    target.ll_all = Utils.findRequiredView(source, R.id.ll_all, "field 'll_all'");
    // The view with id `et` goes into the field `et_content`. Each `findRequiredView*` call throws
    // if the view is missing or has another type, so the layout must contain all seven views.
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et, "field 'et_content'", EditText.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_explain = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'tv_explain'", TextView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    target.btn_preview = Utils.findRequiredViewAsType(source, R.id.btn_preview, "field 'btn_preview'", Button.class);
    target.btn_next_step = Utils.findRequiredViewAsType(source, R.id.btn_next_step, "field 'btn_next_step'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddHousingTitleFragmeng target = this.target;
    // A second call fails here before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_all = null;
    target.et_content = null;
    target.tv_title = null;
    target.tv_explain = null;
    target.count = null;
    target.btn_preview = null;
    target.btn_next_step = null;
  }
}
