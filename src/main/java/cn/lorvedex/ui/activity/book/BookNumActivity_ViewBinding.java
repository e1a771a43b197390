/*
 * Binds the views of BookNumActivity to its annotated fields and clears them again, and
 * ButterKnife.bind in the activity's init creates it. Each lookup is required, so a missing view
 * or one of another type fails at bind time rather than later as a null field.
 */
package cn.lorvedex.ui.activity.book;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorvedex.R;

public class BookNumActivity_ViewBinding implements Unbinder {
  private BookNumActivity target;

  /**
   * Uses the window's decor view as the root for every lookup, so it must run after
   * setContentView.
   */
  @UiThread
  public BookNumActivity_ViewBinding(BookNumActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BookNumActivity_ViewBinding(BookNumActivity target, View source) {
    this.target = target;

    target.vTvAdult = Utils.findRequiredViewAsType(source, R.id.tv_adult, "field 'vTvAdult'", TextView.class);
    target.vTvKid = Utils.findRequiredViewAsType(source, R.id.tv_kid, "field 'vTvKid'", TextView.class);
    target.vTvBaby = Utils.findRequiredViewAsType(source, R.id.tv_baby, "field 'vTvBaby'", TextView.class);
    target.vRelaConfirm = Utils.findRequiredViewAsType(source, R.id.rela_confirm, "field 'vRelaConfirm'", RelativeLayout.class);
    target.vTvConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'vTvConfirm'", TextView.class);
    target.vTvPetTxt = Utils.findRequiredViewAsType(source, R.id.tv_pet_txt, "field 'vTvPetTxt'", TextView.class);
    target.vSwitcPet = Utils.findRequiredViewAsType(source, R.id.switch_pet, "field 'vSwitcPet'", Switch.class);
  }

  /**
   * Nulls every bound field and forgets the target; a second call throws because target is already
   * null.
   */
  @Override
  @CallSuper
  public void unbind() {
    BookNumActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vTvAdult = null;
    target.vTvKid = null;
    target.vTvBaby = null;
    target.vRelaConfirm = null;
    target.vTvConfirm = null;
    target.vTvPetTxt = null;
    target.vSwitcPet = null;
  }
}
