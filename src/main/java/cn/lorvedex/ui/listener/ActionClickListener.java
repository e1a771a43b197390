/*
 * A click listener that stores a context, an action string and a parameter string given at
 * construction; its onClick, as shown, performs no action.
 */
package cn.lorvedex.ui.listener;

import android.content.Context;
import android.view.View;

/**
 * @类 名： ActionClickListener
 * @功能描述： 点击监听类
 */
public class ActionClickListener implements View.OnClickListener {

    private Context context;
    private String action;
    private String params;

    public ActionClickListener(Context context, String action, String params) {
        this.context = context;
        this.action = action;
        this.params = params;
    }

    @Override
    public void onClick(View v) {
    }
}
