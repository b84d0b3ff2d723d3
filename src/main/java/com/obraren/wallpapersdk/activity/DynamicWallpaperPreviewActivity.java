/*
 * Preview screen that loops the saved wallpaper video in a VideoView. On confirm it restarts the
 * running wallpaper engine, tells the caller's callback and returns RESULT_OK. The callback is
 * handed over through a static field set by startForResult and taken in onCreate. As a
 * WallpaperEngineCallback, it can also replay using the preview path and preview sound setting.
 */
package com.obraren.wallpapersdk.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.VideoView;

import androidx.fragment.app.Fragment;

import com.obraren.wallpapersdk.service.VideoWallpaperService;
import com.obraren.wallpapersdk.service.WallpaperEngineCallback;
import com.quavafen.wallpaper.R;

import unnamed.WallpaperManagerHelper;
import unnamed.WallpaperSettings;

/**
 * 动态壁纸预览：播放保存的视频，确认后应用到壁纸
 */
public class DynamicWallpaperPreviewActivity extends Activity implements WallpaperEngineCallback {
    /**
     * Holds the callback only between startForResult and the next onCreate.
     */
    private static WallpaperManagerHelper.PreviewCallback pendingCallback;

    private WallpaperManagerHelper.PreviewCallback callback;
    private VideoView videoView;

    public static void startForResult(Fragment fragment, int requestCode, WallpaperManagerHelper.PreviewCallback callback) {
        pendingCallback = callback;
        fragment.startActivityForResult(new Intent(fragment.getContext(), DynamicWallpaperPreviewActivity.class), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dynamic_wallpaper_preview);
        callback = pendingCallback;
        // Cleared once taken, so each callback reaches one activity instance; a recreated activity
        // gets null.
        pendingCallback = null;
        videoView = findViewById(R.id.vv_preview);
        play(WallpaperSettings.getWallpaperPath(this), WallpaperSettings.isPlaybackEnabled(this));
        findViewById(R.id.btn_confirm).setOnClickListener(v -> {
            // Restarts the live wallpaper engine from the saved path, if one is running, before
            // reporting success.
            VideoWallpaperService.refreshVideo(this);
            if (callback != null) {
                callback.onSuccess(this);
            }
            setResult(RESULT_OK);
            finish();
        });
    }

    private void play(String path, boolean sound) {
        // No saved path means no playback and an empty view.
        if (path == null) {
            return;
        }
        // Looping and volume are set in the prepared listener because VideoView hands out its
        // MediaPlayer only once it has prepared.
        videoView.setOnPreparedListener(mp -> {
            mp.setLooping(true);
            // The sound flag maps to full or zero volume on both channels.
            mp.setVolume(sound ? 1f : 0f, sound ? 1f : 0f);
        });
        videoView.setVideoPath(path);
        videoView.start();
    }

    @Override
    public void reloadVideo(boolean recreate) {
        // True stops the current playback before the new path is played.
        if (recreate) {
            videoView.stopPlayback();
        }
        // Uses the preview path and preview sound flag, not the saved ones used in onCreate.
        play(WallpaperSettings.getPreviewWallpaperPath(this), WallpaperSettings.isPreviewSoundEnabled(this));
    }
}
