/*
 * Shows the facilities step of the new-listing flow, where the host ticks which extra facilities
 * are offered, and saves the choice. init() uses the merchant id from the host activity and the
 * page type to request the facility list. Callback installs that list in a non-scrolling
 * RecyclerView whose switches write straight back into the same list. submit() joins the ids of
 * the ticked entries and posts them. Callback_Next then either ends the flow or asks the listener
 * for the next page, depending on isExit.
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
import cn.lorvedex.bean.housing.FacilitiesBean;
import cn.lorvedex.bean.housing.MerchantDataBean;
import cn.lorvedex.net2.ApiClient;
import cn.lorvedex.net2.ApiCallback;
import cn.lorvedex.ui.BaseFragment;
import cn.lorvedex.ui.widget.LoadDialogView;
import cn.lorvedex.ui_business.Interface.AddHousingListener;
import cn.lorvedex.ui_business.Interface.FacilitiesSwitchListener;
import cn.lorvedex.ui_business.activity.AddHousingdetailsActivity;
import cn.lorvedex.ui_business.adapter.FacilitateFacilitiesAdapter;

import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

//写新房源第七页 可提供的便利设施
public class HousingAvailableFacilitiesfragment extends BaseFragment implements View.OnClickListener {
    /**
     * Step number of this page; a successful submit asks the listener for step index + 1, which is
     * 8.
     */
    public static final int index = 7;
    @BindView(R.id.btn_next_step8)
    Button btn_next_step;
    @BindView(R.id.ll_all)
    View ll_all;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.v_rclv)
    RecyclerView v_rclv;
    private LoadDialogView mloadDialogView;
    private int type;
    private AddHousingListener mlistene;
    private FacilitateFacilitiesAdapter adapter;
    private List<FacilitiesBean> list;
    private int merchantId;
    private boolean isExit;

    public HousingAvailableFacilitiesfragment() {

    }

    /**
     * Values given here are held only in fields, so a fragment built through the no-argument
     * constructor has no listener and type 0 until onCreateView looks for a listener.
     */
    @SuppressLint("ValidFragment")
    public HousingAvailableFacilitiesfragment(AddHousingListener housingListene, int type) {
        this.mlistene = housingListene;
        this.type = type;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_housing_information_7, null);
        ButterKnife.bind(this, view);
        // Falls back to the host activity as listener when none was passed in, so later calls to
        // Exit or nextStep have a target if the activity implements AddHousingListener.
        if (mlistene == null && getActivity() instanceof AddHousingListener) {
            mlistene = (AddHousingListener) getActivity();
        }
        init();
        return view;
    }

    private void init() {
        // Casts the host activity, so this fragment only works inside AddHousingdetailsActivity;
        // any other host throws ClassCastException here.
        merchantId = ((AddHousingdetailsActivity) getActivity()).getMerchantId();
        mloadDialogView = new LoadDialogView(getActivity());
        ll_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //阻止冒泡
            }
        });
        btn_next_step.setOnClickListener(this);
        if (type == 1) {
            tv_title.setText(R.string.housing_txt158);
        }
        // The RecyclerView itself never scrolls vertically.
        v_rclv.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // Starts empty, so a submit before the facility list arrives sends an empty id string.
        list = new ArrayList<>();
        mloadDialogView.ShowLoadDialogView();
        // Type 4 loads home-stay facilities and type 1 loads hotel facilities; any other type
        // sends no request.
        switch (type) {
            case 4: {
                addCall(ApiClient.getService().getHomeStayAdditionalFacilities(merchantId, 1)).enqueue(Callback);
            }
            break;
            case 1: {
                addCall(ApiClient.getService().getHotelAdditionalFacilities(merchantId, 1)).enqueue(Callback);
            }
            break;
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_next_step8) {
            isExit = false;
            submit();
        }
    }

    @Override
    public void SaveandExit() {
        super.SaveandExit();
        // The button is disabled only when the facility list failed to load, so saving is refused
        // in that case and a toast is shown instead.
        if(btn_next_step.isEnabled()){
            isExit = true;
            submit();
        }else {
            Toast.makeText(getActivity(), R.string.invoice_txt5,Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Joins the ids of entries whose supply status is on with "|", so ticked ids 3, 7 and 9 become
     * "3|7|9"; no ticks gives an empty string.
     */
    private void submit() {
            mloadDialogView.ShowLoadDialogView();
            String  service = "";
            for (FacilitiesBean su : list) {
                if (su.isSupplyStatus()) {
                    if (!TextUtils.isEmpty(service)) {
                        service = service + "|" + su.getId();
                    } else {
                        service = "" + su.getId();
                    }
                }
            }
            addCall(ApiClient.getService().submitAdditionalFacilities(merchantId, service)).enqueue(Callback_Next);
    }

    /**
     * On code 0 the server's list replaces the local one, and the adapter gets that same list, so
     * the switches and submit() work on one shared list.
     */
    private ApiCallback<BaseResponse<MerchantDataBean>> Callback = new ApiCallback<BaseResponse<MerchantDataBean>>(this) {
        @Override
        public void onSuccess(BaseResponse<MerchantDataBean> bean) {
            Log.i("HotelAuthentication", "成功");
            mloadDialogView.DismissLoadDialogView();
            if (bean.getCode() == 0) {
                MerchantDataBean data = bean.getResult();
                list = data.getFacilitiesAdditionalList();
                adapter = new FacilitateFacilitiesAdapter(list, getActivity(), new FacilitiesSwitchListener() {
                    @Override
                    public void changSwitch(int index, boolean isChecked) {
                        // This index is the adapter position passed by the switch, not the page's
                        // static index field.
                        list.get(index).setSupplyStatus(isChecked);
                    }
                });
                v_rclv.setAdapter(adapter);
            } else {
                Toast.makeText(getActivity(), bean.getMsg(), Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onFailure(Response<BaseResponse<MerchantDataBean>> call, Throwable arg1) {
            Log.i("HotelAuthentication", "失败");
            mloadDialogView.DismissLoadDialogView();
            // Saving is disabled, so the empty list is never submitted over the saved facilities.
            btn_next_step.setEnabled(false);
        }
    };
    private ApiCallback<BaseResponse> Callback_Next = new ApiCallback<BaseResponse>(this) {
        @Override
        public void onSuccess(BaseResponse bean) {
            Log.i("HotelAuthentication", "成功");
            mloadDialogView.DismissLoadDialogView();
            if (bean.getCode() == 0) {
                // isExit is set by SaveandExit and cleared when the next button is pressed.
                if (isExit) {
                    mlistene.Exit();
                } else {
                    // Moves on to page 8 through the listener.
                    mlistene.nextStep(index + 1);
                }
            } else {
                Toast.makeText(getActivity(), bean.getMsg(), Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onFailure(Response<BaseResponse> call, Throwable arg1) {
            Log.i("HotelAuthentication", "失败");
            // On a network failure the dialog is closed and the page stays as it is, so the user
            // can press the button again.
            mloadDialogView.DismissLoadDialogView();
        }
    };
}
