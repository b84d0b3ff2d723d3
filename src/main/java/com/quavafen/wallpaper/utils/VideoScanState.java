/*
 * One static flag shared across the process; it starts true until something sets it.
 */
package com.quavafen.wallpaper.utils;

/**
 * 视频扫描状态，扫描完成后为 false
 */
public class VideoScanState {
    public static boolean loading = true;
}
