/*
 * Callback reporting that the switch at a list position was turned on or off.
 */
package cn.lorvedex.ui_business.Interface;

public interface FacilitiesSwitchListener {

    void changSwitch(int position, boolean isCheck);
}
