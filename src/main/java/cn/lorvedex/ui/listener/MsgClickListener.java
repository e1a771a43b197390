/*
 * A click listener that shows an alert dialog with a fixed message. The dialog has one negative
 * button with no handler, so pressing it only closes the dialog.
 */
package cn.lorvedex.ui.listener;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.View;

import cn.lorvedex.R;

/**
 * @类 名： MsgClickListener
 * @功能描述： msg消息点击监听类
 */
public class MsgClickListener implements View.OnClickListener {

    private Dialog dialog;
    private Context context;
    private String msg;


    public MsgClickListener(Context context, String msg) {
        this.context = context;
        this.msg = msg;
    }

    @Override
    public void onClick(View v) {
        // The dialog is built on the first click and kept, so later clicks show the same instance
        // with the message given to the constructor.
        if(null==dialog) {
            dialog = new AlertDialog.Builder(context)
                    .setMessage(msg)
                    .setNegativeButton(R.string.commit, null)
                    .create();
        }
        dialog.show();
    }
}
