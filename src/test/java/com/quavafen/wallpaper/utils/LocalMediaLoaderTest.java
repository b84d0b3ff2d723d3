/*
 * Tests the media scan against TestMediaProvider registered under the media authority, so the
 * loader's MediaStore queries get one row per value with that value in every column. The first
 * test scans two videos and two images, then checks the progress posts, the finish callbacks, the
 * loading flags, the closed thumbnail cursors and the album grouping. The second checks that an
 * empty result, and a row whose id is not a number, still end the scan.
 */
package com.quavafen.wallpaper.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import com.obraren.tool.core.bus.LiveDataBus;
import com.quavafen.wallpaper.MainActivity;
import com.quavafen.wallpaper.bean.WallPaperSourceBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LocalMediaLoaderTest {

    @Test
    public void loadsMediaThenGroupsItByAlbumLargestFirst() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestMediaProvider.values.clear();
        TestMediaProvider.values.add("1");
        TestMediaProvider.values.add("2");
        TestMediaProvider.thumbnails.clear();
        Robolectric.setupContentProvider(TestMediaProvider.class, "media");
        List<Integer> posts = new ArrayList<>();
        // The observer is tied to the activity's lifecycle. Clearing right after registering drops
        // any value the bus delivers on observe, so only posts from these scans are counted.
        LiveDataBus.observeInt("", activity, posts::add);
        posts.clear();
        int[] finished = new int[1];

        LocalMediaLoader.loadVideos(activity, () -> finished[0]++);
        LocalMediaLoader.loadImages(activity, () -> finished[0]++);
        // two items: no batch of 20, one end post and one finish each
        assertEquals(List.of(1, 1), posts);
        assertEquals(2, finished[0]);
        assertFalse(VideoScanState.loading || ImageScanState.loading);
        // Every column holds the row's value, so the second video's data path is "2".
        assertEquals("2", LocalMediaLoader.getVideoList().get(1).data);
        // each item's empty thumbnail query is closed
        assertEquals(4, TestMediaProvider.thumbnails.size());
        assertTrue(TestMediaProvider.thumbnails.stream().allMatch(Cursor::isClosed));

        List<Map.Entry<String, ArrayList<WallPaperSourceBean.RecordsBean>>> videos = LocalMediaLoader.groupVideosByAlbum();
        // Two videos give three groups, and the first group holds both videos.
        assertEquals(3, videos.size());
        assertEquals("", videos.get(0).getKey());
        assertEquals(2, videos.get(0).getValue().size());
        WallPaperSourceBean.RecordsBean record = videos.get(0).getValue().get(1);
        // Here type 1 is a video record and type 2 an image record, as the last assertion shows.
        // The duration of 2 comes from the duration column, which holds "2" like every other
        // column.
        assertEquals(1, record.getType());
        assertEquals("2", record.getSourceUrl());
        assertEquals(2L, record.getDuration());
        assertEquals(2, LocalMediaLoader.groupImagesByAlbum().get(0).getValue().get(0).getType());
    }

    @Test
    public void emptyOrUnreadableMediaStillFinishesTheScan() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Robolectric.setupContentProvider(TestMediaProvider.class, "media");
        int[] finished = new int[1];
        // no rows, then a row whose id is no number
        for (String value : new String[]{null, "x"}) {
            TestMediaProvider.values.clear();
            if (value != null) {
                TestMediaProvider.values.add(value);
            }
            // The flags are forced on before each round, so the assertion below proves the scan
            // itself reset them, even after finding nothing or failing to parse the id.
            VideoScanState.loading = true;
            ImageScanState.loading = true;
            LocalMediaLoader.loadVideos(activity, () -> finished[0]++);
            LocalMediaLoader.loadImages(activity, () -> finished[0]++);
            assertFalse(VideoScanState.loading || ImageScanState.loading);
        }
        // Two rounds of two scans give 4: each load calls its finish callback once, even for an
        // empty or unparseable result.
        assertEquals(4, finished[0]);
    }
}
