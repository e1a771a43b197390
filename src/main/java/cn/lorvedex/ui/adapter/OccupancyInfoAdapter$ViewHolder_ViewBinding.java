/*
 * Binds the seven views of an OccupancyInfoAdapter.ViewHolder. The constructor looks up each
 * required view by id in the item layout and assigns it, typed, to the holder field, and unbind
 * releases them. The holder attaches its click handlers right after this runs, so a missing id
 * fails here first.
 */
package cn.lorvedex.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorvedex.R;

public class OccupancyInfoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OccupancyInfoAdapter.ViewHolder target;

  @UiThread
  public OccupancyInfoAdapter$ViewHolder_ViewBinding(OccupancyInfoAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, with the quoted field name, if the id is absent from source or the view
    // is not of the requested type.
    target.vTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'vTvName'", TextView.class);
    target.vTvInvoiceInfo = Utils.findRequiredViewAsType(source, R.id.tv_invoice_info, "field 'vTvInvoiceInfo'", TextView.class);
    target.vTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'vTvPhone'", TextView.class);
    target.vLinearDelete = Utils.findRequiredViewAsType(source, R.id.linear_delete, "field 'vLinearDelete'", LinearLayout.class);
    target.vCBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'vCBox'", CheckBox.class);
    target.vTvBookPeopleInfo = Utils.findRequiredViewAsType(source, R.id.tv_book_people_info, "field 'vTvBookPeopleInfo'", TextView.class);
    target.vLinearEdit = Utils.findRequiredViewAsType(source, R.id.linear_edit, "field 'vLinearEdit'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OccupancyInfoAdapter.ViewHolder target = this.target;
    // target is nulled on the first unbind, so a repeated call is reported instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vTvName = null;
    target.vTvInvoiceInfo = null;
    target.vTvPhone = null;
    target.vLinearDelete = null;
    target.vCBox = null;
    target.vTvBookPeopleInfo = null;
    target.vLinearEdit = null;
  }
}
