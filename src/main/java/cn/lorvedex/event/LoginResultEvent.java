/*
 * Holds whether login succeeded, set once in the constructor.
 */
package cn.lorvedex.event;

/**
 * 登录结果
 */
public class LoginResultEvent {

    private boolean success;

    public LoginResultEvent(boolean success) {
        this.success = success;
    }
}
