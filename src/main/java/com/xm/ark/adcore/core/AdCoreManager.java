/*
 * Static holder for ad core parameters plus an initialized flag.
 */
package com.xm.ark.adcore.core;

/**
 * 广告核心：初始化前使用默认参数
 */
public class AdCoreManager {
    /**
     * Defaults to debug off with an empty host, so getParams has a value before init.
     */
    private static AdCoreParams params = new AdCoreParams(false, "");
    private static boolean initialized;

    /**
     * Each call replaces the parameters and sets the flag, so a second call overrides the first.
     */
    public static void init(AdCoreParams params) {
        AdCoreManager.params = params;
        initialized = true;
    }

    public static AdCoreParams getParams() {
        return params;
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
