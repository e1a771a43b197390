/*
 * Lets the user set holiday prices for a listing and saves them. init loads the holiday calendar
 * for the merchant (type 4) or the room type (type 1) into Callback. Callback fills list and the
 * adapter and chooses either single-price mode or per-day mode. btn_save sends the prices, and
 * Callback_Next then re-fetches the full data into Callback_Base or Callback_Room. Those hand the
 * new bean and list to the listener. The loading dialog is shown before each request and dismissed
 * in the callbacks.
 */
package cn.lorvedex.ui_business.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lorvedex.R;
import cn.lorvedex.bean.BaseResponse;
import cn.lorvedex.bean.housing.HolidayBase;
import cn.lorvedex.bean.housing.MerchantDataBean;
import cn.lorvedex.net2.ApiClient;
import cn.lorvedex.net2.ApiCallback;
import cn.lorvedex.util.JsonBuilder;
import cn.lorvedex.ui.BaseFragment;
import cn.lorvedex.ui.widget.LoadDialogView;
import cn.lorvedex.ui_business.Interface.AddHousingListener;
import cn.lorvedex.ui_business.activity.AddHousingdetailsActivity;
import cn.lorvedex.ui_business.adapter.HolidayPriceAdapter;

import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 新增房源：设置节假日价格
 */
public class HousingHolidayPricefragment extends BaseFragment implements View.OnClickListener {
    /**
     * Step number that HousingHolidayCustomfragment passes to nextStep when its holiday entry is
     * tapped.
     */
    public static final int index = 24;

    @BindView(R.id.ll_all)
    View ll_all;

    /**
     * Checked means one price for all holidays. Its listener copies the state into isBuyoutPrice.
     */
    @BindView(R.id.cb_fluctuation)
    CheckBox cb_fluctuation;

    /**
     * Holds et_price and is visible only in single-price mode.
     */
    @BindView(R.id.ll_price)
    View ll_price;

    @BindView(R.id.et_price)
    EditText et_price;

    @BindView(R.id.v_rclv)
    RecyclerView rclv;

    @BindView(R.id.btn_save)
    Button btn_save;

    private AddHousingListener listener;
    private LoadDialogView mloadDialogView;

    private HolidayPriceAdapter adapter;
    /**
     * Holiday rows appended by Callback; the same list is given to the adapter and later to
     * listener.saveHolidayPrice.
     */
    private List<HolidayBase> list;

    private int merchantId;
    private int roomtTypeId;

    private int type;

    /**
     * Starts true whatever the checkbox's initial state is, and changes only through the checkbox
     * listener.
     */
    private boolean isBuyoutPrice = true;

    /**
     * Receives the holiday calendar. It appends the rows to list, scans the fees in the same way
     * as HousingHolidayCustomfragment, where 0 counts as unset, and creates the adapter that
     * btn_save waits for.
     */
    private ApiCallback<BaseResponse<MerchantDataBean>> Callback = new ApiCallback<BaseResponse<MerchantDataBean>>(this) {
        @Override
        public void onSuccess(BaseResponse<MerchantDataBean> response) {
            mloadDialogView.DismissLoadDialogView();
            if (response.getCode() == 0) {
                if (response.getResult() != null) {
                    list.addAll(response.getResult().getFeeHolidayCalendarList());

                    float fee = 0;
                    boolean isSame = true;
                    for (HolidayBase bean : list) {
                        if (fee == 0)
                            fee = bean.getFee();
                        else {
                            if (fee != bean.getFee())
                                isSame = false;
                        }
                    }

                    adapter = new HolidayPriceAdapter(list, getActivity());
                    // Passes true in per-day mode, the same value the checkbox listener passes
                    // when the box is unchecked.
                    adapter.initTextColor(!isBuyoutPrice);
                    rclv.setAdapter(adapter);

                    // Equal fees in single-price mode pre-fill the field, so 80 shows as "80.0"
                    // and all zeros leave it blank. Otherwise the box is unchecked, which switches
                    // to per-day mode.
                    if (isSame && isBuyoutPrice) {         // 是卖断价
                        if (fee > 0)
                            et_price.setText(fee + "");
                        else
                            et_price.setText("");
                    } else
                        cb_fluctuation.setChecked(false);
                }
            } else
                Toast.makeText(getActivity(), response.getMsg(), Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onFailure(Response<BaseResponse<MerchantDataBean>> call, Throwable t) {
            mloadDialogView.DismissLoadDialogView();
        }
    };

    /**
     * After the prices are accepted, the dialog is dismissed and the full data is re-fetched for
     * the current type. Only a 0 code continues; any other code shows the server message.
     */
    private ApiCallback<BaseResponse> Callback_Next = new ApiCallback<BaseResponse>(this) {
        @Override
        public void onSuccess(BaseResponse response) {
            mloadDialogView.DismissLoadDialogView();
            if (response.getCode() == 0) {
                if (type == 4) {   // 无房源类型id
                    addCall(ApiClient.getService().getHomeStayMerchantData(merchantId, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1)
                    ).enqueue(Callback_Base);
                } else if (type == 1) {
                    addCall(ApiClient.getService().getRoomTypeMerchantData(merchantId, roomtTypeId, 1, 1, 1, 1, 1, 1, 1, 1, 1)
                    ).enqueue(Callback_Room);
                }
            } else
                Toast.makeText(getActivity(), response.getMsg(), Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onFailure(Response<BaseResponse> call, Throwable t) {
            mloadDialogView.DismissLoadDialogView();
        }
    };

    /**
     * Stores the fresh merchant bean in the listener first, then passes list to saveHolidayPrice.
     */
    private ApiCallback<BaseResponse<MerchantDataBean>> Callback_Base = new ApiCallback<BaseResponse<MerchantDataBean>>(this) {
        @Override
        public void onSuccess(BaseResponse<MerchantDataBean> response) {
            mloadDialogView.DismissLoadDialogView();
            if (response.getCode() == 0) {
                if (response != null && response.getResult() != null) {
                    listener.setMerchantDataBean(response.getResult());
                    listener.saveHolidayPrice(list);
                }
            } else
                Toast.makeText(getActivity(), response.getMsg(), Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onFailure(Response<BaseResponse<MerchantDataBean>> call, Throwable t) {
            mloadDialogView.DismissLoadDialogView();
        }
    };

    /**
     * Same as Callback_Base but for the room-type bean. The dialog needs no dismissal on success
     * because Callback_Next already dismissed it before this request.
     */
    private ApiCallback<BaseResponse<MerchantDataBean>> Callback_Room = new ApiCallback<BaseResponse<MerchantDataBean>>(this) {
        @Override
        public void onSuccess(BaseResponse<MerchantDataBean> response) {
            if (response.getCode() == 0) {
                if (response != null && response.getResult() != null) {
                    listener.setRoomDataBean(response.getResult());
                    listener.saveHolidayPrice(list);
                }
            } else {
                Toast.makeText(getActivity(), response.getMsg(), Toast.LENGTH_SHORT).show();
                mloadDialogView.DismissLoadDialogView();
            }
        }

        @Override
        public void onFailure(Response<BaseResponse<MerchantDataBean>> call, Throwable t) {
            mloadDialogView.DismissLoadDialogView();
        }
    };


    /**
     * Framework recreation leaves type at 0, so init sends no request, the adapter stays null, and
     * btn_save returns at once.
     */
    public HousingHolidayPricefragment() {
    }

    @SuppressLint("ValidFragment")
    public HousingHolidayPricefragment(AddHousingListener listener, int type) {
        this.listener = listener;
        this.type = type;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_holiday_price, null);
        ButterKnife.bind(this, view);
        if (listener == null && getActivity() instanceof AddHousingListener) {
            listener = (AddHousingListener) getActivity();
        }

        init();

        return view;
    }

    private void init() {
        // Both ids come from the host activity, and the cast ties this fragment to
        // AddHousingdetailsActivity.
        merchantId = ((AddHousingdetailsActivity) getActivity()).getMerchantId();
        roomtTypeId = ((AddHousingdetailsActivity) getActivity()).getRoomtTypeId();

        mloadDialogView = new LoadDialogView(getActivity());

        ll_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        btn_save.setOnClickListener(this);

        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

        };
        rclv.setLayoutManager(manager);
        rclv.setItemAnimator(new DefaultItemAnimator());

        // Created before any request is sent, so Callback always has a list to append to.
        list = new ArrayList<>();

        // Switches between single-price mode, which shows the price field, and per-day mode. Each
        // switch redraws the rows so the adapter's text color follows the mode.
        cb_fluctuation.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isBuyoutPrice = isChecked;
                if (isChecked) {
                    adapter.initTextColor(false);      // 设置为卖断价
                    ll_price.setVisibility(View.VISIBLE);
                    adapter.notifyDataSetChanged();
                } else {
                    ll_price.setVisibility(View.GONE);
                    adapter.initTextColor(true);      // 设置为闲适价
                    adapter.notifyDataSetChanged();
                }
            }
        });

        // The dialog is dismissed in Callback on a response or on failure.
        mloadDialogView.ShowLoadDialogView();
        if (type == 4) {  // 无房源类型id
            addCall(ApiClient.getService().getHomeStayHolidayCalendar(merchantId, 1)
            ).enqueue(Callback);
        } else if (type == 1) {
            addCall(ApiClient.getService().getRoomTypeHolidayCalendar(merchantId, roomtTypeId, 1)
            ).enqueue(Callback);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_save:
                // No adapter means the calendar has not loaded yet, so there is nothing to save.
                if (adapter == null)
                    return;
                mloadDialogView.ShowLoadDialogView();
                // Rows as the adapter holds them, so per-day edits made in the list are what gets
                // submitted.
                List<HolidayBase> list = adapter.getList();

                // With one price for all holidays, an empty field finishes the screen without
                // saving. Text that doesn't parse as a float, such as a lone ".", saves nothing;
                // otherwise every day gets that fee.
                if (isBuyoutPrice) {  // 卖断价
                    String price = et_price.getText().toString();
                    if (TextUtils.isEmpty(price)) { // 为空
                        mloadDialogView.DismissLoadDialogView();
                        listener.Finish();
                        return;
                    }

                    float fee;
                    try {
                        fee = Float.parseFloat(price);
                    } catch (NumberFormatException e) {
                        mloadDialogView.DismissLoadDialogView();
                        return;
                    }
                    // In single-price mode any per-day values are overwritten. For example, typing
                    // "150" sets every holiday's fee to 150.0.
                    for (HolidayBase bean : list) {
                        bean.setFee(fee);
                    }
                }

                JSONArray jArr = null;
                try {
                    jArr = JsonBuilder.holidaysToJson(list);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Submits to the merchant-level or the room-type endpoint to match the calendar
                // that was loaded in init.
                if (type == 4) {  // 无房源类型id
                    addCall(ApiClient.getService().submitHolidayCalendarDataByMerchant(merchantId, jArr)
                    ).enqueue(Callback_Next);
                } else if (type == 1) {
                    addCall(ApiClient.getService().submitHolidayCalendarData(merchantId, roomtTypeId, jArr)
                    ).enqueue(Callback_Next);
                }
                break;
        }
    }
}
