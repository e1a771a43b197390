/*
 * Groups merchants into three HotelMerchantBean lists split by state (in editing, online and
 * offline), plus a separate list of merchant applications of their own type. The lists are held
 * and returned as given, with no check that a merchant appears in only one of them.
 */
package cn.lorvedex.bean.housing;

import java.io.Serializable;
import java.util.List;

/** 商户列表 */
public class MerchantBean implements Serializable
{
	List<HotelMerchantBean> inEditList, onlineList, offlineList;
	List<MerchantApplyBean> merchantApplyList;

	public List<HotelMerchantBean> getInEditList()
	{
		return inEditList;
	}

	public void setInEditList(List<HotelMerchantBean> inEditList)
	{
		this.inEditList = inEditList;
	}

	public List<MerchantApplyBean> getMerchantApplyList()
	{
		return merchantApplyList;
	}

	public void setMerchantApplyList(List<MerchantApplyBean> merchantApplyList)
	{
		this.merchantApplyList = merchantApplyList;
	}

	public List<HotelMerchantBean> getOnlineList()
	{
		return onlineList;
	}

	public void setOnlineList(List<HotelMerchantBean> onlineList)
	{
		this.onlineList = onlineList;
	}

	public List<HotelMerchantBean> getOfflineList()
	{
		return offlineList;
	}

	public void setOfflineList(List<HotelMerchantBean> offlineList)
	{
		this.offlineList = offlineList;
	}

}
