/*
 * Eagerly created singleton that holds one IAppService.
 */
package com.obraren.tool.router;

/**
 * 模块服务管理；ARouter 在此无路由表，服务由 App 启动时注册
 */
public class RouterManager {
    private static final RouterManager INSTANCE = new RouterManager();

    /**
     * Null until registerAppService runs. A later registration replaces the earlier one.
     */
    private IAppService appService;

    public static RouterManager getInstance() {
        return INSTANCE;
    }

    public void registerAppService(IAppService appService) {
        this.appService = appService;
    }

    /**
     * Returns null before registration, so callers must check.
     */
    public IAppService getAppService() {
        return appService;
    }
}
