/*
 * Edits one free-text regulation with a live character counter and passes the trimmed text to
 * saveRegulations. The title and any existing text are stored by initRegulations and applied to
 * the views once, in init. The next button is enabled only while the field holds at least one
 * character.
 */
package cn.lorvedex.ui_business.fragment;

import android.annotation.SuppressLint;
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

/**
 * 添加房源中的自定义规定
 */


public class HousingAddRegulationsfragment extends BaseFragment {

    public static final int index = 12;

    private AddHousingListener mlistener;
    /**
     * Set only through initRegulations. It prefills the field when it is non-empty.
     */
    private String content;
    private int position;
    private int type;
    private String title;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.ll_all)
    View ll_all;
    @BindView(R.id.count)
    TextView count;
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.btn_next_step)
    Button btn_next_step;

    public HousingAddRegulationsfragment() {
    }

    @SuppressLint("ValidFragment")
    public HousingAddRegulationsfragment(AddHousingListener Listener, int type) {
        this.mlistener = Listener;
        this.type = type;


    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_regulations, null);
        ButterKnife.bind(this, view);
        if (mlistener == null && getActivity() instanceof AddHousingListener) {
            mlistener = (AddHousingListener) getActivity();
        }
        init();
        return view;
    }

    /**
     * Reads title and content only once, at view creation. initRegulations must therefore be
     * called before the view is created for them to show.
     */
    private void init() {
        if (!TextUtils.isEmpty(content)) {
            et_content.setText(content);
        }
        tv_title.setText(title);
        ll_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length against 500, for example 12 characters gives "12/500".
                // This watcher does not cap the length.
                count.setText(s.length() + "/500");
                if (s.length() > 0) {
                    btn_next_step.setBackgroundResource(R.drawable.shape_4dp_t4_btn);
                    btn_next_step.setEnabled(true);
                } else {
                    btn_next_step.setBackgroundResource(R.drawable.shape_4dp_b3);
                    btn_next_step.setEnabled(false);
                }
            }
        });
        btn_next_step.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trims before saving, so text made only of spaces enables the button but saves an
                // empty string.
                mlistener.saveRegulations(et_content.getText().toString().trim());
            }
        });
    }

    /**
     * Stores the values only and touches no view, which keeps it usable before the view exists.
     */
    public void initRegulations(String title, String content) {
        this.title = title;
        this.content = content;
    }

}
