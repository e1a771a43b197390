package cn.lorvedex.ui.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.b_2;

import cn.lorvedex.R;

/**
 * Maps eight layout ids to fields of BasicInfActivityActivity. The class passed with each id is
 * the type the field receives.
 */
public class BasicInfActivityActivity_ViewBinding implements Unbinder {
  private BasicInfActivityActivity target;

  @UiThread
  public BasicInfActivityActivity_ViewBinding(BasicInfActivityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BasicInfActivityActivity_ViewBinding(BasicInfActivityActivity target, View source) {
    this.target = target;

    target.vTvSex = b_2.a(source, R.id.tv_sex, "field 'vTvSex'", TextView.class);
    target.vTvBirthday = b_2.a(source, R.id.tv_birthday, "field 'vTvBirthday'", TextView.class);
    target.vTvCountry = b_2.a(source, R.id.tv_country, "field 'vTvCountry'", TextView.class);
    target.vTvCity = b_2.a(source, R.id.tv_city, "field 'vTvCity'", TextView.class);
    target.vEdJob = b_2.a(source, R.id.ed_job, "field 'vEdJob'", EditText.class);
    // Field names differ from ids here: ed_name goes to vEName and iv_face to vIvface.
    target.vEName = b_2.a(source, R.id.ed_name, "field 'vEName'", EditText.class);
    target.vRelaIntroinfo = b_2.a(source, R.id.rela_introinfo, "field 'vRelaIntroinfo'", RelativeLayout.class);
    target.vIvface = b_2.a(source, R.id.iv_face, "field 'vIvface'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BasicInfActivityActivity target = this.target;
    // A second unbind throws. Afterwards the activity holds none of these views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
