/*
 * Contract the app module implements and registers with RouterManager, so library code can trigger
 * its preload.
 */
package com.obraren.tool.router;

import android.content.Context;

/**
 * 由 App 模块提供的服务
 */
public interface IAppService {

    void preload(Context context);
}
