/*
 * Binds the three views of one CountrtAdapter.ViewHolder from its row and nulls them again in
 * unbind. A missing id, or a view of the wrong class, fails when the holder is created. A repeated
 * unbind throws because target is already null.
 */
package cn.lorvedex.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorvedex.R;

public class CountrtAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CountrtAdapter.ViewHolder target;

  @UiThread
  public CountrtAdapter$ViewHolder_ViewBinding(CountrtAdapter.ViewHolder target, View source) {
    // Kept only so unbind can reach the fields later. It is cleared there.
    this.target = target;

    target.vTvCountry = Utils.findRequiredViewAsType(source, R.id.tv_country, "field 'vTvCountry'", TextView.class);
    target.vTvCountryCode = Utils.findRequiredViewAsType(source, R.id.tv_country_code, "field 'vTvCountryCode'", TextView.class);
    target.vRelaItem = Utils.findRequiredViewAsType(source, R.id.rela_item, "field 'vRelaItem'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CountrtAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later unbind call hits the exception above.
    this.target = null;

    target.vTvCountry = null;
    target.vTvCountryCode = null;
    target.vRelaItem = null;
  }
}
