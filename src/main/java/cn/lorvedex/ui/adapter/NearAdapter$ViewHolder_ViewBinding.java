/*
 * Binds the nine views of a NearAdapter.ViewHolder. The constructor looks up each view by id in
 * the inflated header layout and stores it, typed, in the matching holder field, and unbind
 * releases them. The holder's own constructor configures these fields right after binding, so
 * every lookup here must succeed first.
 */
package cn.lorvedex.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorvedex.R;

public class NearAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NearAdapter.ViewHolder target;

  @UiThread
  public NearAdapter$ViewHolder_ViewBinding(NearAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, when source has no view with that id
    // or the view has a different type. A header layout that lacks any of these ids therefore
    // fails here instead of leaving a holder with null fields.
    target.mRvHomestey = Utils.findRequiredViewAsType(source, R.id.rv_homestey, "field 'mRvHomestey'", RecyclerView.class);
    target.mRvHotel = Utils.findRequiredViewAsType(source, R.id.rv_hotel, "field 'mRvHotel'", RecyclerView.class);
    target.mRvExperience = Utils.findRequiredViewAsType(source, R.id.rv_experience, "field 'mRvExperience'", RecyclerView.class);
    target.tv_homestey = Utils.findRequiredViewAsType(source, R.id.tv_homestey, "field 'tv_homestey'", TextView.class);
    target.tv_hotel = Utils.findRequiredViewAsType(source, R.id.tv_hotel, "field 'tv_hotel'", TextView.class);
    target.tv_experience = Utils.findRequiredViewAsType(source, R.id.tv_experience, "field 'tv_experience'", TextView.class);
    target.rela_homestey = Utils.findRequiredViewAsType(source, R.id.rela_homestey, "field 'rela_homestey'", LinearLayout.class);
    target.rela_hotel = Utils.findRequiredViewAsType(source, R.id.rela_hotel, "field 'rela_hotel'", LinearLayout.class);
    target.rela_experience = Utils.findRequiredViewAsType(source, R.id.rela_experience, "field 'rela_experience'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NearAdapter.ViewHolder target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of nulling the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvHomestey = null;
    target.mRvHotel = null;
    target.mRvExperience = null;
    target.tv_homestey = null;
    target.tv_hotel = null;
    target.tv_experience = null;
    target.rela_homestey = null;
    target.rela_hotel = null;
    target.rela_experience = null;
  }
}
