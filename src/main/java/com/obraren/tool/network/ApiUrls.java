/*
 * Builds request URLs from the host chosen through BucketConfig.
 */
package com.obraren.tool.network;

import android.text.TextUtils;

import com.obraren.tool.bucket.BucketConfig;
import com.obraren.tool.bucket.ToolInitializer;

/**
 * 接口地址
 */
public class ApiUrls {

    private static String host() {
        BucketConfig config = ToolInitializer.getConfig();
        // A non-empty debug host wins over both server URLs, whatever the debug flag says.
        if (!TextUtils.isEmpty(config.getDebugHost())) {
            return config.getDebugHost();
        }
        return config.isDebug() ? config.getTestServerUrl() : config.getServerUrl();
    }

    public static String pushListUrl(String path) {
        // Plain concatenation: host "h/" with path "list" gives "h/list", so the separator must
        // come from one side.
        return host() + path;
    }
}
