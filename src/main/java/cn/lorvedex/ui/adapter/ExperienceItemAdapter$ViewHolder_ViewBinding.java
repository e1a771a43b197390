/*
 * Connects the seven view fields of the experience item holder to their views in the inflated row,
 * looked up by resource id, and clears them again on release. The constructor fills every field in
 * one pass. unbind() nulls the same fields and marks the binding released, so a second call
 * throws. Each id and type here must match the holder's @BindView annotations and the row layout.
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

public class ExperienceItemAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ExperienceItemAdapter.ViewHolder target;

    /**
     * The quoted field name appears in the error raised when an id is missing or its view has the
     * wrong type.
     */
    @UiThread
    public ExperienceItemAdapter$ViewHolder_ViewBinding(ExperienceItemAdapter.ViewHolder target, View source) {
        this.target = target;

        target.vIvImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'vIvImage'", ImageView.class);
        target.vTvExTitle = Utils.findRequiredViewAsType(source, R.id.tv_ex_title, "field 'vTvExTitle'", TextView.class);
        // tv_ex_icon is bound as an ImageView, matching the holder's declared type for vIvExIcon.
        target.vIvExIcon = Utils.findRequiredViewAsType(source, R.id.tv_ex_icon, "field 'vIvExIcon'", ImageView.class);
        target.vTvExLike = Utils.findRequiredViewAsType(source, R.id.tv_ex_like, "field 'vTvExLike'", TextView.class);
        target.vTvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'vTvCommentCount'", TextView.class);
        target.rela = Utils.findRequiredViewAsType(source, R.id.rela, "field 'rela'", RelativeLayout.class);
        target.vTvCategory = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'vTvCategory'", TextView.class);
    }

    /**
     * A released binding has a null target. Clearing the member before nulling the views makes any
     * later call throw.
     */
    @Override
    @CallSuper
    public void unbind() {
        ExperienceItemAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vIvImage = null;
        target.vTvExTitle = null;
        target.vIvExIcon = null;
        target.vTvExLike = null;
        target.vTvCommentCount = null;
        target.rela = null;
        target.vTvCategory = null;
    }
}
