/*
 * Looks up the eleven views of ExperiencesCompilationDetailsAdapter.ViewHolder in an inflated row
 * by id, casts each to its widget type and stores it in the holder. Two of the types come from
 * outside libraries: a Banner and a CollapsibleTextView. unbind sets all eleven back to null.
 * ButterKnife.bind in the holder's constructor runs this constructor before the holder attaches
 * its listener to vRelaSeeAll and linear.
 */
package cn.lorvedex.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorvedex.R;

import com.timqi.collapsibletextview.CollapsibleTextView;
import com.youth.banner.Banner;

public class ExperiencesCompilationDetailsAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is what makes a second unbind throw.
     */
    private ExperiencesCompilationDetailsAdapter.ViewHolder target;

    @UiThread
    public ExperiencesCompilationDetailsAdapter$ViewHolder_ViewBinding(ExperiencesCompilationDetailsAdapter.ViewHolder target, View source) {
        this.target = target;
        // If a layout lacks any of these ids, or puts one on a different widget class, holder
        // creation throws here instead of failing later during binding.
        target.vTvrecommendation = Utils.findRequiredViewAsType(source, R.id.tv_recommendation, "field 'vTvrecommendation'", TextView.class);
        target.vTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'vTvContent'", TextView.class);
        target.vTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'vTvTitle'", TextView.class);
        target.vIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'vIvIcon'", ImageView.class);
        target.vTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'vTvName'", TextView.class);
        target.vTvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'vTvCommentCount'", TextView.class);
        target.vTvLikeCount = Utils.findRequiredViewAsType(source, R.id.tv_like_count, "field 'vTvLikeCount'", TextView.class);
        target.bannerView = Utils.findRequiredViewAsType(source, R.id.banner, "field 'bannerView'", Banner.class);
        target.vRelaSeeAll = Utils.findRequiredViewAsType(source, R.id.rela_see_all, "field 'vRelaSeeAll'", RelativeLayout.class);
        target.linear = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linear'", LinearLayout.class);
        // The field named tv is bound to the view whose id is normal.
        target.tv = Utils.findRequiredViewAsType(source, R.id.normal, "field 'tv'", CollapsibleTextView.class);
    }

    @CallSuper
    public void unbind() {
        ExperiencesCompilationDetailsAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Dropping the holder reference first means later calls hit the exception above.
        this.target = null;
        target.vTvrecommendation = null;
        target.vTvContent = null;
        target.vTvTitle = null;
        target.vIvIcon = null;
        target.vTvName = null;
        target.vTvCommentCount = null;
        target.vTvLikeCount = null;
        target.bannerView = null;
        target.vRelaSeeAll = null;
        target.linear = null;
        target.tv = null;
    }
}
