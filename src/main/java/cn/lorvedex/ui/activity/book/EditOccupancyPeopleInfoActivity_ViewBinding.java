/*
 * Binds EditOccupancyPeopleInfoActivity's nine view fields by id and releases them. The
 * one-argument constructor looks in the activity window's decor view, and the other looks in any
 * root it is given. Each lookup fails with an error naming the field when the id is absent or the
 * view has the wrong type. unbind drops the activity reference first and then nulls every bound
 * field.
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

public class EditOccupancyPeopleInfoActivity_ViewBinding implements Unbinder {
    private EditOccupancyPeopleInfoActivity target;

    @UiThread
    public EditOccupancyPeopleInfoActivity_ViewBinding(EditOccupancyPeopleInfoActivity target) {
        // Delegates with the decor view, so the lookups cover the whole window content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditOccupancyPeopleInfoActivity_ViewBinding(EditOccupancyPeopleInfoActivity target, View source) {
        this.target = target;


        // Each field gets the view type the activity declares for it: EditText for the phone, name
        // and ID inputs, TextView for the labels, and RadioGroup or RadioButton for the
        // document-type choice.
        target.vEdPhone =  Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'vEdPhone'", EditText.class);
        target.vTvCuntry = Utils.findRequiredViewAsType(source, R.id.tv_cuntry, "field 'vTvCuntry'", TextView.class);
        target.vEdName =  Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'vEdName'", EditText.class);
        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
        target.rb_1  = Utils.findRequiredViewAsType(source, R.id.rb_1, "field 'rb_1'", RadioButton.class);
        target.rb_2 = Utils.findRequiredViewAsType(source, R.id.rb_2, "field 'rb_2'", RadioButton.class);
        target.vTvCountryCode =  Utils.findRequiredViewAsType(source, R.id.tv_country_code, "field 'vTvCountryCode'", TextView.class);
        target.vTvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'vTvSave'", TextView.class);
        target.vEdIdCard =  Utils.findRequiredViewAsType(source, R.id.ed_id_card, "field 'vEdIdCard'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EditOccupancyPeopleInfoActivity target = this.target;
        // Throws on a second call, because the first call has already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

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
