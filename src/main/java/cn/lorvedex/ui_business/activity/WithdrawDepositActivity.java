/*
 * Lets the user withdraw part of their balance to a bank card. On creation it requests the user's
 * cards and the withdrawable balance in parallel. The first card returned triggers a request for
 * the system bank list, which supplies the bank name shown beside the card's last four digits. The
 * card, the balance and the typed amount feed initButton, which decides whether the submit button
 * is enabled; submitting sends the card details with the amount and closes the screen on code 0. A
 * HousingEvent makes onResume reload the cards, and request failures switch the state view to an
 * error that retries when tapped.
 */
package cn.lorvedex.ui_business.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lorvedex.R;
import cn.lorvedex.bean.BaseResponse;
import cn.lorvedex.bean.housing.WithDrawInfo;
import cn.lorvedex.bean.statistics.BankBean;
import cn.lorvedex.bean.statistics.MyBankBean;
import cn.lorvedex.event.HousingEvent;
import cn.lorvedex.net2.ApiCallback;
import cn.lorvedex.net2.ApiClient;
import cn.lorvedex.util.AppHelper;
import cn.lorvedex.ui.BaseActivity;

import com.kennyc.view.MultiStateView;

import retrofit2.Response;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WithdrawDepositActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ms_view)
    MultiStateView vMsView;

    @BindView(R.id.tv_pop_income)
    TextView tv_pop_income;
    @BindView(R.id.tv_bank)
    TextView tv_bank;
    @BindView(R.id.tv_pop_switch_month)
    TextView tv_pop_switch_month;
    @BindView(R.id.tv_all)
    TextView tv_all;
    @BindView(R.id.ll_bank)
    LinearLayout ll_bank;
    @BindView(R.id.et_money)
    EditText et_money;
    @BindView(R.id.btn_withdraw_deposit)
    Button btn_withdraw_deposit;
    /**
     * The first card returned by getMyBanks. It stays null until that call succeeds with a
     * non-empty list, and initButton keeps the submit button disabled while it is null.
     */
    private MyBankBean myBankBean;
    /**
     * Set by StateEvent when a HousingEvent arrives. onResume clears it and reloads the card list
     * once, so returning to this screen after such an event refreshes the card.
     */
    private boolean isHasBank;
    /**
     * Available balance from getWithdrawInfo. Until it arrives it stays 0, so initButton rejects
     * every amount.
     */
    private double maxMoney = 0;
    /**
     * Account name from getWithdrawInfo, passed to AddBankActivity when the card row is tapped; it
     * is null until that call succeeds.
     */
    private String withDrawAccountName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw_deposit);
        ButterKnife.bind(this);
        AppHelper.setTranslucentStatusBar(this);
        AppHelper.setContentFitsSystemWindows(this);
        // Registered here and unregistered in onDestroy, so StateEvent receives events only while
        // the activity exists.
        EventBus.getDefault().register(this);
        initData();
        initView();
        // The loading state stays until a callback sets content or error; the two requests below
        // run in parallel and their callbacks may arrive in either order.
        vMsView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        addCall(ApiClient.getService().getMyBanks()).enqueue(mCallback);
        addCall(ApiClient.getService().getWithdrawInfo()).enqueue(mCallback_Monry);
    }

    private void initView() {
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.nav_icon_back_white_nor);
        toolbar.setBackgroundResource(R.drawable.shape_gradient_statistics);
        toolbar.setTitle("");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        ll_bank.setOnClickListener(this);
        tv_all.setOnClickListener(this);
        tv_pop_switch_month.setOnClickListener(this);
        btn_withdraw_deposit.setOnClickListener(this);
        et_money.addTextChangedListener(moneyWatcher);
        // Evaluated once here so the button starts disabled, since no card and a zero balance are
        // all that is known yet.
        initButton();
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_pop_switch_month:
                startActivity(new Intent(this, WithdrawDepositListActivity.class));
                break;
            case R.id.ll_bank://添加银行卡
                Intent intent = new Intent(this, AddBankActivity.class);
                // The current card, or null before getMyBanks returns one, goes to AddBankActivity
                // under "BankBase", with the account name under "WithDrawAccountName".
                intent.putExtra("BankBase", myBankBean);
                intent.putExtra("WithDrawAccountName", withDrawAccountName);
                startActivity(intent);
                break;
            case R.id.tv_all://选择全部金额
                // Fills in the whole balance as Java prints a double: 250.5 becomes "250.5" and
                // 300 becomes "300.0". The text watcher then re-runs initButton.
                et_money.setText(maxMoney + "");
                break;
            case R.id.btn_withdraw_deposit://相当于提交
                // Disabled before the request so a second tap cannot send another apply. The
                // callback re-evaluates the button on a non-zero code or a failure, and code 0
                // closes the screen.
                btn_withdraw_deposit.setEnabled(false);
                addCall(ApiClient.getService().submitWithdrawApply(myBankBean.getBankId(),myBankBean.getBankSubName(),myBankBean.getBankCardNo(),myBankBean.getBankCardOwnerName(),et_money.getText().toString())).enqueue(mCallback_Sub);
                break;
            case R.id.ms_view:
                // Reached only after a failure callback makes this activity the state view's click
                // listener; tapping the error view repeats both startup requests.
                vMsView.setViewState(MultiStateView.VIEW_STATE_LOADING);
                addCall(ApiClient.getService().getMyBanks()).enqueue(mCallback);
                addCall(ApiClient.getService().getWithdrawInfo()).enqueue(mCallback_Monry);
                break;

        }
    }
    /**
     * Enables the button only when a card is known and the amount parses to a value above 0 and no
     * greater than maxMoney. With maxMoney 50, "50.00" enables it while "0", "60" and "" do not; a
     * lone "." is rejected before parsing. Called after each text change, after the bank label is
     * resolved, and after a rejected or failed submit.
     */
    private void initButton() {
        if (myBankBean != null && !TextUtils.isEmpty(et_money.getText().toString()) && !".".equals(et_money.getText().toString()) && maxMoney >= Double.parseDouble(et_money.getText().toString()) && Double.parseDouble(et_money.getText().toString()) > 0) {
            btn_withdraw_deposit.setBackgroundResource(R.drawable.shape_4dp_t4_btn);
            btn_withdraw_deposit.setEnabled(true);
        } else {
            btn_withdraw_deposit.setBackgroundResource(R.drawable.shape_4dp_b3);
            btn_withdraw_deposit.setEnabled(false);
        }
    }
    private void initData() {

    }
    @Override
    protected void onResume() {
        super.onResume();
        if (isHasBank) {
            // Clearing the flag limits it to one reload per event; only the cards are fetched
            // again, not the balance.
            isHasBank = false;
            vMsView.setViewState(MultiStateView.VIEW_STATE_LOADING);
            addCall(ApiClient.getService().getMyBanks()).enqueue(mCallback);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void StateEvent(HousingEvent housingEvent) {
        isHasBank = true;
    }

    /**
     * 输入框监听
     */
    private TextWatcher moneyWatcher = new TextWatcher() {

        // Text as it stood just before the current edit, captured in beforeTextChanged and
        // restored when an edit reaches three decimal places.
        String previousText;

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String trim = s.toString().trim();
            if (!TextUtils.isEmpty(trim)) {
                Double value = Double.valueOf(0);
                if (trim.contains(".")) {
                    String[] s1 = trim.split("\\.");
                    if (s1.length > 1) {
                        String decimalPlaces = s1[1];//小数位数
                        // The split is on a literal dot: for "12.345", s1[1] is "345", three
                        // digits, so the edit is undone back to "12.34". Setting the text runs
                        // this watcher again on the restored text.
                        if (!TextUtils.isEmpty(decimalPlaces) && decimalPlaces.length() == 3) {//小数位
                            et_money.setText(previousText);
                            try {
                                String string = et_money.getText().toString().trim();
                                // Places the cursor after the restored text; any exception is only
                                // logged, and the method returns either way.
                                et_money.setSelection(string.length());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            return;
                        }
                    }
                }
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            previousText = s.toString();
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Runs after every edit, including the undo above and text set by the tv_all shortcut,
            // so the button follows the current amount.
            initButton();
        }
    };

    //获取可提现金额
    private ApiCallback<BaseResponse<WithDrawInfo>> mCallback_Monry = new ApiCallback<BaseResponse<WithDrawInfo>>(this) {
        @Override
        public void onSuccess(BaseResponse<WithDrawInfo> resultt) {
            // On code 0 with a result, the balance becomes initButton's ceiling and is shown as a
            // double string. The button is not re-evaluated here, so a new ceiling takes effect on
            // the next edit or bank-list result.
            if (resultt.getCode() == 0) {
                if (resultt.getResult() != null) {
                    maxMoney = resultt.getResult().getWithDrawBalance();
                    withDrawAccountName = resultt.getResult().getWithDrawAccountName();
                    tv_pop_income.setText(maxMoney + "");
                }
            } else {
                Toast.makeText(WithdrawDepositActivity.this, resultt.getMsg(), Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onFailure(Response<BaseResponse<WithDrawInfo>> call, Throwable t) {
            // Leaves the error state with this activity as the click listener, which routes a tap
            // to the retry branch of onClick.
            vMsView.setViewState(MultiStateView.VIEW_STATE_ERROR);
            vMsView.setOnClickListener(WithdrawDepositActivity.this);
        }
    };
    //提交
    private ApiCallback<BaseResponse> mCallback_Sub = new ApiCallback<BaseResponse>(this) {
        @Override
        public void onSuccess(BaseResponse resultt) {
            // Any server reply, accepted or not, returns the state view to its content.
            vMsView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
            if (resultt.getCode() == 0) {
                Toast.makeText(WithdrawDepositActivity.this, R.string.statistics_txt9, Toast.LENGTH_LONG).show();
                finish();
            } else {
                Toast.makeText(WithdrawDepositActivity.this, resultt.getMsg(), Toast.LENGTH_SHORT).show();
                // Rejected by the server: the button is enabled again if the amount is still
                // valid, so the user can retry.
                initButton();
            }
            // Removing the listener stops a tap on the content view from re-running the startup
            // requests.
            vMsView.setOnClickListener(null);
        }

        @Override
        public void onFailure(Response<BaseResponse> call, Throwable t) {
            vMsView.setViewState(MultiStateView.VIEW_STATE_ERROR);
            // After a network failure, the button is re-evaluated so a valid amount can be
            // submitted again.
            initButton();
            vMsView.setOnClickListener(WithdrawDepositActivity.this);
        }
    };
    //获取银行卡信息
    private ApiCallback<BaseResponse<List<MyBankBean>>> mCallback = new ApiCallback<BaseResponse<List<MyBankBean>>>(this) {
        @Override
        public void onSuccess(BaseResponse<List<MyBankBean>> resultt) {
            vMsView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
            if (resultt.getCode() == 0) {
                if (resultt.getResult() != null && resultt.getResult().size() > 0) {
                    // Only the first card is used. An empty or missing list leaves myBankBean
                    // unchanged, and no bank list is requested.
                    myBankBean = resultt.getResult().get(0);
                    // The system bank list is needed only to turn the card's bankId into a bank
                    // name for the label.
                    addCall(ApiClient.getService().getSystemBanks()).enqueue(Callback_BankList);
                }
            } else {
                Toast.makeText(WithdrawDepositActivity.this, resultt.getMsg(), Toast.LENGTH_SHORT).show();
            }
            vMsView.setOnClickListener(null);
        }

        @Override
        public void onFailure(Response<BaseResponse<List<MyBankBean>>> call, Throwable t) {
            vMsView.setViewState(MultiStateView.VIEW_STATE_ERROR);
            vMsView.setOnClickListener(WithdrawDepositActivity.this);
        }
    };
    private ApiCallback<BaseResponse<List<BankBean>>> Callback_BankList = new ApiCallback<BaseResponse<List<BankBean>>>(this) {
        @Override
        public void onSuccess(BaseResponse<List<BankBean>> resultt) {
            vMsView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
            Log.i("HotelAuthentication", "成功");
            if (resultt.getCode() == 0) {
                if (resultt.getResult() != null && resultt.getResult().size() > 0) {
                    List<BankBean> result = resultt.getResult();
                    // Scans every system bank for the one whose id equals the card's bankId. With
                    // card number "1234567890", the label reads the bank name followed by
                    // "(**7890)". Card numbers of four characters or fewer leave the label
                    // unchanged.
                    for (int i = 0; i < result.size(); i++) {
                        if (myBankBean != null && result.get(i).getId() == myBankBean.getBankId()) {
                            if (myBankBean.getBankCardNo().length() > 4) {
                                tv_bank.setText(result.get(i).getBankName() + "(**" + myBankBean.getBankCardNo().substring(myBankBean.getBankCardNo().length() - 4, myBankBean.getBankCardNo().length()) + ")");
                            }
                        }
                    }
                    // Now that the card is known, the button can be enabled if the amount already
                    // typed is valid.
                    initButton();
                }
            } else {
                Toast.makeText(WithdrawDepositActivity.this, resultt.getMsg(), Toast.LENGTH_SHORT).show();
            }
            vMsView.setOnClickListener(null);
        }

        @Override
        public void onFailure(Response<BaseResponse<List<BankBean>>> call, Throwable t) {
            Log.i("HotelAuthentication", "失败");
            vMsView.setViewState(MultiStateView.VIEW_STATE_ERROR);
            vMsView.setOnClickListener(WithdrawDepositActivity.this);
        }
    };

}
