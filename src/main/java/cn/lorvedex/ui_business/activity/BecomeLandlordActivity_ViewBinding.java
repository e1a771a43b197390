/*
 * Links each bound view field of BecomeLandlordActivity to its view in the layout and clears those
 * links again. The constructor looks each view up by id under a root view. A missing view, or one
 * of the wrong class, fails with a message naming the field. unbind sets every field back to null
 * and may run only once.
 */
package cn.lorvedex.ui_business.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorvedex.R;

public class BecomeLandlordActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks the bindings as cleared.
   */
  private BecomeLandlordActivity target;

  /**
   * Searches the window's decor view, so setContentView must already have run; onCreate calls bind
   * right after it.
   */
  @UiThread
  public BecomeLandlordActivity_ViewBinding(BecomeLandlordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Fields typed as plain View use findRequiredView with no class check. The others use
   * findRequiredViewAsType, which also checks the view's class.
   */
  @UiThread
  public BecomeLandlordActivity_ViewBinding(BecomeLandlordActivity target, View source) {
    this.target = target;

    target.ib_break = Utils.findRequiredViewAsType(source, R.id.ib_break, "field 'ib_break'", ImageButton.class);
    target.btn_basic_information_continue = Utils.findRequiredViewAsType(source, R.id.btn_basic_information_continue, "field 'btn_basic_information_continue'", Button.class);
    target.iv_basic_information_continue = Utils.findRequiredViewAsType(source, R.id.iv_basic_information_continue, "field 'iv_basic_information_continue'", ImageView.class);
    target.btn_setting_the_scene_continue = Utils.findRequiredViewAsType(source, R.id.btn_setting_the_scene_continue, "field 'btn_setting_the_scene_continue'", Button.class);
    target.iv_setting_the_scene_continue = Utils.findRequiredViewAsType(source, R.id.iv_setting_the_scene_continue, "field 'iv_setting_the_scene_continue'", ImageView.class);
    target.iv_receptionn_continue = Utils.findRequiredViewAsType(source, R.id.iv_receptionn_continue, "field 'iv_receptionn_continue'", ImageView.class);
    target.ll_receptionn_continue = Utils.findRequiredView(source, R.id.ll_receptionn_continue, "field 'll_receptionn_continue'");
    target.ll_state_receptionn_continue = Utils.findRequiredView(source, R.id.ll_state_receptionn_continue, "field 'll_state_receptionn_continue'");
    target.rl_release = Utils.findRequiredView(source, R.id.rl_release, "field 'rl_release'");
    target.ll_item1 = Utils.findRequiredView(source, R.id.ll_item1, "field 'll_item1'");
    target.ll_item2 = Utils.findRequiredView(source, R.id.ll_item2, "field 'll_item2'");
    target.ll_item3 = Utils.findRequiredView(source, R.id.ll_item3, "field 'll_item3'");
    target.btn_receptionn_continue = Utils.findRequiredViewAsType(source, R.id.btn_receptionn_continue, "field 'btn_receptionn_continue'", Button.class);
    target.btn_preview = Utils.findRequiredViewAsType(source, R.id.btn_preview, "field 'btn_preview'", Button.class);
    target.btn_release = Utils.findRequiredViewAsType(source, R.id.btn_release, "field 'btn_release'", Button.class);
    target.tv_title2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tv_title2'", TextView.class);
    target.tv_title3 = Utils.findRequiredViewAsType(source, R.id.tv_title3, "field 'tv_title3'", TextView.class);
    target.tv_content2 = Utils.findRequiredViewAsType(source, R.id.tv_content2, "field 'tv_content2'", TextView.class);
    target.tv_content3 = Utils.findRequiredViewAsType(source, R.id.tv_content3, "field 'tv_content3'", TextView.class);
  }

  /**
   * target is nulled before the fields are cleared, so a second call finds null and throws
   * IllegalStateException. After this, the activity's view fields are null again.
   */
  @Override
  @CallSuper
  public void unbind() {
    BecomeLandlordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ib_break = null;
    target.btn_basic_information_continue = null;
    target.iv_basic_information_continue = null;
    target.btn_setting_the_scene_continue = null;
    target.iv_setting_the_scene_continue = null;
    target.iv_receptionn_continue = null;
    target.ll_receptionn_continue = null;
    target.ll_state_receptionn_continue = null;
    target.rl_release = null;
    target.ll_item1 = null;
    target.ll_item2 = null;
    target.ll_item3 = null;
    target.btn_receptionn_continue = null;
    target.btn_preview = null;
    target.btn_release = null;
    target.tv_title2 = null;
    target.tv_title3 = null;
    target.tv_content2 = null;
    target.tv_content3 = null;
  }
}
