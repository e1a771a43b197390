/*
 * Groups a merchant's base record with its room types, sorted into four lists by state: online,
 * paused, being edited and under application. Setters keep the caller's list reference and getters
 * return that same list, so a change made through either side shows up in the bean. Any list that
 * is never set stays null rather than empty.
 */
package cn.lorvedex.bean.housing;

import java.io.Serializable;
import java.util.List;

public class HotelHouseTypeBean implements Serializable{
	HotelMerchantBean merchantBase;		//商家基本信息
	List<HotelRoomtTypeBean> onlineRoomTypeList;	//线上房型集合
	List<HotelRoomtTypeBean> offlineRoomTypeList;	//暂停中集合
	List<HotelRoomtTypeBean> inEditRoomTypeList;	//编辑中集合
	List<HotelRoomtTypeBean> merchantApplyList;		//申请中集合
	public HotelMerchantBean getMerchantBase() {
		return merchantBase;
	}
	public void setMerchantBase(HotelMerchantBean merchantBase) {
		this.merchantBase = merchantBase;
	}
	/**
	 * Nothing here keeps one room type out of two lists at once, so the split is whatever the
	 * caller filled in.
	 */
	public List<HotelRoomtTypeBean> getOnlineRoomTypeList() {
		return onlineRoomTypeList;
	}
	public void setOnlineRoomTypeList(List<HotelRoomtTypeBean> onlineRoomTypeList) {
		this.onlineRoomTypeList = onlineRoomTypeList;
	}
	public List<HotelRoomtTypeBean> getOfflineRoomTypeList() {
		return offlineRoomTypeList;
	}
	public void setOfflineRoomTypeList(List<HotelRoomtTypeBean> offlineRoomTypeList) {
		this.offlineRoomTypeList = offlineRoomTypeList;
	}
	public List<HotelRoomtTypeBean> getInEditRoomTypeList() {
		return inEditRoomTypeList;
	}
	public void setInEditRoomTypeList(List<HotelRoomtTypeBean> inEditRoomTypeList) {
		this.inEditRoomTypeList = inEditRoomTypeList;
	}
	public List<HotelRoomtTypeBean> getMerchantApplyList() {
		return merchantApplyList;
	}
	public void setMerchantApplyList(List<HotelRoomtTypeBean> merchantApplyList) {
		this.merchantApplyList = merchantApplyList;
	}
	
	
}
