/*
 * Wraps a transparent loading Dialog built once per instance from layout_dialog, with its message
 * text hidden and outside touches not cancelling it. ShowLoadDialogView shows it unless it is
 * already visible or the activity is finishing, and DismissLoadDialogView hides it.
 * ShowLoadDialogView needs the constructor to have received a non-null activity.
 */
package cn.lorvedex.ui.widget;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import cn.lorvedex.R;

import com.wang.avi.AVLoadingIndicatorView;

public class LoadDialogView {

    private Activity mActivity;
    private Dialog progressDialog;
    private AVLoadingIndicatorView mAVLoadingIndicatorView;

    public LoadDialogView(Activity activity) {
        mActivity = activity;
        // progressDialog is always null here in the constructor, so only a non-null activity
        // decides whether the dialog is built.
        if (progressDialog == null && mActivity != null) {
            progressDialog = new Dialog(mActivity, R.style.progress_dialog);
            progressDialog.setContentView(R.layout.layout_dialog);
            progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            progressDialog.setCanceledOnTouchOutside(false);
            mAVLoadingIndicatorView = progressDialog.findViewById(R.id.avload);
            TextView msg = progressDialog.findViewById(R.id.id_tv_loadingmsg);
            msg.setVisibility(View.GONE);
            msg.setText("Load...");
        }
    }

    public void ShowLoadDialogView() {
        // Prevents a second show and a show over a finishing activity; any exception from show is
        // caught and ignored.
        if (!progressDialog.isShowing() && !mActivity.isFinishing()) {
            try {
                progressDialog.show();
            } catch (Exception e) {
            }
        }
    }


    public void DismissLoadDialogView() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

}
