package cn.lorvedex;

/**
 * Build constants. This Maven build makes the development variant, whose service and web hosts
 * are the "-t" test hosts.
 */
public final class BuildConfig {
    public static final boolean DEBUG = true;
    public static final String APPLICATION_ID = "cn.lorvedex";
    public static final String BUILD_TYPE = "debug";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0";
}
