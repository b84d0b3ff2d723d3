/*
 * Robolectric tests that pin down how WallpaperManagerHelper behaves: its three request modes on a
 * preview activity, the fragment preview flow with its confirm and error paths, and the rotation
 * list with its timing rule. Each test calls the helper's static methods. It then checks the
 * effects through Robolectric shadows (started intents, result codes, a VideoView's path) and
 * through settings read back from WallpaperSettings or the helper. Each
 * getNextStartedActivityForResult call pops the earliest start not yet checked, so the checks
 * depend on their order.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.obraren.wallpapersdk.activity.DynamicWallpaperPreviewActivity;
import com.obraren.wallpapersdk.service.VideoWallpaperService;
import com.quavafen.wallpaper.MainActivity;
import com.quavafen.wallpaper.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class WallpaperManagerHelperTest {
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Makes VideoWallpaperService the live wallpaper; SET_WALLPAPER_COMPONENT is granted first
     * because setting a wallpaper component requires it.
     */
    private void setVideoWallpaper() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.SET_WALLPAPER_COMPONENT);
        WallpaperManager.getInstance(app).setWallpaperComponent(new ComponentName(app, VideoWallpaperService.class));
    }

    /** A page that records the request code its results come back with. */
    public static class ResultPage extends Fragment {
        /**
         * -1 means no result has arrived yet, so a later value of 1 proves the result reached this
         * fragment.
         */
        int requestCode = -1;

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            this.requestCode = requestCode;
        }
    }

    /** Records each callback: the activity on success, the message on error. */
    private static class Recorder implements WallpaperManagerHelper.PreviewCallback {
        /**
         * Activities and error strings share one list in call order, so a single equality check
         * tells which callback ran, how often and with what.
         */
        final List<Object> calls = new ArrayList<>();

        @Override
        public void onSuccess(Activity activity) {
            calls.add(activity);
        }

        @Override
        public void onError(String error) {
            calls.add(error);
        }
    }

    private static String videoPath(Activity preview) {
        // Reads the path handed to the preview layout's VideoView through its shadow, without any
        // playback.
        return shadowOf((android.widget.VideoView) preview.findViewById(R.id.vv_preview)).getVideoPath();
    }

    @Test
    public void requestWallpaperInItsThreeModes() {
        DynamicWallpaperPreviewActivity preview = Robolectric.buildActivity(DynamicWallpaperPreviewActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(preview);

        // MODE_PICK is expected to store the path and playback flag, then start the picker for
        // result with request code 7, carrying the VideoWallpaperService component.
        WallpaperManagerHelper.requestWallpaper("/pick.mp4", true, preview, 7, null, WallpaperManagerHelper.MODE_PICK);
        assertEquals("/pick.mp4", WallpaperManagerHelper.getWallpaperPath(preview));
        assertTrue(WallpaperManagerHelper.isPlaybackEnabled(preview));
        ShadowActivity.IntentForResult picker = shadow.getNextStartedActivityForResult();
        assertEquals(7, picker.requestCode);
        assertEquals(new ComponentName(preview, VideoWallpaperService.class), picker.intent.getParcelableExtra(""));

        // MODE_SILENT only loads the VideoView; the null check shows that nothing else was started
        // after the picker start was popped above.
        WallpaperManagerHelper.requestWallpaper("/silent.mp4", false, preview, 7, null, WallpaperManagerHelper.MODE_SILENT);
        assertEquals("/silent.mp4", videoPath(preview));
        assertNull(shadow.getNextStartedActivityForResult());

        // MODE_BOTH saves the path as the preview path and starts the picker, yet leaves the
        // VideoView on the earlier silent path.
        WallpaperManagerHelper.requestWallpaper("/both.mp4", false, preview, 7, null, WallpaperManagerHelper.MODE_BOTH);
        assertEquals("/both.mp4", WallpaperSettings.getPreviewWallpaperPath(preview));
        assertEquals("/silent.mp4", videoPath(preview));
        assertEquals(7, shadow.getNextStartedActivityForResult().requestCode);

        // Silent mode on an activity other than the preview must not overwrite the stored preview
        // path, which reads back the same through any context.
        Activity other = Robolectric.buildActivity(MainActivity.class).setup().get();
        WallpaperManagerHelper.requestWallpaper("/other.mp4", true, other, 7, null, WallpaperManagerHelper.MODE_SILENT);
        assertEquals("/both.mp4", WallpaperSettings.getPreviewWallpaperPath(other));
    }

    @Test
    public void previewFromFragmentOnTheActiveWallpaperAppliesOnConfirm() throws Exception {
        assertFalse(WallpaperManagerHelper.isVideoWallpaperActive(app));
        setVideoWallpaper();
        assertTrue(WallpaperManagerHelper.isVideoWallpaperActive(app));
        assertTrue(WallpaperManagerHelper.isWallpaperEnabled(app));
        assertEquals(app.getPackageName(), WallpaperManagerHelper.getWallpaperSource(app));

        MainActivity host = Robolectric.buildActivity(MainActivity.class).setup().get();
        ResultPage page = new ResultPage();
        host.getSupportFragmentManager().beginTransaction().add(page, "page").commitNow();
        Recorder recorder = new Recorder();
        // The preview start is expected on the host activity, because a fragment's
        // startActivityForResult goes through its host.
        WallpaperManagerHelper.previewFromFragment("/v.mp4", false, page, 1, recorder);
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(DynamicWallpaperPreviewActivity.class.getName(), started.intent.getComponent().getClassName());

        // Building the preview from the exact started intent hands it the path, which its
        // VideoView must show.
        DynamicWallpaperPreviewActivity preview =
                Robolectric.buildActivity(DynamicWallpaperPreviewActivity.class, started.intent).setup().get();
        assertEquals("/v.mp4", videoPath(preview));
        // Confirm must report success with the preview itself, set RESULT_OK and finish.
        preview.findViewById(R.id.btn_confirm).performClick();
        assertEquals(List.of(preview), recorder.calls);
        assertEquals(Activity.RESULT_OK, shadowOf(preview).getResultCode());
        assertTrue(preview.isFinishing());
        // The result goes to the host rather than the fragment, which checks that it is routed
        // back to the fragment under its own request code 1.
        shadowOf(host).receiveResult(started.intent, Activity.RESULT_OK, null);
        assertEquals(1, page.requestCode);
    }

    @Test
    public void previewFromFragmentReportsAChooserThatCannotStart() {
        MainActivity host = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With activity checking on, Robolectric throws ActivityNotFoundException for an intent
        // that no activity resolves, so the start fails and the helper must report exactly one
        // onError.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Recorder recorder = new Recorder();
        // Uses the first fragment MainActivity holds after setup, so this test needs that activity
        // to own at least one.
        WallpaperManagerHelper.previewFromFragment("/v.mp4", false, host.getSupportFragmentManager().getFragments().get(0), 1, recorder);
        assertEquals(List.of(""), recorder.calls);
    }

    @Test
    public void rotationListAndInterval() {
        WallpaperManagerHelper.setWallpaperList(List.of("/a.mp4", "/b.mp4"), app);
        assertEquals("/a.mp4", WallpaperManagerHelper.getWallpaperPath(app));
        // Index 3 on a two-item list lands on item 1, since 3 % 2 = 1, so positions wrap instead
        // of failing.
        WallpaperManagerHelper.showWallpaperAt(3, app);
        assertEquals("/b.mp4", WallpaperManagerHelper.getWallpaperPath(app));
        assertEquals(1, WallpaperManagerHelper.getRotationIndex(app));

        long interval = WallpaperSettings.getRotationInterval(app);
        WallpaperManagerHelper.setLastChangeTime(System.currentTimeMillis(), app);
        assertFalse(WallpaperManagerHelper.shouldRotateWallpaper(app));
        // Backdating by one full interval must make rotation due, so an elapsed time of one
        // interval is already enough.
        WallpaperManagerHelper.setLastChangeTime(System.currentTimeMillis() - interval, app);
        assertTrue(WallpaperManagerHelper.shouldRotateWallpaper(app));
        WallpaperManagerHelper.setLastChangeTime(5L, app);
        assertEquals(5L, WallpaperManagerHelper.getLastChangeTime(app));
    }
}
