/*
 * Shows one free-text section of a housing's condition, with a title, a hint and a live length
 * counter, and hands the entered text to the listener when Next is tapped. initdate picks the
 * title and hint from the section number and the housing type and stores the initial text. init
 * applies these values when the view is created, so initdate must be called before onCreateView
 * for them to appear. The listener comes from the constructor or, failing that, from the host
 * activity.
 */
package cn.lorvedex.ui_business.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lorvedex.R;
import cn.lorvedex.ui.BaseFragment;
import cn.lorvedex.ui_business.Interface.AddHousingListener;

public class HousingConditionFragmeng extends BaseFragment implements View.OnClickListener {

    public static final int index = 37;
    @BindView(R.id.ll_all)
    View ll_all;

    @BindView(R.id.et)
    EditText et_content;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.count)
    TextView count;


    @BindView(R.id.btn_next_step)
    Button btn_next_step;

    private AddHousingListener mlistener;
    /**
     * Housing type from the constructor; initdate only sets texts for types 2, 3, 5 and 6.
     */
    private int type;
    /**
     * Text, title and hint stored by initdate and applied in init; any that stay null show
     * nothing.
     */
    private String content;
    private String title;
    private String hint;

    public HousingConditionFragmeng() {
    }

    @SuppressLint("ValidFragment")
    public HousingConditionFragmeng(AddHousingListener listener, int type) {
        this.mlistener = listener;
        this.type = type;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_housing_condition, null, false);
        ButterKnife.bind(this, view);
        // A listener passed to the constructor wins; otherwise the host activity is used when it
        // implements AddHousingListener.
        if (mlistener == null && getActivity() instanceof AddHousingListener) {
            mlistener = (AddHousingListener) getActivity();
        }
        init();
        return view;
    }

    private void init() {
        // The watcher is added before the initial text is set below, so setting content also
        // updates the counter: 120 characters show "120/500".
        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                count.setText(s.length() + "/" + "500");
            }
        });
        btn_next_step.setOnClickListener(this);
        tv_title.setText(title);
        et_content.setHint(hint);
        // Null or empty content leaves the field empty, so the hint shows instead.
        if (!TextUtils.isEmpty(content)) {
            et_content.setText(content);
        }

    }

    /**
     * data must be a String or null, because any other type throws ClassCastException. section, 1
     * to 4, picks the section.
     */
    public void initdate(Context context, Object data, int section) {

        content = (String) data;
        // Sections 1 and 4 set both title and hint per type. Sections 2 and 3 set the hint per
        // type but the title for every type. Other types or sections keep the earlier values.
        switch (section) {

            case 1:
                switch (type) {
                    case 2:
                    case 3:
                        title = context.getResources().getString(R.string.hotel_situation);
                        hint = context.getResources().getString(R.string.housing_txt60);
                        break;

                    case 5:
                    case 6:
                        title = context.getResources().getString(R.string.housing_situation);
                        hint = context.getResources().getString(R.string.housing_txt153);
                        break;
                }
                break;

            case 2:
                switch (type) {
                    case 2:
                    case 3:
                        hint = context.getResources().getString(R.string.housing_txt161);
                        break;

                    case 5:
                    case 6:
                        hint = context.getResources().getString(R.string.housing_txt160);
                        break;
                }
                title = context.getResources().getString(R.string.decoration_situation);

                break;
            case 3:
                switch (type) {
                    case 2:
                    case 3:
                        hint = context.getResources().getString(R.string.housing_txt163);
                        break;

                    case 5:
                    case 6:
                        hint = context.getResources().getString(R.string.housing_txt162);
                        break;
                }
                title = context.getResources().getString(R.string.circumstances_surrounding);
                break;
            case 4:
                switch (type) {
                    case 2:
                    case 3:
                        // Section 4 reuses the hint strings of section 1 and only changes the
                        // title.
                        title = context.getResources().getString(R.string.The_advantage_of_the_hotel);
                        hint = context.getResources().getString(R.string.housing_txt60);
                        break;

                    case 5:
                    case 6:
                        title = context.getResources().getString(R.string.The_advantage_of_the_house);
                        hint = context.getResources().getString(R.string.housing_txt153);
                        break;
                }

                break;
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_next_step:
                // Sends the text as typed, empty text included, and leaves the next step to the
                // listener.
                mlistener.saveCondition(et_content.getText().toString());
                break;
        }
    }
}
