/*
 * Serializable login or registration result: a user id, a token and a time difference in
 * milliseconds.
 */
package cn.lorvedex.bean.registandlogin;

import java.io.Serializable;

/**
 * 登录、注册结果
 */
public class RegistBase implements Serializable {

    /**
     * A boxed Long, so a missing id stays null, while timeDiffMills is a primitive that defaults
     * to zero.
     */
    private Long userId;
    private String token;
    private long timeDiffMills;

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public long getTimeDiffMills() {
        return timeDiffMills;
    }

    public void setTimeDiffMills(long timeDiffMills) {
        this.timeDiffMills = timeDiffMills;
    }
}
