/*
 * Binds a MessageNotificationActivity's title, three header labels, three underline bars,
 * rl_three, ViewPager and XTabLayout to views by id, and clears them all in unbind, following
 * ButterKnife's Unbinder form. The one-argument constructor searches the activity window's decor
 * view. Both binding and unbinding touch the same ten fields. unbind may be called once; a second
 * call throws.
 */
package cn.lorvedex.ui.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorvedex.R;

import com.androidkun.xtablayout.XTabLayout;

public class MessageNotificationActivity_ViewBinding implements Unbinder {
    private MessageNotificationActivity target;

    @UiThread
    public MessageNotificationActivity_ViewBinding(MessageNotificationActivity target) {
        // Delegates with the decor view so every id is looked up from the root of the window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MessageNotificationActivity_ViewBinding(MessageNotificationActivity target, View source) {
        this.target = target;

        // Typed lookups throw, naming the field, when the id is missing or the view is another
        // class; untyped lookups only require the id to exist.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.rl_three = Utils.findRequiredView(source, R.id.rl_three, "field 'rl_three'");
        target.tv_item_one = Utils.findRequiredViewAsType(source, R.id.tv_item_one, "field 'tv_item_one'", TextView.class);
        target.tv_item_two = Utils.findRequiredViewAsType(source, R.id.tv_item_two, "field 'tv_item_two'", TextView.class);
        target.tv_item_three = Utils.findRequiredViewAsType(source, R.id.tv_item_three, "field 'tv_item_three'", TextView.class);
        target.v_one = Utils.findRequiredView(source, R.id.v_one, "field 'v_one'");
        target.v_two = Utils.findRequiredView(source, R.id.v_two, "field 'v_two'");
        target.v_three = Utils.findRequiredView(source, R.id.v_three, "field 'v_three'");
        target.myViewPager = Utils.findRequiredViewAsType(source, R.id.myViewPager, "field 'myViewPager'", ViewPager.class);
        target.xTablayout = Utils.findRequiredViewAsType(source, R.id.xTablayout, "field 'xTablayout'", XTabLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MessageNotificationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first is what makes a second unbind throw "Bindings already cleared."
        this.target = null;

        // Drops the activity's references to all ten views bound in the constructor.
        target.tv_title = null;
        target.rl_three = null;
        target.tv_item_one = null;
        target.tv_item_two = null;
        target.tv_item_three = null;
        target.v_one = null;
        target.v_two = null;
        target.v_three = null;
        target.myViewPager = null;
        target.xTablayout = null;
    }
}
