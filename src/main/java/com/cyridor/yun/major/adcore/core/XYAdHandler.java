/*
 * A caller-built holder of five position ids and an ad type, plus a running record of what the
 * loader groups report. onAdLoadFinished counts each finished load and appends a line to
 * debugInfo, and getStatusInfo reports that count. Every field except the counter and the buffer's
 * contents is fixed at construction.
 */
package com.cyridor.yun.major.adcore.core;

/** A caller's handle on its ad positions: their ids by ad type, and what the loader groups report. */
public class XYAdHandler {
    public final String splashPosId;
    public final String nativePosId;
    public final String bannerPosId;
    public final String interstitialPosId;
    public final String drawPosId;
    public final int adType;
    public final StringBuffer debugInfo = new StringBuffer();
    public int finishedLoads;

    public XYAdHandler(String splashPosId, String nativePosId, String bannerPosId, String interstitialPosId, String drawPosId, int adType) {
        this.splashPosId = splashPosId;
        this.nativePosId = nativePosId;
        this.bannerPosId = bannerPosId;
        this.interstitialPosId = interstitialPosId;
        this.drawPosId = drawPosId;
        this.adType = adType;
    }

    public String getSplashPosId() {
        return splashPosId;
    }

    public String getNativePosId() {
        return nativePosId;
    }

    public String getBannerPosId() {
        return bannerPosId;
    }

    public String getInterstitialPosId() {
        return interstitialPosId;
    }

    public String getDrawPosId() {
        return drawPosId;
    }

    public int getAdType() {
        return adType;
    }

    public void appendDebugInfo(String info) {
        debugInfo.append(info).append('\n');
    }

    public String getStatusInfo() {
        return "finished loads: " + finishedLoads;
    }

    /**
     * For example, after two calls getStatusInfo gives "finished loads: 2", and debugInfo holds
     * two "load finished: …" lines.
     */
    public synchronized void onAdLoadFinished(String adId) {
        finishedLoads++;
        appendDebugInfo("load finished: " + adId);
    }
}
