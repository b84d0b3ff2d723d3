/*
 * Sets up the base library once at application start. init stores the Application and BucketConfig
 * in static fields that the getters return, so those getters give null until init has run. It then
 * initializes storage, the router, modules and networking, and schedules router preload and
 * statistics setup to run later. The version getters read ToolBuildConfig constants.
 */
package com.obraren.tool.bucket;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tencent.mmkv.MMKV;
import com.obraren.tool.network.HttpRequest;
import com.obraren.tool.router.RouterManager;
import com.obraren.tool.statistics.StatisticsManager;
import com.obraren.tool.utils.ThreadUtils;
import com.obraren.tool.utils.AnalyticsHelper;

import unnamed.StartupTask;
import unnamed.ModuleManager;

/**
 * 基础组件库初始化
 */
public class ToolInitializer {

    private static BucketConfig config;

    private static Application application;

    public static BucketConfig getConfig() {
        return config;
    }

    public static Application getApplication() {
        return application;
    }

    public static void init(Application application, BucketConfig config) {
        ToolInitializer.config = config;
        ToolInitializer.application = application;
        MMKV.initialize(application);
        // The ARouter log and debug switches are set before ARouter.init so that they apply to
        // that initialization.
        if (AnalyticsHelper.isDebug()) {
            ARouter.openLog();
            ARouter.openDebug();
            ARouter.printStackTrace();
        }
        // 路由组件初始化
        ARouter.init(application);
        // Deferred by 2000 ms, so the preload runs after init has returned and ARouter.init has
        // already completed.
        ThreadUtils.runDelayed(() -> RouterManager.getInstance()
                .getAppService()
                .preload(application), 2000L);
        ModuleManager.init(application);
        HttpRequest.init(application);
        // 初始化、激活相关统计
        ThreadUtils.runDelayed(new Runnable() {
            @Override
            public void run() {
                StatisticsManager.init(application);
            }
        }, 1000L);

        ModuleManager.register(new StartupTask());
    }

    public static String getVersionName() {
        return ToolBuildConfig.VERSION_NAME;
    }

    public static int getVersionCode() {
        return ToolBuildConfig.VERSION_CODE;
    }
}
