/*
 * Shows the hotel's room types in a list and lets the user open one, add one, or continue once a
 * room type is complete. onCreateView binds the layout, resolves the listener and calls init,
 * which greys out the next button, builds the list and adapter, shows a loading dialog and queues
 * the room-type request. The shared callback fills the same list the adapter was given, refreshes
 * the adapter, and enables the button if any room type reports complete information. Taps go
 * either to the AddHousingListener (open, add, exit) or, for the next button, to an EventBus post
 * followed by starting BecomeLandlordActivity.
 */
package cn.lorvedex.ui_business.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import cn.lorvedex.bean.housing.HotelHouseTypeBean;
import cn.lorvedex.bean.housing.HotelRoomtTypeBean;
import cn.lorvedex.event.HousingEvent;
import cn.lorvedex.net2.ApiCallback;
import cn.lorvedex.net2.ApiClient;
import cn.lorvedex.db.GeoCountry;
import cn.lorvedex.ui.BaseFragment;
import cn.lorvedex.ui.widget.LoadDialogView;
import cn.lorvedex.ui_business.Interface.AddHousingListener;
import cn.lorvedex.ui_business.activity.AddHousingdetailsActivity;
import cn.lorvedex.ui_business.activity.BecomeLandlordActivity;
import cn.lorvedex.ui_business.adapter.HousingHotelRoomAdapter;

import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HousingRoomTypefragment extends BaseFragment implements View.OnClickListener {

    private AddHousingListener mlistene;
    private LoadDialogView mloadDialogView;
    /**
     * Runs only after init has created list, adapter and the dialog, because the request is queued
     * at the end of init. On code 0 it appends the returned in-edit room types to list. For
     * example, with two room types whose proportions are below 1 and exactly 1, the loop lights
     * the button when it reaches the second one. Any other code shows the server message as a
     * toast.
     */
    private ApiCallback<BaseResponse<HotelHouseTypeBean>> Callback=new ApiCallback<BaseResponse<HotelHouseTypeBean>>(HousingRoomTypefragment.this) {
        @Override
        public void onSuccess(BaseResponse<HotelHouseTypeBean> response) {
            Log.i("HotelAuthentication", "成功");
            mloadDialogView.DismissLoadDialogView();
            if (response.getCode()==0){
                HotelHouseTypeBean hotelHouseTypeBean=response.getResult();
                list.addAll(hotelHouseTypeBean.getInEditRoomTypeList());
                adapter.notifyDataSetChanged();
                for (HotelRoomtTypeBean bean:list){
                    if (bean.getInfoCompleteProportion()==1){

                        //如果配置完整,则按键亮起
                        btn_next_step.setBackgroundResource(R.drawable.shape_4dp_t4_btn);
                        btn_next_step.setEnabled(true);
                    }
                }
            }else {
                Toast.makeText(getActivity(),response.getMsg(),Toast.LENGTH_SHORT).show();
            }
        }

        // On failure only the dialog is closed, so the list stays empty and the button stays
        // disabled.
        @Override
        public void onFailure(Response<BaseResponse<HotelHouseTypeBean>> call, Throwable e) {
            Log.i("HotelAuthentication", "失败");
            mloadDialogView.DismissLoadDialogView();
        }
    };

    /**
     * This is the same list instance handed to the adapter in init, so appending to it and calling
     * notifyDataSetChanged is enough to show new rows.
     */
    private List<HotelRoomtTypeBean> list;
    private HousingHotelRoomAdapter adapter;

    public static final int index=29;

    @BindView(R.id.rclv)
    RecyclerView rclv;
    @BindView(R.id.ll_all)
    View ll_all;

    @BindView(R.id.btn_next_step)
    Button btn_next_step;

    /**
     * type stays 0 when the no-argument constructor is used, and it is forwarded as is in the
     * HousingEvent.
     */
    private int type;
    private int merchantId;

    @BindView(R.id.tv_add_room_type)
    TextView tv_add_room_type;

    private GeoCountry country;

    /**
     * Used when the system recreates the fragment. mlistene is then null until onCreateView takes
     * it from the host activity.
     */
    public HousingRoomTypefragment(){

    }
    @SuppressLint("ValidFragment")
    public HousingRoomTypefragment(AddHousingListener listener,int type){
        mlistene=listener;
        this.type=type;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_room_type, null);

        ButterKnife.bind(HousingRoomTypefragment.this, v);
        // Replaces the listener only when none was passed in, and only if the host implements
        // AddHousingListener; otherwise it stays null.
        if (mlistene == null && getActivity() instanceof AddHousingListener) {
            mlistene = (AddHousingListener) getActivity();
        }
        init();
        return v;
    }

    private void init() {
        // Requires the host to be AddHousingdetailsActivity; any other host fails here with a
        // ClassCastException.
        merchantId = ((AddHousingdetailsActivity) getActivity()).getMerchantId();
        mloadDialogView=new LoadDialogView(getActivity());
        // Setting a click listener makes ll_all clickable, so taps on its empty area are consumed
        // by it instead of passing through.
        ll_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        tv_add_room_type.setOnClickListener(this);
        btn_next_step.setOnClickListener(this);
        //默认按键是灰色
        btn_next_step.setBackgroundResource(R.drawable.shape_4dp_b3);
        btn_next_step.setEnabled(false);
        // Vertical scrolling is switched off for the list itself, so the RecyclerView never
        // scrolls its own rows.
        rclv.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rclv.setItemAnimator(new DefaultItemAnimator());
        list =new ArrayList<>();
        adapter=new HousingHotelRoomAdapter(list,getActivity());
        adapter.setOnItemClickListener(new HousingHotelRoomAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                HotelRoomtTypeBean hotelRoomtTypeBean=list.get(position);
                // Passes the tapped room type's id and completeness proportion to the listener.
                mlistene.setRoomType(hotelRoomtTypeBean.getId(),hotelRoomtTypeBean.getInfoCompleteProportion());
            }
        });
        rclv.setAdapter(adapter);
        // Both callback paths dismiss this dialog.
        mloadDialogView.ShowLoadDialogView();
        addCall(ApiClient.getService().getHotelBaseAndRoomTypes()).enqueue(Callback);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_add_room_type://添加房型
                mlistene.nextStep(30);
                break;
            case R.id.btn_next_step://下一步
                // The event is posted before the activity starts. It carries this fragment's type
                // and the merchant id read in init.
                EventBus.getDefault().post(new HousingEvent(4,type,merchantId));
                startActivity(new Intent(getActivity(),BecomeLandlordActivity.class));
                break;
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void SaveandExit() {
        super.SaveandExit();
        mlistene.Exit();
    }
}
