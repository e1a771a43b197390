/*
 * Serializable pair of a holiday name and a fee for that holiday.
 */
package cn.lorvedex.bean.housing;

import java.io.Serializable;

/**
 * 节假日价格
 */
public class HolidayBase implements Serializable {

    private String holidayName;
    /**
     * A float, not BigDecimal, so decimal amounts may not be held exactly.
     */
    private float fee;

    public String getHolidayName() {
        return holidayName;
    }

    public void setHolidayName(String holidayName) {
        this.holidayName = holidayName;
    }

    public float getFee() {
        return fee;
    }

    public void setFee(float fee) {
        this.fee = fee;
    }
}
