/*
 * Live wallpaper whose engine plays the saved video on its surface with a looping MediaPlayer. The
 * last engine to get a surface is kept in a static field, so refreshVideo and refreshSound can
 * reach it from other screens; both do nothing when no engine is registered. Playback pauses while
 * hidden, and the player is released when the surface goes away.
 */
package com.obraren.wallpapersdk.service;

import android.content.Context;
import android.media.MediaPlayer;
import android.service.wallpaper.WallpaperService;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceHolder;

import java.io.IOException;

import unnamed.WallpaperSettings;

/**
 * 视频动态壁纸：循环播放保存的视频，声音按设置
 */
public class VideoWallpaperService extends WallpaperService {
    private static final String TAG = "VideoWallpaperService";

    /**
     * The latest engine with a live surface. It is set in onSurfaceCreated and cleared only by
     * that same engine in onSurfaceDestroyed.
     */
    static VideoEngine runningEngine;

    public static void refreshVideo(Context context) {
        if (runningEngine != null) {
            // Rebuilds the player from the currently saved path.
            runningEngine.play();
        }
    }

    public static void refreshSound(Context context) {
        if (runningEngine != null) {
            runningEngine.applySound();
        }
    }

    @Override
    public Engine onCreateEngine() {
        return new VideoEngine();
    }

    class VideoEngine extends Engine {
        MediaPlayer player;
        private SurfaceHolder holder;

        @Override
        public void onSurfaceCreated(SurfaceHolder holder) {
            super.onSurfaceCreated(holder);
            this.holder = holder;
            // A newer engine, such as a preview, takes the static slot from an older one.
            runningEngine = this;
            play();
        }

        void play() {
            // Any earlier player is released first, so each engine holds at most one.
            release();
            String path = WallpaperSettings.getWallpaperPath(VideoWallpaperService.this);
            // Without a surface or a saved path, the engine stays without a player.
            if (holder == null || TextUtils.isEmpty(path)) {
                return;
            }
            player = new MediaPlayer();
            try {
                player.setSurface(holder.getSurface());
                player.setDataSource(path);
                player.setLooping(true);
                // Volume is set before prepare; the sound setting maps to full or zero volume.
                applySound();
                // Prepares synchronously on the calling thread; errors land in the catch below.
                player.prepare();
                player.start();
            } catch (IOException | RuntimeException e) {
                Log.w(TAG, "play " + path, e);
                // On failure the player is released and left null, so later visibility changes do
                // nothing.
                release();
            }
        }

        void applySound() {
            if (player != null) {
                float volume = WallpaperSettings.isPlaybackEnabled(VideoWallpaperService.this) ? 1f : 0f;
                player.setVolume(volume, volume);
            }
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            // The player is null before the first successful play or after a failure.
            if (player == null) {
                return;
            }
            if (visible) {
                player.start();
            } else {
                player.pause();
            }
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            super.onSurfaceDestroyed(holder);
            release();
            this.holder = null;
            // This check keeps a destroyed older engine from clearing a newer engine's
            // registration.
            if (runningEngine == this) {
                runningEngine = null;
            }
        }

        private void release() {
            if (player != null) {
                player.release();
                player = null;
            }
        }
    }
}
