/*
 * Lists the facility (defect) items for one merchant, each with a switch, and reports which ones
 * are switched on. init fetches the items by type: getHotelDefects for type 1, getHomeStayDefects
 * for type 4, nothing otherwise. The callback appends the results to the list that the adapter
 * shows. Switch changes write supplyStatus back into that list. The next button then joins the ids
 * and names of the selected items and passes them to saveDetails.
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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lorvedex.R;
import cn.lorvedex.bean.BaseResponse;
import cn.lorvedex.bean.housing.DefectBean;
import cn.lorvedex.bean.housing.MerchantDataBean;
import cn.lorvedex.net2.ApiClient;
import cn.lorvedex.net2.ApiCallback;
import cn.lorvedex.ui.BaseFragment;
import cn.lorvedex.ui.widget.LoadDialogView;
import cn.lorvedex.ui_business.Interface.AddHousingListener;
import cn.lorvedex.ui_business.Interface.FacilitiesSwitchListener;
import cn.lorvedex.ui_business.activity.AddHousingdetailsActivity;
import cn.lorvedex.ui_business.adapter.DefectAdapter;

import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加房源中的设施
 */


public class HousingAddDetailsfragment extends BaseFragment {

    public static final int index = 13;
    private LoadDialogView mloadDialogView;
    private int merchantId;

    private AddHousingListener mlistener;
    private int position;
    private int type;
    @BindView(R.id.ll_all)
    View ll_all;
    @BindView(R.id.btn_next_step)
    Button btn_next_step;
    @BindView(R.id.v_rclv)
    RecyclerView v_rclv;

    private DefectAdapter adapter;
    /**
     * The same list object is handed to the adapter, filled by the callback and read by the next
     * button.
     */
    private List<DefectBean> list;

    public HousingAddDetailsfragment() {
    }

    @SuppressLint("ValidFragment")
    public HousingAddDetailsfragment(AddHousingListener Listener, int type) {
        this.mlistener = Listener;
        this.type = type;

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_details, null);
        ButterKnife.bind(this, view);
        if (mlistener == null && getActivity() instanceof AddHousingListener) {
            mlistener = (AddHousingListener) getActivity();
        }
        init();
        return view;
    }

    private void init() {
        // The host must be AddHousingdetailsActivity, otherwise this cast throws. merchantId is
        // read before the request that uses it.
        merchantId = ((AddHousingdetailsActivity) getActivity()).getMerchantId();
        mloadDialogView = new LoadDialogView(getActivity());

        ll_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        btn_next_step.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each selected item adds a leading separator. For example, selected items 3 "A"
                // and 7 "B" give ids "|3|7" and names ",A,B", and the trim below turns these into
                // "3|7" and "A,B".
                String ids = "";
                String names = "";
                for (DefectBean bean : list) {
                    if (bean.isSupplyStatus()) {
                        ids = ids + "|" + bean.getId();
                        names = names + "," + bean.getDefectName();
                    }
                }
                // Trims only when something was selected. With no selection both strings stay ""
                // and are passed as they are.
                if (!TextUtils.isEmpty(ids)) {
                    ids = ids.substring(1, ids.length());
                    names = names.substring(1, names.length());
                }
                mlistener.saveDetails(names, ids);


            }
        });
        // Turns off the RecyclerView's own vertical scrolling.
        v_rclv.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        list = new ArrayList<>();
        adapter = new DefectAdapter(list, getActivity(), new FacilitiesSwitchListener() {
            @Override
            public void changSwitch(int position, boolean state) {
                // The position given by the adapter indexes straight into this list, so the
                // adapter and the list must stay in the same order.
                list.get(position).setSupplyStatus(state);
            }
        });
        v_rclv.setAdapter(adapter);

        // Any other type makes no request and leaves the list empty. Next then reports two empty
        // strings.
        switch (type) {
            case 1:
                addCall(ApiClient.getService().getHotelDefects(merchantId, 1)).enqueue(Callback);
                break;
            case 4:
                addCall(ApiClient.getService().getHomeStayDefects(merchantId, 1)).enqueue(Callback);
                break;
            default:
                break;
        }


    }


    private ApiCallback<BaseResponse<MerchantDataBean>> Callback = new ApiCallback<BaseResponse<MerchantDataBean>>(this) {
        @Override
        public void onSuccess(BaseResponse<MerchantDataBean> data) {
            Log.i("HotelAuthentication", "成功");
            mloadDialogView.DismissLoadDialogView();
            if (data.getCode() == 0) {
                MerchantDataBean bean = data.getResult();

                // Appends without clearing first, so a second successful load would show every
                // item twice.
                list.addAll(bean.getDefectList());
                adapter.notifyDataSetChanged();

            } else {
                Toast.makeText(getActivity(), data.getMsg(), Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onFailure(Response<BaseResponse<MerchantDataBean>> call, Throwable t) {
            Log.i("HotelAuthentication", "失败");
            mloadDialogView.DismissLoadDialogView();
            // t is set only for a network failure: error codes are toasted by ApiCallback, and a
            // call cancelled with the view arrives with no throwable, after the fragment is gone.
            if (t != null) {
                Toast.makeText(getActivity(), R.string.net_error, Toast.LENGTH_SHORT).show();
            }
        }
    };


}
