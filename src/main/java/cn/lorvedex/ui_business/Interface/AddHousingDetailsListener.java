/*
 * Callback through which a screen asks its host to advance to a given step.
 */
package cn.lorvedex.ui_business.Interface;

public interface AddHousingDetailsListener {

    void nextStep(int step); //继续下一步
}
