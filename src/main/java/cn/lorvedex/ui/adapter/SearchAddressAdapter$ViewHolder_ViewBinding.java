/*
 * Binds the four views of a SearchAddressAdapter row to its ViewHolder fields and later releases
 * them; the constructor binds once, and each binding can be unbound only once.
 */
package cn.lorvedex.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorvedex.R;

public class SearchAddressAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SearchAddressAdapter.ViewHolder target;

  @UiThread
  public SearchAddressAdapter$ViewHolder_ViewBinding(SearchAddressAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup uses the view ID in the inflated row and throws an exception naming the field
    // when that view is absent.
    target.vRela = Utils.findRequiredViewAsType(source, R.id.rela, "field 'vRela'", RelativeLayout.class);
    target.vTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'vTvAddress'", TextView.class);
    target.vIvAddress = Utils.findRequiredViewAsType(source, R.id.iv_address, "field 'vIvAddress'", ImageView.class);
    target.vTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'vTvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchAddressAdapter.ViewHolder target = this.target;
    // A second unbind throws instead of clearing fields of a holder that is already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vRela = null;
    target.vTvAddress = null;
    target.vIvAddress = null;
    target.vTvName = null;
  }
}
