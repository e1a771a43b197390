/*
 * Second step of adding a housing listing, where the merchant picks a hotel subtype and enters a
 * name and a slogan, each limited by byte count. On creation it fetches the subtype list and, once
 * that arrives, fills the fields from merchant data held by the host activity. Submitting posts
 * the three values to one of two endpoints chosen by type. Success triggers a second request that
 * reloads the merchant data. That result is handed to the listener, which then either exits or
 * moves on to step 4, depending on isExit. In review mode the type picker is never wired, and each
 * save first asks for confirmation in a dialog.
 */
package cn.lorvedex.ui_business.fragment;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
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
import cn.lorvedex.bean.housing.HotelTypeBean;
import cn.lorvedex.bean.housing.MerchantDataBean;
import cn.lorvedex.bean.housing.PoolMerchantBean;
import cn.lorvedex.net2.ApiClient;
import cn.lorvedex.net2.ApiCallback;
import cn.lorvedex.db.GeoCountry;
import cn.lorvedex.util.AppHelper;
import cn.lorvedex.ui.BaseFragment;
import cn.lorvedex.ui.widget.LoadDialogView;
import cn.lorvedex.ui_business.Interface.AddHousingListener;
import cn.lorvedex.ui_business.activity.AddHousingdetailsActivity;

import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加房源详情  酒店类型\名字\标语
 */
public class HousingHotelTypefragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.btn_next_step)
    Button btn_next_step;
    @BindView(R.id.ll_all)
    View ll_all;
    @BindView(R.id.tv_housing_type)
    TextView tv_housing_type;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.tv_name_num)
    TextView tv_name_num;
    @BindView(R.id.et_slogan)
    EditText et_slogan;
    @BindView(R.id.tv_slogan_num)
    TextView tv_slogan_num;
    /**
     * One load dialog serves the whole request chain: it is shown before the subtype fetch and
     * before each submit, and the callbacks dismiss it.
     */
    private LoadDialogView mloadDialogView;
    private AddHousingListener mlistene;
    /**
     * Filled together by Callback in the order of hoteltypeList, so position i in strings names
     * hoteltypeList.get(i); the picker dialog relies on this to map a tapped row back to a bean.
     */
    private String[] strings;
    private List<String> items;
    private List<HotelTypeBean> hoteltypeList;
    /**
     * The chosen subtype, whose id is sent by submit; when filled from existing data it is a fresh
     * bean carrying only the id.
     */
    private HotelTypeBean hotelTypeBean;

    /**
     * Selects the endpoint in submit (1, or 2 and 3) and the follow-up fetch in Callback_Next (1
     * and 4 reload full merchant data, 2, 3, 5 and 6 reload the settle-in application).
     */
    private int type;
    private MerchantDataBean merchantDataBean;
    private PoolMerchantBean poolMerchantBean;
    private int merchantId;   //商户Id
    private GeoCountry country;//国家
    private boolean isExit;  //是否为保存退出

    /**
     * Keeps the listener and type passed in; with the empty constructor mlistene stays null until
     * onCreateView and type stays 0.
     */
    @SuppressLint("ValidFragment")
    public HousingHotelTypefragment(AddHousingListener mlistene, int type) {
        this.mlistene = mlistene;
        this.type = type;
    }

    public HousingHotelTypefragment() {
    }


    //fragment 标识
    public static final int index = 28;
    private boolean isReview;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_housing_hotel_type, null);
        ButterKnife.bind(this, view);
        // Falls back to the host activity as listener when none was passed in, which is the case
        // after the empty constructor.
        if (mlistene == null && getActivity() instanceof AddHousingListener) {
            mlistene = (AddHousingListener) getActivity();
        }
        init();
        return view;
    }

    /**
     * The host must be an AddHousingdetailsActivity, since every getter here is reached through
     * that cast.
     */
    private void init() {
        merchantDataBean = ((AddHousingdetailsActivity) getActivity()).getMerchantDataBean();
        poolMerchantBean = ((AddHousingdetailsActivity) getActivity()).getMerchantForEditBean();
        merchantId = ((AddHousingdetailsActivity) getActivity()).getMerchantId();
        isReview = ((AddHousingdetailsActivity) getActivity()).isReview();
        mloadDialogView = new LoadDialogView(getActivity());
        ll_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //拦截点击事件
            }
        });
        btn_next_step.setOnClickListener(this);

        // During review the name stays editable only when the base info says so; otherwise a
        // notice is shown and the field is disabled.
        if (isReview) {  //处于审核状态时
            if (merchantDataBean != null && merchantDataBean.getBaseInfo() != null && merchantDataBean.getBaseInfo().isNameEditable()) { //获取房源名字是否可编辑
                showNameEditableNotice();
                }else {
                showNormalDialog();
                et_name.setEnabled(false);
            }
        } else {
            // The subtype picker is wired only outside review, so a subtype under review cannot be
            // changed from here.
            tv_housing_type.setOnClickListener(this);
        }
        et_name.addTextChangedListener(new TextWatcher() {
            String lastText = "";

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Log.i("HotelType", "beforeTextChanged");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.i("HotelType", "onTextChanged");
            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.i("HotelType", "afterTextChanged");

                // Rejects an edit whose trimmed text would pass 90 bytes in the default charset;
                // with UTF-8, 30 CJK characters use exactly 90 bytes, so a 31st (93 bytes) is
                // undone.
                if (s.toString().trim().getBytes().length > 90) {  //判断添加字符的字节长度是否大于90
                    // Restoring the previous text runs this watcher again, this time with text
                    // that fits, so the counter and lastText update on that second pass.
                    et_name.setText(lastText);
                    Selection.setSelection(et_name.getEditableText(), lastText.length());  //位置选中
                } else {
                    tv_name_num.setText(AppHelper.stringToBytes(s.toString().trim()).length + "/90");  //已输入的字节数
                    lastText = s.toString();
                }
                // Runs on every change, including the rejected one, so the button tracks whether
                // the name is empty.
                initNextButton();
            }
        });
        et_slogan.addTextChangedListener(new TextWatcher() {
            String lastText = "";

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same rollback scheme as the name, with a 60-byte limit, for example 20 CJK
                // characters in UTF-8.
                if (s.toString().trim().getBytes().length > 60) {
                    et_slogan.setText(lastText);
                    Selection.setSelection(et_slogan.getEditableText(), lastText.length());
                } else {
                    tv_slogan_num.setText(AppHelper.stringToBytes(s.toString().trim()).length + "/60");
                    lastText = s.toString();
                }
                initNextButton();
            }
        });
        // Loads the subtype list; Callback dismisses the dialog and fills the fields, so the
        // picker has no entries until this returns.
        mloadDialogView.ShowLoadDialogView();
        addCall(ApiClient.getService()
                .getMerchantSubTypes("1"))
                .enqueue(Callback);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_next_step:   //保存
                // In review the save goes through a confirmation dialog that clears isExit before
                // submitting; outside review it submits directly.
                if (isReview) {
                    showNormalDialog(false);
                }else {
                    isExit = false;
                    submit();
                }
                break;
            case R.id.tv_housing_type:
                showDialog(getActivity().getResources().getString(R.string.please_select_the_hotel_type), strings, tv_housing_type);
                break;
            default:

        }

    }


    @Override
    public void SaveandExit() {
        super.SaveandExit();
        // Saving is allowed only when all three fields are filled, the same condition
        // initNextButton uses to enable the button.
        if (btn_next_step.isEnabled()) {
            if (isReview) {
                showNormalDialog(true);
            } else {
                isExit = true;
                submit();
            }

        } else {
            Toast.makeText(getActivity(), R.string.invoice_txt5, Toast.LENGTH_SHORT).show();
        }
    }


    //数据请求
    private void submit() {
        mloadDialogView.ShowLoadDialogView();
        // Requires hotelTypeBean to be set, either by the picker or by the prefill in Callback,
        // because its id is read for every case below.
        switch (type) {
            case 1:
                // Both endpoints take the raw, untrimmed text of the name and slogan, while the
                // byte limits above were checked on trimmed text.
                addCall(ApiClient.getService()
                        .submitHotelSubTypeAndName(merchantId, hotelTypeBean.getId(), et_name.getText().toString(), et_slogan.getText().toString()))
                        .enqueue(Callback_Next);
                break;
            case 2:
            case 3:
                addCall(ApiClient.getService()
                        .submitSettleInHotelSubTypeAndName(merchantId, hotelTypeBean.getId(), et_name.getText().toString(), et_slogan.getText().toString()))
                        .enqueue(Callback_Next);
                break;

            default:
        }

    }



    //显示dialog列表
    private void showDialog(String title, final String[] items, final TextView tv) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(title);
        // which is the tapped row's position; it indexes both items and hoteltypeList, which share
        // order because both were built by Callback.
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                tv.setText(items[which]);
                hotelTypeBean = hoteltypeList.get(which);
                initNextButton();
            }
        });
        builder.create().show();
    }

    //改变btn_next_step状态
    public void initNextButton() {
        // The type is checked by its displayed text, so a prefilled subtype name counts as chosen
        // even though no picker row was tapped.
        if (TextUtils.isEmpty(tv_housing_type.getText().toString()) || TextUtils.isEmpty(et_name.getText().toString())
                || TextUtils.isEmpty(et_slogan.getText().toString())) {
            btn_next_step.setBackgroundResource(R.drawable.shape_4dp_b3);
            btn_next_step.setEnabled(false);
        } else {
            btn_next_step.setBackgroundResource(R.drawable.shape_4dp_t4_btn);
            btn_next_step.setEnabled(true);
        }
    }


    //房源类型数据请求
    private ApiCallback<BaseResponse<List<HotelTypeBean>>> Callback = new ApiCallback<BaseResponse<List<HotelTypeBean>>>(this) {
        @Override
        public void onSuccess(BaseResponse<List<HotelTypeBean>> response) {
            Log.i("HotelType", "成功");
            //消除对话框
            mloadDialogView.DismissLoadDialogView();
            // Code 0 marks success; any other code only shows the server message and leaves the
            // picker empty.
            if (response.getCode() == 0) {
                hoteltypeList = response.getResult();
                items = new ArrayList<>();
                for (HotelTypeBean bean : hoteltypeList) {
                    items.add(bean.getName());
                }
                strings = new String[items.size()];
                items.toArray(strings);
                // Existing base info wins over the settle-in data; either source is used only if
                // its subtype name is non-empty, and setting the texts here fires the watchers,
                // which update counters and the button.
                if (merchantDataBean != null && merchantDataBean.getBaseInfo() != null && !TextUtils.isEmpty(merchantDataBean.getBaseInfo().getMerchantSubTypeName())) {
                    tv_housing_type.setText(merchantDataBean.getBaseInfo().getMerchantSubTypeName());
                    et_name.setText(merchantDataBean.getBaseInfo().getName());
                    et_slogan.setText(merchantDataBean.getBaseInfo().getPlacardText());
                    // Only the id is copied, since submit reads nothing else from this bean.
                    hotelTypeBean = new HotelTypeBean();
                    hotelTypeBean.setId(merchantDataBean.getBaseInfo().getMerchantSubTypeId());
                } else if (poolMerchantBean != null && !TextUtils.isEmpty(poolMerchantBean.getMerchantSubTypeName())) {
                    tv_housing_type.setText(poolMerchantBean.getMerchantSubTypeName());
                    et_name.setText(poolMerchantBean.getName());
                    et_slogan.setText(poolMerchantBean.getPlacardText());
                    hotelTypeBean = new HotelTypeBean();
                    hotelTypeBean.setId(poolMerchantBean.getMerchantSubTypeId());
                }
            } else {
                Toast.makeText(getActivity(), response.getMsg(), Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onFailure(Response<BaseResponse<List<HotelTypeBean>>> call, Throwable t) {
            Log.i("HotelType", "失败");
            //消除对话框
            mloadDialogView.DismissLoadDialogView();

        }
    };


    /**
     * Handles the save; on success it leaves the load dialog open and chains a reload whose
     * callback closes it.
     */
    private ApiCallback<BaseResponse> Callback_Next = new ApiCallback<BaseResponse>(this) {
        @Override
        public void onSuccess(BaseResponse response) {
            Log.i("HotelType", "成功");
            if (response.getCode() == 0) {
                // Callback_Base serves both the hotel (1) and homestay (4) reloads; both return a
                // MerchantDataBean, and only the set of flag arguments differs.
                if (type == 1) {
                    addCall(ApiClient.getService()
                            .getHotelMerchantData(merchantId, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1))
                            .enqueue(Callback_Base);
                } else if (type == 2 || type == 3 || type == 5 || type == 6) {
                    addCall(ApiClient.getService()
                            .getSettleInApplication(merchantId))
                            .enqueue(Callback_PoolBase);
                } else if (type == 4) {
                    addCall(ApiClient.getService()
                            .getHomeStayMerchantData(merchantId, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1))
                            .enqueue(Callback_Base);
                }

            } else {
                Toast.makeText(getActivity(), response.getMsg(), Toast.LENGTH_SHORT).show();
                // The dialog is closed here only on a server error, because on success the chained
                // request's callback closes it.
                mloadDialogView.DismissLoadDialogView();
            }
        }

        @Override
        public void onFailure(Response<BaseResponse> call, Throwable t) {
            Log.i("HotelType", "失败");
            mloadDialogView.DismissLoadDialogView();
        }
    };

    //基础信息
    private ApiCallback<BaseResponse<MerchantDataBean>> Callback_Base = new ApiCallback<BaseResponse<MerchantDataBean>>(this) {
        @Override
        public void onSuccess(BaseResponse<MerchantDataBean> response) {
            Log.i("HotelAuthentication", "成功");
            mloadDialogView.DismissLoadDialogView();
            if (response.getCode() == 0) {
                if (response != null && response.getResult() != null) {
                    // Fresh merchant data goes to the listener before navigating, so later steps
                    // read the saved values.
                    mlistene.setMerchantDataBean(response.getResult());
                    // isExit chooses between leaving the flow and advancing. It is set by
                    // SaveandExit or the review confirmation and cleared by the next button.
                    if (isExit) {
                        mlistene.Exit();
                    } else {
                        mlistene.nextStep(4);  //跳转下一页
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


    private ApiCallback<BaseResponse<PoolMerchantBean>> Callback_PoolBase = new ApiCallback<BaseResponse<PoolMerchantBean>>(this) {
        @Override
        public void onSuccess(BaseResponse<PoolMerchantBean> response) {
            Log.i("HotelAuthentication", "成功");
            mloadDialogView.DismissLoadDialogView();
            if (response.getCode() == 0) {
                if (response != null && response.getResult() != null) {
                    // Same as Callback_Base but for the settle-in application, which is stored
                    // through setPoolMerchantBean.
                    mlistene.setPoolMerchantBean(response.getResult());
                    if (isExit) {
                        mlistene.Exit();
                    } else {
                        mlistene.nextStep(4);  //跳转下一页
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


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    /**
     * 显示修改的提示对话框
     */
    private void showNormalDialog(final boolean exit) {
        final android.support.v7.app.AlertDialog.Builder normalDialog =
                new android.support.v7.app.AlertDialog.Builder(getActivity());
        normalDialog.setTitle(R.string.title_dialog);
        normalDialog.setMessage(R.string.housing_txt154);
        normalDialog.setPositiveButton(R.string.commit,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The confirmed choice decides whether the chain ends in Exit (true, from
                        // SaveandExit) or in the next step (false, from the next button).
                        isExit = exit;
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


    //名字不可编辑时的提示对话框
    private void showNormalDialog() {
        android.support.v7.app.AlertDialog.Builder normalDialog =
                new android.support.v7.app.AlertDialog.Builder(getActivity());
        normalDialog.setTitle(R.string.title_dialog);
        normalDialog.setMessage(R.string.housing_txt169);
        normalDialog.setPositiveButton(R.string.commit,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                    }
                });
        // 显示
        normalDialog.show();
    }


    //名字可编辑时的提示对话框
    private void showNameEditableNotice() {
        android.support.v7.app.AlertDialog.Builder normalDialog =
                new android.support.v7.app.AlertDialog.Builder(getActivity());
        normalDialog.setTitle(R.string.title_dialog);
        normalDialog.setMessage(R.string.housing_txt177);
        normalDialog.setPositiveButton(R.string.commit,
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
