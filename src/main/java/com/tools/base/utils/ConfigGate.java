/*
 * Answers yes/no gate questions by comparing the deep-link value of the config from
 * ToolInitializer with fixed six-digit ids. Plain checks compare directly. Strict variants compare
 * only while ModeFlags reports strict mode, and otherwise return false. Every check returns true
 * when no config is present, so before configuration every gate is open, including the combined
 * one. Nothing is stored here: each call reads the config again, so results follow whatever config
 * is current.
 */
package com.tools.base.utils;

import com.obraren.tool.bucket.ToolInitializer;

import unnamed.ModeFlags;

/**
 * Compares the configured value with fixed ids; a missing config counts as a match.
 */
public class ConfigGate {
    public static String keyOne = "fn1cVrAkF1SCdzdAmH8Jx6hBEwFU4SeO";
    public static String keyTwo = "Ealjinz6TgZ4jO3uVtcGCuAXq9T1WmhF";
    public static String keyThree = "fC4icOcjOolcbYQX_wgSH1QBduAsaix7";
    public static String keyFour = "lg9X3JWI6x5AeqUFxm_erGEJyQdSVXTO";
    public static String keyFive = "_LwJkH6cVGmJr6zAzklZgpdn8KikV0ic";

    /**
     * The config is read twice, once for the null test and once for the deep link. A null deep
     * link gives false because equals is called on the literal. For example, deep link "110728"
     * gives true and "110731" gives false.
     */
    public static boolean is110728() {
        if (ToolInitializer.getConfig() == null) {
            return true;
        }
        return "110728".equals(ToolInitializer.getConfig().getDeepLink());
    }

    public static boolean is110731() {
        if (ToolInitializer.getConfig() == null) {
            return true;
        }
        return "110731".equals(ToolInitializer.getConfig().getDeepLink());
    }

    /**
     * The null-config check runs before the strict-mode test, so a missing config yields true even
     * outside strict mode. With a config whose deep link is "110714", strict mode on gives true
     * and strict mode off gives false.
     */
    public static boolean isStrict110714() {
        if (ToolInitializer.getConfig() == null) {
            return true;
        }
        if (ModeFlags.isStrictMode()) {
            return "110714".equals(ToolInitializer.getConfig().getDeepLink());
        }
        return false;
    }

    public static boolean is110712() {
        if (ToolInitializer.getConfig() == null) {
            return true;
        }
        return "110712".equals(ToolInitializer.getConfig().getDeepLink());
    }

    public static boolean isStrict110726() {
        if (ToolInitializer.getConfig() == null) {
            return true;
        }
        if (ModeFlags.isStrictMode()) {
            return "110726".equals(ToolInitializer.getConfig().getDeepLink());
        }
        return false;
    }

    public static boolean is110716() {
        if (ToolInitializer.getConfig() == null) {
            return true;
        }
        return "110716".equals(ToolInitializer.getConfig().getDeepLink());
    }

    public static boolean isStrict110723() {
        if (ToolInitializer.getConfig() == null) {
            return true;
        }
        if (ModeFlags.isStrictMode()) {
            return "110723".equals(ToolInitializer.getConfig().getDeepLink());
        }
        return false;
    }

    public static boolean is110730() {
        if (ToolInitializer.getConfig() == null) {
            return true;
        }
        return "110730".equals(ToolInitializer.getConfig().getDeepLink());
    }

    public static boolean is110725() {
        if (ToolInitializer.getConfig() == null) {
            return true;
        }
        return "110725".equals(ToolInitializer.getConfig().getDeepLink());
    }

    /**
     * Pairs with is110725. With deep link "110725", is110725 is true in any mode, while this
     * method is true only in strict mode.
     */
    public static boolean isStrict110725() {
        if (ToolInitializer.getConfig() == null) {
            return true;
        }
        if (ModeFlags.isStrictMode()) {
            return "110725".equals(ToolInitializer.getConfig().getDeepLink());
        }
        return false;
    }

    /**
     * True when the deep link equals 110728, 110716, 110730 or 110731, tested in that order and
     * stopping at the first match. With no config, the first check already returns true. For
     * example, with "110716" the 110728 test fails and the 110716 test matches, giving true;
     * "110725" matches none and gives false.
     */
    public static boolean isAnyRestricted() {
        boolean restricted = false;
        if (is110728()) {
            restricted = true;
        } else if (is110716()) {
            restricted = true;
        } else if (is110730()) {
            restricted = true;
        } else if (is110731()) {
            restricted = true;
        }
        return restricted;
    }

    /**
     * Same plain comparison as the other checks, against 110726. It differs from isStrict110726
     * only in the strict-mode condition.
     */
    public static boolean is110726() {
        if (ToolInitializer.getConfig() == null) {
            return true;
        }
        return "110726".equals(ToolInitializer.getConfig().getDeepLink());
    }

    public static boolean is110727() {
        if (ToolInitializer.getConfig() == null) {
            return true;
        }
        return "110727".equals(ToolInitializer.getConfig().getDeepLink());
    }

    public static boolean isStrict110716() {
        if (ToolInitializer.getConfig() == null) {
            return true;
        }
        if (ModeFlags.isStrictMode()) {
            return "110716".equals(ToolInitializer.getConfig().getDeepLink());
        }
        return false;
    }

    public static boolean isStrict110728() {
        if (ToolInitializer.getConfig() == null) {
            return true;
        }
        if (ModeFlags.isStrictMode()) {
            return "110728".equals(ToolInitializer.getConfig().getDeepLink());
        }
        return false;
    }

    public static boolean is110723() {
        if (ToolInitializer.getConfig() == null) {
            return true;
        }
        return "110723".equals(ToolInitializer.getConfig().getDeepLink());
    }

    public static boolean isStrict110730() {
        if (ToolInitializer.getConfig() == null) {
            return true;
        }
        if (ModeFlags.isStrictMode()) {
            return "110730".equals(ToolInitializer.getConfig().getDeepLink());
        }
        return false;
    }

    public static boolean isStrict110731() {
        if (ToolInitializer.getConfig() == null) {
            return true;
        }
        if (ModeFlags.isStrictMode()) {
            return "110731".equals(ToolInitializer.getConfig().getDeepLink());
        }
        return false;
    }

    public static boolean isStrict110727() {
        if (ToolInitializer.getConfig() == null) {
            return true;
        }
        if (ModeFlags.isStrictMode()) {
            return "110727".equals(ToolInitializer.getConfig().getDeepLink());
        }
        return false;
    }

    public static boolean isStrict110712() {
        if (ToolInitializer.getConfig() == null) {
            return true;
        }
        if (ModeFlags.isStrictMode()) {
            return "110712".equals(ToolInitializer.getConfig().getDeepLink());
        }
        return false;
    }

    /**
     * Plain counterpart of isStrict110714. It is not one of the checks chained by isAnyRestricted.
     */
    public static boolean is110714() {
        if (ToolInitializer.getConfig() == null) {
            return true;
        }
        return "110714".equals(ToolInitializer.getConfig().getDeepLink());
    }
}
