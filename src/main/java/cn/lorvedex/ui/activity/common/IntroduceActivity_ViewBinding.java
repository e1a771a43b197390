/*
 * Binds and clears the five view fields of IntroduceActivity, as used by
 * ButterKnife.bind(activity) in its init. Each lookup goes through the given source view, which
 * the one-argument constructor takes to be the window's decor view, so setContentView must have
 * run first. unbind sets every field to null and throws if it is called a second time.
 */
package cn.lorvedex.ui.activity.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorvedex.R;

public class IntroduceActivity_ViewBinding implements Unbinder {
    private IntroduceActivity target;


    @UiThread
    public IntroduceActivity_ViewBinding(IntroduceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public IntroduceActivity_ViewBinding(IntroduceActivity target, View source) {
        this.target = target;

        target.vTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'vTvTitle'", TextView.class);
        target.vTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'vTvContent'", TextView.class);
        // Uses plain findRequiredView, because the field is declared as a View and needs no cast.
        target.rela_invited_friends = Utils.findRequiredView(source, R.id.rela_invited_friends, "field 'rela_invited_friends'");
        target.tv_translate_language = Utils.findRequiredViewAsType(source,R.id.tv_translate_language,"field 'tv_translate_language'",TextView.class);
        target.tv_translate = Utils.findRequiredViewAsType(source,R.id.tv_translate,"field 'tv_translate'",TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        IntroduceActivity target = this.target;
        // target doubles as the bound flag: null means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vTvTitle = null;
        target.vTvContent = null;
        target.rela_invited_friends = null;
        target.tv_translate_language = null;
        target.tv_translate = null;
    }
}
