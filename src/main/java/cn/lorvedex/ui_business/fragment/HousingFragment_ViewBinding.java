/*
 * Binds the sixteen annotated view fields of HousingFragment to views in an inflated layout, then
 * clears them again. The constructor looks up each view by id and casts it to the field's type.
 * unbind sets the same fields to null and can succeed only once per binding instance.
 */
package cn.lorvedex.ui_business.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorvedex.R;

import com.kennyc.view.MultiStateView;

/**
 * This is the Unbinder that the fragment stores from ButterKnife.bind and calls in onDestroyView.
 */
public class HousingFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which lets a second unbind be detected.
   */
  private HousingFragment target;

  @UiThread
  public HousingFragment_ViewBinding(HousingFragment target, View source) {
    this.target = target;

    // Each lookup throws if source has no view with that id or the view is not of the given class,
    // and the quoted field description is used in that error message.
    target.vIbAdd = Utils.findRequiredViewAsType(source, R.id.ib_add, "field 'vIbAdd'", ImageButton.class);
    target.vMsView = Utils.findRequiredViewAsType(source, R.id.ms_view, "field 'vMsView'", MultiStateView.class);
    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
    target.tv_book_homestay_detail = Utils.findRequiredViewAsType(source, R.id.tv_book_homestay_detail, "field 'tv_book_homestay_detail'", TextView.class);
    target.tv_published = Utils.findRequiredViewAsType(source, R.id.tv_published, "field 'tv_published'", TextView.class);
    target.vPublishedList = Utils.findRequiredViewAsType(source, R.id.published_list, "field 'vPublishedList'", RecyclerView.class);
    target.tv_in_hand_list = Utils.findRequiredViewAsType(source, R.id.tv_in_hand_list, "field 'tv_in_hand_list'", TextView.class);
    target.vHaveInHandList = Utils.findRequiredViewAsType(source, R.id.have_in_hand_list, "field 'vHaveInHandList'", RecyclerView.class);
    target.tv_offline = Utils.findRequiredViewAsType(source, R.id.tv_offline, "field 'tv_offline'", TextView.class);
    target.rv_offline = Utils.findRequiredViewAsType(source, R.id.rv_offline, "field 'rv_offline'", RecyclerView.class);
    target.tv_in_hand_apply_list = Utils.findRequiredViewAsType(source, R.id.tv_in_hand_apply_list, "field 'tv_in_hand_apply_list'", TextView.class);
    target.have_in_hand_apply_list = Utils.findRequiredViewAsType(source, R.id.have_in_hand_apply_list, "field 'have_in_hand_apply_list'", RecyclerView.class);
    target.tv_add_housing = Utils.findRequiredViewAsType(source, R.id.tv_add_housing, "field 'tv_add_housing'", TextView.class);
    target.tv_see = Utils.findRequiredViewAsType(source, R.id.tv_see, "field 'tv_see'", TextView.class);
    target.tv_book = Utils.findRequiredViewAsType(source, R.id.tv_book, "field 'tv_book'", TextView.class);
    target.rl_hotel_cover = Utils.findRequiredViewAsType(source, R.id.rl_hotel_cover, "field 'rl_hotel_cover'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HousingFragment target = this.target;
    // A second unbind on the same binding fails here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every reference lets the old view hierarchy be collected while the fragment object
    // itself stays alive.
    target.vIbAdd = null;
    target.vMsView = null;
    target.iv_icon = null;
    target.tv_book_homestay_detail = null;
    target.tv_published = null;
    target.vPublishedList = null;
    target.tv_in_hand_list = null;
    target.vHaveInHandList = null;
    target.tv_offline = null;
    target.rv_offline = null;
    target.tv_in_hand_apply_list = null;
    target.have_in_hand_apply_list = null;
    target.tv_add_housing = null;
    target.tv_see = null;
    target.tv_book = null;
    target.rl_hotel_cover = null;
  }
}
