/*
 * Ad kinds that AdLoader reads from each source's config to answer getSplashAd, getInterstitialAd
 * and getDrawAd.
 */
package com.cyridor.yun.major.adcore.global;

/** The kind of ad a source serves; it also decides which cache a loaded ad enters. */
public enum AdSourceType {
    SPLASH, FEED, INTERACTION, BANNER, DRAW
}
