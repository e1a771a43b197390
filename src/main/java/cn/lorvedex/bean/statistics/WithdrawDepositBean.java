/*
 * One withdrawal record: its number, amount, target bank and card, a status code with its text,
 * and the apply and arrive times.
 */
package cn.lorvedex.bean.statistics;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 提现记录
 */
public class WithdrawDepositBean implements Serializable {

    private String withdrawNo;
    /**
     * BigDecimal keeps the amount exact; compare with compareTo, since equals also checks scale,
     * so 1.0 and 1.00 differ.
     */
    private BigDecimal money;
    private String bankName;
    private String bankCardNum;
    /**
     * The code and statusDesc are set separately, and nothing here keeps them consistent.
     */
    private int status;
    private String statusDesc;
    /**
     * Both times stay as strings and are not parsed here; either is null if never set.
     */
    private String applyTime;
    private String arriveTime;

    public String getWithdrawNo() {
        return withdrawNo;
    }

    public void setWithdrawNo(String withdrawNo) {
        this.withdrawNo = withdrawNo;
    }

    public BigDecimal getMoney() {
        return money;
    }

    public void setMoney(BigDecimal money) {
        this.money = money;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankCardNum() {
        return bankCardNum;
    }

    public void setBankCardNum(String bankCardNum) {
        this.bankCardNum = bankCardNum;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }

    public String getArriveTime() {
        return arriveTime;
    }

    public void setArriveTime(String arriveTime) {
        this.arriveTime = arriveTime;
    }
}
