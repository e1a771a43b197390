/*
 * Serializable holder for two string arrays, one of sale promotion entries and one of hot sale
 * entries. Both arrays are null until set.
 */
package cn.lorvedex.bean.book;

import java.io.Serializable;

public class ActivityDays implements Serializable {

    private String[] salePromotion;
    private String[] hotSale;

    public String[] getSalePromotion() {
        return salePromotion;
    }

    public void setSalePromotion(String[] salePromotion) {
        this.salePromotion = salePromotion;
    }

    public String[] getHotSale() {
        return hotSale;
    }

    public void setHotSale(String[] hotSale) {
        this.hotSale = hotSale;
    }
}
