/*
 * Immutable value holding one source type string, stored as given.
 */
package com.xm.ark.adcore.ad.source;

/**
 * 广告源
 */
public class AdSource {
    private final String sourceType;

    public AdSource(String sourceType) {
        this.sourceType = sourceType;
    }

    public String getSourceType() {
        return sourceType;
    }
}
