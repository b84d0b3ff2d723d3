/*
 * Drives the video wallpaper service under Robolectric. It registers two fake media files with the
 * shadow player, saves the first path in WallpaperSettings, creates an engine and hands it a
 * surface, then checks that the engine's MediaPlayer started on that file. Each setting is saved
 * before the static refresh call that follows it, and the test relies on that order for both the
 * sound and the video change.
 */
package com.obraren.wallpapersdk.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.SurfaceView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import unnamed.WallpaperManagerHelper;
import unnamed.WallpaperSettings;

@RunWith(RobolectricTestRunner.class)
public class VideoWallpaperServiceTest {

    @Test
    public void enginePlaysTheSavedVideoAndReloadsWhenTold() {
        VideoWallpaperService service = Robolectric.setupService(VideoWallpaperService.class);
        for (String path : new String[]{"/first.mp4", "/second.mp4"}) {
            // ShadowMediaPlayer rejects a data source with no registered MediaInfo, so both paths
            // get one up front (1000 ms duration, no preparation delay) before the engine can load
            // either.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(1000, 0));
        }
        WallpaperSettings.setWallpaperPath("/first.mp4", service);
        VideoWallpaperService.VideoEngine engine = (VideoWallpaperService.VideoEngine) service.onCreateEngine();
        // The surface comes from a throwaway SurfaceView, and handing its holder to the engine is
        // what makes the engine build and start its player.
        engine.onSurfaceCreated(new SurfaceView(service).getHolder());
        ShadowMediaPlayer player = shadowOf(engine.player);
        assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
        assertEquals(DataSource.toDataSource("/first.mp4"), player.getDataSource());
        // Volume is 0 here and 1 after setMutedAndRefresh(true) and refreshSound, so these two
        // assertions fix the mapping from the saved flag to the player's volume.
        assertEquals(0f, player.getLeftVolume(), 0f);

        WallpaperManagerHelper.setMutedAndRefresh(true, service);
        VideoWallpaperService.refreshSound(service);
        assertEquals(1f, player.getLeftVolume(), 0f);

        WallpaperSettings.setWallpaperPath("/second.mp4", service);
        VideoWallpaperService.refreshVideo(service);
        // engine.player is read again through shadowOf because refreshVideo may replace the player
        // object, and the earlier shadow would then still point at the old one.
        assertEquals(DataSource.toDataSource("/second.mp4"), shadowOf(engine.player).getDataSource());
    }
}
