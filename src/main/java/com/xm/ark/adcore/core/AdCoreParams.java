/*
 * Immutable holder for the debug flag and the network host; BaseNetController puts getNetHost() at
 * the front of every request URL it builds.
 */
package com.xm.ark.adcore.core;

/**
 * 广告核心参数：调试开关与接口地址
 */
public class AdCoreParams {
    private final boolean debug;
    private final String netHost;

    public AdCoreParams(boolean debug, String netHost) {
        this.debug = debug;
        this.netHost = netHost;
    }

    public boolean isDebug() {
        return debug;
    }

    public String getNetHost() {
        return netHost;
    }
}
