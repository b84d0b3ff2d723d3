/*
 * Static accessors for live-wallpaper settings in one private SharedPreferences file, plus three
 * read-only queries of the system WallpaperManager. Every setter writes with apply(), so later
 * getters in the process see the value at once while the disk write happens in the background. The
 * current and preview paths and sound flags are stored separately. Rotation uses an enabled flag,
 * an index, an interval and the last change time.
 */
package unnamed;

import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * 动态壁纸设置，保存在 SharedPreferences；系统状态直接读取 WallpaperManager
 */
public class WallpaperSettings {
    private static final String PREFS = "wallpaper_settings";
    private static final String KEY_PATH = "wallpaper_path";
    private static final String KEY_PREVIEW_PATH = "preview_wallpaper_path";
    private static final String KEY_SOUND = "sound_enabled";
    private static final String KEY_PREVIEW_SOUND = "preview_sound_enabled";
    private static final String KEY_ROTATION = "rotation_enabled";
    private static final String KEY_ROTATION_INDEX = "rotation_index";
    private static final String KEY_ROTATION_INTERVAL = "rotation_interval";
    private static final String KEY_LAST_CHANGE_TIME = "last_change_time";
    private static final long DEFAULT_ROTATION_INTERVAL = 60 * 60 * 1000L;

    /**
     * Looked up on every call; Android caches the instance per name, so all accessors share one
     * object.
     */
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static void setWallpaperPath(String path, Context context) {
        prefs(context).edit().putString(KEY_PATH, path).apply();
    }

    public static String getWallpaperPath(Context context) {
        // Null until a path has been saved.
        return prefs(context).getString(KEY_PATH, null);
    }

    public static void setPreviewWallpaperPath(String path, Context context) {
        prefs(context).edit().putString(KEY_PREVIEW_PATH, path).apply();
    }

    public static String getPreviewWallpaperPath(Context context) {
        return prefs(context).getString(KEY_PREVIEW_PATH, null);
    }

    public static void setSoundEnabled(boolean enable, Context context) {
        prefs(context).edit().putBoolean(KEY_SOUND, enable).apply();
    }

    // 与 setSoundEnabled 为同一个声音开关
    public static void setPlaybackEnabled(boolean enable, Context context) {
        setSoundEnabled(enable, context);
    }

    public static boolean isPlaybackEnabled(Context context) {
        // Reads the key that setSoundEnabled writes; false until it is set.
        return prefs(context).getBoolean(KEY_SOUND, false);
    }

    public static void setPreviewSoundEnabled(boolean enable, Context context) {
        prefs(context).edit().putBoolean(KEY_PREVIEW_SOUND, enable).apply();
    }

    public static boolean isPreviewSoundEnabled(Context context) {
        // Separate from the main sound flag, and false by default.
        return prefs(context).getBoolean(KEY_PREVIEW_SOUND, false);
    }

    // 轮播开关
    public static void setRotationEnabled(boolean enable, Context context) {
        prefs(context).edit().putBoolean(KEY_ROTATION, enable).apply();
    }

    public static boolean isRotationEnabled(Context context) {
        return prefs(context).getBoolean(KEY_ROTATION, false);
    }

    public static void setRotationIndex(int index, Context context) {
        prefs(context).edit().putInt(KEY_ROTATION_INDEX, index).apply();
    }

    public static int getRotationIndex(Context context) {
        // 0 when never set; the index is not bounded here, so readers must check it against their
        // own list.
        return prefs(context).getInt(KEY_ROTATION_INDEX, 0);
    }

    // 轮换间隔，未设置时为一小时
    public static long getRotationInterval(Context context) {
        // The value is in milliseconds; the default is 60 * 60 * 1000 = 3,600,000.
        return prefs(context).getLong(KEY_ROTATION_INTERVAL, DEFAULT_ROTATION_INTERVAL);
    }

    public static void setLastChangeTime(long time, Context context) {
        prefs(context).edit().putLong(KEY_LAST_CHANGE_TIME, time).apply();
    }

    public static long getLastChangeTime(Context context) {
        // Defaults to 0 when no change time has been saved.
        return prefs(context).getLong(KEY_LAST_CHANGE_TIME, 0L);
    }

    public static boolean isWallpaperSupported(Context context) {
        // Asks the system rather than the stored preferences.
        return WallpaperManager.getInstance(context).isWallpaperSupported();
    }

    // 当前是否设置了动态壁纸
    public static boolean isWallpaperEnabled(Context context) {
        // getWallpaperInfo is null for a plain image wallpaper, so that case counts as not
        // enabled.
        return WallpaperManager.getInstance(context).getWallpaperInfo() != null;
    }

    // 当前动态壁纸所属的应用
    public static String getWallpaperSource(Context context) {
        WallpaperInfo info = WallpaperManager.getInstance(context).getWallpaperInfo();
        // This is the package of whichever app supplies the live wallpaper, not necessarily this
        // app.
        return info == null ? null : info.getPackageName();
    }
}
