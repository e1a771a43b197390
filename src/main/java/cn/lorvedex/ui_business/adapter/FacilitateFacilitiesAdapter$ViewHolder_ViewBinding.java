/*
 * Connects a FacilitateFacilitiesAdapter.ViewHolder to its name text, its explanation text and its
 * switch by finding each required view by id in the item root. unbind later sets those fields back
 * to null.
 */
package cn.lorvedex.ui_business.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorvedex.R;

public class FacilitateFacilitiesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FacilitateFacilitiesAdapter.ViewHolder target;

  @UiThread
  public FacilitateFacilitiesAdapter$ViewHolder_ViewBinding(FacilitateFacilitiesAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of the wrong class makes the lookup fail.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_explain = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'tv_explain'", TextView.class);
    target.st = Utils.findRequiredViewAsType(source, R.id.st, "field 'st'", Switch.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FacilitateFacilitiesAdapter.ViewHolder target = this.target;
    // Calling unbind twice fails here, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_explain = null;
    target.st = null;
  }
}
