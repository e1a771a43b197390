/*
 * Fills the three view fields of ExperiencesCompilationAdapter.ViewHolder from an inflated row by
 * id, and clears them in unbind. ButterKnife.bind in the holder's constructor runs this
 * constructor, so the fields are set before the holder attaches its click listener.
 */
package cn.lorvedex.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorvedex.R;

public class ExperiencesCompilationAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ExperiencesCompilationAdapter.ViewHolder target;

    @UiThread
    public ExperiencesCompilationAdapter$ViewHolder_ViewBinding(ExperiencesCompilationAdapter.ViewHolder target, View source) {
        this.target = target;
        // Each lookup casts to the named widget class and throws if the id is absent from the row
        // layout.
        target.ll_ex_compilation = Utils.findRequiredViewAsType(source, R.id.ll_ex_compilation, "field 'll_ex_compilation'", LinearLayout.class);
        target.vIvImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'vIvImg'", ImageView.class);
        target.vTvTxt = Utils.findRequiredViewAsType(source, R.id.tv_txt, "field 'vTvTxt'", TextView.class);
    }

    @CallSuper
    public void unbind() {
        ExperiencesCompilationAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // With target now null, any further unbind call throws.
        this.target = null;
        target.ll_ex_compilation = null;
        target.vIvImg = null;
        target.vTvTxt = null;
    }
}
