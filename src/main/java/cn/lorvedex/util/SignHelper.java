package cn.lorvedex.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Signs a request: the lower-case hex MD5 of the string the interceptor joins (path, timestamp,
 * user id, token).
 */
public final class SignHelper {

    public static String sign(String text) throws NoSuchAlgorithmException {
        return PasswordEncoder.hex(MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8)));
    }
}
