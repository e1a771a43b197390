/*
 * Carries the selected extra services as a list plus a text form of them, both fixed at
 * construction.
 */
package cn.lorvedex.event;

import java.util.List;

import cn.lorvedex.bean.hotel.MerchantService;

/**
 * 选择的附加服务
 */
public class ChargeableServicesEvent {

    private List<MerchantService> chargeableServices;
    private String serviceString;

    public ChargeableServicesEvent(List<MerchantService> chargeableServices, String serviceString) {
        this.chargeableServices = chargeableServices;
        this.serviceString = serviceString;
    }

    public List<MerchantService> getChargeableServices() {
        return chargeableServices;
    }

    /**
     * Alias of getChargeableServices that returns the same list reference, so later changes to
     * that list show through both getters.
     */
    public List<MerchantService> getServices() {
        return chargeableServices;
    }

    public String getServiceString() {
        return serviceString;
    }

    /**
     * getServiceString, getServicesText and getDescription all return the same string field.
     */
    public String getServicesText() {
        return serviceString;
    }

    public String getDescription() {
        return serviceString;
    }
}
