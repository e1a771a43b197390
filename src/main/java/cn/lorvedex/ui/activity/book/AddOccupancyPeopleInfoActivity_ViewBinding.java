/*
 * Looks up each of AddOccupancyPeopleInfoActivity's nine view fields by id under a root view and
 * assigns it, and sets all of them back to null on unbind.
 */
package cn.lorvedex.ui.activity.book;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorvedex.R;

public class AddOccupancyPeopleInfoActivity_ViewBinding implements Unbinder {
  private AddOccupancyPeopleInfoActivity target;

  @UiThread
  public AddOccupancyPeopleInfoActivity_ViewBinding(AddOccupancyPeopleInfoActivity target) {
    // With only the activity given, the root is its window's decor view, so the layout must
    // already be set; init() calls ButterKnife.bind after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddOccupancyPeopleInfoActivity_ViewBinding(AddOccupancyPeopleInfoActivity target,
      View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another class throws, with the field
    // name in the message, so the layout ids must match these.
    target.vEdPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'vEdPhone'", EditText.class);
    target.vTvCuntry = Utils.findRequiredViewAsType(source, R.id.tv_cuntry, "field 'vTvCuntry'", TextView.class);
    target.vEdName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'vEdName'", EditText.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.rb_1 = Utils.findRequiredViewAsType(source, R.id.rb_1, "field 'rb_1'", RadioButton.class);
    target.rb_2 = Utils.findRequiredViewAsType(source, R.id.rb_2, "field 'rb_2'", RadioButton.class);
    target.vTvCountryCode = Utils.findRequiredViewAsType(source, R.id.tv_country_code, "field 'vTvCountryCode'", TextView.class);
    target.vTvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'vTvSave'", TextView.class);
    target.vEdIdCard = Utils.findRequiredViewAsType(source, R.id.ed_id_card, "field 'vEdIdCard'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddOccupancyPeopleInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind hits the check above and throws
    // IllegalStateException.
    this.target = null;

    // Nulling the fields drops the activity's references to its views; any use of them after
    // unbind throws NullPointerException.
    target.vEdPhone = null;
    target.vTvCuntry = null;
    target.vEdName = null;
    target.radioGroup = null;
    target.rb_1 = null;
    target.rb_2 = null;
    target.vTvCountryCode = null;
    target.vTvSave = null;
    target.vEdIdCard = null;
  }
}
