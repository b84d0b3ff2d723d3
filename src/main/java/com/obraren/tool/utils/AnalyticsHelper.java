/*
 * Holds one static flag that both isDebug and isEnabled report; it is false until setDebug runs.
 */
package com.obraren.tool.utils;

/**
 * 统计调试开关，由 BucketConfig 构建时设置
 */
public class AnalyticsHelper {
    private static boolean debug;

    public static boolean isDebug() {
        return debug;
    }

    public static void setDebug(boolean debug) {
        AnalyticsHelper.debug = debug;
    }

    public static boolean isEnabled() {
        return debug;
    }
}
