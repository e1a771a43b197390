/*
 * Fills the view fields of ExperienceLandlordItemAdapter.ViewHolder from an inflated row, and
 * clears them again in unbind. ButterKnife.bind in the holder's constructor finds this class by
 * the holder's class name plus "_ViewBinding" and runs this constructor. That finishes before the
 * holder attaches its click listeners to rela and vIImgClose.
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

public class ExperienceLandlordItemAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being filled. unbind sets it to null, which is how a second unbind is detected.
     */
    private ExperienceLandlordItemAdapter.ViewHolder target;

    @UiThread
    public ExperienceLandlordItemAdapter$ViewHolder_ViewBinding(ExperienceLandlordItemAdapter.ViewHolder target, View source) {
        this.target = target;
        // Each lookup searches source by id, casts to the given widget class and throws with a
        // message quoting the field text when the view is absent. A row layout missing any of
        // these ids therefore fails when the holder is created, not later when it is bound.
        target.vIvImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'vIvImage'", ImageView.class);
        target.vTvExTitle = Utils.findRequiredViewAsType(source, R.id.tv_ex_title, "field 'vTvExTitle'", TextView.class);
        // The id is tv_ex_icon but the view is cast to ImageView, so the layout must declare that
        // id on an ImageView or the cast fails here.
        target.vIvExIcon = Utils.findRequiredViewAsType(source, R.id.tv_ex_icon, "field 'vIvExIcon'", ImageView.class);
        target.vTvExLike = Utils.findRequiredViewAsType(source, R.id.tv_ex_like, "field 'vTvExLike'", TextView.class);
        target.vTvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'vTvCommentCount'", TextView.class);
        target.rela = Utils.findRequiredViewAsType(source, R.id.rela, "field 'rela'", RelativeLayout.class);
        target.vIImgClose = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'vIImgClose'", ImageView.class);
    }

    @CallSuper
    public void unbind() {
        ExperienceLandlordItemAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the reference first makes any later unbind hit the exception above. The nulling
        // that follows drops the holder's references to the row's views.
        this.target = null;
        target.vIvImage = null;
        target.vTvExTitle = null;
        target.vIvExIcon = null;
        target.vTvExLike = null;
        target.vTvCommentCount = null;
        target.rela = null;
        target.vIImgClose = null;
    }
}
