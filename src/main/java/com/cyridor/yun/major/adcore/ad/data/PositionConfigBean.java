/*
 * Immutable holders for ad setup: the outer bean describes one position, and each nested item
 * describes one network source of it. All fields are final and set once by the constructors.
 * AdLoader reads an item's placementId, ecpm, bidding flag, source type and expireMillis.
 */
package com.cyridor.yun.major.adcore.ad.data;

import com.cyridor.yun.major.adcore.global.AdSourceType;

/** The configuration of one ad position, handed in by the caller (PositionConfigManager). */
public class PositionConfigBean {
    public final String vAdPosId;
    public final boolean enableCache;
    /** How many ads the position may show; 0 for no limit. */
    public final int showLimit;

    public PositionConfigBean(String vAdPosId, boolean enableCache, int showLimit) {
        this.vAdPosId = vAdPosId;
        this.enableCache = enableCache;
        this.showLimit = showLimit;
    }

    public boolean isEnableCache() {
        return enableCache;
    }

    public String getVAdPosId() {
        return vAdPosId;
    }

    /** One ad source of a position: the network's placement id, the kind of ad, its price and bidding. */
    public static class PositionConfigItem {
        public final String placementId;
        public final AdSourceType sourceType;
        /**
         * This seeds AdLoader's ecpm. It stays the loader's getBidPrice even after setEcpm
         * replaces the loader's current price.
         */
        public final double ecpm;
        public final boolean bidding;
        /** How long a loaded ad stays valid; 0 for no expiry. */
        public final long expireMillis;

        public PositionConfigItem(String placementId, AdSourceType sourceType, double ecpm, boolean bidding, long expireMillis) {
            this.placementId = placementId;
            this.sourceType = sourceType;
            this.ecpm = ecpm;
            this.bidding = bidding;
            this.expireMillis = expireMillis;
        }

        public AdSourceType getSourceType() {
            return sourceType;
        }
    }
}
