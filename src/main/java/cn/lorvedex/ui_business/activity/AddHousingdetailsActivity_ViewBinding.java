/*
 * Binds four annotated view fields of AddHousingdetailsActivity to views by id and sets them back
 * to null on unbind. Lookups start from the window decor view unless a root view is given.
 */
package cn.lorvedex.ui_business.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorvedex.R;

public class AddHousingdetailsActivity_ViewBinding implements Unbinder {
  private AddHousingdetailsActivity target;

  @UiThread
  public AddHousingdetailsActivity_ViewBinding(AddHousingdetailsActivity target) {
    // The window's decor view serves as the search root, so views anywhere in the activity layout
    // resolve.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddHousingdetailsActivity_ViewBinding(AddHousingdetailsActivity target, View source) {
    this.target = target;

    target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
    target.ibBreak = Utils.findRequiredViewAsType(source, R.id.ib_break, "field 'ibBreak'", ImageButton.class);
    target.iv_more = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'iv_more'", ImageView.class);
    // The field name differs from its id, tv_save_and_exit, so a layout rename must update this id
    // and not the field name.
    target.tvSaveExit = Utils.findRequiredViewAsType(source, R.id.tv_save_and_exit, "field 'tvSaveExit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddHousingdetailsActivity target = this.target;
    // Clearing target first makes a repeated unbind fail here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pb = null;
    target.ibBreak = null;
    target.iv_more = null;
    target.tvSaveExit = null;
  }
}
