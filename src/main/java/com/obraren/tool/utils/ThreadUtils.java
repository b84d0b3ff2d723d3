/*
 * Runs work on the main thread after a delay through one shared Handler.
 */
package com.obraren.tool.utils;

import android.os.Handler;
import android.os.Looper;

public class ThreadUtils {
    /**
     * Bound to the main looper at class load, so work posted from any thread runs on the main
     * thread.
     */
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    /**
     * 延迟在主线程执行
     */
    public static void runDelayed(Runnable runnable, long delayMillis) {
        // The delay counts uptime, so time spent in deep sleep does not count toward it.
        MAIN_HANDLER.postDelayed(runnable, delayMillis);
    }
}
