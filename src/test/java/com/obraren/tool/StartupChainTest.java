/*
 * Robolectric tests that the app's startup wiring is in place and that shared tool classes behave.
 * The first test relies on application startup having already set up preferences, the push timer,
 * the delayed media preload and event tracking. The others check ConfigGate against deep link and
 * mode, LiveDataBus sticky and non-sticky delivery, and HttpRequest parsing or failure reporting.
 * One TestSupport server records requests for the whole class.
 */
package com.obraren.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import com.elravo.pushactivity.LocalNotificationJudge;
import com.obraren.tool.bucket.BucketConfig;
import com.obraren.tool.bucket.ToolInitializer;
import com.obraren.tool.core.bus.LiveDataBus;
import com.obraren.tool.network.ApiUrls;
import com.obraren.tool.network.HttpRequest;
import com.obraren.tool.network.response.IResponse;
import com.obraren.tool.utils.SpUtils;
import com.quavafen.wallpaper.MainActivity;
import com.quavafen.wallpaper.TestSupport;
import com.quavafen.wallpaper.utils.LocalMediaLoader;
import com.quavafen.wallpaper.utils.TestMediaProvider;
import com.tools.base.utils.ConfigGate;
import com.tools.base.utils.TrackUtils;

import io.reactivex.disposables.Disposable;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class StartupChainTest {
    private static TestSupport server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestSupport.serveApp();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void startInitialisesStorageTimerAndDelayedPreload() throws Exception {
        SpUtils.putLong("k", 42L);
        // A round trip shows that SpUtils was set up at startup.
        assertEquals(42L, SpUtils.getLong("k"));
        Field timer = LocalNotificationJudge.class.getDeclaredField("timerDisposable");
        timer.setAccessible(true);
        // The push timer was started during startup and is still live.
        assertFalse(((Disposable) timer.get(null)).isDisposed());

        TestMediaProvider.values.clear();
        TestMediaProvider.values.add("3");
        // Serves the single fake media row through a test provider under the authority "media".
        Robolectric.setupContentProvider(TestMediaProvider.class, "media");
        // Advancing the main looper 2 seconds lets the delayed preload run, and it fills both the
        // image and video lists from that row.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        TestSupport.await(() -> LocalMediaLoader.getImageList().size() == 1 && LocalMediaLoader.getVideoList().size() == 1);

        // a release build sends tracked events too
        TrackUtils.track("e", "v");
        // Tracked events arrive at the test server as POST /sa.
        TestSupport.await(() -> server.requests.stream().anyMatch(r -> r.startsWith("POST /sa ")));
    }

    @Test
    public void configGateFollowsDeepLinkAndStrictMode() throws Exception {
        BucketConfig appConfig = ToolInitializer.getConfig();
        // config is a private static field; it is swapped by reflection and restored in finally so
        // later tests see the app's real config.
        Field config = ToolInitializer.class.getDeclaredField("config");
        config.setAccessible(true);
        try {
            // With no config, is110728 and isStrict110714 both report true.
            config.set(null, null);
            assertTrue(ConfigGate.is110728() && ConfigGate.isStrict110714());

            // Deep link "110714" with mode 2 (ModeFlags.MODE_STRICT) gives is110714 and
            // isStrict110714, but neither isStrict110728 nor isAnyRestricted.
            config.set(null, new BucketConfig.ConfigBuilder().deepLink("110714").mode(2).build());
            assertTrue(ConfigGate.is110714() && ConfigGate.isStrict110714());
            assertFalse(ConfigGate.isStrict110728() || ConfigGate.isAnyRestricted());

            // Without a mode, deep link "110716" counts as restricted but not strict.
            config.set(null, new BucketConfig.ConfigBuilder().deepLink("110716").build());
            assertTrue(ConfigGate.is110716() && ConfigGate.isAnyRestricted());
            assertFalse(ConfigGate.isStrict110716());

            // Also checks that the builder passes the channel through.
            assertEquals("c", new BucketConfig.ConfigBuilder().channel("c").build().getChannel());
        } finally {
            config.set(null, appConfig);
        }
    }

    @Test
    public void liveDataBusStickyNonStickyAndBackgroundPost() throws Exception {
        // A set-up activity is an active lifecycle owner, so its observers receive values.
        FragmentActivity owner = Robolectric.buildActivity(MainActivity.class).setup().get();
        List<String> sticky = new ArrayList<>();
        List<String> nonSticky = new ArrayList<>();
        LiveDataBus.postString("bus", "before");
        LiveDataBus.observeString("bus", owner, sticky::add);
        LiveDataBus.<String>observe("bus", String.class, owner, nonSticky::add);
        // The value was posted before anyone observed: the sticky observer gets it on subscribe,
        // and the non-sticky one does not.
        assertEquals(List.of("before"), sticky);
        assertTrue(nonSticky.isEmpty());

        // Posts from a background thread; delivery happens on the main looper, which is drained
        // below.
        Thread poster = new Thread(() -> LiveDataBus.postString("bus", "after"));
        poster.start();
        poster.join();
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("before", "after"), sticky);
        // Both observers then receive "after".
        assertEquals(List.of("after"), nonSticky);
    }

    @Test
    public void httpRequestParsesBodyOrReportsStatus() {
        List<Object> results = new ArrayList<>();
        IResponse<List<Integer>> callback = new IResponse<List<Integer>>() {
            @Override
            public void onSuccess(List<Integer> list) {
                // Sums the two parsed elements, so the body "[1,2]" records 3.
                results.add(list.get(0) + list.get(1));
            }

            @Override
            public void onFailure(String code, String msg) {
                // Records the failure code, which the test expects to be "500" for an HTTP 500.
                results.add(code);
            }
        };
        server.status = 200;
        server.body = "[1,2]";
        HttpRequest.get(ApiUrls.pushListUrl("list")).request(callback);
        TestSupport.await(() -> results.size() == 1);
        assertEquals(3, results.get(0));
        // The server logs each request as method, path and a trailing space.
        assertTrue(server.requests.contains("GET /list "));

        server.status = 500;
        HttpRequest.get(ApiUrls.pushListUrl("list")).request(callback);
        TestSupport.await(() -> results.size() == 2);
        // A 500 status reaches onFailure with the status as its code, not onSuccess.
        assertEquals("500", results.get(1));
    }
}
