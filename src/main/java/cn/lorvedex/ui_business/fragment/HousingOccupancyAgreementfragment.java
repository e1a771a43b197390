/*
 * Shows the check-in agreement step of a multi-step housing setup flow. On creation it fills the
 * regulations text and the supplied-defect summary from the host activity's merchant data, then
 * loads check-in protocol rows into a list of switches for type 1 or 4. Pressing next, or
 * SaveandExit, submits the switch states, the regulations text and the defect ids. A successful
 * submit chains into re-fetching merchant data, hotel, home-stay or settle-in application by type,
 * which is handed to the listener before it either exits or moves to step index + 3. The isExit
 * flag ties the action that started a submit to the callback that ends it.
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
import cn.lorvedex.bean.housing.CheckinProtocolBean;
import cn.lorvedex.bean.housing.DefectBean;
import cn.lorvedex.bean.housing.MerchantDataBean;
import cn.lorvedex.bean.housing.PoolMerchantBean;
import cn.lorvedex.net2.ApiClient;
import cn.lorvedex.net2.ApiCallback;
import cn.lorvedex.ui.BaseFragment;
import cn.lorvedex.ui.widget.LoadDialogView;
import cn.lorvedex.ui_business.Interface.AddHousingListener;
import cn.lorvedex.ui_business.Interface.FacilitiesSwitchListener;
import cn.lorvedex.ui_business.activity.AddHousingdetailsActivity;
import cn.lorvedex.ui_business.adapter.CheckinProtocolAdapter;

import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

/*房屋入住协议
 *
 * */

public class HousingOccupancyAgreementfragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.btn_next_step)
    Button btn_next_step;
    @BindView(R.id.ll_all)
    View ll_all;

    @BindView(R.id.tv_add_regulations)
    TextView tv_add_regulations;
    @BindView(R.id.tv_regulations)
    TextView tv_regulations;
    @BindView(R.id.tv_add_details)
    TextView tv_add_details;
    @BindView(R.id.tv_details)
    TextView tv_details;

    /**
     * Holds the protocol rows; the adapter writes each switch change back into list, and submit
     * reads those states from it.
     */
    @BindView(R.id.v_rclv)
    RecyclerView v_rclv;
    private CheckinProtocolAdapter adapter;

    /**
     * Receives data and navigation hand-offs; when the no-argument constructor was used,
     * onCreateView takes it from the activity if the activity implements AddHousingListener.
     */
    private AddHousingListener mlistener;
    private LoadDialogView mloadDialogView;
    /**
     * Type 1 or 4 loads protocols in init; after a submit, 1 and 4 re-fetch merchant data and 2,
     * 3, 5 and 6 the settle-in application. Other values match no case in either switch.
     */
    private int type;
    /**
     * Step number of this page: the listener gets index + 1 (12) for the regulations editor, + 2
     * (13) for the details page and + 3 (14) for the page after this one.
     */
    public static final int index = 11;
    private int merchantId;
    private List<CheckinProtocolBean> list;
    private String requlations;
    /**
     * Pipe-joined ids of supplied defects, sent as the last submit argument; built in init and
     * replaced by setDetails.
     */
    private String ids = "";
    /**
     * True while a submit started by SaveandExit is running, so the merchant data callbacks call
     * Exit instead of nextStep.
     */
    private boolean isExit = false;


    /**
     * Lets the system re-create the fragment; the listener is then null until onCreateView and
     * type stays 0.
     */
    public HousingOccupancyAgreementfragment() {
    }

    @SuppressLint("ValidFragment")
    public HousingOccupancyAgreementfragment(AddHousingListener mlistener, int type) {
        this.mlistener = mlistener;
        this.type = type;

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the container's layout params are not applied to the root
        // view.
        View view = inflater.inflate(R.layout.fragment_occupancy_agreement, null);
        ButterKnife.bind(this, view);
        if (mlistener == null && getActivity() instanceof AddHousingListener) {
            mlistener = (AddHousingListener) getActivity();
        }
        init();
        return view;
    }

    private void init() {

        // The host must be an AddHousingdetailsActivity, or these casts throw ClassCastException.
        merchantId = ((AddHousingdetailsActivity) getActivity()).getMerchantId();
        MerchantDataBean merchantDataBean = ((AddHousingdetailsActivity) getActivity()).getMerchantDataBean();
        if (merchantDataBean != null && merchantDataBean.getBaseInfo() != null) {
            setRegulations(merchantDataBean.getBaseInfo().getBuyNotice());
            List<DefectBean> defectList = merchantDataBean.getDefectList();
            if (defectList != null) {
                String names = "";
                // Example: supplied defects id 3 "A" and id 7 "B" give ids "|3|7" and names
                // ",A,B", trimmed below to "3|7" and "A,B". Unsupplied entries are skipped.
                for (DefectBean defectBean : defectList) {
                    if (defectBean.isSupplyStatus()) {
                        ids = ids + "|" + defectBean.getId();
                        names = names + "," + defectBean.getDefectName();
                    }
                }
                // Both strings gain one leading separator per supplied entry, so checking ids
                // alone is enough to strip the first character of each.
                if (!TextUtils.isEmpty(ids)) {
                    ids = ids.substring(1, ids.length());
                    names = names.substring(1, names.length());
                }

                setDetails(names, ids);
            }

        }
        mloadDialogView = new LoadDialogView(getActivity());
        // Giving the container a click listener makes it clickable, so taps on its empty area are
        // consumed here and do not reach views behind it.
        ll_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        btn_next_step.setOnClickListener(this);
        tv_add_regulations.setOnClickListener(this);
        tv_add_details.setOnClickListener(this);

        // Vertical scrolling is switched off in the protocol list's layout manager.
        v_rclv.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        list = new ArrayList<>();
        // A switch change only updates the bean at that position; nothing reaches the server until
        // submit.
        adapter = new CheckinProtocolAdapter(list, getActivity(), new FacilitiesSwitchListener() {
            @Override
            public void changSwitch(int position, boolean isChecked) {
                list.get(position).setRequireStatus(isChecked);
            }
        });


        v_rclv.setAdapter(adapter);
        //请求入住协议
        switch (type) {
            // Type 1 uses the hotel protocol call and type 4 the home-stay one; other types
            // request nothing, so the list stays empty.
            case 1:
                addCall(ApiClient.getService().getHotelCheckinProtocols(merchantId, 1)).enqueue(Callback);
                break;
            case 4:
                addCall(ApiClient.getService().getHomeStayCheckinProtocols(merchantId, 1)).enqueue(Callback);
                break;
        }
    }


    /**
     * Shows str and labels the button edit when str is non-empty, add when it is null or empty.
     */
    public void setRegulations(String str) {
        tv_regulations.setText(str);
        if (!TextUtils.isEmpty(str)) {
            tv_add_regulations.setText(R.string.edit);
        } else {
            tv_add_regulations.setText(R.string.add);
        }
    }

    /**
     * Stores ids even when str is empty; in that case the old details text stays on screen and
     * only the label returns to add.
     */
    public void setDetails(String str, String ids) {
        this.ids = ids;
        if (!TextUtils.isEmpty(str)) {
            tv_add_details.setText(R.string.edit);
            tv_details.setText(str);
        } else {
            tv_add_details.setText(R.string.add);
        }
    }

    /**
     * On code 0 appends the returned protocol rows and refreshes the adapter; any other code shows
     * the server message.
     */
    private ApiCallback<BaseResponse<MerchantDataBean>> Callback = new ApiCallback<BaseResponse<MerchantDataBean>>(this) {
        @Override
        public void onSuccess(BaseResponse<MerchantDataBean> baseResponse) {
            Log.i("HotelAuthentication", "成功");

            mloadDialogView.DismissLoadDialogView();
            if (baseResponse.getCode() == 0) {
                MerchantDataBean merchantDataBean = baseResponse.getResult();
                list.addAll(merchantDataBean.getCheckinProtocolList());
                adapter.notifyDataSetChanged();
            } else {
                //请求失败
                Toast.makeText(getActivity(), baseResponse.getMsg(), Toast.LENGTH_SHORT).show();
            }
        }


        @Override
        public void onFailure(Response<BaseResponse<MerchantDataBean>> call, Throwable t) {
            Log.i("HotelAuthentication", "失败");
            mloadDialogView.DismissLoadDialogView();
        }


    };

    /**
     * Result of submitCheckinProtocol. On code 0 the loading dialog stays up while the follow-up
     * request runs, and that request's callback dismisses it; a non-zero code or a failure
     * dismisses it here.
     */
    private ApiCallback<BaseResponse> Callback_Next = new ApiCallback<BaseResponse>(this) {
        @Override
        public void onSuccess(BaseResponse baseResponse) {
            Log.i("HotelAuthentication", "成功");

            if (baseResponse.getCode() == 0) {
                switch (type) {
                    case 1:
                        addCall(ApiClient.getService().getHotelMerchantData(merchantId, 1, 1, 1, 1, 1, 1, 1, 1, 1,1)).enqueue(Callback_Base);
                        break;
                    case 2:
                    case 3:
                    case 5:
                    case 6:
                        addCall(ApiClient.getService().getSettleInApplication(merchantId)).enqueue(Callback_PoolBase);
                        break;
                    case 4:
                        addCall(ApiClient.getService().getHomeStayMerchantData(merchantId, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1,1,1,1,1)).enqueue(Callback_Base);
                        break;
                }

            } else {
                //请求失败
                mloadDialogView.DismissLoadDialogView();
                Toast.makeText(getActivity(), baseResponse.getMsg(), Toast.LENGTH_SHORT).show();
            }
        }


        @Override
        public void onFailure(Response<BaseResponse> call, Throwable t) {
            Log.i("HotelAuthentication", "失败");
            mloadDialogView.DismissLoadDialogView();
        }
    };

    /**
     * Follow-up for types 2, 3, 5 and 6: stores the settle-in application on the listener, then
     * exits or moves to step 14 according to isExit. Code 0 with a null result does nothing beyond
     * closing the dialog.
     */
    private ApiCallback<BaseResponse<PoolMerchantBean>> Callback_PoolBase = new ApiCallback<BaseResponse<PoolMerchantBean>>(this) {
        @Override
        public void onSuccess(BaseResponse<PoolMerchantBean> baseResponse) {
            Log.i("HotelAuthentication", "成功");
            mloadDialogView.DismissLoadDialogView();
            if (baseResponse.getCode() == 0) {
                if (baseResponse != null && baseResponse.getResult() != null) {
                    mlistener.setPoolMerchantBean(baseResponse.getResult());
                    // isExit is set by SaveandExit and cleared by the next button.
                    if (isExit) {
                        mlistener.Exit();
                    } else {
                        mlistener.nextStep(HousingOccupancyAgreementfragment.index + 3);
                    }
                }
            } else {
                //请求失败
                Toast.makeText(getActivity(), baseResponse.getMsg(), Toast.LENGTH_SHORT).show();
            }
        }


        @Override
        public void onFailure(Response<BaseResponse<PoolMerchantBean>> call, Throwable t) {
            Log.i("HotelAuthentication", "失败");
            mloadDialogView.DismissLoadDialogView();
        }
    };

    /**
     * Follow-up for types 1 and 4: stores the merchant data on the listener, then exits or moves
     * to step 14 according to isExit. Code 0 with a null result does nothing beyond closing the
     * dialog.
     */
    private ApiCallback<BaseResponse<MerchantDataBean>> Callback_Base = new ApiCallback<BaseResponse<MerchantDataBean>>(this) {
        @Override
        public void onSuccess(BaseResponse<MerchantDataBean> baseResponse) {
            Log.i("HotelAuthentication", "成功");
            mloadDialogView.DismissLoadDialogView();
            if (baseResponse.getCode() == 0) {
                if (baseResponse != null && baseResponse.getResult() != null) {
                    mlistener.setMerchantDataBean(baseResponse.getResult());
                    if (isExit) {
                        mlistener.Exit();
                    } else {
                        mlistener.nextStep(HousingOccupancyAgreementfragment.index + 3);
                    }
                }
            } else {
                //请求失败
                Toast.makeText(getActivity(), baseResponse.getMsg(), Toast.LENGTH_SHORT).show();
            }
        }


        @Override
        public void onFailure(Response<BaseResponse<MerchantDataBean>> call, Throwable t) {
            Log.i("HotelAuthentication", "失败");
            mloadDialogView.DismissLoadDialogView();
        }
    };

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.tv_add_regulations:
                // Opens step 12 with the title string and the current regulations text, so the
                // editor starts from what is shown.
                mlistener.loadDetailes(HousingOccupancyAgreementfragment.index + 1, getActivity().getResources().getString(R.string.other_regulations), tv_regulations.getText().toString());
                break;
            case R.id.tv_add_details:
                mlistener.nextStep(HousingOccupancyAgreementfragment.index + 2);
                break;
            case R.id.btn_next_step:
                // Cleared so that a next press after an earlier SaveandExit moves on rather than
                // exiting.
                isExit = false;
                submit();
                break;


        }
    }

    @Override
    public void SaveandExit() {
        super.SaveandExit();
        // Submits only while the next button is enabled; otherwise it shows a message and isExit
        // is left unchanged.
        if (btn_next_step.isEnabled()) {
            isExit = true;
            submit();
        } else {
            Toast.makeText(getActivity(), R.string.invoice_txt5, Toast.LENGTH_SHORT).show();
        }
    }

    private void submit() {
        mloadDialogView.ShowLoadDialogView();
        // Entry 0 is sent on its own as 1 or 0; an empty list sends 0.
        boolean requireStatus = !list.isEmpty() && list.get(0).isRequireStatus();
        // This local ids holds the chosen protocol ids from entry 1 on and is separate from the
        // field this.ids. Example: rows [on, off, on id 9, on id 12] give requireStatus 1 and ids
        // "9|12".
        String ids = "";
        for (int i = 1; i < list.size(); i++) {
            CheckinProtocolBean checkinProtocolBean = list.get(i);
            if (checkinProtocolBean.isRequireStatus()) {
                ids = ids + "|" + checkinProtocolBean.getId();
            }
        }
        if (!TextUtils.isEmpty(ids)) {
            ids = ids.substring(1, ids.length());
        }

        // Sends merchant id, the entry-0 flag, protocol ids, the regulations text as shown, then
        // the defect ids.
        addCall(ApiClient.getService().submitCheckinProtocol(merchantId, requireStatus?1:0, ids, tv_regulations.getText().toString(), this.ids)).enqueue(Callback_Next);
    }
}
