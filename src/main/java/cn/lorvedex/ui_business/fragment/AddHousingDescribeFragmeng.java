/*
 * Edits a free-text description of a merchant or of one of its room types; the type and state
 * passed to the constructor choose the labels, the prefill and the buttons. Next, or the
 * SaveandExit hook, calls submit, which posts the text. When the host reports that the merchant is
 * under review, a confirm dialog comes first. A successful post chains into a second request that
 * reloads the matching data, passes it to the AddHousingListener, and then either calls Exit or
 * moves to a further step. The isExit field, set just before each submit, carries that choice
 * across the asynchronous callbacks.
 */
package cn.lorvedex.ui_business.fragment;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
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
import cn.lorvedex.net2.ApiClient;
import cn.lorvedex.net2.ApiCallback;
import cn.lorvedex.ui.BaseFragment;
import cn.lorvedex.ui.widget.LoadDialogView;
import cn.lorvedex.ui_business.Interface.AddHousingListener;
import cn.lorvedex.ui_business.activity.AddHousingdetailsActivity;
import cn.lorvedex.ui_business.activity.HotelPreviewActivity;
import cn.lorvedex.ui_business.activity.HousingPreviewActivity;

import retrofit2.Response;

public class AddHousingDescribeFragmeng extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.ll_all)
    View ll_all;
    @BindView(R.id.et)
    EditText et_content;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_illustrate)
    TextView tv_illustrate;
    @BindView(R.id.count)
    TextView count;
    @BindView(R.id.btn_preview)
    Button btn_preview;
    @BindView(R.id.btn_next_step)
    Button btn_next_step;
    private AddHousingListener mlistener;
    private LoadDialogView mloadDialogView;
    /**
     * True when the pending submit should end with Exit rather than nextStep; the reload callbacks
     * read it.
     */
    private boolean isExit = false;
    private int merchantId;
    private int roomtTypeId;
    /**
     * Chooses the labels, the preview target, the submit endpoint and the follow-up request. With
     * the no-argument constructor it stays 0, which matches no case, so the labels keep their
     * layout defaults and submit posts a merchant description.
     */
    private int type;
    private boolean isReview;
    /**
     * Only ever compared with 3. When type is 1, state 3 switches every path from the merchant
     * description to the room type description.
     */
    private int state;
    public static final int index = 2;


    public AddHousingDescribeFragmeng() {
    }

    @SuppressLint("ValidFragment")
    public AddHousingDescribeFragmeng(AddHousingListener clistener, int type, int state) {
        mlistener = clistener;
        this.type = type;
        this.state = state;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_housing_describe, null, false);
        ButterKnife.bind(this, view);
        // The no-argument constructor leaves the listener null, so the host activity is used when
        // it implements AddHousingListener.
        if (mlistener == null && getActivity() instanceof AddHousingListener) {
            mlistener = (AddHousingListener) getActivity();
        }
        init();
        return view;
    }

    private void init() {
        // The host must be an AddHousingdetailsActivity. The ids and the review flag are read once
        // here and are not refreshed later.
        merchantId = ((AddHousingdetailsActivity) getActivity()).getMerchantId();
        roomtTypeId = ((AddHousingdetailsActivity) getActivity()).getRoomtTypeId();
        isReview = ((AddHousingdetailsActivity) getActivity()).isReview();
        mloadDialogView = new LoadDialogView(getActivity());
        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter and the button follow the length on every edit: typing "abc" shows
                // "3/2000" and enables Next, and clearing the field disables it again.
                AddHousingDescribeFragmeng.this.count.setText(s.length() + "/2000");
                if (s.length() > 0) {
                    btn_next_step.setBackgroundResource(R.drawable.shape_4dp_t4_btn);
                    btn_next_step.setEnabled(true);
                } else {
                    btn_next_step.setBackgroundResource(R.drawable.shape_4dp_b3);
                    btn_next_step.setEnabled(false);
                }
            }
        });
        // Disabled before the prefill below runs. setText on et_content triggers the watcher, so
        // non-empty prefilled text re-enables the button while an empty prefill leaves it off.
        btn_next_step.setEnabled(false);
        btn_preview.setOnClickListener(this);
        btn_next_step.setOnClickListener(this);
        // Root clicks reach onClick, which has no case for this view, so they are only consumed.
        ll_all.setOnClickListener(this);
        switch (type) {
            case 1:
                // For type 1, state 3 edits the room type description from the activity's room
                // type data and hides preview; any other state edits the merchant introduction.
                if (state != 3) {
                    MerchantDataBean bean1 = ((AddHousingdetailsActivity) getActivity()).getMerchantDataBean();
                    tv_title.setText(R.string.housing_txt151);
                    tv_illustrate.setText(R.string.housing_txt149);
                    et_content.setHint(R.string.housing_txt152);
                    if (bean1 != null && bean1.getBaseInfo() != null) {
                        et_content.setText(bean1.getBaseInfo().getIntroduction());
                    }
                } else {
                    MerchantDataBean bean1 = ((AddHousingdetailsActivity) getActivity()).getMerchantRoomTypeDataBean();
                    tv_title.setText(R.string.housing_txt148);
                    tv_illustrate.setText(R.string.housing_txt149);
                    et_content.setHint(R.string.housing_txt150);
                    btn_preview.setVisibility(View.GONE);
                    if (bean1 != null && bean1.getMerchantRoomType() != null) {
                        et_content.setText(bean1.getMerchantRoomType().getDescription());
                    }
                }
                break;
            // Types 2 and 3 set only the title, the hint and a Save label; nothing is prefilled.
            case 2:
            case 3:
                tv_title.setText(R.string.hotel_situation);
                et_content.setHint(R.string.housing_txt60);
                tv_illustrate.setVisibility(View.GONE);
                btn_preview.setVisibility(View.GONE);
                btn_next_step.setText(R.string.save);
                break;
            // Type 4 keeps preview visible and prefills the merchant introduction, leaving the
            // title and hint as the layout defines them.
            case 4:
                btn_preview.setVisibility(View.VISIBLE);
                MerchantDataBean bean = ((AddHousingdetailsActivity) getActivity()).getMerchantDataBean();
                if (bean != null && bean.getBaseInfo() != null) {
                    et_content.setText(bean.getBaseInfo().getIntroduction());
                }
                break;
            // Types 5 and 6 hide both preview and the illustration text; nothing is prefilled.
            case 5:
            case 6:
                tv_title.setText(R.string.housing_situation);
                et_content.setHint(R.string.housing_txt153);
                btn_preview.setVisibility(View.GONE);
                tv_illustrate.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Only types 1 and 4 build a preview intent; for other types the intent stays null and
            // nothing starts. Both pass the unsaved text as "Describe", with STATE -1 and ISREVIEW
            // false. Each preview screen receives the merchant id under its own key.
            case R.id.btn_preview:
                Intent intent = null;
                switch (type) {
                    case 1:
                        intent = new Intent(getActivity(), HotelPreviewActivity.class);
                        intent.putExtra("MERCHANT_ID", merchantId);
                        intent.putExtra("STATE", -1);
                        intent.putExtra("ISREVIEW", false);
                        intent.putExtra("Describe", et_content.getText().toString());
                        break;
                    case 4:
                        intent = new Intent(getActivity(), HousingPreviewActivity.class);
                        intent.putExtra("merchant_id", merchantId);
                        intent.putExtra("STATE", -1);
                        intent.putExtra("ISREVIEW", false);
                        intent.putExtra("Describe", et_content.getText().toString());
                        break;
                }
                if (intent != null)
                    startActivity(intent);
                break;
            case R.id.btn_next_step:
                // While the merchant is under review the dialog decides whether to submit;
                // otherwise the text is submitted straight away and the flow continues to the next
                // step.
                if (isReview) {
                    //如果商户现在在审核状态
                    showNormalDialog(false);
                } else {
                    isExit = false;
                    submit();
                }
                break;
        }
    }

    @Override
    public void SaveandExit() {
        super.SaveandExit();
        if (btn_next_step.isEnabled()){
            if (isReview) {
                //如果商户现在在审核状态
                showNormalDialog(true);
            } else {
                //退出保存
                isExit = true;
                submit();
            }
        }else {
            Toast.makeText(getActivity(), R.string.invoice_txt5,Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Shows the loading dialog, then posts the text. Only type 1 with state 3 sends it as the room
     * type description for roomtTypeId; every other combination posts a merchant description.
     * Callback_Next handles the reply.
     */
    private void submit() {
        mloadDialogView.ShowLoadDialogView();
        String str = et_content.getText().toString();
        if (type == 1) {
            if (state != 3) {
                addCall(ApiClient.getService().submitMerchantDesc(merchantId, str)).enqueue(Callback_Next);
            } else {
                addCall(ApiClient.getService().submitRoomTypeDescription(merchantId, roomtTypeId, str)).enqueue(Callback_Next);
            }
        } else {
            addCall(ApiClient.getService().submitMerchantDesc(merchantId, str)).enqueue(Callback_Next);
        }
    }

    /**
     * Asks for confirmation while the merchant is under review. The value b becomes isExit only
     * when the user confirms, so cancelling sends no request and changes no state.
     */
    private void showNormalDialog(final boolean b) {
        AlertDialog.Builder normalDialog = new AlertDialog.Builder(getActivity());
        normalDialog.setTitle(R.string.title_dialog);
        normalDialog.setMessage(R.string.housing_txt154);
        normalDialog.setPositiveButton(R.string.commit,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        isExit = b;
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
        normalDialog.show();
    }


    /**
     * Handles the description post. On code 0 it leaves the loading dialog open and starts a
     * reload whose callback closes it. Types 2, 3, 5 and 6 fetch the settle-in application, and
     * type 4 fetches the home-stay merchant data. Type 1 fetches the hotel data, or the room type
     * data when state is 3. Any other code shows the server message and closes the dialog.
     */
    private ApiCallback<BaseResponse> Callback_Next = new ApiCallback<BaseResponse>(this) {
        @Override
        public void onSuccess(BaseResponse response) {
            Log.i("HotelAuthentication", "成功");
            if (response.getCode() == 0) {
                switch (type) {
                    case 2:
                    case 3:
                    case 5:
                    case 6:
                        addCall(ApiClient.getService().getSettleInApplication(merchantId)).enqueue(Callback_PoolBase);
                        break;
                    case 4:
                        addCall(ApiClient.getService().getHomeStayMerchantData(merchantId, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1)).enqueue(Callback_Base);
                        break;
                    case 1:
                        if (state != 3) {
                            addCall(ApiClient.getService().getHotelMerchantData(merchantId, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1)).enqueue(Callback_Base);
                        } else {
                            addCall(ApiClient.getService().getRoomTypeMerchantData(merchantId, roomtTypeId, 1, 1, 1, 1, 1, 1, 1, 1, 1)).enqueue(Callback_Room);
                        }

                        break;
                }
            } else {
                Toast.makeText(getActivity(), response.getMsg(), Toast.LENGTH_SHORT).show();
                mloadDialogView.DismissLoadDialogView();
            }
        }

        @Override
        public void onFailure(Response<BaseResponse> call, Throwable e) {
            Log.i("HotelAuthentication", "失败");
            mloadDialogView.DismissLoadDialogView();
        }
    };
    /**
     * Receives the settle-in application reloaded for types 2, 3, 5 and 6 and stores it through
     * setPoolMerchantBean. Those types move to no further step here, so unless isExit is set the
     * fragment stays on screen. The dialog is closed at the end of every success path, including a
     * null result.
     */
    private ApiCallback<BaseResponse<PoolMerchantBean>> Callback_PoolBase = new ApiCallback<BaseResponse<PoolMerchantBean>>(this) {
        @Override
        public void onSuccess(BaseResponse<PoolMerchantBean> response) {
            Log.i("HotelAuthentication", "成功");
            if (response.getCode() == 0) {
                if (response != null && response.getResult() != null) {
                    mlistener.setPoolMerchantBean(response.getResult());
                    if (isExit) {
                        mlistener.Exit();
                    } else {
                        switch (type) {
                            case 2:
                            case 5:
                            case 6:
                                break;
                            case 3://酒店
                                break;
                            case 4://出租屋
                                mlistener.nextStep(3);
                                break;
                            case 1://酒店
                                if (state != 3) {
                                    mlistener.nextStep(9);
                                } else {
                                    mlistener.nextStep(36);
                                }
                                break;
                        }
                    }
                }
            } else {
                Toast.makeText(getActivity(), response.getMsg(), Toast.LENGTH_SHORT).show();
            }
            mloadDialogView.DismissLoadDialogView();
        }

        @Override
        public void onFailure(Response<BaseResponse<PoolMerchantBean>> call, Throwable e) {
            Log.i("HotelAuthentication", "失败");
            mloadDialogView.DismissLoadDialogView();
        }
    };
    /**
     * Reload for type 4, and for type 1 outside state 3. Stores the merchant data, then exits or
     * advances: type 4 to step 3, type 1 to step 9. The dialog closes before any of this, and a
     * null result changes nothing else.
     */
    private ApiCallback<BaseResponse<MerchantDataBean>> Callback_Base = new ApiCallback<BaseResponse<MerchantDataBean>>(this) {
        @Override
        public void onSuccess(BaseResponse<MerchantDataBean> response) {
            Log.i("HotelAuthentication", "成功");
            mloadDialogView.DismissLoadDialogView();
            if (response.getCode() == 0) {
                if (response != null && response.getResult() != null) {
                    mlistener.setMerchantDataBean(response.getResult());
                    if (isExit) {
                        mlistener.Exit();
                    } else {
                        switch (type) {
                            case 2:
                            case 5:
                            case 6:
                                break;
                            case 3://酒店
                                break;
                            case 4://出租屋
                                mlistener.nextStep(3);
                                break;
                            case 1://酒店
                                if (state != 3) {
                                    mlistener.nextStep(9);
                                } else {
                                    mlistener.nextStep(36);
                                }
                                break;
                        }
                    }
                }
            } else {
                Toast.makeText(getActivity(), response.getMsg(), Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onFailure(Response<BaseResponse<MerchantDataBean>> call, Throwable e) {
            Log.i("HotelAuthentication", "失败");
            mloadDialogView.DismissLoadDialogView();
        }
    };
    /**
     * Reload for type 1 in state 3. Stores the data as room data, then exits or advances to step
     * 36.
     */
    private ApiCallback<BaseResponse<MerchantDataBean>> Callback_Room = new ApiCallback<BaseResponse<MerchantDataBean>>(this) {
        @Override
        public void onSuccess(BaseResponse<MerchantDataBean> response) {
            Log.i("HotelAuthentication", "成功");
            mloadDialogView.DismissLoadDialogView();
            if (response.getCode() == 0) {
                if (response != null && response.getResult() != null) {
                    mlistener.setRoomDataBean(response.getResult());
                    if (isExit) {
                        mlistener.Exit();
                    } else {
                        switch (type) {
                            case 2:
                            case 5:
                            case 6:
                                break;
                            case 3://酒店
                                break;
                            case 4://出租屋
                                mlistener.nextStep(3);
                                break;
                            case 1://酒店
                                if (state != 3) {
                                    mlistener.nextStep(9);
                                } else {
                                    mlistener.nextStep(36);
                                }
                                break;
                        }
                    }
                }
            } else {
                Toast.makeText(getActivity(), response.getMsg(), Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onFailure(Response<BaseResponse<MerchantDataBean>> call, Throwable e) {
            Log.i("AddHousingdetails", "失败");
            mloadDialogView.DismissLoadDialogView();
        }
    };
}
