/*
 * Connects the annotated view fields of MyLandlordInfoActivity to views in its layout, and can
 * clear them again. Binding with only the activity uses the window's decor view as the root for
 * every lookup. Each field is filled by findRequiredViewAsType, which fails with a message naming
 * the field when the id is missing or the view has a different type, so every annotated field must
 * exist in activity_landlord_info. unbind sets each bound field back to null and can run once per
 * binding.
 */
package cn.lorvedex.ui.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorvedex.R;

import com.kennyc.view.MultiStateView;

public class MyLandlordInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; it is set to null by unbind, which marks the binding as
   * cleared.
   */
  private MyLandlordInfoActivity target;

  @UiThread
  public MyLandlordInfoActivity_ViewBinding(MyLandlordInfoActivity target) {
    // Delegates to the two-argument constructor, using the whole window as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyLandlordInfoActivity_ViewBinding(MyLandlordInfoActivity target, View source) {
    this.target = target;

    // Lookups run in declaration order; the first missing or mistyped view stops binding, and
    // fields after it stay unset.
    target.vMsView = Utils.findRequiredViewAsType(source, R.id.ms_view, "field 'vMsView'", MultiStateView.class);
    target.vTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'vTvName'", TextView.class);
    target.vIvZhima = Utils.findRequiredViewAsType(source, R.id.iv_zhima, "field 'vIvZhima'", ImageView.class);
    target.vTvSelfIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_self_introduction, "field 'vTvSelfIntroduction'", TextView.class);
    target.vIvFace = Utils.findRequiredViewAsType(source, R.id.iv_face, "field 'vIvFace'", ImageView.class);
    target.vIvSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'vIvSex'", ImageView.class);
    target.vTvFollowAmount = Utils.findRequiredViewAsType(source, R.id.tv_follow_amount, "field 'vTvFollowAmount'", TextView.class);
    target.vRela = Utils.findRequiredViewAsType(source, R.id.rela, "field 'vRela'", RelativeLayout.class);
    target.vTvFans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'vTvFans'", TextView.class);
    target.vRelaFans = Utils.findRequiredViewAsType(source, R.id.rela_fans, "field 'vRelaFans'", RelativeLayout.class);
    target.vRelaEdit = Utils.findRequiredViewAsType(source, R.id.rela_edit, "field 'vRelaEdit'", RelativeLayout.class);
    target.vRelaSeeRoom = Utils.findRequiredViewAsType(source, R.id.rl_room_see_all, "field 'vRelaSeeRoom'", RelativeLayout.class);
    target.vTvAdress = Utils.findRequiredViewAsType(source, R.id.tv_adress, "field 'vTvAdress'", TextView.class);
    target.vIbMore = Utils.findRequiredViewAsType(source, R.id.ib_more, "field 'vIbMore'", ImageButton.class);
    target.vLlComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'vLlComment'", LinearLayout.class);
    target.vRelaComment = Utils.findRequiredViewAsType(source, R.id.rela_comment, "field 'vRelaComment'", RelativeLayout.class);
    target.vCommentIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'vCommentIcon'", ImageView.class);
    target.vTvCommentName = Utils.findRequiredViewAsType(source, R.id.tv_comment_name, "field 'vTvCommentName'", TextView.class);
    target.vTvCommentTime = Utils.findRequiredViewAsType(source, R.id.tv_comment_time, "field 'vTvCommentTime'", TextView.class);
    target.vTvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'vTvComment'", TextView.class);
    target.vTvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'vTvCommentCount'", TextView.class);
    target.vRelaExperience = Utils.findRequiredViewAsType(source, R.id.rela_experience, "field 'vRelaExperience'", RelativeLayout.class);
    target.vRelaRoom = Utils.findRequiredViewAsType(source, R.id.rela_room, "field 'vRelaRoom'", RelativeLayout.class);
    target.vRycExperience = Utils.findRequiredViewAsType(source, R.id.ryc_experience, "field 'vRycExperience'", RecyclerView.class);
    target.vRycRoom = Utils.findRequiredViewAsType(source, R.id.ryc_room, "field 'vRycRoom'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyLandlordInfoActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binding no longer holds the
    // activity.
    this.target = null;

    // Every field this binding filled is cleared, so views can't be reached through the activity
    // after unbinding.
    target.vMsView = null;
    target.vTvName = null;
    target.vIvZhima = null;
    target.vTvSelfIntroduction = null;
    target.vIvFace = null;
    target.vIvSex = null;
    target.vTvFollowAmount = null;
    target.vRela = null;
    target.vTvFans = null;
    target.vRelaFans = null;
    target.vRelaEdit = null;
    target.vRelaSeeRoom = null;
    target.vTvAdress = null;
    target.vIbMore = null;
    target.vLlComment = null;
    target.vRelaComment = null;
    target.vCommentIcon = null;
    target.vTvCommentName = null;
    target.vTvCommentTime = null;
    target.vTvComment = null;
    target.vTvCommentCount = null;
    target.vRelaExperience = null;
    target.vRelaRoom = null;
    target.vRycExperience = null;
    target.vRycRoom = null;
  }
}
