/*
 * Shows the bed types of one room as a non-scrolling list and, on Save, turns the entered counts
 * into a summary for the host. setBean must supply the HotelBedRoomBean before the view is
 * created, because init reads the room's name and bed type list. The host activity must be an
 * AddHousingdetailsActivity. The save handler writes each count back into the shared bed type
 * objects, then hands both the summary string and the list to the AddHousingListener.
 */
package cn.lorvedex.ui_business.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lorvedex.R;
import cn.lorvedex.bean.BaseResponse;
import cn.lorvedex.bean.housing.HotelBedRoomBean;
import cn.lorvedex.bean.housing.HotelRoomBedTypeBean;
import cn.lorvedex.bean.housing.MerchantDataBean;
import cn.lorvedex.net2.ApiCallback;
import cn.lorvedex.ui.BaseFragment;
import cn.lorvedex.ui.widget.LoadDialogView;
import cn.lorvedex.ui_business.Interface.AddHousingListener;
import cn.lorvedex.ui_business.activity.AddHousingdetailsActivity;
import cn.lorvedex.ui_business.adapter.BedNumAdapter;

import retrofit2.Response;

import java.util.List;

public class AddBedNumfragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.ll_all)
    View ll_all;
    @BindView(R.id.btn_save)
    Button btn_save;
    @BindView(R.id.v_rclv)
    RecyclerView rcly;
    private LoadDialogView mloadDialogView;
    /**
     * Receives the Save result. It is set by the constructor or, failing that, taken from the host
     * activity in onCreateView.
     */
    private AddHousingListener mlistene;
    public static final int index = 100;
    private HotelBedRoomBean bean;
    /**
     * The same list the adapter displays; the save handler indexes it in parallel with the
     * adapter's counts.
     */
    private List<HotelRoomBedTypeBean> bedTypeTemplateList;
    @BindView(R.id.tv_room_name)
    TextView tv_room_name;
    private List<Integer> nums;
    private BedNumAdapter adapter;
    private int merchantId;

    public AddBedNumfragment() {
    }

    @SuppressLint("ValidFragment")
    public AddBedNumfragment(AddHousingListener clistener) {
        mlistene = clistener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_housing_information_bentype, null);
        ButterKnife.bind(this, view);
        // The no-argument constructor, which the system uses when it recreates the fragment,
        // passes in no listener, so the host activity is used if it implements AddHousingListener.
        if (mlistene == null && getActivity() instanceof AddHousingListener) {
            mlistene = (AddHousingListener) getActivity();
        }
        init();
        return view;
    }

    private void init() {
        merchantId = ((AddHousingdetailsActivity) getActivity()).getMerchantId();
        mloadDialogView = new LoadDialogView(getActivity());
        // An empty click listener makes the root clickable, so touches on blank areas are consumed
        // here and do not reach views behind the fragment.
        ll_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // The bean must already be set through setBean; a null bean fails here.
        tv_room_name.setText(bean.getName());
        btn_save.setOnClickListener(this);
        // Vertical scrolling is turned off for the list itself, so its rows never scroll inside
        // the RecyclerView.
        rcly.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        bedTypeTemplateList = bean.getBedTypeList();
        adapter = new BedNumAdapter(bedTypeTemplateList, getActivity());
        rcly.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_save:
                // Counts are read by position, so nums needs at least as many entries as
                // bedTypeTemplateList has rows.
                List<Integer> nums = adapter.getNums();
                String bedstr = null;
                for (int i = 0; i < bedTypeTemplateList.size(); i++) {
                    int num = nums.get(i);
                    // Only positive counts join the summary, separated by commas: counts 2, 0, 1
                    // for types A, B, C with unit U give "2UA,1UC". If every count is 0, bedstr
                    // stays null and null is passed on.
                    if (num > 0) {
                        if (TextUtils.isEmpty(bedstr)) {
                            bedstr = num + getActivity().getResources().getString(R.string.bed_unit) + bedTypeTemplateList.get(i).getName();
                        } else {
                            bedstr += "," + num + getActivity().getResources().getString(R.string.bed_unit) + bedTypeTemplateList.get(i).getName();
                        }
                    }
                    // Every row gets its count stored, zero counts included, so the list passed to
                    // the listener matches the current entries.
                    bedTypeTemplateList.get(i).setTotalNum(num);
                }
                mlistene.returnBenType(bedstr,bedTypeTemplateList);
                break;
        }
    }

    /**
     * On result code 0 with a result, replaces the bed type list and the adapter with the server's
     * template list. Other codes show the server message. Both paths close the loading dialog
     * first.
     */
    private ApiCallback<BaseResponse<MerchantDataBean>> Callback = new ApiCallback<BaseResponse<MerchantDataBean>>(this) {
        @Override
        public void onSuccess(BaseResponse<MerchantDataBean> response) {
            Log.i("HotelAuthentication", "成功");
            mloadDialogView.DismissLoadDialogView();
            if (response.getCode() == 0) {
                if (response.getResult() != null) {
                    bedTypeTemplateList = response.getResult().getBedTypeTemplateList();
                    adapter = new BedNumAdapter(bedTypeTemplateList, getActivity());
                    rcly.setAdapter(adapter);
                }
            } else {
                Toast.makeText(getActivity(), response.getMsg(), Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onFailure(Response<BaseResponse<MerchantDataBean>> call, Throwable e) {
            Log.i("HotelAuthentication", "失败");
            mloadDialogView.DismissLoadDialogView();
        }
    };

    /**
     * Stores the room whose beds are edited. The argument must be a HotelBedRoomBean or the cast
     * throws ClassCastException.
     */
    public void setBean(Object bean) {
        this.bean = (HotelBedRoomBean) bean;
    }
}
