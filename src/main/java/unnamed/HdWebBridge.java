/*
 * Process-wide registry that WebPageActivity reads: JS interface classes by name, plus one pending
 * close action. getInterfaces returns the live HashMap with no copy and no locking.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * 互动广告落地页的 JS 接口与关闭动作
 */
public class HdWebBridge {
    private static final HdWebBridge INSTANCE = new HdWebBridge();

    private final Map<String, Class<?>> interfaces = new HashMap<>();
    private Runnable closeAction;

    public static HdWebBridge getInstance() {
        return INSTANCE;
    }

    public void setCloseAction(Runnable closeAction) {
        this.closeAction = closeAction;
    }

    public void registerInterface(String name, Class<?> interfaceClass) {
        interfaces.put(name, interfaceClass);
    }

    public Map<String, Class<?>> getInterfaces() {
        return interfaces;
    }

    public void runCloseAction() {
        // Clearing before running makes the action one-shot, while still keeping any new action
        // that the action sets itself.
        Runnable action = closeAction;
        closeAction = null;
        if (action != null) {
            action.run();
        }
    }
}
