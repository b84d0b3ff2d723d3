/*
 * Base for server-calling modules: a subclass names its module in getFunName(), builds URLs with
 * getUrl, and sends JSON through RequestBuilder and NetRequest. All instances share one lazily
 * created Volley queue backed by HurlStack. Nothing is sent by build(); a request is enqueued only
 * when NetRequest.request() runs.
 */
package com.xm.ark.base.net;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;
import com.xm.ark.adcore.core.AdCoreManager;

import org.json.JSONObject;

/**
 * 网络请求基类：地址为广告核心参数中的接口地址 + 模块名 + 路径，经 Volley 发送
 */
public abstract class BaseNetController {
    private static RequestQueue queue;

    protected final Context context;

    protected BaseNetController(Context context) {
        // Keeps only the application context, so the shared static queue never holds on to an
        // Activity.
        this.context = context.getApplicationContext();
    }

    protected abstract String getFunName();

    protected String getUrl(String path) {
        // The parts are joined with no separator added, so each part must carry its own slashes:
        // host "H/", fun name "mod" and path "/x" give "H/mod/x".
        return AdCoreManager.getParams().getNetHost() + getFunName() + path;
    }

    protected RequestBuilder requestBuilder() {
        // The class-level lock makes concurrent first calls from any subclass create only one
        // queue.
        synchronized (BaseNetController.class) {
            if (queue == null) {
                queue = Volley.newRequestQueue(context, new HurlStack());
            }
        }
        return new RequestBuilder(queue);
    }

    public static class RequestBuilder {
        private final RequestQueue queue;
        private String url;
        private JSONObject json;
        private Response.Listener<JSONObject> success;
        private Response.ErrorListener fail;
        /**
         * Left at 0 if Method() is never called, which is Volley's Request.Method.GET.
         */
        private int method;

        RequestBuilder(RequestQueue queue) {
            this.queue = queue;
        }

        public RequestBuilder Url(String url) {
            this.url = url;
            return this;
        }

        public RequestBuilder Json(JSONObject json) {
            this.json = json;
            return this;
        }

        public RequestBuilder Success(Response.Listener<JSONObject> success) {
            this.success = success;
            return this;
        }

        public RequestBuilder Fail(Response.ErrorListener fail) {
            this.fail = fail;
            return this;
        }

        public RequestBuilder Method(int method) {
            this.method = method;
            return this;
        }

        public NetRequest build() {
            // json, success and fail may stay null; with a null json, JsonObjectRequest sends no
            // body.
            return new NetRequest(queue, new JsonObjectRequest(method, url, json, success, fail));
        }
    }

    public static class NetRequest {
        private final RequestQueue queue;
        private final JsonObjectRequest request;

        NetRequest(RequestQueue queue, JsonObjectRequest request) {
            this.queue = queue;
            this.request = request;
        }

        public void request() {
            // Volley delivers the success or fail listener on the main thread.
            queue.add(request);
        }
    }
}
