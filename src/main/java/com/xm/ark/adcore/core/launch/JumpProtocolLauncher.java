/*
 * Opens a jump protocol string through a two-link chain of BaseLaunchHandle. Network URLs open in
 * the in-app WebPageActivity. Any other string becomes an ACTION_VIEW intent, but only if some
 * installed activity resolves it. Both handlers start their activity through start().
 */
package com.xm.ark.adcore.core.launch;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.URLUtil;

import unnamed.BaseLaunchHandle;

/**
 * 跳转协议：网页地址在应用内网页打开，其他协议交给能处理它的应用
 */
public class JumpProtocolLauncher {

    public static boolean launch(Context context, String protocol) {
        // WebLaunchHandle heads the chain, and IntentLaunchHandle is set as its next handle, so
        // web links are checked before the generic intent.
        BaseLaunchHandle handle = new WebLaunchHandle();
        handle.setNextLaunchHandle(new IntentLaunchHandle());
        return handle.doLaunch(context, protocol);
    }

    private static void start(Context context, Intent intent) {
        // Starting an activity from a non-Activity context, such as the application context, needs
        // NEW_TASK, or Android throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    static class WebLaunchHandle extends BaseLaunchHandle {
        @Override
        public boolean tryLaunch(Context context, String url) {
            // isNetworkUrl accepts only http and https URLs, and it is false for null or empty
            // input.
            if (!URLUtil.isNetworkUrl(url)) {
                return false;
            }
            start(context, new Intent(context, WebPageActivity.class).putExtra(WebPageActivity.EXTRA_URL, url));
            return true;
        }
    }

    static class IntentLaunchHandle extends BaseLaunchHandle {
        @Override
        public boolean tryLaunch(Context context, String url) {
            if (TextUtils.isEmpty(url)) {
                return false;
            }
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // With no matching activity this returns false, instead of letting startActivity throw
            // ActivityNotFoundException.
            if (intent.resolveActivity(context.getPackageManager()) == null) {
                return false;
            }
            start(context, intent);
            return true;
        }
    }
}
