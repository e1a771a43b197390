/*
 * Shows a merchant's housing list in one of two modes, chosen by an integer type. Type 1 hides the
 * hotel cover and fills the published list with HousingPublishedAdapter; type 2 shows the cover
 * and uses HousingHotelRoomAdapter. The type travels through the fragment arguments. onCreateView
 * inflates the layout, binds the views with ButterKnife, reads the type back and then runs init,
 * which depends on all three steps. The list is filled with three blank HotelRoomtTypeBean items,
 * and the add button opens BecomeLandlordActivity.
 */
package cn.lorvedex.ui_business.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.lorvedex.R;
import cn.lorvedex.bean.housing.HotelRoomtTypeBean;
import cn.lorvedex.ui.BaseFragment;
import cn.lorvedex.ui_business.activity.BecomeLandlordActivity;
import cn.lorvedex.ui_business.adapter.HousingHotelRoomAdapter;
import cn.lorvedex.ui_business.adapter.HousingPublishedAdapter;

import java.util.ArrayList;
import java.util.List;

public class MerchantOrderFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.ib_add)
    ImageButton vIbAdd;
    @BindView(R.id.published_list)
    RecyclerView vPublishedList;
    @BindView(R.id.have_in_hand_list)
    RecyclerView vHaveInHandList;
    @BindView(R.id.rl_hotel_cover)
    RelativeLayout rl_hotel_cover;


    private Unbinder unbinder;
    /**
     * 1 and 2 each select a mode. Any other value, including the default 0, leaves the cover as
     * the layout sets it and the published list without an adapter.
     */
    private int type;

    /**
     * Used when the system recreates the fragment; type then comes only from the saved arguments.
     */
    public MerchantOrderFragment() {
    }

    /**
     * type is kept in the arguments too, so a fragment the system recreates through the no-arg
     * constructor reads it back in onCreateView.
     */
    @SuppressLint("ValidFragment")
    public MerchantOrderFragment(int type) {
        this.type = type;
        Bundle arguments = new Bundle();
        arguments.putInt("type", type);
        setArguments(arguments);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_business_housing, container, false);
        ButterKnife.bind(this, view);
        // The argument value replaces the field, so it wins over what the constructor set. With no
        // arguments, type keeps its current value.
        if (getArguments() != null) {
            type = getArguments().getInt("type");
        }
        // init must follow the bind, since it uses the bound views at once.
        init();
        return view;
    }


    private void init() {
        if (type == 1) {
            rl_hotel_cover.setVisibility(View.GONE);
        } else if (type == 2) {
            rl_hotel_cover.setVisibility(View.VISIBLE);
        }

        // Overriding canScrollVertically to return false means this list never scrolls vertically
        // by itself.
        vPublishedList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        vPublishedList.setItemAnimator(new DefaultItemAnimator());

        vHaveInHandList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        vHaveInHandList.setItemAnimator(new DefaultItemAnimator());

        // Three empty beans, so each adapter shows three rows built from default values.
        List<HotelRoomtTypeBean> list = new ArrayList<>();
        list.add(new HotelRoomtTypeBean());
        list.add(new HotelRoomtTypeBean());
        list.add(new HotelRoomtTypeBean());

        if (type == 1) {
            HousingPublishedAdapter housingPublishedMerchantAdapter = new HousingPublishedAdapter(list, getActivity());
            vPublishedList.setAdapter(housingPublishedMerchantAdapter);
        } else if (type == 2) {
            final HousingHotelRoomAdapter housingHotelRoomAdapter = new HousingHotelRoomAdapter(list, getActivity());
            housingHotelRoomAdapter.setOnItemClickListener(new HousingHotelRoomAdapter.OnItemClickListener() {
                @Override
                public void onClick(int position) {
                }
            });
            vPublishedList.setAdapter(housingHotelRoomAdapter);
        }


        vIbAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens BecomeLandlordActivity, using this fragment's host activity as the
                // context.
                startActivity(new Intent(getActivity(), BecomeLandlordActivity.class));
            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {
    }
}
