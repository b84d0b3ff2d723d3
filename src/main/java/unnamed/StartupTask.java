/*
 * Its onCreate starts LocalNotificationJudge's timer and does not use the Application it receives.
 */
package unnamed;

import android.app.Application;

import com.elravo.pushactivity.LocalNotificationJudge;

/**
 * 启动任务：开启本地推送定时器
 */
public class StartupTask {

    public void onCreate(Application application) {
        LocalNotificationJudge.startTimer();
    }
}
