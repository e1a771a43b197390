/*
 * Binds MerchantOrderFragment's add button, its two RecyclerViews and the hotel cover layout by id
 * under the root view, and nulls them again in unbind, which may run only once per binding.
 */
package cn.lorvedex.ui_business.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorvedex.R;

public class MerchantOrderFragment_ViewBinding implements Unbinder {
  private MerchantOrderFragment target;

  @UiThread
  public MerchantOrderFragment_ViewBinding(MerchantOrderFragment target, View source) {
    this.target = target;

    // Each lookup throws at once if the id is missing or the view is not of the given class,
    // naming the field in the message.
    target.vIbAdd = Utils.findRequiredViewAsType(source, R.id.ib_add, "field 'vIbAdd'", ImageButton.class);
    target.vPublishedList = Utils.findRequiredViewAsType(source, R.id.published_list, "field 'vPublishedList'", RecyclerView.class);
    target.vHaveInHandList = Utils.findRequiredViewAsType(source, R.id.have_in_hand_list, "field 'vHaveInHandList'", RecyclerView.class);
    target.rl_hotel_cover = Utils.findRequiredViewAsType(source, R.id.rl_hotel_cover, "field 'rl_hotel_cover'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MerchantOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw instead of repeating the clear.
    this.target = null;

    target.vIbAdd = null;
    target.vPublishedList = null;
    target.vHaveInHandList = null;
    target.rl_hotel_cover = null;
  }
}
