/*
 * Shows a single button that moves the add-housing flow on by calling nextStep(1) on the listener.
 * The title text depends on the state value given to the constructor. The save-and-exit action
 * calls the base behaviour, then Exit on the listener.
 */
package cn.lorvedex.ui_business.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lorvedex.R;
import cn.lorvedex.ui.BaseFragment;
import cn.lorvedex.ui_business.Interface.AddHousingListener;

/**
 * 添加大厅图片
 */


public class HousingAddPhotofragment extends BaseFragment implements View.OnClickListener {

    public static final int index = 0;

    private AddHousingListener mlistener;
    private int type;
    @BindView(R.id.btn_add_photo)
    Button btn_add_photo;
    @BindView(R.id.ll_all)
    View ll_all;
    @BindView(R.id.tv_title)
    TextView tv_title;
    /**
     * Chooses the title: states 1 and 2 show housing_txt36, state 3 shows room_type_photo, and any
     * other value keeps the layout's own text.
     */
    private int state;

    public HousingAddPhotofragment() {
    }

    @SuppressLint("ValidFragment")
    public HousingAddPhotofragment(AddHousingListener Listener, int type,int state) {
        this.mlistener = Listener;
        this.type = type;
        this.state = state;

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_photo, null);
        ButterKnife.bind(this, view);
        // Falls back to the host activity as the listener when the fragment was recreated without
        // one.
        if (mlistener == null && getActivity() instanceof AddHousingListener) {
            mlistener = (AddHousingListener) getActivity();
        }
        init();
        return view;
    }

    private void init() {

        ll_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        btn_add_photo.setOnClickListener(this);
        switch (state){
            case 1:
            case 2:
                tv_title.setText(R.string.housing_txt36);
                break;
            case 3:
                tv_title.setText(R.string.room_type_photo);
                break;
            default:
                break;
        }

    }

    /**
     * Runs the base class behaviour before asking the listener to exit. The listener must be
     * non-null at this point.
     */
    @Override
    public void SaveandExit() {
        super.SaveandExit();
        mlistener.Exit();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_add_photo:
                mlistener.nextStep(1);
                break;
        }
    }


}
