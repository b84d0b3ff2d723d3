/*
 * Shows a WebView for the URL in EXTRA_URL, with JavaScript on. Each class in HdWebBridge's
 * interface map is created fresh for this page through its Activity constructor and exposed under
 * its map key. When the page is destroyed it runs HdWebBridge's pending close action.
 */
package com.xm.ark.adcore.core.launch;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import java.util.Map;

import unnamed.HdWebBridge;

/**
 * 应用内网页：注入 HdWebBridge 注册的 JS 接口，页面关闭时执行关闭动作
 */
public class WebPageActivity extends Activity {
    public static final String EXTRA_URL = "url";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        for (Map.Entry<String, Class<?>> entry : HdWebBridge.getInstance().getInterfaces().entrySet()) {
            try {
                // A class needs a public constructor taking Activity; if that is missing or the
                // constructor throws, the error is printed and that interface is skipped while the
                // page still loads.
                webView.addJavascriptInterface(entry.getValue().getConstructor(Activity.class).newInstance(this), entry.getKey());
            } catch (ReflectiveOperationException e) {
                e.printStackTrace();
            }
        }
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
    }

    @Override
    protected void onDestroy() {
        // runCloseAction clears the action before running it, so a later page's destroy does not
        // run it again.
        HdWebBridge.getInstance().runCloseAction();
        super.onDestroy();
    }
}
