/*
 * Keeps the Application given to init and runs each registered task with it at once; a task
 * registered before init gets null.
 */
package unnamed;

import android.app.Application;

/**
 * 模块启动管理：注册的任务在初始化后执行
 */
public class ModuleManager {
    private static Application application;

    public static void init(Application application) {
        ModuleManager.application = application;
    }

    public static void register(StartupTask task) {
        task.onCreate(application);
    }
}
