/*
 * Exercises the start screen with a live TestSupport server as the app's host and the debug
 * property switched on for the whole class. Each test builds a fresh MainActivity. openScreen also
 * lets the delayed start-up work run and then empties the request log, so later counts include
 * only requests caused by the click under test. The tests cover the navigate and launch clicks,
 * re-creation of the screen, the label adapter's selection and inflation of every view binding.
 */
package com.quavafen.wallpaper.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.alibaba.android.arouter.exception.HandlerException;
import com.obraren.tool.base.databinding.HuyiWindowVideoTipBinding;
import com.obraren.tool.base.databinding.LayoutTitlebarBinding;
import com.obraren.tool.databinding.CommonTitleBarBinding;
import com.quavafen.wallpaper.MainActivity;
import com.quavafen.wallpaper.TestSupport;
import com.quavafen.wallpaper.WallpaperApp;
import com.quavafen.wallpaper.bean.WallPaperCategoryBean;
import com.quavafen.wallpaper.realpage.home.adapter.LazyLabelAdapter;
import com.syteza.server.ctseligib.a.R;
import com.syteza.server.ctseligib.a.databinding.FakeActivityCommonWallpaperWatchBinding;
import com.syteza.server.ctseligib.a.databinding.FragmentFakeHomeBinding;
import com.syteza.server.ctseligib.a.databinding.FragmentFakeHomeInnerBinding;
import com.syteza.server.ctseligib.a.databinding.FragmentFakeHomeSecInnerBinding;
import com.syteza.server.ctseligib.a.databinding.FragmentFakeMineBinding;
import com.syteza.server.ctseligib.a.databinding.FragmentFakeStaticBinding;
import com.xm.ark.adcore.core.launch.WebPageActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import unnamed.LinkProvider;

@RunWith(RobolectricTestRunner.class)
public class StaticScreenTest {
    private static TestSupport server;

    @BeforeClass
    public static void startServer() throws Exception {
        // The app started after this uses the server as its host (see serveApp), so this runs
        // once, before any test builds an activity.
        server = TestSupport.serveApp();
        // stopServer clears this property again through server.stop(), so it does not leak into
        // other test classes.
        System.setProperty(WallpaperApp.DEBUG_PROPERTY, "true");
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private static FakeStaticFragment openScreen() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // StatisticsManager starts 1 s after the app
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Clearing the log after the one-second idle throws away the start-up traffic, so each
        // test's request count starts at zero.
        server.requests.clear();
        return (FakeStaticFragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    @Test
    public void navigateClickTracksThenARouterRefusesTheHiddenPath() {
        FakeStaticFragment screen = openScreen();
        // The click ends in ARouter throwing HandlerException, yet one tracking request still
        // arrives, so the tracking call runs before the navigation that throws.
        assertThrows(HandlerException.class, () -> screen.getBinding().navigateView.performClick());
        // The request reaches the server asynchronously, so await pumps the looper until exactly
        // one is logged. The check then matches its method, path and body prefix.
        TestSupport.await(() -> server.requests.size() == 1);
        assertTrue(server.requests.get(0).startsWith("POST /sa {\"event\":\"\",\"value\":\"\"}"));
    }

    @Test
    public void launchClickTracksAndOpensTheLinkInTheWebPage() {
        FakeStaticFragment screen = openScreen();
        screen.getBinding().launchView.performClick();
        // getNextStartedActivity returns the intent the click passed to startActivity, without
        // actually launching it.
        Intent started = shadowOf(screen.requireActivity()).getNextStartedActivity();
        assertEquals(WebPageActivity.class.getName(), started.getComponent().getClassName());
        // The extra is compared with what LinkProvider.getLink returns for the same arguments, so
        // the test does not depend on the link's value.
        assertEquals(LinkProvider.getLink("", null), started.getStringExtra(WebPageActivity.EXTRA_URL));
        // Waiting for one logged request checks that the click also sends its tracking post. The
        // wait times out if the post never comes.
        TestSupport.await(() -> server.requests.size() == 1);
    }

    @Test
    public void recreatedScreenKeepsItsOneInnerFragment() {
        // recreate() destroys and rebuilds the activity, and the fragment manager restores saved
        // fragments. Exactly one child fragment means the screen adds no second inner fragment on
        // top of the restored one.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().recreate().get();
        FakeStaticFragment screen = (FakeStaticFragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
        assertEquals(1, screen.getChildFragmentManager().getFragments().size());
    }

    @Test
    public void labelClickMovesTheSelectionAndCallsTheListener() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        List<WallPaperCategoryBean> list = new ArrayList<>();
        for (String name : new String[]{"a", "b"}) {
            WallPaperCategoryBean bean = new WallPaperCategoryBean();
            bean.setName(name);
            // Both beans start out selected, so the click has an earlier selection to clear.
            bean.setSelect(true);
            list.add(bean);
        }
        HomeInnerFrg.FakeLazyLabelAdapter adapter =
                new HomeInnerFrg.FakeLazyLabelAdapter(activity, list, R.layout.cool_adapter_lazy_label_item);
        List<WallPaperCategoryBean> clicked = new ArrayList<>();
        adapter.setItemClickListener((position, bean) -> clicked.add(bean));
        FrameLayout parent = new FrameLayout(activity);
        // The holder is created under a bare FrameLayout and bound by hand to position 1 (bean
        // "b"), with no RecyclerView involved.
        LazyLabelAdapter.LabelHorizonListViewHolder second = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(second, 1);
        assertEquals("b", second.nameView().getText().toString());

        // The click must move selectedPosition to 1, clear isSelect on bean 0 and pass bean "b" to
        // the listener exactly once.
        second.itemLayout().performClick();
        assertEquals(1, adapter.selectedPosition());
        assertFalse(list.get(0).isSelect());
        assertEquals(List.of(list.get(1)), clicked);

        // an unselected label's colours are hidden strings: Color.parseColor("") refuses them
        assertThrows(StringIndexOutOfBoundsException.class,
                () -> adapter.onBindViewHolder(adapter.onCreateViewHolder(parent, 0), 0));
    }

    @Test
    public void everyBindingInflatesItsLayout() {
        // Every binding uses the activity's themed inflater, so theme attributes in the layouts
        // resolve. One non-null field per binding shows that the view was found by its id.
        LayoutInflater inflater = LayoutInflater.from(Robolectric.buildActivity(MainActivity.class).setup().get());
        assertNotNull(FragmentFakeStaticBinding.inflate(inflater).flContent);
        assertNotNull(FragmentFakeHomeBinding.inflate(inflater).tvSearchText);
        assertNotNull(FragmentFakeHomeInnerBinding.inflate(inflater).viewPage);
        assertNotNull(FragmentFakeHomeSecInnerBinding.inflate(inflater).smartFresh);
        assertNotNull(FragmentFakeMineBinding.inflate(inflater).llWallpaperVoice);
        assertNotNull(FakeActivityCommonWallpaperWatchBinding.inflate(inflater).tvBottomTabThird);
        assertNotNull(CommonTitleBarBinding.inflate(inflater).ivRight);
        assertNotNull(HuyiWindowVideoTipBinding.inflate(inflater).guideline);
        assertNotNull(LayoutTitlebarBinding.inflate(inflater).title);
    }
}
