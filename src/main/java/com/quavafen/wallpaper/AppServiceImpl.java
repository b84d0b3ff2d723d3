/*
 * Runs the local media scan off the main thread. One task on RxJava's io scheduler loads images
 * and then videos, in that order, and holds the given context until it finishes.
 */
package com.quavafen.wallpaper;

import android.content.Context;

import com.obraren.tool.router.IAppService;
import com.quavafen.wallpaper.utils.LocalMediaLoader;

import io.reactivex.schedulers.Schedulers;

/**
 * App 模块服务：子线程预加载本地图片和视频
 */
public class AppServiceImpl implements IAppService {

    @Override
    public void preload(Context context) {
        Schedulers.io().scheduleDirect(() -> {
            LocalMediaLoader.loadImages(context);
            LocalMediaLoader.loadVideos(context);
        });
    }
}
