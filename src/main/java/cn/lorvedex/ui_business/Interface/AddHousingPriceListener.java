/*
 * Callbacks for a housing price screen: moving between steps, finishing, and handing back a
 * description, holiday, weekday and weekend prices with begin and end values, rules, and a list of
 * weekly values.
 */
package cn.lorvedex.ui_business.Interface;

import java.util.List;

public interface AddHousingPriceListener {

    void nextStep(int step); //继续下一步

    void Finish(); //完成

    void saveDetails(String title); //保存详细描述

    void loadDetailes(int pid, String typename); //加载民宿或者酒店详细信息

    void saveHolidayPrice(String holiday, String weekdays, String weekend, String begin, String endnd); //保存假期的价格

    void saveRegulations(String text); //保存规则

    void saveLeastCheckToWeek(List<Integer> mEverMonthList);  //保存入住
}
