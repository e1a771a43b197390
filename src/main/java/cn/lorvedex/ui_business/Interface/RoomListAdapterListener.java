package cn.lorvedex.ui_business.Interface;

import cn.lorvedex.bean.housing.HotelBedRoomBean;

/**
 * Lets the room list ask to edit the beds of the bedroom at a position.
 */
public interface RoomListAdapterListener {

    void setBedNum(HotelBedRoomBean hotelBedRoomBean, int position); //设置床位数量
}
