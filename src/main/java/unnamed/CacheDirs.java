/*
 * Resolves cache directories for the app, preferring the external per-package cache when storage
 * is mounted and the write permission is granted, then the context's internal cache, then a fixed
 * data path. getImageCacheDir and getSubCacheDir build on getDefaultCacheDir, which calls
 * getCacheDirWithFallback with external storage preferred. A subdirectory that cannot be created
 * falls back to its parent. The two dir-or-cache methods instead place a named folder at the
 * external storage root and return the internal cache when that fails. No state is kept, so every
 * call rechecks storage and may create directories.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;

import java.io.File;
import java.io.IOException;

/**
 * Provides application storage paths
 */
public final class CacheDirs {
    private static final String CACHE_DIR_NAME = "uil-images";

    private CacheDirs() {
    }

    public static File getImageCacheDir(Context context) {
        return getSubCacheDir(context, CACHE_DIR_NAME);
    }

    public static File getDefaultCacheDir(Context context) {
        return getCacheDirWithFallback(context, true);
    }

    public static File getSubCacheDir(Context context, String subDirName) {
        File defaultDir = getDefaultCacheDir(context);

        File subCacheDir = new File(defaultDir, subDirName);
        // exists() is checked first so an existing folder is reused. If mkdir fails, the parent
        // cache is returned so callers still get a usable location: when "uil-images" cannot be
        // made, the default cache directory itself comes back.
        if (!(subCacheDir.exists() || subCacheDir.mkdir())) {
            subCacheDir = defaultDir;
        }
        return subCacheDir;
    }

    private static File createExternalCacheDir(Context context) {
        // Builds the path external root/Android/data/package name/cache.
        File dataDir = new File(new File(Environment.getExternalStorageDirectory(), "Android"), "data");
        File appCacheDir = new File(new File(dataDir, context.getPackageName()), "cache");
        if (!appCacheDir.exists()) {
            if (!appCacheDir.mkdirs()) {
                Logger.warn("Unable to create external cache directory");
                // A null result tells getCacheDirWithFallback to move on to the internal cache.
                return null;
            }
            try {
                // The empty ".nomedia" marker stops media scanners from indexing cached files. It
                // is written only when the directory was just created, and a failure is logged
                // without stopping the call.
                new File(appCacheDir, ".nomedia").createNewFile();
            } catch (IOException e) {
                Logger.info("Can't create \".nomedia\" file in application external cache directory");
            }
        }
        return appCacheDir;
    }

    private static boolean hasStoragePermission(Context context) {
        return context.checkCallingOrSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    public static File getCacheDirWithFallback(Context context, boolean preferExternal) {
        String storageState;
        try {
            // These errors are swallowed so a broken storage query cannot abort the lookup. The
            // empty state then never equals MEDIA_MOUNTED, so external storage is skipped.
            storageState = Environment.getExternalStorageState();
        } catch (NullPointerException | IncompatibleClassChangeError ignore) {
            storageState = "";
        }
        File appCacheDir = null;
        if (preferExternal && Environment.MEDIA_MOUNTED.equals(storageState) && hasStoragePermission(context)) {
            appCacheDir = createExternalCacheDir(context);
        }
        if (appCacheDir == null) {
            appCacheDir = context.getCacheDir();
        }
        // getCacheDir can yield null, so a path built from the package name is used as a last
        // resort.
        if (appCacheDir == null) {
            String cacheDirPath = "/data/data/" + context.getPackageName() + "/cache/";
            Logger.warn("Can't define system cache directory! '%s' will be used.", cacheDirPath);
            appCacheDir = new File(cacheDirPath);
        }
        return appCacheDir;
    }

    public static File getExternalDirOrCache(Context context, String dirName) {
        // Unlike getCacheDirWithFallback, this storage query has no try guard, so its errors reach
        // the caller.
        String storageState = Environment.getExternalStorageState();
        File dir = null;
        if (Environment.MEDIA_MOUNTED.equals(storageState) && hasStoragePermission(context)) {
            dir = new File(Environment.getExternalStorageDirectory(), dirName);
        }

        if (dir != null) {
            // The directory is returned only if it already exists or mkdirs succeeds. Otherwise
            // control falls through to the internal cache.
            if (dir.exists() || dir.mkdirs()) {
                return dir;
            }
        }
        return context.getCacheDir();
    }

    public static File getConditionalExternalDirOrCache(Context context, String dirName, boolean preferExternal) {
        File dir = null;
        // Same steps as getExternalDirOrCache, except external storage is tried only when
        // preferExternal is true.
        if (preferExternal && Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) && hasStoragePermission(context)) {
            dir = new File(Environment.getExternalStorageDirectory(), dirName);
        }

        if (dir != null) {
            if (dir.exists() || dir.mkdirs()) {
                return dir;
            }
        }
        return context.getCacheDir();
    }
}
