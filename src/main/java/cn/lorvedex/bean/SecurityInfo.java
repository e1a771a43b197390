/*
 * Mutable holder for a client id and a phone string. Both start null and are set independently of
 * each other.
 */
package cn.lorvedex.bean;

/**
 * 第三方登录返回的安全信息
 */
public class SecurityInfo {

    private String clientId;
    private String phone;

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
