/*
 * Outer holder for the immutable PositionConfigItem, which pairs a placement id with a bid token.
 */
package com.xm.ark.adcore.ad.data;

/**
 * 广告位配置
 */
public class PositionConfigBean {

    public static class PositionConfigItem {
        private final String placementId;
        private final String bidToken;

        /**
         * Both values are stored as given, null included, and cannot change afterwards.
         */
        public PositionConfigItem(String placementId, String bidToken) {
            this.placementId = placementId;
            this.bidToken = bidToken;
        }

        public String getPlacementId() {
            return placementId;
        }

        public String getBidToken() {
            return bidToken;
        }
    }
}
