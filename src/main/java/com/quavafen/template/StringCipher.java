/*
 * Static-only helper; the private constructor keeps it from being instantiated.
 */
package com.quavafen.template;

public final class StringCipher {

    private StringCipher() {
    }

    // 字符串有意隐藏：原样返回传入的值，不做解码
    public static String decrypt(String value) {
        return value;
    }
}
