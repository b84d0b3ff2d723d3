// Stand-in for com.tencent:mmkv (its native engine cannot load on this JVM): a key-value file in the app's files dir.
package com.tencent.mmkv;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

public class MMKV {
    private static String rootDir;
    private static MMKV defaultInstance;

    private final File file;
    private final Properties values = new Properties();

    private MMKV(File file) {
        this.file = file;
        if (file.exists()) {
            try (InputStream in = new FileInputStream(file)) {
                values.load(in);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public static String initialize(Context context) {
        // No native library is loaded here, unlike MMKV's initialize; only the mmkv directory
        // under files is made.
        File dir = new File(context.getFilesDir(), "mmkv");
        dir.mkdirs();
        rootDir = dir.getAbsolutePath();
        defaultInstance = null;
        return rootDir;
    }

    public static synchronized MMKV defaultMMKV() {
        if (rootDir == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        if (defaultInstance == null) {
            defaultInstance = new MMKV(new File(rootDir, "mmkv.default"));
        }
        return defaultInstance;
    }

    // 每个值带类型前缀，按其他类型读取时返回默认值
    private synchronized boolean put(String key, char type, String value) {
        values.setProperty(key, type + value);
        // Every write rewrites the whole file with Properties.store, whereas MMKV writes to a
        // memory-mapped file.
        try (OutputStream out = new FileOutputStream(file)) {
            values.store(out, null);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    private synchronized String get(String key, char type) {
        String value = values.getProperty(key);
        return value != null && value.charAt(0) == type ? value.substring(1) : null;
    }

    public boolean encode(String key, String value) {
        return put(key, 's', value);
    }

    public boolean encode(String key, int value) {
        return put(key, 'i', String.valueOf(value));
    }

    public boolean encode(String key, long value) {
        return put(key, 'l', String.valueOf(value));
    }

    public String decodeString(String key, String defaultValue) {
        String value = get(key, 's');
        return value == null ? defaultValue : value;
    }

    public int decodeInt(String key, int defaultValue) {
        String value = get(key, 'i');
        return value == null ? defaultValue : Integer.parseInt(value);
    }

    public long decodeLong(String key, long defaultValue) {
        String value = get(key, 'l');
        return value == null ? defaultValue : Long.parseLong(value);
    }
}
