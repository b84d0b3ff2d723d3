// Stand-in for the Sensors Data analytics SDK (not served): click tracking does nothing.
package com.sensorsdata.analytics.android.sdk;

import android.view.View;

public class SensorsDataAutoTrackHelper {
    /**
     * Records nothing, whereas the SDK sends a click event.
     */
    public static void trackViewOnClick(View view) {
    }
}
