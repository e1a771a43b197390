/*
 * Lets the user add a bank card for withdrawals, or edit one passed in through the intent.
 * onCreate reads the optional existing record and the account-holder name, then requests the
 * system bank list. When that list arrives it fills the picker's name array, and in edit mode it
 * preselects the matching bank and prefills the fields. The submit button is enabled only while
 * the card and branch fields have text and a bank is chosen. Each text edit and each picker choice
 * recomputes that state. Submit sends an add request when there is no existing record and an
 * update otherwise; a success posts a HousingEvent and closes the screen.
 */
package cn.lorvedex.ui_business.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lorvedex.R;
import cn.lorvedex.bean.BaseResponse;
import cn.lorvedex.bean.statistics.BankBean;
import cn.lorvedex.bean.statistics.MyBankBean;
import cn.lorvedex.event.HousingEvent;
import cn.lorvedex.net2.ApiClient;
import cn.lorvedex.net2.ApiCallback;
import cn.lorvedex.ui.BaseActivity;
import cn.lorvedex.ui.widget.LoadDialogView;

import com.kennyc.view.MultiStateView;

import retrofit2.Response;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AddBankActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.ib_break)
    ImageButton ib_break;
    @BindView(R.id.ms_view)
    MultiStateView vMsView;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_card)
    EditText et_card;
    @BindView(R.id.ll_open_bank)
    View ll_open_bank;
    @BindView(R.id.tv_open_bank)
    TextView tv_open_bank;

    @BindView(R.id.et_subbranch)
    EditText et_subbranch;
    @BindView(R.id.btn_submit)
    Button btn_submit;


    /**
     * Account-holder name from the intent extra "WithDrawAccountName"; it is shown in the locked
     * name field.
     */
    private String withDrawAccountName;@Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_bank_ly);
        ButterKnife.bind(this);
        // initData must run before initView, because initView writes withDrawAccountName into
        // et_name.
        initData();
        initView();
        // The callback for this request fills banklist and bankNames, and in edit mode it selects
        // the existing bank, so the picker has nothing to show until the request succeeds.
        addCall(ApiClient.getService().getSystemBanks()).enqueue(Callback_BankList);

    }

    private void initData() {
        mybankBase = (MyBankBean) getIntent().getSerializableExtra("BankBase");
        withDrawAccountName = getIntent().getStringExtra("WithDrawAccountName");
    }

    private void initView() {
        mloadDialogView = new LoadDialogView(this);
        ib_break.setOnClickListener(this);
        ll_open_bank.setOnClickListener(this);
        btn_submit.setOnClickListener(this);

        et_name.setText(withDrawAccountName);
        // The name field is disabled, so its text comes only from the intent or the edit-mode
        // prefill.
        et_name.setEnabled(false);

        et_card.addTextChangedListener(textWatcher);
        et_subbranch.addTextChangedListener(textWatcher);
        // bankBean is still null here, so the button always starts disabled, whatever the fields
        // contain.
        initBtnState();
    }


    /**
     * Bank currently chosen, set either by the picker or by the id match in the list callback; its
     * id is what add and update send.
     */
    private BankBean bankBean;
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_break:
                finish();
                break;
            // The status view only gets this listener after a failed list request, so a tap on the
            // error state retries the request.
            case R.id.ms_view:
                addCall(ApiClient.getService().getSystemBanks()).enqueue(Callback_BankList);
                break;
            case R.id.btn_submit:
                // With no existing record the entered details are added as a new card; otherwise
                // the same fields go to the update call together with the existing record's id.
                if (mybankBase == null) {
                    addCall(ApiClient.getService().addUserBank(bankBean.getId(),et_name.getText().toString(),et_card.getText().toString(), et_subbranch.getText().toString())).enqueue(Callback);
                } else {
                    addCall(ApiClient.getService().updateUserBank(bankBean.getId(),et_name.getText().toString(),et_card.getText().toString(), et_subbranch.getText().toString(), mybankBase.getId())).enqueue(Callback);
                }
                break;
            case R.id.ll_open_bank:
                showDialog(getResources().getString(R.string.please_choose_opening_account_bank), bankNames, tv_open_bank);
                break;
        }
    }

    /**
     * One watcher is shared by the card and branch fields, and after every edit it re-checks
     * whether submit may be enabled.
     */
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            initBtnState();
        }
    };

    /**
     * All three fields must have text and a bank must be picked; for example, a filled card number
     * with an empty branch keeps the button disabled with the inactive background.
     */
    private void initBtnState() {
        if (!TextUtils.isEmpty(et_name.getText().toString()) && !TextUtils.isEmpty(et_card.getText().toString())
                && !TextUtils.isEmpty(et_subbranch.getText().toString())&& bankBean != null) {
            btn_submit.setBackgroundResource(R.drawable.shape_4dp_t4_btn);
            btn_submit.setEnabled(true);
        } else {
            btn_submit.setBackgroundResource(R.drawable.shape_4dp_b3);
            btn_submit.setEnabled(false);
        }
    }
    /**
     * bankNames[i] holds the name of banklist.get(i), which lets the dialog turn a tapped position
     * back into a BankBean.
     */
    private String[] bankNames;

    private void showDialog(String title, final String[] items, final TextView tv) {
        AlertDialog.Builder builder=new AlertDialog.Builder(this);
        builder.setTitle(title);
        builder.setItems(items, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog,int which) {
                // The tapped index serves both as the label source in items and as the lookup
                // index into banklist, so both arrays must come from the same list response.
                tv.setText(items[which]);
                bankBean = banklist.get(which);
                initBtnState();
            }
        });
        builder.create();  //创建对话框
        builder.show();    //显示对话框
    }



    /*****************************************网络请求******************************************/

    private List<BankBean> banklist;
    /**
     * Loads the selectable banks; it switches the status view to content before looking at the
     * response code.
     */
    private ApiCallback<BaseResponse<List<BankBean>>> Callback_BankList = new ApiCallback<BaseResponse<List<BankBean>>>(this) {
        @Override
        public void onSuccess(BaseResponse<List<BankBean>> model) {
            vMsView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
            Log.i("HotelAuthentication", "成功");
            // A code of 0 means success; any other code shows the server's message and leaves the
            // lists unchanged.
            if (model.getCode() == 0) {
                // A null or empty result keeps the previous banklist and bankNames, so the picker
                // still shows the old list or nothing.
                if (model.getResult() != null &&model.getResult().size() > 0) {
                    banklist = model.getResult();
                    bankNames = new String[banklist.size()];
                    for (int i = 0; i < banklist.size(); i++) {
                        bankNames[i] = banklist.get(i).getBankName();
                        // In edit mode the bank whose id equals the record's bank id becomes the
                        // selection; if none matches, bankBean keeps its previous value.
                        if (mybankBase != null && banklist.get(i).getId() == mybankBase.getBankId()) {
                            bankBean = banklist.get(i);
                        }
                    }
                    // Setting et_card and et_subbranch fires the text watcher, so once bankBean is
                    // matched the submit button's state is recomputed right away.
                    if (mybankBase != null){
                        et_name.setText(mybankBase.getBankSubName());
                        et_card.setText(mybankBase.getBankCardNo());

                        et_subbranch.setText(mybankBase.getBankCardOwnerName());
                        if (bankBean != null) {
                            tv_open_bank.setText(bankBean.getBankName());
                        }
                    }
                }
            } else {
                Toast.makeText(AddBankActivity.this, model.getMsg(), Toast.LENGTH_SHORT).show();
            }
            // A successful response removes the retry tap that onFailure installed.
            vMsView.setOnClickListener(null);
        }

        @Override
        public void onFailure(Response<BaseResponse<List<BankBean>>> call, Throwable t) {
            Log.i("HotelAuthentication", "失败");
            // Shows the error state and turns a tap on it into a retry through onClick.
            vMsView.setViewState(MultiStateView.VIEW_STATE_ERROR);
            vMsView.setOnClickListener(AddBankActivity.this);
        }
    };

    private LoadDialogView mloadDialogView;
    /**
     * Existing card record passed as the "BankBase" extra; null selects add mode, non-null selects
     * update mode.
     */
    private MyBankBean mybankBase;
    private ApiCallback<BaseResponse> Callback = new ApiCallback<BaseResponse>(this) {
        @Override
        public void onSuccess(BaseResponse model) {
            Log.i("HotelAuthentication", "成功");
            mloadDialogView.DismissLoadDialogView();
            // On success a HousingEvent is posted on the default EventBus for its subscribers, and
            // then the activity closes.
            if (model.getCode() == 0) {
                EventBus.getDefault().post(new HousingEvent());
                AddBankActivity.this.finish();
            } else {
                Toast.makeText(AddBankActivity.this, model.getMsg(), Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onFailure(Response<BaseResponse> call, Throwable t) {
            Log.i("HotelAuthentication", "失败");
            // A failure only dismisses the load dialog; the screen stays open so the user can
            // submit again.
            mloadDialogView.DismissLoadDialogView();
        }
    };
}
