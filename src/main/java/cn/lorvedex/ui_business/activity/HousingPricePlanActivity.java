/*
 * Lets a host pick fixed (1) or floating (2) pricing for either a room type (TYPE 1) or a whole
 * homestay (TYPE 2), loading the stored choice first and then saving the new pick. onCreate reads
 * the ids from the intent, sets the listeners and sends the fee-setting request; its reply checks
 * the matching radio button, and the group listener copies that into pricingStrategy. The
 * next-step button sends pricingStrategy to the matching submit call, and a successful reply opens
 * the fixed or floating editor with the ids and the loaded fee setting. A CollapsibleTextEvent
 * from the event bus closes the screen.
 */
package cn.lorvedex.ui_business.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lorvedex.R;
import cn.lorvedex.bean.BaseResponse;
import cn.lorvedex.bean.housing.MerchantDataBean;
import cn.lorvedex.bean.housing.SystemConfigureBean;
import cn.lorvedex.net.ApiConfig;
import cn.lorvedex.net2.ApiCallback;
import cn.lorvedex.net2.ApiClient;
import cn.lorvedex.util.AppHelper;
import cn.lorvedex.event.CollapsibleTextEvent;
import cn.lorvedex.ui.BaseActivity;
import cn.lorvedex.ui.activity.common.MyWebActivity;
import cn.lorvedex.ui.widget.LoadDialogView;

import retrofit2.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 选择定价方案：固定定价或浮动定价
 */
public class HousingPricePlanActivity extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.ll_all)
    View ll_all;
    @BindView(R.id.ib_break)
    View ib_break;
    @BindView(R.id.rb_fluctuation)
    RadioButton rb_fluctuation;
    @BindView(R.id.rg_group)
    RadioGroup rg_group;
    @BindView(R.id.rb_fixed)
    RadioButton rb_fixed;
    @BindView(R.id.btn_next_step)
    Button btn_next_step;
    @BindView(R.id.tv_plan_introduce)
    TextView tv_plan_introduce;

    /**
     * Read from the intent; the value is -1 when the extra is missing, and it is still sent in the
     * requests.
     */
    private int merchantId;
    private int roomtTypeId;
    /**
     * Chooses the endpoints: 1 uses the room-type calls and 2 the homestay calls, while any other
     * value sends no request.
     */
    private int type;
    /**
     * Starts at 2, so floating pricing is submitted if neither the load reply nor the user changes
     * the radio group.
     */
    private int pricingStrategy=2;//1 固定定价 2 浮动定价

    /**
     * Fee setting from the load reply; it stays null until that reply succeeds with a result, and
     * it is passed on as the DATA extra.
     */
    private SystemConfigureBean merchantFeeSetting;

    private LoadDialogView mloadDialogView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_price_plan);
        // Binding must follow setContentView, because the views are looked up in the inflated
        // layout, and must precede init, which uses them.
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so posted CollapsibleTextEvents can close
        // this screen for its whole lifetime.
        EventBus.getDefault().register(this);
        init();
    }

    private void init() {
        merchantId = getIntent().getIntExtra("MERCHANT_ID",-1);
        roomtTypeId= getIntent().getIntExtra("ROOMTTYPE_ID",-1);
        type=getIntent().getIntExtra("TYPE",-1);

        mloadDialogView = new LoadDialogView(this);
        // This also fires when the load callback calls setChecked, so the server's stored strategy
        // reaches pricingStrategy through this listener.
        rg_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Ids other than the two buttons leave pricingStrategy unchanged.
                switch (checkedId) {
                    case R.id.rb_fluctuation://浮动定价
                        pricingStrategy = 2;
                        break;
                    case R.id.rb_fixed://固定定价
                        pricingStrategy = 1;
                        break;
                }

            }
        });
        // Setting a listener makes the root view clickable, so taps on empty areas are consumed
        // here and do nothing.
        ll_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        btn_next_step.setOnClickListener(this);
        ib_break.setOnClickListener(this);

        tv_plan_introduce.setOnClickListener(this);


        // Callback dismisses this dialog in both its success and failure branches.
        mloadDialogView.ShowLoadDialogView();
        switch (type){
            case 1:
                addCall(ApiClient.getService().getRoomTypeFeeSetting(merchantId, roomtTypeId, 1)).enqueue(Callback);
                break;
            case 2:
                addCall(ApiClient.getService().getHomeStayFeeSetting(merchantId, 1))
                        .enqueue(Callback);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.ib_break://返回
                finish();
                break;
            case R.id.btn_next_step:
                // Each tap sends a new submit request, and Callback_Next dismisses the dialog when
                // it answers.
                mloadDialogView.ShowLoadDialogView();
                switch (type){
                    case 1:
                        addCall(ApiClient.getService().submitRoomTypePricingStrategy(merchantId, roomtTypeId, pricingStrategy)).enqueue(Callback_Next);
                        break;
                    case 2:
                        addCall(ApiClient.getService().submitPricingStrategy(merchantId, pricingStrategy)).enqueue(Callback_Next);
                        break;
                }

                break;
            case R.id.tv_plan_introduce:
                Intent mintent = new Intent(this, MyWebActivity.class);
                // Builds the help page URL from the base URL and the saved language code, mapping
                // "in" to "id": a saved "in" gives baseUrl + "id/aboutPricingStrategy.html", while
                // "en" gives baseUrl + "en/aboutPricingStrategy.html".
                mintent.putExtra("URL", ApiConfig.baseUrl+(AppHelper.getSavedLanguage().equals("in")?"id":AppHelper.getSavedLanguage())+"/aboutPricingStrategy.html");
                startActivity(mintent);
                break;
        }

    }
    /**
     * Any CollapsibleTextEvent closes this screen, whatever it carries.
     */
    @Subscribe
    public void onCollapsibleTextEvent(CollapsibleTextEvent collapsibleTextEvent) {
        finish();
    }

    /**
     * Handles the load reply: on code 0 with a result it stores the fee setting and checks the
     * radio button for the stored strategy, and on a non-zero code it shows the server message.
     */
    private ApiCallback<BaseResponse<MerchantDataBean>> Callback = new ApiCallback<BaseResponse<MerchantDataBean>>(this) {

        @Override
        public void onSuccess(BaseResponse<MerchantDataBean> response) {
            Log.i("HotelAuthentication", "成功");
            mloadDialogView.DismissLoadDialogView();
            if (response.getCode() == 0) {
                MerchantDataBean merchantDataBean= response.getResult();
                if(merchantDataBean!=null){
                    merchantFeeSetting=merchantDataBean.getMerchantFeeSetting();
                    // Stored values other than 1 or 2 leave the radio group, and so
                    // pricingStrategy, unchanged.
                    switch (merchantFeeSetting.getPricingStrategy()){
                        case 1: //1固定定价，2浮动定价,
                            rb_fixed.setChecked(true);
                            break;
                        case 2:
                            rb_fluctuation.setChecked(true);
                            break;
                    }
                }

            } else {
                Toast.makeText(HousingPricePlanActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onFailure(Response<BaseResponse<MerchantDataBean>> call, Throwable t) {
            // On failure it only logs and hides the dialog, so pricingStrategy keeps whatever
            // value it already had.
            Log.i("HotelAuthentication", "失败");
            mloadDialogView.DismissLoadDialogView();

        }
    };

    /**
     * Handles the reply to saving the strategy; on success it opens the fixed or floating editor
     * matching pricingStrategy.
     */
    private ApiCallback<BaseResponse> Callback_Next = new ApiCallback<BaseResponse>(this) {

        @Override
        public void onSuccess(BaseResponse response) {
            Log.i("HotelAuthentication", "成功");
            mloadDialogView.DismissLoadDialogView();
            // On a non-zero code the screen stays open with the server message and no editor is
            // opened.
            if (response.getCode() == 0) {
                Intent intent = null;
                // pricingStrategy is read when the response arrives, not when the request was sent.
                switch (pricingStrategy) {
                    case 1:
                        intent = new Intent(HousingPricePlanActivity.this, HousingPriceFixedActivity.class);
                        intent.putExtra("MERCHANT_ID", merchantId);
                        intent.putExtra("ROOMTTYPE_ID", roomtTypeId);
                        intent.putExtra("TYPE", type);
                        // DATA is null here when the load reply failed or carried no result.
                        intent.putExtra("DATA", merchantFeeSetting);
                        startActivity(intent);
                        break;
                    case 2:
                        intent = new Intent(HousingPricePlanActivity.this, HousingPriceFluctuationActivity.class);
                        intent.putExtra("MERCHANT_ID", merchantId);
                        intent.putExtra("ROOMTTYPE_ID", roomtTypeId);
                        intent.putExtra("TYPE", type);
                        intent.putExtra("DATA", merchantFeeSetting);
                        startActivity(intent);
                        break;
                }

            } else {
                Toast.makeText(HousingPricePlanActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onFailure(Response<BaseResponse> call, Throwable t) {
            // On failure the user stays on this screen and can tap next step again.
            Log.i("HotelAuthentication", "失败");
            mloadDialogView.DismissLoadDialogView();

        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so the destroyed activity gets no more events.
        EventBus.getDefault().unregister(this);
    }
}
