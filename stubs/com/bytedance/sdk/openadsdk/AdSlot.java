/*
 * STAND-IN for ByteDance's Pangle SDK (com.bytedance.sdk.openadsdk), which no registry serves here.
 * Not ByteDance's code: a plain ad service with only the members this library calls, written from
 * its callers. It answers each request from what it is given, through the same callbacks, on the
 * main thread: an express ad with a view for a code id, an error for an empty one, no ad for a blank
 * bid; a view wider than the screen fails to render. A test's own call may slow its answers
 * (TTAdSdk.setResponseDelay).
 */
package com.bytedance.sdk.openadsdk;

/** An ad request: the code id, the express view's size in dp (height 0: as rendered) and the image size. */
public class AdSlot {
    final String codeId;
    final int adCount;
    final int expressWidth;
    final int expressHeight;
    final int imageWidth;
    final int imageHeight;
    final String bid;

    AdSlot(Builder builder) {
        codeId = builder.codeId;
        adCount = builder.adCount;
        expressWidth = builder.expressWidth;
        expressHeight = builder.expressHeight;
        imageWidth = builder.imageWidth;
        imageHeight = builder.imageHeight;
        bid = builder.bid;
    }

    public static class Builder {
        private String codeId;
        private int adCount = 1;
        private int expressWidth;
        private int expressHeight;
        private int imageWidth;
        private int imageHeight;
        private String bid;

        public Builder setCodeId(String codeId) {
            this.codeId = codeId;
            return this;
        }

        /** Deep links open in their app; this stand-in opens no links. */
        public Builder setSupportDeepLink(boolean supportDeepLink) {
            return this;
        }

        public Builder setAdCount(int adCount) {
            this.adCount = adCount;
            return this;
        }

        public Builder setExpressViewAcceptedSize(float widthDp, float heightDp) {
            // The sizes are rounded to whole dp here, while Pangle's AdSlot keeps them as floats.
            this.expressWidth = Math.round(widthDp);
            this.expressHeight = Math.round(heightDp);
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            this.imageWidth = width;
            this.imageHeight = height;
            return this;
        }

        /** Loads the ad that won this bid. */
        public Builder withBid(String bid) {
            this.bid = bid;
            return this;
        }

        public AdSlot build() {
            return new AdSlot(this);
        }
    }
}
