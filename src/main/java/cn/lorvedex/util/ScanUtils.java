package cn.lorvedex.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Turns the text read from a check-in QR code into the token sent with it to the order scan.
 */
public final class ScanUtils {

    /** The scanned text, URL-encoded as UTF-8. */
    public static String encode(String scanned) throws UnsupportedEncodingException {
        return URLEncoder.encode(scanned, "UTF-8");
    }
}
