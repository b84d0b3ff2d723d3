/*
 * Keeps a process-wide log switch in a static field; it is false until setDebug is called.
 */
package com.obraren.tool.utils;

/**
 * 日志开关
 */
public class LogHelper {
    private static boolean debug;

    public static void setDebug(boolean debug) {
        LogHelper.debug = debug;
    }
}
