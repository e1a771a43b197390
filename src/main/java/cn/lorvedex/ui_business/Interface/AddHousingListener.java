package cn.lorvedex.ui_business.Interface;

import cn.lorvedex.bean.housing.ChargeableServiceBean;
import cn.lorvedex.bean.housing.HolidayBase;
import cn.lorvedex.bean.housing.HotelBedRoomBean;
import cn.lorvedex.bean.housing.HotelRoomBedTypeBean;
import cn.lorvedex.bean.housing.HotelRoomtTypeBean;
import cn.lorvedex.bean.housing.MerchantDataBean;
import cn.lorvedex.bean.housing.PoolMerchantBean;

import com.henry.calendarview.HousingSimpleMonthAdapter;

import java.util.List;

/**
 * Callbacks from the pages of the add-housing flow to the host that stores the entered data and
 * switches pages.
 */
public interface AddHousingListener {

    void nextStep(int index); //继续下一步

    /**
     * Same as nextStep(int), but also passes a text and a number that the next screen reads
     * (for the description, the section 1-4).
     */
    void nextStep(int index, String text, int position); //继续下一步,参数

    void Finish(); //完成

    void saveLocation(int index, String city, String address);// 保存房源位置

    void saveUserPrice(List<HousingSimpleMonthAdapter.CalendarDay> maps); //用户房源价格

    void setRoomType(int roomtTypeId, double progress);// 设置房型

    void saveRoomType();

    void loadDetailes(int index, String title, String content); //加载民宿或者酒店详细信息

    /**
     * Same as the three-argument form, without a title.
     */
    void loadDetailes(int index, String details); //加载民宿或者酒店详细信息

    void upSuccess(Object msg);

    void saveDetails(String title, String content); //保存详细描述

    void setBedNum(int index, HotelBedRoomBean bean, int position); //设置床位数量

    void setMerchantDataBean(MerchantDataBean merchantDataBean); //保存商家发布房源的部分数据

    void setRoomDataBean(MerchantDataBean merchantDataBean); //保存商家发布房源的部分数据

    void saveRoomtTypeBean(HotelRoomtTypeBean roomBean); //修改自己的房型

    void setPoolMerchantBean(PoolMerchantBean bean); //保存我的房源类型

    void select(int housingType, int merchantId); // 控制该页面fragment

    void setWeek(int index, String weekstr);//设置周几

    /**
     * The data arrives as Object, so the receiver must cast it to the type it expects.
     */
    void initCompany(int index, Object obj); //初始化房源信息

    void saveZMXY(int myj_id, int sd_id); //芝麻信用回调


    void saveRegulations(String text); //保存规则

    void saveCondition(String text); //保存入住

    void Exit(); //退出

    void saveUserDefinedPrice(String userDefinedPrice);//自定义节假日和周末价格

    void saveHolidayPrice(List<HolidayBase> holidayModels); //保存节假日的价格

    void selectHoliday(int index, String holiday); //选了哪一个节假日

    void saveLeastCheckToWeek(List<Integer> mEverMonthList); //每周天入住最小天数

    void saveRoomLeastCheckToWeek(List<Integer> mEverMonthList); //每周天入住最小天数

    void saveRoomtTypeId(int room_type_id); //保存房型id

    void returnNewPiadService(ChargeableServiceBean chargeableBean); //回调增加了新的有偿服务

    void setPaidService(int position, ChargeableServiceBean chargeableBean); //设置有偿服务

    /**
     * The position refers to the paid service list held by the receiver.
     */
    void deletePaidService(int position); //删除有偿服务

    void nextAddPaidService(int index, int position, ChargeableServiceBean bean); //上一页选择有偿服务

    void returnBenType(String counts, List<HotelRoomBedTypeBean> list); //返回酒店床位数量和类型
}
