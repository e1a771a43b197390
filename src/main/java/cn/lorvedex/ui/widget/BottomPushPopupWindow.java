/*
 * Full-width popup anchored to the bottom of an activity window, with its content built by the
 * subclass. show dims the activity window to half alpha, and the dismiss listener restores full
 * alpha using the activity that show remembered.
 */
package cn.lorvedex.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * 从屏幕底部弹出的 PopupWindow。子类在 generateCustomView 里给出内容，data 原样传入；
 * show 时背景变暗，dismiss 后恢复。
 */
public abstract class BottomPushPopupWindow<T> extends PopupWindow {

    protected Context context;
    private Activity mActivity;

    public BottomPushPopupWindow(Context context, T data) {
        super(context);
        this.context = context;
        // generateCustomView runs inside this constructor, before the subclass's field
        // initializers and constructor body, so it can only rely on data and context.
        setContentView(generateCustomView(data));
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // A non-null background lets outside touches and the back key dismiss the popup on older
        // platform versions.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(1.0f);
            }
        });
    }

    protected abstract View generateCustomView(T data);

    public void show(Activity activity) {
        mActivity = activity;
        setWindowAlpha(0.5f);
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    private void setWindowAlpha(float alpha) {
        // Before show is called no activity is known, so dismissing a popup that was never shown
        // leaves every window unchanged.
        if (mActivity == null) {
            return;
        }
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        lp.alpha = alpha;
        mActivity.getWindow().setAttributes(lp);
    }
}
