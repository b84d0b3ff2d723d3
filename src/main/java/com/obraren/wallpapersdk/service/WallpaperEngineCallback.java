/*
 * Hook a preview screen implements. A true recreate asks it to stop current playback before
 * replaying.
 */
package com.obraren.wallpapersdk.service;

/**
 * 预览界面实现：通知其重新加载视频
 */
public interface WallpaperEngineCallback {

    void reloadVideo(boolean recreate);
}
