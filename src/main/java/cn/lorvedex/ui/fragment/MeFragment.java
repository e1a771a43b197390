package cn.lorvedex.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lorvedex.BuildConfig;
import cn.lorvedex.R;
import cn.lorvedex.TouApplication;
import cn.lorvedex.bean.BaseResponse;
import cn.lorvedex.bean.housing.HotelHouseTypeBean;
import cn.lorvedex.bean.housing.HotelMerchantBean;
import cn.lorvedex.event.BusEvent;
import cn.lorvedex.event.MessageEvent;
import cn.lorvedex.net.ApiConfig;
import cn.lorvedex.net2.ApiCallback;
import cn.lorvedex.net2.ApiClient;
import cn.lorvedex.db.User;
import cn.lorvedex.util.AppHelper;
import cn.lorvedex.util.UserSession;
import cn.lorvedex.ui.BaseFragment;
import cn.lorvedex.ui.activity.IndexActivity;
import cn.lorvedex.ui.activity.common.MyWebActivity;
import cn.lorvedex.ui.activity.loginregister.RegisterActivity;
import cn.lorvedex.ui.activity.me.CouponActivity;
import cn.lorvedex.ui.activity.me.FavoritesActivity;
import cn.lorvedex.ui.activity.me.InviteFriendsActivity;
import cn.lorvedex.ui.activity.me.MessageNotificationActivity;
import cn.lorvedex.ui.activity.me.MyInfoActivity;
import cn.lorvedex.ui.activity.me.MyLandlordInfoActivity;
import cn.lorvedex.ui.activity.me.RemainStepsActivity;
import cn.lorvedex.ui.activity.me.SettingActivity;
import cn.lorvedex.ui.activity.me.ZMXYActivity;
import cn.lorvedex.ui.widget.GlideRoundTransform;
import cn.lorvedex.ui.widget.LoadDialogView;
import cn.lorvedex.ui_business.activity.AddHousingdetailsActivity;
import cn.lorvedex.ui_business.activity.BecomeLandlordActivity;
import cn.lorvedex.ui_business.activity.BusinessIndexActivity;

import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import retrofit2.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的页面
 */
public class MeFragment extends BaseFragment {

    @BindView(R.id.rela_rental_mode)
    RelativeLayout vRelaRentalMode;
    @BindView(R.id.tv_rental_mode)
    TextView tv_rental_mode;
    @BindView(R.id.tv_login)
    TextView tv_login;

    @BindView(R.id.tv_undone)
    TextView tv_undone;
    @BindView(R.id.rela_release_listings)
    RelativeLayout vRelaReleaseListings;
    @BindView(R.id.tv_release_listings)
    TextView tv_release_listings;

    @BindView(R.id.rl_me)
    RelativeLayout rl_me;

    @BindView(R.id.rela_be_landlord)
    RelativeLayout vRelaBeLandlord;

    @BindView(R.id.ll_undone_schedule)
    LinearLayout LlUndoneSchedule;
    @BindView(R.id.ll_undone)
    LinearLayout LlUndone;
    @BindView(R.id.ll_info)
    LinearLayout LlInfo;

    @BindView(R.id.tv_name)
    TextView vTvName;

    @BindView(R.id.iv_face)
    ImageView vIvFace;

    @BindView(R.id.tv_msg_num)
    TextView tv_msg_num; //未阅读通知数
    View view;
    private static final String TAG = "MeFragment";


    public static User mUser;

    private LoadDialogView mloadDialogView;

    IWXAPI api;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (view == null){
            view = inflater.inflate(R.layout.fragment_me, container, false);
            ButterKnife.bind(this, view);
            mloadDialogView = new LoadDialogView(getActivity());
            initdata();
        }
        EventBus.getDefault().register(this);
        return view;
    }


    @Override
    public void onResume() {
        super.onResume();
        mUser = UserSession.getCurrentUser();
        if(mUser!=null){
            addCall(ApiClient.getService().getMyProfile(mUser.getUserId()))
                    .enqueue(baseUserCallback);
            initLlUndoneSchedule();
            rl_me.setVisibility(View.VISIBLE);
            tv_login.setVisibility(View.GONE);
            SharedPreferences sharedPreferences = TouApplication.getAppContext().getSharedPreferences("sp_name" + UserSession.getCurrentUser().getId(), Context.MODE_PRIVATE);
            int msgcount = sharedPreferences.getInt("message_num", 0);
            if (msgcount > 0) {
                tv_msg_num.setText(msgcount + "");
                tv_msg_num.setVisibility(View.VISIBLE);
            }else {
                tv_msg_num.setVisibility(View.GONE);
            }
        }else {
            vTvName.setText("");
            Glide.with(getActivity()).load("")
                    .transform(new CenterCrop(getActivity()), new GlideRoundTransform(getActivity(), 90))
                    .crossFade()
                    .error(R.mipmap.global_img_avatar_null).into(vIvFace);
            LlUndone.setVisibility(View.GONE);
            rl_me.setVisibility(View.GONE);
            tv_login.setVisibility(View.VISIBLE);
            tv_msg_num.setVisibility(View.GONE);
            TouristMode();
        }
    }

    private void initLlUndoneSchedule() {
        int undoneNum = 0;
        int doneNum = 4;
        if (mUser.getBirthday() == null) {
            undoneNum += 1;
        }
        if (mUser.getSelfIntroduction() == null) {
            undoneNum += 1;
        }
        if (!mUser.getIsHasOrder()) {
            undoneNum += 1;
        }
        doneNum = doneNum - undoneNum;
        setLlUndoneSchedule(4, doneNum);
        if (undoneNum==0){
            LlUndone.setVisibility(View.GONE);
        }else {
            LlUndone.setVisibility(View.VISIBLE);
        }
        tv_undone.setText(String.format(getResources().getString(R.string.remain), undoneNum));
    }

    private void initdata() {
        mUser = UserSession.getCurrentUser();
        if (mUser!=null) {
            vTvName.setText(mUser.getUserName());
            SharedPreferences sharedPreferences = getActivity().getSharedPreferences("sp_name" + mUser.getId(), Context.MODE_PRIVATE);
            if (mUser.getAccountType() == 1) {//普通租客
                memberMode();//租客
                SharedPreferences.Editor edit = sharedPreferences.edit();
                edit.putBoolean("ismerchant", false);//改为租客模式
                edit.commit();
            } else {//商户
                landlordMode();//房东
            }

            Glide.with(getActivity()).load(mUser.getFaceUrl() + "?x-oss-process=image/resize,m_lfit,h_400,w_400")
                    .transform(new CenterCrop(getActivity()), new GlideRoundTransform(getActivity(), 90))
                    .crossFade()
                    .error(R.mipmap.global_img_avatar_null).into(vIvFace);

            if (sharedPreferences.getBoolean("ismerchant", false)) {
                tv_rental_mode.setText(getString(R.string.travel_mode));
            } else {
                tv_rental_mode.setText(getString(R.string.rental_mode));
            }

        }else{
            TouristMode();//未登录时
        }
    }
    //房东模式
    public void landlordMode() {
        vRelaRentalMode.setVisibility(View.VISIBLE);
        vRelaReleaseListings.setVisibility(View.VISIBLE);
        vRelaBeLandlord.setVisibility(View.GONE);
        switch (mUser.getMerchantTypeId()){
            case 1://酒店
                tv_release_listings.setText(getString(R.string.release_new_room_type));
                break;
            case 2://公寓
                tv_release_listings.setText(getString(R.string.release_listings));
                break;
        }
    }
    //游客模式
    public void TouristMode(){
        vRelaRentalMode.setVisibility(View.GONE);
        vRelaReleaseListings.setVisibility(View.GONE);
        vRelaBeLandlord.setVisibility(View.VISIBLE);
    }
    //会员模式
    public void memberMode(){
        vRelaRentalMode.setVisibility(View.GONE);
        vRelaReleaseListings.setVisibility(View.GONE);
        vRelaBeLandlord.setVisibility(View.VISIBLE);

    }

    /**
     *
     * @param allnum 所有需要完成的事
     * @param donenum 完成的事
     */
    public void setLlUndoneSchedule(int allnum, int donenum) {
        LlUndoneSchedule.removeAllViews();
        for (int i = 0; i < allnum; i++) {
            View view = new View(getActivity());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            view.setLayoutParams(params);
            if (i==0){
                view.setBackgroundResource(R.drawable.shape_4dp_t4_helf);
            }else {
                view.setBackgroundResource(R.color.T4);
            }

            if (i < donenum) {
                LlUndoneSchedule.addView(view);
            } else {
                if (i+1==allnum){
                    view.setBackgroundResource(R.drawable.shape_4dp_b3_helf);
                }else {
                    view.setBackgroundResource(R.color.B2);
                }
                LlUndoneSchedule.addView(view);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }


    @OnClick({R.id.rela_rental_mode, R.id.rela_release_listings, R.id.rela_be_landlord,R.id.ll_undone,R.id.ll_info, R.id.rela_zmxy, R.id.rela_notice, R.id.rela_coupon, R.id.rela_favorites, R.id.rela_invite_friends, R.id.rela_setting, R.id.rela_help_center})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.rela_coupon://优惠券
                if (UserSession.isLoggedIn()) {
                    startActivity(new Intent(getActivity(), CouponActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), RegisterActivity.class));
                }
                break;
            case R.id.ll_info://点击个人信息
                if (UserSession.isLoggedIn()) {
                    if (mUser!=null){
                        if (mUser.getAccountType()==1) {//租客
                            intent = new Intent(getActivity(), MyInfoActivity.class);
                            intent.putExtra("user_id",mUser.getUserId());
                            startActivity(intent);
                        }else {//商户
                            startActivity(new Intent(getActivity(), MyLandlordInfoActivity.class));
                        }
                    }
                } else {
                    startActivity(new Intent(getActivity(), RegisterActivity.class));
                }
                break;
            case R.id.ll_undone://剩余步数
                startActivity(new Intent(getActivity(), RemainStepsActivity.class));
                break;
            case R.id.rela_zmxy://芝麻信用
                startActivity(new Intent(getActivity(), ZMXYActivity.class));
                break;
            case R.id.rela_notice://消息通知
                if (UserSession.isLoggedIn()) {
                    startActivity(new Intent(getActivity(), MessageNotificationActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), RegisterActivity.class));
                }

                break;
            case R.id.rela_favorites://收藏
                if (UserSession.isLoggedIn()) {
                    startActivity(new Intent(getActivity(), FavoritesActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), RegisterActivity.class));
                }

                break;
            case R.id.rela_invite_friends://邀请好友
                if (UserSession.isLoggedIn()) {
                    startActivity(new Intent(getActivity(), InviteFriendsActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), RegisterActivity.class));
                }
                break;

            case R.id.rela_be_landlord://变为房东
                if (UserSession.isLoggedIn()){
                    intent = new Intent(getActivity(), BecomeLandlordActivity.class);
                    int type = -1;
                    if (mUser!=null){
                        switch (mUser.getMerchantTypeId()){
                            case 1://酒店
                                switch (mUser.getCooperationType()){

                                    case 1:
                                        type = 1;
                                        break;
                                    case 2:
                                        type = 2;
                                        break;
                                    case 3:
                                        type = 3;
                                        break;
                                    default:
                                        break;
                                }
                                break;
                            case 2://公寓
                                switch (mUser.getCooperationType()){

                                    case 1:
                                        type = 4;
                                        break;
                                    case 2:
                                        type = 5;
                                        break;
                                    case 3:
                                        type = 6;
                                        break;
                                    default:
                                        break;
                                }
                                break;
                        }
                    }
                    intent.putExtra("MODIFY", 1);
                    intent.putExtra("HOUSING_TYPE", type);
                    startActivity(intent);
                }else {
                    startActivity(new Intent(getActivity(), RegisterActivity.class));
                }
                break;

            case R.id.rela_rental_mode://租房模式
                  SharedPreferences sharedPreferences = getActivity().getSharedPreferences("sp_name" + mUser.getId(), Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = sharedPreferences.edit();
                if (sharedPreferences.getBoolean("ismerchant", false)) {
                    edit.putBoolean("ismerchant", false);
                    edit.commit();
                    tv_rental_mode.setText(getString(R.string.rental_mode));
                    startActivity(new Intent(getActivity(), IndexActivity.class));
                } else {
                    edit.putBoolean("ismerchant", true);
                    edit.commit();
                    tv_rental_mode.setText(getString(R.string.travel_mode));
                    startActivity(new Intent(getActivity(), BusinessIndexActivity.class));
                }
                break;
            case R.id.rela_release_listings://点击发布房源或者新房间类型
                if (UserSession.isLoggedIn()){
                    switch (mUser.getMerchantTypeId()){//商户类型 1 酒店 2公寓
                        case 1:
                            mloadDialogView.ShowLoadDialogView();
                            addCall(ApiClient.getService().getHotelBaseAndRoomTypes())
                                    .enqueue(Callback_Hotel);//查看是否有酒店房型类型
                             break;
                        case 2:
                            intent = new Intent(getActivity(), AddHousingdetailsActivity.class);
                            startActivity(intent);
                            break;
                    }
                }else {
                    startActivity(new Intent(getActivity(), RegisterActivity.class));
                }
                break;
            case R.id.rela_setting://设置
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
            case R.id.rela_help_center://帮助中心
                intent = new Intent(getActivity(), MyWebActivity.class);
                intent.putExtra("URL", ApiConfig.baseUrl + ( AppHelper.getSavedLanguage().equals("in") ? "id" : AppHelper.getSavedLanguage() )  + "/toHelp.html");
                startActivity(intent);
                break;
        }
    }


    private ApiCallback<BaseResponse<User>> baseUserCallback = new ApiCallback<BaseResponse<User>>(this) {
        @Override
        public void onSuccess(BaseResponse<User> response) {
            if (response.getCode() == 0) {
                User user = response.getResult();
                user.setId(mUser.getId());
                user.setUserId(mUser.getUserId());//此处不更新数据库id和userid
                user.setToken(mUser.getToken());
                TouApplication.getDaoSession().update(user);
                initdata();

                String userId = user.getId()+"";
                String account = BuildConfig.BUILD_TYPE.equals("debug") ? "dev_"+userId : "pro_"+userId;
                //绑定账号
                PushServiceFactory.getCloudPushService().addAlias(account, new CommonCallback() {
                    @Override
                    public void onSuccess(String response) {

                    }

                    @Override
                    public void onFailed(String errorCode, String errorMessage) {

                    }
                });
            }
        }

        @Override
        public void onFailure(Response<BaseResponse<User>> call, Throwable t) {

        }
    };

    /**
     * 查看是否有房型类型
     */
    private ApiCallback<BaseResponse<HotelHouseTypeBean>> Callback_Hotel = new ApiCallback<BaseResponse<HotelHouseTypeBean>>(this) {
        @Override
        public void onSuccess(BaseResponse<HotelHouseTypeBean> response) {
            mloadDialogView.DismissLoadDialogView();
            Log.i("HotelAuthentication", "成功");
            if (response.getCode() == 0) {
                if(response.getResult() != null){
                    Intent intent;
                    HotelMerchantBean merchantBase = response.getResult().getMerchantBase();

                    if (merchantBase!=null){
                        intent = new Intent(getActivity(), AddHousingdetailsActivity.class);
                        intent.putExtra("HOUSING_TYPE", 1);//跳转到发布酒店详情
                        intent.putExtra("HOUSING_STATE", 3);
                        intent.putExtra("MERCHANT_ID", merchantBase.getId());
                        startActivity(intent);
                    }
                }

            } else {
                Toast.makeText(getActivity(), response.getMsg(), Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onFailure(Response<BaseResponse<HotelHouseTypeBean>> call, Throwable t) {
            mloadDialogView.DismissLoadDialogView();
            Log.i("HotelAuthentication", "失败");
        }
    };


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BusEvent event) {
    }

    /**
     * 通知信息条数更新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEvent(MessageEvent event) {
        SharedPreferences sharedPreferences = TouApplication.getAppContext().getSharedPreferences("sp_name" + UserSession.getCurrentUser().getId(), Context.MODE_PRIVATE);
        int msgcount = sharedPreferences.getInt("message_num", 0);
        Log.i("MeFragment ", "：一条新的通知");
        if (msgcount > 0) {
            tv_msg_num.setText(msgcount + "");
            tv_msg_num.setVisibility(View.VISIBLE);
        }else {
            tv_msg_num.setVisibility(View.GONE);
        }
    }




}
