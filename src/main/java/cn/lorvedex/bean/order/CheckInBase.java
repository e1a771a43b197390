/*
 * Plain data holder for a check-in record with an order id, a QR code number and a check-in
 * voucher number, all strings with no validation; each getter returns what its setter last stored,
 * or null.
 */
package cn.lorvedex.bean.order;

import java.io.Serializable;

public class CheckInBase implements Serializable
{

    String                    orderId;
    String                    qrCodeNo;
    String                    checkinVoucherNo;

    public String getOrderId()
    {
        return orderId;
    }

    public void setOrderId(String orderId)
    {
        this.orderId = orderId;
    }

    public String getQrCodeNo()
    {
        return qrCodeNo;
    }

    public void setQrCodeNo(String qrCodeNo)
    {
        this.qrCodeNo = qrCodeNo;
    }

    public String getCheckinVoucherNo()
    {
        return checkinVoucherNo;
    }

    public void setCheckinVoucherNo(String checkinVoucherNo)
    {
        this.checkinVoucherNo = checkinVoucherNo;
    }

}
