/*
 * Serializable price distribution: an average price and an array of float counters.
 */
package cn.lorvedex.bean.search;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 价格分布
 */
public class MerchantCounterBase implements Serializable {

    private BigDecimal avgPrice;
    /**
     * No length or bucket layout is fixed here, and the array is kept by reference, not copied.
     */
    private float[] counter;

    public BigDecimal getAvgPrice() {
        return avgPrice;
    }

    public void setAvgPrice(BigDecimal avgPrice) {
        this.avgPrice = avgPrice;
    }

    public float[] getCounter() {
        return counter;
    }

    public void setCounter(float[] counter) {
        this.counter = counter;
    }
}
