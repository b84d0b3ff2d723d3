/*
 * Application startup builds a BucketConfig from system properties. It then initializes utilities,
 * registers the app service, sets up the ad core and finally runs ToolInitializer with that
 * config.
 */
package com.quavafen.wallpaper;

import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.obraren.tool.bucket.BucketConfig;
import com.obraren.tool.bucket.ToolInitializer;
import com.obraren.tool.router.RouterManager;
import com.xm.ark.adcore.core.AdCoreManager;
import com.xm.ark.adcore.core.AdCoreParams;

/**
 * 应用入口：服务器地址与调试开关来自系统属性 wallpaper.host、wallpaper.debug
 */
public class WallpaperApp extends Application {
    public static final String HOST_PROPERTY = "wallpaper.host";
    public static final String DEBUG_PROPERTY = "wallpaper.debug";

    @Override
    public void onCreate() {
        super.onCreate();
        // Without the property, a fixed default host is used.
        String host = System.getProperty(HOST_PROPERTY, "http://127.0.0.1:8080/");
        // debug is true only when the debug property equals "true", ignoring case. The host also
        // becomes the debug host, so ApiUrls picks it over the server URLs whenever it is
        // non-empty.
        BucketConfig config = BucketConfig.ConfigBuilder.create()
                .launchClass(MainActivity.class)
                .targetClass(MainActivity.class)
                .debug(Boolean.getBoolean(DEBUG_PROPERTY))
                .debugHost(host)
                .analyticsUrl(host + "sa")
                .analyticsTestUrl(host + "sa")
                .build();
        // utilcodex 由其 ContentProvider 初始化，Robolectric 不会提前创建它
        Utils.init(this);
        // Registered before ToolInitializer.init, so RouterManager.getAppService is non-null by
        // the time init runs.
        RouterManager.getInstance().registerAppService(new AppServiceImpl());
        // The ad core gets the same debug flag and host as the config.
        AdCoreManager.init(new AdCoreParams(config.isDebug(), host));
        ToolInitializer.init(this, config);
    }
}
