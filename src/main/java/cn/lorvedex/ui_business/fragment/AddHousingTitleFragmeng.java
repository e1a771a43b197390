/*
 * Lets the user enter a merchant name of up to 150 bytes and submits it to one of two endpoints
 * chosen by type. On success, it fetches the merchant data again through one of three calls, also
 * chosen by type, and hands the result to the listener before exiting. isReview puts a confirm
 * dialog before each submit. isExit tells the save-and-exit path from the next-step path. Both end
 * in mlistener.Exit(), but only next-step posts a HousingEvent first. Types 5 and 6 relabel the
 * screen and hide the preview button.
 */
package cn.lorvedex.ui_business.fragment;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lorvedex.R;
import cn.lorvedex.bean.BaseResponse;
import cn.lorvedex.bean.housing.MerchantDataBean;
import cn.lorvedex.bean.housing.PoolMerchantBean;
import cn.lorvedex.event.HousingEvent;
import cn.lorvedex.net2.ApiCallback;
import cn.lorvedex.net2.ApiClient;
import cn.lorvedex.util.AppHelper;
import cn.lorvedex.ui.BaseFragment;
import cn.lorvedex.ui.widget.LoadDialogView;
import cn.lorvedex.ui_business.Interface.AddHousingListener;
import cn.lorvedex.ui_business.activity.AddHousingdetailsActivity;
import cn.lorvedex.ui_business.activity.HousingPreviewActivity;

import retrofit2.Response;

import org.greenrobot.eventbus.EventBus;

public class AddHousingTitleFragmeng extends BaseFragment implements View.OnClickListener {
    public static final int index = 3;
    private AddHousingListener mlistener;
    private int type;
    @BindView(R.id.btn_next_step)
    Button btn_next_step;
    @BindView(R.id.ll_all)
    View ll_all;
    @BindView(R.id.btn_preview)
    Button btn_preview;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_explain)
    TextView tv_explain;
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.count)
    TextView count;
    private LoadDialogView mloadDialogView;
    private int merchantId;
    /**
     * Read by the data callbacks after the round trip; set by the next-step path, by SaveandExit
     * or by the dialog just before submit.
     */
    private boolean isExit = false;
    /**
     * Read from the host activity in init; when true, every submit waits for the confirm dialog.
     */
    private boolean isReview;

    public AddHousingTitleFragmeng() {
    }

    /**
     * A copy rebuilt through the no-argument constructor has no listener and type 0 until
     * onCreateView looks at the activity.
     */
    @SuppressLint("ValidFragment")
    public AddHousingTitleFragmeng(AddHousingListener mlistener, int type) {
        this.mlistener = mlistener;
        this.type = type;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_housing_title, null, false);
        ButterKnife.bind(this, view);
        if (mlistener == null && getActivity() instanceof AddHousingListener) {
            mlistener = (AddHousingListener) getActivity();
        }
        init();
        return view;
    }

    /**
     * The host must be an AddHousingdetailsActivity, or these casts throw ClassCastException.
     */
    private void init() {
        mloadDialogView = new LoadDialogView(getActivity());
        merchantId = ((AddHousingdetailsActivity) getActivity()).getMerchantId();
        isReview = ((AddHousingdetailsActivity) getActivity()).isReview();
        MerchantDataBean merchantDataBean = ((AddHousingdetailsActivity) getActivity()).getMerchantDataBean();
        PoolMerchantBean merchantForEditBean = ((AddHousingdetailsActivity) getActivity()).getMerchantForEditBean();
        ll_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // Only types 5 and 6 change the texts; every other type keeps the layout's own title, hint
        // and preview button.
        switch (type) {
            case 5:
            case 6:
                tv_title.setText(R.string.housing_txt27);
                tv_explain.setText(R.string.housing_txt28);
                et_content.setHint(R.string.housing_txt155);
                btn_next_step.setText(R.string.finsh);
                btn_preview.setVisibility(View.GONE);
                break;
            default:
                break;
        }


        et_content.addTextChangedListener(new TextWatcher() {
            // Last text that passed the byte limit, restored when an edit goes over it.
            String str = "";

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String trimmed=s.toString().trim();
                // getBytes uses UTF-8 on Android, so 150 ASCII letters fit but only 50 three-byte
                // characters do; the 51st is rejected and the old text comes back.
                if( trimmed.getBytes().length>150) {
                    // setText runs this watcher again, but the restored text is within the limit,
                    // so the second pass takes the else branch and stops.
                    et_content.setText(str);
                    Editable text =   et_content.getEditableText();
                    // Puts the cursor at the end of the restored text, because setText would
                    // otherwise move it to the start.
                    Selection.setSelection(text,str.length());

                } else{
                    count.setText(""+ AppHelper.stringToBytes(trimmed).length+"/150");
                    str = s.toString();
                }

                // The button state uses the raw length, not the trimmed one checked above.
                if (s.length() > 0) {
                    btn_next_step.setBackgroundResource(R.drawable.shape_4dp_t4_btn);
                    btn_next_step.setEnabled(true);
                } else {
                    btn_next_step.setBackgroundResource(R.drawable.shape_4dp_b3);
                    btn_next_step.setEnabled(false);
                }
            }
        });
        // Disabled first, then the prefill below runs through the already-attached watcher, which
        // enables the button and updates the count when the name is not empty.
        btn_next_step.setBackgroundResource(R.drawable.shape_4dp_b3);
        btn_next_step.setEnabled(false);
        // The stored base-info name wins over the edit bean's name; with neither, the field stays
        // empty and the button disabled.
        if(merchantDataBean!=null&&merchantDataBean.getBaseInfo()!=null){
            et_content.setText(merchantDataBean.getBaseInfo().getName());
        }else if(merchantForEditBean!=null){
            et_content.setText(merchantForEditBean.getMerchantName());
        }
        btn_preview.setOnClickListener(this);
        btn_next_step.setOnClickListener(this);

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_preview:
                // The preview gets the unsaved text from the field, so it can show a title before
                // it is submitted.
                Intent intent = new Intent(getActivity(), HousingPreviewActivity.class);
                intent.putExtra("merchant_id", merchantId);
                intent.putExtra("STATE", -1);
                intent.putExtra("ISREVIEW", false);
                intent.putExtra("Title", et_content.getText().toString());
                startActivity(intent);
                break;
            case R.id.btn_next_step:
                if(isReview){
                    showNormalDialog(false);
                }else{
                    isExit = false;
                    submit();
                }

                break;
        }
    }


    @Override
    public void SaveandExit() {
        super.SaveandExit();
        if(btn_next_step.isEnabled()){
            //保存标题
            if(isReview){
                showNormalDialog(true);
            }else{
                isExit = true;
                submit();
            }
        }else{
            Toast.makeText(getActivity(), R.string.invoice_txt5,Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The loading dialog shown here stays up across both requests and is closed by whichever
     * callback ends the chain.
     */
    private void submit() {
        mloadDialogView.ShowLoadDialogView();
        // Type 4 uses submitMerchantName; every other type, including 0, uses the settle-in
        // endpoint.
        if(type!=4){
            addCall(ApiClient.getService().submitSettleInMerchantName(merchantId,et_content.getText().toString())).enqueue(Callback_Next);
        }else{
            addCall(ApiClient.getService().submitMerchantName(merchantId,et_content.getText().toString())).enqueue(Callback_Next);
        }
    }


    /**
     * After the name is saved, picks the reload call by type: 1 hotel data, 4 home-stay data, and
     * 2, 3, 5 and 6 the settle-in application. Any other type starts no reload.
     */
    private ApiCallback<BaseResponse> Callback_Next = new ApiCallback<BaseResponse>(this) {

        @Override
        public void onSuccess(BaseResponse response) {
            Log.i("HotelAuthentication", "成功");
            if (response.getCode() == 0) {//请求成功
                switch(type) {
                    case 1:
                        addCall(ApiClient.getService().getHotelMerchantData(merchantId, 1, 1, 1, 1, 1,1,1,1,1,1)).enqueue(Callback_Base);
                        break;
                    case 2:
                    case 3:
                    case 5:
                    case 6:
                        addCall(ApiClient.getService().getSettleInApplication(merchantId)).enqueue(Callback_PoolBase);
                        break;
                    case 4:
                        addCall(ApiClient.getService().getHomeStayMerchantData(merchantId, 1, 1, 1, 1, 1,1,1,1,1,1,1,1,1,1,1)).enqueue(Callback_Base);
                        break;
                    default:
                        break;
                }

            } else {
                Toast.makeText(getActivity(), response.getMsg(), Toast.LENGTH_SHORT).show();
                // A non-zero code ends the chain here, so the dialog is closed at once and no
                // reload is made.
                mloadDialogView.DismissLoadDialogView();
            }
        }

        @Override
        public void onFailure(Response<BaseResponse> call, Throwable t) {
            Log.i("HotelAuthentication", "失败");
            mloadDialogView.DismissLoadDialogView();
        }
    };


    /**
     * Reached only for types 2, 3, 5 and 6, so its next-step path posts the event with code 6 and
     * shows the toast before exiting.
     */
    private ApiCallback<BaseResponse<PoolMerchantBean>> Callback_PoolBase = new ApiCallback<BaseResponse<PoolMerchantBean>>(this) {

        @Override
        public void onSuccess(BaseResponse<PoolMerchantBean> response) {
            Log.i("HotelAuthentication", "成功");
            mloadDialogView.DismissLoadDialogView();
            if (response.getCode() == 0) {//请求成功
                if(response!=null&&response.getResult()!=null){
                    mlistener.setPoolMerchantBean(response.getResult());
                    // On save-and-exit, the listener gets the fresh data but no event is posted.
                    if(isExit){
                        mlistener.Exit();
                    }else{
                        if(type!=4){
                            EventBus.getDefault().post(new HousingEvent(6, type,merchantId));
                            Toast.makeText(getActivity(),R.string.housing_txt156,Toast.LENGTH_LONG).show();
                        }else{
                            EventBus.getDefault().post(new HousingEvent(3, type,merchantId));
                        }
                        mlistener.Exit();
                    }
                }
            } else {
                Toast.makeText(getActivity(), response.getMsg(), Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onFailure(Response<BaseResponse<PoolMerchantBean>> call, Throwable t) {
            Log.i("HotelAuthentication", "失败");
            mloadDialogView.DismissLoadDialogView();
        }
    };

    /**
     * Handles the reload for types 1 and 4, with the same exit and event rules as
     * Callback_PoolBase.
     */
    private ApiCallback<BaseResponse<MerchantDataBean>> Callback_Base = new ApiCallback<BaseResponse<MerchantDataBean>>(this) {

        @Override
        public void onSuccess(BaseResponse<MerchantDataBean> response) {
            Log.i("HotelAuthentication", "成功");
            mloadDialogView.DismissLoadDialogView();
            if (response.getCode() == 0) {//请求成功
                if(response!=null&&response.getResult()!=null){
                    mlistener.setMerchantDataBean(response.getResult());
                    if(isExit){
                        mlistener.Exit();
                    }else{
                        if(type!=4){
                            EventBus.getDefault().post(new HousingEvent(6, type,merchantId));
                            Toast.makeText(getActivity(),R.string.housing_txt156,Toast.LENGTH_LONG).show();
                        }else{
                            EventBus.getDefault().post(new HousingEvent(3, type,merchantId));
                        }
                        mlistener.Exit();
                    }
                }
            } else {
                Toast.makeText(getActivity(), response.getMsg(), Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onFailure(Response<BaseResponse<MerchantDataBean>> call, Throwable t) {
            Log.i("HotelAuthentication", "失败");
            mloadDialogView.DismissLoadDialogView();
        }
    };

    /**
     * The parameter is copied to the field only when the user confirms, so cancelling leaves both
     * the field and the server untouched.
     */
    private void showNormalDialog(final boolean isExit) {
        final AlertDialog.Builder normalDialog =
                new AlertDialog.Builder(getActivity());
        normalDialog.setTitle(R.string.title_dialog);
        normalDialog.setMessage(R.string.housing_txt154);
        normalDialog.setPositiveButton(R.string.commit,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The outer class name is needed because the parameter of the same name
                        // hides the field here.
                        AddHousingTitleFragmeng.this.isExit  = isExit;
                        submit();
                    }
                });
        normalDialog.setNegativeButton(R.string.cancel,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        // 显示
        normalDialog.show();
    }
}
