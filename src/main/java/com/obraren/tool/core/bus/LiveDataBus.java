/*
 * Provides a process-wide event bus keyed by strings. Each key lazily maps to one
 * ProtectedUnPeekLiveData channel, shared by whichever caller posts or observes that key first.
 * The static post methods go through sendValue, which sets the value directly on the main thread
 * and posts it from any other thread. observe uses the channel's non-sticky observe methods, while
 * the other observe helpers use the standard LiveData ones.
 */
package com.obraren.tool.core.bus;

import android.os.Bundle;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.quavafen.template.StringCipher;

import java.util.HashMap;
import java.util.Map;

public class LiveDataBus {
    /**
     * Key-to-channel map, touched only inside the synchronized lookup methods, which share the
     * instance's monitor. The type argument does not pick a channel, so every caller of one key
     * must agree on its value type.
     */
    private final Map<String, ProtectedUnPeekLiveData> channels = new HashMap<>();
    /**
     * Key used by observeDefault, produced by StringCipher when the class loads.
     */
    public static final String defaultKey = StringCipher.decrypt("");

    /**
     * The JVM creates the instance during class initialization, the first time getInstance reads
     * INSTANCE.
     */
    private static class SingletonHolder {
        private static final LiveDataBus INSTANCE = new LiveDataBus();
    }

    private LiveDataBus() {
    }

    private static LiveDataBus getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Returns the stored channel for key, or creates and stores one, so repeated calls with the
     * same key get the same object.
     */
    public synchronized <T> MutableLiveData<T> getLiveData(String key) {
        if (!channels.containsKey(key)) {
            channels.put(key, new ProtectedUnPeekLiveData<T>());
        }
        return channels.get(key);
    }

    public <T> void observeLiveData(String key, Class<T> type, LifecycleOwner owner, Observer<T> observer) {
        if (observer == null) {
            return;
        }
        LiveData liveData = getOrCreateLiveData(key, type);
        // A null owner attaches the observer with observeForever, so it is not tied to any
        // lifecycle.
        if (owner != null) {
            liveData.observe(owner, observer);
        } else {
            liveData.observeForever(observer);
        }
    }

    private synchronized <T> MutableLiveData<T> getOrCreateLiveData(String key, Class<T> type) {
        if (!channels.containsKey(key)) {
            channels.put(key, new ProtectedUnPeekLiveData<T>());
        }
        return channels.get(key);
    }

    private <T> void observeInternal(String key, Class<T> type, LifecycleOwner owner, Observer<T> observer) {
        if (observer == null) {
            return;
        }
        ProtectedUnPeekLiveData<T> liveData = (ProtectedUnPeekLiveData<T>) getOrCreateLiveData(key, type);
        if (owner != null) {
            liveData.observeNonSticky(owner, observer);
        } else {
            liveData.observeForeverNonSticky(observer);
        }
    }

    private <T> void sendValue(String key, Class<T> type, T value) {
        MutableLiveData liveData = getOrCreateLiveData(key, type);
        // setValue must run on the main thread and notifies observers synchronously. postValue
        // hands the value to the main thread, and if several posts arrive before it runs, only the
        // last one is delivered.
        if (isMainThread()) {
            liveData.setValue(value);
        } else {
            liveData.postValue(value);
        }
    }

    public static void observeString(String key, @NonNull LifecycleOwner owner, Observer<String> observer) {
        getInstance().observeLiveData(key, String.class, owner, observer);
    }

    public static void observeBundle(String key, @NonNull LifecycleOwner owner, Observer<Bundle> observer) {
        getInstance().observeLiveData(key, Bundle.class, owner, observer);
    }

    public static void observeInt(String key, @NonNull LifecycleOwner owner, Observer<Integer> observer) {
        getInstance().observeLiveData(key, Integer.class, owner, observer);
    }

    public static void observeDefault(@NonNull LifecycleOwner owner, Observer<Integer> observer) {
        observeInt(defaultKey, owner, observer);
    }

    public static <T> void observeClass(String key, @NonNull LifecycleOwner owner, Class<T> type, Observer<T> observer) {
        getInstance().observeLiveData(key, type, owner, observer);
    }

    public static <T> void observe(String key, Class type, @NonNull LifecycleOwner owner, Observer<T> observer) {
        getInstance().observeInternal(key, type, owner, observer);
    }

    public static <T> void post(String key, Class<T> type, T value) {
        getInstance().sendValue(key, type, value);
    }

    public static void postBundle(String key, Bundle bundle) {
        getInstance().sendValue(key, Bundle.class, bundle);
    }

    public static void postInt(String key, int value) {
        getInstance().sendValue(key, Integer.class, value);
    }

    public static void postString(String key, String value) {
        getInstance().sendValue(key, String.class, value);
    }


    /**
     * Threads without a Looper get null from myLooper, so they count as off the main thread and
     * use postValue.
     */
    public boolean isMainThread() {
        return Looper.getMainLooper() == Looper.myLooper();
    }
}
