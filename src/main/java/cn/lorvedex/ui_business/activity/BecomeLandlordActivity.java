/*
 * Runs a step-by-step screen for entering settle-in details. It reads a housing type, merchant id,
 * step and review flag from the launching Intent. It then either draws that step straight away or
 * first fetches the merchant's record from the server to work out the type and step. initview
 * turns the current step (state) into which checkmarks, continue buttons, highlighted titles and
 * release area are shown, and makes finished rows reopen their step through Jump. Progress comes
 * back as HousingEvent on the EventBus, which redraws or refetches, and a state-6 event makes
 * onResume close the screen.
 */
package cn.lorvedex.ui_business.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lorvedex.R;
import cn.lorvedex.bean.BaseResponse;
import cn.lorvedex.bean.housing.MerchantDataBean;
import cn.lorvedex.bean.housing.MerchantForEditBean;
import cn.lorvedex.bean.housing.PoolMerchantBean;
import cn.lorvedex.event.HousingEvent;
import cn.lorvedex.net2.ApiClient;
import cn.lorvedex.net2.ApiCallback;
import cn.lorvedex.db.User;
import cn.lorvedex.util.UserSession;
import cn.lorvedex.ui.BaseActivity;
import cn.lorvedex.ui.widget.LoadDialogView;

import retrofit2.Response;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 填写入驻资料ui
 */

public class BecomeLandlordActivity extends BaseActivity {
    //酒店自管理
    public static final int HOTEL_SELF_MANAGEMENT = 1;
    //酒店出租模式
    public static final int HOTEL_LEASE = 2;
    //酒店资源池
    public static final int HOTEL_POOL = 3;
    //房东自管理
    public static final int HOUSES_SELF_MANAGEMENT = 4;
    //房东租赁
    public static final int HOUSES_LEASE = 5;
    //房东资源池
    public static final int HOUSES_POOL = 6;

    /**
     * Step values held in state; initview has one branch per value, and StateEvent compares them
     * by size with incoming event states, so their order matters.
     */
    public static final int HOUSING_ONE=1;
    public static final int HOUSING_TWO=2;
    public static final int HOUSING_THREE=3;
    public static final int HOUSING_FOUR=4;
    public static final int HOUSING_FIVE=5;
    /**
     * These views are filled by ButterKnife.bind in onCreate and are null before it, so nothing
     * may touch them earlier.
     */
    @BindView(R.id.ib_break)
    ImageButton ib_break;
    @BindView(R.id.btn_basic_information_continue)
    Button btn_basic_information_continue;
    @BindView(R.id.iv_basic_information_continue)
    ImageView iv_basic_information_continue;
    @BindView(R.id.btn_setting_the_scene_continue)
    Button btn_setting_the_scene_continue;
    @BindView(R.id.iv_setting_the_scene_continue)
    ImageView iv_setting_the_scene_continue;
    @BindView(R.id.iv_receptionn_continue)
    ImageView iv_receptionn_continue;
    @BindView(R.id.ll_receptionn_continue)
    View ll_receptionn_continue;
    @BindView(R.id.ll_state_receptionn_continue)
    View ll_state_receptionn_continue;
    @BindView(R.id.rl_release)
    View rl_release;
    @BindView(R.id.ll_item1)
    View ll_item1;
    @BindView(R.id.ll_item2)
    View ll_item2;
    @BindView(R.id.ll_item3)
    View ll_item3;
    @BindView(R.id.btn_receptionn_continue)
    Button btn_receptionn_continue;
    @BindView(R.id.btn_preview)
    Button btn_preview;
    @BindView(R.id.btn_release)
    Button btn_release;
    @BindView(R.id.tv_title2)
    TextView tv_title2;
    @BindView(R.id.tv_title3)
    TextView tv_title3;
    @BindView(R.id.tv_content2)
    TextView tv_content2;
    @BindView(R.id.tv_content3)
    TextView tv_content3;
    /**
     * Handles the full merchant record from getHotelMerchantData or getHomeStayMerchantData.
     * merchantTypeId picks the hotel or houses group and cooperationType 1 to 3 picks within it.
     * For example, merchantTypeId 2 with cooperationType 3 gives HOUSES_POOL (6). A pair outside
     * these values leaves type as it was.
     */
    private ApiCallback<BaseResponse<MerchantDataBean>> Callback_Base = new ApiCallback<BaseResponse<MerchantDataBean>>(this) {
        @Override
        public void onSuccess(BaseResponse<MerchantDataBean> response) {
            Log.i("HotelAuthentication", "成功");
            // The dialog is dismissed before the response code is checked, so it closes on error
            // codes as well.
            mloadDialogView.DismissLoadDialogView();
            if (response.getCode() == 0) {
                MerchantDataBean result = response.getResult();
                // The server id replaces the Intent's MERCHANT_ID, so later Jump, preview and
                // publish calls use it.
                merchantId = result.getBaseInfo().getId();
                int merchantTypeId = result.getBaseInfo().getMerchantTypeId();
                int cooperationType = result.getBaseInfo().getCooperationType();
                //跳到指定板块
                switch (merchantTypeId) {
                    case 1:
                        switch (cooperationType) {
                            case 1:
                                type = BecomeLandlordActivity.HOTEL_SELF_MANAGEMENT;
                                break;
                            case 2:
                                type = BecomeLandlordActivity.HOTEL_LEASE;
                                break;
                            case 3:
                                type = BecomeLandlordActivity.HOTEL_POOL;
                                break;
                        }
                        break;
                    case 2:
                        switch (cooperationType) {
                            case 1:
                                type = BecomeLandlordActivity.HOUSES_SELF_MANAGEMENT;
                                break;
                            case 2:
                                type = BecomeLandlordActivity.HOUSES_LEASE;
                                break;
                            case 3:
                                type = BecomeLandlordActivity.HOUSES_POOL;
                                break;
                        }
                        break;
                }
                // Statuses 2 and 3 go straight to HOUSING_FOUR. Any other status has its step
                // worked out by AddHousingdetailsActivity.getState from the type and this
                // completion proportion.
                double infoCompleteProportion = result.getBaseInfo().getInfoCompleteProportion();
                //初始化界面
                if (result.getBaseInfo().getStatus() == 3 || result.getBaseInfo().getStatus() == 2) {
                    state = HOUSING_FOUR;
                } else {
                    state = AddHousingdetailsActivity.getState(type, infoCompleteProportion);
                }
                // initview runs only after type and state are settled. A non-zero code only shows
                // the server message and leaves the step views as the layout declares them.
                initview();
            }
            else
            Toast.makeText(BecomeLandlordActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onFailure(Response<BaseResponse<MerchantDataBean>> call, Throwable error) {
            Log.i("HotelAuthentication", "失败");
            // On failure only the dialog is closed; no message is shown and initview is not
            // called.
            mloadDialogView.DismissLoadDialogView();
        }
    };
    /**
     * Handles the settle-in application used for lease and pool types. It uses the same type
     * mapping as Callback_Base, but always starts at the first step. A null result changes nothing
     * and draws nothing.
     */
    private ApiCallback<BaseResponse<PoolMerchantBean>> Callback_PoolBase = new ApiCallback<BaseResponse<PoolMerchantBean>>(this) {
        @Override
        public void onSuccess(BaseResponse<PoolMerchantBean> response) {
            Log.i("HotelAuthentication", "成功");
            mloadDialogView.DismissLoadDialogView();
            if (response.getCode() == 0) {
                PoolMerchantBean result = response.getResult();
                if (result != null) {
                    merchantId = result.getId();
                    int merchantTypeId = result.getMerchantTypeId();
                    int cooperationType = result.getCooperationType();

                    //跳到指定板块
                    switch (merchantTypeId) {
                        case 1:
                            switch (cooperationType) {
                                case 1:
                                    type = BecomeLandlordActivity.HOTEL_SELF_MANAGEMENT;
                                    break;
                                case 2:
                                    type = BecomeLandlordActivity.HOTEL_LEASE;
                                    break;
                                case 3:
                                    type = BecomeLandlordActivity.HOTEL_POOL;
                                    break;
                            }
                            break;
                        case 2:
                            switch (cooperationType) {
                                case 1:
                                    type = BecomeLandlordActivity.HOUSES_SELF_MANAGEMENT;
                                    break;
                                case 2:
                                    type = BecomeLandlordActivity.HOUSES_LEASE;
                                    break;
                                case 3:
                                    type = BecomeLandlordActivity.HOUSES_POOL;
                                    break;
                            }
                            break;
                    }
                    double infoCompleteProportion = result.getInfoCompleteProportion();
                    //初始化界面
                    state = HOUSING_ONE;
                    initview();
                }
            }
            else
            Toast.makeText(BecomeLandlordActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onFailure(Response<BaseResponse<PoolMerchantBean>> call, Throwable error) {
            Log.i("HotelAuthentication", "失败");
            mloadDialogView.DismissLoadDialogView();
        }
    };
    /**
     * Handles the publishMerchant reply. On code 0 it shows the success text and finishes for all
     * six types. A type of -1 keeps the screen open, and a non-zero code shows nothing.
     */
    private ApiCallback<BaseResponse> Callback_Next = new ApiCallback<BaseResponse>(this) {
        @Override
        public void onSuccess(BaseResponse response) {
            Log.i("HotelType", "成功");
            mloadDialogView.DismissLoadDialogView();
            if (response.getCode() == 0) {
                Toast.makeText(BecomeLandlordActivity.this, R.string.housing_txt143, Toast.LENGTH_LONG).show();
                switch (type) {
                    case HOTEL_SELF_MANAGEMENT:
                    case HOTEL_LEASE:
                    case HOTEL_POOL:
                        finish();
                        break;
                    case HOUSES_SELF_MANAGEMENT:
                    case HOUSES_LEASE:
                    case HOUSES_POOL:
                        finish();
                        break;
                }

            }
        }

        @Override
        public void onFailure(Response<BaseResponse> call, Throwable error) {
            Log.i("HotelType", "失败");
            mloadDialogView.DismissLoadDialogView();
        }
    };
    /**
     * One of the six type constants, or -1 when the Intent has no HOUSING_TYPE; -1 makes onCreate
     * skip every request.
     */
    private int type;
    /**
     * Current step, HOUSING_ONE to HOUSING_FIVE; it defaults to 1 and is reset by callbacks and
     * events.
     */
    private int state;
    /**
     * Starts as the Intent's MERCHANT_ID (-1 if absent) and is replaced by server or event values.
     */
    private int merchantId;
    /**
     * Set by a HousingEvent with state 6 and checked in onResume, so the screen closes when it
     * next comes to the front.
     */
    private boolean isfinish;
    /**
     * Latest MerchantForEditBean posted on the bus.
     */
    private MerchantForEditBean baseBean;
    /**
     * Passed unchanged to every details screen opened by Jump.
     */
    private boolean isreview;
    /**
     * Created in init; shown before each request and dismissed in every callback.
     */
    private LoadDialogView mloadDialogView;

    /**
     * Order matters here. Binding comes before init, which attaches listeners to bound views.
     * initdate must set type before the branch reads it. init creates the load dialog the requests
     * show. Account type 1 loads data by type, account types 2 and 3 draw the Intent's step at
     * once, and other account types draw nothing.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_housing_main);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so both StateEvent handlers receive
        // events for the activity's whole life.
        EventBus.getDefault().register(this);
        initdate();
        init();
        User user = UserSession.getCurrentUser();
        if (type == -1) {
            initview();
        } else {
            if (user.getAccountType() == 1) {
                // HOTEL_SELF_MANAGEMENT loads hotel data and HOUSES_SELF_MANAGEMENT loads homestay
                // data, both into Callback_Base. The four lease and pool types load the settle-in
                // application into Callback_PoolBase.
                switch (type) {
                    case HOTEL_SELF_MANAGEMENT:
                        mloadDialogView.ShowLoadDialogView();
                        addCall(ApiClient.getService()
                                .getHotelMerchantData(user.getCooperationId(), 1, 1, 1, 1, 1, 1, 1, 1, 1, 1))
                                .enqueue(Callback_Base);
                        break;
                    case HOTEL_LEASE:
                    case HOTEL_POOL:
                    case HOUSES_LEASE:
                    case HOUSES_POOL:
                        mloadDialogView.ShowLoadDialogView();
                        addCall(ApiClient.getService()
                                .getSettleInApplication(user.getCooperationId()))
                                .enqueue(Callback_PoolBase);
                        break;
                    case HOUSES_SELF_MANAGEMENT:
                        mloadDialogView.ShowLoadDialogView();
                        addCall(ApiClient.getService()
                                .getHomeStayMerchantData(user.getCooperationId(), 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1))
                                .enqueue(Callback_Base);
                        break;
                }
            } else if (user.getAccountType() == 2 || user.getAccountType() == 3) {
                // These accounts skip loading and show the step passed in the Intent.
                initview();
            }
        }
    }

    /**
     * Redraws the progress list for the current state. initButton first hides the shared continue
     * buttons, checkmarks and reception row so a lower step does not keep them from an earlier
     * draw. Views it leaves alone, such as title colours and the release area, keep whatever an
     * earlier call set. Each branch also makes the rows of finished steps clickable to reopen them
     * with modify 1.
     */
    @SuppressLint("ResourceAsColor")
    private void initview() {
        initButton();
        switch (state) {
            case HOUSING_ONE:
                // At the first step no row is clickable and only the first continue button shows.
                btn_basic_information_continue.setVisibility(View.VISIBLE);
                break;
            case HOUSING_TWO:
                // Step two ticks the first step, highlights the second title and lets row one
                // reopen step one.
                tv_title2.setTextColor(getResources().getColor(R.color.T1));
                tv_content2.setTextColor(getResources().getColor(R.color.T1));
                iv_basic_information_continue.setVisibility(View.VISIBLE);
                btn_setting_the_scene_continue.setVisibility(View.VISIBLE);
                //条目跳转
                ll_item1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Jump(1, HOUSING_ONE);
                    }
                });
                break;
            case HOUSING_THREE:
                tv_title2.setTextColor(getResources().getColor(R.color.T1));
                tv_content2.setTextColor(getResources().getColor(R.color.T1));
                tv_title3.setTextColor(getResources().getColor(R.color.T1));
                tv_content3.setTextColor(getResources().getColor(R.color.T1));
                ll_receptionn_continue.setVisibility(View.VISIBLE);
                iv_basic_information_continue.setVisibility(View.VISIBLE);
                iv_setting_the_scene_continue.setVisibility(View.VISIBLE);
                ll_state_receptionn_continue.setVisibility(View.VISIBLE);
                btn_receptionn_continue.setVisibility(View.VISIBLE);
                iv_receptionn_continue.setVisibility(View.GONE);
                // At step three the release area appears only for HOUSES_SELF_MANAGEMENT.
                if (type != HOUSES_SELF_MANAGEMENT)
                    rl_release.setVisibility(View.GONE);
                else
                    rl_release.setVisibility(View.VISIBLE);
                //条目跳转
                ll_item1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Jump(1, HOUSING_ONE);
                    }
                });
                ll_item2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Jump(1, HOUSING_TWO);
                    }
                });
                break;
            case HOUSING_FOUR:
                // At step four the lease and pool types show a submit button and hide the
                // reception state row. Other types tick all three steps and show the release area.
                // Both cases make all three rows clickable.
                switch (type) {
                    case HOTEL_LEASE:
                    case HOTEL_POOL:
                    case HOUSES_LEASE:
                    case HOUSES_POOL:
                        ll_receptionn_continue.setVisibility(View.VISIBLE);
                        btn_release.setVisibility(View.VISIBLE);
                        ll_state_receptionn_continue.setVisibility(View.GONE);
                        iv_basic_information_continue.setVisibility(View.VISIBLE);
                        rl_release.setVisibility(View.VISIBLE);
                        btn_release.setText(R.string.submit);
                        break;
                    default:
                        tv_title2.setTextColor(getResources().getColor(R.color.T1));
                        tv_content2.setTextColor(getResources().getColor(R.color.T1));
                        tv_title3.setTextColor(getResources().getColor(R.color.T1));
                        tv_content3.setTextColor(getResources().getColor(R.color.T1));
                        iv_basic_information_continue.setVisibility(View.VISIBLE);
                        iv_setting_the_scene_continue.setVisibility(View.VISIBLE);
                        ll_receptionn_continue.setVisibility(View.VISIBLE);
                        btn_receptionn_continue.setVisibility(View.GONE);
                        iv_receptionn_continue.setVisibility(View.VISIBLE);
                        rl_release.setVisibility(View.VISIBLE);
                        btn_release.setVisibility(View.VISIBLE);
                        break;
                }
                //条目跳转
                ll_item1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Jump(1, HOUSING_ONE);
                    }
                });
                ll_item2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Jump(1, HOUSING_TWO);
                    }
                });
                ll_item3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Jump(1, HOUSING_THREE);
                    }
                });
                break;
            case HOUSING_FIVE:
                // Step five ticks all three steps like step four but hides the release area.
                tv_title2.setTextColor(getResources().getColor(R.color.T1));
                tv_content2.setTextColor(getResources().getColor(R.color.T1));
                tv_title3.setTextColor(getResources().getColor(R.color.T1));
                tv_content3.setTextColor(getResources().getColor(R.color.T1));
                iv_basic_information_continue.setVisibility(View.VISIBLE);
                iv_setting_the_scene_continue.setVisibility(View.VISIBLE);
                ll_receptionn_continue.setVisibility(View.VISIBLE);
                btn_receptionn_continue.setVisibility(View.GONE);
                iv_receptionn_continue.setVisibility(View.VISIBLE);

                rl_release.setVisibility(View.GONE);
                //条目跳转
                ll_item1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Jump(1, HOUSING_ONE);
                    }
                });
                ll_item2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Jump(1, HOUSING_TWO);
                    }
                });
                ll_item3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Jump(1, HOUSING_THREE);
                    }
                });
                break;
        }
    }

    /**
     * Defaults apply when extras are missing: type -1, merchantId -1, state 1, isreview false.
     */
    private void initdate() {

        Intent intent = getIntent();
        type = intent.getIntExtra("HOUSING_TYPE", -1);
        merchantId = intent.getIntExtra("MERCHANT_ID", -1);
        state = intent.getIntExtra("STATE", 1);
        isreview = intent.getBooleanExtra("ISREVIEW", false);
    }

    /**
     * Attaches listeners once. The three continue buttons call Jump(0, state) and read state at
     * click time, so they always open the step now shown.
     */
    private void init() {
        mloadDialogView = new LoadDialogView(this);
        //上方控件的点击事件
        ib_break.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        btn_basic_information_continue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Jump(0, state);
            }
        });
        btn_setting_the_scene_continue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Jump(0, state);
            }
        });
        btn_receptionn_continue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Jump(0, state);
            }
        });
        //释放按钮
        btn_release.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Publishes with merchantId as held at click time, so an id loaded by a callback
                // or event replaces the Intent's.
                mloadDialogView.ShowLoadDialogView();
                addCall(ApiClient.getService()
                        .publishMerchant(merchantId)).enqueue(Callback_Next);
            }
        });
        //预览按钮
        btn_preview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the preview matching the type group. The hotel screen gets the id under
                // MERCHANT_ID and the houses screen under merchant_id; a type of -1 opens nothing.
                switch (type) {
                    case HOTEL_SELF_MANAGEMENT:
                    case HOTEL_LEASE:
                    case HOTEL_POOL:
                    Intent hotel = new Intent(BecomeLandlordActivity.this, HotelPreviewActivity.class);
                    hotel.putExtra("MERCHANT_ID", merchantId);
                    startActivity(hotel);
                    break;
                    case HOUSES_SELF_MANAGEMENT:
                    case HOUSES_LEASE:
                    case HOUSES_POOL:
                    Intent houses = new Intent(BecomeLandlordActivity.this, HousingPreviewActivity.class);
                    houses.putExtra("merchant_id", merchantId);
                    startActivity(houses);
                    break;
                }


            }

        });
    }

    /**
     * Opens AddHousingdetailsActivity for one step, passing the current type, merchantId and
     * isreview along. modify is 0 from the continue buttons and 1 from the finished rows. For
     * example, tapping row two at step three sends HOUSING_STATE 2 with MODIFY 1.
     */
    private void Jump(int modify, int HOUSING_STATE) {
        Intent addhousing = new Intent(BecomeLandlordActivity.this, AddHousingdetailsActivity.class);
        addhousing.putExtra("HOUSING_TYPE", type);
        addhousing.putExtra("HOUSING_STATE", HOUSING_STATE);
        addhousing.putExtra("MERCHANT_ID", merchantId);
        addhousing.putExtra("MODIFY", modify);
        addhousing.putExtra("ISREVIEW", isreview);
        startActivity(addhousing);
    }

    /**
     * Reacts to progress from the details screens. State 6 only marks the screen to close. An
     * event for an earlier step than the current one copies its type and id and then redraws or
     * refetches, leaving state to the callback. Otherwise state is advanced to the event's and the
     * list is redrawn. For example, at state 2 an event with state 3 redraws at 3, while at state
     * 4 an event with state 2 refetches.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void StateEvent(HousingEvent event) {
        if (event.getState() == 6) {
            isfinish = true;
            return;
        }
        if (state > event.getState()) {
            type = event.getType();
            merchantId = event.getMerchantId();
            User user = UserSession.getCurrentUser();
            // A merchantTypeId of -1 redraws with the current state, without any request.
            if (user.getMerchantTypeId() == -1) {
                initview();
            } else {
                // Account type 1 with cooperation type 1 refetches the full record: merchantTypeId
                // 1 uses the hotel call, 2 the homestay call, and any other value sends nothing.
                if (user.getAccountType() == 1
                        && user.getCooperationType() == 1) {
                    switch (user.getMerchantTypeId()) {
                        case 1:
                            mloadDialogView.ShowLoadDialogView();
                            addCall(ApiClient.getService()
                                    .getHotelMerchantData(user.getCooperationId(), 1, 1, 1, 1, 1, 1, 1, 1, 1, 1))
                                    .enqueue(Callback_Base);
                            break;
                        case 2:
                            mloadDialogView.ShowLoadDialogView();
                            addCall(ApiClient.getService()
                                    .getHomeStayMerchantData(user.getCooperationId(), 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1))
                                    .enqueue(Callback_Base);
                            break;
                    }
                } else if (user.getAccountType() == 1 && (user.getCooperationType() == 2 || user.getCooperationType() == 3)) {
                    // Cooperation types 2 and 3 refetch the settle-in application, which resets
                    // the step to the first one.
                    mloadDialogView.ShowLoadDialogView();
                    addCall(ApiClient.getService()
                            .getSettleInApplication(user.getCooperationId()))
                            .enqueue(Callback_PoolBase);
                } else if (user.getAccountType() == 2 || user.getAccountType() == 3) {
                    initview();
                }
            }
        } else {
            state = event.getState();
            type = event.getType();
            merchantId = event.getMerchantId();
            initview();
        }
    }

    /**
     * Stores the latest MerchantForEditBean posted on the bus; EventBus tells the two StateEvent
     * overloads apart by parameter type.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void StateEvent(MerchantForEditBean baseBean) {
        this.baseBean = baseBean;
    }

    /**
     * Hides only the five views every step sets again, giving initview a known base to show from.
     */
    private void initButton() {
        btn_basic_information_continue.setVisibility(View.GONE);
        iv_basic_information_continue.setVisibility(View.GONE);
        btn_setting_the_scene_continue.setVisibility(View.GONE);
        iv_setting_the_scene_continue.setVisibility(View.GONE);
        ll_receptionn_continue.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A state-6 event usually arrives while another screen is in front, so closing waits until
        // this one resumes.
        if (isfinish)
            finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate, so the bus stops delivering events to this
        // activity once it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
