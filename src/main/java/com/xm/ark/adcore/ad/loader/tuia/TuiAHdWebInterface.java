/*
 * Bridge object that exposes close to page JavaScript.
 */
package com.xm.ark.adcore.ad.loader.tuia;

import android.app.Activity;
import android.webkit.JavascriptInterface;

/**
 * 落地页 JS 接口：close 关闭页面，页面关闭时执行关闭动作
 */
public class TuiAHdWebInterface {
    private final Activity activity;

    public TuiAHdWebInterface(Activity activity) {
        this.activity = activity;
    }

    /**
     * WebView calls JavaScript interface methods on a background thread, so finish is posted to
     * the UI thread.
     */
    @JavascriptInterface
    public void close() {
        activity.runOnUiThread(activity::finish);
    }
}
