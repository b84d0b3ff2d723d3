/*
 * Converts dp to pixels with the system display density, rounding to the nearest pixel: 10dp at
 * density 2.75 gives 27.5 + 0.5, so 28.
 */
package com.xm.ark.utils;

import android.content.res.Resources;

public class PxUtils {

    public static int dip2px(float dpValue) {
        return (int) (dpValue * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
