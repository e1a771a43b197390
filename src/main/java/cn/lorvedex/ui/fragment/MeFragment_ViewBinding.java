package cn.lorvedex.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lorvedex.R;

public class MeFragment_ViewBinding implements Unbinder {
  private MeFragment target;

  private View viewRentalMode;

  private View viewReleaseListings;

  private View viewBeLandlord;

  private View viewUndone;

  private View viewInfo;

  private View viewZmxy;

  private View viewNotice;

  private View viewCoupon;

  private View viewFavorites;

  private View viewInviteFriends;

  private View viewSetting;

  private View viewHelpCenter;

  @UiThread
  public MeFragment_ViewBinding(final MeFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rela_rental_mode, "field 'vRelaRentalMode' and method 'onClick'");
    target.vRelaRentalMode = Utils.castView(view, R.id.rela_rental_mode, "field 'vRelaRentalMode'", RelativeLayout.class);
    viewRentalMode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_rental_mode = Utils.findRequiredViewAsType(source, R.id.tv_rental_mode, "field 'tv_rental_mode'", TextView.class);
    target.tv_login = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tv_login'", TextView.class);
    target.tv_undone = Utils.findRequiredViewAsType(source, R.id.tv_undone, "field 'tv_undone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rela_release_listings, "field 'vRelaReleaseListings' and method 'onClick'");
    target.vRelaReleaseListings = Utils.castView(view, R.id.rela_release_listings, "field 'vRelaReleaseListings'", RelativeLayout.class);
    viewReleaseListings = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_release_listings = Utils.findRequiredViewAsType(source, R.id.tv_release_listings, "field 'tv_release_listings'", TextView.class);
    target.rl_me = Utils.findRequiredViewAsType(source, R.id.rl_me, "field 'rl_me'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rela_be_landlord, "field 'vRelaBeLandlord' and method 'onClick'");
    target.vRelaBeLandlord = Utils.castView(view, R.id.rela_be_landlord, "field 'vRelaBeLandlord'", RelativeLayout.class);
    viewBeLandlord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.LlUndoneSchedule = Utils.findRequiredViewAsType(source, R.id.ll_undone_schedule, "field 'LlUndoneSchedule'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_undone, "field 'LlUndone' and method 'onClick'");
    target.LlUndone = Utils.castView(view, R.id.ll_undone, "field 'LlUndone'", LinearLayout.class);
    viewUndone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_info, "field 'LlInfo' and method 'onClick'");
    target.LlInfo = Utils.castView(view, R.id.ll_info, "field 'LlInfo'", LinearLayout.class);
    viewInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.vTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'vTvName'", TextView.class);
    target.vIvFace = Utils.findRequiredViewAsType(source, R.id.iv_face, "field 'vIvFace'", ImageView.class);
    target.tv_msg_num = Utils.findRequiredViewAsType(source, R.id.tv_msg_num, "field 'tv_msg_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rela_zmxy, "method 'onClick'");
    viewZmxy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rela_notice, "method 'onClick'");
    viewNotice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rela_coupon, "method 'onClick'");
    viewCoupon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rela_favorites, "method 'onClick'");
    viewFavorites = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rela_invite_friends, "method 'onClick'");
    viewInviteFriends = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rela_setting, "method 'onClick'");
    viewSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rela_help_center, "method 'onClick'");
    viewHelpCenter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vRelaRentalMode = null;
    target.tv_rental_mode = null;
    target.tv_login = null;
    target.tv_undone = null;
    target.vRelaReleaseListings = null;
    target.tv_release_listings = null;
    target.rl_me = null;
    target.vRelaBeLandlord = null;
    target.LlUndoneSchedule = null;
    target.LlUndone = null;
    target.LlInfo = null;
    target.vTvName = null;
    target.vIvFace = null;
    target.tv_msg_num = null;

    viewRentalMode.setOnClickListener(null);
    viewRentalMode = null;
    viewReleaseListings.setOnClickListener(null);
    viewReleaseListings = null;
    viewBeLandlord.setOnClickListener(null);
    viewBeLandlord = null;
    viewUndone.setOnClickListener(null);
    viewUndone = null;
    viewInfo.setOnClickListener(null);
    viewInfo = null;
    viewZmxy.setOnClickListener(null);
    viewZmxy = null;
    viewNotice.setOnClickListener(null);
    viewNotice = null;
    viewCoupon.setOnClickListener(null);
    viewCoupon = null;
    viewFavorites.setOnClickListener(null);
    viewFavorites = null;
    viewInviteFriends.setOnClickListener(null);
    viewInviteFriends = null;
    viewSetting.setOnClickListener(null);
    viewSetting = null;
    viewHelpCenter.setOnClickListener(null);
    viewHelpCenter = null;
  }
}
