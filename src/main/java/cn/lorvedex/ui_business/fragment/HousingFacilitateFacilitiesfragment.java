/*
 * Shows the facility checklist step of the housing setup flow. On view creation it loads facility
 * items from the server into one or two switch lists and lets the user toggle each item. It then
 * submits the ids of the items switched on. The load call and the submit call are chosen from type
 * and state, which the three-argument constructor stores: states 1 and 2 use a basic and a
 * security list, and state 3 uses room-type calls with only the basic list. Toggles are written
 * into the list beans, and submit reads those same lists. A successful submit tells the listener
 * to exit or go to the next step.
 */
package cn.lorvedex.ui_business.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lorvedex.R;
import cn.lorvedex.bean.BaseResponse;
import cn.lorvedex.bean.housing.FacilitiesBean;
import cn.lorvedex.bean.housing.MerchantDataBean;
import cn.lorvedex.net2.ApiClient;
import cn.lorvedex.net2.ApiCallback;
import cn.lorvedex.ui.BaseFragment;
import cn.lorvedex.ui.widget.LoadDialogView;
import cn.lorvedex.ui_business.Interface.AddHousingListener;
import cn.lorvedex.ui_business.Interface.FacilitiesSwitchListener;
import cn.lorvedex.ui_business.activity.AddHousingdetailsActivity;
import cn.lorvedex.ui_business.adapter.FacilitateFacilitiesAdapter;

import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

public class HousingFacilitateFacilitiesfragment extends BaseFragment implements View.OnClickListener{




    @BindView(R.id.btn_next_step7)
    Button btn_next_step;

    @BindView(R.id.ll_all)
    View ll_all;

    @BindView(R.id.ll_maintenance_prevention)
    View ll_maintenance_prevention;


    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.v_rclv)
    RecyclerView v_rclv;

    @BindView(R.id.v_rclv_security)
    RecyclerView v_rclv_security;

    /**
     * Each adapter is handed the list it shows: adapter gets list and adapter_security gets
     * list_security. New items only appear after notifyDataSetChanged in the load callback.
     */
    private FacilitateFacilitiesAdapter adapter;
    private FacilitateFacilitiesAdapter adapter_security;
    private List<FacilitiesBean> list;

    private List<FacilitiesBean> list_security;

    /**
     * type picks which load call init makes (1 or 4), and state picks the variant (1 and 2 for
     * basic plus security, 3 for room type); only the three-argument constructor sets them.
     */
    private int type;

    private AddHousingListener mlistene;

    private LoadDialogView mloadDialogView;

    public static final int index=6;
    /**
     * Read once from the host activity in init and sent with every load and submit call, so later
     * changes in the activity are not seen here.
     */
    private int merchantId;
    private int roomtTypeId;
    /**
     * Set just before each submit so Callback_Next knows what to do: a button click sets it false
     * and SaveandExit sets it true.
     */
    private boolean isExit;

    private int state;
    /**
     * With this constructor mlistene stays null and type and state stay 0 until something else
     * sets them.
     */
    public HousingFacilitateFacilitiesfragment(){ }

    @SuppressLint("ValidFragment")
    public  HousingFacilitateFacilitiesfragment(AddHousingListener mlistene,int type,int state){
        this.mlistene=mlistene;
        this.type=type;
        this.state=state;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_housing_facilitate_facilities,null);
        ButterKnife.bind(this,view);
        // A listener passed to the constructor is kept; the host activity is used only when none
        // was passed and it implements AddHousingListener.
        if (mlistene == null && getActivity() instanceof AddHousingListener) {
            mlistene = (AddHousingListener) getActivity();
        }
        init();
        return view;
    }

    private void init(){
        // Precondition: the host must be an AddHousingdetailsActivity, or this cast throws a
        // ClassCastException.
        merchantId=((AddHousingdetailsActivity)getActivity()).getMerchantId();
        roomtTypeId=((AddHousingdetailsActivity)getActivity()).getRoomtTypeId();
        mloadDialogView=new LoadDialogView(getActivity());
        //拦截点击事件
        ll_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        btn_next_step.setOnClickListener(this);

        // In state 3 the load callback fills only the basic list, and ll_maintenance_prevention is
        // hidden.
        if (type==1){
            switch (state){
                case 1:
                case 2:
                    tv_title.setText(R.string.housing_txt166);
                    break;
                case 3:
                    tv_title.setText(R.string.housing_txt167);
                    ll_maintenance_prevention.setVisibility(View.GONE);
                    break;
            }
        }

        v_rclv.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });//设置此属性后，RecyclerView就禁止自身滑动了,只能候位跟随父类的滑动

        v_rclv_security.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });//设置此属性后，RecyclerView就禁止自身滑动了,只能候位跟随父类的滑动
        list=new ArrayList<>();
        // The toggle callback writes the switch value into the bean at pos, and this is the only
        // way a selection reaches submit.
        adapter=new FacilitateFacilitiesAdapter(list, getActivity(), new FacilitiesSwitchListener() {
            @Override
            public void changSwitch(int pos,boolean status) {
                 list.get(pos).setSupplyStatus(status);
            }
        });
        v_rclv.setAdapter(adapter);

        list_security=new ArrayList<>();
        adapter_security=new FacilitateFacilitiesAdapter(list_security, getActivity(), new FacilitiesSwitchListener() {
            @Override
            public void changSwitch(int pos,boolean status) {
                list_security.get(pos).setSupplyStatus(status);
            }
        });
        v_rclv_security.setAdapter(adapter_security);
        // The dialog is shown before the request, and both paths of Callback dismiss it.
        mloadDialogView.ShowLoadDialogView();
        // For example, type 1 with state 3 asks for the room-type facilities of roomtTypeId, while
        // type 4 asks for homestay facilities whatever the state; the literal 1 arguments are
        // passed through as they are.
        switch (type){
            case 1:
                switch (state){
                    case 1:
                    case 2:
                        addCall(ApiClient.getService().getHotelBasicAndSecurityFacilities(merchantId,1,1))
                                .enqueue(Callback);
                        break;
                    case 3:
                        addCall(ApiClient.getService().getRoomTypeFacilities(merchantId,roomtTypeId,1))
                                .enqueue(Callback);
                        break;
                }
                break;
            case 4:
                addCall(ApiClient.getService().getHomeStayBasicAndSecurityFacilities(merchantId,1,1))
                        .enqueue(Callback);
                break;
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_next_step7:
                  isExit=false;
                  submit();
                break;
        }

    }

    @Override
    public void SaveandExit() {
        super.SaveandExit();
        if (btn_next_step.isEnabled()){
            isExit=true;
            submit();

        }else {
            Toast.makeText(getActivity(),R.string.invoice_txt5,Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Each selected id is added with a leading bar, and then the first bar is cut off: with ids 3
     * and 7 on, the string goes from "|3|7" to "3|7". With nothing on, it stays empty and is sent
     * empty.
     */
    private void submit(){
        mloadDialogView.ShowLoadDialogView();
       String basic_ids="";
        for(FacilitiesBean bean:list){
               if (bean.isSupplyStatus()){
                   basic_ids+="|"+bean.getId();
               }
        }
         if (!TextUtils.isEmpty(basic_ids)&&basic_ids.contains("|")){//去头
               basic_ids=basic_ids.substring(1,basic_ids.length());
         }


        String security_ids="";
        for(FacilitiesBean bean:list_security){
            if (bean.isSupplyStatus()){
                security_ids+="|"+bean.getId();
            }
        }
        if (!TextUtils.isEmpty(security_ids)&&security_ids.contains("|")){//去头
            security_ids=security_ids.substring(1,security_ids.length());
        }

        // The submit call depends only on state, not type. States 1 and 2 send both id strings;
        // state 3 sends the basic string with roomtTypeId and never uses security_ids.
        switch (state){
            case 1:
            case 2:
                addCall(ApiClient.getService().submitBasicAndSecurityFacilities(merchantId,basic_ids,security_ids))
                        .enqueue(Callback_Next);
                break;
            case 3:
                addCall(ApiClient.getService().submitRoomTypeFacilities(merchantId,roomtTypeId,basic_ids))
                        .enqueue(Callback_Next);
                break;
        }

    }
    /**
     * Load handler for every request made in init; it fills the shared lists that the adapters
     * show.
     */
    private ApiCallback<BaseResponse<MerchantDataBean>> Callback=
            new ApiCallback<BaseResponse<MerchantDataBean>>(this) {
                @Override
                public void onSuccess(BaseResponse<MerchantDataBean> response) {
                    Log.i("HotelAuthentication","成功");
                    mloadDialogView.DismissLoadDialogView();
                    // Only code 0 is treated as success. Items are appended with addAll, and both
                    // adapters are refreshed even when state 3 leaves list_security empty.
                    if (response.getCode()==0){
                        MerchantDataBean bean= response.getResult();
                          switch (state){
                              case 1:
                              case 2:
                                  list.addAll(bean.getFacilitiesBasicList());
                                  list_security.addAll(bean.getFacilitiesSecurityList());
                                  break;
                              case 3:
                                  list.addAll(bean.getRoomFacilityList());
                                  break;
                          }
                        adapter.notifyDataSetChanged();
                        adapter_security.notifyDataSetChanged();
                    }else {
                        // On a non-zero code the server message is shown and the lists stay empty,
                        // but the button stays enabled.
                        Toast.makeText(HousingFacilitateFacilitiesfragment.this.getActivity(),response.getMsg(),Toast.LENGTH_SHORT).show();
                    }

                }
                // On failure the dialog is closed and saving is disabled, so the empty lists are
                // never submitted.
                @Override
                public void onFailure(Response<BaseResponse<MerchantDataBean>> call,Throwable t) {
                    Log.i("HotelAuthentication","失败");
                    mloadDialogView.DismissLoadDialogView();
                    btn_next_step.setEnabled(false);
                }

            };






    /**
     * Submit handler: on code 0 it hands control back to the flow through mlistene.
     */
    private ApiCallback<BaseResponse> Callback_Next=
            new ApiCallback<BaseResponse>(this) {
                @Override
                public void onSuccess(BaseResponse response) {
                    Log.i("HotelAuthentication","成功");
                    mloadDialogView.DismissLoadDialogView();
                    if (response.getCode()==0){
                        if (isExit){
                            mlistene.Exit();
                        }else {
                            // For example, type 1 with state 3 goes to step 18, while type 1 with
                            // state 1 or 2 and any type other than 1 go to step 7; type 1 with any
                            // other state does nothing.
                            switch (type){
                                case 1:
                                    switch (state){
                                        case 1:
                                        case 2:
                                            mlistene.nextStep(7);
                                            break;
                                        case 3:
                                            mlistene.nextStep(18);
                                            break;
                                    }
                                    break;
                                case 4:
                                default:
                                    mlistene.nextStep(7);
                                    break;
                            }
                        }

                    }else {
                        Toast.makeText(HousingFacilitateFacilitiesfragment.this.getActivity(),response.getMsg(),Toast.LENGTH_SHORT).show();
                    }

                }
                @Override
                public void onFailure(Response<BaseResponse> call,Throwable t) {
                    Log.i("HotelAuthentication","失败");
                    // On failure only the dialog is closed, so the user stays on this step and can
                    // submit again.
                    mloadDialogView.DismissLoadDialogView();
                }

            };
}
