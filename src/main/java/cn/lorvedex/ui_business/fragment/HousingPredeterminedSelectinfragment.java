/*
 * Shows the quick-booking step. Both check boxes must be ticked before the next button is enabled,
 * and pressing it sends submitAcceptQuickBooking with 0 for the merchant. On code 0 it clears the
 * quick-booking flag in the activity's merchant data, posts that bean on the default EventBus and
 * asks the listener to finish; other codes show the server message.
 */
package cn.lorvedex.ui_business.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lorvedex.R;
import cn.lorvedex.bean.BaseResponse;
import cn.lorvedex.bean.housing.MerchantDataBean;
import cn.lorvedex.net2.ApiClient;
import cn.lorvedex.net2.ApiCallback;
import cn.lorvedex.ui.BaseFragment;
import cn.lorvedex.ui.widget.LoadDialogView;
import cn.lorvedex.ui_business.Interface.AddHousingListener;
import cn.lorvedex.ui_business.activity.AddHousingdetailsActivity;

import retrofit2.Response;

import org.greenrobot.eventbus.EventBus;

/*预付订
 *
 * */

public class HousingPredeterminedSelectinfragment extends BaseFragment implements CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.btn_next_step)
    Button btn_next_step;
    @BindView(R.id.ll_all)
    View ll_all;
    @BindView(R.id.rb_1)
    CheckBox rb_1;
    @BindView(R.id.rb_2)
    CheckBox rb_2;

    private AddHousingListener mlistener;
    private LoadDialogView mloadDialogView;
    private int type;
    /**
     * Step number of this page; nothing else in this class reads it.
     */
    public static final int index = 15;
    private int merchantId;


    public HousingPredeterminedSelectinfragment() {
    }

    /**
     * Used when the caller supplies the listener; with the empty constructor, onCreateView takes
     * it from the activity instead.
     */
    @SuppressLint("ValidFragment")
    public HousingPredeterminedSelectinfragment(AddHousingListener mlistener, int type) {
        this.mlistener = mlistener;
        this.type = type;

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_predetermined_selectin, null);
        ButterKnife.bind(this, view);
        if (mlistener == null && getActivity() instanceof AddHousingListener) {
            mlistener = (AddHousingListener) getActivity();
        }

        init();
        return view;
    }

    private void init() {
        // The host must be an AddHousingdetailsActivity, or this cast throws ClassCastException.
        merchantId = ((AddHousingdetailsActivity) getActivity()).getMerchantId();

        mloadDialogView = new LoadDialogView(getActivity());
        // Giving the container a click listener makes it clickable, so taps on its empty area are
        // consumed here.
        ll_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        rb_1.setOnCheckedChangeListener(this);
        rb_2.setOnCheckedChangeListener(this);
        btn_next_step.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mloadDialogView.ShowLoadDialogView();
                // Always sends 0; the check boxes only gate the button, and their states are not
                // sent.
                addCall(ApiClient.getService().submitAcceptQuickBooking(merchantId, 0)).enqueue(Callback);
            }
        });


        // Starts disabled; onCheckedChanged is the only place that enables it.
        btn_next_step.setEnabled(false);

    }


    private ApiCallback<BaseResponse> Callback = new ApiCallback<BaseResponse>(this) {
        @Override
        public void onSuccess(BaseResponse baseResponse) {

            mloadDialogView.DismissLoadDialogView();
            if (baseResponse.getCode() == 0) {
                // The activity's merchant data and its base info must be non-null here, or this
                // throws; the updated bean is posted before the listener finishes the flow.
                MerchantDataBean merchantDataBean = ((AddHousingdetailsActivity) getActivity()).getMerchantDataBean();
                merchantDataBean.getBaseInfo().setAcceptQuickBooking(false);
                EventBus.getDefault().post(merchantDataBean);
                mlistener.Finish();
            } else {
                //请求失败
                Toast.makeText(getActivity(), baseResponse.getMsg(), Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onFailure(Response<BaseResponse> call, Throwable t) {
            mloadDialogView.DismissLoadDialogView();
        }


    };

    /**
     * Runs for either box. Both checked sets the active background and enables the button; any
     * other combination sets the other background and disables it.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        if (rb_1.isChecked() && rb_2.isChecked()) {
            btn_next_step.setBackgroundResource(R.drawable.shape_4dp_t4_btn);
            btn_next_step.setEnabled(true);
        } else {
            btn_next_step.setBackgroundResource(R.drawable.shape_4dp_b3);
            btn_next_step.setEnabled(false);
        }
    }
}
