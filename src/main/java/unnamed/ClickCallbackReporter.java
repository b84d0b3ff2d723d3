/*
 * Sends fire-and-forget GETs to click callback URLs through one process-wide Volley queue. The
 * queue is created on the first getInstance call from that caller's application context.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;

/**
 * 点击回调上报（子线程 GET）
 */
public class ClickCallbackReporter {
    private static ClickCallbackReporter instance;

    private final RequestQueue queue;

    private ClickCallbackReporter(Context context) {
        queue = Volley.newRequestQueue(context.getApplicationContext(), new HurlStack());
    }

    public static synchronized ClickCallbackReporter getInstance(Context context) {
        // Later calls ignore their context and reuse the first queue.
        if (instance == null) {
            instance = new ClickCallbackReporter(context);
        }
        return instance;
    }

    public void report(String url) {
        // Null or empty URLs are dropped; responses and errors are ignored, since no listeners are
        // passed.
        if (!TextUtils.isEmpty(url)) {
            queue.add(new StringRequest(Request.Method.GET, url, null, null));
        }
    }
}
