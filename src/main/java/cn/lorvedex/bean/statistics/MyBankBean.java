/*
 * One saved bank card: its own id, the id of its bank, a sub name, the card number and the owner's
 * name.
 */
package cn.lorvedex.bean.statistics;

import java.io.Serializable;

/**
 * 我的银行卡
 */
public class MyBankBean implements Serializable {

    private int id;
    /**
     * An int, so it reads as 0 when the field was never set.
     */
    private int bankId;
    private String bankSubName;
    /**
     * Kept as a String so leading zeros and long numbers survive, which an int or long could lose.
     */
    private String bankCardNo;
    private String bankCardOwnerName;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getBankId() {
        return bankId;
    }

    public void setBankId(int bankId) {
        this.bankId = bankId;
    }

    public String getBankSubName() {
        return bankSubName;
    }

    public void setBankSubName(String bankSubName) {
        this.bankSubName = bankSubName;
    }

    public String getBankCardNo() {
        return bankCardNo;
    }

    public void setBankCardNo(String bankCardNo) {
        this.bankCardNo = bankCardNo;
    }

    public String getBankCardOwnerName() {
        return bankCardOwnerName;
    }

    public void setBankCardOwnerName(String bankCardOwnerName) {
        this.bankCardOwnerName = bankCardOwnerName;
    }
}
