/*
 * Manages a video live wallpaper. It stores the chosen video path and sound flag through
 * WallpaperSettings, then checks whether this app's VideoWallpaperService is the active wallpaper.
 * If it is, the service is told to reload; if not, an activity is started for a result with an
 * intent carrying that service's ComponentName. A shared static list holds the rotation playlist,
 * which showWallpaperAt and shouldRotateWallpaper use together with the stored index, interval and
 * last change time. requestWallpaper acts only when the calling Activity implements
 * WallpaperEngineCallback, and its mode chooses between saving preview state, starting the picker
 * flow, or both.
 */
package unnamed;

import android.app.Activity;
import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.Utils;
import com.quavafen.template.StringCipher;
import com.obraren.wallpapersdk.activity.DynamicWallpaperPreviewActivity;
import com.obraren.wallpapersdk.service.VideoWallpaperService;
import com.obraren.wallpapersdk.service.WallpaperEngineCallback;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 锁屏动态壁纸参数设置
 */
public class WallpaperManagerHelper {
    
    /** 请求来设置动态壁纸requestCode */
    public static final int PREVIEW_REQUEST_CODE = 0x0800;
    
    /** 只跳预览界面 */
    public static final int MODE_PICK = 1;
    /** 只设置，不跳预览界面 */
    public static final int MODE_SILENT = 2;
    /** 跳预览界面，同时设置，适用于设置参数时 */
    public static final int MODE_BOTH = 3;
    
    /**
     * This list is static and shared across callers. Only setWallpaperList replaces its contents,
     * and its size drives both index wrapping and the rotation check.
     */
    private static List<String> wallpaperList = new ArrayList<>();
    
    /**
     * 设置动态壁纸的预览回调接口
     */
    public interface PreviewCallback {
        /**
         * 回调
         * @param activity
         */
        void onSuccess(Activity activity);
        
        /**
         * 错误回调
         * @param error 错误信息
         */
        void onError(String error);
    }
    
    /**
     * 清理WallpaperManager中的所有设置，也会清理桌面壁纸
     * @param context
     */
    public static void clearWallpaper(Context context) {
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(context);
        if (wallpaperManager != null) {
            try {
                // clear reverts to the system's built-in wallpaper, so the video wallpaper is
                // removed as well; an IOException is only printed.
                wallpaperManager.clear();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    
    /**
     * 显示壁纸列表的第几个壁纸，主要用来展示第几个
     * @param index 壁纸所在位置
     * @param context 上下文
     */
    public static void showWallpaperAt(int index, Context context) {
        if (wallpaperList != null && !wallpaperList.isEmpty()) {
            // The method does nothing while the list is empty. The index wraps with %: with 3
            // entries, index 7 selects entry 1 and stores 1 as the rotation index. index must not
            // be negative, because Java's % keeps the sign and get would then throw.
            index = index % wallpaperList.size();
            WallpaperSettings.setWallpaperPath(wallpaperList.get(index), context);
            WallpaperSettings.setRotationIndex(index, context);
        }
    }
    
    /**
     * Stores the preview path and sound flag. When recreateEngine is true, the activity is cast to
     * WallpaperEngineCallback and asked to reload, and any failure is only printed;
     * requestWallpaper checks the type before reaching here.
     */
    private static void applyWallpaperState(String wallpaperPath, boolean enableSound, Activity activity, boolean recreateEngine) {
        // 保存状态
        WallpaperSettings.setPreviewWallpaperPath(wallpaperPath, activity);
        WallpaperSettings.setPreviewSoundEnabled(enableSound, activity);
        if (recreateEngine) {
            // 通知Engine对视频重新初始化
            try {
                ((WallpaperEngineCallback) activity).reloadVideo(true);
            } catch (Exception e) {
                e.printStackTrace();
            } 
        }
    }
    
    /**
     * 刷新当前视频壁纸参数
     */
    public static void refreshVideoWallpaper(Context context) {
        // 未设置动态壁纸或非服务动态壁纸, 则不启动
        if (context != null && isVideoWallpaperActive(context)) {
            // Only an active wallpaper of this app's service is told to reload; otherwise the call
            // is skipped.
            VideoWallpaperService.refreshVideo(context);
        }
    }

    /**
     * 設置上次變化時間
     * @param lastChangeTime long
     * @param context Context上下文
     */
    public static void setLastChangeTime(long lastChangeTime, Context context) {
        WallpaperSettings.setLastChangeTime(lastChangeTime, context);
    }
    
    private static void resolveActivityComponent(Intent intent) {
        // Resolves the intent against installed activities; with zero or one match the intent is
        // left unchanged.
        PackageManager pm = Utils.getApp().getPackageManager();
        List<ResolveInfo> resolveInfoList = pm.queryIntentActivities(intent, 0);
        // 存在多个匹配的应用，需要设置setClassName
        if (resolveInfoList.size() > 1) {
            // With several matches, it picks the first whose class and package names equal the
            // decrypted constants and pins the intent to it. If none match, the intent stays
            // implicit.
            ResolveInfo resolveInfo = null;
            for (ResolveInfo info : resolveInfoList) {
                if (info != null
                        && info.activityInfo != null
                        && StringCipher.decrypt("").equals(info.activityInfo.name)
                        && StringCipher.decrypt("").equals(info.activityInfo.packageName)) {
                    resolveInfo = info;
                    break;
                }
            }
            if (resolveInfo != null) {
                intent.setClassName(resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name);
            }
        }
    }

    /**
     * 得到锁屏网络动态壁纸地址
     * @param context 上下文
     * @return 地址
     */
    public static String getWallpaperPath(Context context) {
        return WallpaperSettings.getWallpaperPath(context);
    }

    /**
     * 是否支持动态壁纸设置
     * @param context 上下文
     * @return true：支持 false: 不支持
     */
    public static boolean isWallpaperSupported(Context context) {
        return WallpaperSettings.isWallpaperSupported(context);
    }

    /**
     * 静音且不刷新
     * @param context 上下文
     */
    public static void disablePlayback(Context context) {
        WallpaperSettings.setPlaybackEnabled(false,context);
    }
    
    private static void startWallpaperPreview(String wallpaperPath, boolean enableSound, Activity activity, int requestCode, PreviewCallback previewCallback) {
        // 保存状态
        WallpaperSettings.setWallpaperPath(wallpaperPath,activity);
        WallpaperSettings.setSoundEnabled(enableSound, activity);
        // If this app's service is already active, it only reloads the video and reports success
        // at once, and no activity result follows in that case.
        if (isVideoWallpaperActive(activity)) {
            // 已经设置动态壁纸,并更新动态壁纸视频
            try {
                VideoWallpaperService.refreshVideo(activity);
                previewCallback.onSuccess(activity);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // 没设置动态壁纸或设置的不是动态壁纸服务，跳转设置界面
            Intent intent = new Intent(StringCipher.decrypt(""));
            resolveActivityComponent(intent);
            intent.putExtra(StringCipher.decrypt(""),
                    new ComponentName(activity, VideoWallpaperService.class));
            try {
                activity.startActivityForResult(intent, requestCode);
            } catch (Exception e) {
                e.printStackTrace();
                // If the launch throws, the activity is marked RESULT_OK and the callback, when
                // given, receives onError with a decrypted message.
                activity.setResult(Activity.RESULT_OK);
                if (previewCallback != null) {
                    // 回调返回异常
                    previewCallback.onError(StringCipher.decrypt(""));
                }
            }
        }
    }

    /**
     * 是否播放声音
     * @param context 上下文
     * @return true:播放 false:不播放
     */
    public static boolean isPlaybackEnabled(Context context) {
        return WallpaperSettings.isPlaybackEnabled(context);
    }

    /**
     * 设置flag
     * @param flag true
     * @param context  上下文
     */
    public static void setFlagEnabled(boolean flag, Context context) {
        WallpaperSettings.setRotationEnabled(flag, context);
    }
    
    /**
     * 当前是否是视频动态壁纸
     * @param context 上下文
     * @return true:视频 false:不是
     */
    public static boolean isVideoWallpaperActive(Context context) {
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(context);
        if (wallpaperManager != null) {
            WallpaperInfo wallpaperInfo = wallpaperManager.getWallpaperInfo();
            // Returns true only when a live wallpaper is set, its service class equals
            // VideoWallpaperService and its package equals this app's, with case ignored in both
            // checks. A static image wallpaper has null WallpaperInfo and yields false.
            if (wallpaperInfo != null 
                    && context != null
                    && VideoWallpaperService.class.getName().equalsIgnoreCase(wallpaperInfo.getServiceName())
                    && context.getPackageName().equalsIgnoreCase(wallpaperInfo.getPackageName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 是否需要轮换壁纸
     * @param context 上下文
     * @return true：需要 false：不需要
     */
    public static boolean shouldRotateWallpaper(Context context) {
        // Returns false when the wallpaper is unsupported or the list is empty. Otherwise it
        // compares elapsed time with the interval: last change 1000 ms, interval 5000 ms and now
        // 6000 ms give 5000 >= 5000, so rotation is due.
        if (!WallpaperSettings.isWallpaperSupported(context) || wallpaperList.isEmpty()) {
            return false;
        }
        long lastChangeTime = WallpaperSettings.getLastChangeTime(context);
        long intervalTime = WallpaperSettings.getRotationInterval(context);
        return System.currentTimeMillis() - lastChangeTime >= intervalTime;
    }
    
    /**
     * 轮换显示壁纸列表事件
     * @param wallpaperList 轮换动态壁纸列表
     */
    public static void setWallpaperList(List<String> wallpaperList, Context context) {
        // Null or empty input is ignored and the old list is kept. Otherwise the shared list takes
        // a copy of the entries and entry 0 is shown, which also resets the stored rotation index
        // to 0.
        if (wallpaperList != null && !wallpaperList.isEmpty()) {
            WallpaperManagerHelper.wallpaperList.clear();
            WallpaperManagerHelper.wallpaperList.addAll(wallpaperList);
            showWallpaperAt(0, context);
        }
    }

    /**
     * 得到轮换列表
     * @return 轮换列表
     */
    public static List<String> getWallpaperList() {
        return wallpaperList == null ? new ArrayList<>() : wallpaperList;
    }
    
    /**
     * 判断是否设置视频壁纸轮播
     * @param context 上下文
     * @return true:轮播 false:不轮播
     */
    public static boolean isRotationEnabled(Context context) {
        return WallpaperSettings.isRotationEnabled(context);
    }
    
    /**
     * 跟随动态壁纸
     * @param videoPath 视频地址
     * @param context 上下文
     */
    public static void applyWallpaper(String videoPath, Context context) {
        // A null context, an empty path or no active service of this app all return without saving
        // anything; otherwise the path is saved first, then the service is told to reload.
        if (context == null) {
            return;
        }
        if (TextUtils.isEmpty(videoPath) || !isVideoWallpaperActive(context)) {
            //事件传递视频路径为空或没有设置视频壁纸服务，则不处理
            return;
        }
        
        // 保存状态
        WallpaperSettings.setWallpaperPath(videoPath, context);
        VideoWallpaperService.refreshVideo(context);
    }

    /**
     * 是否播放声音
     * @param enable true:播放 false:不播放
     * @param context 上下文
     */
    public static void setLooping(boolean enable, Context context) {
        WallpaperSettings.setPreviewSoundEnabled(enable,context);
    }

    /**
     * 设置playback为true是否简单刷新
     * @param playback true:刷新 false:不刷新
     * @param context 上下文
     */
    public static void setMutedAndRefresh(boolean playback, Context context) {
        // The flag is stored even when the wallpaper is not active; only an active service is told
        // to reload its sound.
        WallpaperSettings.setSoundEnabled(playback, context);
        if (isVideoWallpaperActive(context)) {
            VideoWallpaperService.refreshSound(context);
        }
    }
    
    /**
     * 得到上次变化时间
     * @param context 上下文
     * @return 上次变化时间
     */
    public static long getLastChangeTime(Context context) {
        return WallpaperSettings.getLastChangeTime(context);
    }

    /**
     * 得到来源
     * @param context 上下文
     * @return 壁纸来源
     */
    public static String getWallpaperSource(Context context) {
        return WallpaperSettings.getWallpaperSource(context);
    }

    /**
     * fragment使用的跳转预览，同时设置
     * @param wallpaperPath 动态壁纸路径
     * @param enableSound 设置声音
     * @param fragment fragment
     * @param requestCode 请求码
     * @param previewCallback 回掉函数
     */
    public static void previewFromFragment(String wallpaperPath, boolean enableSound, Fragment fragment, int requestCode, WallpaperManagerHelper.PreviewCallback previewCallback) {
        // 保存状态
        WallpaperSettings.setWallpaperPath(wallpaperPath, fragment.getActivity());
        WallpaperSettings.setSoundEnabled(enableSound, fragment.getActivity());
        if (isVideoWallpaperActive(fragment.getActivity())) {
            // 跳转预览界面
            DynamicWallpaperPreviewActivity.startForResult(fragment, requestCode, previewCallback);
        } else {
            // 没设置动态壁纸或设置的不是动态壁纸服务，跳转设置界面
            Intent intent = new Intent(StringCipher.decrypt(""));
            // This intent is not passed through resolveActivityComponent, so it stays implicit
            // when several activities match.
            intent.putExtra(StringCipher.decrypt(""),
                    new ComponentName(fragment.getActivity(), VideoWallpaperService.class));
            try {
                fragment.startActivityForResult(intent, requestCode);
            } catch (Exception e) {
                e.printStackTrace();
                // On launch failure, the host activity is marked RESULT_OK and onError is
                // reported; getActivity() must be non-null here.
                fragment.getActivity().setResult(Activity.RESULT_OK);
                if (previewCallback != null) {
                    // 回调返回异常
                    previewCallback.onError(StringCipher.decrypt(""));
                }
            }
        }
    }
    
    /**
     * 请求设置动态壁纸
     * @param wallpaperPath 壁纸地址
     * @param enableSound 是否静音
     * @param activity activity
     * @param requestCode 请求code
     * @param previewCallback 回调类
     * @param mode 设置模式
     */
    public static void requestWallpaper(String wallpaperPath, boolean enableSound, Activity activity, int requestCode, PreviewCallback previewCallback, int mode) {
        // Only activities that implement WallpaperEngineCallback are accepted, which keeps the
        // cast in applyWallpaperState from failing; other callers return silently.
        if (!(activity instanceof WallpaperEngineCallback)) {
            // 入参不在制定的界面调用，不处理
            return;
        }
        // MODE_PICK saves the path and runs the picker flow, and MODE_SILENT saves preview state
        // and reloads the engine without UI. Any other value, including MODE_BOTH, saves preview
        // state without a reload and then runs the picker flow.
        if (mode == MODE_PICK) {
            startWallpaperPreview(wallpaperPath, enableSound, activity, requestCode, previewCallback);
        } else if (mode == MODE_SILENT) {
            applyWallpaperState(wallpaperPath, enableSound, activity, true);
        } else {
            applyWallpaperState(wallpaperPath, enableSound, activity, false);
            startWallpaperPreview(wallpaperPath, enableSound, activity, requestCode, previewCallback);
        }
    }

    /**
     * 判断是否已经设置动态壁纸
     * @param context 上下文
     * @return true:设置过 false:未设置过
     */
    public static boolean isWallpaperEnabled(Context context) {
        return WallpaperSettings.isWallpaperEnabled(context);
    }
    
    /**
     * 得到循环洗牌位移
     * @param context 上下文
     * @return 位移索引
     */
    public static int getRotationIndex(Context context) {
        return WallpaperSettings.getRotationIndex(context);
    }
}
