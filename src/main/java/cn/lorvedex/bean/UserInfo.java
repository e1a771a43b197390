/*
 * Mutable holder for a single phone string, null until set.
 */
package cn.lorvedex.bean;

/**
 * 用户信息
 */
public class UserInfo {

    private String phone;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
