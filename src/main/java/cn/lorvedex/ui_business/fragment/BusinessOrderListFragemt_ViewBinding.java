/*
 * Copies eight views from the order-list layout into the fields of a BusinessOrderListFragemt and
 * releases them again. The constructor fills the list, the top bar, the state view, the refresh
 * layout, two icons, the login bar and a title text by id. `unbind` nulls those fields and drops
 * the target so the fragment stops holding views.
 */
package cn.lorvedex.ui_business.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorvedex.R;

import com.kennyc.view.MultiStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class BusinessOrderListFragemt_ViewBinding implements Unbinder {
  /**
   * Holds the fragment that receives the views. A null value marks this binding as already
   * cleared.
   */
  private BusinessOrderListFragemt target;

  @UiThread
  public BusinessOrderListFragemt_ViewBinding(BusinessOrderListFragemt target, View source) {
    this.target = target;

    // Each typed lookup throws if its id is missing from `source` or the view has another type.
    // The layout must therefore contain all eight views before the fragment's `init` can use them.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.v_rclv, "field 'mRecyclerView'", RecyclerView.class);
    // `ll_top_bar` is stored as a plain View, so any view type with that id is accepted.
    target.ll_top_bar = Utils.findRequiredView(source, R.id.ll_top_bar, "field 'll_top_bar'");
    target.vMsView = Utils.findRequiredViewAsType(source, R.id.ms_view, "field 'vMsView'", MultiStateView.class);
    target.vRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'vRefreshLayout'", SmartRefreshLayout.class);
    target.iv_scan = Utils.findRequiredViewAsType(source, R.id.iv_scan, "field 'iv_scan'", ImageView.class);
    target.iv_search = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'iv_search'", ImageView.class);
    target.rela_login = Utils.findRequiredViewAsType(source, R.id.rela_login, "field 'rela_login'", RelativeLayout.class);
    target.tv_book_homestay_detail = Utils.findRequiredViewAsType(source, R.id.tv_book_homestay_detail, "field 'tv_book_homestay_detail'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessOrderListFragemt target = this.target;
    // Clearing is allowed once. A second call throws before any field is changed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.ll_top_bar = null;
    target.vMsView = null;
    target.vRefreshLayout = null;
    target.iv_scan = null;
    target.iv_search = null;
    target.rela_login = null;
    target.tv_book_homestay_detail = null;
  }
}
