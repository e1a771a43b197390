/*
 * Carries state, type and merchant id integers for a listing-publishing step; the no-argument
 * constructor leaves all three at 0.
 */
package cn.lorvedex.event;

/**
 * 发布房源的步骤
 */
public class HousingEvent {

    private int state;
    private int type;
    private int merchantId;

    public HousingEvent() {
    }

    public HousingEvent(int state, int type, int merchantId) {
        this.state = state;
        this.type = type;
        this.merchantId = merchantId;
    }

    public int getState() {
        return state;
    }

    public int getType() {
        return type;
    }

    public int getMerchantId() {
        return merchantId;
    }
}
