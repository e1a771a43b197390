/*
 * Serializable record of one paid service: its name, unit name and unit price, a limit, and the
 * quantity being bought. No total is computed, and no rule in this class links the quantity to the
 * limit.
 */
package cn.lorvedex.bean.hotel;

import java.io.Serializable;

/**
 * 收费服务
 */
public class MerchantService implements Serializable {

    private int id;
    private String serviceName;
    private String unitName;
    /**
     * A boxed Float, so the price may be null, and unboxing a null in arithmetic throws a
     * NullPointerException.
     */
    private Float unitPrice;
    /**
     * A bare int with no meaning enforced here; zero until set.
     */
    private int limit;
    private int purchasingQuantity;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public Float getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(Float unitPrice) {
        this.unitPrice = unitPrice;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public int getPurchasingQuantity() {
        return purchasingQuantity;
    }

    public void setPurchasingQuantity(int purchasingQuantity) {
        this.purchasingQuantity = purchasingQuantity;
    }
}
