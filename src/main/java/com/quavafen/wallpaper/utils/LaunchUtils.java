/*
 * Thin static wrapper that hands a link to JumpProtocolLauncher and returns its result.
 */
package com.quavafen.wallpaper.utils;

import android.content.Context;

import com.xm.ark.adcore.core.launch.JumpProtocolLauncher;

public class LaunchUtils {

    /**
     * 通过跳转协议链在应用内打开链接
     */
    public static boolean launch(Context context, String link, boolean inApp) {
        return JumpProtocolLauncher.launch(context, link);
    }
}
