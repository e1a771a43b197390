/*
 * Inflates the first add-housing layout and binds its next-step button and root view through
 * ButterKnife. It takes the AddHousingListener from the constructor or, when the no-argument
 * constructor was used, from the host activity. init() then attaches the click listeners.
 */
package cn.lorvedex.ui_business.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lorvedex.R;
import cn.lorvedex.ui_business.Interface.AddHousingListener;

public class AddHousingInformation01fragment extends Fragment {
    @BindView(R.id.btn_next_step)
    Button btn_next_step;
    @BindView(R.id.ll_all)
    View ll_all;
    private AddHousingListener mlistene;
    private static int index = 1;
    /**
     * Used when the system re-creates the fragment; mlistene then starts null and is filled from
     * the host activity in onCreateView.
     */
    public AddHousingInformation01fragment() {
    }

    @SuppressLint("ValidFragment")
    public AddHousingInformation01fragment(AddHousingListener mlistene) {
        this.mlistene = mlistene;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.fragment_add_housing_information_01, null);
        // Must run before init(), which dereferences the bound fields.
        ButterKnife.bind(this, mView);
        if (mlistene == null && getActivity() instanceof AddHousingListener) {
            mlistene = (AddHousingListener) getActivity();
        }
        init();
        return mView;
    }

    private void init() {
        // Registering a listener makes the root clickable, so taps on it are consumed here instead
        // of reaching views behind it.
        ll_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        btn_next_step.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

    }
}
