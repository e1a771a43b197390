/*
 * Passes the SecurityInfo returned by login as one event object, readable through getSecurityInfo.
 */
package cn.lorvedex.event;

import cn.lorvedex.bean.SecurityInfo;

/**
 * 登录返回的安全信息
 */
public class SecurityInfoEvent {

    private SecurityInfo securityInfo;

    public SecurityInfoEvent(SecurityInfo securityInfo) {
        this.securityInfo = securityInfo;
    }

    public SecurityInfo getSecurityInfo() {
        return securityInfo;
    }
}
