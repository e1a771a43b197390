/*
 * Collects a housing listing's room-type details (sub type, guest count, bed count and a rooms,
 * parlours and toilets combination) and saves them to the server. onCreateView binds the views and
 * builds the picker lists in initdata. init then fetches the sub-type list; its callback fills the
 * type choices and restores any values the host activity already holds. Each selection calls
 * initNextButton, which enables the next button only when all four summaries have text. submit
 * posts the values and Callback_Next reloads the merchant data, after which Callback_Base or
 * Callback_PoolBase hands the result to the listener and, depending on isExit, either exits or
 * moves to another step.
 */
package cn.lorvedex.ui_business.fragment;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.OptionsPickerView;

import cn.lorvedex.R;
import cn.lorvedex.bean.BaseResponse;
import cn.lorvedex.bean.housing.HotelTypeBean;
import cn.lorvedex.bean.housing.MerchantDataBean;
import cn.lorvedex.bean.housing.PoolMerchantBean;
import cn.lorvedex.bean.housing.RoomTypeBaseBean;
import cn.lorvedex.net2.ApiCallback;
import cn.lorvedex.net2.ApiClient;
import cn.lorvedex.ui.BaseFragment;
import cn.lorvedex.ui.widget.LoadDialogView;
import cn.lorvedex.ui_business.Interface.AddHousingListener;
import cn.lorvedex.ui_business.activity.AddHousingdetailsActivity;

import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * The host must be AddHousingdetailsActivity, since getActivity() is cast to it for the merchant
 * id, the review flag and the saved data. The fragment is also the click listener for its own rows
 * and for the next button.
 */
public class HousingHousesRoomTypefragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.ll_room_type)
    LinearLayout ll_housing_type;
    @BindView(R.id.ll_housing_situation)
    LinearLayout ll_housing_situation;
    @BindView(R.id.ll_number)
    LinearLayout ll_number;
    @BindView(R.id.ll_bed)
    LinearLayout ll_bed;
    @BindView(R.id.tv_housing_type)
    TextView tv_housing_type;
    @BindView(R.id.tv_housing_situation)
    TextView tv_housing_situation;
    @BindView(R.id.tv_number)
    TextView tv_number;
    @BindView(R.id.tv_bed)
    TextView tv_bed;
    @BindView(R.id.ll_all)
    View ll_all;
    @BindView(R.id.btn_next_step)
    Button btn_next_step;
    public final static int index = 35;
    /**
     * Sub-type names from the server, in the same order as houesetypeList, so one dialog index
     * picks both a name and its id. It stays null until Callback succeeds.
     */
    private String[] items;
    /**
     * Choices 1 to 20, shared by the guest and bed dialogs. submit parses the chosen text back to
     * an int.
     */
    private String[] number;
    /**
     * Display strings for the three picker columns. Each is built in step with its bean list, so
     * one picker index reads matching entries from both.
     */
    private List<String> TotalRooms_namelist;
    private List<String> parlours_namelist;
    private List<String> toilets_namelist;
    /**
     * Picker positions, kept so the picker reopens on the last choice. Only the picker's select
     * callback changes them; restoring saved data in Callback does not.
     */
    private int roomsIndex = 0;
    private int parloursIndex = 0;
    private int toiletsIndex = 0;
    /**
     * Read from the host activity in initdata. It is sent with every submit request and every
     * reload request.
     */
    private int merchantId;
    private AddHousingListener mlistener;
    /**
     * Listing kind passed in by the creating code. It chooses the submit endpoint, the reload
     * request and the next step number. It also decides whether the toilet list gets its extra
     * shared entry.
     */
    private int type;
    /**
     * The chosen room combination; submit sends their getNum values. They are set by the picker
     * or, with only the number filled in, when saved data is restored.
     */
    private RoomTypeBaseBean totalRoomsBean;
    private List<RoomTypeBaseBean> totalRooms_list;
    private RoomTypeBaseBean parloursBean;
    private List<RoomTypeBaseBean> parlours_list;
    private List<RoomTypeBaseBean> toilets_list;
    private RoomTypeBaseBean toiletsBean;
    private LoadDialogView mloadDialogView;
    /**
     * Sub types from getMerchantSubTypes, used to turn a type-dialog choice into type_id.
     */
    private List<HotelTypeBean> houesetypeList;
    /**
     * Sub-type id sent by submit. It is set from a type-dialog choice or from restored data.
     */
    private int type_id;

    public HousingHousesRoomTypefragment() {
    }

    /**
     * When the system recreates the fragment through the empty constructor instead, type stays 0
     * and mlistener is later taken from the activity in onCreateView.
     */
    @SuppressLint("ValidFragment")
    public HousingHousesRoomTypefragment(AddHousingListener listener, int type) {
        this.mlistener = listener;
        this.type = type;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_housing_houses_room_type, null);
        ButterKnife.bind(this, view);
        // Falls back to the host activity when no listener was passed in, as after creation
        // through the empty constructor.
        if (mlistener == null && getActivity() instanceof AddHousingListener) {
            mlistener = (AddHousingListener) getActivity();
        }
        // initdata must follow bind because it ends with initNextButton, which reads the bound
        // views. init then opens the loading dialog and starts the sub-type request.
        initdata();
        init();
        return view;
    }

    private void initdata() {
        // Both casts need the host to be AddHousingdetailsActivity; any other host throws
        // ClassCastException here.
        merchantId = ((AddHousingdetailsActivity) getActivity()).getMerchantId();
        isReview = ((AddHousingdetailsActivity) getActivity()).isReview();
        totalRooms_list = new ArrayList<>();
        parlours_list = new ArrayList<>();
        toilets_list = new ArrayList<>();
        toilets_namelist = new ArrayList<>();
        parlours_namelist = new ArrayList<>();
        TotalRooms_namelist = new ArrayList<>();
        // Seventeen passes fill all three lists: toilets and parlours take counts 0 to 16, and
        // rooms take 1 to 17.
        for (int i = 0; i < 17; i++) {
            toilets_list.add(new RoomTypeBaseBean(i, i + getActivity().getResources().getString(R.string.toilet)));
            toilets_namelist.add(i + getActivity().getResources().getString(R.string.toilet));
            // For types 4, 5 and 6 a shared-toilet entry with number -1 goes right after the zero
            // entry, so the toilet column has 18 rows. A pick of (2, 0, 1) then gives 3 rooms, 0
            // parlours and toilet number -1, while (2, 0, 2) gives 1 toilet.
            if (type == 4 | type == 5 | type == 6) {
                if (i == 0) {
                    toilets_list.add(new RoomTypeBaseBean(-1, getActivity().getResources().getString(R.string.common)));
                    toilets_namelist.add(getActivity().getResources().getString(R.string.common));
                }
            }
            parlours_list.add(new RoomTypeBaseBean(i, i + getActivity().getResources().getString(R.string.drawingroom)));
            parlours_namelist.add(i + getActivity().getResources().getString(R.string.drawingroom));
            totalRooms_list.add(new RoomTypeBaseBean(i + 1, (i + 1) + getActivity().getResources().getString(R.string.room)));
            TotalRooms_namelist.add((i + 1) + getActivity().getResources().getString(R.string.room));
        }
        number = new String[]{"1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "13", "14", "15", "16", "17", "18", "19", "20"};
        // All four summaries are still empty at this point, so the button starts disabled.
        initNextButton();
    }

    private void init() {
        mloadDialogView = new LoadDialogView(getActivity());
        // Setting a listener makes the view clickable, so taps on it are consumed here and do not
        // reach views behind it.
        ll_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        btn_next_step.setOnClickListener(this);
        // In review mode the four rows get no listener, so their values cannot be changed, and a
        // notice dialog is shown. The next button is still wired and can submit.
        if (!isReview) {
            ll_housing_type.setOnClickListener(this);
            ll_number.setOnClickListener(this);
            ll_bed.setOnClickListener(this);
            ll_housing_situation.setOnClickListener(this);
        } else {
            showNormalDialog();

        }
        // Callback closes this loading dialog whether the sub-type request succeeds or fails.
        mloadDialogView.ShowLoadDialogView();
        addCall(ApiClient.getService().getMerchantSubTypes("2")).enqueue(Callback);
    }

    private boolean isReview;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_next_step:
                // Cleared so the save callbacks move to the next step rather than exiting.
                isExit = false;
                submit();
                break;
            case R.id.ll_room_type:
                showDialog(getActivity().getResources().getString(R.string.please_select_the_source_type), items, tv_housing_type);
                break;
            case R.id.ll_bed:
                showDialog(getActivity().getResources().getString(R.string.bed_txt1), number, tv_bed);
                break;
            case R.id.ll_housing_situation:
                // The three columns are independent, so any combination can be chosen. The
                // selection reads the bean lists and name lists at the same indexes. It rewrites
                // the summary with the same full-width separator the restore code uses.
                OptionsPickerView pvOptions = new OptionsPickerView.Builder(getActivity(), new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        roomsIndex = options1;
                        parloursIndex = option2;
                        toiletsIndex = options3;
                        totalRoomsBean = totalRooms_list.get(options1);
                        parloursBean = parlours_list.get(option2);
                        toiletsBean = toilets_list.get(options3);
                        tv_housing_situation.setText(TotalRooms_namelist.get(options1) + "　·　" + parlours_namelist.get(option2) + "　·　" + toilets_namelist.get(options3));
                        initNextButton();
                    }
                }).setSubmitColor(R.color.T4).setCancelColor(R.color.T3).setDividerColor(R.color.dividercolor).setTextColorCenter(Color.BLACK).setContentTextSize(20).build();
                pvOptions.setNPicker(TotalRooms_namelist, parlours_namelist, toilets_namelist);
                // Reopens on the previous picker positions, which start at 0, 0, 0.
                pvOptions.setSelectOptions(roomsIndex, parloursIndex, toiletsIndex);
                pvOptions.show();
                break;
            case R.id.ll_number:
                showDialog(getActivity().getResources().getString(R.string.number_of_people), number, tv_number);
                break;
            default:
                break;
        }
    }

    @Override
    public void SaveandExit() {
        // With incomplete fields this only shows a notice. Otherwise isExit makes the save
        // callbacks call Exit instead of nextStep.
        super.SaveandExit();
        if (btn_next_step.isEnabled()) {
            isExit = true;
            submit();
        } else {
            Toast.makeText(getActivity(), R.string.invoice_txt5, Toast.LENGTH_SHORT).show();
        }
    }

    private boolean isExit;

    /**
     * Receives the getSettleInApplication reload. On code 0 with a result, it stores the pool
     * merchant on the listener, then either exits or advances: step 36 for type 4, step 4 for
     * types 5 and 6, nothing for other types. A non-zero code shows the server message instead.
     */
    private ApiCallback<BaseResponse<PoolMerchantBean>> Callback_PoolBase = new ApiCallback<BaseResponse<PoolMerchantBean>>(this) {
        @Override
        public void onSuccess(BaseResponse<PoolMerchantBean> baseResponse) {
            Log.i("HotelAuthentication", "成功");
            // Closes the loading dialog opened in submit, which stayed up through the save and the
            // reload.
            mloadDialogView.DismissLoadDialogView();
            if (baseResponse.getCode() == 0) {
                if (baseResponse != null && baseResponse.getResult() != null) {
                    mlistener.setPoolMerchantBean(baseResponse.getResult());
                    if (isExit) {
                        mlistener.Exit();
                    } else {
                        switch (type) {
                            case 4:
                                mlistener.nextStep(36);
                                break;
                            case 5:
                            case 6:
                                mlistener.nextStep(4);
                                break;
                            default:
                                break;
                        }
                    }
                }
            } else {
                Toast.makeText(getActivity(), baseResponse.getMsg(), Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onFailure(Response<BaseResponse<PoolMerchantBean>> call, Throwable e) {
            Log.i("HotelAuthentication", "失败");
            mloadDialogView.DismissLoadDialogView();
        }
    };
    /**
     * Receives the getHotelMerchantData or getHomeStayMerchantData reload. It follows the same
     * rules as Callback_PoolBase but stores a MerchantDataBean through setMerchantDataBean.
     */
    private ApiCallback<BaseResponse<MerchantDataBean>> Callback_Base = new ApiCallback<BaseResponse<MerchantDataBean>>(this) {
        @Override
        public void onSuccess(BaseResponse<MerchantDataBean> baseResponse) {
            Log.i("HotelAuthentication", "成功");
            mloadDialogView.DismissLoadDialogView();
            if (baseResponse.getCode() == 0) {
                if (baseResponse != null && baseResponse.getResult() != null) {
                    mlistener.setMerchantDataBean(baseResponse.getResult());
                    if (isExit) {
                        mlistener.Exit();
                    } else {
                        switch (type) {
                            case 4:
                                mlistener.nextStep(36);
                                break;
                            case 5:
                            case 6:
                                mlistener.nextStep(4);
                                break;
                            default:
                                break;
                        }
                    }
                }
            } else {
                Toast.makeText(getActivity(), baseResponse.getMsg(), Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onFailure(Response<BaseResponse<MerchantDataBean>> call, Throwable e) {
            Log.i("HotelAuthentication", "失败");
            mloadDialogView.DismissLoadDialogView();
        }
    };

    /**
     * Reached only while the next button is enabled. That needs tv_housing_situation to be filled,
     * and each place that fills it also sets the three beans, so they are not null here. Only
     * types 4, 5 and 6 send a request; for other types the loading dialog is closed again.
     */
    private void submit() {
        mloadDialogView.ShowLoadDialogView();
        switch (type) {
            case 4:
                // Guest and bed text come from the number dialog or from restored integers, so
                // parseInt reads a plain number. Type 4 and types 5 and 6 post the same seven
                // fields to different endpoints. The loading dialog stays open until the reload
                // chain ends.
                addCall(ApiClient.getService().submitHomeStaySubTypeInfo(merchantId, type_id, Integer.parseInt(tv_number.getText().toString()), Integer.parseInt(tv_bed.getText().toString()), totalRoomsBean.getNum(), parloursBean.getNum(), toiletsBean.getNum())).enqueue(Callback_Next);
                break;
            case 5:
            case 6:
                addCall(ApiClient.getService().submitSettleInHomeStaySubType(merchantId, type_id, Integer.parseInt(tv_number.getText().toString()), Integer.parseInt(tv_bed.getText().toString()), totalRoomsBean.getNum(), parloursBean.getNum(), toiletsBean.getNum())).enqueue(Callback_Next);
                break;
            default:
                mloadDialogView.DismissLoadDialogView();
                break;
        }
    }

    /**
     * Shows a list dialog. The chosen string goes into tv and the button state is checked again.
     */
    private void showDialog(final String title, final String[] items, final TextView tv) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(title);
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                tv.setText(items[which]);
                // Only the title tells the type dialog apart from the guest and bed dialogs. For
                // the type dialog, the same index reads the id from houesetypeList, which lines up
                // with items.
                if (getActivity().getResources().getString(R.string.please_select_the_source_type).equals(title)) {
                    type_id = houesetypeList.get(which).getId();
                }
                initNextButton();
            }
        });
        builder.create();
        builder.show();
    }

    /**
     * Handles the sub-type list. It fills items and houesetypeList, then restores earlier answers
     * from the host activity so that re-entering the step shows them.
     */
    private ApiCallback<BaseResponse<List<HotelTypeBean>>> Callback = new ApiCallback<BaseResponse<List<HotelTypeBean>>>(this) {
        @Override
        public void onSuccess(BaseResponse<List<HotelTypeBean>> baseResponse) {
            Log.i("HotelType", "成功");
            mloadDialogView.DismissLoadDialogView();
            if (baseResponse.getCode() == 0) {
                MerchantDataBean merchantDataBean = ((AddHousingdetailsActivity) getActivity()).getMerchantDataBean();
                PoolMerchantBean merchantForEditBean = ((AddHousingdetailsActivity) getActivity()).getMerchantForEditBean();
                houesetypeList = baseResponse.getResult();
                items = new String[houesetypeList.size()];
                for (int i = 0; i < houesetypeList.size(); i++) {
                    items[i] = houesetypeList.get(i).getName();
                    // merchantDataBean is preferred over merchantForEditBean, and either one
                    // counts only when its sub-type id is non-zero. The name whose id matches is
                    // shown as the chosen type.
                    if (merchantDataBean != null && merchantDataBean.getBaseInfo().getMerchantSubTypeId() != 0) {
                        if (houesetypeList.get(i).getId() == merchantDataBean.getBaseInfo().getMerchantSubTypeId()) {
                            tv_housing_type.setText(houesetypeList.get(i).getName());
                        }
                    } else if (merchantForEditBean != null && merchantForEditBean.getMerchantSubTypeId() != 0) {
                        if (houesetypeList.get(i).getId() == merchantForEditBean.getMerchantSubTypeId()) {
                            tv_housing_type.setText(houesetypeList.get(i).getName());
                        }
                    }
                }
                // The beans are rebuilt with only the number set, which is all submit reads from
                // them. A toilet number of -1 shows the shared label, the same value the picker's
                // shared entry carries.
                if (merchantDataBean != null && merchantDataBean.getBaseInfo().getMerchantSubTypeId() != 0) {
                    type_id = merchantDataBean.getBaseInfo().getMerchantSubTypeId();
                    tv_number.setText("" + merchantDataBean.getBaseInfo().getMaxCustomers());
                    tv_bed.setText("" + merchantDataBean.getBaseInfo().getTotalBedNum());
                    tv_housing_situation.setText(merchantDataBean.getBaseInfo().getLivingRoomNum() + getActivity().getResources().getString(R.string.room) + "　·　" + merchantDataBean.getBaseInfo().getDrawingRoomNum() + getActivity().getResources().getString(R.string.drawingroom) + "　·　" + (merchantDataBean.getBaseInfo().getToiletNum() == -1 ? getActivity().getResources().getString(R.string.common) : merchantDataBean.getBaseInfo().getToiletNum() + getResources().getString(R.string.toilet)));
                    totalRoomsBean = new RoomTypeBaseBean();
                    totalRoomsBean.setNum(merchantDataBean.getBaseInfo().getLivingRoomNum());
                    parloursBean = new RoomTypeBaseBean();
                    parloursBean.setNum(merchantDataBean.getBaseInfo().getDrawingRoomNum());
                    toiletsBean = new RoomTypeBaseBean();
                    toiletsBean.setNum(merchantDataBean.getBaseInfo().getToiletNum());
                } else if (merchantForEditBean != null && merchantForEditBean.getMerchantSubTypeId() != 0) {
                    type_id = merchantForEditBean.getMerchantSubTypeId();
                    tv_number.setText("" + merchantForEditBean.getMaxCustomers());
                    tv_bed.setText("" + merchantForEditBean.getTotalBedNum());
                    tv_housing_situation.setText(merchantForEditBean.getLivingRoomNum() + getActivity().getResources().getString(R.string.room) + "　·　" + merchantForEditBean.getDrawingRoomNum() + getActivity().getResources().getString(R.string.drawingroom) + "　·　" + (merchantForEditBean.getToiletNum() == -1 ? getActivity().getResources().getString(R.string.common) : merchantForEditBean.getToiletNum() + getActivity().getResources().getString(R.string.toilet)));
                    totalRoomsBean = new RoomTypeBaseBean();
                    totalRoomsBean.setNum(merchantForEditBean.getLivingRoomNum());
                    parloursBean = new RoomTypeBaseBean();
                    parloursBean.setNum(merchantForEditBean.getDrawingRoomNum());
                    toiletsBean = new RoomTypeBaseBean();
                    toiletsBean.setNum(merchantForEditBean.getToiletNum());
                }
                // Re-checks the button so that fully restored data enables it without further
                // input.
                initNextButton();
            } else {
                Toast.makeText(getActivity(), baseResponse.getMsg(), Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onFailure(Response<BaseResponse<List<HotelTypeBean>>> call, Throwable t) {
            Log.i("HotelType", "失败");
            mloadDialogView.DismissLoadDialogView();
        }
    };

    /**
     * Public, and called after every change. The button is enabled with the active background only
     * when the type, guest, bed and room summaries are all non-empty; otherwise it is disabled
     * with the grey one.
     */
    public void initNextButton() {
        if (!TextUtils.isEmpty(tv_housing_type.getText().toString()) && !TextUtils.isEmpty(tv_number.getText().toString()) && !TextUtils.isEmpty(tv_bed.getText().toString()) && !TextUtils.isEmpty(tv_housing_situation.getText().toString())) {
            btn_next_step.setBackgroundResource(R.drawable.shape_4dp_t4_btn);
            btn_next_step.setEnabled(true);
        } else {
            btn_next_step.setBackgroundResource(R.drawable.shape_4dp_b3);
            btn_next_step.setEnabled(false);
        }
    }

    /**
     * After a save succeeds, fetches fresh merchant data. The loading dialog from submit stays up
     * until the reload callback closes it. An error code shows the server message and closes the
     * dialog at once, as a failure does.
     */
    private ApiCallback<BaseResponse> Callback_Next = new ApiCallback<BaseResponse>(this) {
        @Override
        public void onSuccess(BaseResponse baseResponse) {
            Log.i("HotelAuthentication", "成功");
            if (baseResponse.getCode() == 0) {
                switch (type) {
                    case 1:
                        // Type 1 reloads with getHotelMerchantData and type 4 with
                        // getHomeStayMerchantData, both into Callback_Base. Types 2, 3, 5 and 6 read
                        // the pool merchant.
                        addCall(ApiClient.getService().getHotelMerchantData(merchantId, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1)).enqueue(Callback_Base);
                        break;
                    case 2:
                    case 3:
                    case 5:
                    case 6:
                        addCall(ApiClient.getService().getSettleInApplication(merchantId)).enqueue(Callback_PoolBase);
                        break;
                    case 4:
                        addCall(ApiClient.getService().getHomeStayMerchantData(merchantId, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1)).enqueue(Callback_Base);
                        break;
                    default:
                        break;
                }
            } else {
                Toast.makeText(getActivity(), baseResponse.getMsg(), Toast.LENGTH_SHORT).show();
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
     * Notice shown in review mode. Its only button closes it.
     */
    private void showNormalDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.title_dialog);
        builder.setMessage(R.string.housing_txt170);
        builder.setPositiveButton(R.string.commit, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        builder.show();
    }
}
