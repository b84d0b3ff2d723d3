/*
 * Static logging under one tag; warn formats with String.format only when args are given, so a
 * bare message may safely contain "%".
 */
package unnamed;

import android.util.Log;

public final class Logger {
    private static final String TAG = "Logger";

    private Logger() {
    }

    public static void warn(String message, Object... args) {
        Log.w(TAG, args.length == 0 ? message : String.format(message, args));
    }

    public static void info(String message) {
        Log.i(TAG, message);
    }
}
