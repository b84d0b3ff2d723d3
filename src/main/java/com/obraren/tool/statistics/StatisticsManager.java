/*
 * Posts each tracked event as a JSON body with event and value keys. It goes to the analytics URL
 * picked by the debug flag, through a static Volley queue.
 */
package com.obraren.tool.statistics;

import android.app.Application;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;
import com.obraren.tool.bucket.BucketConfig;
import com.obraren.tool.bucket.ToolInitializer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 统计上报：初始化后把事件发往配置的统计地址，初始化前丢弃
 */
public class StatisticsManager {
    private static RequestQueue queue;

    public static void init(Application application) {
        // Each call creates a new queue and replaces the stored one.
        queue = Volley.newRequestQueue(application, new HurlStack());
    }

    public static void track(String event, String value) {
        // Events tracked before init are dropped, not buffered.
        if (queue == null) {
            return;
        }
        BucketConfig config = ToolInitializer.getConfig();
        String url = config.isDebug() ? config.getAnalyticsTestUrl() : config.getAnalyticsUrl();
        JSONObject body = new JSONObject();
        try {
            body.put("event", event);
            // With Android's org.json, a null value removes the key, so a null value sends only
            // the event.
            body.put("value", value);
        } catch (JSONException e) {
            return;
        }
        // Both listeners are null, so the reply and any error are ignored.
        queue.add(new JsonObjectRequest(Request.Method.POST, url, body, null, null));
    }
}
