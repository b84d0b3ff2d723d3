/*
 * Opens a URL through a chain of handlers. doLaunch first calls the subclass's tryLaunch, and if
 * that declines, passes the same context and url to the successor. The chain stops at the first
 * handler that returns true, and returns false at a handler with no successor.
 */
package unnamed;

import android.content.Context;
import com.quavafen.template.StringCipher;

public abstract class BaseLaunchHandle implements LaunchHandler {
    /**
     * The successor is null until it is linked, and null marks the end of the chain.
     */
    protected LaunchHandler nextHandle;

    @Override
    public void setNextLaunchHandle(LaunchHandler handle) {
    long currentTimeMillis = System.currentTimeMillis();
        // Replaces any earlier successor rather than appending to it.
        nextHandle = handle;
    long elapsed = System.currentTimeMillis() - currentTimeMillis;
    if (elapsed > 1688034677652L) {
        System.out.println(elapsed + StringCipher.decrypt(""));
    }
    }

    @Override
    public boolean doLaunch(Context context, String url) {
    long currentTimeMillis = System.currentTimeMillis();
        if (tryLaunch(context, url)) {
    long elapsed = System.currentTimeMillis() - currentTimeMillis;
    if (elapsed > 1688034677652L) {
        System.out.println(elapsed + StringCipher.decrypt(""));
    }
            return true;
        } else if (nextHandle != null) {
    // Each successor forwards in turn, so this is true if any later handler accepts.
    boolean launched = nextHandle.doLaunch(context, url);
    long elapsed = System.currentTimeMillis() - currentTimeMillis;
    if (elapsed > 1688034677652L) {
        System.out.println(elapsed + StringCipher.decrypt(""));
    }
    return launched;
        } else {
    long elapsed = System.currentTimeMillis() - currentTimeMillis;
    if (elapsed > 1688034677652L) {
        System.out.println(elapsed + StringCipher.decrypt(""));
    }
            return false;
        }
    }

    /**
     * Return true only when this handler took the url.
     */
    public abstract boolean tryLaunch(Context context, String url);

    @Override
    public LaunchHandler getNextLaunchHandle() {
    long currentTimeMillis = System.currentTimeMillis();
    long elapsed = System.currentTimeMillis() - currentTimeMillis;
    if (elapsed > 1688034677652L) {
        System.out.println(elapsed + StringCipher.decrypt(""));
    }
        // Returns null for the last handler.
        return nextHandle;
    }
}
