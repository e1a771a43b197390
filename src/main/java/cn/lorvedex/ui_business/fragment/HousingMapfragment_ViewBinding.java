/*
 * Connects and clears the fragment's three view fields. The constructor finds the next-step
 * button, the container and the WebView by id in the inflated view, and unbind sets them and the
 * stored target to null, so a second unbind throws IllegalStateException.
 */
package cn.lorvedex.ui_business.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorvedex.R;

public class HousingMapfragment_ViewBinding implements Unbinder {
  private HousingMapfragment target;

  @UiThread
  public HousingMapfragment_ViewBinding(HousingMapfragment target, View source) {
    this.target = target;

    // The quoted field name is used in the error when the id is missing or the view has the wrong
    // type.
    target.btn_next_step = Utils.findRequiredViewAsType(source, R.id.btn_next_step6, "field 'btn_next_step'", Button.class);
    target.ll_all = Utils.findRequiredView(source, R.id.ll_all, "field 'll_all'");
    target.webView = Utils.findRequiredViewAsType(source, R.id.wv, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HousingMapfragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_next_step = null;
    target.ll_all = null;
    target.webView = null;
  }
}
