/*
 * Drives the paid-service step of the add-housing flow. init() reads the merchant id from the host
 * AddHousingdetailsActivity, shows a loading dialog and requests the merchant's chargeable
 * services, choosing the hotel or homestay endpoint by type. Callback puts the standard services
 * into list behind a freshly created adapter, and the self-defined ones into list_custom, whose
 * adapter already exists. The next-step button converts the standard adapter's list to JSON and
 * posts it, and Callback_Next advances the flow through the listener. AddItem, setItem and
 * DeteleItem edit list_custom and refresh its adapter.
 */
package cn.lorvedex.ui_business.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import cn.lorvedex.bean.housing.ChargeableServiceBean;
import cn.lorvedex.bean.housing.MerchantDataBean;
import cn.lorvedex.net2.ApiClient;
import cn.lorvedex.net2.ApiCallback;
import cn.lorvedex.util.JsonBuilder;
import cn.lorvedex.ui.BaseFragment;
import cn.lorvedex.ui.widget.LoadDialogView;
import cn.lorvedex.ui_business.Interface.AddHousingListener;
import cn.lorvedex.ui_business.activity.AddHousingdetailsActivity;
import cn.lorvedex.ui_business.adapter.HousingAddPaidServiceAdapter;
import cn.lorvedex.ui_business.adapter.HousingPaidServiceAdapter;

import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class AddHousingInformation8fragment extends BaseFragment implements View.OnClickListener{
    @BindView(R.id.btn_next_step9)
    Button btn_next_step;
    @BindView(R.id.ll_all)
    View ll_all;
    @BindView(R.id.tv_add)
    TextView tv_add;
    @BindView(R.id.v_rclv)
    RecyclerView v_rclv;
    @BindView(R.id.v_rclv_custom)
    RecyclerView v_rclv_custom;
    private AddHousingListener mlistene;
    /**
     * Public, and passed to both adapters' constructors.
     */
    public static final int index = 8;
    /**
     * Chooses the load endpoint in init(): 1 for hotel, 4 for homestay; any other value sends no
     * request.
     */
    private int type;
    /**
     * list holds the standard services shown in v_rclv, and list_custom the self-defined ones
     * shown in v_rclv_custom; both are re-created empty on each init().
     */
    private List<ChargeableServiceBean> list,list_custom;
    /**
     * Stays null until the first successful load, which the next-step handler checks.
     */
    private HousingPaidServiceAdapter adapter;
    private HousingAddPaidServiceAdapter adapter_custom;
    private LoadDialogView mloadDialogView;
    private int merchantId;
    public AddHousingInformation8fragment() {
    }

    @SuppressLint("ValidFragment")
    public AddHousingInformation8fragment(AddHousingListener mlistene,int type) {
        this.mlistene = mlistene;
        this.type = type;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.fragment_add_housing_information_8, null);
        ButterKnife.bind(this, mView);
        if (mlistene == null && getActivity() instanceof AddHousingListener) {
            mlistene = (AddHousingListener) getActivity();
        }
        init();
        return mView;
    }

    private void init() {
        // Precondition: the host is an AddHousingdetailsActivity, otherwise the cast throws
        // ClassCastException.
        merchantId = ((AddHousingdetailsActivity)getActivity()).getMerchantId();
        mloadDialogView = new LoadDialogView(getActivity());
        list = new ArrayList<>();
        list_custom = new ArrayList<>();
        ll_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        btn_next_step.setOnClickListener(this);
        tv_add.setOnClickListener(this);
        // canScrollVertically returning false keeps this RecyclerView from scrolling its own
        // content vertically.
        v_rclv.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        // Created up front with the empty list_custom so AddItem, setItem and DeteleItem can
        // refresh it even before the server responds.
        adapter_custom = new HousingAddPaidServiceAdapter(index,list_custom,getActivity(),mlistene);
        v_rclv_custom.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        v_rclv_custom.setAdapter(adapter_custom);

        mloadDialogView.ShowLoadDialogView();

        switch (type){
            case 1:
                addCall(ApiClient.getService().getHotelChargeableServices(merchantId, 1)).enqueue(Callback);
                break;
            case 4:
                addCall(ApiClient.getService().getHomeStayChargeableServices(merchantId, 1)).enqueue(Callback);
                break;
        }
    }
    /**
     * Field initialisers run before the constructor body, so this callback exists by the time
     * init() enqueues it.
     */
    private ApiCallback<BaseResponse<MerchantDataBean>> Callback = new ApiCallback<BaseResponse<MerchantDataBean>>(this) {
        @Override
        public void onSuccess(BaseResponse<MerchantDataBean> response) {
            mloadDialogView.DismissLoadDialogView();
            // A code of 0 means success; any other code shows the server's message and leaves both
            // freshly created lists empty.
            if (response.getCode() == 0) {
                MerchantDataBean data = response.getResult();
                list.addAll(data.getStandardChargeableServiceList());
                list_custom.addAll(data.getSelfDefinedChargeableServiceList());

                // The standard adapter is built only here, once data exists, which is what lets
                // the next-step button act.
                adapter = new HousingPaidServiceAdapter(index,list,getActivity(),mlistene);
                v_rclv.setAdapter(adapter);

                adapter_custom.notifyDataSetChanged();

            } else {
                Toast.makeText(getActivity(), response.getMsg(),Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onFailure(Response<BaseResponse<MerchantDataBean>> call, Throwable t) {
            mloadDialogView.DismissLoadDialogView();
        }
    };
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_add:
                // Hands off to the AddPaidServicefragment step through the listener, passing -1
                // and null.
                mlistene.nextAddPaidService(AddPaidServicefragment.index, -1, null);
                break;
            case R.id.btn_next_step9:
                // A tap before the first successful load is ignored because no adapter exists yet.
                if (adapter == null) {
                    break;
                }
                // Only the standard services from adapter.getList() are posted; list_custom is not
                // part of this request.
                List<ChargeableServiceBean> list_post = adapter.getList();
                JSONArray objArr = null;
                try {
                    objArr = JsonBuilder.chargeableServicesToJson(list_post);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                mloadDialogView.ShowLoadDialogView();
                addCall(ApiClient.getService().addStandardChargeableServices(merchantId, objArr)).enqueue(Callback_Next);
                break;
        }
    }

    private ApiCallback<BaseResponse> Callback_Next = new ApiCallback<BaseResponse>(this) {
        @Override
        public void onSuccess(BaseResponse response) {
            mloadDialogView.DismissLoadDialogView();
            if (response.getCode() == 0) {
                // On success the listener moves the flow on with step number 21.
                mlistene.nextStep(21);
            } else {
                Toast.makeText(getActivity(), response.getMsg(),Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onFailure(Response<BaseResponse> call, Throwable t) {
            mloadDialogView.DismissLoadDialogView();
        }
    };

    /**
     * Appends at the end; with three custom items the new one lands at position 3.
     */
    public void AddItem(ChargeableServiceBean info){
        list_custom.add(info);
        adapter_custom.notifyDataSetChanged();
    }
    /**
     * position must be within 0..size-1, or List.set throws IndexOutOfBoundsException.
     */
    public void setItem(int position,ChargeableServiceBean info){
        list_custom.set(position, info);
        adapter_custom.notifyDataSetChanged();
    }

    /**
     * Removes by position and shifts later items down: deleting 1 from [a, b, c] leaves [a, c].
     */
    public void DeteleItem(int position){
        list_custom.remove(position);
        adapter_custom.notifyDataSetChanged();
    }
}
