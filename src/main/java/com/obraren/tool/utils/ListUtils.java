/*
 * Null-tolerant emptiness check: null and empty collections both give false.
 */
package com.obraren.tool.utils;

import java.util.Collection;

public class ListUtils {
    public static boolean isNotEmpty(Collection<?> collection) {
        return collection != null && !collection.isEmpty();
    }
}
