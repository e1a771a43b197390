/*
 * Looks up every view the experience detail screen uses inside a source view and stores each one
 * in the matching field of the activity, then clears all those fields on unbind. Each lookup goes
 * through Utils.findRequiredViewAsType, which fails with an IllegalStateException naming the
 * quoted field when the id is missing or the view has another type. The binding holds the activity
 * from construction until unbind, and unbind can succeed only once.
 */
package cn.lorvedex.ui.activity.experiences;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorvedex.R;

import com.kennyc.view.MultiStateView;

public class ExperienceDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It is set to null by unbind, and a null value marks the
   * binding as already spent.
   */
  private ExperienceDetailActivity target;

  @UiThread
  public ExperienceDetailActivity_ViewBinding(ExperienceDetailActivity target) {
    // The decor view is the root of the whole window, so any id in the content layout can be found
    // under it. This constructor must run after setContentView, or the lookups find nothing and
    // throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExperienceDetailActivity_ViewBinding(ExperienceDetailActivity target, View source) {
    this.target = target;

    // Lookups run in order and the first failure aborts the constructor. Fields already assigned
    // at that point stay set on the activity while later ones stay null.
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.linear, "field 'mLinearLayout'", LinearLayout.class);
    target.vMsView = Utils.findRequiredViewAsType(source, R.id.ms_view, "field 'vMsView'", MultiStateView.class);
    target.vIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'vIvIcon'", ImageView.class);
    target.vTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'vTvName'", TextView.class);
    target.vTvUserAddress = Utils.findRequiredViewAsType(source, R.id.tv_user_address, "field 'vTvUserAddress'", TextView.class);
    target.vTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'vTvTime'", TextView.class);
    target.vRelaFollow = Utils.findRequiredViewAsType(source, R.id.rela_follow, "field 'vRelaFollow'", RelativeLayout.class);
    target.vTvFollow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'vTvFollow'", TextView.class);
    target.mLlAdress = Utils.findRequiredViewAsType(source, R.id.ll_adress, "field 'mLlAdress'", LinearLayout.class);
    target.vTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'vTvAddress'", TextView.class);
    target.vTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'vTvTitle'", TextView.class);
    target.vTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'vTvContent'", TextView.class);
    target.vTvLikeCount = Utils.findRequiredViewAsType(source, R.id.tv_like_count, "field 'vTvLikeCount'", TextView.class);
    // The quoted string is used only to name the field in the error message. The id decides which
    // view is found, so a mismatched id still binds silently if the type matches.
    target.ll_room_ly = Utils.findRequiredViewAsType(source, R.id.ll_room_ly, "field 'll_room_ly'", LinearLayout.class);
    target.vIvRoomImg = Utils.findRequiredViewAsType(source, R.id.iv_room_img, "field 'vIvRoomImg'", ImageView.class);
    target.vTvRoomName = Utils.findRequiredViewAsType(source, R.id.tv_room_name, "field 'vTvRoomName'", TextView.class);
    target.vTvRoomTitle = Utils.findRequiredViewAsType(source, R.id.tv_room_title, "field 'vTvRoomTitle'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
    target.tv_room_comment_count = Utils.findRequiredViewAsType(source, R.id.tv_room_comment_count, "field 'tv_room_comment_count'", TextView.class);
    target.vLlComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'vLlComment'", LinearLayout.class);
    target.vCommentIcon = Utils.findRequiredViewAsType(source, R.id.iv_comment_icon, "field 'vCommentIcon'", ImageView.class);
    target.vTvCommentName = Utils.findRequiredViewAsType(source, R.id.tv_comment_name, "field 'vTvCommentName'", TextView.class);
    target.vTvCommentTime = Utils.findRequiredViewAsType(source, R.id.tv_comment_time, "field 'vTvCommentTime'", TextView.class);
    target.vTvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'vTvComment'", TextView.class);
    target.vTvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'vTvCommentCount'", TextView.class);
    target.vTvCommentLikeCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_like_count, "field 'vTvCommentLikeCount'", TextView.class);
    target.vIvCommentLike = Utils.findRequiredViewAsType(source, R.id.iv_comment_like, "field 'vIvCommentLike'", ImageView.class);
    target.mRelaMerchant = Utils.findRequiredViewAsType(source, R.id.rl_merchant, "field 'mRelaMerchant'", RelativeLayout.class);
    // The recycler view is bound like any other view. Its adapter and layout manager are left for
    // the activity to set.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.v_rclv, "field 'mRecyclerView'", RecyclerView.class);
    target.vTvLikeCountBottom = Utils.findRequiredViewAsType(source, R.id.tv_like_count_bottom, "field 'vTvLikeCountBottom'", TextView.class);
    target.vTvCommentCountBottom = Utils.findRequiredViewAsType(source, R.id.tv_comment_count_bottom, "field 'vTvCommentCountBottom'", TextView.class);
    target.vIvLikeBottom = Utils.findRequiredViewAsType(source, R.id.iv_like_bottom, "field 'vIvLikeBottom'", ImageView.class);
    target.vBtnCollection = Utils.findRequiredViewAsType(source, R.id.btn_collection, "field 'vBtnCollection'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExperienceDetailActivity target = this.target;
    // A second unbind, or an unbind after a failed clear, throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so the binding never reaches
    // the activity again even if clearing is interrupted.
    this.target = null;

    // Nulling each field releases the activity's hold on the view tree. Code that runs after
    // unbind must expect these fields to be null.
    target.mLinearLayout = null;
    target.vMsView = null;
    target.vIvIcon = null;
    target.vTvName = null;
    target.vTvUserAddress = null;
    target.vTvTime = null;
    target.vRelaFollow = null;
    target.vTvFollow = null;
    target.mLlAdress = null;
    target.vTvAddress = null;
    target.vTvTitle = null;
    target.vTvContent = null;
    target.vTvLikeCount = null;
    target.ll_room_ly = null;
    target.vIvRoomImg = null;
    target.vTvRoomName = null;
    target.vTvRoomTitle = null;
    target.ratingBar = null;
    target.tv_room_comment_count = null;
    target.vLlComment = null;
    target.vCommentIcon = null;
    target.vTvCommentName = null;
    target.vTvCommentTime = null;
    target.vTvComment = null;
    target.vTvCommentCount = null;
    target.vTvCommentLikeCount = null;
    target.vIvCommentLike = null;
    target.mRelaMerchant = null;
    target.mRecyclerView = null;
    target.vTvLikeCountBottom = null;
    target.vTvCommentCountBottom = null;
    target.vIvLikeBottom = null;
    target.vBtnCollection = null;
  }
}
