/*
 * STAND-IN for Baidu's mobads SDK (com.baidu.mobads.sdk.api), which no registry serves here.
 * Not Baidu's code: a plain ad service with only the members this library calls, written from its
 * callers. It answers each request from what it is given, through the same callbacks, on the main
 * thread: an ad for a numeric placement id, no ad for an empty one, a failure for any other.
 * A price that a test needs is set by the test's own call (BaiduNativeManager.setECPMLevel).
 */
package com.baidu.mobads.sdk.api;

/** What an ad request asks for: the ad's size in pixels, 0 when any. */
public class RequestParameters {
    public final int width;
    public final int height;

    RequestParameters(Builder builder) {
        this.width = builder.width;
        this.height = builder.height;
    }

    public static class Builder {
        private int width;
        private int height;

        public Builder setWidth(int width) {
            this.width = width;
            return this;
        }

        public Builder setHeight(int height) {
            this.height = height;
            return this;
        }

        public RequestParameters build() {
            return new RequestParameters(this);
        }
    }
}
