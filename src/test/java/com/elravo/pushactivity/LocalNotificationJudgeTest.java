/*
 * Robolectric tests of LocalNotificationJudge against one local server from TestSupport.serveApp,
 * shared by the whole class. They cover fetching and storing the push list, the fetch throttle,
 * picking the push whose window holds the current time, the 30-second timer, and the daily show
 * limit. Push windows are built from the current clock, so one push always covers now and another
 * starts later. The tests share stored preferences and the judge's static currentPush, and reach
 * private members by reflection.
 */
package com.elravo.pushactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.obraren.tool.utils.SpUtils;
import com.quavafen.wallpaper.TestSupport;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import unnamed.DateUtils;

@RunWith(RobolectricTestRunner.class)
public class LocalNotificationJudgeTest {
    private static final String HIDDEN_KEY = "";
    private static TestSupport server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Each test sets this server's status and body before calling the judge.
        server = TestSupport.serveApp();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** HH:mm, the given hours from now. */
    private static String hoursFromNow(int hours) {
        // The format wraps past midnight: at 23:30, hoursFromNow(1) gives "00:30", and the long
        // arithmetic avoids int overflow.
        return new SimpleDateFormat("HH:mm", Locale.US).format(System.currentTimeMillis() + hours * 3_600_000L);
    }

    private static PushBean push(String id, String start, String end, int showTimes) {
        PushBean push = new PushBean();
        push.setId(id);
        push.setStartTime(start);
        push.setEndTime(end);
        push.setShowTimes(showTimes);
        return push;
    }

    /**
     * Index 0 ("later") runs from +2h to +3h and index 1 ("now") from -1h to +1h, so only index 1
     * holds the current time, even when a window crosses midnight.
     */
    private static String pushList() {
        return JSON.toJSONString(List.of(push("later", hoursFromNow(2), hoursFromNow(3), 1),
                push("now", hoursFromNow(-1), hoursFromNow(1), 1)));
    }

    private static Field currentPushField() throws Exception {
        Field field = LocalNotificationJudge.class.getDeclaredField("currentPush");
        field.setAccessible(true);
        return field;
    }

    private static Object currentPush() throws Exception {
        return currentPushField().get(null);
    }

    @Test
    public void requestIfDueFetchesAndStoresAtMostEveryFifteenMinutes() {
        server.status = 200;
        server.body = pushList();
        server.requests.clear();
        LocalNotificationJudge.INSTANCE.requestIfDue();
        // The fetch runs asynchronously, so the test waits until a stored list appears.
        TestSupport.await(() -> SpUtils.getString(HIDDEN_KEY) != null);
        // The stored JSON keeps the server's order, with "now" second.
        assertEquals("now", JSON.parseArray(SpUtils.getString(HIDDEN_KEY), PushBean.class).get(1).getId());

        SpUtils.putLong(HIDDEN_KEY, System.currentTimeMillis());
        LocalNotificationJudge.INSTANCE.requestIfDue();
        // Drains posted main-thread work before the request count is checked.
        ShadowLooper.idleMainLooper();
        // Only the first call reached the server; the second was inside the fifteen-minute window.
        assertEquals(1, server.requests.size());
    }

    @Test
    public void failingFetchStoresNothing() {
        server.status = 500;
        server.requests.clear();
        LocalNotificationJudge.INSTANCE.requestIfDue();
        // Waits for the one request and drains the main looper, so any store would already have
        // happened before the check.
        TestSupport.await(() -> server.requests.size() == 1);
        ShadowLooper.idleMainLooper();
        assertNull(SpUtils.getString(HIDDEN_KEY));
    }

    @Test
    public void loadAndShowFetchesWhenNothingIsStoredThenFindsThePushForNow() throws Exception {
        server.status = 200;
        server.body = pushList();
        // Nothing is stored yet, so this first call triggers a fetch.
        LocalNotificationJudge.INSTANCE.loadAndShow();
        TestSupport.await(() -> SpUtils.getString(HIDDEN_KEY) != null);

        // This second call reads the stored list and selects the push whose window contains now.
        LocalNotificationJudge.INSTANCE.loadAndShow();
        assertEquals("now", ((PushBean) currentPush()).getId());
    }

    @Test
    public void timerRereadsTheStoredConfigEveryThirtySeconds() throws Exception {
        TestScheduler clock = new TestScheduler();
        // The computation scheduler becomes a virtual clock whose time is advanced by hand, and io
        // work runs inline.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        try {
            LocalNotificationJudge.startTimer();
            SpUtils.putString(HIDDEN_KEY, pushList());
            // The list is stored and currentPush cleared after the timer starts, so only a timer
            // tick can set it again.
            currentPushField().set(null, null);
            // After 29 seconds no tick has fired yet.
            clock.advanceTimeBy(29, TimeUnit.SECONDS);
            ShadowLooper.idleMainLooper();
            assertNull(currentPush());
            // The 30th second fires the tick, which rereads storage and picks "now".
            clock.advanceTimeBy(1, TimeUnit.SECONDS);
            ShadowLooper.idleMainLooper();
            assertEquals("now", ((PushBean) currentPush()).getId());
        } finally {
            // Restores the real schedulers for the other tests.
            RxJavaPlugins.reset();
        }
    }

    @Test
    public void dateRangesIncludingOvernight() {
        // -1h to +1h contains now, and +2h to +3h does not.
        assertTrue(DateUtils.isInRange(hoursFromNow(-1), hoursFromNow(1)));
        assertFalse(DateUtils.isInRange(hoursFromNow(2), hoursFromNow(3)));
        // a start after the end runs over midnight
        assertTrue(DateUtils.isInRange(hoursFromNow(-1), hoursFromNow(-2)));
        // +1h to -1h runs overnight, yet leaves out the two hours around now.
        assertFalse(DateUtils.isInRange(hoursFromNow(1), hoursFromNow(-1)));
    }

    @Test
    public void canShowMoreUntilTodaysNotificationsReachShowTimes() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // canShowMore is private, so the test reaches it by reflection.
        Method canShowMore = LocalNotificationJudge.class.getDeclaredMethod("canShowMore", PushBean.class);
        canShowMore.setAccessible(true);
        // A whole-day window with a limit of 2: one show still allows more, and two shows reach
        // the limit.
        PushBean push = push("p9", "00:00", "23:59", 2);
        NotificationHelper.INSTANCE.showNotification(app, push);
        assertTrue((Boolean) canShowMore.invoke(LocalNotificationJudge.INSTANCE, push));
        NotificationHelper.INSTANCE.showNotification(app, push);
        assertFalse((Boolean) canShowMore.invoke(LocalNotificationJudge.INSTANCE, push));
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Two shows of the same push leave one posted notification, yet both count toward the
        // daily limit.
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
    }
}
