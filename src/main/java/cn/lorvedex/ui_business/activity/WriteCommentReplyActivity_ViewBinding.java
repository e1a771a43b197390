/*
 * Binds the six views of the comment reply activity into its fields and clears them on unbind.
 * Lookups run in the constructor against source, and unbind nulls each field and works only once
 * per binding.
 */
package cn.lorvedex.ui_business.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorvedex.R;

public class WriteCommentReplyActivity_ViewBinding implements Unbinder {
    private WriteCommentReplyActivity target;

    @UiThread
    public WriteCommentReplyActivity_ViewBinding(WriteCommentReplyActivity target) {
        // Uses the window's decor view as source, which needs the activity's content view set
        // first, as onCreate does before init binds.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WriteCommentReplyActivity_ViewBinding(WriteCommentReplyActivity target, View source) {
        this.target = target;

        // Each required lookup throws, naming the field, when the id is absent or the view is not
        // of the stated class.
        target.vImageButton = Utils.findRequiredViewAsType(source, R.id.ib_break, "field 'vImageButton'", ImageButton.class);
        target.vEditText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'vEditText'", EditText.class);
        target.vRelaConfirm = Utils.findRequiredViewAsType(source, R.id.rela_confirm, "field 'vRelaConfirm'", RelativeLayout.class);
        target.vTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'vTvTitle'", TextView.class);
        target.vTvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'vTvConfirm'", TextView.class);
        target.vTvEditCount = Utils.findRequiredViewAsType(source, R.id.tv_edit_count, "field 'vTvEditCount'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WriteCommentReplyActivity target = this.target;
        // Throws on a repeat call, since the first call sets target to null before clearing the
        // fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vImageButton = null;
        target.vEditText = null;
        target.vRelaConfirm = null;
        target.vTvTitle = null;
        target.vTvConfirm = null;
        target.vTvEditCount = null;
    }
}
