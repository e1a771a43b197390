/*
 * Collects one hotel room type from a merchant: a template type, a bed count, a room count, an
 * area and a rooms, parlours and toilets breakdown. It then sends them to the server as a create
 * or an update. On creation it reads the merchant id, any saved room type and a review flag from
 * the host AddHousingdetailsActivity, then loads the room type templates. That response enables
 * the next button and, when a saved room type exists, prefills every field and sets roomId so
 * later submits update instead of create. The create and update callbacks pass results to the
 * AddHousingListener, then exit or advance according to isExit, which must be set before submit
 * runs.
 */
package cn.lorvedex.ui_business.fragment;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lorvedex.R;
import cn.lorvedex.bean.BaseResponse;
import cn.lorvedex.bean.housing.HotelRoomBedTypeBean;
import cn.lorvedex.bean.housing.HotelRoomtTypeBean;
import cn.lorvedex.bean.housing.MerchantDataBean;
import cn.lorvedex.bean.housing.RoomTypeBaseBean;
import cn.lorvedex.net2.ApiCallback;
import cn.lorvedex.net2.ApiClient;
import cn.lorvedex.ui.BaseFragment;
import cn.lorvedex.ui.widget.LoadDialogView;
import cn.lorvedex.ui_business.Interface.AddHousingListener;
import cn.lorvedex.ui_business.activity.AddHousingdetailsActivity;

import com.bigkoo.pickerview.OptionsPickerView;

import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the click listener for the next button and, outside review mode, for the three picker
 * rows; onClick dispatches by view id.
 */
public class HousingHotelAddRoomfragment extends BaseFragment implements View.OnClickListener {
    public static final int index = 30;
    @BindView(R.id.ll_all)
    View ll_all;
    @BindView(R.id.btn_next_step)
    Button btn_next_step;
    //房间类型
    @BindView(R.id.ll_room_type)
    LinearLayout ll_room_type;
    @BindView(R.id.tv_room_type)
    TextView tv_room_type;
    //床位
    @BindView(R.id.ll_bed)
    LinearLayout ll_bed;
    @BindView(R.id.tv_bed)
    TextView tv_bed;
    //房间数量
    @BindView(R.id.et_room_num)
    EditText et_room_num;
    //房间面积
    @BindView(R.id.et_room_area)
    EditText et_room_area;
    //住房情况
    @BindView(R.id.ll_housing_situation)
    LinearLayout ll_housing_situation;
    @BindView(R.id.tv_housing_situation)
    TextView tv_housing_situation;
    /**
     * Receives results and navigation calls; set by the two-argument constructor or, failing that,
     * taken from the host activity in onCreateView, and the callbacks call it without a null
     * check.
     */
    private AddHousingListener listener;
    /**
     * Picker column positions last chosen, used to reopen the housing-situation picker at the same
     * entries; they start at 0 and the prefill in Callback does not change them.
     */
    private int roomsIndex = 0;
    private int parloursIndex = 0;
    private int toiletsIndex = 0;
    /**
     * 房型
     */
    private String items[];
    /**
     * Each bean list and its name list run in step: the bean and the name at one index describe
     * the same picker entry, so a selected index reads both; all six are built once in initdata.
     */
    private List<RoomTypeBaseBean> totalRooms_list;
    private List<String> TotalRooms_namelist;
    private List<RoomTypeBaseBean> parlours_list;
    private List<String> parlours_namelist;
    private List<RoomTypeBaseBean> toilets_list;
    private List<String> toilets_namelist;

    /**
     * Bed choices 1 to 20 for the bed dialog; the chosen text is parsed back to an int in submit.
     */
    private String number[];
    /**
     * Templates from the server, kept in the same order as items so a dialog index picks the
     * matching template.
     */
    private List<HotelRoomBedTypeBean> roomTypeBeanList;
    /**
     * Chosen template; null until the user picks one or a saved room type is prefilled, and submit
     * does nothing while it is null.
     */
    private HotelRoomBedTypeBean bean;

    /**
     * Chosen housing-situation parts; their getNum values are sent as livingRoomNum,
     * drawingRoomNum and toiletNum, and all three must be non-null for submit to proceed.
     */
    private RoomTypeBaseBean totalRoomsBean;
    private RoomTypeBaseBean parloursBean;
    private RoomTypeBaseBean toiletsBean;
    private int merchantId;
    private LoadDialogView mloadDialogView;
    /**
     * Set just before submit and read by the success callbacks: true leaves through listener.Exit,
     * false moves on through nextStep(0).
     */
    private boolean isExit;
    /**
     * Compared with 4, 5 and 6 in initdata to add the shared-toilet choice; stays 0 when the
     * no-argument constructor is used.
     */
    private int type;
    private MerchantDataBean merchantRoomTypeDataBean;
    /**
     * When true, initEdit greys out the fields and the picker rows get no click listeners.
     */
    private boolean isreview;
    /**
     * -1 means no saved room type, so submit creates one; Callback replaces it with the saved id,
     * after which submit updates instead.
     */
    private int roomId = -1;


    /**
     * Used when the system recreates the fragment; listener then comes from the host activity and
     * type keeps its default of 0.
     */
    public HousingHotelAddRoomfragment() {
    }

    @SuppressLint("ValidFragment")
    public HousingHotelAddRoomfragment(AddHousingListener listener, int type) {
        this.listener = listener;
        this.type = type;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_hotel_add_room, null);
        ButterKnife.bind(this, view);
        // Fallback for a fragment built without a listener, as after recreation through the
        // no-argument constructor.
        if (listener == null && getActivity() instanceof AddHousingListener) {
            listener = (AddHousingListener) getActivity();
        }

        init();

        return view;
    }

    private void init() {
        // The host must be an AddHousingdetailsActivity; any other activity makes these casts
        // throw ClassCastException.
        merchantId = ((AddHousingdetailsActivity) getActivity()).getMerchantId();
        merchantRoomTypeDataBean = ((AddHousingdetailsActivity) getActivity()).getMerchantRoomTypeDataBean();
        isreview = ((AddHousingdetailsActivity) getActivity()).isReview();

        mloadDialogView = new LoadDialogView(getActivity());

        // swallow clicks on the background
        ll_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // The picker lists must exist before any click can open the housing-situation picker.
        initdata();

        if (isreview) {//重新提交或查看资料
            initEdit();
        } else {
            ll_room_type.setOnClickListener(this);
            ll_bed.setOnClickListener(this);
            ll_housing_situation.setOnClickListener(this);
        }

        btn_next_step.setOnClickListener(this);
        // Runs while roomTypeBeanList is still null, so the button starts disabled until the
        // templates arrive.
        initNextButton();

        // Callback dismisses this dialog on success and on failure.
        mloadDialogView.ShowLoadDialogView();
        addCall(ApiClient.getService().getRoomTypeTemplates())
                .enqueue(Callback);
    }

    private void initdata() {
        totalRooms_list = new ArrayList<>();
        parlours_list = new ArrayList<>();
        toilets_list = new ArrayList<>();
        toilets_namelist = new ArrayList<>();
        parlours_namelist = new ArrayList<>();
        TotalRooms_namelist = new ArrayList<>();

        // Each pass adds one entry to every list before raising i, so rooms run 1 to 17 while
        // toilets and parlours run 0 to 16; the first pass adds 0 toilets, 0 parlours and 1 room.
        for (int i = 0; i < 17; ) {
            toilets_list.add(new RoomTypeBaseBean(i, i + getActivity().getResources().getString(R.string.toilet)));
            toilets_namelist.add(i + getActivity().getResources().getString(R.string.toilet));

            // For types 4, 5 and 6 a shared-toilet entry with num -1 follows the 0-toilet entry,
            // giving 18 toilet entries: index 1 means shared and any index k above 1 means k-1
            // toilets.
            if (type == 4 | type == 5 | type == 6) {
                if (i == 0) {
                    toilets_list.add(new RoomTypeBaseBean(-1, getActivity().getResources().getString(R.string.common)));
                    toilets_namelist.add(getActivity().getResources().getString(R.string.common));
                }
            }

            parlours_list.add(new RoomTypeBaseBean(i, i + getActivity().getResources().getString(R.string.drawingroom)));
            parlours_namelist.add(i + getActivity().getResources().getString(R.string.drawingroom));

            i += 1;
            totalRooms_list.add(new RoomTypeBaseBean(i, i + getActivity().getResources().getString(R.string.room)));
            TotalRooms_namelist.add(i + getActivity().getResources().getString(R.string.room));
        }

        number = new String[]{"1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "13", "14", "15", "16", "17", "18", "19", "20"};
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_next_step://下一步
                // Clearing isExit makes a successful save advance with nextStep(0) rather than
                // exit.
                if (isreview) {
                    isExit = false;
                    submit();

                } else {
                    isExit = false;
                    submit();
                }
                break;

            case R.id.ll_room_type://房间类型

                // items stays null until the template request succeeds, so taps before then are
                // ignored.
                if (items != null) {
                    showDialog(getActivity().getResources().getString(R.string.type_of_room), items, tv_room_type);
                }

                break;

            case R.id.ll_bed://床
                // showDialog tells this dialog from the room-type one by its title, so the bed
                // choice never changes bean.
                showDialog(getActivity().getResources().getString(R.string.bed_txt1), number, tv_bed);
                break;

            case R.id.ll_housing_situation://住房情况
                OptionsPickerView pvOptions = new OptionsPickerView.Builder(getActivity(), new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // Indexes are kept to reopen the picker here; the beans at the same
                        // indexes are what submit sends.
                        roomsIndex = options1;
                        parloursIndex = option2;
                        toiletsIndex = options3;

                        totalRoomsBean = totalRooms_list.get(options1);
                        parloursBean = parlours_list.get(option2);
                        toiletsBean = toilets_list.get(options3);

                        // The name lists match the bean lists index for index, so the text always
                        // shows the values that will be sent.
                        tv_housing_situation.setText(TotalRooms_namelist.get(options1)
                                + "　·　"
                                + parlours_namelist.get(option2)
                                + "　·　"
                                + toilets_namelist.get(options3));
                    }
                })
                        .setSubmitColor(R.color.T4)
                        .setCancelColor(R.color.T3)
                        .setDividerColor(R.color.dividercolor)
                        .setTextColorCenter(Color.BLACK)
                        .setContentTextSize(20)
                        .build();

                // Three independent columns, reopened at the last chosen indexes.
                pvOptions.setNPicker(TotalRooms_namelist, parlours_namelist, toilets_namelist);
                pvOptions.setSelectOptions(roomsIndex, parloursIndex, toiletsIndex);
                pvOptions.show();
                break;
        }
    }

    //保存并退出
    @Override
    public void SaveandExit() {
        super.SaveandExit();

        // The button is enabled only once templates have loaded, so saving before then shows a
        // toast instead of submitting.
        if (btn_next_step.isEnabled()) {
            if (isreview) {
                isExit = true;
                submit();
            } else {
                isExit = true;
                submit();
            }
        } else {
            Toast.makeText(getActivity(), R.string.invoice_txt5, Toast.LENGTH_SHORT).show();
        }


    }

    /**
     * Sends area, room count and bed count parsed from the views, plus the template id and the
     * three housing-situation numbers; it creates while roomId is -1 and otherwise updates roomId,
     * and the matching callback closes the load dialog.
     */
    private void submit() {
        // The loading dialog is shown only after the checks below pass.
        // Nothing is sent until a room type and all three housing-situation parts are chosen.
        if (bean == null)
            return;

        if (totalRoomsBean == null
                || parloursBean == null
                || toiletsBean == null)
            return;

        // Parsing first makes empty text, non-numeric text or values beyond int range return
        // silently; an area of 35.5 stops here.
        try {
            Integer.parseInt(et_room_area.getText().toString());
            Integer.parseInt(et_room_num.getText().toString());
            Integer.parseInt(tv_bed.getText().toString());
        } catch (NumberFormatException e) {
            return;
        }

        mloadDialogView.ShowLoadDialogView();
        Log.i("HotelAddRoom", "merchantId :" + merchantId);
        Log.i("HotelAddRoom", "roomTypeTemplateId :" + bean.getId());
        Log.i("HotelAddRoom", "area :" + Integer.parseInt(et_room_area.getText().toString()));
        Log.i("HotelAddRoom", "totalNum :" + Integer.parseInt(et_room_num.getText().toString()));
        Log.i("HotelAddRoom", "totalBedNum :" + Integer.parseInt(tv_bed.getText().toString()));
        Log.i("HotelAddRoom", "livingRoomNum :" + totalRoomsBean.getNum());
        Log.i("HotelAddRoom", "drawingRoomNum :" + parloursBean.getNum());
        Log.i("HotelAddRoom", "toiletNum :" + toiletsBean.getNum());

        // roomId stays -1 unless Callback found a saved room type.
        if (roomId == -1) {
            addCall(ApiClient.getService().createHotelRoomType(
                    merchantId,
                    bean.getId(),
                    Integer.parseInt(et_room_area.getText().toString()),
                    Integer.parseInt(et_room_num.getText().toString()),
                    Integer.parseInt(tv_bed.getText().toString()),

                    totalRoomsBean.getNum(),
                    parloursBean.getNum(),
                    toiletsBean.getNum()))
                    .enqueue(Callback_Next);//新增
        } else {
            addCall(ApiClient.getService().updateHotelRoomTypeBaseInfo(
                    merchantId,
                    roomId,
                    bean.getId(),
                    Integer.parseInt(et_room_area.getText().toString()),
                    Integer.parseInt(et_room_num.getText().toString()),
                    Integer.parseInt(tv_bed.getText().toString()),

                    totalRoomsBean.getNum(),
                    parloursBean.getNum(),
                    toiletsBean.getNum()))
                    .enqueue(Callback_Update);//更新
        }


    }

    /**
     * Handles the template list. On code 0 it fills items from template names in list order; if a
     * saved room type exists it sets roomId and prefills the views and the four beans, so submit
     * can run without any picker being opened. initNextButton runs for both codes but not on
     * failure, where the button stays as it was.
     */
    private ApiCallback<BaseResponse<List<HotelRoomBedTypeBean>>> Callback = new ApiCallback<BaseResponse<List<HotelRoomBedTypeBean>>>(this) {
        @Override
        public void onSuccess(BaseResponse<List<HotelRoomBedTypeBean>> response) {
            Log.i("HotelAuthentication", "成功");
            mloadDialogView.DismissLoadDialogView();
            if (response.getCode() == 0) {
                roomTypeBeanList = response.getResult();
                items = new String[roomTypeBeanList.size()];
                for (int i = 0; i < roomTypeBeanList.size(); i++) {
                    items[i] = roomTypeBeanList.get(i).getName();
                }

                if (merchantRoomTypeDataBean != null && merchantRoomTypeDataBean.getMerchantRoomType() != null) {
                    HotelRoomtTypeBean mMerchantRoomType = merchantRoomTypeDataBean.getMerchantRoomType();
                    roomId = mMerchantRoomType.getId();
                    et_room_area.setText(mMerchantRoomType.getArea() + "");
                    et_room_num.setText(mMerchantRoomType.getTotalNum() + "");
                    tv_bed.setText(mMerchantRoomType.getTotalBedNum() + "");
                    // A toilet count of -1 is the shared-toilet entry from initdata and is shown
                    // with the public_toilet text instead of a number.
                    tv_housing_situation.setText(mMerchantRoomType.getLivingRoomNum() + getActivity().getResources().getString(R.string.room) + "　·　"
                            + mMerchantRoomType.getDrawingRoomNum() + getActivity().getResources().getString(R.string.drawingroom) + "　·　"
                            + (mMerchantRoomType.getToiletNum() == -1 ? getActivity().getResources().getString(R.string.public_toilet) : "" + mMerchantRoomType.getToiletNum() + getActivity().getResources().getText(R.string.toilet))
                    );
                    tv_room_type.setText(mMerchantRoomType.getName());

                    // submit reads only the id of this bean, and the name matches what
                    // tv_room_type shows.
                    bean = new HotelRoomBedTypeBean();
                    bean.setName(mMerchantRoomType.getName());
                    bean.setId(mMerchantRoomType.getRoomTypeTemplateId());

                    totalRoomsBean = new RoomTypeBaseBean();
                    totalRoomsBean.setNum(mMerchantRoomType.getLivingRoomNum());

                    parloursBean = new RoomTypeBaseBean();
                    parloursBean.setNum(mMerchantRoomType.getDrawingRoomNum());

                    toiletsBean = new RoomTypeBaseBean();
                    toiletsBean.setNum(mMerchantRoomType.getToiletNum());
                }
            } else {
                Toast.makeText(getActivity(), response.getMsg(), Toast.LENGTH_SHORT).show();
            }

            initNextButton();

        }

        @Override
        public void onFailure(Response<BaseResponse<List<HotelRoomBedTypeBean>>> call, Throwable t) {
            Log.i("HotelAuthentication", "失败");
            mloadDialogView.DismissLoadDialogView();
        }
    };

    /**
     * Handles creation. On code 0 it gives the listener the new id and the returned bean, with
     * livingRoomNum overwritten by the chosen room count, then exits or advances by isExit; the
     * load dialog closes after every success response.
     */
    private ApiCallback<BaseResponse<HotelRoomtTypeBean>> Callback_Next = new ApiCallback<BaseResponse<HotelRoomtTypeBean>>(this) {
        @Override
        public void onSuccess(BaseResponse<HotelRoomtTypeBean> response) {
            Log.i("HotelAuthentication", "成功");
            if (response.getCode() == 0) {
                listener.saveRoomtTypeId(response.getResult().getRoomtTypeId());
                HotelRoomtTypeBean mhotelRoomtTypeBean = response.getResult();
                mhotelRoomtTypeBean.setLivingRoomNum(totalRoomsBean.getNum());
                listener.saveRoomtTypeBean(mhotelRoomtTypeBean);
                if (isExit) {
                    listener.Exit();
                } else {
                    listener.nextStep(0);
                }

            } else {
                Toast.makeText(getActivity(), response.getMsg(), Toast.LENGTH_SHORT).show();
            }

            mloadDialogView.DismissLoadDialogView();

        }

        @Override
        public void onFailure(Response<BaseResponse<HotelRoomtTypeBean>> call, Throwable t) {
            Log.i("HotelAuthentication", "失败");
            mloadDialogView.DismissLoadDialogView();
        }
    };

    /**
     * Handles the update. On code 0 the load dialog stays open while a request for the merchant
     * room data is chained, so navigation happens only in Callback_Room; an error code shows the
     * message and closes the dialog.
     */
    private ApiCallback<BaseResponse<HotelRoomtTypeBean>> Callback_Update = new ApiCallback<BaseResponse<HotelRoomtTypeBean>>(this) {
        @Override
        public void onSuccess(BaseResponse<HotelRoomtTypeBean> response) {
            Log.i("HotelAuthentication", "成功");
            if (response.getCode() == 0) {
                listener.saveRoomtTypeId(roomId);
                addCall(ApiClient.getService().getRoomTypeMerchantData(//更新房间属性
                        merchantId,
                        roomId,
                        1,
                        1,
                        1,

                        1,
                        1,
                        1,
                        1,

                        1,
                        1))
                        .enqueue(Callback_Room);
            } else {
                Toast.makeText(getActivity(), response.getMsg(), Toast.LENGTH_SHORT).show();
                mloadDialogView.DismissLoadDialogView();
            }

        }

        @Override
        public void onFailure(Response<BaseResponse<HotelRoomtTypeBean>> call, Throwable t) {
            Log.i("HotelAuthentication", "失败");
            mloadDialogView.DismissLoadDialogView();
        }
    };

    /**
     * Closes the load dialog; on code 0 with a non-null result it passes the room data to the
     * listener and exits or advances by isExit, while a null result leaves the user here with no
     * message.
     */
    private ApiCallback<BaseResponse<MerchantDataBean>> Callback_Room = new ApiCallback<BaseResponse<MerchantDataBean>>(this) {
        @Override
        public void onSuccess(BaseResponse<MerchantDataBean> response) {
            Log.i("HotelAuthentication", "成功");
            mloadDialogView.DismissLoadDialogView();
            if (response.getCode() == 0) {
                if ((response != null) && (response.getResult() != null)) {
                    listener.setRoomDataBean(response.getResult());

                    if (isExit) {
                        listener.Exit();
                    } else {
                        listener.nextStep(0);
                    }
                }

            } else {
                Toast.makeText(getActivity(), response.getMsg(), Toast.LENGTH_SHORT).show();
            }


        }

        @Override
        public void onFailure(Response<BaseResponse<MerchantDataBean>> call, Throwable t) {
            Log.i("AddHousingdetails", "失败");
            mloadDialogView.DismissLoadDialogView();
        }
    };

    /**
     * Enables the button only when at least one template has loaded; a missing or empty list
     * disables it, which also blocks SaveandExit.
     */
    public void initNextButton() {
        if (roomTypeBeanList != null && roomTypeBeanList.size() > 0) {
            btn_next_step.setBackgroundResource(R.drawable.shape_4dp_t4_btn);
            btn_next_step.setEnabled(true);
        } else {
            btn_next_step.setBackgroundResource(R.drawable.shape_4dp_b3);
            btn_next_step.setEnabled(false);
        }


    }

    /**
     * Shows a list dialog and writes the tapped entry into tv. Any title other than the bed title
     * counts as the room-type dialog and also sets bean from roomTypeBeanList at the tapped index,
     * which matches items because both were filled in the same order.
     */
    private void showDialog(String title, final String items[], TextView tv) {
        AlertDialog.Builder b = new AlertDialog.Builder(getActivity());
        b.setTitle(title);
        b.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                tv.setText(items[which]);
                if (!getActivity().getResources().getString(R.string.bed_txt1).equals(title)) {
                    bean = roomTypeBeanList.get(which);
                }

            }
        });
        b.create();
        b.show();
    }

    /**
     * Greys out and disables the room type, area, bed and housing-situation views; the room count
     * field stays editable, and init gives the rows no click listeners in this mode.
     */
    private void initEdit() {
        tv_room_type.setEnabled(false);
        tv_room_type.setTextColor(getActivity().getResources().getColor(R.color.T3));

        et_room_area.setEnabled(false);
        et_room_area.setTextColor(getActivity().getResources().getColor(R.color.T3));

        ll_bed.setEnabled(false);
        tv_bed.setTextColor(getActivity().getResources().getColor(R.color.T3));

        ll_housing_situation.setEnabled(false);
        tv_housing_situation.setTextColor(getActivity().getResources().getColor(R.color.T3));
    }

    /**
     * Only the positive button stores the given flag into the isExit field and calls submit;
     * cancel leaves all state as it was.
     */
    private void showNormalDialog(final boolean isExit) {
        AlertDialog.Builder normalDialog =
                new AlertDialog.Builder(getActivity());
        normalDialog.setTitle(R.string.title_dialog);
        normalDialog.setMessage(R.string.housing_txt154);
        normalDialog.setPositiveButton(R.string.commit,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        HousingHotelAddRoomfragment.this.isExit = isExit;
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

    /**
     * Shows a message whose single button only closes the dialog.
     */
    private void showNormalDialog() {
        AlertDialog.Builder normalDialog =
                new AlertDialog.Builder(getActivity());
        normalDialog.setTitle(R.string.title_dialog);
        normalDialog.setMessage(R.string.housing_txt168);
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
