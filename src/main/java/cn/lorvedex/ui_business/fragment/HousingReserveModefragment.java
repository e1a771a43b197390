/*
 * Shows the booking-condition step. Its three texts and its confirm action depend on whether the
 * merchant's base info accepts quick booking. init reads the merchant id and data from
 * AddHousingdetailsActivity and picks the texts. Confirm either moves to step 15 when quick
 * booking is already on, or submits it and, on success, sets the flag and switches the texts. The
 * fragment is registered on the default EventBus from onCreateView until onDestroy, and a posted
 * MerchantDataBean replaces the held data and redraws. The next button always goes to step 16.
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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lorvedex.R;
import cn.lorvedex.bean.BaseResponse;
import cn.lorvedex.bean.housing.MerchantDataBean;
import cn.lorvedex.net2.ApiCallback;
import cn.lorvedex.net2.ApiClient;
import cn.lorvedex.ui.BaseFragment;
import cn.lorvedex.ui.widget.LoadDialogView;
import cn.lorvedex.ui_business.Interface.AddHousingListener;
import cn.lorvedex.ui_business.activity.AddHousingdetailsActivity;

import retrofit2.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 酒店预订条件fragment(14)
 */

public class HousingReserveModefragment extends BaseFragment {

    public static final int index = 14;
    @BindView(R.id.ll_all)
    View ll_all;
    @BindView(R.id.tv_condition_title)
    TextView tv_condition_title;
    @BindView(R.id.tv_condition_desc)
    TextView tv_condition_desc;
    @BindView(R.id.tv_confirm)
    TextView tv_confirm;
    @BindView(R.id.btn_next_step)
    Button btn_next_step;
    private AddHousingListener mlistener;
    private int type;
    private int merchantId;
    /**
     * Taken from the activity in init and replaced by events or a successful submit. Its base info
     * must be non-null, because init reads it straight away.
     */
    private MerchantDataBean merchantDataBean;
    private LoadDialogView mloadDialogView;


    @SuppressLint("ValidFragment")
    public HousingReserveModefragment(AddHousingListener listener, int type) {
        this.mlistener = listener;
        this.type = type;
    }

    public HousingReserveModefragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_reserve_mode, null);
        ButterKnife.bind(this, view);
        if (mlistener == null && getActivity() instanceof AddHousingListener) {
            mlistener = (AddHousingListener) getActivity();
        }
        // Registration happens before init, so a MerchantDataBean posted from now on reaches
        // StateEvent. The matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
        init();
        return view;
    }

    private void init() {
        merchantId = ((AddHousingdetailsActivity) getActivity()).getMerchantId();
        merchantDataBean = ((AddHousingdetailsActivity) getActivity()).getMerchantDataBean();
        mloadDialogView = new LoadDialogView(getActivity());
        ll_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // When quick booking is accepted, the texts housing_txt180, housing_txt181 and
        // housing_txt119 are used; otherwise housing_txt99, housing_txt100 and housing_txt120.
        if (merchantDataBean.getBaseInfo().isAcceptQuickBooking()) {
            tv_condition_title.setText(getActivity().getResources().getString(R.string.housing_txt180));
            tv_condition_desc.setText(getActivity().getResources().getString(R.string.housing_txt181));
            tv_confirm.setText(getActivity().getResources().getString(R.string.housing_txt119));
        } else {
            tv_condition_title.setText(getActivity().getResources().getString(R.string.housing_txt99));
            tv_condition_desc.setText(getActivity().getResources().getString(R.string.housing_txt100));
            tv_confirm.setText(getActivity().getResources().getString(R.string.housing_txt120));
        }
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is read at click time, so after a submit or an event updates
                // merchantDataBean, the same listener takes the step-15 branch.
                if (merchantDataBean.getBaseInfo().isAcceptQuickBooking()) {
                    mlistener.nextStep(15);
                } else {
                    mloadDialogView.ShowLoadDialogView();
                    // The result arrives in Callback_Sub, which dismisses the dialog and, on code
                    // 0, turns the flag on.
                    addCall(ApiClient.getService().submitAcceptQuickBooking(merchantId, 1)).enqueue(Callback_Sub);
                }
            }
        });
        btn_next_step.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mlistener.nextStep(16);
            }
        });

    }

    //eventbus刷新
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void StateEvent(MerchantDataBean bean) {
        // Runs on the main thread, because it updates views. The posted bean replaces the held one
        // and is also pushed to the listener so the activity and this screen agree.
        merchantDataBean = bean;
        mlistener.setMerchantDataBean(merchantDataBean);
        if (merchantDataBean.getBaseInfo().isAcceptQuickBooking()) {
            tv_condition_title.setText(getActivity().getResources().getString(R.string.housing_txt180));
            tv_condition_desc.setText(getActivity().getResources().getString(R.string.housing_txt181));
            tv_confirm.setText(getActivity().getResources().getString(R.string.housing_txt119));
        } else {
            tv_condition_title.setText(getActivity().getResources().getString(R.string.housing_txt99));
            tv_condition_desc.setText(getActivity().getResources().getString(R.string.housing_txt100));
            tv_confirm.setText(getActivity().getResources().getString(R.string.housing_txt120));
        }
        // Reinstalls the same confirm logic as init, again reading merchantDataBean at click time.
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (merchantDataBean.getBaseInfo().isAcceptQuickBooking()) {
                    mlistener.nextStep(15);
                } else {
                    mloadDialogView.ShowLoadDialogView();
                    addCall(ApiClient.getService().submitAcceptQuickBooking(merchantId, 1)).enqueue(Callback_Sub);
                }
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreateView, so no events are delivered after the
        // fragment is destroyed.
        EventBus.getDefault().unregister(this);
    }


    //获取商户信息
    private ApiCallback<BaseResponse<MerchantDataBean>> Callback = new ApiCallback<BaseResponse<MerchantDataBean>>(this) {

        @Override
        public void onSuccess(BaseResponse<MerchantDataBean> response) {
            mloadDialogView.DismissLoadDialogView();
            if (response.getCode() == 0) {
                MerchantDataBean bean = response.getResult();

            } else {
                Toast.makeText(getActivity(), response.getMsg(), Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onFailure(Response<BaseResponse<MerchantDataBean>> call, Throwable t) {
            mloadDialogView.DismissLoadDialogView();
        }
    };


    //提交
    private ApiCallback<BaseResponse> Callback_Sub = new ApiCallback<BaseResponse>(this) {

        @Override
        public void onSuccess(BaseResponse response) {
            // The dialog is dismissed before the code check, so it closes on both success and
            // server error.
            mloadDialogView.DismissLoadDialogView();
            if (response.getCode() == 0) {
                // On code 0 the flag is set on the bean the activity returns, then stored here and
                // given to the listener. The three texts switch to the quick-booking set, so the
                // next confirm goes to step 15.
                MerchantDataBean bean = ((AddHousingdetailsActivity) getActivity()).getMerchantDataBean();
                bean.getBaseInfo().setAcceptQuickBooking(true);
                merchantDataBean = bean;
                mlistener.setMerchantDataBean(merchantDataBean);
                tv_confirm.setText(getActivity().getResources().getString(R.string.housing_txt119));
                tv_condition_title.setText(getActivity().getResources().getString(R.string.housing_txt180));
                tv_condition_desc.setText(getActivity().getResources().getString(R.string.housing_txt181));
            } else {
                Toast.makeText(getActivity(), response.getMsg(), Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onFailure(Response<BaseResponse> call, Throwable t) {
            mloadDialogView.DismissLoadDialogView();
        }
    };
}
