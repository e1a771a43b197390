package cn.lorvedex.util;

import java.util.UUID;

/**
 * Makes the state string of a WeChat authorization request: a fresh random id for each request.
 */
public final class WechatIdGenerator {

    public static String generateId() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
