package android.app.wallpaper;

/**
 * Test-only: Robolectric 4.18.1's ShadowWallpaperManager has fields of this API 36 type, which
 * android-all 35 lacks; without it no WallpaperManager call can run under SDK 35.
 */
public final class WallpaperDescription {
}
