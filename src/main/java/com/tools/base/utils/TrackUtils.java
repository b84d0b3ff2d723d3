/*
 * Forwards events to StatisticsManager, so they are dropped until its init has run.
 */
package com.tools.base.utils;

import com.obraren.tool.statistics.StatisticsManager;

public class TrackUtils {

    public static void track(String event, String value) {
        StatisticsManager.track(event, value);
    }
}
