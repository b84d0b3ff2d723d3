/*
 * Tests ad and network parts of the SDK against a TestSupport server that the app uses as its host
 * for the whole class. Listener callbacks are recorded in the per-instance events list, so each
 * test compares the order of callbacks directly. The tests cover a click on an HdAdData ad through
 * to its landing page, GdtInterstitialAdWorker's load, failover, show, bidding notices and
 * failure, JumpProtocolLauncher's chain of handlers, FunNetController requests through Volley, RSA
 * decryption and JsonDecryptor parsing.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.android.volley.VolleyError;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.quavafen.wallpaper.MainActivity;
import com.quavafen.wallpaper.TestSupport;
import com.xm.ark.adcore.ad.adsources.hudong_ad.data.HdAdData;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.tuia.TuiAHdWebInterface;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.core.launch.JumpProtocolLauncher;
import com.xm.ark.adcore.core.launch.WebPageActivity;
import com.xm.ark.common.HdAdBean;
import com.xm.ark.encode.RSAUtils;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AdSdkTest {
    private static TestSupport server;
    /**
     * JUnit creates a new instance for each test method, so every test starts with an empty list.
     */
    private final List<String> events = new ArrayList<>();

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestSupport.serveApp();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Each callback appends a fixed tag, so a single list comparison checks which callbacks fired
     * and in what order.
     */
    private final IAdListener adListener = new IAdListener() {
        public void onAdLoaded() { events.add("loaded"); }
        public void onAdShowed() { events.add("showed"); }
        public void onAdClicked() { events.add("clicked"); }
        public void onAdClosed() { events.add("closed"); }
        public void onVideoFinish() { events.add("videoFinish"); }
        public void onRewardFinish() { events.add("rewardFinish"); }
    };

    /**
     * All workers are built the same way apart from their context and placement id. The failover
     * test gives the first worker the application context and its successor the activity.
     */
    private GdtInterstitialAdWorker worker(android.content.Context context, String placementId) {
        return new GdtInterstitialAdWorker(context, new AdSource("gdt"), new PositionConfigBean.PositionConfigItem(placementId, null),
                adListener, new AdWorkerParams(), "scene");
    }

    @Test
    public void hdAdClickOpensTheLandingPageAndItsCloseReachesTheListener() {
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        HdAdBean bean = new HdAdBean();
        bean.setLabel("label");
        // Both URLs point at the test server, so the click callback shows up as a logged GET and
        // the landing page stays on loopback.
        bean.setJumpProtocol(server.url() + "landing");
        bean.setClickCallbackUrl(server.url() + "clicked");
        HdAdData data = new HdAdData(bean, new AdEventListener() {
            public void onClose() { events.add("close"); }
            public void onAdClick() { events.add("click"); }
        });
        assertEquals("label", data.getLabel());
        View button = new View(activity);
        // The AdEventListener is checked right after performClick, so it must be called
        // synchronously. The click-callback GET arrives later and is awaited.
        data.bindClickListener(button);
        server.requests.clear();
        button.performClick();
        assertEquals(List.of("click"), events);
        // The log entry ends in a space because the GET carries an empty body.
        TestSupport.await(() -> server.requests.contains("GET /clicked "));

        // The jump protocol opened WebPageActivity with the ad URL as an extra, and this intent is
        // the one captured.
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(bean.getJumpProtocol(), page.getStringExtra(WebPageActivity.EXTRA_URL));
        // The captured intent is passed to a real WebPageActivity so that the interface registered
        // on its web view can be reached.
        ActivityController<WebPageActivity> landing = Robolectric.buildActivity(WebPageActivity.class, page).setup();
        WebView webView = (WebView) ((ViewGroup) landing.get().findViewById(android.R.id.content)).getChildAt(0);
        ((TuiAHdWebInterface) shadowOf(webView).getJavascriptInterface("")).close();
        // close() must finish the landing activity and report onClose to the ad's listener, which
        // is why the final list is click then close.
        assertTrue(landing.get().isFinishing());
        landing.pause().stop().destroy();
        assertEquals(List.of("click", "close"), events);
    }

    @Test
    public void workerWithoutHostActivityFailsOverToTheNext() {
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // getLoadFailMessage is read right after load() and before the looper runs, so the first
        // worker's outcome is settled synchronously.
        GdtInterstitialAdWorker first = worker(activity.getApplicationContext(), "pos");
        first.setNextWorker(worker(activity, "pos"));
        first.load();
        assertEquals("", first.getLoadFailMessage());
        ShadowLooper.idleMainLooper();
        // There is only one loaded event: the listener is shared, and the first worker adds no
        // callback of its own.
        assertEquals(List.of("loaded"), events);
    }

    @Test
    public void receivedAdIsShownReportedAndClosed() throws Exception {
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        GdtInterstitialAdWorker worker = worker(activity, "pos");
        worker.load();
        ShadowLooper.idleMainLooper();
        // Both values are read after a successful load. The placement id passed in comes back
        // under "posId".
        assertEquals(-1, worker.getEcpm());
        assertEquals("pos", worker.getExtraInfo().get("posId"));

        worker.show(activity);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0).performClick();
        worker.sendWinNotification(120);
        worker.sendLossNotification("other", 90);
        // interstitialAd is private, so reflection reads the wrapped ad to check that the win and
        // loss prices, 120 and 90, were passed through unchanged.
        Field ad = GdtInterstitialAdWorker.class.getDeclaredField("interstitialAd");
        ad.setAccessible(true);
        UnifiedInterstitialAD interstitial = (UnifiedInterstitialAD) ad.get(worker);
        assertEquals(120, interstitial.winPrice);
        assertEquals(90, interstitial.lossPrice);
        dialog.dismiss();
        ShadowLooper.idleMainLooper();
        // The six events must arrive in exactly this order across load, show, click and dismiss.
        assertEquals(List.of("loaded", "showed", "clicked", "videoFinish", "rewardFinish", "closed"), events);
        worker.destroy();
    }

    @Test
    public void noAdRecordsTheFailure() {
        GdtInterstitialAdWorker worker = worker(Robolectric.buildActivity(MainActivity.class).setup().get(), "");
        worker.load();
        ShadowLooper.idleMainLooper();
        // The message joins the error code and text with no separator, as "5004no ad" shows, and
        // no listener callback fires on the failure.
        assertEquals("5004no ad", worker.getLoadFailMessage());
        assertTrue(events.isEmpty());
    }

    @Test
    public void launchChainTriesTheWebHandleThenTheIntentHandle() {
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // An https URL is taken by the first handle in the chain, which opens WebPageActivity, and
        // launch returns true.
        assertTrue(JumpProtocolLauncher.launch(activity, "https://page.test/"));
        assertEquals(WebPageActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // A custom scheme that no installed activity resolves gives false. Once the package
        // manager knows an ACTION_VIEW handler for this URI, the intent handle starts it with the
        // same data.
        assertFalse(JumpProtocolLauncher.launch(activity, "game://open"));
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("game://open"));
        ResolveInfo handler = new ResolveInfo();
        handler.activityInfo = new ActivityInfo();
        handler.activityInfo.packageName = "game";
        handler.activityInfo.name = "game.Open";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(view, handler);
        assertTrue(JumpProtocolLauncher.launch(activity, "game://open"));
        assertEquals(view.getData(), shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void postRequestGoesThroughVolleyToTheConfiguredHost() {
        // The host is the test server, because serveApp set the property before the application
        // started.
        FunNetController controller = new FunNetController(org.robolectric.RuntimeEnvironment.getApplication());
        List<Object> results = new ArrayList<>();
        server.status = 200;
        server.body = "{\"a\":1}";
        // The same list takes both the success and the error callback, so its size counts
        // responses and the element type shows which path ran.
        controller.postRequest("path", results::add, results::add);
        TestSupport.await(() -> results.size() == 1);
        assertEquals(1, ((JSONObject) results.get(0)).optInt("a"));
        // The server logs this call as a GET to /path with an empty body.
        assertTrue(server.requests.contains("GET /path "));

        // A 500 status goes to the error callback as a VolleyError whose networkResponse keeps the
        // status code.
        server.status = 500;
        controller.postRequest("path", results::add, results::add);
        TestSupport.await(() -> results.size() == 2);
        assertEquals(500, ((VolleyError) results.get(1)).networkResponse.statusCode);
    }

    @Test
    public void rsaDecryptsWithAPkcs8KeyAndGivesEmptyOnABadKey() throws Exception {
        // A new key pair is made for each run. The plaintext is encrypted with the JDK cipher
        // using PKCS#1 v1.5 padding. The private key is passed as unwrapped Base64 of its PKCS#8
        // encoding.
        KeyPair pair = KeyPairGenerator.getInstance("RSA").generateKeyPair();
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, pair.getPublic());
        String data = Base64.encodeToString(cipher.doFinal("{\"k\":\"v\"}".getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        String key = Base64.encodeToString(pair.getPrivate().getEncoded(), Base64.NO_WRAP);
        assertEquals("{\"k\":\"v\"}", RSAUtils.decryptByPrivate(data, key));
        // A key that cannot be decoded gives the empty string instead of an exception.
        assertEquals("", RSAUtils.decryptByPrivate(data, "bad"));
    }

    @Test
    public void parseListMapOnEmptyInputAndTheHiddenKey() {
        // Empty input gives an empty map rather than a failure.
        assertTrue(JsonDecryptor.parseListMap("").isEmpty());
        // the private key is a hidden (empty) string: values cannot be decrypted here
        Map<String, List<String>> map = JsonDecryptor.parseListMap("{\"a\":\"xyz\"}");
        // The entry for "a" is still created, holding an empty list rather than null.
        assertTrue(map.get("a").isEmpty());
    }
}
