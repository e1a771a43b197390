/*
 * Holds an order id and a QR code number; unlike CheckInBase, the id is an int that is 0 until
 * set, and the class is not Serializable.
 */
package cn.lorvedex.bean.order;

public class CheckInVoucherBase
{

    int    orderId;
    String qrCodeNo;

    public int getOrderId()
    {
        return orderId;
    }

    public void setOrderId(int orderId)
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

}
