/*
 * Binds eight fields of BasicInfActivityActivity to views by id: text views for sex, birthday,
 * country and city, edit fields for job and name, a layout row and an image view. Lookups start
 * from the window's decor view unless a root is given. unbind nulls every field once, and calling
 * it again throws.
 */
package cn.lorvedex.ui.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorvedex.R;

public class BasicInfActivityActivity_ViewBinding implements Unbinder {
  private BasicInfActivityActivity target;

  @UiThread
  public BasicInfActivityActivity_ViewBinding(BasicInfActivityActivity target) {
    // The single-argument form searches the activity's decor view, so setContentView must have run
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BasicInfActivityActivity_ViewBinding(BasicInfActivityActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when an id is missing or the view is of another class, naming
    // the field in the error.
    target.vTvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'vTvSex'", TextView.class);
    target.vTvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'vTvBirthday'", TextView.class);
    target.vTvCountry = Utils.findRequiredViewAsType(source, R.id.tv_country, "field 'vTvCountry'", TextView.class);
    target.vTvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'vTvCity'", TextView.class);
    target.vEdJob = Utils.findRequiredViewAsType(source, R.id.ed_job, "field 'vEdJob'", EditText.class);
    target.vEName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'vEName'", EditText.class);
    target.vRelaIntroinfo = Utils.findRequiredViewAsType(source, R.id.rela_introinfo, "field 'vRelaIntroinfo'", RelativeLayout.class);
    target.vIvface = Utils.findRequiredViewAsType(source, R.id.iv_face, "field 'vIvface'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BasicInfActivityActivity target = this.target;
    // Guards against a second unbind, because the target is set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All eight bound fields are nulled here, matching the eight lookups in the constructor.
    target.vTvSex = null;
    target.vTvBirthday = null;
    target.vTvCountry = null;
    target.vTvCity = null;
    target.vEdJob = null;
    target.vEName = null;
    target.vRelaIntroinfo = null;
    target.vIvface = null;
  }
}
