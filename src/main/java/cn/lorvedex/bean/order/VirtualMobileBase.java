/*
 * Holds one virtual mobile number string, null until set, with no format check.
 */
package cn.lorvedex.bean.order;

public class VirtualMobileBase
{
    String virtualMobile;

    public String getVirtualMobile()
    {
        return virtualMobile;
    }

    public void setVirtualMobile(String virtualMobile)
    {
        this.virtualMobile = virtualMobile;
    }
    
}
