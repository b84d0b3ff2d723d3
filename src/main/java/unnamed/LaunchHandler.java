package unnamed;

import android.content.Context;

/**
 * 唤起相关接口
 *
 */
public interface LaunchHandler {

    /**
     * 唤起处理器设置责任者链
     */
    void setNextLaunchHandle(LaunchHandler nextHandle);

    /**
     * 执行唤起
     */
    boolean doLaunch(Context context, String url);

    /**
     * 下一个唤起处理器
     */
    LaunchHandler getNextLaunchHandle();
}
