/*
 * Carries the authorization code string returned after WeChat authorization.
 */
package cn.lorvedex.event;

/**
 * 微信授权返回的 code
 */
public class WechatLoginEvent {

    private String code;

    public WechatLoginEvent(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
