/*
 * Checks app start-up under Robolectric. The running application must be WallpaperApp, and
 * ToolInitializer must hold that same instance with a config that names MainActivity as the launch
 * class and the local debug host. The test then starts MainActivity and walks the fragments it
 * shows: a FakeStaticFragment in the content view, which hosts a HomeInnerFrg in its fl_content
 * container that has already created its view.
 */
package com.quavafen.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.obraren.tool.bucket.ToolInitializer;
import com.quavafen.wallpaper.home.FakeStaticFragment;
import com.quavafen.wallpaper.home.HomeInnerFrg;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void appStartsAndLauncherShowsStaticScreen() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof WallpaperApp);
        assertEquals(RuntimeEnvironment.getApplication(), ToolInitializer.getApplication());
        assertEquals(MainActivity.class, ToolInitializer.getConfig().getLaunchClass());
        // No TestSupport server is started in this class, so nothing has set
        // WallpaperApp.HOST_PROPERTY before this check.
        assertEquals("http://127.0.0.1:8080/", ToolInitializer.getConfig().getDebugHost());

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Fragment screen = activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
        assertTrue(screen instanceof FakeStaticFragment);
        // The inner fragment is registered with the screen's child fragment manager, not the
        // activity's, so it has to be looked up there by its container id.
        Fragment inner = screen.getChildFragmentManager()
                .findFragmentById(com.syteza.server.ctseligib.a.R.id.fl_content);
        assertTrue(inner instanceof HomeInnerFrg);
        assertNotNull(inner.getView());
    }
}
