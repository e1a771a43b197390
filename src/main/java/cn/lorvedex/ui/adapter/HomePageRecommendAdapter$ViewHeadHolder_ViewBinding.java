/*
 * Connects the five horizontal RecyclerView fields of the home page header holder to the views in
 * its inflated layout, and detaches them again through Butter Knife's Unbinder contract. The
 * constructor does every lookup at once from the given source view, and unbind may run only once
 * per binding.
 */
package cn.lorvedex.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorvedex.R;

public class HomePageRecommendAdapter$ViewHeadHolder_ViewBinding implements Unbinder {
  private HomePageRecommendAdapter.ViewHeadHolder target;

  @UiThread
  public HomePageRecommendAdapter$ViewHeadHolder_ViewBinding(HomePageRecommendAdapter.ViewHeadHolder target,
      View source) {
    // Kept so that unbind can reach the same holder later and can tell whether it has already run.
    this.target = target;

    // Each lookup fails with an error naming the quoted field when the id is absent from source or
    // the view found there is not a RecyclerView.
    target.mRvHomestey = Utils.findRequiredViewAsType(source, R.id.rv_homestey, "field 'mRvHomestey'", RecyclerView.class);
    target.mRvHotel = Utils.findRequiredViewAsType(source, R.id.rv_hotel, "field 'mRvHotel'", RecyclerView.class);
    target.mRvHandpicked = Utils.findRequiredViewAsType(source, R.id.rv_handpicked_vacation_spots, "field 'mRvHandpicked'", RecyclerView.class);
    target.mRvExperience = Utils.findRequiredViewAsType(source, R.id.rv_experience, "field 'mRvExperience'", RecyclerView.class);
    target.rv_system_advertisement = Utils.findRequiredViewAsType(source, R.id.rv_system_advertisement, "field 'rv_system_advertisement'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePageRecommendAdapter.ViewHeadHolder target = this.target;
    // A null target means unbind already ran, so a second call throws instead of quietly doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvHomestey = null;
    target.mRvHotel = null;
    target.mRvHandpicked = null;
    target.mRvExperience = null;
    target.rv_system_advertisement = null;
  }
}
