package com.xm.ark;

public final class BuildInfo {
    public static final String BUILD_TYPE = "release";
    public static final String APPLICATION_ID = "com.xm.ark";
    public static final int VERSION_CODE = 23120;
    public static final String VERSION_NAME = "2.31.2.0";
    public static final boolean DEBUG = false;
}
