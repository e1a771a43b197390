/*
 * Event object carrying the refreshed User, set once in the constructor.
 */
package cn.lorvedex.event;

import cn.lorvedex.db.User;

/**
 * 用户信息已刷新
 */
public class BusEvent {

    private User user;

    public BusEvent(User user) {
        this.user = user;
    }
}
