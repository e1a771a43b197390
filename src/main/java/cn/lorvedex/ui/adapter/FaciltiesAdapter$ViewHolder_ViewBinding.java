/*
 * Binds the four views of one facility row (name, description, icon and section title) into the
 * fields of a FaciltiesAdapter.ViewHolder, and nulls them again on unbind. findRequiredViewAsType
 * throws if the row layout lacks an id or the view has another type. The target is dropped on the
 * first unbind, so a binding can be released only once.
 */
package cn.lorvedex.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorvedex.R;

public class FaciltiesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FaciltiesAdapter.ViewHolder target;

  @UiThread
  public FaciltiesAdapter$ViewHolder_ViewBinding(FaciltiesAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.vTvFacilties = Utils.findRequiredViewAsType(source, R.id.tv_facilties, "field 'vTvFacilties'", TextView.class);
    target.vTvFaciltiesIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_facilties_introduce, "field 'vTvFaciltiesIntroduce'", TextView.class);
    target.vIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'vIvIcon'", ImageView.class);
    target.vTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'vTvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FaciltiesAdapter.ViewHolder target = this.target;
    // A repeated unbind throws here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vTvFacilties = null;
    target.vTvFaciltiesIntroduce = null;
    target.vIvIcon = null;
    target.vTvTitle = null;
  }
}
