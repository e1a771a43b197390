/*
 * Wraps a single room-type id in a serializable bean with one getter and one setter.
 */
package cn.lorvedex.bean.housing;

import java.io.Serializable;

public class HotelRoomtTypeIdBean implements Serializable{
	int roomtTypeId;

	public int getRoomtTypeId() {
		return roomtTypeId;
	}

	public void setRoomtTypeId(int roomtTypeId) {
		this.roomtTypeId = roomtTypeId;
	}
	
	
}
