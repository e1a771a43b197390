/*
 * Binds MyOrderListFragemt to its layout. The constructor looks up five views by id inside source
 * and assigns them, cast to their types, to the fragment's list, state view, refresh layout, login
 * prompt and title fields. findRequiredViewAsType throws if an id is missing or the view has
 * another type. unbind nulls those same five fields and clears the stored target, so a later call
 * finds it null and throws IllegalStateException.
 */
package cn.lorvedex.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorvedex.R;

import com.kennyc.view.MultiStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MyOrderListFragemt_ViewBinding implements Unbinder {
  private MyOrderListFragemt target;

  @UiThread
  public MyOrderListFragemt_ViewBinding(MyOrderListFragemt target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.v_rclv, "field 'mRecyclerView'", RecyclerView.class);
    target.vMsView = Utils.findRequiredViewAsType(source, R.id.ms_view, "field 'vMsView'", MultiStateView.class);
    target.vRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'vRefreshLayout'", SmartRefreshLayout.class);
    target.rela_login = Utils.findRequiredViewAsType(source, R.id.rela_login, "field 'rela_login'", RelativeLayout.class);
    target.tv_book_homestay_detail = Utils.findRequiredViewAsType(source, R.id.tv_book_homestay_detail, "field 'tv_book_homestay_detail'", TextView.class);
  }

  @CallSuper
  public void unbind() {
    MyOrderListFragemt target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the null check above rejects any later call.
    this.target = null;

    target.mRecyclerView = null;
    target.vMsView = null;
    target.vRefreshLayout = null;
    target.rela_login = null;
    target.tv_book_homestay_detail = null;
  }
}
