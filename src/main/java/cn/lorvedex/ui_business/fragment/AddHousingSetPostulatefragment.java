/*
 * Handles the credit-settings step of the add-housing flow. init() seeds myj_id and sd_id from the
 * host activity's merchant data, and the setting link passes both to the listener; edited values
 * come back through setZMXY. Submitting posts both values with isHZ. On success it chains a second
 * request, chosen by type, that reloads the merchant data: as MerchantDataBean for types 1 and 4,
 * or as PoolMerchantBean for 2, 3, 5 and 6. That reload is handed to the listener, and isExit then
 * decides between Exit() and nextStep(11), while the loading dialog stays shown across both
 * requests.
 */
package cn.lorvedex.ui_business.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import cn.lorvedex.bean.housing.MerchantDataBean;
import cn.lorvedex.bean.housing.PoolMerchantBean;
import cn.lorvedex.net2.ApiClient;
import cn.lorvedex.net2.ApiCallback;
import cn.lorvedex.ui.BaseFragment;
import cn.lorvedex.ui.widget.LoadDialogView;
import cn.lorvedex.ui_business.Interface.AddHousingListener;
import cn.lorvedex.ui_business.activity.AddHousingdetailsActivity;

import retrofit2.Response;

public class AddHousingSetPostulatefragment extends BaseFragment {
    /**
     * Both ids start at -1 until init() or setZMXY sets them; isHZ is never changed here, so every
     * submit sends 1.
     */
    private int myj_id = -1, sd_id = -1,isHZ = 1;
    private AddHousingListener mlistener;
    @BindView(R.id.ll_all)
    View ll_all;
    @BindView(R.id.btn_next_step)
    Button btn_next_step;
    @BindView(R.id.tv_setting)
    TextView tv_setting;
    private LoadDialogView mloadDialogView;
    private int merchantId, position;
    /**
     * Set true only by SaveandExit and false by the next-step button, so the last path that
     * submitted decides where the flow goes after the reload.
     */
    private boolean isExit = false;
    public static final int index = 9;
    /**
     * Selects the reload endpoint after a successful submit; stays 0 when the no-argument
     * constructor is used.
     */
    private int type = 0;
    public AddHousingSetPostulatefragment() {
    }

    @SuppressLint("ValidFragment")
    public AddHousingSetPostulatefragment(AddHousingListener mlistener,int type) {
        this.mlistener = mlistener;
        this.type = type;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.fragment_set_postulate, null);
        ButterKnife.bind(this, mView);
        if (mlistener == null && getActivity() instanceof AddHousingListener) {
            mlistener = (AddHousingListener) getActivity();
        }
        init();
        return mView;
    }

    private void init() {
        merchantId = ((AddHousingdetailsActivity)getActivity()).getMerchantId();
        MerchantDataBean merchantDataBean = ((AddHousingdetailsActivity)getActivity()).getMerchantDataBean();
        mloadDialogView = new LoadDialogView(getActivity());
        ll_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        tv_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the pair as one string: myj_id 3 and sd_id -1 give "3,-1".
                mlistener.selectHoliday(10, myj_id+ "," + sd_id);
            }
        });

        btn_next_step.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isExit = false;
                submit();
            }
        });

        // Without base info both ids keep -1.
        if (merchantDataBean != null && merchantDataBean.getBaseInfo()!=null) {
            myj_id = merchantDataBean.getBaseInfo().getZhimaCreditDepositFree();
            sd_id = merchantDataBean.getBaseInfo().getZhimaCreditQuickBooking();
        }
    }

    /**
     * Runs the same submit chain as the next-step button but ends in Exit() instead of the next
     * step.
     */
    @Override
    public void SaveandExit() {
        super.SaveandExit();
        // Submits only while the next-step button is enabled; otherwise the invoice_txt5 message
        // is shown.
        if (btn_next_step.isEnabled()) {
            isExit = true;
            submit();
        } else {
            Toast.makeText(getActivity(), R.string.invoice_txt5,Toast.LENGTH_SHORT).show();
        }
    }

    private void submit() {
        mloadDialogView.ShowLoadDialogView();
        addCall(ApiClient.getService().submitZhimaCreditSetting(merchantId, myj_id, sd_id, isHZ)).enqueue(Callback_Next);
    }

    private ApiCallback<BaseResponse> Callback_Next = new ApiCallback<BaseResponse>(this) {
        @Override
        public void onSuccess(BaseResponse response) {
            Log.i("HotelAuthentication", "成功");
            // The dialog is not dismissed on code 0 because a second request follows and its
            // callback closes it.
            if (response.getCode() == 0) {
                switch (type){
                    case 1:
                        // Hotel and homestay reloads use different endpoints and argument counts;
                        // types 2, 3, 5 and 6 share the settle-in application request.
                        addCall(ApiClient.getService().getHotelMerchantData(merchantId,1,1,1,1,1,1,1,1,1,1)).enqueue(Callback_Base);
                        break;
                    case 2:
                    case 3:
                    case 5:
                    case 6:
                        addCall(ApiClient.getService().getSettleInApplication(merchantId)).enqueue(Callback_PoolBase);
                        break;
                    case 4:
                        addCall(ApiClient.getService().getHomeStayMerchantData(merchantId,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1)).enqueue(Callback_Base);
                        break;
                }


            } else {
                // A non-zero code ends the chain here, so the dialog must be closed in this
                // branch.
                mloadDialogView.DismissLoadDialogView();
                Toast.makeText(getActivity(), response.getMsg(),Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onFailure(Response<BaseResponse> call, Throwable t) {
            Log.i("HotelAuthentication", "失败");
            mloadDialogView.DismissLoadDialogView();
        }
    };

    private ApiCallback<BaseResponse<MerchantDataBean>> Callback_Base = new ApiCallback<BaseResponse<MerchantDataBean>>(this) {
        @Override
        public void onSuccess(BaseResponse<MerchantDataBean> response) {
            Log.i("HotelAuthentication", "成功");
            mloadDialogView.DismissLoadDialogView();
            if (response.getCode() == 0) {
                // A response whose result is null dismisses the dialog but neither stores data nor
                // moves the flow.
                if (response!=null  && response.getResult()!=null) {
                    // Stored through the listener before Exit() or nextStep(11) is called.
                    mlistener.setMerchantDataBean(response.getResult());
                    if (isExit){
                        mlistener.Exit();
                    }else {
                        mlistener.nextStep(11);
                    }
                }
            } else {
                Toast.makeText(getActivity(), response.getMsg(),Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onFailure(Response<BaseResponse<MerchantDataBean>> call, Throwable t) {
            Log.i("HotelAuthentication", "失败");
            mloadDialogView.DismissLoadDialogView();
        }
    };

    private ApiCallback<BaseResponse<PoolMerchantBean>> Callback_PoolBase = new ApiCallback<BaseResponse<PoolMerchantBean>>(this) {
        @Override
        public void onSuccess(BaseResponse<PoolMerchantBean> response) {
            Log.i("HotelAuthentication", "成功");

            if (response.getCode() == 0) {
                if (response!=null  && response.getResult()!=null) {
                    mlistener.setPoolMerchantBean(response.getResult());
                    if (isExit){
                        mlistener.Exit();
                    }else {
                        mlistener.nextStep(11);
                    }
                }
            } else {
                Toast.makeText(getActivity(), response.getMsg(),Toast.LENGTH_SHORT).show();
            }
            // Unlike Callback_Base, the dialog closes after the listener calls, covering both the
            // success and error branches.
            mloadDialogView.DismissLoadDialogView();
        }

        @Override
        public void onFailure(Response<BaseResponse<PoolMerchantBean>> call, Throwable t) {
            Log.i("HotelAuthentication", "失败");
            mloadDialogView.DismissLoadDialogView();
        }
    };

    public void initdate(int position) {
        this.position = position;
    }

    /**
     * Takes the values chosen after the setting link; the next submit sends them.
     */
    public void setZMXY(int myj_id, int sd_id) {
        this.myj_id = myj_id;
        this.sd_id = sd_id;
    }
}
