/*
 * Static wrappers over the default MMKV instance. Every call fetches that instance, and MMKV must
 * be initialized before the first call.
 */
package com.obraren.tool.utils;

import com.tencent.mmkv.MMKV;

/**
 * 键值存储，保存在 MMKV 中（ToolInitializer.init 初始化）
 */
public class SpUtils {

    public static String getString(String key) {
        // Missing keys give null.
        return MMKV.defaultMMKV().decodeString(key, null);
    }

    public static void putString(String key, String value) {
        MMKV.defaultMMKV().encode(key, value);
    }

    public static long getLong(String key) {
        // Missing keys give 0.
        return getLong(key, 0L);
    }

    public static long getLong(String key, long defaultValue) {
        return MMKV.defaultMMKV().decodeLong(key, defaultValue);
    }

    public static void putLong(String key, long value) {
        MMKV.defaultMMKV().encode(key, value);
    }

    /**
     * Used for counters such as the daily push count in NotificationHelper.
     */
    public static int getInt(String key, int defaultValue) {
        return MMKV.defaultMMKV().decodeInt(key, defaultValue);
    }

    public static void putInt(String key, int value) {
        MMKV.defaultMMKV().encode(key, value);
    }
}
