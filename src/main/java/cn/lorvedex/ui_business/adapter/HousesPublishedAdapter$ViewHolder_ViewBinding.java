/*
 * Binds each view field of a HousesPublishedAdapter.ViewHolder to its view in the row layout, and
 * clears those fields again. The constructor looks up each id under source, casts it to the
 * field's type and stores the holder as target. unbind then nulls every field along with target.
 */
package cn.lorvedex.ui_business.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorvedex.R;

public class HousesPublishedAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HousesPublishedAdapter.ViewHolder target;

  @UiThread
  public HousesPublishedAdapter$ViewHolder_ViewBinding(HousesPublishedAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The quoted field name is only text for the error ButterKnife raises when the id is absent
    // from source; the lookup itself goes by the R.id value.
    target.ll_item = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'll_item'", LinearLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
    // divider uses findRequiredView without a class, so it is kept as a plain View and is not
    // cast.
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    target.tv_see = Utils.findRequiredViewAsType(source, R.id.tv_see, "field 'tv_see'", TextView.class);
    target.tv_book = Utils.findRequiredViewAsType(source, R.id.tv_book, "field 'tv_book'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HousesPublishedAdapter.ViewHolder target = this.target;
    // target is cleared before the fields, so a second unbind finds null here and throws instead
    // of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_item = null;
    target.tv_title = null;
    target.tv_desc = null;
    target.tv_price = null;
    target.iv_icon = null;
    target.divider = null;
    target.tv_see = null;
    target.tv_book = null;
  }
}
