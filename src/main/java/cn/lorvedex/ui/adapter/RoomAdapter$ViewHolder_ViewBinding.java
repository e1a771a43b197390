/*
 * Fills the view fields of a RoomAdapter.ViewHolder from an inflated row and clears them again.
 * The constructor looks up each required view id under the given root view and assigns it to the
 * matching holder field. unbind then drops the holder reference and nulls every one of those
 * fields, so it can succeed only once per instance; a second call throws.
 */
package cn.lorvedex.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorvedex.R;

public class RoomAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are written. It becomes null once unbind has run, which is how a
   * repeated unbind is detected.
   */
  private RoomAdapter.ViewHolder target;

  @UiThread
  public RoomAdapter$ViewHolder_ViewBinding(RoomAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup searches source for the id, casts the view to the given class, and throws with
    // the quoted field description if the view is missing or of another type. The row layout must
    // therefore contain all twenty-two ids listed here.
    target.rela = Utils.findRequiredViewAsType(source, R.id.rela, "field 'rela'", RelativeLayout.class);
    target.vIvImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'vIvImg'", ImageView.class);
    target.vTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'vTvName'", TextView.class);
    target.vTvBookCan = Utils.findRequiredViewAsType(source, R.id.tv_book_can, "field 'vTvBookCan'", TextView.class);
    target.vTvImgCount = Utils.findRequiredViewAsType(source, R.id.tv_img_count, "field 'vTvImgCount'", TextView.class);
    target.LlLinearFacilties = Utils.findRequiredViewAsType(source, R.id.linear_facilties, "field 'LlLinearFacilties'", LinearLayout.class);
    target.vTvFacilties = Utils.findRequiredViewAsType(source, R.id.tv_facilties, "field 'vTvFacilties'", TextView.class);
    target.vTvBookNight = Utils.findRequiredViewAsType(source, R.id.tv_book_night, "field 'vTvBookNight'", TextView.class);
    target.vTvBookRoomCount = Utils.findRequiredViewAsType(source, R.id.tv_book_room_count, "field 'vTvBookRoomCount'", TextView.class);
    target.vTvLowFee = Utils.findRequiredViewAsType(source, R.id.tv_low_fee, "field 'vTvLowFee'", TextView.class);
    target.relativeLayout19 = Utils.findRequiredViewAsType(source, R.id.relativeLayout19, "field 'relativeLayout19'", RelativeLayout.class);
    target.rela_middle = Utils.findRequiredViewAsType(source, R.id.rela_middle, "field 'rela_middle'", RelativeLayout.class);
    target.rela_bottom_button = Utils.findRequiredViewAsType(source, R.id.rela_bottom_button, "field 'rela_bottom_button'", RelativeLayout.class);
    target.rela_big = Utils.findRequiredViewAsType(source, R.id.rela_big, "field 'rela_big'", RelativeLayout.class);
    target.rela_small = Utils.findRequiredViewAsType(source, R.id.rela_small, "field 'rela_small'", RelativeLayout.class);
    target.iv_small_img = Utils.findRequiredViewAsType(source, R.id.iv_small_img, "field 'iv_small_img'", ImageView.class);
    target.vTvBookText = Utils.findRequiredViewAsType(source, R.id.tv_book_text, "field 'vTvBookText'", TextView.class);
    target.vIvMinus = Utils.findRequiredViewAsType(source, R.id.iv_minus, "field 'vIvMinus'", ImageView.class);
    target.vIvAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'vIvAdd'", ImageView.class);
    target.vTvRoomCount = Utils.findRequiredViewAsType(source, R.id.tv_room_count, "field 'vTvRoomCount'", TextView.class);
    target.vRelaBook = Utils.findRequiredViewAsType(source, R.id.rela_book, "field 'vRelaBook'", RelativeLayout.class);
    target.vTvBottomBook = Utils.findRequiredViewAsType(source, R.id.tv_bottom_book, "field 'vTvBottomBook'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoomAdapter.ViewHolder target = this.target;
    // A second call finds target already null and fails loudly instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields so that any later unbind call reaches the check
    // above.
    this.target = null;

    // Nulling every bound field lets go of the row's views. The holder's non-view state, such as
    // its index, is left as it was.
    target.rela = null;
    target.vIvImg = null;
    target.vTvName = null;
    target.vTvBookCan = null;
    target.vTvImgCount = null;
    target.LlLinearFacilties = null;
    target.vTvFacilties = null;
    target.vTvBookNight = null;
    target.vTvBookRoomCount = null;
    target.vTvLowFee = null;
    target.relativeLayout19 = null;
    target.rela_middle = null;
    target.rela_bottom_button = null;
    target.rela_big = null;
    target.rela_small = null;
    target.iv_small_img = null;
    target.vTvBookText = null;
    target.vIvMinus = null;
    target.vIvAdd = null;
    target.vTvRoomCount = null;
    target.vRelaBook = null;
    target.vTvBottomBook = null;
  }
}
