/*
 * Binds the ten views of BookPeopleInfoActivity to its annotated fields and releases them, and
 * ButterKnife.bind in the activity's init creates it. Every lookup is required, so a view missing
 * from the layout or of another type stops binding with an exception naming the field, instead of
 * leaving it null.
 */
package cn.lorvedex.ui.activity.book;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorvedex.R;

import com.kennyc.view.MultiStateView;

public class BookPeopleInfoActivity_ViewBinding implements Unbinder {
  private BookPeopleInfoActivity target;

  /**
   * Searches from the window's decor view, which holds the layout only after setContentView has
   * run, as init does before binding.
   */
  @UiThread
  public BookPeopleInfoActivity_ViewBinding(BookPeopleInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BookPeopleInfoActivity_ViewBinding(BookPeopleInfoActivity target, View source) {
    this.target = target;

    // The multi-state container is bound first, then the fields inside it; onClick also uses its
    // id as the retry target.
    target.vMsView = Utils.findRequiredViewAsType(source, R.id.ms_view, "field 'vMsView'", MultiStateView.class);
    target.vEdPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'vEdPhone'", TextView.class);
    target.vTvCuntry = Utils.findRequiredViewAsType(source, R.id.tv_cuntry, "field 'vTvCuntry'", TextView.class);
    target.vEdName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'vEdName'", EditText.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.rb_1 = Utils.findRequiredViewAsType(source, R.id.rb_1, "field 'rb_1'", RadioButton.class);
    target.rb_2 = Utils.findRequiredViewAsType(source, R.id.rb_2, "field 'rb_2'", RadioButton.class);
    target.vEdIdCard = Utils.findRequiredViewAsType(source, R.id.ed_id_card, "field 'vEdIdCard'", EditText.class);
    target.vTvConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'vTvConfirm'", TextView.class);
    target.vRelaConfirm = Utils.findRequiredViewAsType(source, R.id.rela_confirm, "field 'vRelaConfirm'", RelativeLayout.class);
  }

  /**
   * Clears each field so the activity no longer holds its views; calling it twice throws, since
   * the target is already gone.
   */
  @Override
  @CallSuper
  public void unbind() {
    BookPeopleInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vMsView = null;
    target.vEdPhone = null;
    target.vTvCuntry = null;
    target.vEdName = null;
    target.radioGroup = null;
    target.rb_1 = null;
    target.rb_2 = null;
    target.vEdIdCard = null;
    target.vTvConfirm = null;
    target.vRelaConfirm = null;
  }
}
