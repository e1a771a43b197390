package cn.lorvedex.ui_business.Interface;

import cn.lorvedex.bean.housing.HotelBedRoomBean;

/**
 * Lets the room list report a changed bed count for one bedroom.
 */
public interface RoomListAdapterListener {

    void setBedNum(HotelBedRoomBean hotelBedRoomBean, int count); //设置床位数量
}
