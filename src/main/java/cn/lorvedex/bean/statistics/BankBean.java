/*
 * A bank as a numeric id and a display name, Serializable so it can be put into a Bundle or
 * Intent.
 */
package cn.lorvedex.bean.statistics;

import java.io.Serializable;

/**
 * 银行
 */
public class BankBean implements Serializable {

    private int id;
    private String bankName;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }
}
