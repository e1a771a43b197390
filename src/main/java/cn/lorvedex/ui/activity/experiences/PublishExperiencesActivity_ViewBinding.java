/*
 * Connects PublishExperiencesActivity's view fields to the views in its layout and releases them
 * again. The constructor looks up each of the eighteen fields by resource id under the given root
 * and stores the typed view straight into the activity's field. unbind nulls the same fields and
 * drops the reference to the activity. Binding has to happen after the content view is set, since
 * every lookup runs against the current view tree.
 */
package cn.lorvedex.ui.activity.experiences;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorvedex.R;

public class PublishExperiencesActivity_ViewBinding implements Unbinder {

    /**
     * Activity whose fields are filled; unbind sets it to null, which marks this binding as
     * cleared.
     */
    private PublishExperiencesActivity target;

    @UiThread
    public PublishExperiencesActivity_ViewBinding(PublishExperiencesActivity target) {
        // Searches from the window's decor view, so any view in the activity's window can be
        // found; run before setContentView, none of the ids exist and the first lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PublishExperiencesActivity_ViewBinding(PublishExperiencesActivity target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is absent under source or the
        // view is not of the requested class, so every binding here is mandatory.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.v_rclv, "field 'mRecyclerView'", RecyclerView.class);
        target.vRelaLlocation = Utils.findRequiredViewAsType(source, R.id.rela_location, "field 'vRelaLlocation'", RelativeLayout.class);
        target.vTvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'vTvLocation'", TextView.class);
        target.vIvLocation = Utils.findRequiredViewAsType(source, R.id.iv_location, "field 'vIvLocation'", ImageView.class);
        target.vTvNarrateCity = Utils.findRequiredViewAsType(source, R.id.tv_narrate_city, "field 'vTvNarrateCity'", TextView.class);
        target.vTvClassifiedLabel = Utils.findRequiredViewAsType(source, R.id.tv_classified_label, "field 'vTvClassifiedLabel'", TextView.class);
        target.vEdTitle = Utils.findRequiredViewAsType(source, R.id.ed_title, "field 'vEdTitle'", EditText.class);
        target.vEdeditText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'vEdeditText'", EditText.class);
        target.vRelaConfirm = Utils.findRequiredViewAsType(source, R.id.rela_confirm, "field 'vRelaConfirm'", RelativeLayout.class);
        target.vTvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'vTvConfirm'", TextView.class);
        target.vTvEditCount = Utils.findRequiredViewAsType(source, R.id.tv_edit_count, "field 'vTvEditCount'", TextView.class);
        target.vRelaRoom = Utils.findRequiredViewAsType(source, R.id.rela_room, "field 'vRelaRoom'", RelativeLayout.class);
        target.vIvRoonIcon = Utils.findRequiredViewAsType(source, R.id.iv_roon_icon, "field 'vIvRoonIcon'", ImageView.class);
        target.vTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'vTvType'", TextView.class);
        target.vTvRoomName = Utils.findRequiredViewAsType(source, R.id.tv_room_name, "field 'vTvRoomName'", TextView.class);
        // The field vTvTitle is filled from the id tv_room_title.
        target.vTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_room_title, "field 'vTvTitle'", TextView.class);
        target.vRatingBarComment = Utils.findRequiredViewAsType(source, R.id.ratingBar_comment, "field 'vRatingBarComment'", RatingBar.class);
        target.vIvChoose = Utils.findRequiredViewAsType(source, R.id.iv_choose, "field 'vIvChoose'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        PublishExperiencesActivity target = this.target;
        // A second unbind on the same binding throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is released before the fields are nulled, so any later call trips the
        // guard above.
        this.target = null;

        // Any code reading these fields after unbind sees null.
        target.mRecyclerView = null;
        target.vRelaLlocation = null;
        target.vTvLocation = null;
        target.vIvLocation = null;
        target.vTvNarrateCity = null;
        target.vTvClassifiedLabel = null;
        target.vEdTitle = null;
        target.vEdeditText = null;
        target.vRelaConfirm = null;
        target.vTvConfirm = null;
        target.vTvEditCount = null;
        target.vRelaRoom = null;
        target.vIvRoonIcon = null;
        target.vTvType = null;
        target.vTvRoomName = null;
        target.vTvTitle = null;
        target.vRatingBarComment = null;
        target.vIvChoose = null;
    }
}
