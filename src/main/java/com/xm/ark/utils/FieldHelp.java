/*
 * Reads a field by reflection, including private ones; obj may be null for a static field, and
 * inherited fields are not found.
 */
package com.xm.ark.utils;

import java.lang.reflect.Field;

public class FieldHelp {

    /**
     * 反射读取 clazz 中声明的字段
     */
    public static Object getField(Object obj, Class<?> clazz, String name) throws Exception {
        Field field = clazz.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(obj);
    }
}
