/*
 * Sends GET requests through one shared Volley queue and parses each body with fastjson into the
 * type argument the callback declares. init must run once before any request; get creates a
 * one-shot object and request queues it. Volley delivers responses on the main thread, so both
 * callback methods run there.
 */
package com.obraren.tool.network;

import android.app.Application;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;
import com.obraren.tool.network.response.IResponse;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * GET 请求：子线程请求，JSON 按回调的泛型类型解析，主线程回调
 */
public class HttpRequest {
    /**
     * Static and created only once. request throws a NullPointerException if init has not run.
     */
    private static RequestQueue queue;

    private final String url;

    private HttpRequest(String url) {
        this.url = url;
    }

    public static void init(Application application) {
        if (queue == null) {
            queue = Volley.newRequestQueue(application, new HurlStack());
        }
    }

    public static HttpRequest get(String url) {
        return new HttpRequest(url);
    }

    public <T> void request(IResponse<T> callback) {
        // The parse type is read from the callback's class; for example, an anonymous
        // IResponse<PushBean> yields PushBean.
        Type type = responseType(callback.getClass());
        // On a network error, the code is the HTTP status when a response arrived, else null, and
        // the message is the error's message.
        StringRequest request = new StringRequest(Request.Method.GET, url, body -> {
            T data;
            try {
                data = JSON.parseObject(body, type);
            } catch (RuntimeException e) {
                // Parse failures report a null code and the exception message, and onSuccess is
                // skipped.
                callback.onFailure(null, String.valueOf(e.getMessage()));
                return;
            }
            callback.onSuccess(data);
        }, error -> callback.onFailure(error.networkResponse == null ? null : String.valueOf(error.networkResponse.statusCode),
                String.valueOf(error.getMessage())));
        // Turns off Volley's cache so every call goes to the network.
        request.setShouldCache(false);
        queue.add(request);
    }

    private static Type responseType(Class<?> callbackClass) {
        // Only the interfaces the class itself declares are checked. A lambda, or a class
        // inheriting IResponse from a superclass, has no parameterized entry here and falls back
        // to Object.class, so the body is parsed without a target class.
        for (Type type : callbackClass.getGenericInterfaces()) {
            if (type instanceof ParameterizedType && ((ParameterizedType) type).getRawType() == IResponse.class) {
                return ((ParameterizedType) type).getActualTypeArguments()[0];
            }
        }
        return Object.class;
    }
}
