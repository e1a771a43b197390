/*
 * Gathers the data for editing one housing merchant into a single serializable container. It holds
 * base info, facilities by category, standard and self-defined charged services, check-in
 * protocols, defects, room facilities, custom and holiday fee calendars, fee settings, two booking
 * rule objects, bed type templates, authentication, bed rooms, images and room type. Each field is
 * a plain reference set and read through its accessors, with no validation or cross-field rule.
 * The element types are named without imports, so they resolve from this same package.
 */
package cn.lorvedex.bean.housing;

import java.io.Serializable;
import java.util.List;

public class MerchantDataBean implements Serializable
{
	MerchantForEditBean baseInfo;//商户

	/**
	 * Four lists share the FacilitiesBean element type: basic, security and additional here, plus
	 * roomFacilityList below. Only the field a list is stored in tells them apart, not the element
	 * type.
	 */
	List<FacilitiesBean> facilitiesBasicList, facilitiesSecurityList,
			facilitiesAdditionalList;//基本设施

	/**
	 * Standard and self-defined services share ChargeableServiceBean and are kept apart only by
	 * the field holding them.
	 */
	List<ChargeableServiceBean> standardChargeableServiceList,
			selfDefinedChargeableServiceList;//费用和收费项

	List<CheckinProtocolBean> checkinProtocolList;//入住要知

	List<DefectBean> defectList;//瑕疵

	List<FacilitiesBean> roomFacilityList;//房间设施

	/**
	 * Custom fee dates and holiday fees use different element types, FeeCustomizeCalendarBean and
	 * HolidayBase. Neither list is merged with or checked against the other here.
	 */
	List<FeeCustomizeCalendarBean> feeCustomizeCalendarList;//自定义费用

	List<HolidayBase> feeHolidayCalendarList;//节日费用

	SystemConfigureBean merchantFeeSetting;//房屋费用设置
	/**
	 * merchantBookingRule and merchantBookingRuleForNights are separate objects of separate types,
	 * set and read on their own; changing one leaves the other as it was.
	 */
	BookingRuleBean merchantBookingRule;//预定规则

	/**
	 * Bed type templates are held alongside bedRoomList, but nothing here links a bed room to a
	 * template.
	 */
	List<HotelRoomBedTypeBean> bedTypeTemplateList;
	HousingAuthBean authInfo;//房主认证
	List<HotelBedRoomBean> bedRoomList;//三房两卧
	List<MerchantImageBean> merchantImageList;//房主上传图片

	HotelRoomtTypeBean merchantRoomType;//房屋信息
	List<RoomTypeImageBean> roomTypeImageList;//房屋图片

	BookingRuleForNights merchantBookingRuleForNights;//预定规则

	public List<FacilitiesBean> getFacilitiesBasicList()
	{
		return facilitiesBasicList;
	}

	public void setFacilitiesBasicList(List<FacilitiesBean> facilitiesBasicList)
	{
		this.facilitiesBasicList = facilitiesBasicList;
	}

	public List<FacilitiesBean> getFacilitiesSecurityList()
	{
		return facilitiesSecurityList;
	}

	public void setFacilitiesSecurityList(
			List<FacilitiesBean> facilitiesSecurityList)
	{
		this.facilitiesSecurityList = facilitiesSecurityList;
	}

	public List<FacilitiesBean> getFacilitiesAdditionalList()
	{
		return facilitiesAdditionalList;
	}

	public void setFacilitiesAdditionalList(
			List<FacilitiesBean> facilitiesAdditionalList)
	{
		this.facilitiesAdditionalList = facilitiesAdditionalList;
	}

	public List<ChargeableServiceBean> getStandardChargeableServiceList()
	{
		return standardChargeableServiceList;
	}

	public void setStandardChargeableServiceList(
			List<ChargeableServiceBean> standardChargeableServiceList)
	{
		this.standardChargeableServiceList = standardChargeableServiceList;
	}

	public List<ChargeableServiceBean> getSelfDefinedChargeableServiceList()
	{
		return selfDefinedChargeableServiceList;
	}

	public void setSelfDefinedChargeableServiceList(
			List<ChargeableServiceBean> selfDefinedChargeableServiceList)
	{
		this.selfDefinedChargeableServiceList = selfDefinedChargeableServiceList;
	}

	/**
	 * Returns the stored MerchantForEditBean itself, so edits made to the returned object show up
	 * in this container too.
	 */
	public MerchantForEditBean getBaseInfo()
	{
		return baseInfo;
	}

	public void setBaseInfo(MerchantForEditBean baseInfo)
	{
		this.baseInfo = baseInfo;
	}

	public List<CheckinProtocolBean> getCheckinProtocolList()
	{
		return checkinProtocolList;
	}

	public void setCheckinProtocolList(
			List<CheckinProtocolBean> checkinProtocolList)
	{
		this.checkinProtocolList = checkinProtocolList;
	}

	public List<DefectBean> getDefectList()
	{
		return defectList;
	}

	public void setDefectList(List<DefectBean> defectList)
	{
		this.defectList = defectList;
	}

	public List<FacilitiesBean> getRoomFacilityList()
	{
		return roomFacilityList;
	}

	public void setRoomFacilityList(List<FacilitiesBean> roomFacilityList)
	{
		this.roomFacilityList = roomFacilityList;
	}

	public List<HolidayBase> getFeeHolidayCalendarList()
	{
		return feeHolidayCalendarList;
	}

	public void setFeeHolidayCalendarList(
			List<HolidayBase> feeHolidayCalendarList)
	{
		this.feeHolidayCalendarList = feeHolidayCalendarList;
	}

	public List<FeeCustomizeCalendarBean> getFeeCustomizeCalendarList()
	{
		return feeCustomizeCalendarList;
	}

	public void setFeeCustomizeCalendarList(
			List<FeeCustomizeCalendarBean> feeCustomizeCalendarList)
	{
		this.feeCustomizeCalendarList = feeCustomizeCalendarList;
	}

	public SystemConfigureBean getMerchantFeeSetting()
	{
		return merchantFeeSetting;
	}

	public void setMerchantFeeSetting(SystemConfigureBean merchantFeeSetting)
	{
		this.merchantFeeSetting = merchantFeeSetting;
	}

	public BookingRuleBean getMerchantBookingRule()
	{
		return merchantBookingRule;
	}

	public void setMerchantBookingRule(BookingRuleBean merchantBookingRule)
	{
		this.merchantBookingRule = merchantBookingRule;
	}

	public List<HotelRoomBedTypeBean> getBedTypeTemplateList()
	{
		return bedTypeTemplateList;
	}

	public void setBedTypeTemplateList(
			List<HotelRoomBedTypeBean> bedTypeTemplateList)
	{
		this.bedTypeTemplateList = bedTypeTemplateList;
	}

	public HousingAuthBean getAuthInfo()
	{
		return authInfo;
	}

	public void setAuthInfo(HousingAuthBean authInfo)
	{
		this.authInfo = authInfo;
	}

	public List<HotelBedRoomBean> getBedRoomList()
	{
		return bedRoomList;
	}

	public void setBedRoomList(List<HotelBedRoomBean> bedRoomList)
	{
		this.bedRoomList = bedRoomList;
	}

	public List<MerchantImageBean> getMerchantImageList()
	{
		return merchantImageList;
	}

	public void setMerchantImageList(List<MerchantImageBean> merchantImageList)
	{
		this.merchantImageList = merchantImageList;
	}

	public HotelRoomtTypeBean getMerchantRoomType()
	{
		return merchantRoomType;
	}

	public void setMerchantRoomType(HotelRoomtTypeBean merchantRoomType)
	{
		this.merchantRoomType = merchantRoomType;
	}

	public List<RoomTypeImageBean> getRoomTypeImageList()
	{
		return roomTypeImageList;
	}

	public void setRoomTypeImageList(List<RoomTypeImageBean> roomTypeImageList)
	{
		this.roomTypeImageList = roomTypeImageList;
	}

	public BookingRuleForNights getMerchantBookingRuleForNights()
	{
		return merchantBookingRuleForNights;
	}

	public void setMerchantBookingRuleForNights(
			BookingRuleForNights merchantBookingRuleForNights)
	{
		this.merchantBookingRuleForNights = merchantBookingRuleForNights;
	}

}
