/*
 * Carries a list of HousingCalendarBean entries: the setter keeps the given list reference, and
 * the getter returns it, or null if it was never set.
 */
package cn.lorvedex.bean.housing;

import java.io.Serializable;
import java.util.List;

public class HousingCalendarBaseBean implements Serializable {
	List<HousingCalendarBean> housingInfos;

	public List<HousingCalendarBean> getHousingInfos() {
		return housingInfos;
	}

	public void setHousingInfos(List<HousingCalendarBean> housingInfos) {
		this.housingInfos = housingInfos;
	}
	
}
