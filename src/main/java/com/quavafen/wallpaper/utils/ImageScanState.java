/*
 * One static flag shared across the process; it starts true before any scan.
 */
package com.quavafen.wallpaper.utils;

/**
 * 图片扫描状态，扫描完成后为 false
 */
public class ImageScanState {
    public static boolean loading = true;
}
