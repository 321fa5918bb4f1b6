/*
 * Implemented by callers and by AdListenerAdapter, which sits between an ad network and these
 * callbacks.
 */
package unnamed;

/** What a caller hears of an ad: its load, its show and what the user does with it. */
public interface AdListener {
    void onAdLoaded();

    /**
     * A load failure carries only a message, while a show failure carries an AdError with a code.
     */
    void onAdFailed(String message);

    void onAdShowFailed(AdError error);

    void onAdShowed();

    void onAdClicked();

    void onAdClosed();
}
